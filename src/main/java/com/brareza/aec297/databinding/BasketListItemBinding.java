/*
 * Holds typed references to the views of the basket_list_item layout, so callers reach each widget
 * through a field instead of repeated id lookups. Callers get an instance from one of the inflate
 * overloads, which build the view tree and pass it to bind, or by calling bind directly on a tree
 * that is already inflated. bind resolves each child by id in a fixed order and stops at the first
 * one it cannot find. The private constructor only stores what bind found, so every public field
 * is set once and is non-null afterwards.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class BasketListItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind assigns it from the cast root rather than from an id lookup, so
   * changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout basketItem;

  @NonNull
  public final LinearLayout basketItemContent;

  @NonNull
  public final TypefacedTextView basketText;

  @NonNull
  public final CardView basketTextCv;

  @NonNull
  public final RelativeLayout basketTextLayout;

  @NonNull
  public final RelativeLayout basketTopPanel;

  @NonNull
  public final RelativeLayout continueBox;

  @NonNull
  public final LinearLayout continueLayout;

  @NonNull
  public final TypefacedTextView continueText;

  @NonNull
  public final TypefacedTextView count;

  @NonNull
  public final TypefacedTextView countTitle;

  @NonNull
  public final ImageView expandText;

  @NonNull
  public final LinearLayout fadeBg;

  @NonNull
  public final TypefacedTextView price;

  @NonNull
  public final TypefacedTextView priceTitle;

  @NonNull
  public final ImageButton remove;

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

  /**
   * Typed only as View, so callers must cast it to use any subclass API; bind accepts whatever
   * view carries R.id.view.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private BasketListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout basketItem, @NonNull LinearLayout basketItemContent,
      @NonNull TypefacedTextView basketText, @NonNull CardView basketTextCv,
      @NonNull RelativeLayout basketTextLayout, @NonNull RelativeLayout basketTopPanel,
      @NonNull RelativeLayout continueBox, @NonNull LinearLayout continueLayout,
      @NonNull TypefacedTextView continueText, @NonNull TypefacedTextView count,
      @NonNull TypefacedTextView countTitle, @NonNull ImageView expandText,
      @NonNull LinearLayout fadeBg, @NonNull TypefacedTextView price,
      @NonNull TypefacedTextView priceTitle, @NonNull ImageButton remove,
      @NonNull TypefacedTextView sumPrice, @NonNull TypefacedTextView sumPriceTitle,
      @NonNull ImageView thumbImage, @NonNull TypefacedTextView title,
      @NonNull TypefacedTextView variant, @NonNull TypefacedTextView variantTitle, @NonNull View view) {
    this.rootView = rootView;
    this.basketItem = basketItem;
    this.basketItemContent = basketItemContent;
    this.basketText = basketText;
    this.basketTextCv = basketTextCv;
    this.basketTextLayout = basketTextLayout;
    this.basketTopPanel = basketTopPanel;
    this.continueBox = continueBox;
    this.continueLayout = continueLayout;
    this.continueText = continueText;
    this.count = count;
    this.countTitle = countTitle;
    this.expandText = expandText;
    this.fadeBg = fadeBg;
    this.price = price;
    this.priceTitle = priceTitle;
    this.remove = remove;
    this.sumPrice = sumPrice;
    this.sumPriceTitle = sumPriceTitle;
    this.thumbImage = thumbImage;
    this.title = title;
    this.variant = variant;
    this.variantTitle = variantTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, so
    // the item comes back detached and without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards still lets parent supply
    // layout params, while making the returned view the item root rather than parent, which is
    // what bind needs. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.basket_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketListItemBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type throws ClassCastException before
    // the missing-id path can be reached.
    RelativeLayout basketItem = (RelativeLayout) rootView;

    // id is always set to the id about to be looked up, so when a lookup returns null the break
    // leaves it naming that view for the error message below.
    int id;
    // Labeled block: each null check breaks out to the error code after it, and reaching the
    // return at its end means every lookup succeeded.
    missingId: {
      id = R.id.basket_item_content;
      LinearLayout basketItemContent = ViewBindings.findChildViewById(rootView, id);
      if (basketItemContent == null) {
        break missingId;
      }

      id = R.id.basket_text;
      TypefacedTextView basketText = ViewBindings.findChildViewById(rootView, id);
      if (basketText == null) {
        break missingId;
      }

      // Example: if basket_item_content and basket_text are found but basket_text_cv is not, the
      // break here leaves id equal to R.id.basket_text_cv, and the message names that id even if
      // later views are missing too.
      id = R.id.basket_text_cv;
      CardView basketTextCv = ViewBindings.findChildViewById(rootView, id);
      if (basketTextCv == null) {
        break missingId;
      }

      id = R.id.basket_text_layout;
      RelativeLayout basketTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketTextLayout == null) {
        break missingId;
      }

      id = R.id.basket_top_panel;
      RelativeLayout basketTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (basketTopPanel == null) {
        break missingId;
      }

      id = R.id.continue_box;
      RelativeLayout continueBox = ViewBindings.findChildViewById(rootView, id);
      if (continueBox == null) {
        break missingId;
      }

      id = R.id.continue_layout;
      LinearLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.continue_text;
      TypefacedTextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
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

      id = R.id.expand_text;
      ImageView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.fade_bg;
      LinearLayout fadeBg = ViewBindings.findChildViewById(rootView, id);
      if (fadeBg == null) {
        break missingId;
      }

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

      id = R.id.remove;
      ImageButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as basketItem, and both refer to the same
      // RelativeLayout.
      return new BasketListItemBinding((RelativeLayout) rootView, basketItem, basketItemContent,
          basketText, basketTextCv, basketTextLayout, basketTopPanel, continueBox, continueLayout,
          continueText, count, countTitle, expandText, fadeBg, price, priceTitle, remove, sumPrice,
          sumPriceTitle, thumbImage, title, variant, variantTitle, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // with something like id/basket_text_cv rather than a bare integer; it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
