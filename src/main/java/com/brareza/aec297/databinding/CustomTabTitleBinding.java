/*
 * Wraps the custom_tab_title layout, whose root is itself a TypefacedTextView, so no child lookup
 * happens and bind cannot fail for a missing view. inflate builds the view and passes it to bind,
 * which casts the root and stores it in both fields.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class CustomTabTitleBinding implements ViewBinding {
  @NonNull
  private final TypefacedTextView rootView;

  /**
   * The same object as the root.
   */
  @NonNull
  public final TypefacedTextView text1;

  private CustomTabTitleBinding(@NonNull TypefacedTextView rootView,
      @NonNull TypefacedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TypefacedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabTitleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass silently into a
    // binding with null fields. Instead bind throws NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TypefacedTextView.
    TypefacedTextView text1 = (TypefacedTextView) rootView;

    return new CustomTabTitleBinding((TypefacedTextView) rootView, text1);
  }
}
