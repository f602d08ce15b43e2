package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

/**
 * Inflates and binds spinner items.
 */
public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TypefacedTextView rootView;

  @NonNull
  public final TypefacedTextView textItem;

  private SpinnerItemBinding(@NonNull TypefacedTextView rootView,
      @NonNull TypefacedTextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  /**
   * Gets root view instance.
   *
   * @return View instance of XML root tag.
   */
  @Override
  @NonNull
  public TypefacedTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates corresponding layout and returns related binding class.
   *
   * @param inflater LayoutInflater service to inflate XMLs.
   * @return Binding class.
   */
  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated with attachToRoot false so it is returned as the inflated view, and
    // root serves only for layout parameters unless it is added below.
    View rootView = inflater.inflate(R.layout.spinner_item, root, false);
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
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // This check covers callers that ignore the NonNull annotation; it fails fast with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has a single view, so the root itself is the text item, and a root of any other
    // type throws a ClassCastException.
    TypefacedTextView textItem = (TypefacedTextView) rootView;

    // The same view fills both slots, so getRoot() and textItem are identical.
    return new SpinnerItemBinding(textItem, textItem);
  }
}
