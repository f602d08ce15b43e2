/*
 * Wraps the content_comment layout in an object that exposes its comment list, its empty-state and
 * product title views, and a progress indicator. Callers get an instance from either inflate
 * overload or from bind on a view that is already inflated. Every path ends in bind, which checks
 * six required children in a fixed order and stops at the first one missing. Fields are final and
 * set once in the private constructor, so a binding stays tied to one view tree.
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

public final class ContentCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final View hr;

  @NonNull
  public final TypefacedTextView noComment;

  @NonNull
  public final TypefacedTextView productName;

  @NonNull
  public final RelativeLayout productTitle;

  @NonNull
  public final CircularProgressView progressView;

  private ContentCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView commentRecycler, @NonNull View hr,
      @NonNull TypefacedTextView noComment, @NonNull TypefacedTextView productName,
      @NonNull RelativeLayout productTitle, @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.commentRecycler = commentRecycler;
    this.hr = hr;
    this.noComment = noComment;
    this.productName = productName;
    this.productTitle = productTitle;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ContentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive the root's layout
    // params from parent without adding it. Attaching is then done explicitly, so the same bind
    // path runs in both cases.
    View root = inflater.inflate(R.layout.content_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each branch stores its id before the lookup, and a break carries that id to the error path.
    // There getResourceName turns it into a readable resource name for the NullPointerException
    // message. For example, if productName is absent but the earlier views exist, the message
    // names the productName id.
    missingId: {
      id = R.id.commentRecycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.noComment;
      TypefacedTextView noComment = ViewBindings.findChildViewById(rootView, id);
      if (noComment == null) {
        break missingId;
      }

      id = R.id.productName;
      TypefacedTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_title;
      RelativeLayout productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ContentCommentBinding((RelativeLayout) rootView, commentRecycler, hr, noComment,
          productName, productTitle, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
