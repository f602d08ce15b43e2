/*
 * Binds the content_html_pages layout and exposes a progress indicator, a text view and one
 * further child view alongside the root itself. The root RelativeLayout is stored twice, as
 * rootView and as contentCardNumbers. The other three children are looked up by id in bind, which
 * both inflate overloads call. A missing child stops binding with a NullPointerException naming
 * its resource.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentHtmlPagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentCardNumbers;

  @NonNull
  public final CircularProgressView getProgress;

  @NonNull
  public final TypefacedTextView html;

  @NonNull
  public final View view;

  private ContentHtmlPagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentCardNumbers, @NonNull CircularProgressView getProgress,
      @NonNull TypefacedTextView html, @NonNull View view) {
    this.rootView = rootView;
    this.contentCardNumbers = contentCardNumbers;
    this.getProgress = getProgress;
    this.html = html;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHtmlPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHtmlPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_html_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHtmlPagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root cast rather than from a lookup, so getRoot and contentCardNumbers
      // always return the same object.
      RelativeLayout contentCardNumbers = (RelativeLayout) rootView;

      id = R.id.get_progress;
      CircularProgressView getProgress = ViewBindings.findChildViewById(rootView, id);
      if (getProgress == null) {
        break missingId;
      }

      id = R.id.html;
      TypefacedTextView html = ViewBindings.findChildViewById(rootView, id);
      if (html == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ContentHtmlPagesBinding((RelativeLayout) rootView, contentCardNumbers, getProgress,
          html, view);
    }
    // Reached only through a break; getResourceName turns the stored integer id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
