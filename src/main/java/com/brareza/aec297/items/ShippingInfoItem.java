/*
 * Groups two SiteFieldsItem instances and one InfoFieldsItem behind getters and setters.
 */
package com.brareza.aec297.items;

public class ShippingInfoItem {

    /**
     * These fields are package-private and created eagerly, so each getter returns an object
     * unless a setter stored null.
     */
    SiteFieldsItem fileFields = new SiteFieldsItem();
    SiteFieldsItem stuffFields = new SiteFieldsItem();
    InfoFieldsItem infoField = new InfoFieldsItem();

    public void setFileFields(SiteFieldsItem fileFields) {
        this.fileFields = fileFields;
    }

    public SiteFieldsItem getFileFields() {
        return fileFields;
    }

    public void setInfoField(InfoFieldsItem infoField) {
        this.infoField = infoField;
    }

    public InfoFieldsItem getInfoField() {
        return infoField;
    }

    public void setStuffFields(SiteFieldsItem stuffFields) {
        this.stuffFields = stuffFields;
    }

    public SiteFieldsItem getStuffFields() {
        return stuffFields;
    }
}
