/*
 * Binds the bank_name_layout layout: a LinearLayout root holding a logo ImageView and a name
 * TypefacedTextView. bind looks up the two children by id, then casts the root, which also fills
 * bankNameLayout. The inflate overloads reach bind only after building the tree. A missing child
 * produces a NullPointerException naming its id.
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

public final class BankNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TypefacedTextView bankName;

  /**
   * The same LinearLayout as the root, not a nested layout; bind assigns it from rootView.
   */
  @NonNull
  public final LinearLayout bankNameLayout;

  private BankNameLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bankLogo,
      @NonNull TypefacedTextView bankName, @NonNull LinearLayout bankNameLayout) {
    this.rootView = rootView;
    this.bankLogo = bankLogo;
    this.bankName = bankName;
    this.bankNameLayout = bankNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. attachToParent true with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.bank_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankNameLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bank_logo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TypefacedTextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // This cast comes after both lookups. A missing bank_logo or bank_name is therefore reported
      // before a wrong root type could raise ClassCastException.
      LinearLayout bankNameLayout = (LinearLayout) rootView;

      return new BankNameLayoutBinding((LinearLayout) rootView, bankLogo, bankName,
          bankNameLayout);
    }
    // id is set only by the two lookups, so the message can name only bank_logo or bank_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
