/*
 * Holds the views of the content_fail_version layout: a logo image, a message container with its
 * text, and an update button. Both inflate overloads lead into bind. bind checks four required
 * children in order and builds the holder, or throws a NullPointerException naming the first
 * missing id.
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

public final class ContentFailVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout message;

  @NonNull
  public final TypefacedTextView txtMessage;

  @NonNull
  public final TypefacedButton update;

  /**
   * Instances come only from bind, so each field is non-null once constructed.
   */
  private ContentFailVersionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoImage,
      @NonNull RelativeLayout message, @NonNull TypefacedTextView txtMessage,
      @NonNull TypefacedButton update) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.message = message;
    this.txtMessage = txtMessage;
    this.update = update;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFailVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFailVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, but attaching waits for the explicit addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.content_fail_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFailVersionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup; leaving it without returning
    // means a view was missing.
    missingId: {
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.message;
      RelativeLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TypefacedTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.update;
      TypefacedButton update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new ContentFailVersionBinding((RelativeLayout) rootView, logoImage, message, txtMessage,
          update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
