/*
 * Describes one shipping option with a string id, label, name, price and title. The price is text
 * rather than a number, so no arithmetic is done on it here; label and name have setters but no
 * getters.
 */
package com.brareza.aec297.items;

public class ShippingItem {

    private String id = "";
    private String label = "";
    private String name = "";
    private String price = "";
    private String title = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
