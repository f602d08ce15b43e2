/*
 * Fetches the user's saved addresses, builds a CustomerAddressesItem for each, and returns the
 * list with any server error to the context's GetAddressesInterface callback. The first address is
 * marked as checked. If no userState is stored yet in the app's private SharedPreferences, that
 * address's state and city ids are saved as userState and userCity. The preference write happens
 * on the background thread, before the callback runs.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.brareza.aec297.R;
import com.brareza.aec297.items.CustomerAddressesItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserAddresses extends AsyncTask<String, Void, Boolean>{

    String imageUrl;
    Context context;
    public GetAddressesInterface delegate = null;
    private String errorString = "";
    private int errorCode = -1;
    ArrayList<CustomerAddressesItem> addressList = new ArrayList<>();

    public interface GetAddressesInterface{
        void GetAddresses(boolean result, int err_code, String err_string, ArrayList<CustomerAddressesItem> list);
    }

    public GetUserAddresses(Context ctx){
        context = ctx;
        // The context must implement GetAddressesInterface, or the cast throws ClassCastException.
        delegate = (GetAddressesInterface)ctx;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        Boolean result = false;

        String linkUrl = params[0];

        linkUrl = GC.makeFullAddress(linkUrl, "", context);

        GC.monitorLog(linkUrl);

        WebRequest1 request = new WebRequest1();

        JSONObject result1 = request.makeWebServiceCall(context.getApplicationContext(),linkUrl,"GET");

        if (result1 == null)
            return result;

        try {

            JSONObject file_jsonObj;

            // Only a reply carrying both error_code and error counts as an error; any other reply
            // goes on to items parsing.
            try {
                errorCode = result1.getInt("error_code");
                errorString = result1.getString("error");
            } catch (Exception ers){
                JSONArray jsonArray = result1.getJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    file_jsonObj = jsonArray.getJSONObject(i);
                    CustomerAddressesItem newItem = new CustomerAddressesItem();
                    newItem.setAddress(file_jsonObj.getString("address"));
                    newItem.setCity_id(file_jsonObj.getString("city_id"));
                    newItem.setCity(file_jsonObj.getString("city"));
                    newItem.setDescription(file_jsonObj.getString("description"));
                    newItem.setFamily(file_jsonObj.getString("family"));
                    newItem.setMobile(file_jsonObj.getString("mobile"));
                    newItem.setEmail(file_jsonObj.getString("email"));
                    newItem.setName(file_jsonObj.getString("name"));
                    newItem.setPostalcode(file_jsonObj.getString("postalcode"));
                    newItem.setState_id(file_jsonObj.getString("state_id"));
                    newItem.setState(file_jsonObj.getString("state"));
                    newItem.setTel(file_jsonObj.getString("tel"));
                    newItem.setMellicode(file_jsonObj.getString("mellicode"));
                    // Reply keys differ from setter names here: location feeds the map location
                    // and id feeds the address id.
                    newItem.setMap_location(file_jsonObj.getString("location"));
                    newItem.setAddress_id(file_jsonObj.getString("id"));

                    // Only the first address starts checked, so three addresses give checked,
                    // unchecked, unchecked.
                    if (i == 0){
                        newItem.setChecked(true);

                        SharedPreferences sharedPref = context.getSharedPreferences(
                                context.getString(R.string.preference_key), Context.MODE_PRIVATE);

                        // The stored zone is seeded only when userState is absent, so an existing
                        // choice is kept even if it differs from this address; userCity is written
                        // alongside it but never checked.
                        String userZone = sharedPref.getString("userState", null);
                        if (userZone == null){
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("userState", newItem.getState_id());
                            editor.putString("userCity", newItem.getCity_id());
                            // commit writes synchronously, but this runs on the background thread,
                            // so the UI thread does not wait for it.
                            editor.commit();
                        }

                    } else
                        newItem.setChecked(false);

                    addressList.add(newItem);
                }
                // A missing key in any item throws to the outer catch; items already added and a
                // preference already saved remain, while result stays false.
                result = true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }


    @Override
    protected void onPostExecute(final Boolean result) {
        super.onPostExecute(result);

        delegate.GetAddresses(result, errorCode, errorString, addressList);
    }
}
