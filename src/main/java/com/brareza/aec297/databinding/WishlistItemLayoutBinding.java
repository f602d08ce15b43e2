/*
 * Maps the wishlist_item_layout views to typed fields, with a CardView as the root. Inflate builds
 * the tree detached, attaches it only when asked, and passes the root to bind. Bind resolves seven
 * children in order: old_price, place_holder, price, product_thumb, remove, thumb_image and title.
 * It takes thumbBox from the root itself. The first missing child aborts the binding with a
 * NullPointerException that names it, so callers get either a complete holder or an exception.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class WishlistItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefacedTextView oldPrice;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final TypefacedTextView price;

  @NonNull
  public final LinearLayout productThumb;

  @NonNull
  public final TypefacedTextView remove;

  /**
   * This is the same CardView as the root, obtained by casting rather than by a child lookup.
   */
  @NonNull
  public final CardView thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private WishlistItemLayoutBinding(@NonNull CardView rootView, @NonNull TypefacedTextView oldPrice,
      @NonNull ImageView placeHolder, @NonNull TypefacedTextView price,
      @NonNull LinearLayout productThumb, @NonNull TypefacedTextView remove,
      @NonNull CardView thumbBox, @NonNull ImageView thumbImage, @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.oldPrice = oldPrice;
    this.placeHolder = placeHolder;
    this.price = price;
    this.productThumb = productThumb;
    this.remove = remove;
    this.thumbBox = thumbBox;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the returned card into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the card proper layout parameters and
    // still returns the card itself, which bind needs.
    View root = inflater.inflate(R.layout.wishlist_item_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Because lookups run in a fixed order, the first absent one is
    // reported. For example, if price and title are both missing, the message names price and
    // title is never checked.
    int id;
    missingId: {
      id = R.id.old_price;
      TypefacedTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.place_holder;
      ImageView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.price;
      TypefacedTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_thumb;
      LinearLayout productThumb = ViewBindings.findChildViewById(rootView, id);
      if (productThumb == null) {
        break missingId;
      }

      id = R.id.remove;
      TypefacedTextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Placed between lookups, this cast cannot break out. If the root is not a CardView it
      // throws ClassCastException, and the later thumb_image and title lookups never run.
      CardView thumbBox = (CardView) rootView;

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WishlistItemLayoutBinding((CardView) rootView, oldPrice, placeHolder, price,
          productThumb, remove, thumbBox, thumbImage, title);
    }
    // Only reached by a break, with id naming the missing child; its full resource name forms the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
