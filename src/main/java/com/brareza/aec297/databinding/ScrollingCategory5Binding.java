/*
 * Holds direct references to the views of the scrolling_category5 layout so callers avoid repeated
 * id lookups. The inflate overloads build the view tree from that layout and pass it to bind. bind
 * checks that each required child exists, casts the root and creates the immutable holder. getRoot
 * returns the root that bind was given, and categoryThumb refers to that same RelativeLayout
 * object.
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

public final class ScrollingCategory5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoryThumb;

  @NonNull
  public final LinearLayout categoryThumbContent;

  @NonNull
  public final SVGImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private ScrollingCategory5Binding(@NonNull RelativeLayout rootView,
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
  public static ScrollingCategory5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollingCategory5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching
    // happens in the next step. If attachToParent is true, parent must be non-null, or addView
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.scrolling_category5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollingCategory5Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block lets the message below name the
    // first view that was not found. For example, if thumb_image is absent, category_thumb_content
    // has already passed and the error names thumb_image.
    missingId: {
      // categoryThumb is the root itself, so it needs no lookup. The cast runs before any child
      // check and throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout categoryThumb = (RelativeLayout) rootView;

      id = R.id.category_thumb_content;
      LinearLayout categoryThumbContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryThumbContent == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      SVGImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ScrollingCategory5Binding((RelativeLayout) rootView, categoryThumb,
          categoryThumbContent, thumbImage, title);
    }
    // getResourceName turns the numeric id into the full package:type/entry name, so the exception
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
