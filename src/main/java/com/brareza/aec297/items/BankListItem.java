/*
 * Holds one list entry's id, title and description as strings, each starting empty, so a getter
 * returns null only if its setter was given null.
 */
package com.brareza.aec297.items;

public class BankListItem {

    private String description = "";
    private String id = "";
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
