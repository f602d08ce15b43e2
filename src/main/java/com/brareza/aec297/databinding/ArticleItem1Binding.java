/*
 * Binds one R.layout.article_item1 hierarchy: a RelativeLayout root exposed both through getRoot()
 * and as articleThumb, holding a LinearLayout, three TypefacedTextViews (date, subtitle, title),
 * two ImageViews (placeHolder, thumbImage) and a plain View. inflate creates the views detached
 * unless attaching is requested, then bind finds each child by id in a fixed order. bind throws a
 * NullPointerException naming the first child it cannot find. Each inflate call builds a new
 * hierarchy with its own binding, so two bindings never share views.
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

public final class ArticleItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout as rootView; bind stores the root here instead of searching for a child.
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
   * Typed as plain View, so any view type carrying the id view satisfies bind.
   */
  @NonNull
  public final View view;

  private ArticleItem1Binding(@NonNull RelativeLayout rootView,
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
  public static ArticleItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.article_item1, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItem1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // immediately.
      RelativeLayout articleThumb = (RelativeLayout) rootView;

      // Order is article_thumb_content, date, place_holder, subtitle, thumb_image, title, view;
      // e.g. with both subtitle and view absent, the exception names subtitle.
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all seven child lookups returned non-null views.
      return new ArticleItem1Binding((RelativeLayout) rootView, articleThumb, articleThumbContent,
          date, placeHolder, subtitle, thumbImage, title, view);
    }
    // id holds the id whose lookup failed, converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
