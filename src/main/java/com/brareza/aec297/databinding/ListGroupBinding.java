/*
 * Binds the list_group layout: a LinearLayout root holding an SVGImageView, an ImageView indicator
 * and a header text view. Both inflate overloads end in bind, which requires all three children
 * and builds the object only when every lookup succeeds. If one is missing, it throws a
 * NullPointerException naming the first absent id.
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

import com.caverock.androidsvg.SVGImageView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGImageView groupImage;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TypefacedTextView lblListHeader;

  /**
   * Private, so instances come only from bind and every field has passed its null check.
   */
  private ListGroupBinding(@NonNull LinearLayout rootView, @NonNull SVGImageView groupImage,
      @NonNull ImageView indicator, @NonNull TypefacedTextView lblListHeader) {
    this.rootView = rootView;
    this.groupImage = groupImage;
    this.indicator = indicator;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater size the root for that parent;
    // addView then attaches it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run group_image, indicator, lblListHeader; the first null ends the block with id
    // naming that view.
    missingId: {
      id = R.id.group_image;
      SVGImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      TypefacedTextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListGroupBinding((LinearLayout) rootView, groupImage, indicator, lblListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
