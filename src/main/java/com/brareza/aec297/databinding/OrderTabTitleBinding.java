/*
 * Binds the order_tab_title layout, a LinearLayout root holding count and title
 * TypefacedTextViews, to typed final fields. Inflation ends in bind, which reuses the root as
 * commandButtons and resolves the two text views by id. It throws with the resource name of the
 * first one missing.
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

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class OrderTabTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root cast and never looks
   * it up by id.
   */
  @NonNull
  public final LinearLayout commandButtons;

  @NonNull
  public final TypefacedTextView count;

  @NonNull
  public final TypefacedTextView title;

  private OrderTabTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commandButtons, @NonNull TypefacedTextView count,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.commandButtons = commandButtons;
    this.count = count;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated LinearLayout itself because attachToRoot is false; attaching, when
    // requested, is the separate addView call.
    View root = inflater.inflate(R.layout.order_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTabTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of another type throws ClassCastException before
      // id is ever read.
      LinearLayout commandButtons = (LinearLayout) rootView;

      // count is checked before title, so a layout lacking both reports count in the exception.
      id = R.id.count;
      TypefacedTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView fills both the root and commandButtons after the two text views were found.
      return new OrderTabTitleBinding((LinearLayout) rootView, commandButtons, count, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
