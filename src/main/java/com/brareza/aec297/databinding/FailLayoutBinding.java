/*
 * Wraps the fail_layout view tree and exposes its retry button and root RelativeLayout as typed
 * fields. Both inflate overloads end in bind. A caller can also pass an already-inflated root
 * straight to bind, which looks up the button by id and throws if it is absent.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;

public final class FailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedButton againTry;

  @NonNull
  public final RelativeLayout againTryLayout;

  private FailLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TypefacedButton againTry,
      @NonNull RelativeLayout againTryLayout) {
    this.rootView = rootView;
    this.againTry = againTry;
    this.againTryLayout = againTryLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only once, in the addView
    // below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.again_try;
      TypefacedButton againTry = ViewBindings.findChildViewById(rootView, id);
      if (againTry == null) {
        break missingId;
      }

      // againTryLayout is the root view itself, taken by cast rather than searched for. A root
      // that is not a RelativeLayout therefore fails here with ClassCastException.
      RelativeLayout againTryLayout = (RelativeLayout) rootView;

      return new FailLayoutBinding((RelativeLayout) rootView, againTry, againTryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
