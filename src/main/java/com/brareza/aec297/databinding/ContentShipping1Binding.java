/*
 * Gives typed access to the views of the content_shipping1 layout. The two static inflate methods
 * build the view tree from R.layout.content_shipping1 and pass its root to bind. Callers can also
 * call bind directly on a tree inflated elsewhere. bind finds each required descendant by resource
 * id and hands all of them to the private constructor. The instance holds only final references,
 * set once there. If any id is absent, binding stops with an exception that names that id, so a
 * partly filled binding is never returned.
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
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ContentShipping1Binding implements ViewBinding {
  /**
   * The top view of the bound tree, cast to RelativeLayout in bind. The same object is also
   * exposed as registerContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on refers directly to one descendant view, found in bind under the
   * id whose name matches. The fields can be marked NonNull because bind throws rather than build
   * an instance with a view missing.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TypefacedTextView addressText;

  @NonNull
  public final CircularProgressView basketInfoLoading;

  @NonNull
  public final TypefacedButton changeAddress;

  @NonNull
  public final TypefacedTextView cityText;

  @NonNull
  public final LinearLayout continueBuy;

  @NonNull
  public final RelativeLayout couponBox;

  @NonNull
  public final EditText couponCode;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout daysDeliveryTime;

  @NonNull
  public final LinearLayout deliveryTimeBox;

  @NonNull
  public final LinearLayout deliveryTimeLayout;

  @NonNull
  public final EditText description;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final EditText family;

  @NonNull
  public final LinearLayout hoursDeliveryTime;

  @NonNull
  public final LinearLayout llSendingPanel;

  @NonNull
  public final LinearLayout loginPanel;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final TypefacedTextView mobileText;

  @NonNull
  public final LinearLayout noLoginPanel;

  @NonNull
  public final LinearLayout postMethodLayout;

  @NonNull
  public final EditText postalcode;

  @NonNull
  public final TypefacedTextView postalcodeLabel;

  @NonNull
  public final TypefacedTextView postalcodeText;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TypefacedTextView receiverText;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the very object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout registerContainer;

  @NonNull
  public final EditText sendMessage;

  @NonNull
  public final CircularProgressView senddingProgressView;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerDays;

  @NonNull
  public final Spinner spinnerHours;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final TypefacedTextView stateText;

  @NonNull
  public final EditText tel;

  @NonNull
  public final TypefacedTextView telText;

  /**
   * The ti fields are found by their own ids, separately from the EditText fields with similar
   * names. Nothing here links one to the other, so each reference must be used on its own.
   */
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

  /**
   * Typed as plain View, so callers must cast it to use any subclass API.
   */
  @NonNull
  public final View view;

  /**
   * Private, so every instance has passed the null checks in bind. Arguments come in the same
   * order as the fields. Swapping two arguments of the same type, such as two EditText values,
   * would still compile but would bind the wrong views.
   */
  private ContentShipping1Binding(@NonNull RelativeLayout rootView, @NonNull EditText address,
      @NonNull LinearLayout addressLayout, @NonNull TypefacedTextView addressText,
      @NonNull CircularProgressView basketInfoLoading, @NonNull TypefacedButton changeAddress,
      @NonNull TypefacedTextView cityText, @NonNull LinearLayout continueBuy,
      @NonNull RelativeLayout couponBox, @NonNull EditText couponCode,
      @NonNull LinearLayout couponLayout, @NonNull LinearLayout daysDeliveryTime,
      @NonNull LinearLayout deliveryTimeBox, @NonNull LinearLayout deliveryTimeLayout,
      @NonNull EditText description, @NonNull LinearLayout dynamicLayout, @NonNull EditText email,
      @NonNull LinearLayout failLayout, @NonNull EditText family,
      @NonNull LinearLayout hoursDeliveryTime, @NonNull LinearLayout llSendingPanel,
      @NonNull LinearLayout loginPanel, @NonNull LinearLayout messageLayout,
      @NonNull EditText mobile, @NonNull TypefacedTextView mobileText,
      @NonNull LinearLayout noLoginPanel, @NonNull LinearLayout postMethodLayout,
      @NonNull EditText postalcode, @NonNull TypefacedTextView postalcodeLabel,
      @NonNull TypefacedTextView postalcodeText, @NonNull CircularProgressView progressView,
      @NonNull TypefacedTextView receiverText, @NonNull RelativeLayout registerContainer,
      @NonNull EditText sendMessage, @NonNull CircularProgressView senddingProgressView,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerDays, @NonNull Spinner spinnerHours,
      @NonNull Spinner spinnerState, @NonNull TypefacedTextView stateText, @NonNull EditText tel,
      @NonNull TypefacedTextView telText, @NonNull TextInputLayout tiAddress,
      @NonNull TextInputLayout tiDescription, @NonNull TextInputLayout tiEmail,
      @NonNull TextInputLayout tiFamily, @NonNull TextInputLayout tiMobile,
      @NonNull TextInputLayout tiPostalcode, @NonNull TextInputLayout tiTel,
      @NonNull TextInputLayout tiUsername, @NonNull EditText userName, @NonNull View view) {
    // Only stores references and checks nothing, relying on bind having already rejected any
    // missing view.
    this.rootView = rootView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.basketInfoLoading = basketInfoLoading;
    this.changeAddress = changeAddress;
    this.cityText = cityText;
    this.continueBuy = continueBuy;
    this.couponBox = couponBox;
    this.couponCode = couponCode;
    this.couponLayout = couponLayout;
    this.daysDeliveryTime = daysDeliveryTime;
    this.deliveryTimeBox = deliveryTimeBox;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.description = description;
    this.dynamicLayout = dynamicLayout;
    this.email = email;
    this.failLayout = failLayout;
    this.family = family;
    this.hoursDeliveryTime = hoursDeliveryTime;
    this.llSendingPanel = llSendingPanel;
    this.loginPanel = loginPanel;
    this.messageLayout = messageLayout;
    this.mobile = mobile;
    this.mobileText = mobileText;
    this.noLoginPanel = noLoginPanel;
    this.postMethodLayout = postMethodLayout;
    this.postalcode = postalcode;
    this.postalcodeLabel = postalcodeLabel;
    this.postalcodeText = postalcodeText;
    this.progressView = progressView;
    this.receiverText = receiverText;
    this.registerContainer = registerContainer;
    this.sendMessage = sendMessage;
    this.senddingProgressView = senddingProgressView;
    this.spinnerCity = spinnerCity;
    this.spinnerDays = spinnerDays;
    this.spinnerHours = spinnerHours;
    this.spinnerState = spinnerState;
    this.stateText = stateText;
    this.tel = tel;
    this.telText = telText;
    this.tiAddress = tiAddress;
    this.tiDescription = tiDescription;
    this.tiEmail = tiEmail;
    this.tiFamily = tiFamily;
    this.tiMobile = tiMobile;
    this.tiPostalcode = tiPostalcode;
    this.tiTel = tiTel;
    this.tiUsername = tiUsername;
    this.userName = userName;
    this.view = view;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout_ attributes get no container to
   * produce layout params from, and the caller must add the root to a hierarchy itself, for
   * example through setContentView.
   */
  @NonNull
  public static ContentShipping1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A null parent with true fails at the
   * addView call.
   */
  @NonNull
  public static ContentShipping1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout's own root rather than parent,
    // which bind needs. parent is still used to create layout params for the root. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.content_shipping1, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params made during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attaching. If an id is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all the listed ids. Lookups run in a
   * fixed order and stop at the first failure, so only the first missing id is reported even when
   * several are absent.
   */
  @NonNull
  public static ContentShipping1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below. id is set before each lookup, so after a break it still holds the id that was
    // not found.
    missingId: {
      // Example: if address is found but address_layout is not, id equals R.id.address_layout at
      // the break, and the exception names that entry.
      id = R.id.address;
      // findChildViewById returns null when no matching descendant exists. Its generic result goes
      // to the declared type with no explicit cast. A view of some other class under this id
      // therefore fails with ClassCastException here, not with the missing-id exception.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // Custom view classes are found the same way. The layout must declare exactly this class, or
      // a subclass of it, under the id.
      id = R.id.address_text;
      TypefacedTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.basket_info_loading;
      CircularProgressView basketInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (basketInfoLoading == null) {
        break missingId;
      }

      id = R.id.change_address;
      TypefacedButton changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.city_text;
      TypefacedTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.continue_buy;
      LinearLayout continueBuy = ViewBindings.findChildViewById(rootView, id);
      if (continueBuy == null) {
        break missingId;
      }

      id = R.id.coupon_box;
      RelativeLayout couponBox = ViewBindings.findChildViewById(rootView, id);
      if (couponBox == null) {
        break missingId;
      }

      id = R.id.coupon_code;
      EditText couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.days_delivery_time;
      LinearLayout daysDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (daysDeliveryTime == null) {
        break missingId;
      }

      id = R.id.delivery_time_box;
      LinearLayout deliveryTimeBox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeBox == null) {
        break missingId;
      }

      id = R.id.delivery_time_layout;
      LinearLayout deliveryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLayout == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This id name is mixed case, unlike most others here, and the field name follows it
      // unchanged. Renaming the id in the layout means renaming the field and every use of it.
      id = R.id.dynamicLayout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fail_layout;
      LinearLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.family;
      EditText family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.hours_delivery_time;
      LinearLayout hoursDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (hoursDeliveryTime == null) {
        break missingId;
      }

      id = R.id.llSendingPanel;
      LinearLayout llSendingPanel = ViewBindings.findChildViewById(rootView, id);
      if (llSendingPanel == null) {
        break missingId;
      }

      id = R.id.login_panel;
      LinearLayout loginPanel = ViewBindings.findChildViewById(rootView, id);
      if (loginPanel == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TypefacedTextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.no_login_panel;
      LinearLayout noLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (noLoginPanel == null) {
        break missingId;
      }

      id = R.id.post_method_layout;
      LinearLayout postMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMethodLayout == null) {
        break missingId;
      }

      id = R.id.postalcode;
      EditText postalcode = ViewBindings.findChildViewById(rootView, id);
      if (postalcode == null) {
        break missingId;
      }

      id = R.id.postalcode_label;
      TypefacedTextView postalcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (postalcodeLabel == null) {
        break missingId;
      }

      id = R.id.postalcode_text;
      TypefacedTextView postalcodeText = ViewBindings.findChildViewById(rootView, id);
      if (postalcodeText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.receiver_text;
      TypefacedTextView receiverText = ViewBindings.findChildViewById(rootView, id);
      if (receiverText == null) {
        break missingId;
      }

      // No lookup and no null check here. The root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException at this point, after all earlier lookups have
      // already succeeded.
      RelativeLayout registerContainer = (RelativeLayout) rootView;

      id = R.id.send_message;
      EditText sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.sendding_progress_view;
      CircularProgressView senddingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (senddingProgressView == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_days;
      Spinner spinnerDays = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDays == null) {
        break missingId;
      }

      id = R.id.spinner_hours;
      Spinner spinnerHours = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHours == null) {
        break missingId;
      }

      id = R.id.spinner_state;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.state_text;
      TypefacedTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tel;
      EditText tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.tel_text;
      TypefacedTextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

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

      // Last lookup. Control reaches the return only when every lookup above has found its view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as registerContainer, so both fields
      // hold the same object.
      return new ContentShipping1Binding((RelativeLayout) rootView, address, addressLayout,
          addressText, basketInfoLoading, changeAddress, cityText, continueBuy, couponBox,
          couponCode, couponLayout, daysDeliveryTime, deliveryTimeBox, deliveryTimeLayout,
          description, dynamicLayout, email, failLayout, family, hoursDeliveryTime, llSendingPanel,
          loginPanel, messageLayout, mobile, mobileText, noLoginPanel, postMethodLayout, postalcode,
          postalcodeLabel, postalcodeText, progressView, receiverText, registerContainer,
          sendMessage, senddingProgressView, spinnerCity, spinnerDays, spinnerHours, spinnerState,
          stateText, tel, telText, tiAddress, tiDescription, tiEmail, tiFamily, tiMobile,
          tiPostalcode, tiTel, tiUsername, userName, view);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name, for example one ending in id/address_layout, so the message is readable.
    // getResourceName itself throws Resources.NotFoundException if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing null was dereferenced. Code that catches by
    // type must catch this class to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
