/*
 * Holds direct references to the wallet screen's views, found once in one tree so callers skip
 * repeated lookups. Either inflate call builds the tree from the content_manage_wallet layout and
 * hands it to bind. bind looks up fourteen child views by id and passes them, with the root, to
 * the private constructor. Callers may also call bind on a tree they inflated themselves. A layout
 * missing any listed id makes bind throw rather than return a partly filled object, so every
 * public field is non-null once an instance exists.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedEditText;
import com.brareza.aec297.customviews.TypefacedTextView;

/**
 * Instances never change: every field is final and is set only by the private constructor, which
 * only bind calls.
 */
public final class ContentManageWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView amountProgress;

  @NonNull
  public final TypefacedTextView amountToPersian;

  @NonNull
  public final CardView cardGift;

  @NonNull
  public final CardView cardOnline;

  @NonNull
  public final TypefacedEditText chargeAmountTxt;

  @NonNull
  public final TypefacedButton giftCardBtn;

  @NonNull
  public final TypefacedEditText giftCodeEdt;

  @NonNull
  public final LinearLayout llPaymentPanel;

  @NonNull
  public final TypefacedButton onlinePaymentBtn;

  @NonNull
  public final CircularProgressView onlineProgress;

  @NonNull
  public final TypefacedButton transactionsListBtn;

  @NonNull
  public final TypefacedTextView walletBallance;

  @NonNull
  public final LinearLayout walletBallanceBox;

  @NonNull
  public final TypefacedTextView walletBallanceStatic;

  /**
   * Stores the views without checks, because bind has already proven each one non-null.
   */
  private ContentManageWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView amountProgress, @NonNull TypefacedTextView amountToPersian,
      @NonNull CardView cardGift, @NonNull CardView cardOnline,
      @NonNull TypefacedEditText chargeAmountTxt, @NonNull TypefacedButton giftCardBtn,
      @NonNull TypefacedEditText giftCodeEdt, @NonNull LinearLayout llPaymentPanel,
      @NonNull TypefacedButton onlinePaymentBtn, @NonNull CircularProgressView onlineProgress,
      @NonNull TypefacedButton transactionsListBtn, @NonNull TypefacedTextView walletBallance,
      @NonNull LinearLayout walletBallanceBox, @NonNull TypefacedTextView walletBallanceStatic) {
    this.rootView = rootView;
    this.amountProgress = amountProgress;
    this.amountToPersian = amountToPersian;
    this.cardGift = cardGift;
    this.cardOnline = cardOnline;
    this.chargeAmountTxt = chargeAmountTxt;
    this.giftCardBtn = giftCardBtn;
    this.giftCodeEdt = giftCodeEdt;
    this.llPaymentPanel = llPaymentPanel;
    this.onlinePaymentBtn = onlinePaymentBtn;
    this.onlineProgress = onlineProgress;
    this.transactionsListBtn = transactionsListBtn;
    this.walletBallance = walletBallance;
    this.walletBallanceBox = walletBallanceBox;
    this.walletBallanceStatic = walletBallanceStatic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentManageWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the layout params on its root element are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentManageWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches and returns the layout's own root rather
    // than the parent; a given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.content_manage_wallet, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentManageWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. If amount_progress and wallet_ballance_static were both absent, only amount_progress
    // would be reported, since it is checked first.
    missingId: {
      id = R.id.amount_progress;
      // findChildViewById searches below rootView and returns null when no view has the id; that
      // null is all these checks test.
      CircularProgressView amountProgress = ViewBindings.findChildViewById(rootView, id);
      if (amountProgress == null) {
        break missingId;
      }

      id = R.id.amount_to_persian;
      TypefacedTextView amountToPersian = ViewBindings.findChildViewById(rootView, id);
      if (amountToPersian == null) {
        break missingId;
      }

      id = R.id.card_gift;
      CardView cardGift = ViewBindings.findChildViewById(rootView, id);
      if (cardGift == null) {
        break missingId;
      }

      id = R.id.card_online;
      CardView cardOnline = ViewBindings.findChildViewById(rootView, id);
      if (cardOnline == null) {
        break missingId;
      }

      id = R.id.charge_amount_txt;
      TypefacedEditText chargeAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (chargeAmountTxt == null) {
        break missingId;
      }

      id = R.id.gift_card_btn;
      TypefacedButton giftCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftCardBtn == null) {
        break missingId;
      }

      id = R.id.gift_code_edt;
      TypefacedEditText giftCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (giftCodeEdt == null) {
        break missingId;
      }

      id = R.id.llPaymentPanel;
      LinearLayout llPaymentPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentPanel == null) {
        break missingId;
      }

      id = R.id.online_payment_btn;
      TypefacedButton onlinePaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentBtn == null) {
        break missingId;
      }

      id = R.id.online_progress;
      CircularProgressView onlineProgress = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgress == null) {
        break missingId;
      }

      id = R.id.transactions_list_btn;
      TypefacedButton transactionsListBtn = ViewBindings.findChildViewById(rootView, id);
      if (transactionsListBtn == null) {
        break missingId;
      }

      id = R.id.wallet_ballance;
      TypefacedTextView walletBallance = ViewBindings.findChildViewById(rootView, id);
      if (walletBallance == null) {
        break missingId;
      }

      id = R.id.wallet_ballance_box;
      LinearLayout walletBallanceBox = ViewBindings.findChildViewById(rootView, id);
      if (walletBallanceBox == null) {
        break missingId;
      }

      id = R.id.wallet_ballance_static;
      TypefacedTextView walletBallanceStatic = ViewBindings.findChildViewById(rootView, id);
      if (walletBallanceStatic == null) {
        break missingId;
      }

      // The ClassCastException for a root that is not a ConstraintLayout can only come after all
      // fourteen lookups succeed, so a missing view is reported first.
      return new ContentManageWalletBinding((ConstraintLayout) rootView, amountProgress,
          amountToPersian, cardGift, cardOnline, chargeAmountTxt, giftCardBtn, giftCodeEdt,
          llPaymentPanel, onlinePaymentBtn, onlineProgress, transactionsListBtn, walletBallance,
          walletBallanceBox, walletBallanceStatic);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
