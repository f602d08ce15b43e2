/*
 * Binds gallery_layout, a RelativeLayout page holding a ZoomageView from the zoomage library. bind
 * exposes the root twice, as rootView and as imagePage. It finds the zoomable image by id and
 * throws if it is absent.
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

import com.jsibbold.zoomage.ZoomageView;
import com.brareza.aec297.R;

public final class GalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imagePage;

  @NonNull
  public final ZoomageView touchImage;

  private GalleryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imagePage, @NonNull ZoomageView touchImage) {
    this.rootView = rootView;
    this.imagePage = imagePage;
    this.touchImage = touchImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_layout, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imagePage is the root itself, taken by cast, so it can never be missing; only touch_image
      // is looked up.
      RelativeLayout imagePage = (RelativeLayout) rootView;

      // The lookup searches under the root's children, and the assignment casts the result to
      // ZoomageView. A view with this id but of another class throws ClassCastException.
      id = R.id.touch_image;
      ZoomageView touchImage = ViewBindings.findChildViewById(rootView, id);
      if (touchImage == null) {
        break missingId;
      }

      return new GalleryLayoutBinding((RelativeLayout) rootView, imagePage, touchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
