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

/**
 * Inflates and binds sticky headers.
 */
public final class StickyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View splitter;

  @NonNull
  public final TypefacedTextView text;

  private StickyHeaderBinding(@NonNull LinearLayout rootView, @NonNull View splitter,
      @NonNull TypefacedTextView text) {
    this.rootView = rootView;
    this.splitter = splitter;
    this.text = text;
  }

  /**
   * Gets root view instance.
   *
   * @return View instance of XML root tag.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates corresponding layout and returns related binding class.
   *
   * @param inflater LayoutInflater service to inflate XMLs.
   * @return Binding class.
   */
  @NonNull
  public static StickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates corresponding layout and returns related binding class.
   *
   * @param inflater LayoutInflater service to inflate XMLs.
   * @param root Root view or one of its parents to associate views with.
   * @param attachToRoot True to attach inflated view to provided root.
   * @return Binding class.
   */
  @NonNull
  public static StickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation is always detached first, and attachment is a separate step, so bind receives the
    // layout's own root.
    View rootView = inflater.inflate(R.layout.sticky_header, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds existing views to corresponding binding class.
   *
   * @param rootView Root view used to find child view by ID.
   * @return Binding class.
   */
  @NonNull
  public static StickyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // splitter is looked up as a plain View, so any view type with that id satisfies the lookup.
    missingId: {
      id = R.id.splitter;
      View splitter = ViewBindings.findChildViewById(rootView, id);
      if (splitter == null) {
        break missingId;
      }

      id = R.id.text;
      TypefacedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is done only after both children have been
      // found.
      return new StickyHeaderBinding((LinearLayout) rootView, splitter, text);
    }
    // id holds whichever of splitter or text was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
