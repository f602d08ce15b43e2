/*
 * Loads a product list from the request URL given at construction and turns each "items" entry
 * into a ProductThumbItem. The result goes to the delegate, which is the Context cast to
 * GetProductsI, together with the home item and the two placement indexes. A response carrying
 * both "error" and "error_code" counts as a failure, and those values are passed on. The first
 * response that reaches the dimension step also stores the thumbnail size in the application's
 * shared thumbImage array. The delegate is called on every outcome.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.items.ProductThumbItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadProducts extends AsyncTask<String, Void, Boolean> {

    Context context;
    String requestUrl;
    public GetProductsI delegate = null;
    ArrayList<ProductThumbItem> productItems;
    HashMap<String, String> homeItem;
    int horizontalPlace;
    private int widgetPlace;
    /**
     * These keep -1 and "" unless the response supplies them; errorString can be set alone when
     * "error" exists but "error_code" does not.
     */
    private int errorCode = -1;
    private String errorString = "";

    public LoadProducts(Context context, String requestUrl, HashMap<String, String> home_item, int horizontal_place,
                        int widget_place) {
        productItems = new ArrayList<>();
        this.context = context;
        // Throws ClassCastException if the context does not implement GetProductsI.
        delegate = (GetProductsI) context;
        this.requestUrl = requestUrl;
        homeItem = home_item;
        horizontalPlace = horizontal_place;
        widgetPlace = widget_place;
    }

    public interface GetProductsI {
        void GetProducts(boolean success, int errorCode, String errorString, ArrayList<ProductThumbItem> productItems,
                         HashMap<String, String> homeItem, int horizontalPlace, int widgetPlace);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Uses requestUrl from the constructor; the execute() parameters are ignored.
        String pageUrl = GC.makeFullAddress(requestUrl, "", context.getApplicationContext());
        GC.monitorLog("fullAddress: " + pageUrl);
        WebRequest1 jsonParser = new WebRequest1();
        JSONObject jsonObj = jsonParser.makeWebServiceCall(context.getApplicationContext(), pageUrl, "GET");
        try {
            if (jsonObj != null) {
                // Failure is detected by the presence of the keys. If "error" is present but
                // "error_code" is missing, the catch runs with errorString already filled, and the
                // items are still parsed.
                try {
                    errorString = jsonObj.getString("error");
                    errorCode = jsonObj.getInt("error_code");
                    return false;
                } catch (Exception e) {

                    // A missing "items" key throws JSONException to the outer catch, giving false.
                    JSONArray itemsArray = jsonObj.getJSONArray("items");

                    // Thumbnail dimensions are stored once for the whole app
                    try {
                        // A first slot of 0 means no size is stored yet, so the dimension is read
                        // once. The third slot holds the y/x ratio: x 200 and y 300 give 1.5. If x
                        // is 0, the ratio is 1 and the first slot stays 0, so a later response
                        // tries again. A missing "dimension" is swallowed and leaves the array
                        // unchanged.
                        if (((AppStarter) context.getApplicationContext()).thumbImage[0] == 0) {
                            JSONObject objectThumb = jsonObj.getJSONObject("dimension");
                            JSONObject thumbObject = objectThumb.getJSONObject("thumb");
                            ((AppStarter) context.getApplicationContext()).thumbImage[0] = thumbObject.getInt("x");
                            ((AppStarter) context.getApplicationContext()).thumbImage[1] = thumbObject.getInt("y");
                            if (((AppStarter) context.getApplicationContext()).thumbImage[0] > 0f)
                                ((AppStarter) context.getApplicationContext()).thumbImage[2] =
                                        ((AppStarter) context.getApplicationContext()).thumbImage[1]
                                                / ((AppStarter) context.getApplicationContext()).thumbImage[0];
                            else
                                ((AppStarter) context.getApplicationContext()).thumbImage[2] = 1f;
                        }
                    } catch (Exception e2) {
                    }

                    // Each item needs thumb, title, price, old_price, id, an int product_status
                    // and a boolean variant. A missing one ends the loop with false, but the items
                    // already added still reach the delegate.
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject c = itemsArray.getJSONObject(i);

                        ProductThumbItem product = new ProductThumbItem();

                        product.setImageUrl(c.getString("thumb"));
                        product.setTitle(c.getString("title"));
                        product.setPrice(c.getString("price"));
                        product.setOldPrice(c.getString("old_price"));
                        product.setUniqueId(c.getString("id"));
                        product.setProductStatus(c.getInt("product_status"));
                        product.setHasVariant(c.getBoolean("variant"));

                        productItems.add(product);
                    }
                }
                // True even when "items" is empty.
                return true;
            } else
                return false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        super.onPostExecute(success);
        // Called whether or not the load succeeded; success is false for a null response, an error
        // response or a parse failure.
        delegate.GetProducts(success, errorCode, errorString, productItems, homeItem, horizontalPlace, widgetPlace);
    }

}
