/*
 * Holds the eight views of the signin_fragment layout: a user-name and a password field, their
 * delete icons, a visibility icon, a forgot-password text, a sign-in button, and the
 * RelativeLayout root, also exposed as signinFragment. inflate builds the tree and passes it to
 * bind, which resolves each required child by id in a fixed order and stops at the first one not
 * found. The returned holder's getRoot is the same root.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class SigninFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deletePass;

  @NonNull
  public final ImageView deleteUserName;

  @NonNull
  public final TypefacedTextView forgetPasswordText;

  @NonNull
  public final EditText password;

  @NonNull
  public final TypefacedButton signInButton;

  @NonNull
  public final RelativeLayout signinFragment;

  @NonNull
  public final AutoCompleteTextView userName;

  @NonNull
  public final ImageView visibility;

  private SigninFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deletePass,
      @NonNull ImageView deleteUserName, @NonNull TypefacedTextView forgetPasswordText,
      @NonNull EditText password, @NonNull TypefacedButton signInButton,
      @NonNull RelativeLayout signinFragment, @NonNull AutoCompleteTextView userName,
      @NonNull ImageView visibility) {
    this.rootView = rootView;
    this.deletePass = deletePass;
    this.deleteUserName = deleteUserName;
    this.forgetPasswordText = forgetPasswordText;
    this.password = password;
    this.signInButton = signInButton;
    this.signinFragment = signinFragment;
    this.userName = userName;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The tree is attached below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.signin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block carries the id last tried. For example, if password is absent,
    // delete_pass, delete_userName and forget_password_text have passed, id is R.id.password, and
    // the message names password. The views after it are never looked up.
    missingId: {
      id = R.id.delete_pass;
      ImageView deletePass = ViewBindings.findChildViewById(rootView, id);
      if (deletePass == null) {
        break missingId;
      }

      id = R.id.delete_userName;
      ImageView deleteUserName = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserName == null) {
        break missingId;
      }

      id = R.id.forget_password_text;
      TypefacedTextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      TypefacedButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The root itself serves as signinFragment. This cast runs only after the first five lookups
      // succeed, so a root that is not a RelativeLayout throws ClassCastException before userName
      // and visibility are checked.
      RelativeLayout signinFragment = (RelativeLayout) rootView;

      id = R.id.userName;
      // userName is typed as AutoCompleteTextView, while password is a plain EditText, so the two
      // fields cannot be swapped between these types without changing the layout.
      AutoCompleteTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.visibility;
      ImageView visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as signinFragment, so both fields
      // refer to the same object.
      return new SigninFragmentBinding((RelativeLayout) rootView, deletePass, deleteUserName,
          forgetPasswordText, password, signInButton, signinFragment, userName, visibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
