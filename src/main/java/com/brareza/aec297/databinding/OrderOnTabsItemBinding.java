/*
 * Binds the order_on_tabs_item layout to typed final fields. Its root is a CardView holding an
 * inner ConstraintLayout, four product ImageViews and five TypefacedTextView children. Either
 * inflate overload builds the view tree and hands it to bind, which resolves each child by id. It
 * constructs the binding only after all ten are found, so a returned instance never holds a null
 * field. Instances are immutable, and repeated bind calls on the same root produce separate
 * bindings pointing at the same views.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class OrderOnTabsItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete CardView type rather
   * than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefacedTextView dateTxt;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TypefacedTextView moreTxt;

  @NonNull
  public final TypefacedTextView orderCodeTxt;

  @NonNull
  public final ImageView prd1Img;

  @NonNull
  public final ImageView prd2Img;

  @NonNull
  public final ImageView prd3Img;

  @NonNull
  public final ImageView prd4Img;

  @NonNull
  public final TypefacedTextView priceTxt;

  @NonNull
  public final TypefacedTextView sessionTxt;

  private OrderOnTabsItemBinding(@NonNull CardView rootView, @NonNull TypefacedTextView dateTxt,
      @NonNull ConstraintLayout itemLayout, @NonNull TypefacedTextView moreTxt,
      @NonNull TypefacedTextView orderCodeTxt, @NonNull ImageView prd1Img,
      @NonNull ImageView prd2Img, @NonNull ImageView prd3Img, @NonNull ImageView prd4Img,
      @NonNull TypefacedTextView priceTxt, @NonNull TypefacedTextView sessionTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.itemLayout = itemLayout;
    this.moreTxt = moreTxt;
    this.orderCodeTxt = orderCodeTxt;
    this.prd1Img = prd1Img;
    this.prd2Img = prd2Img;
    this.prd3Img = prd3Img;
    this.prd4Img = prd4Img;
    this.priceTxt = priceTxt;
    this.sessionTxt = sessionTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderOnTabsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created without parent-based layout params and is left
    // unattached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderOnTabsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated CardView itself and not
    // parent. Attaching is done by addView below, which keeps the value handed to bind the
    // layout's root.
    View root = inflater.inflate(R.layout.order_on_tabs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderOnTabsItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.date_txt;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches. A match of another class fails the implicit cast on assignment with
      // ClassCastException, not the missing-view error.
      TypefacedTextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.more_txt;
      TypefacedTextView moreTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreTxt == null) {
        break missingId;
      }

      id = R.id.order_code_txt;
      TypefacedTextView orderCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeTxt == null) {
        break missingId;
      }

      // All four product images are separate required ids. A layout declaring only prd1_img to
      // prd3_img would pass the first three checks and then break out here naming prd4_img.
      id = R.id.prd1_img;
      ImageView prd1Img = ViewBindings.findChildViewById(rootView, id);
      if (prd1Img == null) {
        break missingId;
      }

      id = R.id.prd2_img;
      ImageView prd2Img = ViewBindings.findChildViewById(rootView, id);
      if (prd2Img == null) {
        break missingId;
      }

      id = R.id.prd3_img;
      ImageView prd3Img = ViewBindings.findChildViewById(rootView, id);
      if (prd3Img == null) {
        break missingId;
      }

      id = R.id.prd4_img;
      ImageView prd4Img = ViewBindings.findChildViewById(rootView, id);
      if (prd4Img == null) {
        break missingId;
      }

      id = R.id.price_txt;
      TypefacedTextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.session_txt;
      TypefacedTextView sessionTxt = ViewBindings.findChildViewById(rootView, id);
      if (sessionTxt == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child lookup succeeded, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new OrderOnTabsItemBinding((CardView) rootView, dateTxt, itemLayout, moreTxt,
          orderCodeTxt, prd1Img, prd2Img, prd3Img, prd4Img, priceTxt, sessionTxt);
    }
    // Reached only through a break, so id still holds the last value assigned, which is the id
    // whose lookup returned null. getResourceName turns that int into a package:id/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
