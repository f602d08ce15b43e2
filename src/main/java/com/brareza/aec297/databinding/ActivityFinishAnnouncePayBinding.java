/*
 * Holds typed references to five child views of the finished-payment-announcement layout plus its
 * ConstraintLayout root. The inflate overloads inflate the layout resource and hand the root to
 * bind. bind resolves each id in a fixed order, and the first id that is not found ends the search
 * with a NullPointerException naming it. The private constructor runs only after all five lookups
 * return views, so no field of a binding is null.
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

public final class ActivityFinishAnnouncePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView announceMessage;

  @NonNull
  public final TypefacedButton backHomeBtn;

  @NonNull
  public final LinearLayout cartNumbers;

  @NonNull
  public final TypefacedTextView orderAmount;

  @NonNull
  public final TypefacedTextView orderNumber;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityFinishAnnouncePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView announceMessage, @NonNull TypefacedButton backHomeBtn,
      @NonNull LinearLayout cartNumbers, @NonNull TypefacedTextView orderAmount,
      @NonNull TypefacedTextView orderNumber) {
    this.rootView = rootView;
    this.announceMessage = announceMessage;
    this.backHomeBtn = backHomeBtn;
    this.cartNumbers = cartNumbers;
    this.orderAmount = orderAmount;
    this.orderNumber = orderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishAnnouncePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishAnnouncePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the root is always false here: a parent only provides layout params, and the
    // root is attached below before bind runs.
    View root = inflater.inflate(R.layout.activity_finish_announce_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishAnnouncePayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The lookup order decides which id the error names: if back_home_btn and order_number are
      // both missing, only back_home_btn is reported.
      id = R.id.announce_message;
      TypefacedTextView announceMessage = ViewBindings.findChildViewById(rootView, id);
      if (announceMessage == null) {
        break missingId;
      }

      id = R.id.back_home_btn;
      TypefacedButton backHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBtn == null) {
        break missingId;
      }

      id = R.id.cart_numbers;
      LinearLayout cartNumbers = ViewBindings.findChildViewById(rootView, id);
      if (cartNumbers == null) {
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

      return new ActivityFinishAnnouncePayBinding((ConstraintLayout) rootView, announceMessage,
          backHomeBtn, cartNumbers, orderAmount, orderNumber);
    }
    // Turns the failed id into a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
