/*
 * Serializable holder for one slider entry: a title, an image URL, a link and a transparency flag,
 * each with a getter and setter.
 */
package com.brareza.aec297.items;

import java.io.Serializable;

public class SliderImageItem implements Serializable {

    private String title;
    private String imageUrl;
    private String link;
    private boolean transparent;


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The title accessors are named getTilte and setTilte, and those are the only way to read or
     * write the title field.
     */
    public String getTilte() {
        return title;
    }

    public void setTilte(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean getTransparent() {
        return transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }
}
