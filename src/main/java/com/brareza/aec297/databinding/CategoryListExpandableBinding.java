/*
 * Binds the expandable category list layout: a CoordinatorLayout root with a toolbar, a progress
 * indicator, and an ExpandableListView inside a NestedScrollView. inflate builds the tree and
 * passes it to bind, which resolves the four children in a fixed order and throws on the first
 * that is absent. The resulting holder exposes them as final fields, and getRoot returns the
 * CoordinatorLayout itself.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;

public final class CategoryListExpandableBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView expandableScrollView;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final Toolbar toolbar;

  private CategoryListExpandableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView expandableScrollView, @NonNull ExpandableListView list,
      @NonNull CircularProgressView progressView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.expandableScrollView = expandableScrollView;
    this.list = list;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a true attachToParent is honoured below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.category_list_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListExpandableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order scroll view, list, progress view, toolbar. Because id is
    // overwritten before each one, a layout missing both list and toolbar reports list.
    missingId: {
      id = R.id.expandable_scroll_view;
      NestedScrollView expandableScrollView = ViewBindings.findChildViewById(rootView, id);
      if (expandableScrollView == null) {
        break missingId;
      }

      id = R.id.list;
      // The generic lookup casts at this assignment, so a view with this id but another type
      // throws ClassCastException rather than reaching the null check.
      ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast is deferred until every child is found; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new CategoryListExpandableBinding((CoordinatorLayout) rootView, expandableScrollView,
          list, progressView, toolbar);
    }
    // Runs only after a break, when id holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
