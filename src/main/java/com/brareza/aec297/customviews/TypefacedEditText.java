/*
 * An EditText in the app font; see TypefacedTextView.applyFont.
 */
package com.brareza.aec297.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class TypefacedEditText extends AppCompatEditText {

    /**
     * Only the layout-inflation constructor exists, and the strike_is_custom result of applyFont
     * is ignored here, so only TypefacedTextView draws the slanted line.
     */
    public TypefacedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypefacedTextView.applyFont(this, attrs);
    }
}
