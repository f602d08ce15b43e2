/*
 * Binds infinity_products3, a RelativeLayout root holding old-price, price and title text views, a
 * placeholder and a thumbnail image, a LinearLayout and a plain splitter View. inflate creates the
 * tree and passes it to bind. bind looks up the seven children and is the only caller of the
 * private constructor, so every field of an instance is non-null. thumbBox and the private
 * rootView are one object.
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

public final class InfinityProducts3Binding implements ViewBinding {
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
   * This field is declared only as View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View splitter;

  @NonNull
  public final RelativeLayout thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private InfinityProducts3Binding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView oldPrice, @NonNull ImageView placeHolder,
      @NonNull TypefacedTextView price, @NonNull LinearLayout productThumb, @NonNull View splitter,
      @NonNull RelativeLayout thumbBox, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.oldPrice = oldPrice;
    this.placeHolder = placeHolder;
    this.price = price;
    this.productThumb = productThumb;
    this.splitter = splitter;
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
  public static InfinityProducts3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityProducts3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root, not the parent. An attach
    // afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.infinity_products3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityProducts3Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run old_price, place_holder, price, product_thumb, splitter, thumb_image, title. The
    // first missing id is reported, so with splitter and title both absent, the message names
    // splitter.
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

      id = R.id.splitter;
      View splitter = ViewBindings.findChildViewById(rootView, id);
      if (splitter == null) {
        break missingId;
      }

      // thumbBox is the root itself, cast instead of looked up, since findChildViewById searches
      // only children. A root of another type throws ClassCastException here, after five lookups
      // passed.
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

      return new InfinityProducts3Binding((RelativeLayout) rootView, oldPrice, placeHolder, price,
          productThumb, splitter, thumbBox, thumbImage, title);
    }
    // getResourceName maps the failing id to its package:type/entry name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
