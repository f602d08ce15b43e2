/*
 * Holds one saved customer address with contact details, location names and their ids; being
 * Serializable, it can be passed whole in an Intent extra or a Bundle.
 */
package com.brareza.aec297.items;

import java.io.Serializable;

public class CustomerAddressesItem implements Serializable {

    /**
     * Every string starts empty, so a getter returns null only after its setter was given null.
     */
    private String address = "";
    private String address_id = "";
    /**
     * The only boolean, false until setChecked(true); several items may hold true at once, since
     * nothing here clears the others.
     */
    private boolean checked;
    /**
     * city and city_id are separate fields, as are state and state_id; setting a name leaves its
     * id unchanged, so callers must update both together.
     */
    private String city = "";
    private String city_id = "";
    private String description = "";
    private String email = "";
    private String family = "";
    /**
     * map_location is one string; nothing here splits it into coordinates or checks its format.
     */
    private String map_location = "";
    /**
     * mellicode, postalcode, mobile and tel are strings, so leading zeros are kept and no length
     * or digit check happens here.
     */
    private String mellicode = "";
    private String mobile = "";
    private String name = "";
    private String postalcode = "";
    private String state = "";
    private String state_id = "";
    private String tel = "";

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Accessor names keep the fields' underscores, as in getAddress_id and getCity_id.
     */
    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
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

    public String getMap_location() {
        return map_location;
    }

    public void setMap_location(String map_location) {
        this.map_location = map_location;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
