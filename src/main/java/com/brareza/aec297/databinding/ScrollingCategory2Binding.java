/*
 * Wraps the scrolling_category2 tree: a RelativeLayout root, also exposed as categoryThumb,
 * holding a LinearLayout content box, a LinearLayout image box, an SVGImageView and a title text
 * view. The inflate overloads inflate the layout and hand the root to bind, which may also take an
 * existing tree. bind finds the four children by id in order and builds the binding only when each
 * one is found.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ScrollingCategory2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, cast in bind, rather than a separate child; it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout categoryThumb;

  @NonNull
  public final LinearLayout categoryThumbContent;

  @NonNull
  public final SVGImageView thumbImage;

  @NonNull
  public final LinearLayout thumbImageBox;

  @NonNull
  public final TypefacedTextView title;

  private ScrollingCategory2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryThumb, @NonNull LinearLayout categoryThumbContent,
      @NonNull SVGImageView thumbImage, @NonNull LinearLayout thumbImageBox,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.categoryThumb = categoryThumb;
    this.categoryThumbContent = categoryThumbContent;
    this.thumbImage = thumbImage;
    this.thumbImageBox = thumbImageBox;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollingCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollingCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.scrolling_category2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollingCategory2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RelativeLayout categoryThumb = (RelativeLayout) rootView;

      // The order is category_thumb_content, thumb_image, thumb_image_box, title. With only
      // thumb_image_box absent, id is R.id.thumb_image_box when the break fires, so the message
      // names it and title is never searched.
      id = R.id.category_thumb_content;
      LinearLayout categoryThumbContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryThumbContent == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      // A view with the thumb_image id that is not an SVGImageView throws ClassCastException here
      // instead of reaching the missing-view exception.
      SVGImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.thumb_image_box;
      LinearLayout thumbImageBox = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageBox == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ScrollingCategory2Binding((RelativeLayout) rootView, categoryThumb,
          categoryThumbContent, thumbImage, thumbImageBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
