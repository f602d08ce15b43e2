/*
 * Holds one search result as three strings: an image reference, a title and a unique id. Each
 * starts empty, and each setter replaces its field as given.
 */
package com.brareza.aec297.items;

public class SearchResultItem {

    private String image = "";
    private String title = "";
    private String uniqueId = "";

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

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
