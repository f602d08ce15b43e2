/*
 * Wraps the content_wish_product_list layout, exposing its RelativeLayout root twice (as getRoot
 * and as contentWishProductList) together with a TypefacedTextView, a CircularProgressView and a
 * RecyclerView. inflate creates the tree and hands it to bind. bind casts the root first, then
 * finds nothing_text, progress_view and wishlist_rv in that order, throwing NullPointerException
 * for the first one missing.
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
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentWishProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, not a child found by ID; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentWishProductList;

  @NonNull
  public final TypefacedTextView nothingText;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RecyclerView wishlistRv;

  private ContentWishProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentWishProductList, @NonNull TypefacedTextView nothingText,
      @NonNull CircularProgressView progressView, @NonNull RecyclerView wishlistRv) {
    this.rootView = rootView;
    this.contentWishProductList = contentWishProductList;
    this.nothingText = nothingText;
    this.progressView = progressView;
    this.wishlistRv = wishlistRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWishProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWishProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_wish_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout before any lookup, so a root of another type fails with
   * ClassCastException even when every child is present.
   */
  @NonNull
  public static ContentWishProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout contentWishProductList = (RelativeLayout) rootView;

    // id is set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.nothing_text;
      TypefacedTextView nothingText = ViewBindings.findChildViewById(rootView, id);
      if (nothingText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.wishlist_rv;
      RecyclerView wishlistRv = ViewBindings.findChildViewById(rootView, id);
      if (wishlistRv == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null.
      return new ContentWishProductListBinding((RelativeLayout) rootView, contentWishProductList,
          nothingText, progressView, wishlistRv);
    }
    // For example, a missing wishlist_rv leaves id at R.id.wishlist_rv, producing a name of the
    // form package:id/wishlist_rv in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
