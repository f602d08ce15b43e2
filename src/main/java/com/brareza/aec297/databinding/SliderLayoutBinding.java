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

/**
 * Inflates and binds slider view.
 */
public final class SliderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout indicatorBox;

  @NonNull
  public final LinearLayout indicatorBoxMarginer;

  @NonNull
  public final CircleIndicator sliderIndicator;

  @NonNull
  public final RelativeLayout sliderLayout;

  @NonNull
  public final InfiniteViewPager sliderPager;

  private SliderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout indicatorBox, @NonNull LinearLayout indicatorBoxMarginer,
      @NonNull CircleIndicator sliderIndicator, @NonNull RelativeLayout sliderLayout,
      @NonNull InfiniteViewPager sliderPager) {
    this.rootView = rootView;
    this.indicatorBox = indicatorBox;
    this.indicatorBoxMarginer = indicatorBoxMarginer;
    this.sliderIndicator = sliderIndicator;
    this.sliderLayout = sliderLayout;
    this.sliderPager = sliderPager;
  }

  /**
   * Gets root view instance.
   *
   * @return View instance of XML root tag.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates corresponding layout and returns related binding class.
   *
   * @param inflater LayoutInflater service to inflate XMLs.
   * @return Binding class.
   */
  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates corresponding layout and returns related binding class.
   *
   * @param inflater LayoutInflater service to inflate XMLs.
   * @param root Root view or one of its parents to associate views with.
   * @param attachToRoot True to attach inflated view to provided root.
   * @return Binding class.
   */
  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated detached and then added only on request, so the binding is always built
    // over the inflated root itself, never over root.
    View rootView = inflater.inflate(R.layout.slider_layout, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds existing views to corresponding binding class.
   *
   * @param rootView Root view used to find child view by ID.
   * @return Binding class.
   */
  @NonNull
  public static SliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so when several views are missing the error names whichever
    // one comes first in that order.
    missingId: {
      id = R.id.indicatorBox;
      LinearLayout indicatorBox = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBox == null) {
        break missingId;
      }

      id = R.id.indicator_box_marginer;
      LinearLayout indicatorBoxMarginer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBoxMarginer == null) {
        break missingId;
      }

      id = R.id.slider_indicator;
      CircleIndicator sliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sliderIndicator == null) {
        break missingId;
      }

      // sliderLayout is the root view cast rather than a child lookup, so rootView and
      // sliderLayout are one and the same object and the layout needs no separate id for it.
      RelativeLayout sliderLayout = (RelativeLayout) rootView;

      id = R.id.slider_pager;
      InfiniteViewPager sliderPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderPager == null) {
        break missingId;
      }

      // sliderLayout is passed twice, once as rootView and once as the public field, so getRoot()
      // returns the same object as sliderLayout.
      return new SliderLayoutBinding(sliderLayout, indicatorBox, indicatorBoxMarginer,
          sliderIndicator, sliderLayout, sliderPager);
    }
    // id holds the last id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
