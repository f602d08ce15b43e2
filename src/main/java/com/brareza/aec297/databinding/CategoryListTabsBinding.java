/*
 * Binds the tabbed category list layout: a CoordinatorLayout root with a ViewPager, a TabLayout, a
 * toolbar, a progress indicator and a waiting text. inflate builds the tree and defers to bind,
 * which resolves the children by id in a fixed order and throws on the first missing one.
 * mainContent is not looked up; it is the root itself, so it and getRoot() return the same object.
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
import androidx.viewpager.widget.ViewPager;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.tabs.TabLayout;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class CategoryListTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager container;

  /**
   * Same instance as rootView, filled by the cast in bind.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TypefacedTextView pleaseWaitText;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private CategoryListTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager container, @NonNull CoordinatorLayout mainContent,
      @NonNull TypefacedTextView pleaseWaitText, @NonNull CircularProgressView progressView,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.mainContent = mainContent;
    this.pleaseWaitText = pleaseWaitText;
    this.progressView = progressView;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater; a true attachToParent is carried out below and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.category_list_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListTabsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block names the earliest absent view. Order is
    // container, please_wait_text, progress_view, tabs, toolbar; a layout missing tabs and toolbar
    // reports tabs.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing; a root that is not a
      // CoordinatorLayout throws ClassCastException here, before the remaining lookups run.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.please_wait_text;
      TypefacedTextView pleaseWaitText = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The generic lookup casts at this assignment, so a view with this id but another type
      // throws ClassCastException.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here, to the same object as mainContent.
      return new CategoryListTabsBinding((CoordinatorLayout) rootView, container, mainContent,
          pleaseWaitText, progressView, tabs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached after a break, with id holding the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
