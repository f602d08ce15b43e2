/*
 * Binds the gallery_widget_item layout to typed fields, so callers reach its placeholder, product
 * container, image and title without repeated lookups. Both inflate overloads end in bind, which
 * resolves each child once and passes them to the private constructor, so an instance always holds
 * all five views. The root RelativeLayout is also exposed as thumbBox, and getRoot returns that
 * same view for adding to a hierarchy.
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
import com.brareza.aec297.customviews.TypefacedTextView;

public final class GalleryWidgetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final LinearLayout productThumb;

  @NonNull
  public final RelativeLayout thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private GalleryWidgetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView placeHolder, @NonNull LinearLayout productThumb,
      @NonNull RelativeLayout thumbBox, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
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
  public static GalleryWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView instead, because inflating with attach set returns the parent rather than
    // the layout's root, and bind would then search the wrong view. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.gallery_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryWidgetItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.place_holder;
      ImageView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.product_thumb;
      LinearLayout productThumb = ViewBindings.findChildViewById(rootView, id);
      if (productThumb == null) {
        break missingId;
      }

      // thumbBox is the root itself, so it is cast rather than looked up; a root of another type
      // throws ClassCastException here.
      RelativeLayout thumbBox = (RelativeLayout) rootView;

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GalleryWidgetItemBinding((RelativeLayout) rootView, placeHolder, productThumb,
          thumbBox, thumbImage, title);
    }
    // Reached only through a break, so id holds the first child found missing, and no later lookup
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
