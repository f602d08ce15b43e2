/*
 * Binds gallery_template1, a LinearLayout box holding a header text, a subtitle and a
 * RecyclerView. The inflate overloads build the tree without attaching it, add it to the parent
 * only on request, and finish in bind. bind finds the three children by id, in the order
 * header_text, infinity_rv, subtitle, and throws on the first that is absent.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class GalleryTemplate1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView headerText;

  @NonNull
  public final RecyclerView infinityRv;

  @NonNull
  public final TypefacedTextView subtitle;

  @NonNull
  public final LinearLayout widgetGalleryBox;

  private GalleryTemplate1Binding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView headerText, @NonNull RecyclerView infinityRv,
      @NonNull TypefacedTextView subtitle, @NonNull LinearLayout widgetGalleryBox) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.infinityRv = infinityRv;
    this.subtitle = subtitle;
    this.widgetGalleryBox = widgetGalleryBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_template1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryTemplate1Binding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the lookup that failed, so the message after the block names
    // that view. For example, if only subtitle is missing, both earlier lookups pass and subtitle
    // is named.
    missingId: {
      id = R.id.header_text;
      TypefacedTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.infinity_rv;
      RecyclerView infinityRv = ViewBindings.findChildViewById(rootView, id);
      if (infinityRv == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TypefacedTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // widgetGalleryBox is the root itself, taken by cast after all lookups. A root that is not a
      // LinearLayout reaches this cast only when every child was found.
      LinearLayout widgetGalleryBox = (LinearLayout) rootView;

      // rootView and widgetGalleryBox end up as the same object.
      return new GalleryTemplate1Binding((LinearLayout) rootView, headerText, infinityRv, subtitle,
          widgetGalleryBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
