/*
 * Inflates the incredible_products_normal layout, or takes a root that is already inflated, and
 * looks up thirteen child views by id into public final fields, so callers reach them without
 * findViewById. Both inflate overloads end in bind. bind is the only caller of the private
 * constructor, so an instance exists only when every child was found. The root must be a
 * LinearLayout. The children are text views, panels, an image and a RecyclerView, kept for the
 * caller to fill.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class IncredibleProductsNormalBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView headerTxt;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final TypefacedTextView offPercentTxt;

  @NonNull
  public final TypefacedTextView oldPriceTxt;

  @NonNull
  public final RelativeLayout pageContent;

  @NonNull
  public final TypefacedTextView priceTxt;

  @NonNull
  public final TypefacedTextView remainingTimeTxt;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TypefacedTextView subtitleTxt;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView titleTxt;

  /**
   * The binding only finds this RecyclerView and sets nothing on it, so the caller must supply its
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView titlesRv;

  /**
   * Stores the views as given, without checking them. Only bind calls it, so the non-null fields
   * depend on bind's checks.
   */
  private IncredibleProductsNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView headerTxt, @NonNull LinearLayout itemContent,
      @NonNull LinearLayout leftPanel, @NonNull TypefacedTextView offPercentTxt,
      @NonNull TypefacedTextView oldPriceTxt, @NonNull RelativeLayout pageContent,
      @NonNull TypefacedTextView priceTxt, @NonNull TypefacedTextView remainingTimeTxt,
      @NonNull LinearLayout rightPanel, @NonNull TypefacedTextView subtitleTxt,
      @NonNull ImageView thumbImage, @NonNull TypefacedTextView titleTxt,
      @NonNull RecyclerView titlesRv) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.itemContent = itemContent;
    this.leftPanel = leftPanel;
    this.offPercentTxt = offPercentTxt;
    this.oldPriceTxt = oldPriceTxt;
    this.pageContent = pageContent;
    this.priceTxt = priceTxt;
    this.remainingTimeTxt = remainingTimeTxt;
    this.rightPanel = rightPanel;
    this.subtitleTxt = subtitleTxt;
    this.thumbImage = thumbImage;
    this.titleTxt = titleTxt;
    this.titlesRv = titlesRv;
  }

  /**
   * Returns LinearLayout instead of the interface's View, which Java allows as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout parameters from a parent and is not attached;
   * the caller adds it later.
   */
  @NonNull
  public static IncredibleProductsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. A parent passed with false only supplies layout parameters.
   */
  @NonNull
  public static IncredibleProductsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root. With true, inflate
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.incredible_products_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a root inflated elsewhere. If that root is not a LinearLayout, the cast
   * throws ClassCastException, but only after all thirteen lookups have passed.
   */
  @NonNull
  public static IncredibleProductsNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets a failed lookup jump to the throw with id still holding the id being
    // searched. Lookups run from header_txt to titles_rv, so if item_content and titles_rv are
    // both missing, only item_content is reported.
    missingId: {
      id = R.id.header_txt;
      TypefacedTextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.off_percent_txt;
      TypefacedTextView offPercentTxt = ViewBindings.findChildViewById(rootView, id);
      if (offPercentTxt == null) {
        break missingId;
      }

      id = R.id.old_price_txt;
      TypefacedTextView oldPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTxt == null) {
        break missingId;
      }

      id = R.id.page_content;
      RelativeLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.price_txt;
      TypefacedTextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.remaining_time_txt;
      TypefacedTextView remainingTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTxt == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.subtitle_txt;
      TypefacedTextView subtitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTxt == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TypefacedTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.titles_rv;
      RecyclerView titlesRv = ViewBindings.findChildViewById(rootView, id);
      if (titlesRv == null) {
        break missingId;
      }

      return new IncredibleProductsNormalBinding((LinearLayout) rootView, headerTxt, itemContent,
          leftPanel, offPercentTxt, oldPriceTxt, pageContent, priceTxt, remainingTimeTxt,
          rightPanel, subtitleTxt, thumbImage, titleTxt, titlesRv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
