/*
 * Holds one order: customer, address and contact strings, integer ids, prices, status and method
 * codes, and the list of basket products in the order. Products go in one at a time through
 * additem and are read back by index with getItemsSize and getItem, so the list itself is never
 * handed out. Because the class is Serializable, serializing an order also serializes every
 * BasketProductItem in items, so that class must be serializable too or writing the order fails.
 */
package com.brareza.aec297.items;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized before the change will not read back.
 */
public class OrderItem implements Serializable {

    /**
     * Every string field starts as "" and every int as 0, so a freshly built order has no nulls
     * until a setter is passed one.
     */
    private String address = "";
    private int addressId;
    private String city = "";
    private int cityId;
    private int date;
    private String email = "";
    private String family = "";
    private int id;
    /**
     * The price parts (item, post, service, tax) and sumPrice are separate ints; nothing here adds
     * the parts, so sumPrice is whatever setSumPrice received and is not derived from the others.
     */
    private int itemPrice;
    private String melliCode = "";
    private String message = "";
    private String mobile = "";
    private String name = "";
    private int paymentMethod;
    private String paymentMethodTitle = "";
    private String postalCode = "";
    private int postMethod;
    private String postMethodTitle = "";
    private int postPrice;
    private int servicePrice;
    private String session = "";
    private String state = "";
    private int stateId;
    private int status;
    private String statusTitle = "";
    private int sumPrice;
    private int taxPrice;
    private String tel = "";
    private int update;
    private int userId;
    private int weight;
    /**
     * Created with the object, so additem never meets a null list; entries keep insertion order.
     */
    private ArrayList<BasketProductItem> items = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setMelliCode(String melliCode) {
        this.melliCode = melliCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodTitle() {
        return paymentMethodTitle;
    }

    public void setPaymentMethodTitle(String paymentMethodTitle) {
        this.paymentMethodTitle = paymentMethodTitle;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPostMethod(int postMethod) {
        this.postMethod = postMethod;
    }

    public void setPostMethodTitle(String postMethodTitle) {
        this.postMethodTitle = postMethodTitle;
    }

    public void setPostPrice(int postPrice) {
        this.postPrice = postPrice;
    }

    public void setServicePrice(int servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public int getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(int sumPrice) {
        this.sumPrice = sumPrice;
    }

    public void setTaxPrice(int taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Appends without any duplicate check: adding the same product twice yields two entries, and
     * getItemsSize counts both.
     */
    public void additem(BasketProductItem item) {
        items.add(item);
    }

    /**
     * Gives the bound for index-based reading: valid positions for getItem run from 0 to this
     * value minus one.
     */
    public int getItemsSize() {
        return items.size();
    }

    /**
     * Delegates to ArrayList.get, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException; with two items added, getItem(1) returns the second and
     * getItem(2) throws.
     */
    public BasketProductItem getItem(int position) {
        return items.get(position);
    }
}
