/*
 * Binds the infinity_template9 layout to typed, final view fields. Inflating by either overload
 * leads to bind, which checks four required children in turn and throws on the first one absent.
 * The root must be a LinearLayout; it is stored both as rootView and as widgetBox. The class has
 * the same members as the template 8 binding except widgetHeader.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class InfinityTemplate9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedButton fullList;

  @NonNull
  public final TypefacedTextView headerText;

  @NonNull
  public final RecyclerView infinityRv;

  @NonNull
  public final LinearLayout noRv;

  /**
   * Refers to the root view itself, so it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout widgetBox;

  private InfinityTemplate9Binding(@NonNull LinearLayout rootView, @NonNull TypefacedButton fullList,
      @NonNull TypefacedTextView headerText, @NonNull RecyclerView infinityRv,
      @NonNull LinearLayout noRv, @NonNull LinearLayout widgetBox) {
    this.rootView = rootView;
    this.fullList = fullList;
    this.headerText = headerText;
    this.infinityRv = infinityRv;
    this.noRv = noRv;
    this.widgetBox = widgetBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfinityTemplate9Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into parameters
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityTemplate9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; when the caller asks for
    // attaching, addView does it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.infinity_template9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityTemplate9Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Checks run in this order: full_list, header_text, infinity_rv, no_rv. If both header_text
    // and no_rv are missing, the message names header_text.
    missingId: {
      id = R.id.full_list;
      TypefacedButton fullList = ViewBindings.findChildViewById(rootView, id);
      if (fullList == null) {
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

      id = R.id.no_rv;
      LinearLayout noRv = ViewBindings.findChildViewById(rootView, id);
      if (noRv == null) {
        break missingId;
      }

      // Needs no null check, since rootView is non-null; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout widgetBox = (LinearLayout) rootView;

      return new InfinityTemplate9Binding((LinearLayout) rootView, fullList, headerText, infinityRv,
          noRv, widgetBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
