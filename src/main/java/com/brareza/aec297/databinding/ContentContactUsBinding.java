/*
 * Binds the content_contact_us layout and exposes its name, email and message input fields, a
 * suggestion text view, an image and a progress indicator. inflate creates the tree and passes it
 * to bind. bind resolves each required child in order and either returns a fully populated holder
 * or throws, naming the first missing id. The contentContactUs field is the root itself, so it and
 * getRoot return the same RelativeLayout.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedEditText;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentContactUs;

  @NonNull
  public final TypefacedEditText email;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TypefacedTextView registerSuggest;

  @NonNull
  public final ImageView siteInfoImg;

  @NonNull
  public final TypefacedEditText suggestMessage;

  @NonNull
  public final TypefacedEditText userName;

  /**
   * Only bind calls this constructor, after checking every argument for null, so the constructor
   * just stores them.
   */
  private ContentContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentContactUs, @NonNull TypefacedEditText email,
      @NonNull CircularProgressView progressView, @NonNull TypefacedTextView registerSuggest,
      @NonNull ImageView siteInfoImg, @NonNull TypefacedEditText suggestMessage,
      @NonNull TypefacedEditText userName) {
    this.rootView = rootView;
    this.contentContactUs = contentContactUs;
    this.email = email;
    this.progressView = progressView;
    this.registerSuggest = registerSuggest;
    this.siteInfoImg = siteInfoImg;
    this.suggestMessage = suggestMessage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_contact_us, parent, false);
    // Calling addView after inflating detached has the same effect as letting the inflater attach;
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast without a lookup because it is itself the contentContactUs view. A root
      // that is not a RelativeLayout throws ClassCastException here, before any child is checked.
      RelativeLayout contentContactUs = (RelativeLayout) rootView;

      id = R.id.email;
      TypefacedEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.register_suggest;
      TypefacedTextView registerSuggest = ViewBindings.findChildViewById(rootView, id);
      if (registerSuggest == null) {
        break missingId;
      }

      id = R.id.site_info_img;
      ImageView siteInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (siteInfoImg == null) {
        break missingId;
      }

      id = R.id.suggest_message;
      TypefacedEditText suggestMessage = ViewBindings.findChildViewById(rootView, id);
      if (suggestMessage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TypefacedEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ContentContactUsBinding((RelativeLayout) rootView, contentContactUs, email,
          progressView, registerSuggest, siteInfoImg, suggestMessage, userName);
    }
    // This line is reached only through a break. id then holds the last identifier assigned, which
    // is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
