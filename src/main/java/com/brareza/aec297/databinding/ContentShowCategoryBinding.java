/*
 * Binds the content_show_category layout to typed fields for a scroll view, a dynamic container, a
 * failure panel and a waiting label. inflate builds the tree and hands its root to bind. bind
 * looks up the four ids in order and either returns a complete instance or throws, naming the
 * first missing id. The root must be a RelativeLayout.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentShowCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView categoryScroll;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final TypefacedTextView pleaseWaitText;

  private ContentShowCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView categoryScroll, @NonNull LinearLayout dynamicLayout,
      @NonNull LinearLayout failLayout, @NonNull TypefacedTextView pleaseWaitText) {
    this.rootView = rootView;
    this.categoryScroll = categoryScroll;
    this.dynamicLayout = dynamicLayout;
    this.failLayout = failLayout;
    this.pleaseWaitText = pleaseWaitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent. addView
    // attaches it afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.content_show_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShowCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.category_scroll;
      ScrollView categoryScroll = ViewBindings.findChildViewById(rootView, id);
      if (categoryScroll == null) {
        break missingId;
      }

      id = R.id.dynamicLayout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.fail_layout;
      LinearLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.please_wait_text;
      TypefacedTextView pleaseWaitText = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ContentShowCategoryBinding((RelativeLayout) rootView, categoryScroll, dynamicLayout,
          failLayout, pleaseWaitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
