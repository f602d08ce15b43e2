/*
 * Wraps the category button layout so callers reach its views through fields instead of repeated
 * lookups. inflate builds the view tree from the layout resource and passes the root to bind,
 * which looks up each required child by id and hands them all to the private constructor. If a
 * child is missing, bind throws before any object exists, so every constructed binding holds
 * non-null views.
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

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class CategoryButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root, unlike categoryBtnLayout, which is the root view itself.
   */
  @NonNull
  public final LinearLayout categoryBtn;

  /**
   * Same object as rootView: bind fills both from one cast of the root, so this field and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout categoryBtnLayout;

  @NonNull
  public final TypefacedTextView categoryBtnText;

  private CategoryButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryBtn, @NonNull LinearLayout categoryBtnLayout,
      @NonNull TypefacedTextView categoryBtnText) {
    this.rootView = rootView;
    this.categoryBtn = categoryBtn;
    this.categoryBtnLayout = categoryBtnLayout;
    this.categoryBtnText = categoryBtnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout params against,
    // and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params come from it, but attach is always false here; adding
    // happens below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.category_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first
    // missing view. A layout lacking only category_btn_text reports that name, not category_btn.
    missingId: {
      id = R.id.category_btn;
      LinearLayout categoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtn == null) {
        break missingId;
      }

      LinearLayout categoryBtnLayout = (LinearLayout) rootView;

      id = R.id.category_btn_text;
      TypefacedTextView categoryBtnText = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtnText == null) {
        break missingId;
      }

      return new CategoryButtonLayoutBinding((LinearLayout) rootView, categoryBtn,
          categoryBtnLayout, categoryBtnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
