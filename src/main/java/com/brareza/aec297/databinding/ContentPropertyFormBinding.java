/*
 * Gives typed, final references to eight plain EditText fields (address, description, email,
 * family, mobile, postalcode, tel, userName) and eight TextInputLayout fields with a ti prefix
 * named after them. It also holds the state and city spinners, addressSpinners, a
 * CircularProgressView and the register views. The inflate overloads build the tree and hand its
 * root to bind, which looks up all twenty-two children by id and calls the private constructor
 * only when none is missing. The inputs are typed as plain EditText, so any EditText subclass with
 * the right id binds.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputLayout;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

/**
 * A view binding class for the layout file `content_property_form.xml`.
 * */
public final class ContentPropertyFormBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout addressSpinners;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText family;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText postalcode;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final LinearLayout registerProperty;

  @NonNull
  public final TypefacedTextView registerPropertyButton;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final EditText tel;

  @NonNull
  public final TextInputLayout tiAddress;

  @NonNull
  public final TextInputLayout tiDescription;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextInputLayout tiFamily;

  @NonNull
  public final TextInputLayout tiMobile;

  @NonNull
  public final TextInputLayout tiPostalcode;

  @NonNull
  public final TextInputLayout tiTel;

  @NonNull
  public final TextInputLayout tiUsername;

  @NonNull
  public final EditText userName;

  private ContentPropertyFormBinding(@NonNull RelativeLayout rootView, @NonNull EditText address,
      @NonNull LinearLayout addressSpinners, @NonNull EditText description,
      @NonNull EditText email, @NonNull EditText family, @NonNull EditText mobile,
      @NonNull EditText postalcode, @NonNull CircularProgressView progressView,
      @NonNull LinearLayout registerProperty, @NonNull TypefacedTextView registerPropertyButton,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerState, @NonNull EditText tel,
      @NonNull TextInputLayout tiAddress, @NonNull TextInputLayout tiDescription,
      @NonNull TextInputLayout tiEmail, @NonNull TextInputLayout tiFamily,
      @NonNull TextInputLayout tiMobile, @NonNull TextInputLayout tiPostalcode,
      @NonNull TextInputLayout tiTel, @NonNull TextInputLayout tiUsername,
      @NonNull EditText userName) {
    this.rootView = rootView;
    this.address = address;
    this.addressSpinners = addressSpinners;
    this.description = description;
    this.email = email;
    this.family = family;
    this.mobile = mobile;
    this.postalcode = postalcode;
    this.progressView = progressView;
    this.registerProperty = registerProperty;
    this.registerPropertyButton = registerPropertyButton;
    this.spinnerCity = spinnerCity;
    this.spinnerState = spinnerState;
    this.tel = tel;
    this.tiAddress = tiAddress;
    this.tiDescription = tiDescription;
    this.tiEmail = tiEmail;
    this.tiFamily = tiFamily;
    this.tiMobile = tiMobile;
    this.tiPostalcode = tiPostalcode;
    this.tiTel = tiTel;
    this.tiUsername = tiUsername;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPropertyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPropertyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and
    // attachToParent true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.content_property_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView happens first, a missing view makes bind throw with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ContentPropertyFormBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it names the view that was not found.
    int id;
    // Breaking out of this block jumps to the error lines; the return inside is reached only if
    // every lookup passed, and lookups stop at the first failure.
    missingId: {
      id = R.id.address;
      // Returns null when no view below rootView has this id; a view with the id but a class other
      // than EditText fails the cast with ClassCastException rather than the null check.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_spinners;
      LinearLayout addressSpinners = ViewBindings.findChildViewById(rootView, id);
      if (addressSpinners == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.family;
      EditText family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.postalcode;
      EditText postalcode = ViewBindings.findChildViewById(rootView, id);
      if (postalcode == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.register_property;
      LinearLayout registerProperty = ViewBindings.findChildViewById(rootView, id);
      if (registerProperty == null) {
        break missingId;
      }

      id = R.id.register_property_button;
      TypefacedTextView registerPropertyButton = ViewBindings.findChildViewById(rootView, id);
      if (registerPropertyButton == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_state;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.tel;
      EditText tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      // The TextInputLayout lookups come after tel and before userName. Since checking stops at
      // the first null, that order decides which id is reported when several are missing: with
      // both tiUsername and userName absent the message names tiUsername.
      id = R.id.tiAddress;
      TextInputLayout tiAddress = ViewBindings.findChildViewById(rootView, id);
      if (tiAddress == null) {
        break missingId;
      }

      id = R.id.tiDescription;
      TextInputLayout tiDescription = ViewBindings.findChildViewById(rootView, id);
      if (tiDescription == null) {
        break missingId;
      }

      id = R.id.tiEmail;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.tiFamily;
      TextInputLayout tiFamily = ViewBindings.findChildViewById(rootView, id);
      if (tiFamily == null) {
        break missingId;
      }

      id = R.id.tiMobile;
      TextInputLayout tiMobile = ViewBindings.findChildViewById(rootView, id);
      if (tiMobile == null) {
        break missingId;
      }

      id = R.id.tiPostalcode;
      TextInputLayout tiPostalcode = ViewBindings.findChildViewById(rootView, id);
      if (tiPostalcode == null) {
        break missingId;
      }

      id = R.id.tiTel;
      TextInputLayout tiTel = ViewBindings.findChildViewById(rootView, id);
      if (tiTel == null) {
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

      // The cast requires the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown here after all lookups passed.
      return new ContentPropertyFormBinding((RelativeLayout) rootView, address, addressSpinners,
          description, email, family, mobile, postalcode, progressView, registerProperty,
          registerPropertyButton, spinnerCity, spinnerState, tel, tiAddress, tiDescription, tiEmail,
          tiFamily, tiMobile, tiPostalcode, tiTel, tiUsername, userName);
    }
    // Example: with every view present except spinner_city, id holds R.id.spinner_city and the
    // message carries that resource's full name, ending in id/spinner_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
