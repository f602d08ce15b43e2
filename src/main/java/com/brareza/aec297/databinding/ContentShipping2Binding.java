/*
 * Wraps an inflated content_shipping2 layout, holding typed references to its input fields,
 * spinners, progress indicators and panels so callers need no repeated findViewById lookups. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up every required
 * child by id in a fixed order and either returns a fully populated instance or throws, naming the
 * first id it could not find. All references are final and set once in the private constructor, so
 * an instance never holds a null field and does not follow later changes to which views sit under
 * the root.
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
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedEditText;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentShipping2Binding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and bind passes this same object as registerContainer,
   * so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedEditText address;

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
  public final TypefacedEditText description;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final TypefacedEditText email;

  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final TypefacedEditText family;

  @NonNull
  public final LinearLayout hoursDeliveryTime;

  @NonNull
  public final LinearLayout llSendingPanel;

  @NonNull
  public final LinearLayout loginPanel;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TypefacedEditText mobile;

  @NonNull
  public final TypefacedTextView mobileText;

  @NonNull
  public final LinearLayout noLoginPanel;

  @NonNull
  public final LinearLayout postMethodBox;

  @NonNull
  public final LinearLayout postMethodLayout;

  @NonNull
  public final TypefacedEditText postalcode;

  @NonNull
  public final TypefacedTextView postalcodeLabel;

  @NonNull
  public final TypefacedTextView postalcodeText;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TypefacedTextView receiverText;

  /**
   * Unlike every other field, this one is not found among the children by id. It is the root view
   * itself, identical to rootView.
   */
  @NonNull
  public final RelativeLayout registerContainer;

  @NonNull
  public final EditText sendMessage;

  @NonNull
  public final CircularProgressView senddingProgressView;

  /**
   * Like the other three Spinner fields, only the view is bound here. This class sets no adapter
   * or selection on it.
   */
  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerDays;

  @NonNull
  public final Spinner spinnerHours;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final TypefacedTextView stateLabel;

  @NonNull
  public final TypefacedTextView stateText;

  @NonNull
  public final TypefacedEditText tel;

  @NonNull
  public final TypefacedTextView telText;

  @NonNull
  public final TypefacedEditText userName;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and the
   * references are stored without further checks. The argument order must match bind's call
   * exactly: many parameters share a type, so a swapped pair would still compile and silently bind
   * the wrong views.
   */
  private ContentShipping2Binding(@NonNull RelativeLayout rootView, @NonNull TypefacedEditText address,
      @NonNull LinearLayout addressLayout, @NonNull TypefacedTextView addressText,
      @NonNull CircularProgressView basketInfoLoading, @NonNull TypefacedButton changeAddress,
      @NonNull TypefacedTextView cityText, @NonNull LinearLayout continueBuy,
      @NonNull RelativeLayout couponBox, @NonNull EditText couponCode,
      @NonNull LinearLayout couponLayout, @NonNull LinearLayout daysDeliveryTime,
      @NonNull LinearLayout deliveryTimeBox, @NonNull LinearLayout deliveryTimeLayout,
      @NonNull TypefacedEditText description, @NonNull LinearLayout dynamicLayout,
      @NonNull TypefacedEditText email, @NonNull LinearLayout failLayout,
      @NonNull TypefacedEditText family, @NonNull LinearLayout hoursDeliveryTime,
      @NonNull LinearLayout llSendingPanel, @NonNull LinearLayout loginPanel,
      @NonNull LinearLayout messageLayout, @NonNull TypefacedEditText mobile,
      @NonNull TypefacedTextView mobileText, @NonNull LinearLayout noLoginPanel,
      @NonNull LinearLayout postMethodBox, @NonNull LinearLayout postMethodLayout,
      @NonNull TypefacedEditText postalcode, @NonNull TypefacedTextView postalcodeLabel,
      @NonNull TypefacedTextView postalcodeText, @NonNull CircularProgressView progressView,
      @NonNull TypefacedTextView receiverText, @NonNull RelativeLayout registerContainer,
      @NonNull EditText sendMessage, @NonNull CircularProgressView senddingProgressView,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerDays, @NonNull Spinner spinnerHours,
      @NonNull Spinner spinnerState, @NonNull TypefacedTextView stateLabel,
      @NonNull TypefacedTextView stateText, @NonNull TypefacedEditText tel,
      @NonNull TypefacedTextView telText, @NonNull TypefacedEditText userName) {
    // Each field is assigned exactly once. Being final, a field cannot be rebound, although the
    // view it points to stays mutable.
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
    this.postMethodBox = postMethodBox;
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
    this.stateLabel = stateLabel;
    this.stateText = stateText;
    this.tel = tel;
    this.telText = telText;
    this.userName = userName;
  }

  /**
   * Satisfies ViewBinding. The return type is narrowed to RelativeLayout because bind has already
   * cast the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call, with no copy and no new lookup.
    return rootView;
  }

  /**
   * Convenience form with no container. The view gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ContentShipping2Binding inflate(@NonNull LayoutInflater inflater) {
    // Because attachToParent is false, this path never reaches addView, so the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ContentShipping2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and that
    // root is what bind needs. Passing parent still lets the inflater build layout params suited
    // to that container.
    View root = inflater.inflate(R.layout.content_shipping2, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, places the view in parent just as attachToRoot true
      // would, while keeping root as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a RelativeLayout and all
   * 43 looked-up ids are present beneath it.
   */
  @NonNull
  public static ContentShipping2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below. id is declared outside the block so that code can still read the id
    // being tried when the lookup failed.
    missingId: {
      // id is reassigned before each lookup so that, on failure, it names the view that was
      // actually missing rather than an earlier one that was found.
      id = R.id.address;
      // The generic result is cast to the local's declared type at this assignment. A view with
      // this id but an incompatible class therefore throws ClassCastException instead of yielding
      // null.
      TypefacedEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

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

      // The local is typed as plain EditText, unlike the TypefacedEditText fields, so any EditText
      // under this id passes the cast.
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
      TypefacedEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // R.id.dynamicLayout and R.id.fail_layout are the same ids ContentShowCategoryBinding looks
      // up. The two bindings do not clash because each searches only under the root it was given.
      id = R.id.dynamicLayout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TypefacedEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fail_layout;
      LinearLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.family;
      TypefacedEditText family = ViewBindings.findChildViewById(rootView, id);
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
      TypefacedEditText mobile = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.post_method_box;
      LinearLayout postMethodBox = ViewBindings.findChildViewById(rootView, id);
      if (postMethodBox == null) {
        break missingId;
      }

      id = R.id.post_method_layout;
      LinearLayout postMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMethodLayout == null) {
        break missingId;
      }

      id = R.id.postalcode;
      TypefacedEditText postalcode = ViewBindings.findChildViewById(rootView, id);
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

      // Taken by casting rather than by id lookup, so it can never trigger the missing-id error. A
      // root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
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

      id = R.id.state_label;
      TypefacedTextView stateLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.state_text;
      TypefacedTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tel;
      TypefacedEditText tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.tel_text;
      TypefacedTextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

      id = R.id.userName;
      TypefacedEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again for the
      // first argument, and registerContainer is that same object.
      return new ContentShipping2Binding((RelativeLayout) rootView, address, addressLayout,
          addressText, basketInfoLoading, changeAddress, cityText, continueBuy, couponBox,
          couponCode, couponLayout, daysDeliveryTime, deliveryTimeBox, deliveryTimeLayout,
          description, dynamicLayout, email, failLayout, family, hoursDeliveryTime,
          llSendingPanel, loginPanel, messageLayout, mobile, mobileText, noLoginPanel,
          postMethodBox, postMethodLayout, postalcode, postalcodeLabel, postalcodeText,
          progressView, receiverText, registerContainer, sendMessage, senddingProgressView,
          spinnerCity, spinnerDays, spinnerHours, spinnerState, stateLabel, stateText, tel,
          telText, userName);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the
    // address view is found but no view with id address_layout exists, the second lookup breaks
    // out, id still holds R.id.address_layout, and the message ends in "id/address_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException rather than returning null, so callers always
    // receive either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
