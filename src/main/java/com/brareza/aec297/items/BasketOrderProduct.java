/*
 * A read-only view of one product line in a basket order: it has only getters, every string starts
 * empty and lastItem starts false.
 */
package com.brareza.aec297.items;

public class BasketOrderProduct {

    private String basketId = "";
    /**
     * basketPrice, price and sumPrice are separate strings; nothing here computes one from another
     * or checks that they agree.
     */
    private String basketPrice = "";
    /**
     * count is a string, so callers must parse it before doing arithmetic.
     */
    private String count = "";
    private boolean lastItem;
    private String price = "";
    private String productId = "";
    private String sumPrice = "";
    private String thumb = "";
    private String title = "";
    private String variantTitle = "";

    public String getBasketId() {
        return basketId;
    }

    public String getBasketPrice() {
        return basketPrice;
    }

    public String getCount() {
        return count;
    }

    public boolean getLastItem() {
        return lastItem;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getVariantTitle() {
        return variantTitle;
    }
}
