/*
 * Wraps the profile_appbar_action_layout tree in an object that holds its LinearLayout root and
 * its settings ImageButton. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass an existing tree straight to bind. In both cases bind
 * checks that the button is present before anything is returned.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class ProfileAppbarActionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton settingBtnAction;

  private ProfileAppbarActionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton settingBtnAction) {
    this.rootView = rootView;
    this.settingBtnAction = settingBtnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAppbarActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAppbarActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the parent only supplies layout params;
    // attaching is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_appbar_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAppbarActionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup, so on break it names the child that was missing and the throw
    // below reports that name.
    missingId: {
      id = R.id.settingBtnAction;
      ImageButton settingBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree does not start with a LinearLayout.
      return new ProfileAppbarActionLayoutBinding((LinearLayout) rootView, settingBtnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
