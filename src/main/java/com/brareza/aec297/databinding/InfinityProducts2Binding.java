/*
 * Binds infinity_products2, a RelativeLayout root holding discount, old-price, price and title
 * text views, a placeholder and a thumbnail image, and a LinearLayout. inflate builds the tree and
 * hands it to bind. bind finds the seven children by id and alone calls the private constructor,
 * so every field of an instance is non-null. thumbBox and the private rootView point to the same
 * view.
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

public final class InfinityProducts2Binding implements ViewBinding {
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
   * Stores the views without checking them; the non-null guarantee comes from bind, its only
   * caller.
   */
  private InfinityProducts2Binding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView offText, @NonNull TypefacedTextView oldPrice,
      @NonNull ImageView placeHolder, @NonNull TypefacedTextView price,
      @NonNull LinearLayout productThumb, @NonNull RelativeLayout thumbBox,
      @NonNull ImageView thumbImage, @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.offText = offText;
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
  public static InfinityProducts2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityProducts2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. A manual attach follows
    // only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.infinity_products2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityProducts2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run off_text, old_price, place_holder, price, product_thumb, thumb_image, title, and
    // the first gap stops the search. With old_price and title both absent, only old_price is
    // reported.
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

      // The root is cast rather than searched for, because findChildViewById only looks at
      // children. A non-RelativeLayout root fails here with ClassCastException, after five lookups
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

      return new InfinityProducts2Binding((RelativeLayout) rootView, offText, oldPrice, placeHolder,
          price, productThumb, thumbBox, thumbImage, title);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
