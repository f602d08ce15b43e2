/*
 * Binds the sidebar category list layout: a CoordinatorLayout root holding a LinearLayout for
 * categories, a progress indicator and a toolbar. inflate builds the tree and passes it to bind,
 * which resolves the three children by id and aborts with a named exception on the first that is
 * missing. The binding keeps them as final fields.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;

public final class CategoryListSidebarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout categories;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final Toolbar toolbar;

  private CategoryListSidebarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout categories, @NonNull CircularProgressView progressView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categories = categories;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params; adding happens below, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.category_list_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListSidebarBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is categories, progress_view, toolbar; id always holds the current one, so the
    // thrown name is the earliest missing view.
    missingId: {
      id = R.id.categories;
      LinearLayout categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // A view found with this id but of another type throws ClassCastException here, since the
      // generic lookup casts at assignment.
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported before a wrong root type is.
      return new CategoryListSidebarBinding((CoordinatorLayout) rootView, categories, progressView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the full resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
