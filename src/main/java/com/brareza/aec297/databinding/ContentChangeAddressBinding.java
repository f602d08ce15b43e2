/*
 * Inflates or wraps the content_change_address layout and holds typed references to its address
 * RecyclerView and its CircularProgressView. Both inflate overloads end in bind. bind looks up
 * each required child, stops with the resource name of the first one absent, and otherwise builds
 * the holder around a RelativeLayout root.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;

public final class ContentChangeAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final CircularProgressView progressView;

  private ContentChangeAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressRecycler, @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.addressRecycler = addressRecycler;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added below only on request. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.content_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChangeAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the view that was not found.
    // Lookups run in this order, so only the first absent view is reported.
    missingId: {
      id = R.id.address_recycler;
      RecyclerView addressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addressRecycler == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ContentChangeAddressBinding((RelativeLayout) rootView, addressRecycler,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
