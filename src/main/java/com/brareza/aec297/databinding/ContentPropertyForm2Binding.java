/*
 * Gives typed, final references to the views of the content_property_form2 layout. These include
 * TypefacedEditText fields such as address, email, mobile, mellicode and postalcode, the
 * spinnerState and spinnerCity dropdowns, a map image with its caption, a CircularProgressView and
 * the register views. Both inflate overloads build the view tree and pass its root to bind, and a
 * caller holding an already inflated tree can call bind directly. bind looks up each required
 * child by id in a fixed order and calls the private constructor only once all eighteen were
 * found; otherwise it throws, naming the first id that came back null.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedEditText;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentPropertyForm2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so it is the same object
   * as that argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedEditText address;

  @NonNull
  public final LinearLayout addressSpinners;

  @NonNull
  public final TypefacedEditText description;

  @NonNull
  public final TypefacedEditText email;

  @NonNull
  public final TypefacedEditText family;

  @NonNull
  public final TypefacedTextView infoAddressTxt;

  @NonNull
  public final ImageView mapImg;

  @NonNull
  public final TypefacedTextView mapTxt;

  @NonNull
  public final TypefacedEditText mellicode;

  @NonNull
  public final TypefacedEditText mobile;

  @NonNull
  public final TypefacedEditText postalcode;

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
  public final TypefacedEditText tel;

  @NonNull
  public final TypefacedEditText userName;

  private ContentPropertyForm2Binding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedEditText address, @NonNull LinearLayout addressSpinners,
      @NonNull TypefacedEditText description, @NonNull TypefacedEditText email,
      @NonNull TypefacedEditText family, @NonNull TypefacedTextView infoAddressTxt,
      @NonNull ImageView mapImg, @NonNull TypefacedTextView mapTxt,
      @NonNull TypefacedEditText mellicode, @NonNull TypefacedEditText mobile,
      @NonNull TypefacedEditText postalcode, @NonNull CircularProgressView progressView,
      @NonNull LinearLayout registerProperty, @NonNull TypefacedTextView registerPropertyButton,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerState, @NonNull TypefacedEditText tel,
      @NonNull TypefacedEditText userName) {
    this.rootView = rootView;
    this.address = address;
    this.addressSpinners = addressSpinners;
    this.description = description;
    this.email = email;
    this.family = family;
    this.infoAddressTxt = infoAddressTxt;
    this.mapImg = mapImg;
    this.mapTxt = mapTxt;
    this.mellicode = mellicode;
    this.mobile = mobile;
    this.postalcode = postalcode;
    this.progressView = progressView;
    this.registerProperty = registerProperty;
    this.registerPropertyButton = registerPropertyButton;
    this.spinnerCity = spinnerCity;
    this.spinnerState = spinnerState;
    this.tel = tel;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPropertyForm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPropertyForm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // attaching is left to the check below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_property_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a required view is missing the exception
    // is thrown while the root stays attached.
    return bind(root);
  }

  @NonNull
  public static ContentPropertyForm2Binding bind(@NonNull View rootView) {
    // Set just before each lookup so that, once control leaves the labeled block, it holds the id
    // whose lookup failed.
    int id;
    // Any break skips the return and lands on the error lines below; lookups stop at the first
    // missing view, in the order written, so later views are never checked.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // its result is cast to the local's type, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      TypefacedEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_spinners;
      LinearLayout addressSpinners = ViewBindings.findChildViewById(rootView, id);
      if (addressSpinners == null) {
        break missingId;
      }

      id = R.id.description;
      TypefacedEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      TypefacedEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.family;
      TypefacedEditText family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.info_address_txt;
      TypefacedTextView infoAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoAddressTxt == null) {
        break missingId;
      }

      id = R.id.map_img;
      ImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.map_txt;
      TypefacedTextView mapTxt = ViewBindings.findChildViewById(rootView, id);
      if (mapTxt == null) {
        break missingId;
      }

      id = R.id.mellicode;
      TypefacedEditText mellicode = ViewBindings.findChildViewById(rootView, id);
      if (mellicode == null) {
        break missingId;
      }

      id = R.id.mobile;
      TypefacedEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.postalcode;
      TypefacedEditText postalcode = ViewBindings.findChildViewById(rootView, id);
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
      TypefacedEditText tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.userName;
      TypefacedEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; another root type
      // throws ClassCastException here, after all eighteen lookups have passed.
      return new ContentPropertyForm2Binding((RelativeLayout) rootView, address, addressSpinners,
          description, email, family, infoAddressTxt, mapImg, mapTxt, mellicode, mobile, postalcode,
          progressView, registerProperty, registerPropertyButton, spinnerCity, spinnerState, tel,
          userName);
    }
    // Example: if address and address_spinners are found but description is not, id still holds
    // R.id.description, and getResourceName turns it into the full name ending in id/description
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
