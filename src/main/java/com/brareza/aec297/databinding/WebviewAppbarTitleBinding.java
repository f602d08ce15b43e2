/*
 * Gives typed access to the back button and two title text views of the webview_appbar_title
 * layout. inflate builds the tree and bind resolves back_button, web_title1 and web_title2 in that
 * order. The first one missing raises an exception naming its id.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class WebviewAppbarTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TypefacedTextView webTitle1;

  @NonNull
  public final TypefacedTextView webTitle2;

  private WebviewAppbarTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull TypefacedTextView webTitle1,
      @NonNull TypefacedTextView webTitle2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.webTitle1 = webTitle1;
    this.webTitle2 = webTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewAppbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewAppbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.webview_appbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewAppbarTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the id that failed. If back_button and
    // web_title1 resolve but web_title2 does not, the message names web_title2.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.web_title1;
      TypefacedTextView webTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (webTitle1 == null) {
        break missingId;
      }

      id = R.id.web_title2;
      TypefacedTextView webTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (webTitle2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all three children are found.
      return new WebviewAppbarTitleBinding((RelativeLayout) rootView, backButton, webTitle1,
          webTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
