/*
 * Gives typed access to the twenty-two required views of the basket_dialog2 layout under a
 * RelativeLayout root. These include a RecyclerView, a Spinner, two ImageButtons and a
 * CircularProgressView from an external library. Control flows from inflate to bind to the private
 * constructor. bind checks each id in alphabetical order and stops at the first absent one with a
 * NullPointerException naming it. No field here aliases the root: every public field is a
 * descendant located by id.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class BasketDialog2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView count;

  @NonNull
  public final TypefacedTextView countLabel;

  @NonNull
  public final LinearLayout countPanel;

  @NonNull
  public final LinearLayout dialogAddToBasket;

  @NonNull
  public final LinearLayout getModelLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ScrollView infoScroll;

  @NonNull
  public final TypefacedTextView modelLabel;

  @NonNull
  public final RecyclerView modelRv;

  @NonNull
  public final ImageButton numericDownBtn;

  @NonNull
  public final ImageButton numericUpBtn;

  @NonNull
  public final LinearLayout partTop;

  @NonNull
  public final TypefacedTextView priceLabel;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productInfo;

  @NonNull
  public final TypefacedTextView productTitle;

  @NonNull
  public final TypefacedTextView productUnit;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final Spinner spinnerModel;

  @NonNull
  public final TypefacedTextView statusLabel;

  @NonNull
  public final TypefacedTextView txtPrice;

  @NonNull
  public final TypefacedTextView txtStatus;

  /**
   * Private, so instances exist only after bind has found all twenty-two views. Parameters follow
   * the same alphabetical order as the fields, and the arguments at the bind call must keep that
   * order. Because many parameters share a type, swapping two of them would still compile.
   */
  private BasketDialog2Binding(@NonNull RelativeLayout rootView, @NonNull TypefacedTextView count,
      @NonNull TypefacedTextView countLabel, @NonNull LinearLayout countPanel,
      @NonNull LinearLayout dialogAddToBasket, @NonNull LinearLayout getModelLayout,
      @NonNull LinearLayout infoLayout, @NonNull ScrollView infoScroll,
      @NonNull TypefacedTextView modelLabel, @NonNull RecyclerView modelRv,
      @NonNull ImageButton numericDownBtn, @NonNull ImageButton numericUpBtn,
      @NonNull LinearLayout partTop, @NonNull TypefacedTextView priceLabel,
      @NonNull ImageView productImage, @NonNull RelativeLayout productInfo,
      @NonNull TypefacedTextView productTitle, @NonNull TypefacedTextView productUnit,
      @NonNull CircularProgressView progressView, @NonNull Spinner spinnerModel,
      @NonNull TypefacedTextView statusLabel, @NonNull TypefacedTextView txtPrice,
      @NonNull TypefacedTextView txtStatus) {
    this.rootView = rootView;
    this.count = count;
    this.countLabel = countLabel;
    this.countPanel = countPanel;
    this.dialogAddToBasket = dialogAddToBasket;
    this.getModelLayout = getModelLayout;
    this.infoLayout = infoLayout;
    this.infoScroll = infoScroll;
    this.modelLabel = modelLabel;
    this.modelRv = modelRv;
    this.numericDownBtn = numericDownBtn;
    this.numericUpBtn = numericUpBtn;
    this.partTop = partTop;
    this.priceLabel = priceLabel;
    this.productImage = productImage;
    this.productInfo = productInfo;
    this.productTitle = productTitle;
    this.productUnit = productUnit;
    this.progressView = progressView;
    this.spinnerModel = spinnerModel;
    this.statusLabel = statusLabel;
    this.txtPrice = txtPrice;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false at this call so that root is the dialog's
    // RelativeLayout. When attaching is requested, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.basket_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketDialog2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, and a null result leaves the block with that id still set. For
    // example, if count is present but count_label is missing, the break happens at the second
    // step and the message names count_label, whatever else is also missing.
    missingId: {
      id = R.id.count;
      // findChildViewById is generic, so the assignment target fixes the expected type. A view
      // found under this id but of another class causes a ClassCastException here, not the
      // missing-view message.
      TypefacedTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_label;
      TypefacedTextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.count_panel;
      LinearLayout countPanel = ViewBindings.findChildViewById(rootView, id);
      if (countPanel == null) {
        break missingId;
      }

      id = R.id.dialog_add_to_basket;
      LinearLayout dialogAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddToBasket == null) {
        break missingId;
      }

      id = R.id.get_model_layout;
      LinearLayout getModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (getModelLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_scroll;
      ScrollView infoScroll = ViewBindings.findChildViewById(rootView, id);
      if (infoScroll == null) {
        break missingId;
      }

      id = R.id.model_label;
      TypefacedTextView modelLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelLabel == null) {
        break missingId;
      }

      id = R.id.model_rv;
      // The layout must declare a RecyclerView under model_rv. Any other class with that id fails
      // the implicit cast described above.
      RecyclerView modelRv = ViewBindings.findChildViewById(rootView, id);
      if (modelRv == null) {
        break missingId;
      }

      id = R.id.numeric_down_btn;
      ImageButton numericDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (numericDownBtn == null) {
        break missingId;
      }

      id = R.id.numeric_up_btn;
      ImageButton numericUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (numericUpBtn == null) {
        break missingId;
      }

      id = R.id.part_top;
      LinearLayout partTop = ViewBindings.findChildViewById(rootView, id);
      if (partTop == null) {
        break missingId;
      }

      id = R.id.price_label;
      TypefacedTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_info;
      RelativeLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.product_title;
      TypefacedTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_unit;
      TypefacedTextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The view under progress_view must be the library's CircularProgressView class for this
      // assignment to succeed.
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.spinner_model;
      Spinner spinnerModel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerModel == null) {
        break missingId;
      }

      id = R.id.status_label;
      TypefacedTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TypefacedTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_status;
      // The final check. Reaching the constructor below means all twenty-two lookups returned
      // non-null.
      TypefacedTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Casts the root only after every child is found. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new BasketDialog2Binding((RelativeLayout) rootView, count, countLabel, countPanel,
          dialogAddToBasket, getModelLayout, infoLayout, infoScroll, modelLabel, modelRv,
          numericDownBtn, numericUpBtn, partTop, priceLabel, productImage, productInfo, productTitle,
          productUnit, progressView, spinnerModel, statusLabel, txtPrice, txtStatus);
    }
    // Maps the failing id to its resource name so the message identifies which of the twenty-two
    // views the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
