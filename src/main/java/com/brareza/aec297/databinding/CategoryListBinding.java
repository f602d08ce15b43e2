/*
 * Binds the category list layout, whose root is a CoordinatorLayout holding one LinearLayout
 * container. inflate creates the tree and defers to bind, which resolves the container by id and
 * throws if it is absent, so a built binding never holds null.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class CategoryListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout mainContainer;

  private CategoryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly after inflation; the flag true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListBinding bind(@NonNull View rootView) {
    int id;
    // Only main_container is required; leaving the block with break means that lookup failed.
    missingId: {
      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws if the inflated root is another type.
      return new CategoryListBinding((CoordinatorLayout) rootView, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into its full name, so the message shows the resource name
    // rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
