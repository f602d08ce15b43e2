/*
 * Gives typed access to the views of the vertical_brand_item layout. bind, reached through either
 * inflate overload or called directly, resolves brand_logo, brand_name, brand_thumb_content and
 * view by id and takes the root itself as brandThumb. The first id not found ends binding with an
 * exception carrying that id's resource name.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class VerticalBrandItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TypefacedTextView brandName;

  @NonNull
  public final RelativeLayout brandThumb;

  @NonNull
  public final LinearLayout brandThumbContent;

  /**
   * Found under the id R.id.view and typed as plain View, so any widget with that id passes.
   */
  @NonNull
  public final View view;

  private VerticalBrandItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView brandLogo,
      @NonNull TypefacedTextView brandName, @NonNull RelativeLayout brandThumb,
      @NonNull LinearLayout brandThumbContent, @NonNull View view) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
    this.brandThumb = brandThumb;
    this.brandThumbContent = brandThumbContent;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens after inflation, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vertical_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalBrandItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. For example, a missing brand_name gives a
    // message with its name even though brand_logo was found.
    missingId: {
      id = R.id.brand_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TypefacedTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // brandThumb and rootView are the same object. The root must be a RelativeLayout, or the
      // cast throws ClassCastException before the remaining ids are checked.
      RelativeLayout brandThumb = (RelativeLayout) rootView;

      id = R.id.brand_thumb_content;
      LinearLayout brandThumbContent = ViewBindings.findChildViewById(rootView, id);
      if (brandThumbContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new VerticalBrandItemBinding((RelativeLayout) rootView, brandLogo, brandName,
          brandThumb, brandThumbContent, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
