/*
 * Binds the widget_header3 layout, whose root is a LinearLayout, to typed view references. Inflate
 * creates the tree without attaching it, optionally adds it to the parent, and then calls bind.
 * Bind checks four children in order: full_list, header_layout, header_text and infinity_rv. A
 * missing child makes bind throw with that child's resource name rather than return a partly
 * filled holder.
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

public final class WidgetHeader3Binding implements ViewBinding {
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
   * Refers to the root itself, so rootView and widgetBox always hold the same LinearLayout.
   */
  @NonNull
  public final LinearLayout widgetBox;

  private WidgetHeader3Binding(@NonNull LinearLayout rootView, @NonNull TypefacedButton fullList,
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
  public static WidgetHeader3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHeader3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.widget_header3, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeader3Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the first ID found missing. For example,
    // if header_text and infinity_rv are both absent, only header_text is named.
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

      // The root needs no lookup; the cast fails with ClassCastException if the inflated root is
      // not a LinearLayout.
      LinearLayout widgetBox = (LinearLayout) rootView;

      return new WidgetHeader3Binding((LinearLayout) rootView, fullList, headerLayout, headerText,
          infinityRv, widgetBox);
    }
    // Reached only through a break, when id holds the ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
