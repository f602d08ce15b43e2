/*
 * Binds the R.layout.appbar_title2 layout, a LinearLayout root holding an ImageButton with id
 * back_button and a TypefacedTextView with id title. The root is exposed only through getRoot(),
 * not as a named field. bind looks up back_button before title, so when both are absent the
 * exception names back_button.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class AppbarTitle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TypefacedTextView title;

  private AppbarTitle2Binding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.appbar_title2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarTitle2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a LinearLayout but
      // does hold both children fails with ClassCastException at this point.
      return new AppbarTitle2Binding((LinearLayout) rootView, backButton, title);
    }
    // id holds the id of the failed lookup, either back_button or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
