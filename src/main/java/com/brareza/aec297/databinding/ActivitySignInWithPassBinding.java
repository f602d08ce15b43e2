/*
 * Binds the activity_sign_in_with_pass layout to typed fields: a RelativeLayout root, an
 * ImageView, four text views, an EditText, a circular progress view and a button. Either inflate
 * builds the tree and calls bind, and bind may also be called on a tree inflated elsewhere. bind
 * looks up each child by id in a fixed order and constructs the binding only once every view is
 * found, so the looked-up fields are never null afterwards. The first absent id ends the lookup
 * with a NullPointerException naming it.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ActivitySignInWithPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySignInWithPass;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TypefacedTextView codeDescriptionTxt;

  @NonNull
  public final TypefacedTextView forgetPasswordText;

  @NonNull
  public final TypefacedTextView hint;

  @NonNull
  public final TypefacedTextView line1;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TypefacedButton signin;

  private ActivitySignInWithPassBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySignInWithPass, @NonNull ImageView backButton,
      @NonNull TypefacedTextView codeDescriptionTxt, @NonNull TypefacedTextView forgetPasswordText,
      @NonNull TypefacedTextView hint, @NonNull TypefacedTextView line1,
      @NonNull EditText passwordEdt, @NonNull CircularProgressView progressView,
      @NonNull TypefacedButton signin) {
    this.rootView = rootView;
    this.activitySignInWithPass = activitySignInWithPass;
    this.backButton = backButton;
    this.codeDescriptionTxt = codeDescriptionTxt;
    this.forgetPasswordText = forgetPasswordText;
    this.hint = hint;
    this.line1 = line1;
    this.passwordEdt = passwordEdt;
    this.progressView = progressView;
    this.signin = signin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInWithPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInWithPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. When attachToParent is true,
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_sign_in_with_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInWithPassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the activitySignInWithPass view, so a cast is all it needs. A root of
      // another type fails here with ClassCastException before any lookup.
      RelativeLayout activitySignInWithPass = (RelativeLayout) rootView;

      id = R.id.back_button;
      // findChildViewById searches under rootView and returns null rather than throwing when no
      // view has the id.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.code_description_txt;
      TypefacedTextView codeDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.forget_password_text;
      TypefacedTextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.hint;
      TypefacedTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.line1;
      TypefacedTextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.password_edt;
      EditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.signin;
      TypefacedButton signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      return new ActivitySignInWithPassBinding((RelativeLayout) rootView, activitySignInWithPass,
          backButton, codeDescriptionTxt, forgetPasswordText, hint, line1, passwordEdt,
          progressView, signin);
    }
    // Worked case: if back_button through line1 are found but password_edt is not, id still holds
    // R.id.password_edt. getResourceName turns it into the full package:id/password_edt name for
    // the message. Later views are never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
