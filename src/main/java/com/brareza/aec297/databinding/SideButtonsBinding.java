/*
 * Holds the views of the side_buttons layout: an SVG image, a title text and the LinearLayout
 * root, also exposed as sideButtonsLayout. inflate turns the layout into a view tree and hands it
 * to bind. bind looks up the image, casts the root and then looks up the title, stopping at the
 * first missing id. Every reference is set once in the private constructor and never changes.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class SideButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGImageView sideButtonsImage;

  @NonNull
  public final LinearLayout sideButtonsLayout;

  @NonNull
  public final TypefacedTextView title;

  private SideButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull SVGImageView sideButtonsImage, @NonNull LinearLayout sideButtonsLayout,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.sideButtonsImage = sideButtonsImage;
    this.sideButtonsLayout = sideButtonsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. attachToParent true with a null
    // parent fails in addView below.
    View root = inflater.inflate(R.layout.side_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // side_buttons_image is checked first, so if both children are absent the error names this
      // id, not title.
      id = R.id.side_buttons_image;
      SVGImageView sideButtonsImage = ViewBindings.findChildViewById(rootView, id);
      if (sideButtonsImage == null) {
        break missingId;
      }

      // sideButtonsLayout is the root itself, so it needs no lookup. The cast runs after the image
      // is found and throws ClassCastException if the root is not a LinearLayout.
      LinearLayout sideButtonsLayout = (LinearLayout) rootView;

      // id is overwritten before this lookup so that a missing title is reported under its own
      // name.
      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SideButtonsBinding((LinearLayout) rootView, sideButtonsImage, sideButtonsLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
