/*
 * Serializable record of one purchased file and the product it belongs to, with a getter and
 * setter per field and no logic. Accessor names keep the underscores of their fields, such as
 * getFile_link and getProduct_id.
 */
package com.brareza.aec297.items;

import java.io.Serializable;

public class PurchaseFilesItem implements Serializable {

    private String id;
    private String file_title;
    private String file_link;
    /**
     * Two size values coexist: size is a numeric long and size_title is a separate String. Neither
     * setter updates the other, so callers must keep them in step.
     */
    private String size_title;
    private long size;
    /**
     * The date is a String, and no format is enforced.
     */
    private String date;
    private String product_id;
    private String product_title;
    private String product_link;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFile_link() {
        return file_link;
    }

    public void setFile_link(String file_link) {
        this.file_link = file_link;
    }

    public String getFile_title() {
        return file_title;
    }

    public void setFile_title(String file_title) {
        this.file_title = file_title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_link() {return product_link;}

    public void setProduct_link(String product_link) {this.product_link = product_link;}

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_title() {
        return product_title;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSize_title() {
        return size_title;
    }

    public void setSize_title(String size_title) {
        this.size_title = size_title;
    }
}
