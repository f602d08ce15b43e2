/*
 * Binds incredible_slider_layout, a LinearLayout root holding a header text view and a ViewPager.
 * inflate creates the view tree and passes it to bind, which finds both children and is the only
 * caller of the private constructor. sliderLayout and the private rootView are the same object, so
 * getRoot and sliderLayout return one view.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class IncredibleSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView headerTxt;

  @NonNull
  public final ViewPager incredibleSliderPager;

  @NonNull
  public final LinearLayout sliderLayout;

  private IncredibleSliderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView headerTxt, @NonNull ViewPager incredibleSliderPager,
      @NonNull LinearLayout sliderLayout) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.incredibleSliderPager = incredibleSliderPager;
    this.sliderLayout = sliderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncredibleSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncredibleSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind. Any attach
    // happens afterward by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.incredible_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncredibleSliderLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // header_txt is checked before incredible_slider_pager, so when both are absent only
    // header_txt appears in the message.
    missingId: {
      id = R.id.header_txt;
      TypefacedTextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.incredible_slider_pager;
      ViewPager incredibleSliderPager = ViewBindings.findChildViewById(rootView, id);
      if (incredibleSliderPager == null) {
        break missingId;
      }

      // sliderLayout is the root itself, cast instead of looked up, because findChildViewById
      // searches only the root's children.
      LinearLayout sliderLayout = (LinearLayout) rootView;

      return new IncredibleSliderLayoutBinding((LinearLayout) rootView, headerTxt,
          incredibleSliderPager, sliderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
