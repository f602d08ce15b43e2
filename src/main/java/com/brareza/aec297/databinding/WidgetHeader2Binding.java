/*
 * Holds typed references to the views of the widget_header2 layout, whose root is a LinearLayout.
 * The inflate methods build the view tree and pass its root to bind. Bind looks up five children
 * by ID in a fixed order: full_list, header_layout, header_text, hr, then infinity_rv. It creates
 * the holder only when every lookup succeeds. If one lookup returns null, bind stops at that ID
 * and throws with the ID's resource name, so no holder is ever made with a null field.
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

public final class WidgetHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedButton fullList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TypefacedTextView headerText;

  @NonNull
  public final View hr;

  @NonNull
  public final RecyclerView infinityRv;

  /**
   * This is the same object as the root. Bind takes it from the cast root, not from a child
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout widgetBox;

  private WidgetHeader2Binding(@NonNull LinearLayout rootView, @NonNull TypefacedButton fullList,
      @NonNull RelativeLayout headerLayout, @NonNull TypefacedTextView headerText, @NonNull View hr,
      @NonNull RecyclerView infinityRv, @NonNull LinearLayout widgetBox) {
    this.rootView = rootView;
    this.fullList = fullList;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.hr = hr;
    this.infinityRv = infinityRv;
    this.widgetBox = widgetBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. The
    // parent is still passed so layout parameters are made for the root, and attaching happens
    // just below.
    View root = inflater.inflate(R.layout.widget_header2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeader2Binding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names the first child that was
    // not found.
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

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.infinity_rv;
      RecyclerView infinityRv = ViewBindings.findChildViewById(rootView, id);
      if (infinityRv == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      LinearLayout widgetBox = (LinearLayout) rootView;

      return new WidgetHeader2Binding((LinearLayout) rootView, fullList, headerLayout, headerText,
          hr, infinityRv, widgetBox);
    }
    // Turns the numeric ID into its package-qualified resource name, so the message points at the
    // exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
