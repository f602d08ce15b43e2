/*
 * Binds the brands_holder layout, a LinearLayout root with an ImageView, to typed fields. inflate
 * builds the tree and passes it to bind. bind casts the root, exposes it as itemLayout, and
 * requires thumb_image beneath it, throwing NullPointerException with the id's resource name if it
 * is absent.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class BrandsHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView thumbImage;

  private BrandsHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not parent, reaches bind; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.brands_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandsHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before
      // thumb_image is searched.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Looks up thumb_image, which is a different id from the thumbImage used in
      // BrandWidgetItemBinding.
      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new BrandsHolderBinding((LinearLayout) rootView, itemLayout, thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
