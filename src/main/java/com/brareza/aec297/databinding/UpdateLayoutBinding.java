/*
 * Gives typed access to the views of the update_layout layout. inflate builds the tree and hands
 * its root to bind. bind looks up body, top_shadow, update_button and update_logo in that order
 * and uses the root itself as updateAppLayout. The first missing id stops binding with an
 * exception naming it.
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

public final class UpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  /**
   * Typed only as View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View topShadow;

  @NonNull
  public final RelativeLayout updateAppLayout;

  @NonNull
  public final TypefacedButton updateButton;

  @NonNull
  public final ImageView updateLogo;

  private UpdateLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull View topShadow, @NonNull RelativeLayout updateAppLayout,
      @NonNull TypefacedButton updateButton, @NonNull ImageView updateLogo) {
    this.rootView = rootView;
    this.body = body;
    this.topShadow = topShadow;
    this.updateAppLayout = updateAppLayout;
    this.updateButton = updateButton;
    this.updateLogo = updateLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; when attachToParent is true it must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break always leaves it naming the view that was not
    // found; if body and top_shadow resolve but update_button is missing, the message names
    // update_button.
    missingId: {
      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // Cast of the root rather than a lookup, so id is not changed here and the root must be a
      // RelativeLayout.
      RelativeLayout updateAppLayout = (RelativeLayout) rootView;

      id = R.id.update_button;
      TypefacedButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_logo;
      ImageView updateLogo = ViewBindings.findChildViewById(rootView, id);
      if (updateLogo == null) {
        break missingId;
      }

      return new UpdateLayoutBinding((RelativeLayout) rootView, body, topShadow, updateAppLayout,
          updateButton, updateLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
