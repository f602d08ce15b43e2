/*
 * Wraps the radiobutton_layout tree: a LinearLayout root holding a RadioButton and a
 * TypefacedTextView label. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves the two children by id and, when either is absent, throws and names the first one
 * not found.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class RadiobuttonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, set in bind by casting rootView, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout radioBox;

  @NonNull
  public final RadioButton radioCircle;

  @NonNull
  public final TypefacedTextView radiobuttonText;

  private RadiobuttonLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout radioBox,
      @NonNull RadioButton radioCircle, @NonNull TypefacedTextView radiobuttonText) {
    this.rootView = rootView;
    this.radioBox = radioBox;
    this.radioCircle = radioCircle;
    this.radiobuttonText = radiobuttonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiobuttonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiobuttonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; adding is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.radiobutton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiobuttonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup and throws ClassCastException for a root that is not a
      // LinearLayout. id is still unassigned here, which compiles because no break can come before
      // the first id assignment.
      LinearLayout radioBox = (LinearLayout) rootView;

      id = R.id.radio_circle;
      RadioButton radioCircle = ViewBindings.findChildViewById(rootView, id);
      if (radioCircle == null) {
        break missingId;
      }

      id = R.id.radiobutton_text;
      TypefacedTextView radiobuttonText = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonText == null) {
        break missingId;
      }

      return new RadiobuttonLayoutBinding((LinearLayout) rootView, radioBox, radioCircle,
          radiobuttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
