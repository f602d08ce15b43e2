/*
 * Gives typed access to the content_show_widget_page layout, which has a RelativeLayout root and
 * one FrameLayout child with the ID main_container. inflate builds the layout and passes it to
 * bind, and bind throws NullPointerException naming main_container if that view is not found below
 * the root.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class ContentShowWidgetPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout, so callers can add child views to it at run time.
   */
  @NonNull
  public final FrameLayout mainContainer;

  private ContentShowWidgetPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShowWidgetPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShowWidgetPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent supplies layout params while the returned
    // view is still the layout's own root. If attachToParent is true and parent is null, addView
    // fails.
    View root = inflater.inflate(R.layout.content_show_widget_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShowWidgetPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ContentShowWidgetPageBinding((RelativeLayout) rootView, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
