/*
 * Loads a product list with price, discount and timer fields and passes it, with a success flag
 * and error details, to the context, which must implement GetIncredibleProductsInterface. The URL
 * comes from the constructor's requestUrl, and the execute arguments are ignored. If the response
 * lacks the "error"/"error_code" pair, the product thumbnail size is cached once on the
 * application object. Each entry of "items" is then mapped field by field onto an
 * IncredibleProductsItem. Any JSONException while reading items ends the load with false, but
 * products already added are kept.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.items.IncredibleProductsItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadIncrediblesProducts extends AsyncTask<String, Void, Boolean> {

    public GetIncredibleProductsInterface delegate = null;
    ArrayList<IncredibleProductsItem> incredibleProducts = new ArrayList<>();
    Context context;
    private int errorCode = -1;
    private String errorString = "";
    String requestUrl;

    HashMap<String, String> homeItem;
    private int widgetPlace;

    public LoadIncrediblesProducts(Context context, String requestUrl, HashMap<String, String> homeItem, int widgetPlace) {
        this.context = context;
        // Throws ClassCastException if the context does not implement
        // GetIncredibleProductsInterface.
        this.delegate = (GetIncredibleProductsInterface) context;
        this.requestUrl = requestUrl;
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
        String ADDRESS_URL = GC.makeFullAddress(requestUrl, "", context.getApplicationContext());
        GC.monitorLog(ADDRESS_URL);
        JSONObject jsonObj = new WebRequest1().makeWebServiceCall(context.getApplicationContext(), ADDRESS_URL, "GET");
        try {
            if (jsonObj != null) {
                try {
                    // Both keys must be present to count as an error. If only "error" exists,
                    // errorString is set and parsing still proceeds.
                    errorString = jsonObj.getString("error");
                    errorCode = jsonObj.getInt("error_code");
                } catch (Exception e) {

                    try {
                        // This cache uses thumbImage, which is separate from the article thumbnail
                        // array, and is filled only while slot 0 is 0. Slot 2 is y divided by x in
                        // integer division: x=100, y=250 gives 2. An x of 0 or below stores 1.
                        if (((AppStarter) context.getApplicationContext()).thumbImage[0] == 0) {
                            JSONObject dimension = jsonObj.getJSONObject("dimension").getJSONObject("thumb");

                            ((AppStarter) context.getApplicationContext()).thumbImage[0] = dimension.getInt("x");
                            ((AppStarter) context.getApplicationContext()).thumbImage[1] = dimension.getInt("y");
                            if (((AppStarter) context.getApplicationContext()).thumbImage[0] > 0)
                                ((AppStarter) context.getApplicationContext()).thumbImage[2] =
                                        ((AppStarter) context.getApplicationContext()).thumbImage[1] / ((AppStarter) context.getApplicationContext()).thumbImage[0];
                            else
                                ((AppStarter) context.getApplicationContext()).thumbImage[2] = 1;
                        }
                    } catch (Exception ignore) {
                    }

                    // Failures here are not swallowed. A missing key, or a non-integer
                    // off_percent, product_status or timer value, throws JSONException to the
                    // outer catch and sets output false.
                    JSONArray itemsArray = jsonObj.getJSONArray("items");
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject obj = itemsArray.getJSONObject(i);
                        IncredibleProductsItem pItem = new IncredibleProductsItem();
                        pItem.setCurrency(obj.getString("currency"));
                        pItem.setId(obj.getString("id"));
                        pItem.setImage(obj.getString("image"));
                        pItem.setImageUrl(obj.getString("image_url"));
                        pItem.setImageFile(obj.getString("image_file"));
                        pItem.setOffId(obj.getString("off_id"));
                        pItem.setOffPercent(obj.getInt("off_percent"));
                        pItem.setOldPrice(obj.getString("old_price"));
                        pItem.setPrice(obj.getString("price"));
                        pItem.setProductStatus(obj.getInt("product_status"));
                        pItem.setSubTitle(obj.getString("subtitle"));
                        pItem.setTimerEnd(obj.getInt("timer_end"));
                        pItem.setTimerStart(obj.getInt("timer_start"));
                        pItem.setTitle(obj.getString("title"));

                        incredibleProducts.add(pItem);

                    }

                    output = true;
                }

            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            // Products parsed before the failing entry remain in incredibleProducts and are still
            // delivered.
            output = false;
        }
        // A null response also returns false, with errorCode -1 and an empty errorString.
        return output;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // aBoolean is the doInBackground result, passed through as the delegate's output flag.
        delegate.GetIncredibleProducts(aBoolean, errorCode, errorString, incredibleProducts, homeItem, widgetPlace);
    }

    public interface GetIncredibleProductsInterface {
        void GetIncredibleProducts(boolean output, int errorCode, String errorString, ArrayList<IncredibleProductsItem> incredibleProducts, HashMap<String, String> homeItem, int widgetPlace);
    }
}
