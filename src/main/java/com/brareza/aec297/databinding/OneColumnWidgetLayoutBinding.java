/*
 * Holds typed references to the views of the one_column_widget_layout resource: an image section,
 * a title, a price and an old price, a thumbnail, a placeholder image and their containers.
 * inflate builds the tree and passes its root to bind, which resolves seven children by id in
 * field order. The private constructor runs only when all of them are found, so no field of a
 * returned binding is null.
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

public final class OneColumnWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First in lookup order, so a layout missing image_part reports it even if other views are also
   * absent.
   */
  @NonNull
  public final RelativeLayout imagePart;

  @NonNull
  public final TypefacedTextView oldPrice;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final TypefacedTextView price;

  @NonNull
  public final LinearLayout productThumb;

  /**
   * The root itself: bind casts rootView here instead of searching for an id, so it equals
   * getRoot.
   */
  @NonNull
  public final RelativeLayout thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private OneColumnWidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imagePart, @NonNull TypefacedTextView oldPrice,
      @NonNull ImageView placeHolder, @NonNull TypefacedTextView price,
      @NonNull LinearLayout productThumb, @NonNull RelativeLayout thumbBox,
      @NonNull ImageView thumbImage, @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.imagePart = imagePart;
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
  public static OneColumnWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached; its layout attributes get no params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneColumnWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_column_widget_layout, parent, false);
    // Attaching is done here rather than by inflate, so the root is added exactly once; parent
    // must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneColumnWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_part;
      RelativeLayout imagePart = ViewBindings.findChildViewById(rootView, id);
      if (imagePart == null) {
        break missingId;
      }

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

      // Needs no id, so id keeps R.id.product_thumb; a root of another type throws
      // ClassCastException here.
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

      return new OneColumnWidgetLayoutBinding((RelativeLayout) rootView, imagePart, oldPrice,
          placeHolder, price, productThumb, thumbBox, thumbImage, title);
    }
    // Only a break reaches this; id is the lookup that returned null and becomes its resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
