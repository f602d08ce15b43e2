/*
 * Binds the products details layout, whose RelativeLayout root holds one required sticky-headers
 * list. inflate builds the tree and hands it to bind. bind looks the list up by id and throws a
 * NullPointerException naming the id if it is absent, so a returned instance always has both
 * fields set.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ContentProductsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StickyListHeadersListView detailsStickyList;

  private ContentProductsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull StickyListHeadersListView detailsStickyList) {
    this.rootView = rootView;
    this.detailsStickyList = detailsStickyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, not parent, so bind
    // receives the right view. Attachment follows by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_products_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductsDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.details_sticky_list;
      StickyListHeadersListView detailsStickyList = ViewBindings.findChildViewById(rootView, id);
      if (detailsStickyList == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws ClassCastException otherwise.
      return new ContentProductsDetailsBinding((RelativeLayout) rootView, detailsStickyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
