/*
 * Binds the buttons_group_layout layout, a LinearLayout root with a TypefacedTextView title, to
 * typed fields. inflate builds the tree and passes it to bind. bind casts the root, exposes it
 * again as itemLayout, and requires the title view beneath it.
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

public final class ButtonsGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the root by bind, so it is the same LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TypefacedTextView title;

  private ButtonsGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.buttons_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a wrong root type throws ClassCastException even if
      // title exists.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // title is the only child looked up, so a failure message here names it.
      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ButtonsGroupLayoutBinding((LinearLayout) rootView, itemLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
