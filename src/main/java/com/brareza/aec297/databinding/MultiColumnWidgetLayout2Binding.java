/*
 * Holds typed references to the views of the multi_column_widget_layout2 resource: a CardView,
 * title, price, old price, thumbnail, placeholder image and their containers. inflate creates the
 * tree and passes its root to bind. bind resolves seven children by id in field order and builds
 * the immutable binding through the private constructor only when all of them are present. A
 * missing child ends in a NullPointerException carrying that child's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class MultiColumnWidgetLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TypefacedTextView oldPrice;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final TypefacedTextView price;

  @NonNull
  public final LinearLayout productThumb;

  /**
   * The root view itself, cast rather than found by id, so it and getRoot are one object.
   */
  @NonNull
  public final RelativeLayout thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private MultiColumnWidgetLayout2Binding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull TypefacedTextView oldPrice, @NonNull ImageView placeHolder,
      @NonNull TypefacedTextView price, @NonNull LinearLayout productThumb,
      @NonNull RelativeLayout thumbBox, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.card = card;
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
  public static MultiColumnWidgetLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiColumnWidgetLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can derive the root's layout params; attaching is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_column_widget_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiColumnWidgetLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card is checked first, so if card and title were both absent the message would name card.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException rather than
      // the missing-view error.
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

      // All seven lookups succeeded; rootView is cast again for the root field, the same object as
      // thumbBox.
      return new MultiColumnWidgetLayout2Binding((RelativeLayout) rootView, card, oldPrice,
          placeHolder, price, productThumb, thumbBox, thumbImage, title);
    }
    // Reached only through a break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
