/*
 * Declares a one-method callback, hideSoftKeyboard, that takes no arguments and returns nothing.
 */
package com.brareza.aec297.fragments;

public interface HideSoftKeyboard {
    void hideSoftKeyboard();
}
