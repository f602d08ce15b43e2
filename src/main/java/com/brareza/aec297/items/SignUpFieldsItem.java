/*
 * Describes one sign-up form field: its name, a display title, a type string, and whether the
 * field is required (false until set).
 */
package com.brareza.aec297.items;

public class SignUpFieldsItem {

    private String name = "";
    private boolean require;
    private String title = "";
    private String type = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getRequire() {
        return require;
    }

    public void setRequire(boolean require) {
        this.require = require;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    /**
     * Spelled settype with a lower-case t, so callers must use that exact name; getType reads the
     * same field.
     */
    public void settype(String type) {
        this.type = type;
    }
}
