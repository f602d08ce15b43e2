/*
 * Binds incredible_infinity_product_thumb, a CardView root holding discount text, old and current
 * prices, a placeholder image, a product container, a thumbnail image and a title. Both inflate
 * overloads end in bind, which resolves seven children in declaration order and reuses the root as
 * thumbBox. The first missing child stops the search and is reported by its resource name in a
 * NullPointerException. Callers then read the typed public fields, and getRoot gives the CardView
 * to add to a hierarchy.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class IncredibleInfinityProductThumbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  /**
   * Never looked up by id: it is the root view, so it always equals getRoot.
   */
  @NonNull
  public final CardView thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private IncredibleInfinityProductThumbBinding(@NonNull CardView rootView,
      @NonNull TypefacedTextView offText, @NonNull TypefacedTextView oldPrice,
      @NonNull ImageView placeHolder, @NonNull TypefacedTextView price,
      @NonNull LinearLayout productThumb, @NonNull CardView thumbBox, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView title) {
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncredibleInfinityProductThumbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncredibleInfinityProductThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the CardView root; with attachToParent true the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.incredible_infinity_product_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncredibleInfinityProductThumbBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id is set before each lookup, so at a break it identifies the failed view; with offText and
    // oldPrice found but place_holder absent, the message names place_holder.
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

      // Taken by cast between lookups; it does not touch id, so the id left from product_thumb
      // stays unused unless a later lookup fails.
      CardView thumbBox = (CardView) rootView;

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

      // The root is cast twice, for rootView and thumbBox, and both refer to one CardView.
      return new IncredibleInfinityProductThumbBinding((CardView) rootView, offText, oldPrice,
          placeHolder, price, productThumb, thumbBox, thumbImage, title);
    }
    // Reached only after a break, so id never holds a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
