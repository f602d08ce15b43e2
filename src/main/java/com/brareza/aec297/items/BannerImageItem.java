/*
 * Describes one banner with string fields and a transparency flag; being Serializable, it can be
 * put whole into an Intent extra or a Bundle.
 */
package com.brareza.aec297.items;

import java.io.Serializable;

public class BannerImageItem implements Serializable {

    private String banner = "";
    /**
     * order and position are kept as strings, not numbers; nothing here parses or compares them.
     */
    private String order = "";
    private String position = "";
    private String title = "";
    /**
     * The only non-string field, false until setTransparent(true); since every field is a String
     * or a boolean, Java serialization needs nothing further.
     */
    private boolean transparent;
    private String type = "";
    private String url = "";

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getTransparent() {
        return transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
