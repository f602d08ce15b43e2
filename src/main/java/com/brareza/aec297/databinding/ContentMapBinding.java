/*
 * Binds the map screen. inflate builds the content_map layout, and bind finds the confirm button,
 * the GPS button and its box, and the map view under the root, then stores them with the root.
 * bind throws when any of the four is absent, so an instance always holds all five views.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;

import org.osmdroid.views.MapView;

public final class ContentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedButton confirmBtn;

  @NonNull
  public final ImageButton gpsBtn;

  @NonNull
  public final LinearLayout gpsBtnBox;

  /**
   * An osmdroid MapView taken as-is from the layout; nothing in this class configures it.
   */
  @NonNull
  public final MapView mapView;

  private ContentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedButton confirmBtn, @NonNull ImageButton gpsBtn,
      @NonNull LinearLayout gpsBtnBox, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.gpsBtn = gpsBtn;
    this.gpsBtnBox = gpsBtnBox;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the missing view. With gps_btn and
    // mapView both missing, the message names gps_btn, which is checked first.
    missingId: {
      id = R.id.confirm_btn;
      TypefacedButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.gps_btn;
      ImageButton gpsBtn = ViewBindings.findChildViewById(rootView, id);
      if (gpsBtn == null) {
        break missingId;
      }

      id = R.id.gps_btn_box;
      LinearLayout gpsBtnBox = ViewBindings.findChildViewById(rootView, id);
      if (gpsBtnBox == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast follows the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once all four views are found.
      return new ContentMapBinding((ConstraintLayout) rootView, confirmBtn, gpsBtn, gpsBtnBox,
          mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
