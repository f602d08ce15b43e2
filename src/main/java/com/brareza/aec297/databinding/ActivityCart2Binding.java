/*
 * Holds a typed reference to the toolbar of the activity_cart2 layout together with its
 * CoordinatorLayout root. Both inflate overloads build the tree from that resource and hand it to
 * bind. bind returns the binding when the toolbar id is found and otherwise throws a
 * NullPointerException naming the id.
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

public final class ActivityCart2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCart2Binding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCart2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the root without container layout params and
    // outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the root is always false here: the parent only lends layout params, and the
    // root is added explicitly below, before bind searches it.
    View root = inflater.inflate(R.layout.activity_cart2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCart2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCart2Binding((CoordinatorLayout) rootView, toolbar);
    }
    // Resolves the id that failed into a name like package:id/toolbar for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
