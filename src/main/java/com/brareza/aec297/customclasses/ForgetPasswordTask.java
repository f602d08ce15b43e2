/*
 * Posts an email address to a password-reset endpoint in the background and reports the outcome to
 * the Context that started the task, which must implement GetForgetPassI. doInBackground expects
 * the url and then the email in params. A reply holding "error" is treated as a failure; otherwise
 * its "successful" flag is returned. onPostExecute hands the result, error text and code to the
 * delegate on the UI thread.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordTask extends AsyncTask<String, Void, Boolean> {

    // Error code
    private int errorCode = -1;
    // Error description
    private String errorString = "";
    boolean success = false;
    public GetForgetPassI delegate = null;

    public interface GetForgetPassI {
        void getForgetPassResult(final boolean ok, String error_msg, int errorCode);
    }

    Context context;

    public ForgetPasswordTask(Context context) {
        // Throws ClassCastException if the context does not implement GetForgetPassI.
        delegate = (GetForgetPassI) context;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String url = params[0];
        String eMail = params[1];
        HashMap<String, String> postData = new HashMap<String, String>();
        postData.put("email", eMail);

        String url_ = GC.makeFullAddress(url, "", context);
        GC.monitorLog(url_);
        JSONObject json = new WebRequest1().makeWebServiceCall(context.getApplicationContext(), url_, "POST", postData);

        // No response reaches the delegate as false, with errorCode -1 and an empty message.
        if (json == null){
            return false;
        }

        boolean result;
        try {
            // A missing "error" key makes getString throw, which selects the success branch. If
            // "successful" is also missing, the outer catch returns false.
            try {
                errorString = json.getString("error");
                errorCode = json.getInt("error_code");
                result = false;
            } catch (Exception e) {
                result = success = json.getBoolean("successful");
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(final Boolean success) {

        delegate.getForgetPassResult(success, errorString, errorCode);
    }

}
