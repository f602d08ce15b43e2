/*
 * Binds infinity_products1, a RelativeLayout root holding discount, old-price, price and title
 * text views, a placeholder image, a thumbnail image, a LinearLayout and a plain View. inflate
 * creates the tree and passes it to bind. bind finds each child by id and is the only caller of
 * the private constructor, so every field of an instance is non-null. thumbBox and the private
 * rootView are the same object.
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

public final class InfinityProducts1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView offText;

  @NonNull
  public final TypefacedTextView oldPrice;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final TypefacedTextView price;

  @NonNull
  public final LinearLayout productThumb;

  @NonNull
  public final RelativeLayout thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  /**
   * This field is typed only as View, so a caller needs a cast to use any widget-specific methods.
   */
  @NonNull
  public final View view;

  private InfinityProducts1Binding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView offText, @NonNull TypefacedTextView oldPrice,
      @NonNull ImageView placeHolder, @NonNull TypefacedTextView price,
      @NonNull LinearLayout productThumb, @NonNull RelativeLayout thumbBox,
      @NonNull ImageView thumbImage, @NonNull TypefacedTextView title, @NonNull View view) {
    this.rootView = rootView;
    this.offText = offText;
    this.oldPrice = oldPrice;
    this.placeHolder = placeHolder;
    this.price = price;
    this.productThumb = productThumb;
    this.thumbBox = thumbBox;
    this.thumbImage = thumbImage;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfinityProducts1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityProducts1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root. When attachToParent is true, the
    // root is added afterward, which throws if parent is null.
    View root = inflater.inflate(R.layout.infinity_products1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityProducts1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups follow off_text, old_price, place_holder, price, product_thumb, thumb_image, title,
    // view, and the first absent id in that order is reported. For example, with price and view
    // both missing, the message names price.
    missingId: {
      id = R.id.off_text;
      TypefacedTextView offText = ViewBindings.findChildViewById(rootView, id);
      if (offText == null) {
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

      // thumbBox is the root itself, since findChildViewById searches only children. A root that
      // is not a RelativeLayout throws ClassCastException here, after five lookups have passed.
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new InfinityProducts1Binding((RelativeLayout) rootView, offText, oldPrice, placeHolder,
          price, productThumb, thumbBox, thumbImage, title, view);
    }
    // getResourceName gives the package:type/entry name, so the exception text is readable instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
