/*
 * Wraps the scrolling_banners_holder tree: a FrameLayout root, exposed twice as the root and as
 * itemLayout, and an ImageView found by the thumb_image id. The inflate overloads inflate the
 * layout and go through bind, which throws, naming thumb_image, if that child is missing.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class ScrollingBannersHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set in bind from the root view itself, so it is the same FrameLayout that getRoot() returns.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final ImageView thumbImage;

  private ScrollingBannersHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemLayout, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollingBannersHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollingBannersHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView below does the attaching, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.scrolling_banners_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollingBannersHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException before thumb_image is searched.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new ScrollingBannersHolderBinding((FrameLayout) rootView, itemLayout, thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
