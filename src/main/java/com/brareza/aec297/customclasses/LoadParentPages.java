/*
 * Fetches a list of pages in the background, turns each entry of the response's "items" array into
 * a StickyPageItem, and hands the list to the delegate on the UI thread. The home item, widget
 * type and layout given to the constructor are passed back with it unchanged. The delegate is the
 * Context cast to GetParentPagesI, so the context given must implement that interface. execute()
 * takes the request path as its first parameter.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;
import android.view.ViewGroup;

import com.brareza.aec297.items.StickyPageItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadParentPages extends AsyncTask<String, Void, Boolean> {
    Context context;
    ViewGroup layout;
    public GetParentPagesI delegate = null;
    /**
     * Filled only in doInBackground and read in onPostExecute, so the delegate gets the list only
     * after the background work has finished.
     */
    ArrayList<StickyPageItem> zeroLevelPages;
    final HashMap<String, String> homeItem;

    String widgetType;

    public interface GetParentPagesI {
        void getParentPages(ArrayList<StickyPageItem> zeroLevelPages, HashMap<String, String> pageItem,
                            String widgetType, ViewGroup layout);
    }

    public LoadParentPages(Context context, HashMap<String, String> home_item, String widget_type, ViewGroup layout) {
        // Throws ClassCastException here if the context does not implement GetParentPagesI.
        delegate = (GetParentPagesI) context;
        zeroLevelPages = new ArrayList<>();
        this.context = context;
        homeItem = home_item;
        widgetType = widget_type;
        this.layout = layout;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // params[0] is required; calling execute() with no arguments throws
        // ArrayIndexOutOfBoundsException.
        String fullAddress = GC.makeFullAddress(params[0], "", context.getApplicationContext());
        GC.monitorLog(fullAddress);

        WebRequest1 jsonParser = new WebRequest1();
        JSONObject jsonObj = jsonParser.makeWebServiceCall(context.getApplicationContext(), fullAddress, "GET");
        // A null response leaves the list empty but still returns true, so the delegate is still
        // called.
        if (jsonObj != null) {
            try {
                JSONArray itemsArray = jsonObj
                        .getJSONArray("items");
                for (int i = 0; i < itemsArray.length(); i++) {
                    JSONObject c = itemsArray.getJSONObject(i);
                    StickyPageItem item = new StickyPageItem();
                    String menuTitle;
                    try {
                        menuTitle = c.getString("menu_title");
                        // A missing menu_title key is caught below; an empty value or the text
                        // "null" also falls back to title. For example,
                        // {"menu_title":"null","title":"Home"} gives "Home".
                        if (menuTitle == null || menuTitle.isEmpty() || menuTitle.equalsIgnoreCase("null"))
                            menuTitle = c.getString("title");
                    } catch (Exception e) {
                        menuTitle = c.getString("title");
                    }
                    item.setMenuTitle(menuTitle);
                    // id, image, order, parent, title and icon are required. A missing one throws
                    // JSONException to the outer catch, which ends the loop and keeps the items
                    // added so far.
                    item.setPageId(c.getString("id"));
                    item.setPageImage(c.getString("image"));
                    try {
                        // module and url are optional and default to "NoSet" and "" when absent.
                        item.setPageModule(c.getString("module"));
                    } catch (Exception e) {
                        item.setPageModule("NoSet");
                    }
                    item.setPageOrder(c.getString("order"));
                    item.setPageParent(c.getString("parent"));
                    item.setPageTitle(c.getString("title"));
                    item.setPageIcon(c.getString("icon"));
                    try {
                        item.setPageLink(c.getString("url"));
                    } catch (Exception e) {
                        item.setPageLink("");
                    }
                    zeroLevelPages.add(item);
                }
            } catch (JSONException e) {
                GC.monitorLog("error: " + e.toString());
                e.printStackTrace();
            }
        }
        // Always true, so a failed parse still reaches the delegate with an empty or partial list.
        return true;
    }


    @Override
    protected void onPostExecute(final Boolean success) {
        super.onPostExecute(success);
        // Because doInBackground only returns true, this branch is always taken.
        if (success) {
            delegate.getParentPages(zeroLevelPages, homeItem, widgetType, layout);
        }
    }

}
