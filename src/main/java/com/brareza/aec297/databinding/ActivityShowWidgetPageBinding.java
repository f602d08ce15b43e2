/*
 * Wraps the activity_show_widget_page layout, whose root must be a CoordinatorLayout, and exposes
 * it through getRoot. inflate builds the view tree and passes it to bind, which only checks for
 * null and casts. No child views are looked up, so the layout's contents can change without
 * touching this class.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brareza.aec297.R;

public final class ActivityShowWidgetPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityShowWidgetPageBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowWidgetPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowWidgetPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so its layout params apply to root, but attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.activity_show_widget_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowWidgetPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityShowWidgetPageBinding((CoordinatorLayout) rootView);
  }
}
