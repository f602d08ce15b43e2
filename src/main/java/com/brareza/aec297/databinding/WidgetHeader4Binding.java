/*
 * Gives typed access to the widget_header4 layout's views, with a LinearLayout as the root. Both
 * inflate overloads end in bind. Bind searches under the root for full_list, header_layout,
 * header_text and infinity_rv, in that order. The first ID that resolves to null aborts the search
 * and becomes a NullPointerException message naming it, so the fields are all set or no instance
 * exists.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class WidgetHeader4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedButton fullList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TypefacedTextView headerText;

  @NonNull
  public final RecyclerView infinityRv;

  /**
   * The root cast to LinearLayout, not a separate child, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout widgetBox;

  private WidgetHeader4Binding(@NonNull LinearLayout rootView, @NonNull TypefacedButton fullList,
      @NonNull RelativeLayout headerLayout, @NonNull TypefacedTextView headerText,
      @NonNull RecyclerView infinityRv, @NonNull LinearLayout widgetBox) {
    this.rootView = rootView;
    this.fullList = fullList;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.infinityRv = infinityRv;
    this.widgetBox = widgetBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHeader4Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which leaves the new root detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHeader4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root matching layout parameters and
    // still returns the root itself, which bind requires.
    View root = inflater.inflate(R.layout.widget_header4, parent, false);
    // When true, parent must not be null, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeader4Binding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the exception below names the first child in order that is
    // absent.
    int id;
    missingId: {
      id = R.id.full_list;
      TypefacedButton fullList = ViewBindings.findChildViewById(rootView, id);
      if (fullList == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TypefacedTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.infinity_rv;
      RecyclerView infinityRv = ViewBindings.findChildViewById(rootView, id);
      if (infinityRv == null) {
        break missingId;
      }

      // This step cannot break out of the block. A wrong root type instead throws
      // ClassCastException from the cast.
      LinearLayout widgetBox = (LinearLayout) rootView;

      return new WidgetHeader4Binding((LinearLayout) rootView, fullList, headerLayout, headerText,
          infinityRv, widgetBox);
    }
    // Resolves the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
