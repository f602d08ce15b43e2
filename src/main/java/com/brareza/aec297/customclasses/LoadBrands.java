/*
 * Loads a brand list in the background from the path given as the first execute argument. It
 * returns the list, the response's top-level "image_url" value and any error details to the
 * context, which must implement GetBrands. An error response is detected by reading "error_code"
 * and then "error". If that read fails, "image_url" and "items" are parsed, and brands with an
 * empty image name are skipped.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.items.BrandItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadBrands extends AsyncTask<String, Void, Boolean> {

    Context context;

    private int errorCode = -1;
    private String errorString = "";
    List<BrandItem> brandsList = new ArrayList<>();
    String imageUrl;

    public GetBrands delegate = null;

    HashMap<String, String> homeItem;
    private int widgetPlace;

    public LoadBrands(Context context, HashMap<String, String> homeItem, int widgetPlace) {
        this.context = context;
        // Throws ClassCastException if the context does not implement GetBrands.
        this.delegate = (GetBrands) context;
        this.homeItem = homeItem;
        this.widgetPlace = widgetPlace;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Boolean doInBackground(String... params) {
        boolean output = false;

        String ADDRESS_URL = GC.makeFullAddress(params[0], "", context);
        GC.monitorLog(ADDRESS_URL);
        JSONObject jsonObj = new WebRequest1().makeWebServiceCall(context.getApplicationContext(), ADDRESS_URL, "GET");

        if (jsonObj != null) {
            try {
                try {
                    // error_code is read first, so a response with a code but no "error" keeps
                    // errorCode set, still falls through to parsing, and can return true.
                    errorCode = jsonObj.getInt("error_code");
                    errorString = jsonObj.getString("error");

                } catch (Exception e) {
                    // A JSONException thrown inside this catch block escapes it and reaches the
                    // outer handler, giving output false.
                    imageUrl = jsonObj.getString("image_url");
                    JSONArray itemsArray = jsonObj.getJSONArray("items");
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject obj = itemsArray.getJSONObject(i);
                        BrandItem item = new BrandItem();
                        item.setId(obj.getString("id"));
                        item.setImageName(obj.getString("image"));
                        // Name and slug are read only for brands that have an image; the others
                        // never reach brandsList.
                        if (!item.getImageName().isEmpty()) {
                            item.setName(obj.getString("name"));
                            item.setSlug(obj.getString("slug"));
                            brandsList.add(item);
                        }
                    }
                    output = true;

                }
            } catch (JSONException e1) {
                e1.printStackTrace();
                output = false;
            }
        }
        // Stays false when the response is null; imageUrl is then null in the callback.
        return output;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        delegate.GetBrands(result, errorCode, errorString, brandsList, imageUrl, homeItem, widgetPlace);
    }

    public interface GetBrands {
        void GetBrands(boolean output, int errorCode, String errorString, List<BrandItem> brandsList, String imageUrl, HashMap<String, String> homeItem, int widgetPlace);
    }
}
