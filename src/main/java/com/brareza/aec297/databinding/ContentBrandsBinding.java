/*
 * Wraps the content_brands layout, whose RelativeLayout root holds a RecyclerView and a
 * CircularProgressView. bind finds both by id and fails with a NullPointerException naming the
 * first one missing. The inflate overloads inflate the layout without attaching, optionally add it
 * to parent, and then call bind. getRoot() and contentBrands both refer to that same root.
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

public final class ContentBrandsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView brandsRv;

  @NonNull
  public final RelativeLayout contentBrands;

  @NonNull
  public final CircularProgressView progressView;

  private ContentBrandsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView brandsRv,
      @NonNull RelativeLayout contentBrands, @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.brandsRv = brandsRv;
    this.contentBrands = contentBrands;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; a true attach would return parent
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.content_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBrandsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // A break leaves id set to the lookup that failed. With brands_rv absent, the message names
    // brands_rv even if progress_view is missing too, since the later lookup never runs.
    missingId: {
      id = R.id.brands_rv;
      RecyclerView brandsRv = ViewBindings.findChildViewById(rootView, id);
      if (brandsRv == null) {
        break missingId;
      }

      // contentBrands is the root, cast, not a separate child, so a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout contentBrands = (RelativeLayout) rootView;

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ContentBrandsBinding((RelativeLayout) rootView, brandsRv, contentBrands,
          progressView);
    }
    // Converts the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
