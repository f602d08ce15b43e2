/*
 * Binds the views of the content_product_page3 layout to typed fields so callers can reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind directly on a view tree they already have. bind
 * resolves each child by id in a fixed order, stops at the first absent one and throws with that
 * id's resource name, and otherwise hands every found view to the private constructor. The
 * resulting object holds only final references, so it reflects the tree as it was at bind time and
 * never looks views up again.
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
 * Each public field is a direct reference into one inflated tree, so two bindings made from two
 * inflations point at different views and changing one leaves the other untouched.
 */
public final class ContentProductPage3Binding implements ViewBinding {
  /**
   * Top of the bound tree, exposed through getRoot; the same object is also stored in
   * productContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedButton addToBasket;

  @NonNull
  public final ImageView animProductImage;

  @NonNull
  public final TypefacedTextView barcode;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final CardView basketFrame;

  @NonNull
  public final FrameLayout basketIcon;

  @NonNull
  public final ImageButton commentButton;

  @NonNull
  public final RelativeLayout continueBox;

  @NonNull
  public final LinearLayout continueLayout;

  @NonNull
  public final TypefacedTextView continueText;

  @NonNull
  public final TypefacedTextView countText;

  @NonNull
  public final ImageButton detailsButton;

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
  public final InfiniteViewPager pager;

  @NonNull
  public final ImageButton playVideo;

  @NonNull
  public final TypefacedTextView priceText;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same RelativeLayout
   * that getRoot returns.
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
  public final ImageButton shareProduct;

  @NonNull
  public final TypefacedTextView subtitle;

  @NonNull
  public final ImageView transitionThumbImage;

  @NonNull
  public final WebView webHtmlText;

  @NonNull
  public final ImageButton wishProduct;

  /**
   * Private so that instances come only from bind, which passes a constructor argument only after
   * its lookup succeeded; every field is therefore non-null for the object's lifetime.
   */
  private ContentProductPage3Binding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedButton addToBasket, @NonNull ImageView animProductImage,
      @NonNull TypefacedTextView barcode, @NonNull ImageView barcodeImage,
      @NonNull CardView basketFrame, @NonNull FrameLayout basketIcon,
      @NonNull ImageButton commentButton, @NonNull RelativeLayout continueBox,
      @NonNull LinearLayout continueLayout, @NonNull TypefacedTextView continueText,
      @NonNull TypefacedTextView countText, @NonNull ImageButton detailsButton,
      @NonNull ImageView expandText, @NonNull TypefacedTextView faTitle,
      @NonNull LinearLayout fadeBg, @NonNull LinearLayout htmlContentBox,
      @NonNull RelativeLayout htmlLayout, @NonNull TypefacedTextView htmlText,
      @NonNull CircleIndicator indicator, @NonNull LinearLayout indicatorBox,
      @NonNull LinearLayout indicatorBoxMarginer, @NonNull TypefacedTextView noexistTxt,
      @NonNull TypefacedTextView offText, @NonNull TypefacedTextView oldPriceText,
      @NonNull InfiniteViewPager pager, @NonNull ImageButton playVideo,
      @NonNull TypefacedTextView priceText, @NonNull RelativeLayout productContainer,
      @NonNull CircularProgressView progressView, @NonNull LinearLayout scrollLayout,
      @NonNull ParallaxScrollView scrollView, @NonNull ImageButton shareProduct,
      @NonNull TypefacedTextView subtitle, @NonNull ImageView transitionThumbImage,
      @NonNull WebView webHtmlText, @NonNull ImageButton wishProduct) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.animProductImage = animProductImage;
    this.barcode = barcode;
    this.barcodeImage = barcodeImage;
    this.basketFrame = basketFrame;
    this.basketIcon = basketIcon;
    this.commentButton = commentButton;
    this.continueBox = continueBox;
    this.continueLayout = continueLayout;
    this.continueText = continueText;
    this.countText = countText;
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
    this.pager = pager;
    this.playVideo = playVideo;
    this.priceText = priceText;
    this.productContainer = productContainer;
    this.progressView = progressView;
    this.scrollLayout = scrollLayout;
    this.scrollView = scrollView;
    this.shareProduct = shareProduct;
    this.subtitle = subtitle;
    this.transitionThumbImage = transitionThumbImage;
    this.webHtmlText = webHtmlText;
    this.wishProduct = wishProduct;
  }

  /**
   * Returns the RelativeLayout the binding was created from; the narrower return type lets callers
   * use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ContentProductPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view; with false, parent may be null and only influences layout params.
   */
  @NonNull
  public static ContentProductPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the call returns the layout's own root
    // rather than the parent; passing parent still lets the inflater build layout params that
    // match the parent's type.
    View root = inflater.inflate(R.layout.content_product_page3, parent, false);
    // Attaching manually after inflation keeps root as the inflated layout, which bind needs in
    // order to find its children and cast it to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share the same lookup and failure behaviour as a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be the top view of content_product_page3 or of a tree carrying the same ids and
   * a RelativeLayout at the top; otherwise the lookups fail or the cast below throws
   * ClassCastException.
   */
  @NonNull
  public static ContentProductPage3Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends the block.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and landing on the
    // error path after it; id keeps the value last assigned, so it names exactly the view that was
    // absent. For example, if add_to_basket is found but anim_product_image is not, id equals
    // R.id.anim_product_image when the break runs and the message names that id.
    missingId: {
      id = R.id.add_to_basket;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id; its result is generic, so a view with the right id but another class fails with
      // ClassCastException at this assignment instead of taking the missing-id path.
      TypefacedButton addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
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
      CardView basketFrame = ViewBindings.findChildViewById(rootView, id);
      if (basketFrame == null) {
        break missingId;
      }

      id = R.id.basket_icon;
      FrameLayout basketIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketIcon == null) {
        break missingId;
      }

      id = R.id.comment_button;
      ImageButton commentButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.details_button;
      ImageButton detailsButton = ViewBindings.findChildViewById(rootView, id);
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

      // Lookups run in alphabetical order of field name, so when several views are absent only the
      // first in this order is reported.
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

      // No lookup here because this field is the root itself; the cast is unchecked against the
      // layout, so a root of another type throws ClassCastException at this point, after the
      // lookups above have succeeded.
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
      ImageButton shareProduct = ViewBindings.findChildViewById(rootView, id);
      if (shareProduct == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TypefacedTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.transition_thumb_image;
      ImageView transitionThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (transitionThumbImage == null) {
        break missingId;
      }

      // The WebView is only located here; nothing in this class configures it, so settings such as
      // JavaScript stay at their defaults until a caller changes them.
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

      // Reached only when no break ran, so every local passed here is non-null; argument order
      // must match the constructor's parameter order, because many parameters share a type and a
      // swap would still compile.
      return new ContentProductPage3Binding((RelativeLayout) rootView, addToBasket,
          animProductImage, barcode, barcodeImage, basketFrame, basketIcon, commentButton,
          continueBox, continueLayout, continueText, countText, detailsButton, expandText, faTitle,
          fadeBg, htmlContentBox, htmlLayout, htmlText, indicator, indicatorBox,
          indicatorBoxMarginer, noexistTxt, offText, oldPriceText, pager, playVideo, priceText,
          productContainer, progressView, scrollLayout, scrollView, shareProduct, subtitle,
          transitionThumbImage, webHtmlText, wishProduct);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable, and it can itself throw if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast with an exception means callers never receive a partly filled binding; the
    // exception is not caught here, so it propagates out of bind and out of either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
