/*
 * Binds the menu_dropdown_item layout: a LinearLayout root with an ImageView and a text view.
 * Either inflate overload passes the root to bind. bind finds both children in order and returns
 * them as final fields, or throws naming the first id it could not find.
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
import com.brareza.aec297.customviews.TypefacedTextView;

public final class MenuDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TypefacedTextView itemText;

  private MenuDropdownItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull TypefacedTextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView below is called on it.
    View root = inflater.inflate(R.layout.menu_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDropdownItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // item_image is checked first, then item_text; the block ends at the first null with id naming
    // that view.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TypefacedTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException instead of
      // the missing-view error.
      return new MenuDropdownItemBinding((LinearLayout) rootView, itemImage, itemText);
    }
    // Reached only through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
