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
 * Inflates and binds spinner places.
 */
public final class SpinnerPlaceBinding implements ViewBinding {
  @NonNull
  private final TypefacedTextView rootView;

  @NonNull
  public final TypefacedTextView textPlace;

  private SpinnerPlaceBinding(@NonNull TypefacedTextView rootView,
      @NonNull TypefacedTextView textPlace) {
    this.rootView = rootView;
    this.textPlace = textPlace;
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
  public static SpinnerPlaceBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static SpinnerPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true while root is null, addView throws a NullPointerException.
    View rootView = inflater.inflate(R.layout.spinner_place, root, false);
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
  public static SpinnerPlaceBinding bind(@NonNull View rootView) {
    // This check rejects a null argument that the annotation alone cannot stop at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TypefacedTextView, because no child lookup takes place; any other root
    // type throws a ClassCastException.
    TypefacedTextView textPlace = (TypefacedTextView) rootView;

    // getRoot() and textPlace refer to the same single view.
    return new SpinnerPlaceBinding(textPlace, textPlace);
  }
}
