/*
 * Binds the orders_sticky_items layout, a RelativeLayout root with a top panel, a thumbnail and
 * several TypefacedTextView children, to typed final fields. The inflate overloads produce the
 * view tree and pass its root to bind. bind finds eleven children by id in a fixed order and
 * reuses the root itself as listItem. If any lookup returns null, bind stops at that child and
 * throws an exception naming its resource, so no partially filled binding is ever built.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class OrdersStickyItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout basketTopPanel;

  @NonNull
  public final TypefacedTextView count;

  @NonNull
  public final TypefacedTextView countTitle;

  /**
   * Same object as the root returned by getRoot; bind fills it from the root cast, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final TypefacedTextView price;

  @NonNull
  public final TypefacedTextView priceTitle;

  @NonNull
  public final TypefacedTextView sumPrice;

  @NonNull
  public final TypefacedTextView sumPriceTitle;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  @NonNull
  public final TypefacedTextView variant;

  @NonNull
  public final TypefacedTextView variantTitle;

  private OrdersStickyItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout basketTopPanel, @NonNull TypefacedTextView count,
      @NonNull TypefacedTextView countTitle, @NonNull RelativeLayout listItem,
      @NonNull TypefacedTextView price, @NonNull TypefacedTextView priceTitle,
      @NonNull TypefacedTextView sumPrice, @NonNull TypefacedTextView sumPriceTitle,
      @NonNull ImageView thumbImage, @NonNull TypefacedTextView title,
      @NonNull TypefacedTextView variant, @NonNull TypefacedTextView variantTitle) {
    this.rootView = rootView;
    this.basketTopPanel = basketTopPanel;
    this.count = count;
    this.countTitle = countTitle;
    this.listItem = listItem;
    this.price = price;
    this.priceTitle = priceTitle;
    this.sumPrice = sumPrice;
    this.sumPriceTitle = sumPriceTitle;
    this.thumbImage = thumbImage;
    this.title = title;
    this.variant = variant;
    this.variantTitle = variantTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersStickyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-based layout params and stays detached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersStickyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated RelativeLayout itself, which bind
    // needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.orders_sticky_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersStickyItemsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.basket_top_panel;
      // Each lookup searches the root's descendants. A view with this id but another class fails
      // the implicit cast with ClassCastException rather than reaching the null check.
      RelativeLayout basketTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (basketTopPanel == null) {
        break missingId;
      }

      id = R.id.count;
      TypefacedTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_title;
      TypefacedTextView countTitle = ViewBindings.findChildViewById(rootView, id);
      if (countTitle == null) {
        break missingId;
      }

      // This root cast comes after three successful lookups, so a root that is not a
      // RelativeLayout is caught only here, as ClassCastException.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.price;
      TypefacedTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_title;
      TypefacedTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      // price and sum_price are different required ids, as are their two title views. Each of the
      // four must exist on its own for bind to proceed.
      id = R.id.sum_price;
      TypefacedTextView sumPrice = ViewBindings.findChildViewById(rootView, id);
      if (sumPrice == null) {
        break missingId;
      }

      id = R.id.sum_price_title;
      TypefacedTextView sumPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumPriceTitle == null) {
        break missingId;
      }

      // The id here is R.id.thumbImage in camel case, unlike the snake_case ids around it. The
      // layout must declare exactly that name, or bind breaks out with this id.
      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.variant;
      TypefacedTextView variant = ViewBindings.findChildViewById(rootView, id);
      if (variant == null) {
        break missingId;
      }

      id = R.id.variant_title;
      TypefacedTextView variantTitle = ViewBindings.findChildViewById(rootView, id);
      if (variantTitle == null) {
        break missingId;
      }

      // rootView fills both the root and listItem once every looked-up child was found non-null.
      return new OrdersStickyItemsBinding((RelativeLayout) rootView, basketTopPanel, count,
          countTitle, listItem, price, priceTitle, sumPrice, sumPriceTitle, thumbImage, title,
          variant, variantTitle);
    }
    // id still holds the value from the failed lookup. For example, a layout lacking variant_title
    // reports that id's resource name, since every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
