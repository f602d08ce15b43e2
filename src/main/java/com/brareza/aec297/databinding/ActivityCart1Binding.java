/*
 * Holds a typed reference to the toolbar of the activity_cart1 layout plus its CoordinatorLayout
 * root. Both inflate overloads build the view tree from that resource and pass it to bind. bind
 * finds the toolbar by id or throws a NullPointerException naming the id.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class ActivityCart1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCart1Binding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCart1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so no container layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the root is always false here; any parent only shapes layout params, and the
    // explicit addView below runs before the lookup in bind.
    View root = inflater.inflate(R.layout.activity_cart1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCart1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCart1Binding((CoordinatorLayout) rootView, toolbar);
    }
    // Converts the failed id into its resource name, such as package:id/toolbar, so the thrown
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
