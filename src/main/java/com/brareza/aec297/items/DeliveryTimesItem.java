/*
 * Holds one delivery-time entry as plain mutable state: a title and a value string that both start
 * empty rather than null, and two flags, past and today, that both start false.
 */
package com.brareza.aec297.items;

public class DeliveryTimesItem {

    /**
     * Set independently of today, and nothing here stops both flags from being true at once.
     */
    private boolean past;
    private String title = "";
    private boolean today;
    private String value = "";

    public boolean getPast() {
        return past;
    }

    public void setPast(boolean past) {
        this.past = past;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
