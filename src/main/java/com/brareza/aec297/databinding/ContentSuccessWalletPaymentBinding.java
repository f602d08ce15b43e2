/*
 * Wraps the content_success_wallet_payment layout, giving typed access to its RelativeLayout root
 * and to four children: basket_id, dear_client_txt, dynamicLayout and price_order. These are the
 * same IDs and field types as in ContentSuccessPaymentBinding, but a different layout is inflated.
 * bind checks each child in order and throws NullPointerException for the first one it cannot
 * find, so a returned binding has every field set.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentSuccessWalletPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView basketId;

  @NonNull
  public final TypefacedTextView dearClientTxt;

  /**
   * A LinearLayout, so callers can put views into it at run time.
   */
  @NonNull
  public final LinearLayout dynamicLayout;

  /**
   * Holds the root itself, identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TypefacedTextView priceOrder;

  private ContentSuccessWalletPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView basketId, @NonNull TypefacedTextView dearClientTxt,
      @NonNull LinearLayout dynamicLayout, @NonNull RelativeLayout mainLayout,
      @NonNull TypefacedTextView priceOrder) {
    this.rootView = rootView;
    this.basketId = basketId;
    this.dearClientTxt = dearClientTxt;
    this.dynamicLayout = dynamicLayout;
    this.mainLayout = mainLayout;
    this.priceOrder = priceOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSuccessWalletPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSuccessWalletPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is attached afterwards,
    // and only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_success_wallet_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSuccessWalletPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.basket_id;
      TypefacedTextView basketId = ViewBindings.findChildViewById(rootView, id);
      if (basketId == null) {
        break missingId;
      }

      id = R.id.dear_client_txt;
      TypefacedTextView dearClientTxt = ViewBindings.findChildViewById(rootView, id);
      if (dearClientTxt == null) {
        break missingId;
      }

      id = R.id.dynamicLayout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step cannot break out of the block. The
      // cast fails with ClassCastException on a root of another type.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.price_order;
      TypefacedTextView priceOrder = ViewBindings.findChildViewById(rootView, id);
      if (priceOrder == null) {
        break missingId;
      }

      return new ContentSuccessWalletPaymentBinding((RelativeLayout) rootView, basketId,
          dearClientTxt, dynamicLayout, mainLayout, priceOrder);
    }
    // id still holds the last ID tried. For instance, a missing price_order yields a resource name
    // of the form package:id/price_order, which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
