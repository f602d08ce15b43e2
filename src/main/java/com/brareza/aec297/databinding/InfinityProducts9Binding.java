/*
 * Binds the infinity_products9 layout, rooted at a RelativeLayout, to typed fields, including a
 * FrameLayout under add_to_basket and a plain View under view. inflate inflates the layout and
 * passes it to bind, which looks up nine children by id and takes thumbBox from the root. Lookups
 * run one at a time in a fixed order, starting with add_to_basket. The binding is built only when
 * every lookup succeeds, and the first missing id is reported through a NullPointerException.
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

public final class InfinityProducts9Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addToBasket;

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
   * Set by bind to the root itself, so it is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies the binding.
   */
  @NonNull
  public final View view;

  private InfinityProducts9Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addToBasket, @NonNull TypefacedTextView offText,
      @NonNull TypefacedTextView oldPrice, @NonNull ImageView placeHolder,
      @NonNull TypefacedTextView price, @NonNull LinearLayout productThumb,
      @NonNull RelativeLayout thumbBox, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView title, @NonNull View view) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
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
  public static InfinityProducts9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityProducts9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.infinity_products9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityProducts9Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both this and later views reports add_to_basket.
      id = R.id.add_to_basket;
      // The result is cast to FrameLayout; a view of another class with this id throws
      // ClassCastException instead of the missing-view error.
      FrameLayout addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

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

      // Cast, not looked up: this step can never break out, and a root that isn't a RelativeLayout
      // throws ClassCastException here.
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
      // Last lookup; because the target type is View, only absence, never a wrong class, can make
      // it fail.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new InfinityProducts9Binding((RelativeLayout) rootView, addToBasket, offText, oldPrice,
          placeHolder, price, productThumb, thumbBox, thumbImage, title, view);
    }
    // id holds the lookup that failed. For example, a layout without view reaches here after all
    // eight earlier lookups pass, and the message reports view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
