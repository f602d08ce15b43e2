/*
 * Asks a web service to send a code to a mobile number, then reports to the calling context
 * whether the SMS was sent, along with any server error text.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMobileCode extends AsyncTask<String, Void, Boolean> {

    Context context;
    public GetCodeI delegate = null;
    private String errorString = "";
    private int errorCode = -1;

    public interface GetCodeI{
        void getMobileCode(Boolean result, String err);
    }

    /**
     * The context must implement GetCodeI, or the cast throws ClassCastException at construction.
     */
    public GetMobileCode(Context c){
        context = c;
        delegate = (GetCodeI)c;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        Boolean result = false;

        String linkUrl = params[0];
        String userMobile = params[1];

        // Uri.encode escapes characters such as + or spaces in the number so it stays a single
        // query parameter; the result then passes through GC.makeFullAddress.
        linkUrl = GC.makeFullAddress(linkUrl + "?user_mobile="+Uri.encode(userMobile),"",context.getApplicationContext());
        GC.monitorLog(linkUrl);

        WebRequest1 request = new WebRequest1();
        JSONObject result1 = request.makeWebServiceCall(context.getApplicationContext(),linkUrl,
                "GET");

        if (result1 == null)
            return result;

        try {
            try{
                errorString = result1.getString("error");
                // If error_code is missing, errorString has already been filled from error when
                // control jumps to the catch, which is why that branch clears it; a missing
                // sms_sent key throws to the outer catch and leaves result false.
                errorCode = result1.getInt("error_code");
            }catch (Exception ers) {
                // only succeeds if the response reports the sms as sent
                errorString = "";
                result = result1.getInt("sms_sent") != 0;
            }
        } catch (JSONException e) {
            GC.monitorLog("error is Here 1!!!");
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(final Boolean result) {

        // Runs on the UI thread; result is false on no reply, an error reply or a parse failure.
        delegate.getMobileCode(result,errorString);
    }
}
