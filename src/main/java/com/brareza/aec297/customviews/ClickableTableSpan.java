/*
 * A clickable span carrying a table's HTML string; each subclass supplies newInstance to create a
 * new span of its own type.
 */
package com.brareza.aec297.customviews;

import android.text.style.ClickableSpan;

public abstract class ClickableTableSpan extends ClickableSpan {

    protected String tableHtml;

    public abstract ClickableTableSpan newInstance();

    public void setTableHtml(String tableHtml) {
        this.tableHtml = tableHtml;
    }

    public String getTableHtml() {
        return tableHtml;
    }
}
