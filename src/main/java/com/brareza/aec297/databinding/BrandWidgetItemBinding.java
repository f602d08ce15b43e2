/*
 * Binds the brand_widget_item layout, a RelativeLayout root holding a LinearLayout and an
 * ImageView, to typed fields. inflate builds the tree and passes it to bind. bind finds
 * product_thumb, exposes the root as thumbBox, then finds thumbImage; a missing child raises
 * NullPointerException with its resource name.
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

public final class BrandWidgetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout productThumb;

  /**
   * Not found by id: bind assigns the root view itself, so this and getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout thumbBox;

  @NonNull
  public final ImageView thumbImage;

  private BrandWidgetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout productThumb, @NonNull RelativeLayout thumbBox,
      @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.productThumb = productThumb;
    this.thumbBox = thumbBox;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the item root rather than parent; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.brand_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // product_thumb is checked first, so when both children are absent the error names
      // product_thumb.
      id = R.id.product_thumb;
      LinearLayout productThumb = ViewBindings.findChildViewById(rootView, id);
      if (productThumb == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a root that is not a RelativeLayout but does
      // contain product_thumb throws ClassCastException before thumbImage is checked.
      RelativeLayout thumbBox = (RelativeLayout) rootView;

      // Uses R.id.thumbImage, a camelCase id distinct from the thumb_image id looked up in
      // BrandsHolderBinding.
      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new BrandWidgetItemBinding((RelativeLayout) rootView, productThumb, thumbBox,
          thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
