/*
 * Binds the order_product_view layout to typed final fields. Its root is a LinearLayout with a top
 * panel, a nested count row, a thumbnail and several TypefacedTextView children. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves each child by id and
 * throws naming the first one absent. The root itself also fills basketItemContent, so that field
 * and getRoot() return the same object.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class OrderProductViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so this field is the same instance
   * getRoot returns. Changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout basketItemContent;

  @NonNull
  public final RelativeLayout basketTopPanel;

  @NonNull
  public final TypefacedTextView commentBtn;

  @NonNull
  public final TypefacedTextView count;

  @NonNull
  public final LinearLayout countParent;

  @NonNull
  public final TypefacedTextView countTitle;

  @NonNull
  public final TypefacedTextView productPrice;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  @NonNull
  public final TypefacedTextView variantTitle;

  @NonNull
  public final TypefacedTextView variantTitleValue;

  private OrderProductViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basketItemContent, @NonNull RelativeLayout basketTopPanel,
      @NonNull TypefacedTextView commentBtn, @NonNull TypefacedTextView count,
      @NonNull LinearLayout countParent, @NonNull TypefacedTextView countTitle,
      @NonNull TypefacedTextView productPrice, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView title, @NonNull TypefacedTextView variantTitle,
      @NonNull TypefacedTextView variantTitleValue) {
    this.rootView = rootView;
    this.basketItemContent = basketItemContent;
    this.basketTopPanel = basketTopPanel;
    this.commentBtn = commentBtn;
    this.count = count;
    this.countParent = countParent;
    this.countTitle = countTitle;
    this.productPrice = productPrice;
    this.thumbImage = thumbImage;
    this.title = title;
    this.variantTitle = variantTitle;
    this.variantTitleValue = variantTitleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root carries no parent-based layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the LinearLayout root itself, which
    // bind casts and searches. If attachToRoot were true, parent would come back instead.
    View root = inflater.inflate(R.layout.order_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderProductViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any id is assigned or searched, so a root that is not a
      // LinearLayout fails immediately with ClassCastException. No id is recorded for this view
      // because it is never searched for.
      LinearLayout basketItemContent = (LinearLayout) rootView;

      id = R.id.basket_top_panel;
      RelativeLayout basketTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (basketTopPanel == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      TypefacedTextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      // count and count_parent are distinct required ids. The search covers all descendants of the
      // root, so count is found even when it sits inside count_parent.
      id = R.id.count;
      TypefacedTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_parent;
      LinearLayout countParent = ViewBindings.findChildViewById(rootView, id);
      if (countParent == null) {
        break missingId;
      }

      id = R.id.count_title;
      TypefacedTextView countTitle = ViewBindings.findChildViewById(rootView, id);
      if (countTitle == null) {
        break missingId;
      }

      id = R.id.product_price;
      TypefacedTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // The thumbnail is required like the text views. A layout without thumb_image makes bind
      // throw even if every later view exists.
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

      id = R.id.variant_title;
      TypefacedTextView variantTitle = ViewBindings.findChildViewById(rootView, id);
      if (variantTitle == null) {
        break missingId;
      }

      id = R.id.variant_title_value;
      TypefacedTextView variantTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (variantTitleValue == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as basketItemContent, after
      // all ten id lookups returned non-null views.
      return new OrderProductViewBinding((LinearLayout) rootView, basketItemContent, basketTopPanel,
          commentBtn, count, countParent, countTitle, productPrice, thumbImage, title, variantTitle,
          variantTitleValue);
    }
    // For a layout missing comment_btn, id still holds R.id.comment_btn here, and the message ends
    // with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
