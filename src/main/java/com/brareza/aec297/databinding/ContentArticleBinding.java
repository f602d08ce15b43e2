/*
 * Binds the views of the content_article layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves each
 * required child by id in a fixed order and builds the binding only when all ten are found.
 * Otherwise it throws, naming the first id that failed. The root must be a RelativeLayout; it
 * serves both as getRoot() and as the contentArticle field.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentArticleBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(); it is the same object that contentArticle
   * refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView articleTitle;

  @NonNull
  public final TypefacedButton commentButton;

  @NonNull
  public final RelativeLayout contentArticle;

  @NonNull
  public final CardView cvCmb;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final TypefacedTextView htmlText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TypefacedTextView info;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final ParallaxScrollView scrollView;

  @NonNull
  public final WebView webHtmlText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ContentArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView articleTitle, @NonNull TypefacedButton commentButton,
      @NonNull RelativeLayout contentArticle, @NonNull CardView cvCmb,
      @NonNull LinearLayout dynamicLayout, @NonNull TypefacedTextView htmlText,
      @NonNull ImageView image, @NonNull TypefacedTextView info,
      @NonNull CircularProgressView progressView, @NonNull ParallaxScrollView scrollView,
      @NonNull WebView webHtmlText) {
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.commentButton = commentButton;
    this.contentArticle = contentArticle;
    this.cvCmb = cvCmb;
    this.dynamicLayout = dynamicLayout;
    this.htmlText = htmlText;
    this.image = image;
    this.info = info;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.webHtmlText = webHtmlText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's own root rather than parent, which
    // is what bind needs. Parent is still passed so that layout params can be generated from it.
    View root = inflater.inflate(R.layout.content_article, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentArticleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Each step stores its id before searching, so on a break id holds exactly the child that was
    // not found. For example, if image and info are both absent, the break at image fires first
    // and the message names image.
    missingId: {
      id = R.id.article_title;
      TypefacedTextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.comment_button;
      TypefacedButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      // The root itself stands for contentArticle. The cast throws ClassCastException, not the
      // missing-view error, if the root is not a RelativeLayout. It runs after the article_title
      // and comment_button checks, so their absence is reported first.
      RelativeLayout contentArticle = (RelativeLayout) rootView;

      id = R.id.cv_cmb;
      CardView cvCmb = ViewBindings.findChildViewById(rootView, id);
      if (cvCmb == null) {
        break missingId;
      }

      id = R.id.dynamicLayout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.html_text;
      TypefacedTextView htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TypefacedTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ParallaxScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.web_html_text;
      WebView webHtmlText = ViewBindings.findChildViewById(rootView, id);
      if (webHtmlText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and contentArticle end up as the same object.
      return new ContentArticleBinding((RelativeLayout) rootView, articleTitle, commentButton,
          contentArticle, cvCmb, dynamicLayout, htmlText, image, info, progressView, scrollView,
          webHtmlText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
