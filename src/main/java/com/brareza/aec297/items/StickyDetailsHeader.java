/*
 * Holds only the label text of one header, starting empty.
 */
package com.brareza.aec297.items;

public class StickyDetailsHeader {

    private String label = "";

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
