/*
 * Wraps the content_gallery layout and gives typed access to an infinite view pager, its circle
 * indicator and the two linear layouts that hold the indicator. The root RelativeLayout doubles as
 * the contentZooming field, so only four children need lookups. inflate creates the tree and bind
 * checks the required ids in order. bind either returns the holder or throws, naming the first
 * missing id.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.CircleIndicator;
import com.brareza.aec297.customviews.InfiniteViewPager;

public final class ContentGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout contentZooming;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout indicatorBox;

  @NonNull
  public final LinearLayout indicatorBoxMarginer;

  @NonNull
  public final InfiniteViewPager pager;

  private ContentGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentZooming, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout indicatorBox, @NonNull LinearLayout indicatorBoxMarginer,
      @NonNull InfiniteViewPager pager) {
    this.rootView = rootView;
    this.contentZooming = contentZooming;
    this.indicator = indicator;
    this.indicatorBox = indicatorBox;
    this.indicatorBoxMarginer = indicatorBoxMarginer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflating and attaching are separate steps; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view NullPointerException.
      RelativeLayout contentZooming = (RelativeLayout) rootView;

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicatorBox;
      LinearLayout indicatorBox = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBox == null) {
        break missingId;
      }

      id = R.id.indicatorBoxMarginer;
      LinearLayout indicatorBoxMarginer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBoxMarginer == null) {
        break missingId;
      }

      id = R.id.pager;
      InfiniteViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ContentGalleryBinding((RelativeLayout) rootView, contentZooming, indicator,
          indicatorBox, indicatorBoxMarginer, pager);
    }
    // id holds whichever of indicator, indicatorBox, indicatorBoxMarginer or pager was assigned
    // last before the break, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
