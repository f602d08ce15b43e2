/*
 * Binds the main_appbar_title layout, a LinearLayout root with one required title text view.
 * Inflating goes through bind, which finds the title or throws with its resource name.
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

public final class MainAppbarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView title;

  private MainAppbarTitleBinding(@NonNull LinearLayout rootView, @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAppbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the root only when asked, and needs a non-null parent to do it.
    View root = inflater.inflate(R.layout.main_appbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAppbarTitleBinding bind(@NonNull View rootView) {
    // With only one view to check, no labeled block is needed; the error is thrown right at the
    // null check.
    int id = R.id.title;
    TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new MainAppbarTitleBinding((LinearLayout) rootView, title);
  }
}
