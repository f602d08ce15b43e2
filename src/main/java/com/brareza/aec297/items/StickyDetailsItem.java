/*
 * Holds one labelled value together with a type string and the id of the header it sits under. The
 * headerId is only a string, and nothing in this class links it to a StickyDetailsHeader object.
 * All four fields start empty.
 */
package com.brareza.aec297.items;

public class StickyDetailsItem {

    private String headerId = "";
    private String label = "";
    private String type = "";
    private String value = "";

    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the type text as given; no check ties it to the value's format.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
