/*
 * Binds the cart_numbers_layout layout, a RelativeLayout root with a bank logo image and a
 * TypefacedTextView for the number, to typed fields. inflate builds the tree and passes it to
 * bind. bind finds bank_logo and then cart_number beneath the root, throwing NullPointerException
 * naming the first one absent.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class CartNumbersLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TypefacedTextView cartNumber;

  private CartNumbersLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bankLogo,
      @NonNull TypefacedTextView cartNumber) {
    this.rootView = rootView;
    this.bankLogo = bankLogo;
    this.cartNumber = cartNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartNumbersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartNumbersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the RelativeLayout root, not parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_numbers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartNumbersLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bank_logo is checked first, so with both views missing the message names bank_logo.
      id = R.id.bank_logo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.cart_number;
      TypefacedTextView cartNumber = ViewBindings.findChildViewById(rootView, id);
      if (cartNumber == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before
      // any ClassCastException.
      return new CartNumbersLayoutBinding((RelativeLayout) rootView, bankLogo, cartNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
