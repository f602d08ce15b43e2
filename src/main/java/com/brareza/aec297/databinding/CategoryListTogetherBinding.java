/*
 * Binds the combined category list layout: a CoordinatorLayout root with a categories
 * LinearLayout, a waiting text, a progress indicator, a NestedScrollView and a toolbar. inflate
 * creates the tree and defers to bind, which resolves all five children by id in a set order. If
 * any is absent, bind throws with its resource name, so a built binding never holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class CategoryListTogetherBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout categories;

  @NonNull
  public final TypefacedTextView pleaseWaitText;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final NestedScrollView togetherScrollView;

  @NonNull
  public final Toolbar toolbar;

  private CategoryListTogetherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout categories, @NonNull TypefacedTextView pleaseWaitText,
      @NonNull CircularProgressView progressView,
      @NonNull NestedScrollView togetherScrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categories = categories;
    this.pleaseWaitText = pleaseWaitText;
    this.progressView = progressView;
    this.togetherScrollView = togetherScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params resolved from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is applied below and needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.category_list_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListTogetherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run categories, please_wait_text, progress_view, together_scroll_view, toolbar. id
    // is overwritten before each, so if only the scroll view and toolbar are missing, the message
    // names together_scroll_view.
    missingId: {
      id = R.id.categories;
      LinearLayout categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.please_wait_text;
      // The generic lookup casts at this assignment; a view with this id but another type throws
      // ClassCastException, not the missing-view error.
      TypefacedTextView pleaseWaitText = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.together_scroll_view;
      NestedScrollView togetherScrollView = ViewBindings.findChildViewById(rootView, id);
      if (togetherScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only once every lookup succeeds; a non-CoordinatorLayout root throws
      // ClassCastException.
      return new CategoryListTogetherBinding((CoordinatorLayout) rootView, categories,
          pleaseWaitText, progressView, togetherScrollView, toolbar);
    }
    // getResourceName yields the id's full resource name for the message; this line runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
