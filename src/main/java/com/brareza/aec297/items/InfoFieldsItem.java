/*
 * Carries a set of contact and address strings (city, name, phone, postal box, postal code, short
 * name and state), each starting as the empty string so an unset field reads as "" rather than
 * null. Getters exist only for city and state, so the other values can be written here but not
 * read back through this class.
 */
package com.brareza.aec297.items;

public class InfoFieldsItem {

    private String city = "";
    private String name = "";
    private String phone = "";
    private String postalbox = "";
    private String postalcode = "";
    private String shortname = "";
    private String state = "";

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalbox(String postalbox) {
        this.postalbox = postalbox;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
