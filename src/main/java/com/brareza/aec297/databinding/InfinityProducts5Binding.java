/*
 * Binds the infinity_products5 layout, rooted at a CardView, to typed non-null view fields.
 * inflate builds the view tree and defers to bind, which resolves each required child by id and
 * stops at the first one it can't find. A binding is constructed only after every lookup has
 * succeeded, so callers can use its fields without null checks. Otherwise bind throws a
 * NullPointerException with the missing id's resource name.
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

public final class InfinityProducts5Binding implements ViewBinding {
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
   * Filled by bind with the root CardView itself, not with a child found by id.
   */
  @NonNull
  public final CardView thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private InfinityProducts5Binding(@NonNull CardView rootView, @NonNull TypefacedTextView offText,
      @NonNull TypefacedTextView oldPrice, @NonNull ImageView placeHolder,
      @NonNull TypefacedTextView price, @NonNull LinearLayout productThumb,
      @NonNull CardView thumbBox, @NonNull ImageView thumbImage,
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
  public static InfinityProducts5Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are generated for the root from a parent and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityProducts5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.infinity_products5, parent, false);
    // Attaching is done here rather than by the inflater; with attachToParent true the parent must
    // be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityProducts5Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, and the first null breaks out of the block with id naming
    // that view; later views are not searched.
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

      // Needs no lookup because the root is this view; the cast throws ClassCastException if the
      // root isn't a CardView.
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

      return new InfinityProducts5Binding((CardView) rootView, offText, oldPrice, placeHolder,
          price, productThumb, thumbBox, thumbImage, title);
    }
    // Only reached through a break; for example a layout lacking price stops at that lookup, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
