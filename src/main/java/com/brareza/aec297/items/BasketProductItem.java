/*
 * Holds one basket line (product, chosen variant, count, prices and unit) and is Serializable, so
 * it can travel whole in an Intent extra or a Bundle.
 */
package com.brareza.aec297.items;

import java.io.Serializable;

public class BasketProductItem implements Serializable {

    /**
     * count is a string, so changing the quantity means formatting a new string for setCount.
     */
    private String count = "";
    private String imageUrl = "";
    /**
     * price and sumPrice are strings kept apart from productPrice; setting any one of them leaves
     * the others unchanged, so callers must keep them consistent.
     */
    private String price = "";
    private String productId = "";
    /**
     * The only numeric field, a boxed Long starting at 0L; after setProductPrice(null),
     * getProductPrice returns null, and unboxing that into a long throws NullPointerException.
     */
    private Long productPrice = 0L;
    private String productUnit = "";
    private String sumPrice = "";
    private String title = "";
    private String type = "";
    /**
     * variantId and variantTitle start empty and are set independently; nothing here keeps them in
     * step.
     */
    private String variantId = "";
    private String variantTitle = "";

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Long getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Long productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getVariantTitle() {
        return variantTitle;
    }

    public void setVariantTitle(String variantTitle) {
        this.variantTitle = variantTitle;
    }
}
