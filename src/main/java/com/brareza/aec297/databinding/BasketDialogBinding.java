/*
 * Holds typed references to the views of the basket_dialog layout, so callers can reach each view
 * without looking it up again. Instances come only from bind, either directly on an existing view
 * tree or through inflate, which first inflates the layout and may attach it to a parent. bind
 * looks up seventeen required child ids in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so a built binding never holds a null view. The root must be a
 * RelativeLayout, because bind casts it when building the result.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

/**
 * Every field is final and assigned once in the constructor, and callers read the public view
 * fields directly instead of going through getters.
 */
public final class BasketDialogBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot with the narrower
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedButton addToBasket;

  @NonNull
  public final TypefacedTextView count;

  @NonNull
  public final TypefacedTextView countLabel;

  @NonNull
  public final LinearLayout countPanel;

  @NonNull
  public final TypefacedTextView modelLabel;

  @NonNull
  public final ImageView numericDown;

  @NonNull
  public final ImageView numericUp;

  @NonNull
  public final RelativeLayout partTop;

  @NonNull
  public final TypefacedTextView priceLabel;

  @NonNull
  public final ImageView productImage;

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
   * Private so that bind is the only way to build an instance, which guarantees that each argument
   * here was found and is non-null.
   */
  private BasketDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedButton addToBasket, @NonNull TypefacedTextView count,
      @NonNull TypefacedTextView countLabel, @NonNull LinearLayout countPanel,
      @NonNull TypefacedTextView modelLabel, @NonNull ImageView numericDown,
      @NonNull ImageView numericUp, @NonNull RelativeLayout partTop,
      @NonNull TypefacedTextView priceLabel, @NonNull ImageView productImage,
      @NonNull TypefacedTextView productTitle, @NonNull TypefacedTextView productUnit,
      @NonNull CircularProgressView progressView, @NonNull Spinner spinnerModel,
      @NonNull TypefacedTextView statusLabel, @NonNull TypefacedTextView txtPrice,
      @NonNull TypefacedTextView txtStatus) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.count = count;
    this.countLabel = countLabel;
    this.countPanel = countPanel;
    this.modelLabel = modelLabel;
    this.numericDown = numericDown;
    this.numericUp = numericUp;
    this.partTop = partTop;
    this.priceLabel = priceLabel;
    this.productImage = productImage;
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

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static BasketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it.
    // Attachment is always false here and is done below, so bind receives this layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.basket_dialog, parent, false);
    // When attachToParent is true and parent is null, addView is called on null, so callers must
    // supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided it contains every required id and its root
   * is a RelativeLayout.
   */
  @NonNull
  public static BasketDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it identifies the view that was missing.
    missingId: {
      // Lookups stop at the first miss, so the order decides what is reported. If both count and
      // txt_status are absent, the exception names count only.
      id = R.id.add_to_basket;
      TypefacedButton addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.count;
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

      id = R.id.model_label;
      TypefacedTextView modelLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelLabel == null) {
        break missingId;
      }

      id = R.id.numeric_down;
      ImageView numericDown = ViewBindings.findChildViewById(rootView, id);
      if (numericDown == null) {
        break missingId;
      }

      id = R.id.numeric_up;
      ImageView numericUp = ViewBindings.findChildViewById(rootView, id);
      if (numericUp == null) {
        break missingId;
      }

      id = R.id.part_top;
      RelativeLayout partTop = ViewBindings.findChildViewById(rootView, id);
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
      TypefacedTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. A root of any other type fails this
      // cast with a ClassCastException instead of the missing-id message.
      return new BasketDialogBinding((RelativeLayout) rootView, addToBasket, count, countLabel,
          countPanel, modelLabel, numericDown, numericUp, partTop, priceLabel, productImage,
          productTitle, productUnit, progressView, spinnerModel, statusLabel, txtPrice, txtStatus);
    }
    // Converts the numeric id into its resource name so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
