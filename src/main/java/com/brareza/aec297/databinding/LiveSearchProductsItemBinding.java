/*
 * Binds the live_search_products_item layout: a label, a thumbnail ImageView and the LinearLayout
 * root. inflate leads to bind, which finds the label and the thumbnail by id and fails on the
 * first one missing. liveSearchLayout is not looked up; it is the root, so it and rootView hold
 * the same view.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class LiveSearchProductsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView label;

  /**
   * Holds the root view itself, not a separate child.
   */
  @NonNull
  public final LinearLayout liveSearchLayout;

  @NonNull
  public final ImageView thumbImage;

  private LiveSearchProductsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView label, @NonNull LinearLayout liveSearchLayout,
      @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.label = label;
    this.liveSearchLayout = liveSearchLayout;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSearchProductsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent to set its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSearchProductsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a null parent makes the addView below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_search_products_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSearchProductsItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // label is checked before thumb_image; the first null lookup jumps past the constructor call
    // to the throw.
    missingId: {
      id = R.id.label;
      TypefacedTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Between the two lookups this line neither changes id nor checks for null; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout liveSearchLayout = (LinearLayout) rootView;

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new LiveSearchProductsItemBinding((LinearLayout) rootView, label, liveSearchLayout,
          thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
