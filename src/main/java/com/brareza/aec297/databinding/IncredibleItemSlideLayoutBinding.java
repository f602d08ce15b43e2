/*
 * Binds incredible_item_slide_layout, a RelativeLayout root holding a content area, left and right
 * panels, an image and texts for title, subtitle, price, old price, discount percent and remaining
 * time. Both inflate overloads end in bind, which resolves ten children in declaration order and
 * reuses the root as itemPage. Every lookup must succeed before the private constructor runs, so a
 * binding never has a null field; the first failure throws a NullPointerException carrying that
 * view's resource name. getRoot and itemPage return the same RelativeLayout, which is what callers
 * add to a hierarchy or keep.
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

public final class IncredibleItemSlideLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemContent;

  /**
   * The same object as rootView: bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout itemPage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final TypefacedTextView offPercentTxt;

  @NonNull
  public final TypefacedTextView oldPriceTxt;

  @NonNull
  public final TypefacedTextView priceTxt;

  /**
   * A TypefacedTextView found by remaining_time_txt; the binding only supplies the view, and no
   * text is set here.
   */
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

  private IncredibleItemSlideLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemContent, @NonNull RelativeLayout itemPage,
      @NonNull LinearLayout leftPanel, @NonNull TypefacedTextView offPercentTxt,
      @NonNull TypefacedTextView oldPriceTxt, @NonNull TypefacedTextView priceTxt,
      @NonNull TypefacedTextView remainingTimeTxt, @NonNull LinearLayout rightPanel,
      @NonNull TypefacedTextView subtitleTxt, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView titleTxt) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemPage = itemPage;
    this.leftPanel = leftPanel;
    this.offPercentTxt = offPercentTxt;
    this.oldPriceTxt = oldPriceTxt;
    this.priceTxt = priceTxt;
    this.remainingTimeTxt = remainingTimeTxt;
    this.rightPanel = rightPanel;
    this.subtitleTxt = subtitleTxt;
    this.thumbImage = thumbImage;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncredibleItemSlideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; callers add getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncredibleItemSlideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens through addView after
    // inflating, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.incredible_item_slide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncredibleItemSlideLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Ten lookups run in declaration order and stop at the first null; if left_panel and title_txt
    // were both absent, only left_panel would be named.
    missingId: {
      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // itemPage is the root, so it is cast instead of searched; a root of another type throws
      // ClassCastException before any later lookup runs.
      RelativeLayout itemPage = (RelativeLayout) rootView;

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.off_percent_txt;
      // The typed lookup is cast on assignment, so a view of a different class under
      // off_percent_txt throws ClassCastException rather than breaking out.
      TypefacedTextView offPercentTxt = ViewBindings.findChildViewById(rootView, id);
      if (offPercentTxt == null) {
        break missingId;
      }

      id = R.id.old_price_txt;
      TypefacedTextView oldPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTxt == null) {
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

      // thumb_image is searched only below this root, so other layouts using the same id do not
      // interfere.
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

      // All ten children were found when this line runs; the root cast here matches the earlier
      // itemPage cast.
      return new IncredibleItemSlideLayoutBinding((RelativeLayout) rootView, itemContent, itemPage,
          leftPanel, offPercentTxt, oldPriceTxt, priceTxt, remainingTimeTxt, rightPanel,
          subtitleTxt, thumbImage, titleTxt);
    }
    // getResourceName turns the failing id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
