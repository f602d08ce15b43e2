/*
 * Holds typed references to ten child views of the finished order-tracking layout plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout resource and pass the root to
 * bind. bind looks up the ten ids one after another and, at the first one not found, stops and
 * throws a NullPointerException naming that id. Only when all ten are present does it call the
 * private constructor, so every public field of a binding is set and non-null.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ActivityFinishTrackOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView address;

  @NonNull
  public final TypefacedTextView addressText;

  @NonNull
  public final TypefacedButton backHomeBtn;

  @NonNull
  public final TypefacedTextView basketStatus;

  @NonNull
  public final TypefacedTextView mobileNumber;

  @NonNull
  public final TypefacedTextView nameFamily;

  @NonNull
  public final TypefacedTextView orderAmount;

  @NonNull
  public final TypefacedTextView paymentCode;

  @NonNull
  public final TypefacedTextView paymentMethod;

  @NonNull
  public final TypefacedTextView postMethod;

  /**
   * Private so that bind, which has already confirmed all ten views exist, is the only way to
   * create an instance.
   */
  private ActivityFinishTrackOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView address, @NonNull TypefacedTextView addressText,
      @NonNull TypefacedButton backHomeBtn, @NonNull TypefacedTextView basketStatus,
      @NonNull TypefacedTextView mobileNumber, @NonNull TypefacedTextView nameFamily,
      @NonNull TypefacedTextView orderAmount, @NonNull TypefacedTextView paymentCode,
      @NonNull TypefacedTextView paymentMethod, @NonNull TypefacedTextView postMethod) {
    this.rootView = rootView;
    this.address = address;
    this.addressText = addressText;
    this.backHomeBtn = backHomeBtn;
    this.basketStatus = basketStatus;
    this.mobileNumber = mobileNumber;
    this.nameFamily = nameFamily;
    this.orderAmount = orderAmount;
    this.paymentCode = paymentCode;
    this.paymentMethod = paymentMethod;
    this.postMethod = postMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the root is always false here; a non-null parent only shapes layout params, and
    // addView below attaches the root before bind searches it.
    View root = inflater.inflate(R.layout.activity_finish_track_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishTrackOrderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The ten ids are checked in this order and the block is left at the first null, so a layout
      // lacking only post_method passes nine lookups and then reports post_method, while one
      // lacking both address_text and payment_code reports only address_text.
      id = R.id.address;
      TypefacedTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_text;
      TypefacedTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.back_home_btn;
      TypefacedButton backHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBtn == null) {
        break missingId;
      }

      id = R.id.basket_status;
      TypefacedTextView basketStatus = ViewBindings.findChildViewById(rootView, id);
      if (basketStatus == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TypefacedTextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name_family;
      TypefacedTextView nameFamily = ViewBindings.findChildViewById(rootView, id);
      if (nameFamily == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TypefacedTextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.payment_code;
      TypefacedTextView paymentCode = ViewBindings.findChildViewById(rootView, id);
      if (paymentCode == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TypefacedTextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.post_method;
      TypefacedTextView postMethod = ViewBindings.findChildViewById(rootView, id);
      if (postMethod == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views, matching the constructor's non-null
      // parameters in the same order.
      return new ActivityFinishTrackOrderBinding((ConstraintLayout) rootView, address, addressText,
          backHomeBtn, basketStatus, mobileNumber, nameFamily, orderAmount, paymentCode,
          paymentMethod, postMethod);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into a name of the form
    // package:id/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
