/*
 * Gives typed, direct access to the widgets of the content_payment layout, so screen code never
 * looks views up by ID itself. inflate builds the view tree from the layout resource, optionally
 * attaches it to a parent, and hands the resulting root to bind. bind looks up each required child
 * by ID, one at a time, and calls the private constructor only when every lookup has found a view.
 * The first absent child ends the search and raises a NullPointerException naming that ID. The
 * fields are final and set once in the constructor, so a binding keeps pointing at the tree it was
 * built from, and getRoot returns that tree's RelativeLayout root.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

/**
 * Holds one final reference for each required view that bind finds, plus the root. Instances come
 * only from bind, either directly or through inflate.
 */
public final class ContentPaymentBinding implements ViewBinding {
  /**
   * Kept private because callers reach it through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once construction succeeds, because bind never reaches
   * the constructor while any lookup has returned null.
   */
  @NonNull
  public final LinearLayout clientInfo;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TypefacedTextView itemPayment;

  @NonNull
  public final LinearLayout itemPaymentLayout;

  @NonNull
  public final TypefacedTextView itemPaymentTitle;

  @NonNull
  public final LinearLayout llDestinationPanel;

  @NonNull
  public final LinearLayout llPaymentPanel;

  /**
   * This view and paymentProgressView share the CircularProgressView type but come from separate
   * IDs, so they are distinct widgets.
   */
  @NonNull
  public final CircularProgressView offlineProgressView;

  @NonNull
  public final LinearLayout paymentButton;

  @NonNull
  public final TypefacedTextView paymentButtonText;

  @NonNull
  public final CardView paymentErrorCv;

  @NonNull
  public final LinearLayout paymentErrorLayout;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final CircularProgressView paymentProgressView;

  @NonNull
  public final TypefacedTextView paymentStatusError;

  @NonNull
  public final LinearLayout postDiscountLayout;

  @NonNull
  public final TypefacedTextView postDiscountPrice;

  @NonNull
  public final TypefacedTextView postDiscountTitle;

  @NonNull
  public final TypefacedTextView postPayment;

  @NonNull
  public final LinearLayout postPaymentLayout;

  @NonNull
  public final TypefacedTextView postPaymentTitle;

  @NonNull
  public final ScrollView scrollPayment;

  @NonNull
  public final TypefacedTextView servicePayment;

  @NonNull
  public final LinearLayout servicePaymentLayout;

  @NonNull
  public final TypefacedTextView servicePaymentTitle;

  @NonNull
  public final TypefacedTextView sumPayment;

  @NonNull
  public final TypefacedTextView sumPaymentTitle;

  @NonNull
  public final TypefacedTextView taxPayment;

  @NonNull
  public final LinearLayout taxPaymentLayout;

  @NonNull
  public final TypefacedTextView taxPaymentTitle;

  @NonNull
  public final TypefacedTextView txtAddress;

  @NonNull
  public final TypefacedTextView txtReceiver;

