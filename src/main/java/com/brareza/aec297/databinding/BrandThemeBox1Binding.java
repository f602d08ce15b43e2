/*
 * Binds the brand_theme_box1 layout, a LinearLayout root containing a CardView and a RecyclerView,
 * to typed fields. Either inflate overload builds the tree and passes its root to bind. bind
 * searches beneath the root for card and then infinity_rv, and throws NullPointerException with
 * the resource name of the first one missing. It exposes the root a second time as widgetBox.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class BrandThemeBox1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView infinityRv;

  /**
   * Not looked up by id: bind assigns the root view itself, so widgetBox and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout widgetBox;

  private BrandThemeBox1Binding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull RecyclerView infinityRv, @NonNull LinearLayout widgetBox) {
    this.rootView = rootView;
    this.card = card;
    this.infinityRv = infinityRv;
    this.widgetBox = widgetBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandThemeBox1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandThemeBox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root, not parent, reaches bind; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.brand_theme_box1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandThemeBox1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order decides the error: with neither view present, the message names card.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.infinity_rv;
      RecyclerView infinityRv = ViewBindings.findChildViewById(rootView, id);
      if (infinityRv == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a wrong root type combined with a missing
      // child reports the missing id instead of ClassCastException.
      LinearLayout widgetBox = (LinearLayout) rootView;

      return new BrandThemeBox1Binding((LinearLayout) rootView, card, infinityRv, widgetBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
