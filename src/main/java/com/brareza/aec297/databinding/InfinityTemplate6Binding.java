/*
 * Binds an inflated infinity_template6 layout, rooted at a LinearLayout, to typed final fields for
 * its required children. inflate builds the view tree and defers to bind, which checks each id in
 * turn and throws on the first one not present, naming it in the message. The binding stores
 * nothing besides the root and these children, so it stays tied to that one tree.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class InfinityTemplate6Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TypefacedButton fullList;

    @NonNull
    public final TypefacedTextView headerText;

    @NonNull
    public final RecyclerView infinityRv;

    @NonNull
    public final LinearLayout noRv;

    /**
     * Filled from the root view in bind, so it aliases rootView.
     */
    @NonNull
    public final LinearLayout widgetBox;

    @NonNull
    public final ConstraintLayout widgetHeader;

    private InfinityTemplate6Binding(@NonNull LinearLayout rootView, @NonNull TypefacedButton fullList,
            @NonNull TypefacedTextView headerText, @NonNull RecyclerView infinityRv,
            @NonNull LinearLayout noRv, @NonNull LinearLayout widgetBox,
            @NonNull ConstraintLayout widgetHeader) {
        this.rootView = rootView;
        this.fullList = fullList;
        this.headerText = headerText;
        this.infinityRv = infinityRv;
        this.noRv = noRv;
        this.widgetBox = widgetBox;
        this.widgetHeader = widgetHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfinityTemplate6Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfinityTemplate6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching is left to addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.infinity_template6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfinityTemplate6Binding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.full_list;
            TypefacedButton fullList = ViewBindings.findChildViewById(rootView, id);
            if (fullList == null) {
                break missingId;
            }

            // Trace: a layout lacking header_text passes the full_list check, sets id to
            // R.id.header_text, breaks, and the exception reports header_text.
            id = R.id.header_text;
            TypefacedTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.infinity_rv;
            RecyclerView infinityRv = ViewBindings.findChildViewById(rootView, id);
            if (infinityRv == null) {
                break missingId;
            }

            id = R.id.no_rv;
            LinearLayout noRv = ViewBindings.findChildViewById(rootView, id);
            if (noRv == null) {
                break missingId;
            }

            // ClassCastException here if the bound root is not a LinearLayout.
            LinearLayout widgetBox = (LinearLayout) rootView;

            id = R.id.widget_header;
            ConstraintLayout widgetHeader = ViewBindings.findChildViewById(rootView, id);
            if (widgetHeader == null) {
                break missingId;
            }

            // Reached only when no lookup returned null; the root is cast again for the rootView
            // field.
            return new InfinityTemplate6Binding((LinearLayout) rootView, fullList, headerText,
                    infinityRv, noRv, widgetBox, widgetHeader);
        }
        // Break path only: the resource name of the failing id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
