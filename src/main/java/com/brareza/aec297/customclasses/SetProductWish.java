package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Toggles or sets a product's wish state; execute() takes the base address, the product id and
 * optionally a value handed back as extra.
 */
public class SetProductWish extends AsyncTask<String, Void, Boolean> {

    Context context;
    public SetWish delegate;
    /**
     * The caller's own value (a list position), the optional third execute() parameter; it is
     * handed back to the delegate unchanged, 0 when not given.
     */
    int extra;
    private int errorCode = -1;
    private String errorString = "";
    boolean wished;

    @Override
    protected Boolean doInBackground(String... params) {
        if (params.length > 2) extra = Integer.parseInt(params[2]);
        String usedUrl = GC.makeFullAddress(params[0] + "?product_id=" + params[1], "", context);
        GC.monitorLog(usedUrl);
        WebRequest1 jsonParser = new WebRequest1();
        JSONObject jsonObject = jsonParser.makeWebServiceCall(context.getApplicationContext(), usedUrl, "GET");
        try {
            if (jsonObject != null) {
                try {
                    errorString = jsonObject.getString("error");
                    errorCode = jsonObject.getInt("error_code");
                    return false;
                } catch (Exception e) {
                    // A missing "wished" key makes the task return false with wished left false.
                    wished = jsonObject.getBoolean("wished");
                    return true;
                }
            } else
                return false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        // Called on every outcome; on failure wished is false, so it is only meaningful when
        // errorCode is -1.
        delegate.getWishStatus(wished, errorString, errorCode, extra);
    }

    public interface SetWish {
        void getWishStatus(boolean wishStat, String errorString, int errorCode, int extra);
    }

    public SetProductWish(SetWish delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }
}
