package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brareza.aec297.R;

/**
 * Inflates and binds category toolbar.
 */
public final class ToolbarCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbarCategory;

  @NonNull
  public final LinearLayout toolbarCategoryBox;

  private ToolbarCategoryBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbarCategory, @NonNull LinearLayout toolbarCategoryBox) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbarCategory = toolbarCategory;
    this.toolbarCategoryBox = toolbarCategoryBox;
  }

  /**
   * Gets root view instance.
   *
   * @return View instance of XML root tag.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates corresponding layout and returns related binding class.
   *
   * @param inflater LayoutInflater service to inflate XMLs.
   * @return Binding class.
   */
  @NonNull
  public static ToolbarCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates corresponding layout and returns related binding class.
   *
   * @param inflater LayoutInflater service to inflate XMLs.
   * @param root Root view or one of its parents to associate views with.
   * @param attachToRoot True to attach inflated view to provided root.
   * @return Binding class.
   */
  @NonNull
  public static ToolbarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated detached and attached afterward only on request; root must be non-null
    // if attachToRoot is true.
    View rootView = inflater.inflate(R.layout.toolbar_category, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds existing views to corresponding binding class.
   *
   * @param rootView Root view used to find child view by ID.
   * @return Binding class.
   */
  @NonNull
  public static ToolbarCategoryBinding bind(@NonNull View rootView) {
    int id;
    // tabs and toolbar_category are looked up in that order, and the first one not found is the
    // one reported.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_category;
      // The Toolbar type here is the androidx appcompat one, so the view with this id in the
      // layout must be that class or a subclass of it.
      Toolbar toolbarCategory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCategory == null) {
        break missingId;
      }

      // toolbarCategoryBox is the root itself, so it is the same object that getRoot() returns.
      LinearLayout toolbarCategoryBox = (LinearLayout) rootView;

      return new ToolbarCategoryBinding((LinearLayout) rootView, tabs, toolbarCategory,
          toolbarCategoryBox);
    }
    // id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
