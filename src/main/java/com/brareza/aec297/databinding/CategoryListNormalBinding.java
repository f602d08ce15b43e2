/*
 * Binds the normal category list layout: a CoordinatorLayout root with a progress indicator, a
 * sticky-header list and a toolbar. inflate creates the tree and defers to bind, which resolves
 * the three children by id in order and throws with the first missing name. A constructed binding
 * therefore always has all three views.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class CategoryListNormalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final StickyListHeadersListView stickyList;

  @NonNull
  public final Toolbar toolbar;

  private CategoryListNormalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressView progressView,
      @NonNull StickyListHeadersListView stickyList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.stickyList = stickyList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled manually after inflation; passing true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.category_list_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the failure message names the view that was absent.
    // For example, if progress_view exists but stickyList does not, the message reports
    // stickyList.
    missingId: {
      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.stickyList;
      // The generic lookup casts at this assignment, so a view with this id but another type
      // throws ClassCastException.
      StickyListHeadersListView stickyList = ViewBindings.findChildViewById(rootView, id);
      if (stickyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a non-CoordinatorLayout root throws
      // ClassCastException.
      return new CategoryListNormalBinding((CoordinatorLayout) rootView, progressView, stickyList,
          toolbar);
    }
    // Reached only by break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
