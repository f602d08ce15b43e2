/*
 * Wraps the scrolling_category1 tree: a RelativeLayout root, also exposed as categoryThumb, with a
 * LinearLayout content box, an SVGImageView and a title text view beneath it. The inflate
 * overloads inflate the layout and pass the root to bind, which can also take an existing tree.
 * bind finds the three children by id and builds the binding only when all of them are present.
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

public final class ScrollingCategory1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled in bind with the cast root, so it and getRoot() refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout categoryThumb;

  @NonNull
  public final LinearLayout categoryThumbContent;

  @NonNull
  public final SVGImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private ScrollingCategory1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryThumb, @NonNull LinearLayout categoryThumbContent,
      @NonNull SVGImageView thumbImage, @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.categoryThumb = categoryThumb;
    this.categoryThumbContent = categoryThumbContent;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollingCategory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollingCategory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView below does the attaching, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.scrolling_category1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollingCategory1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RelativeLayout categoryThumb = (RelativeLayout) rootView;

      // Lookups run in the order category_thumb_content, thumb_image, title. If the first two are
      // found and title is not, id holds R.id.title at the break and the thrown message names it.
      id = R.id.category_thumb_content;
      LinearLayout categoryThumbContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryThumbContent == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      // A view with the thumb_image id that is not an SVGImageView fails here with
      // ClassCastException, not with the missing-view exception.
      SVGImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ScrollingCategory1Binding((RelativeLayout) rootView, categoryThumb,
          categoryThumbContent, thumbImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
