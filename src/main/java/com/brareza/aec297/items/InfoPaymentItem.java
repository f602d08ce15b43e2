/*
 * Serializable holder for the amounts and basket details of a payment summary, with one getter and
 * setter per field. Every amount is a String, so no sum is computed here. sumPrice is stored as
 * given, and nothing ties it to the item, service, tax or post prices or to the discount.
 */
package com.brareza.aec297.items;

import java.io.Serializable;

public class InfoPaymentItem implements Serializable {

    /**
     * Amounts stay null until set. Any formatting, or parsing to a number, is left to the code
     * that fills or reads them.
     */
    private String sumPrice;
    private String itemPrice;
    private String servicePrice;
    private String taxPrice;
    private String postPrice;

    private String basketAddress;
    private String basketFamily;

    /**
     * The two discount fields are set independently, so a description can exist with no price, or
     * a price with no description.
     */
    private String basketDiscountDescription;
    private String basketDiscountPrice;

    public String getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    public String getPostPrice() {
        return postPrice;
    }

    public void setPostPrice(String postPrice) {
        this.postPrice = postPrice;
    }

    public String getBasketAddress() {
        return basketAddress;
    }

    public void setBasketAddress(String basketAddress) {
        this.basketAddress = basketAddress;
    }

    public String getBasketFamily() {
        return basketFamily;
    }

    public void setBasketFamily(String basketFamily) {
        this.basketFamily = basketFamily;
    }

    public String getBasketDiscountDescription() {
        return basketDiscountDescription;
    }

    public void setBasketDiscountDescription(String basketDiscountDescription) {
        this.basketDiscountDescription = basketDiscountDescription;
    }

    public String getBasketDiscountPrice() {
        return basketDiscountPrice;
    }

    public void setBasketDiscountPrice(String basketDiscountPrice) {
        this.basketDiscountPrice = basketDiscountPrice;
    }



}
