/*
 * Wraps the order_list_on_tabs layout, whose root is a RelativeLayout, so callers get its
 * RecyclerView and two CircularProgressView children as typed final fields. Both inflate overloads
 * end in bind. bind looks up each child by id and throws with the resource name of the first one
 * that is absent. Otherwise it passes the root and the three children to the private constructor.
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

public final class OrderListOnTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView infinityRv;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final CircularProgressView scrollProgress;

  private OrderListOnTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView infinityRv, @NonNull CircularProgressView progressView,
      @NonNull CircularProgressView scrollProgress) {
    this.rootView = rootView;
    this.infinityRv = infinityRv;
    this.progressView = progressView;
    this.scrollProgress = scrollProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListOnTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params against, and
    // nothing attaches the view, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListOnTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root rather than parent,
    // which is the view bind needs. parent still supplies layout params, and the optional attach
    // happens separately on the next lines.
    View root = inflater.inflate(R.layout.order_list_on_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListOnTabsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.infinity_rv;
      // Lookups run in a fixed order, so when several children are absent the exception names the
      // earliest one; for example, infinity_rv is reported before scroll_progress.
      RecyclerView infinityRv = ViewBindings.findChildViewById(rootView, id);
      if (infinityRv == null) {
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

      // The cast assumes the layout root is a RelativeLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new OrderListOnTabsBinding((RelativeLayout) rootView, infinityRv, progressView,
          scrollProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
