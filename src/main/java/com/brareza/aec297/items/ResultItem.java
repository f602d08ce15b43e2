/*
 * Pairs a title with a unique id; both are strings that start empty and are stored by the setters
 * exactly as given.
 */
package com.brareza.aec297.items;

public class ResultItem {

    private String title = "";
    private String uniqueId = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
