/*
 * Wraps the purchase_file_item_layout tree, keeping its CardView root and five named children:
 * text views for date, size, title and the download control, plus a thumbnail LinearLayout. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each child by id
 * in a fixed order and builds the object only if all of them are found; otherwise it throws,
 * naming the first absent id.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class PurchaseFileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefacedTextView date;

  @NonNull
  public final TypefacedTextView downloadBtn;

  @NonNull
  public final LinearLayout productThumb;

  @NonNull
  public final TypefacedTextView sizeTitleTxt;

  /**
   * This is not a separate child: bind fills it with the root itself, so thumbBox and getRoot()
   * return the same CardView.
   */
  @NonNull
  public final CardView thumbBox;

  @NonNull
  public final TypefacedTextView title;

  private PurchaseFileItemLayoutBinding(@NonNull CardView rootView, @NonNull TypefacedTextView date,
      @NonNull TypefacedTextView downloadBtn, @NonNull LinearLayout productThumb,
      @NonNull TypefacedTextView sizeTitleTxt, @NonNull CardView thumbBox,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.downloadBtn = downloadBtn;
    this.productThumb = productThumb;
    this.sizeTitleTxt = sizeTitleTxt;
    this.thumbBox = thumbBox;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_file_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseFileItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order date, download_btn, product_thumb, size_title_txt, title. If date
    // is found but download_btn is not, id still holds R.id.download_btn when the break fires, so
    // that is the name in the message.
    missingId: {
      id = R.id.date;
      TypefacedTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.download_btn;
      TypefacedTextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.product_thumb;
      LinearLayout productThumb = ViewBindings.findChildViewById(rootView, id);
      if (productThumb == null) {
        break missingId;
      }

      id = R.id.size_title_txt;
      TypefacedTextView sizeTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitleTxt == null) {
        break missingId;
      }

      // There is no lookup for thumbBox, so id is left unchanged here; the cast throws
      // ClassCastException if the root is not a CardView.
      CardView thumbBox = (CardView) rootView;

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PurchaseFileItemLayoutBinding((CardView) rootView, date, downloadBtn,
          productThumb, sizeTitleTxt, thumbBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
