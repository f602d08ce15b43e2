/*
 * Wraps an inflated settings layout whose root is itself the contentSetting field, plus two
 * switches found beneath it. Inflation always goes through bind. bind casts the root to
 * LinearLayout, then looks up the switches in order and throws on the first one that is absent,
 * naming its id.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class ContentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentSetting;

  @NonNull
  public final Switch getNotification;

  @NonNull
  public final Switch internalBrowser;

  private ContentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentSetting, @NonNull Switch getNotification,
      @NonNull Switch internalBrowser) {
    this.rootView = rootView;
    this.contentSetting = contentSetting;
    this.getNotification = getNotification;
    this.internalBrowser = internalBrowser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done explicitly below, so bind gets
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.content_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself is the contentSetting view, so it needs no lookup and cannot be missing. A
      // root of another type fails here with ClassCastException before any id is checked.
      LinearLayout contentSetting = (LinearLayout) rootView;

      id = R.id.get_notification;
      Switch getNotification = ViewBindings.findChildViewById(rootView, id);
      if (getNotification == null) {
        break missingId;
      }

      id = R.id.internal_browser;
      Switch internalBrowser = ViewBindings.findChildViewById(rootView, id);
      if (internalBrowser == null) {
        break missingId;
      }

      // rootView and contentSetting are the same object, passed twice.
      return new ContentSettingBinding((LinearLayout) rootView, contentSetting, getNotification,
          internalBrowser);
    }
    // id holds the last lookup attempted, which is the missing switch, turned into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
