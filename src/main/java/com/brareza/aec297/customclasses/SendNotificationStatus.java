/*
 * Reports that a notification message was seen by sending a GET to the notification_url resource
 * with the message id and the registration id stored in the "ah_firebase" preferences.
 * doInBackground sends it as an AsyncTask, and run() sends the same request on the calling thread.
 * Neither passes a result anywhere; outcomes are only logged. Both paths write the shared
 * errorCode and errorString fields.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.brareza.aec297.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SendNotificationStatus extends AsyncTask<String, Void, Boolean> {

    Context context;
    String messageId, notificationUrl;
    private int errorCode = -1;
    private String errorString = "";

    public SendNotificationStatus(Context context, String url, String messId) {
        notificationUrl = url;
        messageId = messId;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... params) {

        SharedPreferences shFirebase = context.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        // An empty string when no regId is stored; the request is still sent with an empty reg_id.
        String regId = shFirebase.getString("regId", "");

        String pageUrl2 = GC.makeFullAddress(context.getResources().getString(R.string.notification_url)
                + "?seen=" + messageId + "&reg_id=" + regId, "", context);
        // notificationUrl appears only in this log text, not in the request.
        GC.monitorLog("products " + notificationUrl + ": " + pageUrl2);

        WebRequest1 jsonParser2 = new WebRequest1();
        JSONObject jsonObj = jsonParser2.makeWebServiceCall(context.getApplicationContext(), pageUrl2, "GET");
        try {
            if (jsonObj != null) {
                // Both error keys present marks the report as failed.
                try {
                    errorString = jsonObj.getString("error");
                    errorCode = jsonObj.getInt("error_code");
                    return false;
                } catch (Exception e) {

                    // Success requires "message_id"; without it the JSONException path ends up
                    // returning false.
                    GC.monitorLog(jsonObj.getString("message_id"));

                    return true;
                }
            } else
                return false;
        } catch (JSONException e) {
            e.printStackTrace();
            GC.monitorLog("Notification Seen Not Saved!!!");
        }
        // Reached only after a JSONException.
        return false;
    }

    /**
     * The result is discarded; nothing is reported back to a caller.
     */
    @Override
    protected void onPostExecute(final Boolean success) {
    }

    /**
     * Sends the same request synchronously on whichever thread calls it, without AsyncTask.
     */
    public void run() {
        SharedPreferences shFirebase = context.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        String regId = shFirebase.getString("regId", "");

        String pageUrl2 = GC.makeFullAddress(context.getResources().getString(R.string.notification_url)
                + "?seen=" + messageId + "&reg_id=" + regId, "", context);
        GC.monitorLog("products " + notificationUrl + ": " + pageUrl2);
        JSONObject jsonObj = new WebRequest1().makeWebServiceCall(context.getApplicationContext(), pageUrl2, "GET");
        boolean messageIdRead = false;

        try {
            if (jsonObj != null) {
                // Unlike doInBackground, reading the error fields does not end the method;
                // message_id is still read afterwards.
                try {
                    errorString = jsonObj.getString("error");
                    errorCode = jsonObj.getInt("error_code");
                } catch (Exception e) {
                }
                GC.monitorLog(jsonObj.getString("message_id"));
                // Set only when message_id was read without an exception.
                messageIdRead = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            GC.monitorLog("Notification Seen Not Saved!!!");
        }
        // Counts as saved only when a response arrived with a message_id and no error_code was read.
        if (jsonObj != null && messageIdRead && errorCode == -1)
            GC.monitorLog("Notification Seen Saved!!!");
    }
}
