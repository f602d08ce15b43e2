/*
 * Presents a dialog-style screen where the user asks to be alerted about one product, identified
 * by the "uniqueId" and "productTitle" extras. The stored sign-in email and mobile prefill the two
 * contact fields. Pressing send requires at least one channel: email, phone, or a notification
 * that both the checkbox and a boolean resource allow. It then disables the button and starts
 * SendAlarmRequest with the URL, product id, contacts and a stored registration id. The task posts
 * these fields, and onPostExecute either confirms and closes the screen or re-enables the button
 * and shows the server's error or a generic failure.
 */
package com.brareza.aec297;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmDialog extends Activity {

    /**
     * Kept as a field so that onPostExecute can re-enable the button after a failed request.
     */
    TypefacedButton sendAlarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_dialog);

        // The window's current attributes are copied first and only width and height are changed,
        // so the dialog spans the screen width while its height follows its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        Intent intent = getIntent();
        final String uniqueId = intent.getStringExtra("uniqueId");
        String productTitle = intent.getStringExtra("productTitle");
        AppStarter appState = (AppStarter) getApplicationContext();
        TypefacedTextView productName = findViewById(R.id.product_title);
        productName.setText(productTitle);

        CheckBox alarmNotification = findViewById(R.id.alarm_notification);
        alarmNotification.setTypeface(appState.getFontNormal());
        Context context = getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pref = context.getSharedPreferences(getString(R.string.preference_key), 0);

        // The null defaults leave the fields empty when no sign-in value was saved.
        String signInEmail = pref.getString("signInEmail", null);
        String signInMobile = pref.getString("signInMobile", null);

        TextInputLayout emailCaption = findViewById(R.id.tiEmail);
        emailCaption.setTypeface(appState.getFontNormal());
        TextInputLayout phoneCaption = findViewById(R.id.tiPhone);
        phoneCaption.setTypeface(appState.getFontNormal());

        final EditText emailAddressedt = findViewById(R.id.email_address);
        final EditText phoneNumberedt = findViewById(R.id.phone_number);

        if (signInEmail != null)
            emailAddressedt.setText(signInEmail);

        if (signInMobile != null)
            phoneNumberedt.setText(signInMobile);

        final String alarmUrl = getString(R.string.alarm_url);

        sendAlarm = findViewById(R.id.send_alarm);
        sendAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String alarmEmailAddress = emailAddressedt.getText().toString();
                String alarmPhoneNumber = phoneNumberedt.getText().toString();
                // A notification counts only when the box is ticked and the resource flag is true,
                // so with the flag false a ticked box alone does not pass the check below.
                Boolean alarmNotificationBool = (alarmNotification.isChecked() && getResources().getBoolean(R.bool.firebase_notification));
                if (!alarmEmailAddress.isEmpty() || !alarmPhoneNumber.isEmpty() || alarmNotificationBool) {

                    // Disabling before the request keeps a second tap from starting another
                    // request while one is running.
                    sendAlarm.setEnabled(false);

                    SharedPreferences sharedPref = getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                    // This may be null. It is always passed to the task, but it is only added to
                    // the post when notification was chosen.
                    String registrationId = sharedPref.getString("regId", null);

                    // The argument order must match the indices read in doInBackground: 0 URL, 1
                    // product id, 2 email, 3 phone, 4 registration id.
                    new SendAlarmRequest(alarmNotificationBool).execute(alarmUrl, uniqueId, alarmEmailAddress, alarmPhoneNumber, registrationId);
                } else {
                    GC.makeToast(AlarmDialog.this, getString(R.string.fill_require_fields));
                }
            }
        });
    }

    /**
     * The notification choice arrives through the constructor. errorCode stays -1 unless the reply
     * carried both "error" and "error_code", which is how onPostExecute tells a server message
     * apart from a general failure.
     */
    class SendAlarmRequest extends AsyncTask<String, Void, Boolean> {
        boolean _alarmNotification;
        private int errorCode = -1;
        private String errorString = "";
        private String alertId = "";

        SendAlarmRequest(boolean alarmNotification) {
            _alarmNotification = alarmNotification;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean result = false;

            String alarmUrl = params[0];

            String productId = params[1];
            String alarmEmailAddress = params[2];
            String alarmPhoneNumber = params[3];
            String registrationId = params[4];

            // Only non-empty contacts are sent. For example, with only an email entered and
            // notification off, the post holds just product_id and alert_email.
            HashMap<String, String> postDataParams = new HashMap<>();
            postDataParams.put("product_id", productId);
            if (!alarmEmailAddress.isEmpty())
                postDataParams.put("alert_email", alarmEmailAddress);
            if (!alarmPhoneNumber.isEmpty())
                postDataParams.put("alert_sms", alarmPhoneNumber);
            if (_alarmNotification)
                postDataParams.put("alert_reg_id", registrationId);

            String campaignCall = GC.makeFullAddress(alarmUrl, "", getApplicationContext());

            GC.monitorLog(campaignCall);

            WebRequest1 request = new WebRequest1();
            JSONObject jsonObj = request.makeWebServiceCall(getApplicationContext(), campaignCall, "POST", postDataParams);
            // A null reply returns false with errorCode still -1, so the generic failure toast is
            // shown.
            if (jsonObj == null)
                return result;

            try {
                // The "error" key decides the outcome. If both it and "error_code" are read, the
                // request failed with a server message. If either getter throws, the reply is
                // treated as success and must carry "alert_id"; otherwise the outer catch returns
                // false.
                try {
                    errorString = jsonObj.getString("error");
                    errorCode = jsonObj.getInt("error_code");
                    return result;
                } catch (Exception e) {
                    alertId = jsonObj.getString("alert_id");
                    GC.monitorLog("alertId: " + alertId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return result;
            }

            return true;
        }


        @Override
        protected void onPostExecute(final Boolean success) {
            AlarmDialog.this.runOnUiThread(new Runnable() {
                public void run() {
                    // On success the screen closes; on failure the button is enabled again so the
                    // user can retry.
                    if (success) {
                        GC.makeToast(AlarmDialog.this, getString(R.string.request_registered));
                        finish();
                    } else {
                        sendAlarm.setEnabled(true);
                        if (errorCode != -1)
                            GC.makeToast(AlarmDialog.this, errorString);
                        else
                            GC.makeToast(AlarmDialog.this, getString(R.string.operations_not_successfull));
                    }
                }
            });
        }
    }
}
