/*
 * Gives typed access to the views of the content_articles layout: a RecyclerView, a text view, a
 * progress indicator and the root RelativeLayout itself. The inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the three required children and throws, naming the
 * first missing id. getRoot() returns the same root that backs contentArticles.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentArticlesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView articleRv;

  @NonNull
  public final RelativeLayout contentArticles;

  @NonNull
  public final TypefacedTextView nothingText;

  @NonNull
  public final CircularProgressView progressView;

  private ContentArticlesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView articleRv, @NonNull RelativeLayout contentArticles,
      @NonNull TypefacedTextView nothingText, @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.articleRv = articleRv;
    this.contentArticles = contentArticles;
    this.nothingText = nothingText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the new root rather than parent. Attaching is done
    // by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentArticlesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id is set before each lookup, so after a break it names the failed child. The checks run
    // article_rv, nothing_text, then progress_view, and the first absent one is reported.
    missingId: {
      id = R.id.article_rv;
      RecyclerView articleRv = ViewBindings.findChildViewById(rootView, id);
      if (articleRv == null) {
        break missingId;
      }

      // No lookup is done for the root; it is cast directly, which throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout contentArticles = (RelativeLayout) rootView;

      id = R.id.nothing_text;
      TypefacedTextView nothingText = ViewBindings.findChildViewById(rootView, id);
      if (nothingText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Only reached with all three children found, so every field of the binding is non-null.
      return new ContentArticlesBinding((RelativeLayout) rootView, articleRv, contentArticles,
          nothingText, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
