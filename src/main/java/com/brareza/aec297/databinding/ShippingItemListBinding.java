/*
 * Holds the views of one shipping_item_list row: a price text, a radio button and the LinearLayout
 * root, which is also exposed as shippingItem. inflate builds the row from the layout, and bind
 * resolves the two children by id. If a child is missing, bind throws with the resource name of
 * the first one not found. All fields are final, so a binding always points at the tree it was
 * created from.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ShippingItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView priceTxt;

  @NonNull
  public final LinearLayout shippingItem;

  @NonNull
  public final RadioButton shippingTypeRdo;

  private ShippingItemListBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView priceTxt, @NonNull LinearLayout shippingItem,
      @NonNull RadioButton shippingTypeRdo) {
    this.rootView = rootView;
    this.priceTxt = priceTxt;
    this.shippingItem = shippingItem;
    this.shippingTypeRdo = shippingTypeRdo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is attached in the next step when
    // asked, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.shipping_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order price_txt, then shipping_type_rdo, and id is updated before each
      // one. The exception therefore names whichever of the two is found missing first.
      id = R.id.price_txt;
      TypefacedTextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      // shippingItem is the root itself rather than a child, so it needs no null check. The cast
      // fails with ClassCastException if the root is not a LinearLayout, and only after price_txt
      // was found.
      LinearLayout shippingItem = (LinearLayout) rootView;

      id = R.id.shipping_type_rdo;
      RadioButton shippingTypeRdo = ViewBindings.findChildViewById(rootView, id);
      if (shippingTypeRdo == null) {
        break missingId;
      }

      return new ShippingItemListBinding((LinearLayout) rootView, priceTxt, shippingItem,
          shippingTypeRdo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
