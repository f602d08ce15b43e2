/*
 * Binds homepage_appbar_title, a LinearLayout root with an app logo image, a side menu toggle
 * button and a title text. bind is the single place that resolves the three children, in that
 * order, and both inflate overloads end in it. The first one not found stops the search and its
 * resource name goes into a NullPointerException, so no binding is returned with a null field.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class HomepageAppbarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  /**
   * An ImageButton, so the layout's view under side_menu_toggle must be one, or the typed lookup
   * throws ClassCastException.
   */
  @NonNull
  public final ImageButton sideMenuToggle;

  @NonNull
  public final TypefacedTextView title;

  private HomepageAppbarTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageButton sideMenuToggle, @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.sideMenuToggle = sideMenuToggle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageAppbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageAppbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing attachToParent true together with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.homepage_appbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageAppbarTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.side_menu_toggle;
      ImageButton sideMenuToggle = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuToggle == null) {
        break missingId;
      }

      // title shares its id name with the title field in GalleryWidgetItemBinding; each bind
      // searches only its own root, so the two do not clash.
      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new HomepageAppbarTitleBinding((LinearLayout) rootView, appLogo, sideMenuToggle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
