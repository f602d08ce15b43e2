/*
 * Binds the category_product_item2 layout, a RelativeLayout root, to typed final fields with the
 * same members as the item1 row. inflate builds the tree and passes the root to bind. bind
 * requires every child id and throws a NullPointerException naming the first one it cannot find.
 * Because the constructor is private and is reached only after all lookups succeed, every public
 * field of an instance is non-null and points at views inside this root.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class CategoryProductItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addToBasket;

  @NonNull
  public final TypefacedTextView oldPrice;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final TypefacedTextView price;

  @NonNull
  public final LinearLayout productThumb;

  /**
   * Holds the root view itself, assigned in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private CategoryProductItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addToBasket, @NonNull TypefacedTextView oldPrice,
      @NonNull ImageView placeHolder, @NonNull TypefacedTextView price,
      @NonNull LinearLayout productThumb, @NonNull RelativeLayout thumbBox,
      @NonNull ImageView thumbImage, @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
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
  public static CategoryProductItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; place getRoot() into a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryProductItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent serves only for layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.category_product_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryProductItem2Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Only the first failing lookup is reported. With price and title both missing, price is
    // checked first and named, and title is never searched.
    missingId: {
      id = R.id.add_to_basket;
      FrameLayout addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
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

      // The root stands in for thumbBox without a search or null check; a root that is not a
      // RelativeLayout fails this cast with ClassCastException.
      RelativeLayout thumbBox = (RelativeLayout) rootView;

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CategoryProductItem2Binding((RelativeLayout) rootView, addToBasket, oldPrice,
          placeHolder, price, productThumb, thumbBox, thumbImage, title);
    }
    // id still holds the id of the lookup that broke out, expanded here into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
