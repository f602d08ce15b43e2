/*
 * Wraps the shetab_cards_layout view tree, whose LinearLayout root holds a single required
 * RecyclerView, banksRv. The inflate overloads build the tree and hand it to bind, which finds the
 * RecyclerView by id and fails at once if it is absent. getRoot returns the root that bind
 * received.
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

public final class ShetabCardsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView banksRv;

  private ShetabCardsLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ShetabCardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShetabCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done by hand below,
    // and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.shetab_cards_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShetabCardsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup happens here, so a break from this block always reports banks_rv as the
      // missing id.
      id = R.id.banks_rv;
      RecyclerView banksRv = ViewBindings.findChildViewById(rootView, id);
      if (banksRv == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A root of the wrong type therefore shows
      // up as ClassCastException, not as the missing-view error.
      return new ShetabCardsLayoutBinding((LinearLayout) rootView, banksRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
