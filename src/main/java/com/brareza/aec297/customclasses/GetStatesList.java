/*
 * Loads a list of locations as id and name pairs from the server and returns it to a
 * GetStatesListI listener, echoing back the state and city ids the caller passed in. The reply is
 * not checked for error keys; it succeeds only if it has an items array whose entries all carry id
 * and name.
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

public class GetStatesList extends AsyncTask<String, Void, Boolean> {

    Context context;
    public GetStatesListI delegate = null;
    String _stateId = "";
    String _cityId = "";
    ArrayList<LocationItem> stateList = new ArrayList<>();

    public interface GetStatesListI {
        void getStatesList(final Boolean success, ArrayList<LocationItem> L, String stateId, String cityId);
    }

    public GetStatesList(Context c, GetStatesListI t){
        context = c;
        delegate = t;
    }
    @Override
    protected Boolean doInBackground(String... strings) {
        Boolean result = false;

        // Expects three params: url, state id and city id. The ids are not sent in the request but
        // are returned unchanged in the callback.
        String linkUrl = strings[0];
        _stateId = strings[1];
        _cityId = strings[2];

        // The uid is added first, then GC.makeFullAddress receives the basket session held on
        // AppStarter; the cast throws unless the application context is an AppStarter.
        linkUrl = GC.addUidToAddress(context,linkUrl,"?");
        linkUrl = GC.makeFullAddress(linkUrl, ((AppStarter) context.getApplicationContext()).basketSession,context);

        GC.monitorLog(linkUrl);

        WebRequest1 request = new WebRequest1();

        JSONObject result1 = request.makeWebServiceCall(context.getApplicationContext(),linkUrl,"GET");

        if (result1 == null)
            return result;

        try {

            JSONObject file_jsonObj;
            JSONArray jsonArray = result1.getJSONArray("items");

            for (int i = 0; i < jsonArray.length(); i++){
                file_jsonObj = jsonArray.getJSONObject(i);

                LocationItem item = new LocationItem();
                item.setId(file_jsonObj.getString("id"));
                item.setName(file_jsonObj.getString("name"));
                stateList.add(item);
            }
            // A missing items array, id or name throws before this line, leaving result false and
            // possibly a partial list.
            result = true;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        delegate.getStatesList(result, stateList, _stateId, _cityId);
    }
}
