/*
 * Holds the content_main layout's root, a FrameLayout container and a progress indicator. inflate
 * produces the view tree and passes it to bind. bind requires main_container and progress_view to
 * exist below the root and throws a NullPointerException naming whichever is missing first.
 * mainLayout is the root itself, so it and getRoot refer to one RelativeLayout.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CircularProgressView progressView;

  private ContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull RelativeLayout mainLayout,
      @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.mainLayout = mainLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // A non-null parent is required when attachToParent is true; otherwise the root stays
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Assigned between the two lookups without touching id, and cast straight from the root. So
      // a root that is not a RelativeLayout throws ClassCastException only after main_container
      // was found.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ContentMainBinding((RelativeLayout) rootView, mainContainer, mainLayout,
          progressView);
    }
    // id still holds the last value set, so the message names main_container or progress_view,
    // whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
