/*
 * Binds the list_item layout, a LinearLayout root with an SVGImageView and a label text view.
 * Inflate passes the new root to bind. bind looks up both children and either returns a filled,
 * immutable object or throws with the name of the first missing id.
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

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGImageView itemImage;

  @NonNull
  public final TypefacedTextView lblListItem;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull SVGImageView itemImage,
      @NonNull TypefacedTextView lblListItem) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.lblListItem = lblListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done only by addView below; parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // item_image is checked before lblListItem; when both are absent, the message names
    // item_image.
    missingId: {
      id = R.id.item_image;
      SVGImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.lblListItem;
      TypefacedTextView lblListItem = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; other root types throw ClassCastException.
      return new ListItemBinding((LinearLayout) rootView, itemImage, lblListItem);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
