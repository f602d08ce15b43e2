/*
 * Binds the bn_homepage_appbar_title layout, a LinearLayout root holding a logo image and a
 * TypefacedTextView title, to typed fields. inflate builds the tree and hands it to bind. bind
 * looks up app_logo and then title, throwing NullPointerException with the resource name of the
 * first one it cannot find. The root itself is only cast, never searched for.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class BnHomepageAppbarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TypefacedTextView title;

  private BnHomepageAppbarTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView appLogo,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnHomepageAppbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnHomepageAppbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asked to attach, so the returned view is the
    // layout root and not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bn_homepage_appbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnHomepageAppbarTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in this order, so if both views are absent the message names app_logo.
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after both
      // lookups have succeeded.
      return new BnHomepageAppbarTitleBinding((LinearLayout) rootView, appLogo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
