/*
 * Loads a city list for a location picker in the background and returns it to the delegate.
 * params[0] is the endpoint and params[1] a city id that is handed back unchanged. The URL gets
 * the uid appended and the app's basketSession as its user code. Each entry of "items" becomes a
 * LocationItem, and the one whose id equals "capital_id" is moved to index 0.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.items.LocationItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCitiesList extends AsyncTask<String, Void, Boolean> {

    ArrayList<LocationItem> cityList = new ArrayList<>();
    String _cityId = "";

    Context context;
    public interface GetCitiesListI {
        void getCitiesList(Boolean success, ArrayList<LocationItem> cityList, String cityId);
    }
    public GetCitiesListI delegate = null;

    public GetCitiesList(final Context context, final GetCitiesListI delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String url = params[0];
        // Not used for the request; it is only echoed to the delegate so the caller can preselect
        // that city.
        _cityId = params[1];
        url = GC.addUidToAddress(context, url, "&");
        // Requires the application object to be AppStarter, otherwise the cast throws.
        String userCode = ((AppStarter) context.getApplicationContext()).basketSession;

        String myURL = GC.makeFullAddress(url, userCode, context);
        GC.monitorLog("Cities: " + myURL);

        WebRequest1 serviceHandler = new WebRequest1();
        JSONObject json = serviceHandler.makeWebServiceCall(context.getApplicationContext(), myURL, "GET");

        if (json == null)
            return false;

        boolean states;
        try {
            // A reply without capital_id throws and ends with false before any city is added.
            String capital_id = json.getString("capital_id");

            JSONArray items = json.getJSONArray("items");
            int Len = items.length();
            // Example: capital_id "5" and item ids 3, 5, 7 give the order 5, 3, 7, since the
            // capital is inserted at the front and the rest keep their reply order.
            for (int i = 0; i < Len; i++) {
                JSONObject json_property = items.getJSONObject(i);
                LocationItem item = new LocationItem();
                item.setId(json_property.getString("id"));
                item.setName(json_property.getString("name"));
                // the capital city goes first in the list
                if (capital_id!=null && capital_id.equalsIgnoreCase(json_property.getString("id")))
                    cityList.add(0, item);
                else
                    cityList.add(item);
            }
            states = true;
            return states;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(final Boolean success) {

        // On a parse failure the list may still hold the cities added before the error, alongside
        // success false.
        delegate.getCitiesList(success, cityList, _cityId);
    }

}
