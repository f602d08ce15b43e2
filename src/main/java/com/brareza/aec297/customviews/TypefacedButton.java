/*
 * A Button in the app font; see TypefacedTextView.applyFont.
 */
package com.brareza.aec297.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class TypefacedButton extends AppCompatButton {

    public TypefacedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypefacedTextView.applyFont(this, attrs);
    }
}
