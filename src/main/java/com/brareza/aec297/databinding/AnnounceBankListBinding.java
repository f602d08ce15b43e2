/*
 * Binds the R.layout.announce_bank_list layout, whose LinearLayout root is exposed both through
 * getRoot() and as radioBox, and which must contain a RadioButton with id radio_circle. inflate
 * builds the view and passes it to bind, which throws a NullPointerException naming radio_circle
 * when that child is absent.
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

public final class AnnounceBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout radioBox;

  @NonNull
  public final RadioButton radioCircle;

  private AnnounceBankListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout radioBox,
      @NonNull RadioButton radioCircle) {
    this.rootView = rootView;
    this.radioBox = radioBox;
    this.radioCircle = radioCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; attaching, if
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.announce_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceBankListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout radioBox = (LinearLayout) rootView;

      // The only lookup, so radio_circle is the only name that can appear in the exception below.
      id = R.id.radio_circle;
      RadioButton radioCircle = ViewBindings.findChildViewById(rootView, id);
      if (radioCircle == null) {
        break missingId;
      }

      return new AnnounceBankListBinding((LinearLayout) rootView, radioBox, radioCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
