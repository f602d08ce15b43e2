/*
 * Posts a product, variant and count to the basket service on a background thread and reports the
 * outcome to the context through AddToBasket. On success it updates the shared basket count and
 * session on AppStarter and stores both through DBHelper before onPostExecute runs on the main
 * thread. Failures carry the server's error code and text, or -1 and an empty text when no reply
 * arrives.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.AppStarter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddProductToBasket extends AsyncTask<String, Void, Boolean> {
    Context context;
    /**
     * Stays -1 unless the server reply supplies an error code.
     */
    private int errorCode = -1;
    private String errorString = "";
    private DBHelper localDB = null;
    String deviceUID;
    String fromWhere = "";

    /**
     * The context must implement AddToBasket, or this cast throws ClassCastException.
     */
    public AddProductToBasket(Context context, String fromWhere) {
        delegate = (AddToBasket) context;
        this.context = context;
        localDB = ((AppStarter) context.getApplicationContext()).appDB;
        this.fromWhere = fromWhere;
    }

    public interface AddToBasket {
        void addToBasketDone(boolean result, String deviceID, int errCode, String errValue, String fromWhere);
    }

    public AddToBasket delegate = null;

    @Override
    protected Boolean doInBackground(String... strings) {
        Boolean result = false;
        String string1 = strings[0];
        String productId = strings[1];
        String variantId = strings[2];
        String productCount = strings[3];
        WebRequest1 web_obj = new WebRequest1();
        HashMap<String, String> postNameValuePairs = new HashMap<>();
        postNameValuePairs.put("id", productId);
        postNameValuePairs.put("variant_id", variantId);
        postNameValuePairs.put("count", String.valueOf(productCount));

        // The current basket session is built into the request address.
        String urlString = GC.makeFullAddress(string1, ((AppStarter) context.getApplicationContext()).basketSession, context);
        GC.monitorLog(urlString);
        JSONObject response = web_obj.makeWebServiceCall(context.getApplicationContext(), urlString, "POST", postNameValuePairs);
        if (response != null) GC.monitorLog("response: " + response);

        if (response != null) {
            try {
                // An error field that reads "null" in any letter case marks success; any other
                // text is a failure that also reads error_code.
                if (!response.getString("error").equalsIgnoreCase("null")) {
                    errorCode = response.getInt("error_code");
                    errorString = response.getString("error");
                } else {
                    ((AppStarter) context.getApplicationContext()).basketCount = response.getInt("count");
                    deviceUID = response.getString("uid");
                    localDB.updateInfo(15, "basketCount", String.valueOf(((AppStarter) context.getApplicationContext()).basketCount));
                    String sessionCreated = response.getString("session");
                    GC.monitorLog("session Created After Add To Basket: " + sessionCreated);
                    // The session is replaced and stored only when none is held yet or the server
                    // returned a different one, compared ignoring case.
                    if (((AppStarter) context.getApplicationContext()).basketSession.isEmpty() || !((AppStarter) context.getApplicationContext()).basketSession.equalsIgnoreCase(sessionCreated)) {
                        ((AppStarter) context.getApplicationContext()).basketSession = sessionCreated;
                        localDB.updateInfo(14, "basketSession", ((AppStarter) context.getApplicationContext()).basketSession);
                    }
                    result = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Success reports the uid from the reply with error code 0; failure reports "0" as the
        // device id along with the recorded error.
        if (result) {
            delegate.addToBasketDone(true, deviceUID, 0, "", fromWhere);
        } else {
            delegate.addToBasketDone(false, "0", errorCode, errorString, fromWhere);
        }
    }
}
