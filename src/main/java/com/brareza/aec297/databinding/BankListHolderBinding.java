/*
 * Binds the bank_list_holder layout: a LinearLayout root with a logo ImageView and two
 * TypefacedTextViews. bind resolves the three children in order and breaks out on the first null,
 * reporting that id by its resource name. Otherwise bind returns a binding in which bankLayout and
 * rootView refer to the same LinearLayout.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class BankListHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind stores the root view here.
   */
  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final ImageView bankLogoImg;

  @NonNull
  public final TypefacedTextView bankNameDescription;

  @NonNull
  public final TypefacedTextView bankNameText;

  private BankListHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bankLayout,
      @NonNull ImageView bankLogoImg, @NonNull TypefacedTextView bankNameDescription,
      @NonNull TypefacedTextView bankNameText) {
    this.rootView = rootView;
    this.bankLayout = bankLayout;
    this.bankLogoImg = bankLogoImg;
    this.bankNameDescription = bankNameDescription;
    this.bankNameText = bankNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added by hand when requested. Because of this, the
    // returned binding's root is always the new LinearLayout, never the parent.
    View root = inflater.inflate(R.layout.bank_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets every failed lookup jump to the shared throw below with id already set. A
    // complete pass returns from inside the block and never reaches the throw.
    missingId: {
      LinearLayout bankLayout = (LinearLayout) rootView;

      id = R.id.bank_logo_img;
      ImageView bankLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (bankLogoImg == null) {
        break missingId;
      }

      id = R.id.bank_name_description;
      TypefacedTextView bankNameDescription = ViewBindings.findChildViewById(rootView, id);
      if (bankNameDescription == null) {
        break missingId;
      }

      id = R.id.bank_name_text;
      TypefacedTextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      // The same cast root fills both rootView and bankLayout. If the root is not a LinearLayout,
      // the earlier cast for bankLayout has already thrown.
      return new BankListHolderBinding((LinearLayout) rootView, bankLayout, bankLogoImg,
          bankNameDescription, bankNameText);
    }
    // Builds the message from the failing id's resource name, so the exception identifies which of
    // the three children is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
