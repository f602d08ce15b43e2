/*
 * Holds typed references to every view in the basket_list_item2 layout, with the root
 * RelativeLayout exposed both through getRoot and as basketItem. inflate builds the tree from the
 * layout, attaches it to the parent only on request, and passes the root to bind. bind casts the
 * root first, then finds twenty-four child ids in a fixed order and throws a NullPointerException
 * naming the first one that is absent, so a returned binding has no null view. The private
 * constructor leaves bind as the only way to create an instance.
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

/**
 * All fields are final and set once, so a binding keeps pointing at the same views for its whole
 * life, even if the tree is later changed.
 */
public final class BasketListItem2Binding implements ViewBinding {
  /**
   * Same object as basketItem; this copy backs getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout basketItem;

  @NonNull
  public final LinearLayout basketItemContent;

  @NonNull
  public final TypefacedTextView basketText;

  @NonNull
  public final LinearLayout basketTextBox;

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
  public final LinearLayout countParent;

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
  public final LinearLayout siblingLayout;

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
   * Receives the root twice, once as rootView and once as basketItem, and stores both unchanged.
   */
  private BasketListItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout basketItem, @NonNull LinearLayout basketItemContent,
      @NonNull TypefacedTextView basketText, @NonNull LinearLayout basketTextBox,
      @NonNull CardView basketTextCv, @NonNull RelativeLayout basketTextLayout,
      @NonNull RelativeLayout basketTopPanel, @NonNull RelativeLayout continueBox,
      @NonNull LinearLayout continueLayout, @NonNull TypefacedTextView continueText,
      @NonNull TypefacedTextView count, @NonNull LinearLayout countParent,
      @NonNull TypefacedTextView countTitle, @NonNull ImageView expandText,
      @NonNull LinearLayout fadeBg, @NonNull TypefacedTextView price,
      @NonNull TypefacedTextView priceTitle, @NonNull ImageButton remove,
      @NonNull LinearLayout siblingLayout, @NonNull TypefacedTextView sumPrice,
      @NonNull TypefacedTextView sumPriceTitle, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView title, @NonNull TypefacedTextView variant,
      @NonNull TypefacedTextView variantTitle) {
    this.rootView = rootView;
    this.basketItem = basketItem;
    this.basketItemContent = basketItemContent;
    this.basketText = basketText;
    this.basketTextBox = basketTextBox;
    this.basketTextCv = basketTextCv;
    this.basketTextLayout = basketTextLayout;
    this.basketTopPanel = basketTopPanel;
    this.continueBox = continueBox;
    this.continueLayout = continueLayout;
    this.continueText = continueText;
    this.count = count;
    this.countParent = countParent;
    this.countTitle = countTitle;
    this.expandText = expandText;
    this.fadeBg = fadeBg;
    this.price = price;
    this.priceTitle = priceTitle;
    this.remove = remove;
    this.siblingLayout = siblingLayout;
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

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static BasketListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root, which is what
    // bind must receive. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.basket_list_item2, parent, false);
    // A caller asking to attach must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and which contains all twenty-four required
   * ids beneath it.
   */
  @NonNull
  public static BasketListItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the id currently being looked up, so after a break it still holds the one that was
    // not found.
    missingId: {
      // The cast comes before every lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      RelativeLayout basketItem = (RelativeLayout) rootView;

      // The order of these checks fixes which id is reported. If basket_item_content and
      // variant_title are both absent, only basket_item_content appears in the message.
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

      id = R.id.basket_text_box;
      LinearLayout basketTextBox = ViewBindings.findChildViewById(rootView, id);
      if (basketTextBox == null) {
        break missingId;
      }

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

      id = R.id.sibling_layout;
      LinearLayout siblingLayout = ViewBindings.findChildViewById(rootView, id);
      if (siblingLayout == null) {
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

      // Reached only after all twenty-four lookups returned a view. rootView is passed again
      // beside basketItem, which already holds the same object.
      return new BasketListItem2Binding((RelativeLayout) rootView, basketItem, basketItemContent,
          basketText, basketTextBox, basketTextCv, basketTextLayout, basketTopPanel, continueBox,
          continueLayout, continueText, count, countParent, countTitle, expandText, fadeBg, price,
          priceTitle, remove, siblingLayout, sumPrice, sumPriceTitle, thumbImage, title, variant,
          variantTitle);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with a NullPointerException rather than returning a binding that has a null
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
