/*
 * Holds the views of the signup_fragment layout: a LinearLayout container, a privacy-link text, a
 * CircularProgressView, a register button, and the RelativeLayout root, also exposed as
 * signupFragment. inflate creates the tree and hands it to bind. bind resolves the four children
 * by id in order and throws at the first one missing. The binding keeps final references, so it
 * stays tied to the one tree it was built from.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class SignupFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dynamicFields;

  @NonNull
  public final TypefacedTextView privacyLink;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TypefacedButton registerButton;

  @NonNull
  public final RelativeLayout signupFragment;

  private SignupFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dynamicFields, @NonNull TypefacedTextView privacyLink,
      @NonNull CircularProgressView progressView, @NonNull TypefacedButton registerButton,
      @NonNull RelativeLayout signupFragment) {
    this.rootView = rootView;
    this.dynamicFields = dynamicFields;
    this.privacyLink = privacyLink;
    this.progressView = progressView;
    this.registerButton = registerButton;
    this.signupFragment = signupFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it. Attaching is a separate step below that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.signup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order dynamic_fields, privacy_link, progress_view, register_button.
    // For example, if privacy_link is absent, dynamic_fields has passed, id holds
    // R.id.privacy_link, and the error names it.
    missingId: {
      id = R.id.dynamic_fields;
      // dynamicFields must exist as a LinearLayout in the layout, but the shown code only stores
      // the reference and adds no children to it.
      LinearLayout dynamicFields = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFields == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      TypefacedTextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.register_button;
      TypefacedButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // signupFragment is the root itself. The cast runs after all four lookups succeed and throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout signupFragment = (RelativeLayout) rootView;

      return new SignupFragmentBinding((RelativeLayout) rootView, dynamicFields, privacyLink,
          progressView, registerButton, signupFragment);
    }
    // Only a break from the block above reaches this line. The thrown NullPointerException carries
    // the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
