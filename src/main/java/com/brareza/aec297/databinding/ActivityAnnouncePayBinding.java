/*
 * Holds typed references to six child views of the announce-payment layout plus its
 * ConstraintLayout root. Both inflate overloads build the view tree from the layout resource and
 * hand it to bind. bind looks up each view by id in a fixed order, and the first id not found ends
 * the search with a NullPointerException naming it. All fields are final and set once by the
 * private constructor, which is reached only after every lookup succeeded, so a binding never
 * holds a null view.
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

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedEditText;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ActivityAnnouncePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cartNumbers;

  @NonNull
  public final TypefacedEditText depositDescription;

  @NonNull
  public final TypefacedEditText followingCode;

  @NonNull
  public final TypefacedTextView orderAmount;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TypefacedButton sendPaymentReceipt;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityAnnouncePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cartNumbers, @NonNull TypefacedEditText depositDescription,
      @NonNull TypefacedEditText followingCode, @NonNull TypefacedTextView orderAmount,
      @NonNull CircularProgressView progressView, @NonNull TypefacedButton sendPaymentReceipt) {
    this.rootView = rootView;
    this.cartNumbers = cartNumbers;
    this.depositDescription = depositDescription;
    this.followingCode = followingCode;
    this.orderAmount = orderAmount;
    this.progressView = progressView;
    this.sendPaymentReceipt = sendPaymentReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the root is always false here: a non-null parent only provides layout params,
    // and attaching happens below before bind runs.
    View root = inflater.inflate(R.layout.activity_announce_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncePayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Order matters for the error: if both deposit_description and order_amount are missing,
      // only deposit_description is reported, because the block is left at the first null.
      id = R.id.cart_numbers;
      LinearLayout cartNumbers = ViewBindings.findChildViewById(rootView, id);
      if (cartNumbers == null) {
        break missingId;
      }

      id = R.id.deposit_description;
      TypefacedEditText depositDescription = ViewBindings.findChildViewById(rootView, id);
      if (depositDescription == null) {
        break missingId;
      }

      id = R.id.following_code;
      TypefacedEditText followingCode = ViewBindings.findChildViewById(rootView, id);
      if (followingCode == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TypefacedTextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.send_payment_receipt;
      TypefacedButton sendPaymentReceipt = ViewBindings.findChildViewById(rootView, id);
      if (sendPaymentReceipt == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, which matches the constructor's
      // non-null parameters.
      return new ActivityAnnouncePayBinding((ConstraintLayout) rootView, cartNumbers,
          depositDescription, followingCode, orderAmount, progressView, sendPaymentReceipt);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
