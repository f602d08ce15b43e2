/*
 * Gives typed access to the five text views of the wallet_transaction_item layout, whose root is a
 * CardView. inflate builds the tree and bind resolves each text view by id in the order shown. The
 * first id not found stops the lookups with an exception naming it, so every field of a returned
 * binding is set.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class WalletTransactionItemBinding implements ViewBinding {
  /**
   * The layout's top element must be a CardView, because bind casts the root to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefacedTextView depositWithdraw;

  @NonNull
  public final TypefacedTextView transactionDate;

  @NonNull
  public final TypefacedTextView transactionDescription;

  @NonNull
  public final TypefacedTextView transactionTransact;

  @NonNull
  public final TypefacedTextView transactionType;

  private WalletTransactionItemBinding(@NonNull CardView rootView,
      @NonNull TypefacedTextView depositWithdraw, @NonNull TypefacedTextView transactionDate,
      @NonNull TypefacedTextView transactionDescription,
      @NonNull TypefacedTextView transactionTransact,
      @NonNull TypefacedTextView transactionType) {
    this.rootView = rootView;
    this.depositWithdraw = depositWithdraw;
    this.transactionDate = transactionDate;
    this.transactionDescription = transactionDescription;
    this.transactionTransact = transactionTransact;
    this.transactionType = transactionType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is a separate step and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried. For
    // example, if deposit_withdraw and transaction_date resolve but transaction_description does
    // not, the message names transaction_description and the later two ids are never checked.
    missingId: {
      id = R.id.deposit_withdraw;
      TypefacedTextView depositWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (depositWithdraw == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      TypefacedTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_description;
      TypefacedTextView transactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (transactionDescription == null) {
        break missingId;
      }

      id = R.id.transaction_transact;
      TypefacedTextView transactionTransact = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransact == null) {
        break missingId;
      }

      id = R.id.transaction_type;
      TypefacedTextView transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      // The CardView cast happens only after all five lookups succeed, so a wrong root type shows
      // up only when every child exists.
      return new WalletTransactionItemBinding((CardView) rootView, depositWithdraw, transactionDate,
          transactionDescription, transactionTransact, transactionType);
    }
    // getResourceName converts the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