  /**
   * Only bind calls this, after all lookups have passed. Arguments are matched by position, and
   * many share a type, such as LinearLayout or TypefacedTextView. Swapping two of them in the call
   * would still compile, but the fields would then point at the wrong views.
   */
  private ContentPaymentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clientInfo,
      @NonNull LinearLayout dynamicLayout, @NonNull LinearLayout failLayout,
      @NonNull LinearLayout infoLayout, @NonNull TypefacedTextView itemPayment,
      @NonNull LinearLayout itemPaymentLayout, @NonNull TypefacedTextView itemPaymentTitle,
      @NonNull LinearLayout llDestinationPanel, @NonNull LinearLayout llPaymentPanel,
      @NonNull CircularProgressView offlineProgressView, @NonNull LinearLayout paymentButton,
      @NonNull TypefacedTextView paymentButtonText, @NonNull CardView paymentErrorCv,
      @NonNull LinearLayout paymentErrorLayout, @NonNull LinearLayout paymentLayout,
      @NonNull CircularProgressView paymentProgressView,
      @NonNull TypefacedTextView paymentStatusError, @NonNull LinearLayout postDiscountLayout,
      @NonNull TypefacedTextView postDiscountPrice, @NonNull TypefacedTextView postDiscountTitle,
      @NonNull TypefacedTextView postPayment, @NonNull LinearLayout postPaymentLayout,
      @NonNull TypefacedTextView postPaymentTitle, @NonNull ScrollView scrollPayment,
      @NonNull TypefacedTextView servicePayment, @NonNull LinearLayout servicePaymentLayout,
      @NonNull TypefacedTextView servicePaymentTitle, @NonNull TypefacedTextView sumPayment,
      @NonNull TypefacedTextView sumPaymentTitle, @NonNull TypefacedTextView taxPayment,
      @NonNull LinearLayout taxPaymentLayout, @NonNull TypefacedTextView taxPaymentTitle,
      @NonNull TypefacedTextView txtAddress, @NonNull TypefacedTextView txtReceiver) {
    this.rootView = rootView;
    this.clientInfo = clientInfo;
    this.dynamicLayout = dynamicLayout;
    this.failLayout = failLayout;
    this.infoLayout = infoLayout;
    this.itemPayment = itemPayment;
    this.itemPaymentLayout = itemPaymentLayout;
    this.itemPaymentTitle = itemPaymentTitle;
    this.llDestinationPanel = llDestinationPanel;
    this.llPaymentPanel = llPaymentPanel;
    this.offlineProgressView = offlineProgressView;
    this.paymentButton = paymentButton;
    this.paymentButtonText = paymentButtonText;
    this.paymentErrorCv = paymentErrorCv;
    this.paymentErrorLayout = paymentErrorLayout;
    this.paymentLayout = paymentLayout;
    this.paymentProgressView = paymentProgressView;
    this.paymentStatusError = paymentStatusError;
    this.postDiscountLayout = postDiscountLayout;
    this.postDiscountPrice = postDiscountPrice;
    this.postDiscountTitle = postDiscountTitle;
    this.postPayment = postPayment;
    this.postPaymentLayout = postPaymentLayout;
    this.postPaymentTitle = postPaymentTitle;
    this.scrollPayment = scrollPayment;
    this.servicePayment = servicePayment;
    this.servicePaymentLayout = servicePaymentLayout;
    this.servicePaymentTitle = servicePaymentTitle;
    this.sumPayment = sumPayment;
    this.sumPaymentTitle = sumPaymentTitle;
    this.taxPayment = taxPayment;
    this.taxPaymentLayout = taxPaymentLayout;
    this.taxPaymentTitle = taxPaymentTitle;
    this.txtAddress = txtAddress;
    this.txtReceiver = txtReceiver;
  }

  /**
   * Returns the same view that was passed to bind, already cast to RelativeLayout there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root stays detached. The caller must add it to
   * a container itself.
   */
  @NonNull
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the inflater can use it to build the root's layout params from the XML,
   * even when the root is not attached here.
   */
  @NonNull
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because the inflater would otherwise return the
    // parent instead of the layout's root, and bind needs the root. Attaching is done separately
    // on the next lines.
    View root = inflater.inflate(R.layout.content_payment, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the IDs below, not only a freshly inflated one. The
   * root must be a RelativeLayout, or the cast at the end throws ClassCastException. Because every
   * lookup runs before that cast, a missing child is reported ahead of a wrong root type.
   */
  @NonNull
  public static ContentPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path after the block can still read the
    // ID of the lookup that failed.
    int id;
    // The only way out of this block without returning is a break. Reaching the code after the
    // block therefore always means a lookup returned null, and id holds that lookup's ID.
    missingId: {
      // Each lookup searches below rootView for a view with the ID and yields null when there is
      // none. Worked case: if client_info is found but dynamicLayout is absent, id is set to
      // R.id.dynamicLayout, that lookup returns null, and the break sends control to the error
      // message built from that ID.
      id = R.id.client_info;
      LinearLayout clientInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientInfo == null) {
        break missingId;
      }

      // Each step updates id before its lookup, so id always names the check that is running.
      id = R.id.dynamicLayout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.fail_layout;
      LinearLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.item_payment;
      TypefacedTextView itemPayment = ViewBindings.findChildViewById(rootView, id);
      if (itemPayment == null) {
        break missingId;
      }

      id = R.id.item_payment_layout;
      LinearLayout itemPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentLayout == null) {
        break missingId;
      }

      id = R.id.item_payment_title;
      TypefacedTextView itemPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentTitle == null) {
        break missingId;
      }

      id = R.id.llDestinationPanel;
      LinearLayout llDestinationPanel = ViewBindings.findChildViewById(rootView, id);
      if (llDestinationPanel == null) {
        break missingId;
      }

      id = R.id.llPaymentPanel;
      LinearLayout llPaymentPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentPanel == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters. Only the first missing ID
      // is reported, so a layout that lacks several of these views will surface them one per run.
      id = R.id.offline_progress_view;
      CircularProgressView offlineProgressView = ViewBindings.findChildViewById(rootView, id);
      if (offlineProgressView == null) {
        break missingId;
      }

      id = R.id.payment_button;
      LinearLayout paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.payment_button_text;
      TypefacedTextView paymentButtonText = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonText == null) {
        break missingId;
      }

      id = R.id.payment_error_cv;
      CardView paymentErrorCv = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorCv == null) {
        break missingId;
      }

      id = R.id.payment_error_layout;
      LinearLayout paymentErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorLayout == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_progress_view;
      CircularProgressView paymentProgressView = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressView == null) {
        break missingId;
      }

      id = R.id.payment_status_error;
      TypefacedTextView paymentStatusError = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusError == null) {
        break missingId;
      }

      id = R.id.post_discount_layout;
      LinearLayout postDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (postDiscountLayout == null) {
        break missingId;
      }

      id = R.id.post_discount_price;
      TypefacedTextView postDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (postDiscountPrice == null) {
        break missingId;
      }

      id = R.id.post_discount_title;
      TypefacedTextView postDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (postDiscountTitle == null) {
        break missingId;
      }

      id = R.id.post_payment;
      TypefacedTextView postPayment = ViewBindings.findChildViewById(rootView, id);
      if (postPayment == null) {
        break missingId;
      }

      id = R.id.post_payment_layout;
      LinearLayout postPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (postPaymentLayout == null) {
        break missingId;
      }

      id = R.id.post_payment_title;
      TypefacedTextView postPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (postPaymentTitle == null) {
        break missingId;
      }

      // The lookup result is typed by the assignment, so the view found under this ID is treated
      // as a ScrollView.
      id = R.id.scroll_payment;
      ScrollView scrollPayment = ViewBindings.findChildViewById(rootView, id);
      if (scrollPayment == null) {
        break missingId;
      }

      id = R.id.service_payment;
      TypefacedTextView servicePayment = ViewBindings.findChildViewById(rootView, id);
      if (servicePayment == null) {
        break missingId;
      }

      id = R.id.service_payment_layout;
      LinearLayout servicePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicePaymentLayout == null) {
        break missingId;
      }

      id = R.id.service_payment_title;
      TypefacedTextView servicePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicePaymentTitle == null) {
        break missingId;
      }

      id = R.id.sum_payment;
      TypefacedTextView sumPayment = ViewBindings.findChildViewById(rootView, id);
      if (sumPayment == null) {
        break missingId;
      }

      id = R.id.sum_payment_title;
      TypefacedTextView sumPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tax_payment;
      TypefacedTextView taxPayment = ViewBindings.findChildViewById(rootView, id);
      if (taxPayment == null) {
        break missingId;
      }

      id = R.id.tax_payment_layout;
      LinearLayout taxPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentLayout == null) {
        break missingId;
      }

      id = R.id.tax_payment_title;
      TypefacedTextView taxPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentTitle == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TypefacedTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // This is the last check. Passing it means all the views exist, and control moves on to
      // build the binding.
      id = R.id.txt_receiver;
      TypefacedTextView txtReceiver = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiver == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only type check on the root. The argument order must
      // stay aligned with the constructor's parameter list.
      return new ContentPaymentBinding((RelativeLayout) rootView, clientInfo, dynamicLayout,
          failLayout, infoLayout, itemPayment, itemPaymentLayout, itemPaymentTitle,
          llDestinationPanel, llPaymentPanel, offlineProgressView, paymentButton,
          paymentButtonText, paymentErrorCv, paymentErrorLayout, paymentLayout, paymentProgressView,
          paymentStatusError, postDiscountLayout, postDiscountPrice, postDiscountTitle, postPayment,
          postPaymentLayout, postPaymentTitle, scrollPayment, servicePayment, servicePaymentLayout,
          servicePaymentTitle, sumPayment, sumPaymentTitle, taxPayment, taxPaymentLayout,
          taxPaymentTitle, txtAddress, txtReceiver);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string. For a missing
    // txt_receiver, for example, the message ends in id/txt_receiver.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding. Any code that calls bind
    // or inflate on a layout lacking one of these IDs fails at this point, not later on a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
