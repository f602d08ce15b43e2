/*
 * Holds typed references to every view the product page layout needs, so callers reach them as
 * fields instead of repeating id lookups. Either inflate overload turns the layout resource into a
 * view tree and passes it to bind. Callers can also hand bind a tree they already inflated. bind
 * looks up each required child by id and builds the holder only after every lookup succeeds. A
 * null lookup stops the sequence and raises a NullPointerException naming the missing id, so a
 * returned instance never holds a null field. The root must be a RelativeLayout, and it also fills
 * the productContainer field.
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
 * Every field is final and set once by the private constructor, which only bind calls, so every
 * instance comes from a bind in which all lookups succeeded.
 */
public final class ContentProductPageBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is kept private and exposed through getRoot, and the same object is
   * also published as productContainer.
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
  public final RelativeLayout basketFrame;

  @NonNull
  public final FrameLayout basketIcon;

  @NonNull
  public final View borderTop;

  @NonNull
  public final LinearLayout commands;

  @NonNull
  public final TypefacedButton commentButton;

  @NonNull
  public final TypefacedTextView countText;

  @NonNull
  public final LinearLayout detailsBox;

  @NonNull
  public final TypefacedButton detailsButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TypefacedTextView faTitle;

  @NonNull
  public final RelativeLayout htmlContentBox;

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
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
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
  public final LinearLayout testerId;

  @NonNull
  public final ImageView transitionThumbImage;

  @NonNull
  public final View view;

  @NonNull
  public final WebView webHtmlText;

  @NonNull
  public final ImageButton wishProduct;

  /**
   * Stores the references in the argument order bind passes. Many parameters share a type (several
   * TypefacedTextView, LinearLayout and ImageView), so swapping two arguments would still compile
   * and would bind the wrong views.
   */
  private ContentProductPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedButton addToBasket, @NonNull ImageView animProductImage,
      @NonNull TypefacedTextView barcode, @NonNull ImageView barcodeImage,
      @NonNull RelativeLayout basketFrame, @NonNull FrameLayout basketIcon,
      @NonNull View borderTop, @NonNull LinearLayout commands,
      @NonNull TypefacedButton commentButton, @NonNull TypefacedTextView countText,
      @NonNull LinearLayout detailsBox, @NonNull TypefacedButton detailsButton,
      @NonNull View divider, @NonNull TypefacedTextView faTitle,
      @NonNull RelativeLayout htmlContentBox, @NonNull TypefacedTextView htmlText,
      @NonNull CircleIndicator indicator, @NonNull LinearLayout indicatorBox,
      @NonNull LinearLayout indicatorBoxMarginer, @NonNull TypefacedTextView noexistTxt,
      @NonNull TypefacedTextView offText, @NonNull TypefacedTextView oldPriceText,
      @NonNull InfiniteViewPager pager, @NonNull ImageButton playVideo,
      @NonNull TypefacedTextView priceText, @NonNull RelativeLayout productContainer,
      @NonNull CircularProgressView progressView, @NonNull LinearLayout scrollLayout,
      @NonNull ParallaxScrollView scrollView, @NonNull TypefacedButton shareProduct,
      @NonNull TypefacedTextView subtitle, @NonNull LinearLayout testerId,
      @NonNull ImageView transitionThumbImage, @NonNull View view, @NonNull WebView webHtmlText,
      @NonNull ImageButton wishProduct) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.animProductImage = animProductImage;
    this.barcode = barcode;
    this.barcodeImage = barcodeImage;
    this.basketFrame = basketFrame;
    this.basketIcon = basketIcon;
    this.borderTop = borderTop;
    this.commands = commands;
    this.commentButton = commentButton;
    this.countText = countText;
    this.detailsBox = detailsBox;
    this.detailsButton = detailsButton;
    this.divider = divider;
    this.faTitle = faTitle;
    this.htmlContentBox = htmlContentBox;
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
    this.testerId = testerId;
    this.transitionThumbImage = transitionThumbImage;
    this.view = view;
    this.webHtmlText = webHtmlText;
    this.wishProduct = wishProduct;
  }

  /**
   * Satisfies ViewBinding by returning the RelativeLayout that bind received, narrowed from the
   * interface's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ContentProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are generated for that
   * container, then attaches by hand. parent may be null only when attachToParent is false,
   * because otherwise addView is called on it.
   */
  @NonNull
  public static ContentProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflate returning the layout root itself rather than the parent, and bind
    // needs that root as its argument.
    View root = inflater.inflate(R.layout.content_product_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first null. The root must be a
   * RelativeLayout; otherwise the casts throw ClassCastException rather than the
   * NullPointerException below.
   */
  @NonNull
  public static ContentProductPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block used as a single exit for failures. Any break jumps past the return to the
    // error reporting after the block, so every missing view shares one message-building path.
    missingId: {
      id = R.id.add_to_basket;
      // findChildViewById searches the root's descendants and casts the result to the declared
      // type. A view that has this id but a different class therefore fails here with
      // ClassCastException.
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
      RelativeLayout basketFrame = ViewBindings.findChildViewById(rootView, id);
      if (basketFrame == null) {
        break missingId;
      }

      id = R.id.basket_icon;
      FrameLayout basketIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketIcon == null) {
        break missingId;
      }

      id = R.id.border_top;
      View borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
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

      id = R.id.count_text;
      TypefacedTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.details_box;
      LinearLayout detailsBox = ViewBindings.findChildViewById(rootView, id);
      if (detailsBox == null) {
        break missingId;
      }

      id = R.id.details_button;
      TypefacedButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fa_title;
      TypefacedTextView faTitle = ViewBindings.findChildViewById(rootView, id);
      if (faTitle == null) {
        break missingId;
      }

      id = R.id.html_content_box;
      RelativeLayout htmlContentBox = ViewBindings.findChildViewById(rootView, id);
      if (htmlContentBox == null) {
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

      // No id lookup here: the root itself is this container, and the cast fails if the root is
      // not a RelativeLayout.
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

      id = R.id.testerId;
      LinearLayout testerId = ViewBindings.findChildViewById(rootView, id);
      if (testerId == null) {
        break missingId;
      }

      id = R.id.transition_thumb_image;
      ImageView transitionThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (transitionThumbImage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      // Reached only when every lookup above returned non-null, so each constructor argument
      // honours its NonNull annotation.
      return new ContentProductPageBinding((RelativeLayout) rootView, addToBasket, animProductImage,
          barcode, barcodeImage, basketFrame, basketIcon, borderTop, commands, commentButton,
          countText, detailsBox, detailsButton, divider, faTitle, htmlContentBox, htmlText,
          indicator, indicatorBox, indicatorBoxMarginer, noexistTxt, offText, oldPriceText, pager,
          playVideo, priceText, productContainer, progressView, scrollLayout, scrollView,
          shareProduct, subtitle, testerId, transitionThumbImage, view, webHtmlText, wishProduct);
    }
    // Converts the failing numeric id into its resource name in the package:type/entry form. For
    // example, if the pager lookup broke out, the name is com.brareza.aec297:id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block stops at the first null. Adding
    // that view to the layout may reveal the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
