/*
 * Fetches slider images from the URL given at construction and returns them with the slide size to
 * a delegate passed in directly. The numeric thread string is parsed at construction and handed
 * back unchanged as the extra argument. As in the other loaders, a response with both "error" and
 * "error_code" ends the request with false.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;

import com.brareza.aec297.items.SliderImageItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadSliderImage extends AsyncTask<String, Void, Boolean> {

    ArrayList<SliderImageItem> sliderImagesList;
    String sliderUrl;
    Context context;
    int whichThread;
    /**
     * Default size, kept when the response has no readable slide_dimension.
     */
    Point sliderDimension = new Point(855, 314);
    private int errorCode = -1;
    private String errorString = "";
    public getSliderImages delegate = null;

    public LoadSliderImage(getSliderImages delegate, String thread, String url,
                           Context context) {
        // Throws NumberFormatException at construction if thread is not an integer.
        whichThread = Integer.parseInt(thread);
        sliderUrl = url;
        this.context = context;
        this.delegate = delegate;
        sliderImagesList = new ArrayList<SliderImageItem>();
    }

    public interface getSliderImages {
        void getSliderOutput(int errorCode, String errorString, boolean result, int extra,
                             ArrayList<SliderImageItem> sliderImagesList1, Point sliderDimension);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String usedUrl = GC.makeFullAddress(sliderUrl, "", context);
        GC.monitorLog(usedUrl);
        WebRequest1 jsonParser = new WebRequest1();
        JSONObject jsonObj = jsonParser.makeWebServiceCall(context.getApplicationContext(), usedUrl, "GET");
        try {
            if (jsonObj != null) {
                try {
                    errorString = jsonObj.getString("error");
                    errorCode = jsonObj.getInt("error_code");
                    return false;
                } catch (Exception e) {
                    // errorString is non-empty here only when "error" was read but "error_code"
                    // was missing. The items are then skipped and the method still returns true
                    // with an empty list. An error text of "null" is treated as no error.
                    if (errorString.isEmpty() || errorString.equalsIgnoreCase("null")) {
                        JSONArray itemsArray = jsonObj.getJSONArray("items");
                        for (int i = 0; i < itemsArray.length(); i++) {
                            JSONObject c = itemsArray.getJSONObject(i);
                            SliderImageItem item = new SliderImageItem();
                            item.setImageUrl(c.getString("image"));
                            item.setTilte(c.getString("title"));
                            item.setLink(c.getString("link"));
                            sliderImagesList.add(item);
                        }
                        // slide_dimension is optional and is read field by field. If x is read and
                        // y is missing, the result is a mix: x 900 with the default 314.
                        try {
                            JSONObject sliderDimensionObject = jsonObj.getJSONObject("slide_dimension");
                            sliderDimension.x = sliderDimensionObject.getInt("x");
                            sliderDimension.y = sliderDimensionObject.getInt("y");
                        } catch (Exception ee) {
                        }
                    }
                }
            } else
                return false;
        } catch (JSONException e) {
            // A missing "items" key or item field returns false; sliderImagesList may still hold
            // the entries added before the failure.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        // Called on every outcome with the list and size as they stand.
        delegate.getSliderOutput(errorCode, errorString, success, whichThread, sliderImagesList, sliderDimension);
    }


}
