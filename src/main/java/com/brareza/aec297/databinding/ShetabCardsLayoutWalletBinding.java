/*
 * Binds the shetab_cards_layout_wallet layout, a LinearLayout root containing one RecyclerView
 * looked up under the same banks_rv id as the other card layout. inflate creates the tree from
 * this layout and calls bind, which resolves the list or throws a NullPointerException naming the
 * id. The resulting holder keeps final references, so it stays tied to the one tree it was built
 * from.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class ShetabCardsLayoutWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView banksRv;

  private ShetabCardsLayoutWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView banksRv) {
    this.rootView = rootView;
    this.banksRv = banksRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShetabCardsLayoutWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShetabCardsLayoutWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params. Attaching is
    // done below only when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.shetab_cards_layout_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShetabCardsLayoutWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banks_rv;
      // findChildViewById returns null when no view under the root has this id, which leads to the
      // break and the error below.
      RecyclerView banksRv = ViewBindings.findChildViewById(rootView, id);
      if (banksRv == null) {
        break missingId;
      }

      // This cast runs after the RecyclerView lookup has passed and throws ClassCastException if
      // bind was handed a view that is not a LinearLayout.
      return new ShetabCardsLayoutWalletBinding((LinearLayout) rootView, banksRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
