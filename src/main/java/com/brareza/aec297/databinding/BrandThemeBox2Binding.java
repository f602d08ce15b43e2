/*
 * Binds the brand_theme_box2 layout, a LinearLayout root holding a RecyclerView, to typed fields.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind
 * requires infinity_rv beneath the root and exposes the root itself as widgetBox.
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

public final class BrandThemeBox2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView infinityRv;

  /**
   * Assigned from the root by bind, so this is the same LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout widgetBox;

  private BrandThemeBox2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView infinityRv,
      @NonNull LinearLayout widgetBox) {
    this.rootView = rootView;
    this.infinityRv = infinityRv;
    this.widgetBox = widgetBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandThemeBox2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandThemeBox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.brand_theme_box2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandThemeBox2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only id looked up, so any missing-view message names infinity_rv.
      id = R.id.infinity_rv;
      RecyclerView infinityRv = ViewBindings.findChildViewById(rootView, id);
      if (infinityRv == null) {
        break missingId;
      }

      // The cast follows the lookup, so a wrong root type throws ClassCastException only once
      // infinity_rv has been found.
      LinearLayout widgetBox = (LinearLayout) rootView;

      return new BrandThemeBox2Binding((LinearLayout) rootView, infinityRv, widgetBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
