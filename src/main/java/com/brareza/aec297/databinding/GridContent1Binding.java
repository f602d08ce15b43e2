/*
 * Binds the grid_content1 layout, whose RelativeLayout root is exposed twice, as the private
 * rootView and as the public categoryThumb, alongside two looked-up children. bind is the only
 * path that builds an instance, and both inflate overloads end in it, so the content container and
 * thumbnail image are non-null whenever a binding exists.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class GridContent1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoryThumb;

  @NonNull
  public final RelativeLayout contentThumb;

  @NonNull
  public final ImageView thumbImage;

  private GridContent1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryThumb, @NonNull RelativeLayout contentThumb,
      @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.categoryThumb = categoryThumb;
    this.contentThumb = contentThumb;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridContent1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating under a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.grid_content1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridContent1Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Taken by cast before any id is set; this is fine because every break comes after id is
      // assigned, first to content_thumb.
      RelativeLayout categoryThumb = (RelativeLayout) rootView;

      id = R.id.content_thumb;
      RelativeLayout contentThumb = ViewBindings.findChildViewById(rootView, id);
      if (contentThumb == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new GridContent1Binding((RelativeLayout) rootView, categoryThumb, contentThumb,
          thumbImage);
    }
    // The id is content_thumb or thumb_image, whichever lookup failed first, and getResourceName
    // gives its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
