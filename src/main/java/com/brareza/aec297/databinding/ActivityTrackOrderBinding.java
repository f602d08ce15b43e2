/*
 * Binds the activity_track_order layout: a ConstraintLayout root with two buttons, an editable
 * text field and a circular progress view. inflate creates the tree and calls bind, which finds
 * the four children by id in the order announce_payment, payment_code, progress_view, track_order.
 * It stops at the first one missing with a NullPointerException naming it. The root has no field
 * of its own and is reached only through getRoot.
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

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedEditText;

public final class ActivityTrackOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedButton announcePayment;

  @NonNull
  public final TypefacedEditText paymentCode;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TypefacedButton trackOrder;

  private ActivityTrackOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedButton announcePayment, @NonNull TypefacedEditText paymentCode,
      @NonNull CircularProgressView progressView, @NonNull TypefacedButton trackOrder) {
    this.rootView = rootView;
    this.announcePayment = announcePayment;
    this.paymentCode = paymentCode;
    this.progressView = progressView;
    this.trackOrder = trackOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_track_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.announce_payment;
      TypefacedButton announcePayment = ViewBindings.findChildViewById(rootView, id);
      if (announcePayment == null) {
        break missingId;
      }

      id = R.id.payment_code;
      TypefacedEditText paymentCode = ViewBindings.findChildViewById(rootView, id);
      if (paymentCode == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.track_order;
      TypefacedButton trackOrder = ViewBindings.findChildViewById(rootView, id);
      if (trackOrder == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all four lookups, so a root of
      // another type is detected last.
      return new ActivityTrackOrderBinding((ConstraintLayout) rootView, announcePayment,
          paymentCode, progressView, trackOrder);
    }
    // Example: announce_payment and payment_code are found but progress_view is absent. Then id is
    // R.id.progress_view at the break, the message ends with its full resource name, and
    // track_order is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
