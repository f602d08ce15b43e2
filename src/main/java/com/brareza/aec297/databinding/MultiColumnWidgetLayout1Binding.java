/*
 * Holds typed references to the views of the multi_column_widget_layout1 resource: a title, a
 * price and an old price, a thumbnail, a placeholder image and their containers. inflate creates
 * the tree and delegates to bind, which resolves six children by id in a fixed order. If one is
 * absent, bind fails with a NullPointerException naming the first such child. A returned binding
 * therefore has every field non-null, and the fields never change after construction.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class MultiColumnWidgetLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView oldPrice;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final TypefacedTextView price;

  @NonNull
  public final LinearLayout productThumb;

  /**
   * Aliases the root: bind casts rootView instead of searching for an id, so this is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private MultiColumnWidgetLayout1Binding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView oldPrice, @NonNull ImageView placeHolder,
      @NonNull TypefacedTextView price, @NonNull LinearLayout productThumb,
      @NonNull RelativeLayout thumbBox, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.oldPrice = oldPrice;
    this.placeHolder = placeHolder;
    this.price = price;
    this.productThumb = productThumb;
    this.thumbBox = thumbBox;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiColumnWidgetLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and its own layout_ attributes are not turned
    // into layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiColumnWidgetLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_column_widget_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiColumnWidgetLayout1Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching and breaks on null, so after the block id names the
    // failed lookup.
    missingId: {
      id = R.id.old_price;
      TypefacedTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.place_holder;
      ImageView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.price;
      TypefacedTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_thumb;
      LinearLayout productThumb = ViewBindings.findChildViewById(rootView, id);
      if (productThumb == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.product_thumb until thumb_image is assigned; a root of
      // another type throws ClassCastException.
      RelativeLayout thumbBox = (RelativeLayout) rootView;

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MultiColumnWidgetLayout1Binding((RelativeLayout) rootView, oldPrice, placeHolder,
          price, productThumb, thumbBox, thumbImage, title);
    }
    // getResourceName returns the id's full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
