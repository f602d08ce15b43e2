/*
 * Gives typed access to the root and text view of the top_search_holder layout. inflate builds the
 * tree and bind resolves search_text, throwing with that id's resource name if it is absent.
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
import com.brareza.aec297.customviews.TypefacedTextView;

public final class TopSearchHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchItemLayout;

  @NonNull
  public final TypefacedTextView searchText;

  private TopSearchHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchItemLayout, @NonNull TypefacedTextView searchText) {
    this.rootView = rootView;
    this.searchItemLayout = searchItemLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSearchHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSearchHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.top_search_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSearchHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // searchItemLayout is the root itself, cast without a lookup. The root must therefore be a
      // LinearLayout, or a ClassCastException is raised before search_text is checked.
      LinearLayout searchItemLayout = (LinearLayout) rootView;

      id = R.id.search_text;
      TypefacedTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new TopSearchHolderBinding((LinearLayout) rootView, searchItemLayout, searchText);
    }
    // Reached only through the break; getResourceName turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
