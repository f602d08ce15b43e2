/*
 * Wraps the view tree of the content_show_order layout in one object that holds a typed reference
 * to each of its eighteen required child views, with the NestedScrollView as root. Callers get an
 * instance either from inflate, which builds the layout and hands it to bind, or from bind alone
 * on a tree inflated elsewhere. bind looks up every child by ID in a fixed order and stops at the
 * first one that is absent, so an instance never exists with a missing view. From then on the
 * public fields give direct access to each view without further lookups.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentShowOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as NestedScrollView rather than
   * View so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TypefacedTextView callNumberTxt;

  @NonNull
  public final TypefacedTextView callNumberValueTxt;

  @NonNull
  public final TypefacedTextView deliveryNameTxt;

  @NonNull
  public final TypefacedTextView deliveryNameValueTxt;

  /**
   * hr and hr2 are declared as plain View, so only View methods are available on them; bind does
   * not require any narrower type for these IDs.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final View hr2;

  @NonNull
  public final CardView orderProductsCard;

  /**
   * A LinearLayout, so callers can add or remove child views in it at run time.
   */
  @NonNull
  public final LinearLayout orderProductsLl;

  @NonNull
  public final TypefacedTextView paymentCodeTxt;

  @NonNull
  public final TypefacedTextView paymentCodeValueTxt;

  @NonNull
  public final TypefacedTextView paymentDateTxt;

  @NonNull
  public final TypefacedTextView paymentDateValueTxt;

  @NonNull
  public final TypefacedTextView paymentTypeTxt;

  @NonNull
  public final TypefacedTextView paymentTypeValueTxt;

  @NonNull
  public final TypefacedTextView sendToTxt;

  /**
   * Named sendToValueTxx to match the layout ID send_to_value_txx that bind looks up.
   */
  @NonNull
  public final TypefacedTextView sendToValueTxx;

  @NonNull
  public final TypefacedTextView sumPriceTxt;

  @NonNull
  public final TypefacedTextView sumPriceValueTxt;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * every parameter.
   */
  private ContentShowOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefacedTextView callNumberTxt, @NonNull TypefacedTextView callNumberValueTxt,
      @NonNull TypefacedTextView deliveryNameTxt, @NonNull TypefacedTextView deliveryNameValueTxt,
      @NonNull View hr, @NonNull View hr2, @NonNull CardView orderProductsCard,
      @NonNull LinearLayout orderProductsLl, @NonNull TypefacedTextView paymentCodeTxt,
      @NonNull TypefacedTextView paymentCodeValueTxt, @NonNull TypefacedTextView paymentDateTxt,
      @NonNull TypefacedTextView paymentDateValueTxt, @NonNull TypefacedTextView paymentTypeTxt,
      @NonNull TypefacedTextView paymentTypeValueTxt, @NonNull TypefacedTextView sendToTxt,
      @NonNull TypefacedTextView sendToValueTxx, @NonNull TypefacedTextView sumPriceTxt,
      @NonNull TypefacedTextView sumPriceValueTxt) {
    this.rootView = rootView;
    this.callNumberTxt = callNumberTxt;
    this.callNumberValueTxt = callNumberValueTxt;
    this.deliveryNameTxt = deliveryNameTxt;
    this.deliveryNameValueTxt = deliveryNameValueTxt;
    this.hr = hr;
    this.hr2 = hr2;
    this.orderProductsCard = orderProductsCard;
    this.orderProductsLl = orderProductsLl;
    this.paymentCodeTxt = paymentCodeTxt;
    this.paymentCodeValueTxt = paymentCodeValueTxt;
    this.paymentDateTxt = paymentDateTxt;
    this.paymentDateValueTxt = paymentDateValueTxt;
    this.paymentTypeTxt = paymentTypeTxt;
    this.paymentTypeValueTxt = paymentTypeValueTxt;
    this.sendToTxt = sendToTxt;
    this.sendToValueTxx = sendToValueTxx;
    this.sumPriceTxt = sumPriceTxt;
    this.sumPriceValueTxt = sumPriceValueTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ContentShowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and added by hand afterwards, so the
   * parent can still supply layout params during inflation while bind receives the layout's own
   * root rather than the parent. When attachToParent is true, parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static ContentShowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_show_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a NestedScrollView; otherwise the cast in the final constructor
   * call throws ClassCastException, and that happens only after all the lookups have succeeded.
   */
  @NonNull
  public static ContentShowOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with a single
    // break. Because id is assigned before each lookup, it still holds the ID that was not found
    // when the break happens.
    missingId: {
      id = R.id.call_number_txt;
      // findChildViewById searches the views below rootView, so an ID carried by the root itself
      // does not count as a match.
      TypefacedTextView callNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (callNumberTxt == null) {
        break missingId;
      }

      id = R.id.call_number_value_txt;
      TypefacedTextView callNumberValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (callNumberValueTxt == null) {
        break missingId;
      }

      id = R.id.delivery_name_txt;
      TypefacedTextView deliveryNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNameTxt == null) {
        break missingId;
      }

      id = R.id.delivery_name_value_txt;
      TypefacedTextView deliveryNameValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNameValueTxt == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.hr2;
      View hr2 = ViewBindings.findChildViewById(rootView, id);
      if (hr2 == null) {
        break missingId;
      }

      id = R.id.order_products_card;
      CardView orderProductsCard = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsCard == null) {
        break missingId;
      }

      id = R.id.order_products_ll;
      LinearLayout orderProductsLl = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsLl == null) {
        break missingId;
      }

      id = R.id.payment_code_txt;
      TypefacedTextView paymentCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentCodeTxt == null) {
        break missingId;
      }

      id = R.id.payment_code_value_txt;
      TypefacedTextView paymentCodeValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentCodeValueTxt == null) {
        break missingId;
      }

      id = R.id.payment_date_txt;
      TypefacedTextView paymentDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateTxt == null) {
        break missingId;
      }

      id = R.id.payment_date_value_txt;
      TypefacedTextView paymentDateValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateValueTxt == null) {
        break missingId;
      }

      id = R.id.payment_type_txt;
      TypefacedTextView paymentTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTxt == null) {
        break missingId;
      }

      id = R.id.payment_type_value_txt;
      TypefacedTextView paymentTypeValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeValueTxt == null) {
        break missingId;
      }

      id = R.id.send_to_txt;
      TypefacedTextView sendToTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendToTxt == null) {
        break missingId;
      }

      id = R.id.send_to_value_txx;
      TypefacedTextView sendToValueTxx = ViewBindings.findChildViewById(rootView, id);
      if (sendToValueTxx == null) {
        break missingId;
      }

      id = R.id.sum_price_txt;
      TypefacedTextView sumPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (sumPriceTxt == null) {
        break missingId;
      }

      id = R.id.sum_price_value_txt;
      TypefacedTextView sumPriceValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (sumPriceValueTxt == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which is what makes the @NonNull
      // fields hold for every instance.
      return new ContentShowOrderBinding((NestedScrollView) rootView, callNumberTxt,
          callNumberValueTxt, deliveryNameTxt, deliveryNameValueTxt, hr, hr2, orderProductsCard,
          orderProductsLl, paymentCodeTxt, paymentCodeValueTxt, paymentDateTxt, paymentDateValueTxt,
          paymentTypeTxt, paymentTypeValueTxt, sendToTxt, sendToValueTxx, sumPriceTxt,
          sumPriceValueTxt);
    }
    // Turns the numeric ID into its full resource name. For example, if call_number_txt is found
    // but call_number_value_txt is not, id still holds R.id.call_number_value_txt and the name has
    // the form package:id/call_number_value_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message is the fixed
    // prefix followed by that resource name. Only the first missing view in lookup order is named,
    // even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
