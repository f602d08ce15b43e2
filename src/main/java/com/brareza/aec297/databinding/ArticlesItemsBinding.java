/*
 * Binds the articles_items layout: a RelativeLayout root with seven required descendants, one of
 * them typed only as View. The inflate overloads create the tree, then bind checks the descendants
 * one at a time in a fixed order. bind either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. The root is reachable twice, through
 * getRoot and through articleThumb.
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

public final class ArticlesItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, since bind sets both from the single view it
   * receives.
   */
  @NonNull
  public final RelativeLayout articleThumb;

  @NonNull
  public final LinearLayout articleThumbContent;

  @NonNull
  public final TypefacedTextView date;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final TypefacedTextView subtitle;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  /**
   * Declared as plain View, so a caller needs a cast to use any widget-specific method on it.
   */
  @NonNull
  public final View view;

  private ArticlesItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout articleThumb, @NonNull LinearLayout articleThumbContent,
      @NonNull TypefacedTextView date, @NonNull ImageView placeHolder,
      @NonNull TypefacedTextView subtitle, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView title, @NonNull View view) {
    this.rootView = rootView;
    this.articleThumb = articleThumb;
    this.articleThumbContent = articleThumbContent;
    this.date = date;
    this.placeHolder = placeHolder;
    this.subtitle = subtitle;
    this.thumbImage = thumbImage;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching guarantees that root is the layout's own RelativeLayout. Passing
    // a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.articles_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlesItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root of the wrong type therefore ends in
      // ClassCastException instead of the missing-view message.
      RelativeLayout articleThumb = (RelativeLayout) rootView;

      id = R.id.article_thumb_content;
      LinearLayout articleThumbContent = ViewBindings.findChildViewById(rootView, id);
      if (articleThumbContent == null) {
        break missingId;
      }

      id = R.id.date;
      TypefacedTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.place_holder;
      ImageView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TypefacedTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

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

      // Last of the checks. If only this view is absent, id still holds R.id.view when the block
      // exits, and the message names it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ArticlesItemsBinding((RelativeLayout) rootView, articleThumb, articleThumbContent,
          date, placeHolder, subtitle, thumbImage, title, view);
    }
    // Reached only through a break, so id is always the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
