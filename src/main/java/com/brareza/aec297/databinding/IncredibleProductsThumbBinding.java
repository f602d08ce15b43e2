/*
 * Binds the incredible_products_thumb layout: it inflates the layout or takes an existing root,
 * then looks up a header text view, a RecyclerView and a remaining-time text view into public
 * final fields. Both inflate overloads end in bind, the only caller of the private constructor, so
 * an instance exists only when all three children were found under a LinearLayout root.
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
import com.brareza.aec297.customviews.TypefacedTextView;

public final class IncredibleProductsThumbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView headerTxt;

  @NonNull
  public final RecyclerView infinityRv;

  @NonNull
  public final TypefacedTextView remainingTimeTxt;

  private IncredibleProductsThumbBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView headerTxt, @NonNull RecyclerView infinityRv,
      @NonNull TypefacedTextView remainingTimeTxt) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.infinityRv = infinityRv;
    this.remainingTimeTxt = remainingTimeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncredibleProductsThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it with no
   * check.
   */
  @NonNull
  public static IncredibleProductsThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here so that the inflated root, not the parent, is the view bind
    // searches.
    View root = inflater.inflate(R.layout.incredible_products_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncredibleProductsThumbBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order header_txt, infinity_rv, remaining_time_txt. If infinity_rv and
    // remaining_time_txt are both absent, the message names infinity_rv.
    missingId: {
      id = R.id.header_txt;
      TypefacedTextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.infinity_rv;
      RecyclerView infinityRv = ViewBindings.findChildViewById(rootView, id);
      if (infinityRv == null) {
        break missingId;
      }

      id = R.id.remaining_time_txt;
      TypefacedTextView remainingTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTxt == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new IncredibleProductsThumbBinding((LinearLayout) rootView, headerTxt, infinityRv,
          remainingTimeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
