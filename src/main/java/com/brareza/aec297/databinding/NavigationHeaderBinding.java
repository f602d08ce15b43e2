/*
 * Gives typed access to the views of the navigation_header resource: an app name text, an arrow
 * image, a logo container and image, login and no_login sections, a no-login icon and text, and a
 * user icon and name. inflate builds the tree and hands its root to bind. bind requires all ten
 * children, looks them up in field order, and builds the binding only when every one is found. A
 * missing child makes bind throw a NullPointerException with that child's resource name.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView appFaName;

  @NonNull
  public final ImageView arrowImage;

  /**
   * No field here aliases the root; the root RelativeLayout is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final ImageView navMenuLogo;

  @NonNull
  public final RelativeLayout noLogin;

  @NonNull
  public final ImageView noLoginIcon;

  @NonNull
  public final TypefacedTextView noLoginText;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TypefacedTextView userName;

  private NavigationHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView appFaName, @NonNull ImageView arrowImage,
      @NonNull RelativeLayout login, @NonNull LinearLayout logo, @NonNull ImageView navMenuLogo,
      @NonNull RelativeLayout noLogin, @NonNull ImageView noLoginIcon,
      @NonNull TypefacedTextView noLoginText, @NonNull ImageView userIcon,
      @NonNull TypefacedTextView userName) {
    this.rootView = rootView;
    this.appFaName = appFaName;
    this.arrowImage = arrowImage;
    this.login = login;
    this.logo = logo;
    this.navMenuLogo = navMenuLogo;
    this.noLogin = noLogin;
    this.noLoginIcon = noLoginIcon;
    this.noLoginText = noLoginText;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it; the add below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks on null, so after a break id identifies the first
    // absent view in the order below.
    missingId: {
      id = R.id.app_fa_name;
      TypefacedTextView appFaName = ViewBindings.findChildViewById(rootView, id);
      if (appFaName == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.login;
      RelativeLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      LinearLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nav_menu_logo;
      ImageView navMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (navMenuLogo == null) {
        break missingId;
      }

      // Both login and no_login are required at bind time, so a layout holding only one of them
      // makes bind throw.
      id = R.id.no_login;
      RelativeLayout noLogin = ViewBindings.findChildViewById(rootView, id);
      if (noLogin == null) {
        break missingId;
      }

      id = R.id.no_login_icon;
      ImageView noLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (noLoginIcon == null) {
        break missingId;
      }

      id = R.id.no_login_text;
      TypefacedTextView noLoginText = ViewBindings.findChildViewById(rootView, id);
      if (noLoginText == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TypefacedTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new NavigationHeaderBinding((RelativeLayout) rootView, appFaName, arrowImage, login,
          logo, navMenuLogo, noLogin, noLoginIcon, noLoginText, userIcon, userName);
    }
    // getResourceName expands the int id to its full resource name; e.g. a missing user_name view
    // reports a name ending in id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
