/*
 * Exposes one basket order's id, date, family, order code and status title through getters only;
 * each field starts as an empty string.
 */
package com.brareza.aec297.items;

public class BasketOrderItem {

    private String basketId = "";
    private String date = "";
    private String family = "";
    private String orderCode = "";
    private String statusTitle = "";

    public String getBasketId() {
        return basketId;
    }

    public String getDate() {
        return date;
    }

    public String getFamily() {
        return family;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getStatusTitle() {
        return statusTitle;
    }
}
