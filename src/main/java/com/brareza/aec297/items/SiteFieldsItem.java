/*
 * Holds a set of contact and address details as eleven string fields: address, description, email,
 * family, location, map, mellicode, mobile, name, postal code and tel. Each field has a getter and
 * a setter that read and replace it as a whole, with no format checks. Every field starts as the
 * empty string.
 */
package com.brareza.aec297.items;

public class SiteFieldsItem {

    /**
     * Unfilled fields read as "" rather than null, but a setter passed null does store null, and
     * the getter then returns it.
     */
    private String address = "";
    private String description = "";
    private String email = "";
    private String family = "";
    private String location = "";
    private String map = "";
    /**
     * Kept as text, so no digit or length rule is enforced here, and any leading zeros survive.
     */
    private String mellicode = "";
    /**
     * Phone-like values stay strings, so a number starting with 0 keeps that digit, which an int
     * field would drop.
     */
    private String mobile = "";
    private String name = "";
    private String postalcode = "";
    private String tel = "";

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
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

    public String getLocation() {
        return location;
    }

    /**
     * Location and map are separate strings with no link kept between them; setting one leaves the
     * other as it was.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getMellicode() {
        return mellicode;
    }

    public void setMellicode(String mellicode) {
        this.mellicode = mellicode;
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

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
