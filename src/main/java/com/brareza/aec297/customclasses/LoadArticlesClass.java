/*
 * Fetches an article list in the background with a GET request and hands the parsed ArticleItem
 * list and error flags to the context, which must implement GetArticles. The request path is the
 * first execute argument, expanded by GC.makeFullAddress. A response carrying both "error" and
 * "error_code" counts as a server error, and no items are parsed. Otherwise the thumbnail size is
 * cached once on the application object and the "items" array is read. The thread number, home
 * item and widget place go back to the delegate unchanged.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.items.ArticleItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadArticlesClass extends AsyncTask<String, Void, Boolean> {
    public GetArticles delegate = null;
    Context context;
    private int errorCode = -1;
    private String errorString = "";
    boolean internalError = false;

    boolean jsonIsNull = false;
    int whichThread;

    final HashMap<String, String> homeItem;
    int widgetPlace;
    String articlesType;

    /**
     * The context is cast to GetArticles, so a context that does not implement it throws
     * ClassCastException here. whichThread must be a decimal integer string, or parseInt throws
     * NumberFormatException.
     */
    public LoadArticlesClass(Context context, String whichThread, String articlesType, HashMap<String, String> homeItem, int widgetPlace) {
        this.context = context;
        this.delegate = (GetArticles) context;
        this.whichThread = Integer.parseInt(whichThread);
        articleItems = new ArrayList<>();
        this.context = context;
        this.articlesType = articlesType;
        this.homeItem = homeItem;
        this.widgetPlace = widgetPlace;
    }

    ArrayList<ArticleItem> articleItems;


    @Override
    protected Boolean doInBackground(String... params) {
        boolean output = false;

        String ADDRESS_URL = GC.makeFullAddress(params[0], "",context);

        GC.monitorLog(ADDRESS_URL);
        JSONObject jsonObj = new WebRequest1().makeWebServiceCall(context.getApplicationContext(), ADDRESS_URL, "GET");

        if (jsonObj != null) {
            try {
                // Both keys must be present for the response to count as an error. With only
                // "error" present, errorString is still set, getInt throws, and the items are
                // parsed anyway.
                errorString = jsonObj.getString("error");
                errorCode = jsonObj.getInt("error_code");
            } catch (Exception e) {

                try {
                    // Dimensions are cached only while slot 0 is 0, so once a response gives a
                    // non-zero x, later loads skip this block. Slot 2 holds y divided by x in
                    // integer division: x=200, y=300 gives 1. An x of 0 or below stores 1 instead
                    // of dividing.
                    if (((AppStarter) context.getApplicationContext()).thumbArticlesImage[0] == 0) {
                        JSONObject dimension = jsonObj.getJSONObject("dimension").getJSONObject("thumb");

                        ((AppStarter) context.getApplicationContext()).thumbArticlesImage[0] = dimension.getInt("x");
                        ((AppStarter) context.getApplicationContext()).thumbArticlesImage[1] = dimension.getInt("y");
                        if (((AppStarter) context.getApplicationContext()).thumbArticlesImage[0] > 0)
                            ((AppStarter) context.getApplicationContext()).thumbArticlesImage[2] =
                                    ((AppStarter) context.getApplicationContext()).thumbArticlesImage[1] / ((AppStarter) context.getApplicationContext()).thumbArticlesImage[0];
                        else
                            ((AppStarter) context.getApplicationContext()).thumbArticlesImage[2] = 1;
                    }
                } catch (Exception ignore) {
                }

                try {
                    JSONArray itemsArray = jsonObj.getJSONArray("items");
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject obj = itemsArray.getJSONObject(i);
                        ArticleItem item = new ArticleItem();

                        item.setId(obj.getString("id"));
                        item.setTitle(obj.getString("title"));
                        item.setThumb(obj.getString("thumb"));
                        item.setDate(obj.getString("date"));
                        item.setHit(obj.getString("hit"));
                        // The "vertical" type, matched case-insensitively, is the only one that
                        // reads subtitle and text; other types leave those fields unset.
                        if (articlesType.equalsIgnoreCase("vertical")) {
                            item.setSubTitle(obj.getString("subtitle"));
                            item.setPageText(obj.getString("text"));
                        }
                        articleItems.add(item);
                    }

                    output = true;

                    GC.monitorLog("Articles Load");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    internalError = true;
                }
            }
        } else {
            jsonIsNull = true;
        }
        return output;

    }

    @Override
    protected void onPostExecute(Boolean aVoid) {
        super.onPostExecute(aVoid);

        // The Boolean result is not forwarded; the delegate reads the outcome from errorCode,
        // internalError and jsonIsNull. errorCode stays -1 unless an error pair was read.
        delegate.GetArticlesList(errorCode, errorString, internalError, jsonIsNull, whichThread, articleItems, homeItem, widgetPlace);
    }

    public interface GetArticles {
        void GetArticlesList(int errorCode, String errorString, boolean internalError, boolean jsonIsNull, int whichThread, ArrayList<ArticleItem> articleItems, HashMap<String, String> homeItem, int widgetPlace);
    }
}
