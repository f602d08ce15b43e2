/*
 * Holds typed, final references to the views of the content_product_page2 layout so callers can
 * reach each one without doing their own lookups. Either inflate overload turns the layout
 * resource into a view tree and passes its root to bind. Bind looks up each required child by id
 * in a fixed order and calls the private constructor only after all of them are found, so a
 * binding never exists with a view absent. The root must be a RelativeLayout; it is stored as the
 * private root, returned by getRoot, and also published as productContainer. There is no static
 * state, so each inflate or bind call yields a fresh, independent object over the tree it was
 * given.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.nirhart.parallaxscroll.views.ParallaxScrollView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.CircleIndicator;
import com.brareza.aec297.customviews.InfiniteViewPager;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

/**
 * Instances cannot change after construction: every field is final and set once in the private
 * constructor, so a binding cannot be re-pointed at another tree; call bind again for that.
 */
public final class ContentProductPage2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object as productContainer,
   * because bind casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedButton addToBasket;

  /**
   * Each field ending in Top is a separate view with its own id, looked up independently of its
   * counterpart without the suffix, so either one missing fails bind on its own.
   */
  @NonNull
  public final TypefacedButton addToBasketTop;

  @NonNull
  public final ImageView animProductImage;

  @NonNull
  public final TypefacedTextView barcode;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final RelativeLayout basketFrame;

  @NonNull
  public final CardView basketFrameBoxTop;

  @NonNull
  public final RelativeLayout basketFrameTop;

  @NonNull
  public final FrameLayout basketIcon;

  @NonNull
  public final FrameLayout basketIconTop;

  @NonNull
  public final LinearLayout commands;

  @NonNull
  public final TypefacedButton commentButton;

  @NonNull
  public final RelativeLayout continueBox;

  @NonNull
  public final LinearLayout continueLayout;

  @NonNull
  public final TypefacedTextView continueText;

  @NonNull
  public final TypefacedTextView countText;

  @NonNull
  public final TypefacedTextView countTextTop;

  @NonNull
  public final LinearLayout cvDetailsButton;

  @NonNull
  public final TypefacedButton detailsButton;

  @NonNull
  public final ImageView expandText;

  @NonNull
  public final TypefacedTextView faTitle;

  @NonNull
  public final LinearLayout fadeBg;

  @NonNull
  public final LinearLayout htmlContentBox;

  @NonNull
  public final RelativeLayout htmlLayout;

  @NonNull
  public final TypefacedTextView htmlText;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout indicatorBox;

  @NonNull
  public final LinearLayout indicatorBoxMarginer;

  @NonNull
  public final TypefacedTextView noexistTxt;

  @NonNull
  public final TypefacedTextView offText;

  @NonNull
  public final TypefacedTextView oldPriceText;

  @NonNull
  public final TypefacedTextView oldPriceTop;

  @NonNull
  public final InfiniteViewPager pager;

  @NonNull
  public final ImageButton playVideo;

  @NonNull
  public final TypefacedTextView priceText;

  @NonNull
  public final TypefacedTextView priceTextTop;

  /**
   * Unlike its neighbours, this field is not found by id: bind fills it by casting the root, so it
   * is always identical to what getRoot returns and can never trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout productContainer;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final ParallaxScrollView scrollView;

  @NonNull
  public final TypefacedButton shareProduct;

  @NonNull
  public final TypefacedTextView subtitle;

  @NonNull
  public final View topShadow;

  @NonNull
  public final ImageView transitionThumbImage;

  @NonNull
  public final WebView webHtmlText;

  @NonNull
  public final ImageButton wishProduct;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument without checks
   * and relies on bind having already rejected nulls.
   */
  private ContentProductPage2Binding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedButton addToBasket, @NonNull TypefacedButton addToBasketTop,
      @NonNull ImageView animProductImage, @NonNull TypefacedTextView barcode,
      @NonNull ImageView barcodeImage, @NonNull RelativeLayout basketFrame,
      @NonNull CardView basketFrameBoxTop, @NonNull RelativeLayout basketFrameTop,
      @NonNull FrameLayout basketIcon, @NonNull FrameLayout basketIconTop,
      @NonNull LinearLayout commands, @NonNull TypefacedButton commentButton,
      @NonNull RelativeLayout continueBox, @NonNull LinearLayout continueLayout,
      @NonNull TypefacedTextView continueText, @NonNull TypefacedTextView countText,
      @NonNull TypefacedTextView countTextTop, @NonNull LinearLayout cvDetailsButton,
      @NonNull TypefacedButton detailsButton, @NonNull ImageView expandText,
      @NonNull TypefacedTextView faTitle, @NonNull LinearLayout fadeBg,
      @NonNull LinearLayout htmlContentBox, @NonNull RelativeLayout htmlLayout,
      @NonNull TypefacedTextView htmlText, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout indicatorBox, @NonNull LinearLayout indicatorBoxMarginer,
      @NonNull TypefacedTextView noexistTxt, @NonNull TypefacedTextView offText,
      @NonNull TypefacedTextView oldPriceText, @NonNull TypefacedTextView oldPriceTop,
      @NonNull InfiniteViewPager pager, @NonNull ImageButton playVideo,
      @NonNull TypefacedTextView priceText, @NonNull TypefacedTextView priceTextTop,
      @NonNull RelativeLayout productContainer, @NonNull CircularProgressView progressView,
      @NonNull LinearLayout scrollLayout, @NonNull ParallaxScrollView scrollView,
      @NonNull TypefacedButton shareProduct, @NonNull TypefacedTextView subtitle,
      @NonNull View topShadow, @NonNull ImageView transitionThumbImage,
      @NonNull WebView webHtmlText, @NonNull ImageButton wishProduct) {
    // Assignments follow parameter order one-to-one; adding a view means adding a field, a
    // parameter here, a lookup in bind and an argument in the constructor call at the end of bind,
    // all in the same position.
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.addToBasketTop = addToBasketTop;
    this.animProductImage = animProductImage;
    this.barcode = barcode;
    this.barcodeImage = barcodeImage;
    this.basketFrame = basketFrame;
    this.basketFrameBoxTop = basketFrameBoxTop;
    this.basketFrameTop = basketFrameTop;
    this.basketIcon = basketIcon;
    this.basketIconTop = basketIconTop;
    this.commands = commands;
    this.commentButton = commentButton;
    this.continueBox = continueBox;
    this.continueLayout = continueLayout;
    this.continueText = continueText;
    this.countText = countText;
    this.countTextTop = countTextTop;
    this.cvDetailsButton = cvDetailsButton;
    this.detailsButton = detailsButton;
    this.expandText = expandText;
    this.faTitle = faTitle;
    this.fadeBg = fadeBg;
    this.htmlContentBox = htmlContentBox;
    this.htmlLayout = htmlLayout;
    this.htmlText = htmlText;
    this.indicator = indicator;
    this.indicatorBox = indicatorBox;
    this.indicatorBoxMarginer = indicatorBoxMarginer;
    this.noexistTxt = noexistTxt;
    this.offText = offText;
    this.oldPriceText = oldPriceText;
    this.oldPriceTop = oldPriceTop;
    this.pager = pager;
    this.playVideo = playVideo;
    this.priceText = priceText;
    this.priceTextTop = priceTextTop;
    this.productContainer = productContainer;
    this.progressView = progressView;
    this.scrollLayout = scrollLayout;
    this.scrollView = scrollView;
    this.shareProduct = shareProduct;
    this.subtitle = subtitle;
    this.topShadow = topShadow;
    this.transitionThumbImage = transitionThumbImage;
    this.webHtmlText = webHtmlText;
    this.wishProduct = wishProduct;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, which Java allows
   * as a covariant override and which saves callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the tree stays detached and the root
    // element's layout attributes get no LayoutParams from a parent; the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root rather than
    // the parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.content_product_page2, parent, false);
    // With attachToParent true and a null parent, addView is invoked on null and throws
    // NullPointerException; parent is only optional when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws on a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, as long as its root is a RelativeLayout and
   * every required id resolves below it; otherwise it throws rather than returning a partial
   * binding.
   */
  @NonNull
  public static ContentProductPage2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported after the block.
    int id;
    // Labels and local variables live in separate Java namespaces, so this block label and the
    // String declared after the block do not clash; a break here jumps straight to the error path.
    missingId: {
      // Lookups run in alphabetical order of the field names, not in layout position; for example,
      // if both barcode and pager are absent, barcode is checked first and is the one reported.
      id = R.id.add_to_basket;
      // findChildViewById searches the children of rootView and their subtrees and returns null
      // when none match; its generic result is cast to the declared local type, so a view of an
      // unrelated class under this id fails with ClassCastException rather than null.
      TypefacedButton addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        // Stops at the first absence, so when several views are missing only the earliest is
        // reported; id still holds that view's resource id for the message.
        break missingId;
      }

      id = R.id.add_to_basket_top;
      TypefacedButton addToBasketTop = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketTop == null) {
        break missingId;
      }

      id = R.id.anim_product_image;
      ImageView animProductImage = ViewBindings.findChildViewById(rootView, id);
      if (animProductImage == null) {
        break missingId;
      }

      id = R.id.barcode;
      TypefacedTextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.basket_frame;
      RelativeLayout basketFrame = ViewBindings.findChildViewById(rootView, id);
      if (basketFrame == null) {
        break missingId;
      }

      id = R.id.basket_frame_box_top;
      CardView basketFrameBoxTop = ViewBindings.findChildViewById(rootView, id);
      if (basketFrameBoxTop == null) {
        break missingId;
      }

      id = R.id.basket_frame_top;
      RelativeLayout basketFrameTop = ViewBindings.findChildViewById(rootView, id);
      if (basketFrameTop == null) {
        break missingId;
      }

      id = R.id.basket_icon;
      FrameLayout basketIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketIcon == null) {
        break missingId;
      }

      id = R.id.basket_icon_top;
      FrameLayout basketIconTop = ViewBindings.findChildViewById(rootView, id);
      if (basketIconTop == null) {
        break missingId;
      }

      id = R.id.commands;
      LinearLayout commands = ViewBindings.findChildViewById(rootView, id);
      if (commands == null) {
        break missingId;
      }

      id = R.id.comment_button;
      TypefacedButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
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

      id = R.id.count_text;
      TypefacedTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.count_text_top;
      TypefacedTextView countTextTop = ViewBindings.findChildViewById(rootView, id);
      if (countTextTop == null) {
        break missingId;
      }

      id = R.id.cv_details_button;
      LinearLayout cvDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailsButton == null) {
        break missingId;
      }

      id = R.id.details_button;
      TypefacedButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.expand_text;
      ImageView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.fa_title;
      TypefacedTextView faTitle = ViewBindings.findChildViewById(rootView, id);
      if (faTitle == null) {
        break missingId;
      }

      id = R.id.fade_bg;
      LinearLayout fadeBg = ViewBindings.findChildViewById(rootView, id);
      if (fadeBg == null) {
        break missingId;
      }

      id = R.id.html_content_box;
      LinearLayout htmlContentBox = ViewBindings.findChildViewById(rootView, id);
      if (htmlContentBox == null) {
        break missingId;
      }

      id = R.id.html_layout;
      RelativeLayout htmlLayout = ViewBindings.findChildViewById(rootView, id);
      if (htmlLayout == null) {
        break missingId;
      }

      id = R.id.html_text;
      TypefacedTextView htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicatorBox;
      LinearLayout indicatorBox = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBox == null) {
        break missingId;
      }

      id = R.id.indicatorBoxMarginer;
      LinearLayout indicatorBoxMarginer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBoxMarginer == null) {
        break missingId;
      }

      id = R.id.noexist_txt;
      TypefacedTextView noexistTxt = ViewBindings.findChildViewById(rootView, id);
      if (noexistTxt == null) {
        break missingId;
      }

      id = R.id.off_text;
      TypefacedTextView offText = ViewBindings.findChildViewById(rootView, id);
      if (offText == null) {
        break missingId;
      }

      id = R.id.old_price_text;
      TypefacedTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.old_price_top;
      TypefacedTextView oldPriceTop = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTop == null) {
        break missingId;
      }

      id = R.id.pager;
      InfiniteViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageButton playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.price_text;
      TypefacedTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_text_top;
      TypefacedTextView priceTextTop = ViewBindings.findChildViewById(rootView, id);
      if (priceTextTop == null) {
        break missingId;
      }

      // The root is cast instead of searched because findChildViewById only looks below rootView;
      // a root that is not a RelativeLayout throws ClassCastException here, after every earlier
      // lookup has already succeeded.
      RelativeLayout productContainer = (RelativeLayout) rootView;

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ParallaxScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_product;
      TypefacedButton shareProduct = ViewBindings.findChildViewById(rootView, id);
      if (shareProduct == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TypefacedTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      // Declared as plain View, so any view class under this id satisfies the lookup; this check
      // can only fail when the id is absent, never because of the class.
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.transition_thumb_image;
      ImageView transitionThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (transitionThumbImage == null) {
        break missingId;
      }

      id = R.id.web_html_text;
      WebView webHtmlText = ViewBindings.findChildViewById(rootView, id);
      if (webHtmlText == null) {
        break missingId;
      }

      id = R.id.wish_product;
      ImageButton wishProduct = ViewBindings.findChildViewById(rootView, id);
      if (wishProduct == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast again for the private
      // root field, giving the same object already held as productContainer.
      return new ContentProductPage2Binding((RelativeLayout) rootView, addToBasket, addToBasketTop,
          animProductImage, barcode, barcodeImage, basketFrame, basketFrameBoxTop, basketFrameTop,
          basketIcon, basketIconTop, commands, commentButton, continueBox, continueLayout,
          continueText, countText, countTextTop, cvDetailsButton, detailsButton, expandText,
          faTitle, fadeBg, htmlContentBox, htmlLayout, htmlText, indicator, indicatorBox,
          indicatorBoxMarginer, noexistTxt, offText, oldPriceText, oldPriceTop, pager, playVideo,
          priceText, priceTextTop, productContainer, progressView, scrollLayout, scrollView,
          shareProduct, subtitle, topShadow, transitionThumbImage, webHtmlText, wishProduct);
    }
    // Runs only after a break, with id left at the failing lookup; getResourceName returns the
    // package:type/entry form, so a missing pager yields a name ending in :id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the resource name, at bind time,
    // instead of as a null field discovered later by a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
