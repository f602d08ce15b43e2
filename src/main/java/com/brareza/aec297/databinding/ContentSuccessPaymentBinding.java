/*
 * Wraps the content_success_payment layout with a typed reference to its RelativeLayout root and
 * to four children found by ID: three TypefacedTextView fields and a LinearLayout. inflate builds
 * the tree and hands it to bind, and bind can also be called alone on a tree inflated elsewhere.
 * If any child is not found, bind throws NullPointerException naming the first missing ID in
 * lookup order.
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

public final class ContentSuccessPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView basketId;

  @NonNull
  public final TypefacedTextView dearClientTxt;

  /**
   * A LinearLayout, so callers can add child views to it at run time.
   */
  @NonNull
  public final LinearLayout dynamicLayout;

  /**
   * The root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TypefacedTextView priceOrder;

  private ContentSuccessPaymentBinding(@NonNull RelativeLayout rootView,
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
  public static ContentSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand, so the parent still supplies layout params
    // and bind still gets the layout root. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_success_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSuccessPaymentBinding bind(@NonNull View rootView) {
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

      // No lookup is done here because mainLayout is the root, so id keeps its previous value and
      // no null check is needed. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.price_order;
      TypefacedTextView priceOrder = ViewBindings.findChildViewById(rootView, id);
      if (priceOrder == null) {
        break missingId;
      }

      return new ContentSuccessPaymentBinding((RelativeLayout) rootView, basketId, dearClientTxt,
          dynamicLayout, mainLayout, priceOrder);
    }
    // For example, if dynamicLayout is absent, id still holds R.id.dynamicLayout, and the message
    // ends with a resource name of the form package:id/dynamicLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
