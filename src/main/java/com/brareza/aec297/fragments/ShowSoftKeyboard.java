package com.brareza.aec297.fragments;

// This interface can be implemented to allow a fragment to show the soft keyboard.
    public interface ShowSoftKeyboard {

        // Call to show soft keyboard
        void showSoftKeyboard();
    }
