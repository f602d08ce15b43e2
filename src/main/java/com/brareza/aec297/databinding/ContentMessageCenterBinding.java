/*
 * Binds the message center screen, whose content_message_center layout has a RelativeLayout root
 * holding a RecyclerView for messages and a text view shown when there is nothing to list. inflate
 * builds the tree and passes it to bind. bind needs both children present and otherwise throws,
 * naming the first one missing.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentMessageCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up: bind sets it to the root itself, so it and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout contentMessageCenter;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final TypefacedTextView nothingText;

  private ContentMessageCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentMessageCenter, @NonNull RecyclerView messageRv,
      @NonNull TypefacedTextView nothingText) {
    this.rootView = rootView;
    this.contentMessageCenter = contentMessageCenter;
    this.messageRv = messageRv;
    this.nothingText = nothingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMessageCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when both children exist. No id is tested for this field, so it
      // can never be reported missing.
      RelativeLayout contentMessageCenter = (RelativeLayout) rootView;

      id = R.id.message_rv;
      RecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.nothing_text;
      TypefacedTextView nothingText = ViewBindings.findChildViewById(rootView, id);
      if (nothingText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentMessageCenter.
      return new ContentMessageCenterBinding((RelativeLayout) rootView, contentMessageCenter,
          messageRv, nothingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
