/*
 * Asks the server to describe a page URL as structured data, fills a PageInfoItem from the reply
 * and passes it to the context's GetInfo callback. strings[0] is the URL, which gets a page2api
 * query flag, and strings[1] is a title that overrides the server's when it is non-empty. If the
 * reply is missing, is an error, or lacks an items object, onPostExecute logs the failure and
 * hands the original URL to GC.gotoWebAddress instead.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.items.PageInfoItem;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPageInfo extends AsyncTask<String, Void, Boolean>{

    String title = "";
    String linkUrl = "";
    Context context;
    /**
     * Filled in doInBackground and read in onPostExecute; any field the reply lacks keeps whatever
     * PageInfoItem starts with.
     */
    PageInfoItem pageInfo = new PageInfoItem();

    public GetInfo delegate = null;
    private String errorString = "";
    private int errorCode = -1;

    public interface GetInfo{
        void getPageInfoFinished(PageInfoItem p);
    }

    public GetPageInfo(Context c){
        delegate = (GetInfo) c;
        context = c;
    }

    @Override
    protected Boolean doInBackground(String... strings) {

        Boolean result = false;
        int page_id = 0;

        linkUrl = strings[0];
        title = strings[1];

        // The flag joins with & when the URL already has a query and with ? otherwise, so base?a=1
        // becomes base?a=1&page2api=1 and base becomes base?page2api=1.
        GC.monitorLog("GetPageInfo: " + (linkUrl.contains("?") ? linkUrl +"&page2api=1" : linkUrl+"?page2api=1"));

        WebRequest1 request = new WebRequest1();

        JSONObject result1 = request.makeWebServiceCall(context.getApplicationContext(), (linkUrl.contains("?") ? linkUrl +"&page2api=1" : linkUrl+"?page2api=1"), "GET");

        if (result1 == null)
            return result;

        try {
            try{
                errorString = result1.getString("error");
                errorCode = result1.getInt("error_code");
            }catch (Exception ers){

                JSONObject jsonItems = result1.getJSONObject("items");

                // Every key inside items is optional: a missing one throws inside its own try and
                // is skipped, so one absent field does not fail the whole page.
                try {pageInfo.setTask(jsonItems.getString("task"));} catch (Exception e) {}
                pageInfo.setPageUrl(linkUrl);
                try {pageInfo.setPageType(jsonItems.getString("type"));} catch (Exception e) {}
                // page_id is incremented only after getString returns, so it stays 0 exactly when
                // brand_id was absent.
                try {pageInfo.setBrandId(jsonItems.getString("brand_id")); page_id++;} catch (Exception e) {}
                // page id is only read when no brand id was given
                if (page_id == 0)
                    try {pageInfo.setPageId(jsonItems.getString("page_id"));} catch (Exception e) {}
                try {pageInfo.setPostId(jsonItems.getString("post_id"));} catch (Exception e) {}
                try {pageInfo.setModuleCode(jsonItems.getString("module_code"));} catch (Exception e) {}

                // A non-empty title from the caller wins over the title in the reply.
                if (title.isEmpty())
                    try {pageInfo.setTitle(jsonItems.getString("title"));} catch (Exception e) {}
                else
                    pageInfo.setTitle(title);

                try {pageInfo.setEntry(jsonItems.getString("entry"));} catch (Exception e) {}
                try {pageInfo.setOff(jsonItems.getString("off"));} catch (Exception e) {}
                try {pageInfo.setOrder(jsonItems.getString("order"));} catch (Exception e) {}
                try {pageInfo.setQ(jsonItems.getString("q"));} catch (Exception e) {}
                try {pageInfo.setSort(jsonItems.getString("sort"));} catch (Exception e) {}
                try {pageInfo.setSpecial(jsonItems.getString("special"));} catch (Exception e) {}
                try {pageInfo.setStatus(jsonItems.getString("status"));} catch (Exception e) {}

                result = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(final Boolean result) {

        if (result){
            delegate.getPageInfoFinished(pageInfo);
        } else {
            GC.monitorLog("Error in Page Structure!!!");
            // Any failure, including a missing reply, falls back to the requested URL through
            // GC.gotoWebAddress.
            GC.gotoWebAddress(linkUrl, context);
        }
    }
}
