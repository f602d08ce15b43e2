/*
 * Binds fragment_profile: a CoordinatorLayout root holding a login status row with an icon and
 * text, a menu container, a scroll view and a profile toolbar. The view tree comes either from
 * inflate, which builds the layout detached and attaches it only when asked before calling bind,
 * or from an existing root passed to bind directly. bind resolves the six child views by id and
 * throws on the first missing one.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it from the root by cast.
   */
  @NonNull
  public final CoordinatorLayout constraintLayout;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final LinearLayout loginStatus;

  @NonNull
  public final TypefacedTextView loginText;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbarProfile;

  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout constraintLayout, @NonNull ImageView loginIcon,
      @NonNull LinearLayout loginStatus, @NonNull TypefacedTextView loginText,
      @NonNull LinearLayout menu, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbarProfile) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.loginIcon = loginIcon;
    this.loginStatus = loginStatus;
    this.loginText = loginText;
    this.menu = menu;
    this.scrollView = scrollView;
    this.toolbarProfile = toolbarProfile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking the root by cast needs no lookup, so id is first set at the login_icon search.
      // Every break follows an assignment, which keeps id definitely assigned on the error path.
      CoordinatorLayout constraintLayout = (CoordinatorLayout) rootView;

      id = R.id.login_icon;
      ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.login_status;
      LinearLayout loginStatus = ViewBindings.findChildViewById(rootView, id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.login_text;
      TypefacedTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The toolbar here is looked up under the toolbar_profile id rather than the toolbar id the
      // other screens use, so it is exposed as toolbarProfile.
      id = R.id.toolbar_profile;
      Toolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      // rootView and constraintLayout receive the same object, so either reference reaches the
      // root.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, constraintLayout, loginIcon,
          loginStatus, loginText, menu, scrollView, toolbarProfile);
    }
    // This name resolution runs only after a failed lookup. On success, the method has already
    // returned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
