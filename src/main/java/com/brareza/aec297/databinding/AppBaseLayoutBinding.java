/*
 * Binds the R.layout.app_base_layout hierarchy, whose root is a DrawerLayout holding a
 * LinearLayout menu, a NavigationView and a FrameLayout field named viewStub. Both inflate
 * overloads funnel into bind, which checks the three children in the order menu, nav_view,
 * view_stub and throws naming the first absent one. The root is exposed twice, through getRoot()
 * and as drawerLayout, both pointing at the same object.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.brareza.aec297.R;

public final class AppBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final NavigationView navView;

  /**
   * Declared as FrameLayout, so the view with id view_stub must be a FrameLayout or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout viewStub;

  private AppBaseLayoutBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout menu, @NonNull NavigationView navView,
      @NonNull FrameLayout viewStub) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.menu = menu;
    this.navView = navView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind searches the DrawerLayout root; with attachToRoot true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.app_base_layout, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast happens first, so a root of any other type fails before any child lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.view_stub;
      FrameLayout viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // All three lookups succeeded; drawerLayout and rootView receive the same root.
      return new AppBaseLayoutBinding((DrawerLayout) rootView, drawerLayout, menu, navView,
          viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
