/*
 * Gives typed, final access to the views of the infinity_template8 layout, so callers never look
 * them up by hand. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each required child by id in a fixed order and builds the object only when all of them exist;
 * otherwise it throws, naming the first id it could not find. The root must be a LinearLayout, and
 * widgetBox is that root itself.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class InfinityTemplate8Binding implements ViewBinding {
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
   * Refers to the same object as rootView, because bind assigns the root here instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout widgetBox;

  @NonNull
  public final ConstraintLayout widgetHeader;

  private InfinityTemplate8Binding(@NonNull LinearLayout rootView, @NonNull TypefacedButton fullList,
      @NonNull TypefacedTextView headerText, @NonNull RecyclerView infinityRv,
      @NonNull LinearLayout noRv, @NonNull LinearLayout widgetBox,
      @NonNull ConstraintLayout widgetHeader) {
    this.rootView = rootView;
    this.fullList = fullList;
    this.headerText = headerText;
    this.infinityRv = infinityRv;
    this.noRv = noRv;
    this.widgetBox = widgetBox;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfinityTemplate8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityTemplate8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is left
    // to addView below; a true attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.infinity_template8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityTemplate8Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view's id, so only the first missing view
    // in this order is reported: full_list, header_text, infinity_rv, no_rv, widget_header.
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

      // Involves no lookup and does not update id; a root of another type fails with
      // ClassCastException, not the missing-view error.
      LinearLayout widgetBox = (LinearLayout) rootView;

      id = R.id.widget_header;
      ConstraintLayout widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new InfinityTemplate8Binding((LinearLayout) rootView, fullList, headerText,
          infinityRv, noRv, widgetBox, widgetHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
