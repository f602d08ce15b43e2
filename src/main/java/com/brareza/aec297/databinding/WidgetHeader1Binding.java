/*
 * Gives typed access to the header and list views of the widget_header1 layout. Either inflate
 * overload builds the tree and passes it to bind. bind resolves full_list, header_layout,
 * header_text and infinity_rv by id and then uses the root itself as widgetBox. The first id not
 * found stops binding with an exception naming it, so a returned binding has all fields set.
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

public final class WidgetHeader1Binding implements ViewBinding {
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
   * The same object as rootView, since bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout widgetBox;

  private WidgetHeader1Binding(@NonNull LinearLayout rootView, @NonNull TypefacedButton fullList,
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
  public static WidgetHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching follows inflation and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeader1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out while id still holds the id just tried. For example, if the first
    // three lookups succeed but infinity_rv is missing, the message names infinity_rv.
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

      // This comes after every lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only once all four children exist.
      LinearLayout widgetBox = (LinearLayout) rootView;

      return new WidgetHeader1Binding((LinearLayout) rootView, fullList, headerLayout, headerText,
          infinityRv, widgetBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
