/*
 * Gives typed access to the single button in the view_less_btn layout. inflate builds the tree and
 * bind finds less_btn, throwing with its resource name if absent, so a returned binding always
 * holds the button.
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
import com.brareza.aec297.customviews.TypefacedButton;

public final class ViewLessBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedButton lessBtn;

  private ViewLessBtnBinding(@NonNull LinearLayout rootView, @NonNull TypefacedButton lessBtn) {
    this.rootView = rootView;
    this.lessBtn = lessBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLessBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_less_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.less_btn;
      TypefacedButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewLessBtnBinding((LinearLayout) rootView, lessBtn);
    }
    // Reached only when less_btn was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
