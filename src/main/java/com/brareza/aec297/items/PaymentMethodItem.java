/*
 * Describes one payment method with a string id, name, title and description, plus an online flag.
 * The id stays a string, and name can be set but has no getter here.
 */
package com.brareza.aec297.items;

public class PaymentMethodItem {

    private String description = "";
    private String id = "";
    private String name = "";
    /**
     * Starts false, so a freshly built item reads as not online until setOnline(true) is called.
     */
    private boolean online;
    private String title = "";

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
