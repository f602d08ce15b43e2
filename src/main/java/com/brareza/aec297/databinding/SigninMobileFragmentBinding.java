/*
 * Holds the views of the signin_mobile_fragment layout: a mobile-number field with its button, a
 * four-digit code field with its button, a resend text, a CircularProgressView, and the
 * RelativeLayout root, also exposed as signinFragment. The inflate overloads build the tree and
 * call bind. bind checks the six children by id in a fixed order and throws a NullPointerException
 * naming the first one missing. The holder is immutable, and getRoot returns the bound root.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class SigninMobileFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView fourDigitCode;

  @NonNull
  public final TypefacedButton fourdigitRegBtn;

  @NonNull
  public final AutoCompleteTextView mobileNumber;

  @NonNull
  public final TypefacedButton mobileRegBtn;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TypefacedTextView resendCode;

  @NonNull
  public final RelativeLayout signinFragment;

  private SigninMobileFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView fourDigitCode, @NonNull TypefacedButton fourdigitRegBtn,
      @NonNull AutoCompleteTextView mobileNumber, @NonNull TypefacedButton mobileRegBtn,
      @NonNull CircularProgressView progressView, @NonNull TypefacedTextView resendCode,
      @NonNull RelativeLayout signinFragment) {
    this.rootView = rootView;
    this.fourDigitCode = fourDigitCode;
    this.fourdigitRegBtn = fourdigitRegBtn;
    this.mobileNumber = mobileNumber;
    this.mobileRegBtn = mobileRegBtn;
    this.progressView = progressView;
    this.resendCode = resendCode;
    this.signinFragment = signinFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninMobileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninMobileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The tree is attached by hand below, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.signin_mobile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninMobileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break names the first absent view. For example, if
    // mobile_number is missing, the two code views have passed, id equals R.id.mobile_number, and
    // mobile_reg_btn, progress_view and resend_code are never checked.
    missingId: {
      id = R.id.four_digit_code;
      AutoCompleteTextView fourDigitCode = ViewBindings.findChildViewById(rootView, id);
      if (fourDigitCode == null) {
        break missingId;
      }

      id = R.id.fourdigit_reg_btn;
      TypefacedButton fourdigitRegBtn = ViewBindings.findChildViewById(rootView, id);
      if (fourdigitRegBtn == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      AutoCompleteTextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobile_reg_btn;
      TypefacedButton mobileRegBtn = ViewBindings.findChildViewById(rootView, id);
      if (mobileRegBtn == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // progress_view is required here like the other children, so a layout without it fails
      // binding even though it is only a progress indicator.
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TypefacedTextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A non-RelativeLayout root
      // therefore throws ClassCastException rather than the missing-view error, and this same
      // object also fills rootView.
      RelativeLayout signinFragment = (RelativeLayout) rootView;

      return new SigninMobileFragmentBinding((RelativeLayout) rootView, fourDigitCode,
          fourdigitRegBtn, mobileNumber, mobileRegBtn, progressView, resendCode, signinFragment);
    }
    // Reached only through a break. getResourceName converts the stored id to its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
