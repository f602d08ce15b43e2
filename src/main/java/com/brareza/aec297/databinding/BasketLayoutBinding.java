/*
 * Binds the basket_layout view tree to typed references: the root RelativeLayout, which also
 * serves as counterPanel, and the count text view beneath it. inflate inflates the layout,
 * optionally attaches it to a parent, and hands the root to bind. bind throws a
 * NullPointerException naming the count id if that child is absent.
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

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class BasketLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView count;

  @NonNull
  public final RelativeLayout counterPanel;

  private BasketLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TypefacedTextView count,
      @NonNull RelativeLayout counterPanel) {
    this.rootView = rootView;
    this.count = count;
    this.counterPanel = counterPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next line so that bind gets this layout's root, not the parent. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // count is the only child looked up, so it is the only id the exception can ever name.
      id = R.id.count;
      TypefacedTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // counterPanel is the root itself, taken by cast rather than by lookup. A root of another
      // type throws ClassCastException here.
      RelativeLayout counterPanel = (RelativeLayout) rootView;

      return new BasketLayoutBinding((RelativeLayout) rootView, count, counterPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
