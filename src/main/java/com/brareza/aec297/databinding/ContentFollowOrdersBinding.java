/*
 * Binds the content_follow_orders layout: a sticky-header list, an empty-state text and two
 * separate progress indicators. inflate builds the view tree and passes it to bind. bind looks up
 * each child in declaration order and returns a holder only when all four exist. A missing child
 * raises a NullPointerException whose message carries the resource name of the first absent id.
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

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ContentFollowOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView emptyText;

  /**
   * progressView and scrollProgress are separate views resolved from different ids, so callers can
   * show one without the other.
   */
  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final CircularProgressView scrollProgress;

  @NonNull
  public final StickyListHeadersListView stickyList;

  private ContentFollowOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView emptyText, @NonNull CircularProgressView progressView,
      @NonNull CircularProgressView scrollProgress,
      @NonNull StickyListHeadersListView stickyList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.progressView = progressView;
    this.scrollProgress = scrollProgress;
    this.stickyList = stickyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFollowOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFollowOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_follow_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFollowOrdersBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the layout has empty_text and progress_view but no scroll_progress, the
    // third lookup returns null and id still equals R.id.scroll_progress. The error then names
    // that resource, and stickyList is never searched.
    missingId: {
      id = R.id.empty_text;
      TypefacedTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scroll_progress;
      CircularProgressView scrollProgress = ViewBindings.findChildViewById(rootView, id);
      if (scrollProgress == null) {
        break missingId;
      }

      id = R.id.stickyList;
      StickyListHeadersListView stickyList = ViewBindings.findChildViewById(rootView, id);
      if (stickyList == null) {
        break missingId;
      }

      return new ContentFollowOrdersBinding((RelativeLayout) rootView, emptyText, progressView,
          scrollProgress, stickyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
