/*
 * Pairs an integer order status code with its display title and a count, all set and read through
 * plain accessors.
 */
package com.brareza.aec297.items;

public class OrderStatusItem {

    private int count;
    private int status;
    private String title = "";

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
