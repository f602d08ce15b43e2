/*
 * Binds the activity_sorting_popup layout: a RelativeLayout root, a RadioGroup with id orders and
 * four radio buttons. inflate creates the tree and delegates to bind, which resolves each child by
 * id in a fixed order and builds the binding only when all five are present. The first missing one
 * aborts with a NullPointerException carrying its resource name.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class ActivitySortingPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySortingPopup;

  @NonNull
  public final RadioButton ascPriceSort;

  @NonNull
  public final RadioButton descPriceSort;

  @NonNull
  public final RadioButton newProducts;

  /**
   * The group is bound separately from the buttons. bind does not check that the four buttons sit
   * inside it, only that each id exists somewhere under the root.
   */
  @NonNull
  public final RadioGroup orders;

  @NonNull
  public final RadioButton topProducts;

  private ActivitySortingPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySortingPopup, @NonNull RadioButton ascPriceSort,
      @NonNull RadioButton descPriceSort, @NonNull RadioButton newProducts,
      @NonNull RadioGroup orders, @NonNull RadioButton topProducts) {
    this.rootView = rootView;
    this.activitySortingPopup = activitySortingPopup;
    this.ascPriceSort = ascPriceSort;
    this.descPriceSort = descPriceSort;
    this.newProducts = newProducts;
    this.orders = orders;
    this.topProducts = topProducts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws. The inflate
    // overload without a parent always passes false.
    View root = inflater.inflate(R.layout.activity_sorting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortingPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as activitySortingPopup, so no lookup is needed. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout activitySortingPopup = (RelativeLayout) rootView;

      id = R.id.asc_price_sort;
      RadioButton ascPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (ascPriceSort == null) {
        break missingId;
      }

      id = R.id.desc_price_sort;
      RadioButton descPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (descPriceSort == null) {
        break missingId;
      }

      id = R.id.new_products;
      RadioButton newProducts = ViewBindings.findChildViewById(rootView, id);
      if (newProducts == null) {
        break missingId;
      }

      id = R.id.orders;
      RadioGroup orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.top_products;
      RadioButton topProducts = ViewBindings.findChildViewById(rootView, id);
      if (topProducts == null) {
        break missingId;
      }

      return new ActivitySortingPopupBinding((RelativeLayout) rootView, activitySortingPopup,
          ascPriceSort, descPriceSort, newProducts, orders, topProducts);
    }
    // Example: if asc_price_sort and desc_price_sort resolve but new_products does not, id is
    // R.id.new_products when the block is left, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
