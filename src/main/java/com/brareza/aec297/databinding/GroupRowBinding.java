/*
 * Binds the group_row layout, a LinearLayout root with an indicator image and a plain TextView for
 * the group name. bind looks up both children in turn and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class GroupRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView explistIndicator;

  /**
   * A platform TextView, unlike the TypefacedTextView fields in the other bindings here.
   */
  @NonNull
  public final TextView groupname;

  private GroupRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView explistIndicator,
      @NonNull TextView groupname) {
    this.rootView = rootView;
    this.explistIndicator = explistIndicator;
    this.groupname = groupname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params; attachToParent true
    // requires that parent to be non-null.
    View root = inflater.inflate(R.layout.group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.explist_indicator;
      // findChildViewById searches below the root and skips the root's own id.
      ImageView explistIndicator = ViewBindings.findChildViewById(rootView, id);
      if (explistIndicator == null) {
        break missingId;
      }

      id = R.id.groupname;
      TextView groupname = ViewBindings.findChildViewById(rootView, id);
      if (groupname == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new GroupRowBinding((LinearLayout) rootView, explistIndicator, groupname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
