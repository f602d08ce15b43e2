/*
 * Wraps the radiobutton_wallet_layout tree: a LinearLayout root with a RadioButton, a label text
 * view, an amount text view and a TypefacedButton. Inflating goes through the inflate overloads
 * into bind, which also accepts an already inflated tree. bind resolves the four children by id in
 * order and builds the binding only when all exist; otherwise it throws with the resource name of
 * the first missing id.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class RadiobuttonWalletLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns the cast rootView here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout radioBox;

  @NonNull
  public final RadioButton radioCircle;

  @NonNull
  public final TypefacedTextView radiobuttonText;

  @NonNull
  public final TypefacedTextView wallentAmount;

  @NonNull
  public final TypefacedButton walletChargeBtn;

  private RadiobuttonWalletLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout radioBox, @NonNull RadioButton radioCircle,
      @NonNull TypefacedTextView radiobuttonText, @NonNull TypefacedTextView wallentAmount,
      @NonNull TypefacedButton walletChargeBtn) {
    this.rootView = rootView;
    this.radioBox = radioBox;
    this.radioCircle = radioCircle;
    this.radiobuttonText = radiobuttonText;
    this.wallentAmount = wallentAmount;
    this.walletChargeBtn = walletChargeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiobuttonWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiobuttonWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; a true attachToParent is handled by addView below and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.radiobutton_wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiobuttonWalletLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is radio_circle, radiobutton_text, wallent_amount, wallet_charge_btn. If all
      // but wallet_charge_btn are found, id holds R.id.wallet_charge_btn at the break and the
      // exception names it.
      LinearLayout radioBox = (LinearLayout) rootView;

      id = R.id.radio_circle;
      RadioButton radioCircle = ViewBindings.findChildViewById(rootView, id);
      if (radioCircle == null) {
        break missingId;
      }

      id = R.id.radiobutton_text;
      TypefacedTextView radiobuttonText = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonText == null) {
        break missingId;
      }

      id = R.id.wallent_amount;
      TypefacedTextView wallentAmount = ViewBindings.findChildViewById(rootView, id);
      if (wallentAmount == null) {
        break missingId;
      }

      id = R.id.wallet_charge_btn;
      // The found view is cast to the type of the assignment target. A view with this id that is
      // not a TypefacedButton therefore fails here with ClassCastException, not with the
      // missing-view exception.
      TypefacedButton walletChargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletChargeBtn == null) {
        break missingId;
      }

      return new RadiobuttonWalletLayoutBinding((LinearLayout) rootView, radioBox, radioCircle,
          radiobuttonText, wallentAmount, walletChargeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
