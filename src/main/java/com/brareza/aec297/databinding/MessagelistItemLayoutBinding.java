/*
 * Binds the views of the messagelist_item_layout resource to typed final fields for the message
 * text, title, thumbnail image and their containers. Both inflate overloads build the view tree
 * and pass its root to bind, which can also wrap a tree inflated elsewhere. bind resolves every
 * required child in a fixed order before it calls the private constructor, so a returned binding
 * holds no null view.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class MessagelistItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView message;

  @NonNull
  public final LinearLayout messageThumb;

  /**
   * Not looked up by id: bind stores the root view itself here, so thumbBox and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout thumbBox;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private MessagelistItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView message, @NonNull LinearLayout messageThumb,
      @NonNull RelativeLayout thumbBox, @NonNull ImageView thumbImage,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.message = message;
    this.messageThumb = messageThumb;
    this.thumbBox = thumbBox;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagelistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagelistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it, while
    // the adding happens below; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.messagelist_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagelistItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the view it sought, so the exception names
    // the first missing one in lookup order; e.g. a layout lacking both message and title reports
    // message.
    missingId: {
      id = R.id.message;
      TypefacedTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_thumb;
      LinearLayout messageThumb = ViewBindings.findChildViewById(rootView, id);
      if (messageThumb == null) {
        break missingId;
      }

      RelativeLayout thumbBox = (RelativeLayout) rootView;

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MessagelistItemLayoutBinding((RelativeLayout) rootView, message, messageThumb,
          thumbBox, thumbImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
