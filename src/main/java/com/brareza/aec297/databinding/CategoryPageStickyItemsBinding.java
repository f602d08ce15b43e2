/*
 * Binds the sticky item layout of the category page: a LinearLayout root with a text view and an
 * SVG thumbnail. inflate creates the tree and passes the root to bind, which resolves both
 * children by id and throws on the first missing one. stickyItemLayout is the root itself, so it
 * and getRoot() return the same object.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class CategoryPageStickyItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind fills it with the root view.
   */
  @NonNull
  public final LinearLayout stickyItemLayout;

  @NonNull
  public final TypefacedTextView text;

  @NonNull
  public final SVGImageView thumbImage;

  private CategoryPageStickyItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stickyItemLayout, @NonNull TypefacedTextView text,
      @NonNull SVGImageView thumbImage) {
    this.rootView = rootView;
    this.stickyItemLayout = stickyItemLayout;
    this.text = text;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryPageStickyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means a detached root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryPageStickyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; asking for it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.category_page_sticky_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryPageStickyItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if the children exist.
      LinearLayout stickyItemLayout = (LinearLayout) rootView;

      // id is set before each lookup so the exception names the first missing view: text first,
      // then thumbImage.
      id = R.id.text;
      TypefacedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      // A view with this id but another type throws ClassCastException at this assignment, since
      // the lookup is generic.
      SVGImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new CategoryPageStickyItemsBinding((LinearLayout) rootView, stickyItemLayout, text,
          thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached via break, with id holding the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
