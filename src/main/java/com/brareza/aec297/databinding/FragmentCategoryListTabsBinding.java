/*
 * Binds fragment_category_list_tabs, whose root is itself the ListView. bind therefore needs no
 * child lookups, and both the root field and tabsProductsList refer to the same view.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareza.aec297.R;

public final class FragmentCategoryListTabsBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView tabsProductsList;

  private FragmentCategoryListTabsBinding(@NonNull ListView rootView,
      @NonNull ListView tabsProductsList) {
    this.rootView = rootView;
    this.tabsProductsList = tabsProductsList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_list_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListTabsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null views could be
    // returned. Here a null root is rejected up front with an NPE whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields are the same object. A root of any other type throws ClassCastException.
    ListView tabsProductsList = (ListView) rootView;

    return new FragmentCategoryListTabsBinding((ListView) rootView, tabsProductsList);
  }
}
