/*
 * Binds the order_list layout, whose root is a LinearLayout, to typed references for a text view
 * and an SVG thumbnail. inflate builds the tree and passes the root to bind. bind requires both
 * children and otherwise throws a NullPointerException naming the missing id.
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

import com.caverock.androidsvg.SVGImageView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class OrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself under another name: bind casts rootView here, so this field and getRoot are
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout stickyItemLayout;

  @NonNull
  public final TypefacedTextView text;

  @NonNull
  public final SVGImageView thumbImage;

  private OrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stickyItemLayout, @NonNull TypefacedTextView text,
      @NonNull SVGImageView thumbImage) {
    this.rootView = rootView;
    this.stickyItemLayout = stickyItemLayout;
    this.text = text;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, so a root of another type throws ClassCastException before any
      // id is set.
      LinearLayout stickyItemLayout = (LinearLayout) rootView;

      id = R.id.text;
      TypefacedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This layout uses the id thumbImage, a resource distinct from the thumb_image id other
      // layouts use.
      id = R.id.thumbImage;
      SVGImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new OrderListBinding((LinearLayout) rootView, stickyItemLayout, text, thumbImage);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
