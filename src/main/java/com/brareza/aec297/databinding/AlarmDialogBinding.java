/*
 * Wraps the views of the R.layout.alarm_dialog layout in one object with a final field per view,
 * so callers reach the checkbox, both EditText fields, their TextInputLayout holders, the title
 * and the button without repeated lookups. Callers either inflate the layout through an inflate
 * overload or pass an already inflated root to bind. Both paths end in bind, which finds every
 * child by id and either returns a complete binding or throws naming the first id it could not
 * find.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class AlarmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to LinearLayout and stores it here rather
   * than searching for a child.
   */
  @NonNull
  public final LinearLayout activityAlarmDialog;

  @NonNull
  public final CheckBox alarmNotification;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TypefacedTextView productTitle;

  @NonNull
  public final TypefacedButton sendAlarm;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextInputLayout tiPhone;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null; the
   * fields are final and never change afterwards.
   */
  private AlarmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAlarmDialog, @NonNull CheckBox alarmNotification,
      @NonNull EditText emailAddress, @NonNull EditText phoneNumber,
      @NonNull TypefacedTextView productTitle, @NonNull TypefacedButton sendAlarm,
      @NonNull TextInputLayout tiEmail, @NonNull TextInputLayout tiPhone) {
    this.rootView = rootView;
    this.activityAlarmDialog = activityAlarmDialog;
    this.alarmNotification = alarmNotification;
    this.emailAddress = emailAddress;
    this.phoneNumber = phoneNumber;
    this.productTitle = productTitle;
    this.sendAlarm = sendAlarm;
    this.tiEmail = tiEmail;
    this.tiPhone = tiPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because with true the
    // inflater would return the parent instead of the layout root and bind would search the wrong
    // view; the parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.alarm_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Throws ClassCastException here if the given root is not a LinearLayout.
      LinearLayout activityAlarmDialog = (LinearLayout) rootView;

      // id is set before each lookup and the lookups run in this order, so if email_address and
      // tiPhone were both absent the exception would name email_address.
      id = R.id.alarm_notification;
      CheckBox alarmNotification = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotification == null) {
        break missingId;
      }

      id = R.id.email_address;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.product_title;
      TypefacedTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.send_alarm;
      TypefacedButton sendAlarm = ViewBindings.findChildViewById(rootView, id);
      if (sendAlarm == null) {
        break missingId;
      }

      id = R.id.tiEmail;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.tiPhone;
      TextInputLayout tiPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiPhone == null) {
        break missingId;
      }

      return new AlarmDialogBinding((LinearLayout) rootView, activityAlarmDialog, alarmNotification,
          emailAddress, phoneNumber, productTitle, sendAlarm, tiEmail, tiPhone);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
