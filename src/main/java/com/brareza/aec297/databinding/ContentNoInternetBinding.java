/*
 * Binds the no-connection screen from content_no_internet: a retry button, an error text and an
 * image, all under a RelativeLayout root. inflate builds the tree and calls bind, which looks up
 * the three children by id and throws if any is absent, so every public field is non-null.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedButton btnAgainTry;

  @NonNull
  public final TypefacedTextView errorText;

  @NonNull
  public final ImageView wifi;

  private ContentNoInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedButton btnAgainTry, @NonNull TypefacedTextView errorText,
      @NonNull ImageView wifi) {
    this.rootView = rootView;
    this.btnAgainTry = btnAgainTry;
    this.errorText = errorText;
    this.wifi = wifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, the root is added to parent here, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.content_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoInternetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break carries the missing view's id. Lookups run
    // btnAgainTry, error_text, then wifi, and the first absent one is reported.
    missingId: {
      id = R.id.btnAgainTry;
      TypefacedButton btnAgainTry = ViewBindings.findChildViewById(rootView, id);
      if (btnAgainTry == null) {
        break missingId;
      }

      id = R.id.error_text;
      TypefacedTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.wifi;
      ImageView wifi = ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      // The cast happens only after all three views are found, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new ContentNoInternetBinding((RelativeLayout) rootView, btnAgainTry, errorText, wifi);
    }
    // getResourceName renders the id as its resource name for the message; throwing here means
    // bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
