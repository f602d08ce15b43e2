/*
 * Wraps the more_less_category layout in typed references to its root, a content container, an SVG
 * thumbnail and a title. inflate builds the tree and passes the root to bind, which checks each
 * required child in turn. If a child is absent, bind throws a NullPointerException naming the
 * first absent one instead of returning a partial binding.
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

public final class MoreLessCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, taken by cast rather than by id, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout categoryThumb;

  @NonNull
  public final LinearLayout contentThumb;

  @NonNull
  public final SVGImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private MoreLessCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryThumb, @NonNull LinearLayout contentThumb,
      @NonNull SVGImageView thumbImage, @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.categoryThumb = categoryThumb;
    this.contentThumb = contentThumb;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreLessCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreLessCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added only after inflation with attach set to false, so it is added once.
    View root = inflater.inflate(R.layout.more_less_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreLessCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any id is
      // checked.
      RelativeLayout categoryThumb = (RelativeLayout) rootView;

      id = R.id.content_thumb;
      LinearLayout contentThumb = ViewBindings.findChildViewById(rootView, id);
      if (contentThumb == null) {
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

      return new MoreLessCategoryBinding((RelativeLayout) rootView, categoryThumb, contentThumb,
          thumbImage, title);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
