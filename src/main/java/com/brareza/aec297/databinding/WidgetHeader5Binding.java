/*
 * Binds the widget_header5 layout, a LinearLayout root holding three required children. Inflate
 * produces the detached root, adds it to the parent only on request, and hands it to bind. Bind
 * resolves full_list, header_text and infinity_rv in that order. It throws naming the first ID
 * that is absent, so a returned holder has every field set.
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

public final class WidgetHeader5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedButton fullList;

  @NonNull
  public final TypefacedTextView headerText;

  @NonNull
  public final RecyclerView infinityRv;

  /**
   * This is the root itself after a cast, so it always matches getRoot() and never takes part in
   * the missing-ID check.
   */
  @NonNull
  public final LinearLayout widgetBox;

  private WidgetHeader5Binding(@NonNull LinearLayout rootView, @NonNull TypefacedButton fullList,
      @NonNull TypefacedTextView headerText, @NonNull RecyclerView infinityRv,
      @NonNull LinearLayout widgetBox) {
    this.rootView = rootView;
    this.fullList = fullList;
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
  public static WidgetHeader5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller owns attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHeader5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not the parent, comes back for bind, while the parent still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.widget_header5, parent, false);
    // A null parent with a true flag would throw here, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeader5Binding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the missing ID. For example, if infinity_rv
    // alone is absent, the message names infinity_rv.
    int id;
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

      // No lookup is needed; the cast throws ClassCastException if the root is some other view
      // type.
      LinearLayout widgetBox = (LinearLayout) rootView;

      return new WidgetHeader5Binding((LinearLayout) rootView, fullList, headerText, infinityRv,
          widgetBox);
    }
    // Gives the package-qualified name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
