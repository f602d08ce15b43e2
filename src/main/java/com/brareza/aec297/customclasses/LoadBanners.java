/*
 * Fetches banner and slider entries and reports them, with a success flag, to the getBanners
 * delegate passed in. The URL comes from the constructor's bannerUrl, and the execute arguments
 * are ignored. A response with both "error" and "error_code" marks failure without parsing.
 * Otherwise each entry in "items" becomes a BannerImageItem with a zero-based position and is kept
 * only if its type is an accepted layout. Any JSON or number parsing error makes the result false,
 * but entries already added are kept.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.items.BannerImageItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadBanners extends AsyncTask<String, Void, Boolean> {
    public getBanners delegate;
    ArrayList<BannerImageItem> bannerImagesList;
    Context context;
    private int errorCode = -1;
    private String errorString = "";
    int whichThread;

    String bannerUrl;

    public LoadBanners(getBanners delegate, String whichThread, String bannerUrl, Context context) {
        this.delegate = delegate;
        this.whichThread = Integer.parseInt(whichThread);
        this.bannerUrl = bannerUrl;
        this.bannerImagesList = new ArrayList<>();
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Starts true, so a response with "error" but no "error_code" and a non-empty errorString
        // reports success with an empty list.
        boolean output = true;

        String ADDRESS_URL = GC.makeFullAddress(bannerUrl, "", context);

        GC.monitorLog(ADDRESS_URL);
        JSONObject jsonObj = new WebRequest1().makeWebServiceCall(context.getApplicationContext(), ADDRESS_URL, "GET");
        try {
            if (jsonObj != null) {
                try {
                    errorString = jsonObj.getString("error");
                    errorCode = jsonObj.getInt("error_code");
                    output = false;
                } catch (Exception e) {
                    // errorString is still "" here unless "error" was read before getInt failed;
                    // the literal "null" also counts as no error.
                    if (errorString.isEmpty() || errorString.equalsIgnoreCase("null")) {
                        JSONArray itemsArray = jsonObj.getJSONArray("items");
                        for (int i = 0; i < itemsArray.length(); i++) {
                            JSONObject obj = itemsArray.getJSONObject(i);
                            BannerImageItem item = new BannerImageItem();

                            item.setBanner(obj.getString("banner"));
                            item.setOrder(obj.getString("order"));
                            // A non-numeric position throws NumberFormatException, which is caught
                            // below as failure. "3", for example, becomes "2".
                            String tempPosition = String.valueOf(Integer.parseInt(obj.getString("position")) - 1); // zero-based position
                            item.setPosition(tempPosition);
                            item.setTransparent(obj.getBoolean("transparent"));
                            item.setType(obj.getString("type"));
                            item.setUrl(obj.getString("url"));
                            item.setTitle(obj.getString("title"));

                            // Accepted types are two dash-separated parts beginning with "banner",
                            // such as "banner-top", or one part equal to slider, arrow_slider,
                            // owl_slider or scrolling. "banner" alone or "banner-a-b" is dropped.
                            String[] splitType = item.getType().split("-");
                            if ((splitType.length == 2 && splitType[0].equalsIgnoreCase("banner")) ||
                                    (splitType.length == 1 && splitType[0].equalsIgnoreCase("slider")) ||
                                    (splitType.length == 1 && splitType[0].equalsIgnoreCase("arrow_slider")) ||
                                    (splitType.length == 1 && splitType[0].equalsIgnoreCase("owl_slider")) ||
                                    (splitType.length == 1 && splitType[0].equalsIgnoreCase("scrolling"))) {
                                this.bannerImagesList.add(item);
                            }

                        }
                    }

                }
            } else {
                output = false;
            }
        } catch (JSONException | NumberFormatException e2) {
            e2.printStackTrace();
            output = false;
        }
        return output;
    }

    @Override
    protected void onPostExecute(Boolean aVoid) {
        // aVoid is the doInBackground result; errorCode stays -1 when the response was null or
        // held no error pair.
        this.delegate.getBannersOutput(this.errorCode, this.errorString, aVoid.booleanValue(), this.whichThread, this.bannerImagesList);
    }

    public interface getBanners {
        void getBannersOutput(int errorCode, String errorString, boolean success, int whichThread, ArrayList<BannerImageItem> bannerImagesList);
    }
}
