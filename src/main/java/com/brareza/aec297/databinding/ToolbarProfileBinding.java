/*
 * Gives typed access to the views of the toolbar_profile layout so callers need no id lookups of
 * their own. Both inflate overloads build the view tree and pass its root to bind. bind can also
 * wrap a tree inflated elsewhere: it resolves each required child by id in the order shown and
 * stores them through the private constructor. The first id that cannot be found ends the lookups
 * with an exception naming it, so a returned binding has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ToolbarProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout loginStatus;

  @NonNull
  public final ImageView navMenuLogo;

  @NonNull
  public final ImageView noLoginIcon;

  @NonNull
  public final TypefacedTextView noLoginText;

  @NonNull
  public final Toolbar toolbarProfile;

  /**
   * Same object as rootView. bind casts the root itself instead of looking it up, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout toolbarProfileBox;

  @NonNull
  public final TypefacedTextView welcomeText;

  private ToolbarProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loginStatus, @NonNull ImageView navMenuLogo,
      @NonNull ImageView noLoginIcon, @NonNull TypefacedTextView noLoginText,
      @NonNull Toolbar toolbarProfile, @NonNull LinearLayout toolbarProfileBox,
      @NonNull TypefacedTextView welcomeText) {
    this.rootView = rootView;
    this.loginStatus = loginStatus;
    this.navMenuLogo = navMenuLogo;
    this.noLoginIcon = noLoginIcon;
    this.noLoginText = noLoginText;
    this.toolbarProfile = toolbarProfile;
    this.toolbarProfileBox = toolbarProfileBox;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached; the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it without
    // adding the view, so bind still receives the layout's own root. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.toolbar_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProfileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried. For
    // example, if login_status resolves but nav_menu_logo does not, id is R.id.nav_menu_logo and
    // the message carries that name.
    missingId: {
      id = R.id.login_status;
      RelativeLayout loginStatus = ViewBindings.findChildViewById(rootView, id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.nav_menu_logo;
      ImageView navMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (navMenuLogo == null) {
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

      id = R.id.toolbar_profile;
      Toolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged, so a wrong root type raises
      // ClassCastException, not the missing-view error.
      LinearLayout toolbarProfileBox = (LinearLayout) rootView;

      id = R.id.welcome_text;
      TypefacedTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      return new ToolbarProfileBinding((LinearLayout) rootView, loginStatus, navMenuLogo,
          noLoginIcon, noLoginText, toolbarProfile, toolbarProfileBox, welcomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
