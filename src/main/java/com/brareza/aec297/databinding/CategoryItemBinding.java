/*
 * Binds the category item layout, holding an SVG image view and a title text view. inflate creates
 * the tree and defers to bind, which resolves both children by id and fails fast with the missing
 * id's name if either is absent. The fields are fixed once built.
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

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGImageView categoryImage;

  @NonNull
  public final TypefacedTextView title;

  private CategoryItemBinding(@NonNull LinearLayout rootView, @NonNull SVGImageView categoryImage,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the result detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception names the first absent view in lookup
    // order: category_image, then title.
    missingId: {
      id = R.id.category_image;
      // findChildViewById is generic, so a view with this id but another type fails with
      // ClassCastException at this assignment, not with the null check.
      SVGImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed; a non-LinearLayout root throws
      // ClassCastException.
      return new CategoryItemBinding((LinearLayout) rootView, categoryImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
