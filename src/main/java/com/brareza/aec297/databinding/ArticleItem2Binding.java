/*
 * Gives typed access to the views of the article_item2 layout, whose root is a CardView. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required child by
 * id and fails on the first one that is absent. Only when every lookup succeeds does bind call the
 * private constructor. The public fields are final, so callers read them directly from the
 * instance that inflate or bind returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ArticleItem2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefacedTextView articleHit;

  /**
   * Not a separate child: bind fills this field by casting the root, so it is the same CardView
   * that getRoot returns.
   */
  @NonNull
  public final CardView articleThumb;

  @NonNull
  public final LinearLayout articleThumbContent;

  @NonNull
  public final RelativeLayout articleThumbHover;

  @NonNull
  public final TypefacedTextView date;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ArticleItem2Binding(@NonNull CardView rootView, @NonNull TypefacedTextView articleHit,
      @NonNull CardView articleThumb, @NonNull LinearLayout articleThumbContent,
      @NonNull RelativeLayout articleThumbHover, @NonNull TypefacedTextView date,
      @NonNull ImageView placeHolder, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.articleHit = articleHit;
    this.articleThumb = articleThumb;
    this.articleThumbContent = articleThumbContent;
    this.articleThumbHover = articleThumbHover;
    this.date = date;
    this.placeHolder = placeHolder;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only to supply layout parameters, with attachToParent forced to
    // false. This keeps root as the inflated CardView rather than the parent. Attaching is done
    // separately below, and a true flag with a null parent fails inside addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.article_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and any null result breaks out of this
    // block. The code after the block then reports the id of the first missing view in this order.
    // For example, if date and title are both absent, the message names date.
    missingId: {
      id = R.id.article_hit;
      TypefacedTextView articleHit = ViewBindings.findChildViewById(rootView, id);
      if (articleHit == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. The cast throws ClassCastException when
      // the layout root is not a CardView.
      CardView articleThumb = (CardView) rootView;

      id = R.id.article_thumb_content;
      LinearLayout articleThumbContent = ViewBindings.findChildViewById(rootView, id);
      if (articleThumbContent == null) {
        break missingId;
      }

      id = R.id.article_thumb_hover;
      RelativeLayout articleThumbHover = ViewBindings.findChildViewById(rootView, id);
      if (articleThumbHover == null) {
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

      return new ArticleItem2Binding((CardView) rootView, articleHit, articleThumb,
          articleThumbContent, articleThumbHover, date, placeHolder, thumbImage, title);
    }
    // Converts the numeric id into its resource name, in package:id/entry form, so the exception
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
