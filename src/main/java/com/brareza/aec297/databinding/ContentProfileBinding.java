/*
 * Binds the profile layout, exposing its text fields, their TextInputLayout wrappers, the gender
 * radio buttons, a progress view and two panels as typed fields. Callers either inflate the
 * layout, which funnels into bind, or call bind on an existing tree. bind fetches each required
 * child by id in declaration order and returns a holder only when none is missing. Otherwise it
 * throws a NullPointerException naming the first absent id. The root doubles as contentProfile, so
 * getRoot and that field return the same RelativeLayout.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputLayout;
import com.brareza.aec297.R;

public final class ContentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled by bind with the root itself rather than with a looked-up child.
   */
  @NonNull
  public final RelativeLayout contentProfile;

  @NonNull
  public final EditText email;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final LinearLayout noLoginPanel;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final LinearLayout registerProfile;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextInputLayout tiMobile;

  @NonNull
  public final TextInputLayout tiUsername;

  @NonNull
  public final EditText userName;

  /**
   * Only bind calls this, after all lookups succeed. Argument order must match bind's call, since
   * several parameters share a type (three EditText, three TextInputLayout) and a swap would still
   * compile.
   */
  private ContentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentProfile, @NonNull EditText email,
      @NonNull RadioButton femaleRadio, @NonNull RadioButton maleRadio, @NonNull EditText mobile,
      @NonNull LinearLayout noLoginPanel, @NonNull CircularProgressView progressView,
      @NonNull LinearLayout registerProfile, @NonNull TextInputLayout tiEmail,
      @NonNull TextInputLayout tiMobile, @NonNull TextInputLayout tiUsername,
      @NonNull EditText userName) {
    this.rootView = rootView;
    this.contentProfile = contentProfile;
    this.email = email;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.mobile = mobile;
    this.noLoginPanel = noLoginPanel;
    this.progressView = progressView;
    this.registerProfile = registerProfile;
    this.tiEmail = tiEmail;
    this.tiMobile = tiMobile;
    this.tiUsername = tiUsername;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. The manual addView afterwards
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.content_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, before any id is assigned, so a root that is not a
      // RelativeLayout fails with ClassCastException and never reaches the missing-id path.
      RelativeLayout contentProfile = (RelativeLayout) rootView;
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.femaleRadio;
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.maleRadio;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.no_login_panel;
      LinearLayout noLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (noLoginPanel == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.register_profile;
      LinearLayout registerProfile = ViewBindings.findChildViewById(rootView, id);
      if (registerProfile == null) {
        break missingId;
      }

      id = R.id.tiEmail;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.tiMobile;
      TextInputLayout tiMobile = ViewBindings.findChildViewById(rootView, id);
      if (tiMobile == null) {
        break missingId;
      }

      id = R.id.tiUsername;
      TextInputLayout tiUsername = ViewBindings.findChildViewById(rootView, id);
      if (tiUsername == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only if every lookup found its view; the root is cast again here for the rootView
      // parameter.
      return new ContentProfileBinding((RelativeLayout) rootView, contentProfile, email,
          femaleRadio, maleRadio, mobile, noLoginPanel, progressView, registerProfile, tiEmail,
          tiMobile, tiUsername, userName);
    }
    // getResourceName yields the full name for the exception message. For example, it gives
    // com.brareza.aec297:id/mobile when the mobile lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
