/*
 * Wraps the details_sticky_items layout with a LinearLayout root and three children: label,
 * splitter and value. inflate builds the tree and passes it to bind, which finds the children in
 * that order and throws NullPointerException naming the first one that is missing. A returned
 * binding therefore has all three fields set.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class DetailsStickyItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView label;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View splitter;

  @NonNull
  public final TypefacedTextView value;

  private DetailsStickyItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView label, @NonNull View splitter, @NonNull TypefacedTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.splitter = splitter;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsStickyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsStickyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; it is added to parent afterwards
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.details_sticky_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsStickyItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both label and value are absent, only label is reported, because the lookup order decides
    // which ID id holds at the break.
    missingId: {
      id = R.id.label;
      TypefacedTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.splitter;
      View splitter = ViewBindings.findChildViewById(rootView, id);
      if (splitter == null) {
        break missingId;
      }

      id = R.id.value;
      TypefacedTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DetailsStickyItemsBinding((LinearLayout) rootView, label, splitter, value);
    }
    // For example, a missing splitter leaves id at R.id.splitter, and the message ends with a name
    // of the form package:id/splitter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
