/*
 * Holds typed references to six child views of the card-to-card payment layout plus its
 * ConstraintLayout root. The inflate overloads inflate the layout resource and pass the root to
 * bind. bind resolves each id in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names it. The private constructor runs only after all six lookups
 * succeed, so every public field is non-null and final once the binding exists.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ActivityCartToCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cartNumbers;

  @NonNull
  public final TypefacedTextView cartToCartMsg;

  @NonNull
  public final TypefacedTextView descriptionBanks;

  @NonNull
  public final TypefacedTextView orderAmount;

  @NonNull
  public final TypefacedTextView orderNumber;

  @NonNull
  public final TypefacedButton sendPaymentReceipt;

  /**
   * Private so that only bind, after finding every view, can create an instance.
   */
  private ActivityCartToCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cartNumbers, @NonNull TypefacedTextView cartToCartMsg,
      @NonNull TypefacedTextView descriptionBanks, @NonNull TypefacedTextView orderAmount,
      @NonNull TypefacedTextView orderNumber, @NonNull TypefacedButton sendPaymentReceipt) {
    this.rootView = rootView;
    this.cartNumbers = cartNumbers;
    this.cartToCartMsg = cartToCartMsg;
    this.descriptionBanks = descriptionBanks;
    this.orderAmount = orderAmount;
    this.orderNumber = orderNumber;
    this.sendPaymentReceipt = sendPaymentReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created without container layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the root is always false here; a parent only supplies layout params, and
    // addView below attaches the root before bind runs.
    View root = inflater.inflate(R.layout.activity_cart_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartToCartBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing id is reported: with
      // cart_to_cart_msg and order_number both absent, the message names cart_to_cart_msg.
      id = R.id.cart_numbers;
      LinearLayout cartNumbers = ViewBindings.findChildViewById(rootView, id);
      if (cartNumbers == null) {
        break missingId;
      }

      id = R.id.cart_to_cart_msg;
      TypefacedTextView cartToCartMsg = ViewBindings.findChildViewById(rootView, id);
      if (cartToCartMsg == null) {
        break missingId;
      }

      id = R.id.description_banks;
      TypefacedTextView descriptionBanks = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBanks == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TypefacedTextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_number;
      TypefacedTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.send_payment_receipt;
      TypefacedButton sendPaymentReceipt = ViewBindings.findChildViewById(rootView, id);
      if (sendPaymentReceipt == null) {
        break missingId;
      }

      // Reached only when all six views were found, matching the non-null constructor parameters.
      return new ActivityCartToCartBinding((ConstraintLayout) rootView, cartNumbers, cartToCartMsg,
          descriptionBanks, orderAmount, orderNumber, sendPaymentReceipt);
    }
    // id holds the id that failed, turned here into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
