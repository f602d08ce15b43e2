/*
 * Holds one product variant: its price and title as text, a unique id, and a boolean status that
 * starts false. It goes through Java serialization as a whole, and because no serialVersionUID is
 * declared, changing its fields changes the computed id.
 */
package com.brareza.aec297.items;

import java.io.Serializable;

public class VariantItem implements Serializable {

    private String price = "";
    /**
     * False until setStatus(true) is called, so an unset variant reads as status false.
     */
    private boolean status;
    private String title = "";
    private String uniqueId = "";

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
