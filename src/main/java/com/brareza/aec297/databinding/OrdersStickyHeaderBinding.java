/*
 * Binds the orders_sticky_header layout, a LinearLayout root with a CardView and several
 * TypefacedTextView children, to typed final fields. Both inflate overloads inflate the layout and
 * forward its root to bind. bind resolves the children by id in a fixed order, reuses the root
 * itself as headerRow, and throws naming the first child it cannot find. A returned binding
 * therefore has every field non-null.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class OrdersStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TypefacedTextView date;

  @NonNull
  public final TypefacedTextView family;

  /**
   * Same instance as the root returned by getRoot; it is taken from the root cast in bind, not
   * found by id.
   */
  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TypefacedTextView orderCode;

  @NonNull
  public final TypefacedTextView orderCodeStatic;

  @NonNull
  public final TypefacedTextView receiverName;

  @NonNull
  public final TypefacedTextView status;

  @NonNull
  public final TypefacedTextView statusLabel;

  private OrdersStickyHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
      @NonNull TypefacedTextView date, @NonNull TypefacedTextView family,
      @NonNull LinearLayout headerRow, @NonNull TypefacedTextView orderCode,
      @NonNull TypefacedTextView orderCodeStatic, @NonNull TypefacedTextView receiverName,
      @NonNull TypefacedTextView status, @NonNull TypefacedTextView statusLabel) {
    this.rootView = rootView;
    this.cv = cv;
    this.date = date;
    this.family = family;
    this.headerRow = headerRow;
    this.orderCode = orderCode;
    this.orderCodeStatic = orderCodeStatic;
    this.receiverName = receiverName;
    this.status = status;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // is not attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the header's own LinearLayout as the returned view handed to bind,
    // while parent, when present, still shapes its layout params.
    View root = inflater.inflate(R.layout.orders_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersStickyHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cv;
      // The CardView is searched among the root's descendants like the text views, so it may be
      // nested at any depth. A null result breaks out with R.id.cv recorded.
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.date;
      TypefacedTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.family;
      TypefacedTextView family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      // This root cast sits between lookups, so a root of the wrong type is only detected after
      // cv, date and family were found. It raises ClassCastException rather than the missing-view
      // error.
      LinearLayout headerRow = (LinearLayout) rootView;

      id = R.id.order_code;
      TypefacedTextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      // order_code and order_code_static are separate required ids; a layout with only order_code
      // still fails here.
      id = R.id.order_code_static;
      TypefacedTextView orderCodeStatic = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeStatic == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      TypefacedTextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.status;
      TypefacedTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_label;
      TypefacedTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // rootView is passed both as the root and as headerRow once all eight id lookups succeeded.
      return new OrdersStickyHeaderBinding((LinearLayout) rootView, cv, date, family, headerRow,
          orderCode, orderCodeStatic, receiverName, status, statusLabel);
    }
    // id still holds the id of the failed lookup. For example, a missing status_label yields a
    // message ending in its package:id/status_label resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
