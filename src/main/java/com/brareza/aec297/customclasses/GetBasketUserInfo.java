/*
 * Fetches the current user's basket address as JSON in the background and hands it to the
 * delegate. params[0] is the endpoint and params[1] is passed to GC.makeFullAddress. A reply
 * carrying "error_code" is reported as a failure with its code and text; otherwise the fields are
 * copied into a CustomerAddressesItem marked checked. onPostExecute passes the item, success flag,
 * code and message back on the UI thread.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.items.CustomerAddressesItem;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBasketUserInfo extends AsyncTask<String, Void, Boolean> {

    // Error code
    private int errorCode = -1;
    // Error description
    private String errorString = "";
    CustomerAddressesItem addressesItem = null;

    Context context;
    public interface GetUserInfo {
        void getUserInfoLoaded(CustomerAddressesItem addressesItem, Boolean success, int errorCode, String error);
    }
    public GetUserInfo delegate = null;

    public GetBasketUserInfo(final Context context, final GetUserInfo delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    protected Boolean doInBackground(String... params) {

        String myUrl = params[0];
        String cv = params[1];

        WebRequest1 webreq = new WebRequest1();
        myUrl = GC.makeFullAddress(myUrl, cv, context);
        GC.monitorLog("Basket Info: " + myUrl);
        JSONObject json = webreq.makeWebServiceCall(context.getApplicationContext(), myUrl, "GET");
        if (json!=null){
            GC.monitorLog("response basket Info: " + json.toString());
        }

        if (json == null)
            return false;

        boolean users;
        try {
            // error_code is read first, so a reply without it falls to the catch and is parsed as
            // an address.
            try {
                errorCode = json.getInt("error_code");
                errorString = json.getString("error");
                users = false;
            } catch (Exception e) {
                // Any missing address field throws a JSONException to the outer catch. The
                // delegate then gets false together with this partly filled item.
                addressesItem = new CustomerAddressesItem();
                addressesItem.setAddress(json.getString("address"));
                addressesItem.setCity_id(json.getString("city"));
                addressesItem.setFamily(json.getString("family"));
                addressesItem.setMobile(json.getString("mobile"));
                addressesItem.setEmail(json.getString("email"));
                addressesItem.setName(json.getString("name"));
                addressesItem.setPostalcode(json.getString("postalcode"));
                addressesItem.setState_id(json.getString("state"));
                addressesItem.setTel(json.getString("tel"));
                addressesItem.setAddress_id(json.getString("address_id"));
                addressesItem.setMap_location(json.getString("location"));
                addressesItem.setChecked(true);
                users = true;
            }
            return users;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(final Boolean success) {

        // addressesItem stays null when there was no response or the reply was an error.
        delegate.getUserInfoLoaded(addressesItem, success, errorCode, errorString);
    }

}
