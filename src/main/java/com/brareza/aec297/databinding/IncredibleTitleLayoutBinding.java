/*
 * Binds incredible_title_layout, a LinearLayout root with one title text view. inflate builds the
 * tree and passes it to bind, the sole caller of the private constructor. itemLayout and the
 * private rootView refer to the same view.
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

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class IncredibleTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TypefacedTextView title;

  private IncredibleTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncredibleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncredibleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the root itself. Attaching afterward by hand requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.incredible_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncredibleTitleLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById searches only children. A
      // root that is not a LinearLayout throws ClassCastException here, before the title check
      // runs.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // This is the only lookup, so any missing-view message names title.
      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncredibleTitleLayoutBinding((LinearLayout) rootView, itemLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
