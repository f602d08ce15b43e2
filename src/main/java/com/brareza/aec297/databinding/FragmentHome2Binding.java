/*
 * Binds fragment_home2, which uses the same appbar, dynamicLayout, scroll_view and toolbar ids as
 * FragmentHome1Binding and adds a search panel and a search_in_site text view. inflate produces a
 * detached root, attaches it to the parent only when asked, and delegates to bind. bind resolves
 * six children in alphabetical id order and throws on the first one it cannot find. A caller
 * therefore gets either a fully populated binding or an exception.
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

import com.google.android.material.appbar.AppBarLayout;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the custom TypefacedTextView, so the view with id search_in_site in this layout must
   * be of that class. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TypefacedTextView searchInSite;

  @NonNull
  public final LinearLayout searchPanel;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHome2Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout dynamicLayout, @NonNull NestedScrollView scrollView,
      @NonNull TypefacedTextView searchInSite, @NonNull LinearLayout searchPanel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dynamicLayout = dynamicLayout;
    this.scrollView = scrollView;
    this.searchInSite = searchInSite;
    this.searchPanel = searchPanel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters suited to it. Attachment
    // is left to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that just failed. If appbar and dynamicLayout are
    // found but scroll_view is not, id is the scroll_view id when the block exits.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.dynamicLayout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_in_site;
      TypefacedTextView searchInSite = ViewBindings.findChildViewById(rootView, id);
      if (searchInSite == null) {
        break missingId;
      }

      id = R.id.search_panel;
      LinearLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentHome2Binding((CoordinatorLayout) rootView, appbar, dynamicLayout,
          scrollView, searchInSite, searchPanel, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. For
    // example, a missing search panel reports its search_panel entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
