/*
 * Wraps the basket_animate layout, whose only view is an ImageView root with no children to look
 * up. bind just checks for null and casts, so getRoot is the binding's only content.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareza.aec297.R;

public final class BasketAnimateBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private BasketAnimateBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketAnimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basket_animate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketAnimateBinding bind(@NonNull View rootView) {
    // There is no child lookup that would fail first, so a null root is caught here. The
    // NullPointerException carries the message rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not an ImageView.
    return new BasketAnimateBinding((ImageView) rootView);
  }
}
