/*
 * Serializable data holder for one product entry with prices, image references, a timed window and
 * a discount. Each private field has a plain getter and setter, and nothing is computed or
 * checked. Prices stay as Strings, while the timer bounds, discount percent and status are
 * numeric.
 */
package com.brareza.aec297.items;

import java.io.Serializable;

public class IncredibleProductsItem implements Serializable {

    private String id;
    private String title;
    private String subtitle;
    private String price;
    private String old_price;
    private String currency;
    private String image;
    private String image_url;
    private String image_file;

    /**
     * The timer bounds are raw longs with no unit or ordering check. setTimerStart and setTimerEnd
     * accept any values, and a bound that is never set stays 0.
     */
    private long timer_start;
    private long timer_end;

    private String off_id;
    /**
     * Percent and status default to 0 when never set. No range is enforced, so a percent that is
     * negative or above 100 is stored as given.
     */
    private int off_percent;
    private int product_status;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Accessor names drop the underscores of their fields, so getImageUrl maps to image_url and
     * getImageFile to image_file. The same holds for the offer, old price, status and timer
     * accessors.
     */
    public String getImageUrl() {
        return image_url;
    }

    public void setImageUrl(String image_url) {
        this.image_url = image_url;
    }

    public String getImageFile() {
        return image_file;
    }

    public void setImageFile(String image_file) {
        this.image_file = image_file;
    }

    public String getOffId() {
        return off_id;
    }

    public void setOffId(String off_id) {
        this.off_id = off_id;
    }

    public int getOffPercent() {
        return off_percent;
    }

    public void setOffPercent(int off_percent) {
        this.off_percent = off_percent;
    }

    public String getOldPrice() {
        return old_price;
    }

    public void setOldPrice(String old_price) {
        this.old_price = old_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProductStatus() {
        return product_status;
    }

    public void setProductStatus(int product_status) {
        this.product_status = product_status;
    }

    public String getSubTitle() {
        return subtitle;
    }

    public void setSubTitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public long getTimerEnd() {
        return timer_end;
    }

    public void setTimerEnd(long timer_end) {
        this.timer_end = timer_end;
    }

    public long getTimerStart() {
        return timer_start;
    }

    public void setTimerStart(long timer_start) {
        this.timer_start = timer_start;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



}
