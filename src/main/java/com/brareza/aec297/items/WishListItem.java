/*
 * Holds one wish-list entry: image URL, title, unique id, current and old price as strings, and an
 * integer product status. Its fields match ProductThumbItem's apart from the variant flag, but it
 * is a separate type, so neither converts to the other.
 */
package com.brareza.aec297.items;

public class WishListItem {

    private String imageUrl = "";
    private String oldPrice = "";
    private String price = "";
    /**
     * A plain int that starts at 0 until set; the prices beside it are text, not numbers.
     */
    private int productStatus;
    private String title = "";
    private String uniqueId = "";

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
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
