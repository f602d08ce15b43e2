package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

/**
 * Inflates and binds slider arrows.
 */
public final class SliderArrowsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  private SliderArrowsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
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
  public static SliderArrowsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static SliderArrowsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view as the
    // layout root; if attachToRoot is true while root is null, addView throws a
    // NullPointerException.
    View rootView = inflater.inflate(R.layout.slider_arrows_layout, root, false);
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
  public static SliderArrowsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so breaking out of the block leaves id holding the first
    // view that was not found, which the error message then names.
    missingId: {
      id = R.id.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root tag to be a RelativeLayout; any other root type throws
      // a ClassCastException here.
      return new SliderArrowsLayoutBinding((RelativeLayout) rootView, leftLayout, rightLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // reports which view was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
