/*
 * Fetches a page's title, text and comment-form flag from a web service on a background thread and
 * hands them to a GetId listener on the UI thread. doInBackground stores the parsed values in
 * fields and onPostExecute reads them, so each instance serves a single request.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class GetHtmlPage extends AsyncTask<String, Void, Boolean> {

    Context context;
    public GetId delegate = null;
    private String errorString = "";
    private int errorCode = -1;

    String linkUrl = "";
    String pageId = "";
    String pageTitle = "";
    String pageText = "";
    String showCommentForm = "";

    public interface GetId{
        void getPageFinish(String pageTitle, String pageText, String showCommentForm);
    }

    public GetHtmlPage(GetId listener, Context ctx){
        delegate = listener;
        context = ctx;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        Boolean result = false;

        // Expects params as {base url, page id}; the id is appended as a query parameter, so base
        // and 7 give base?page_id=7.
        linkUrl = params[0];
        pageId = params[1];

        GC.monitorLog(linkUrl+"?page_id="+pageId);

        WebRequest1 request = new WebRequest1();

        JSONObject result1 = request.makeWebServiceCall(context.getApplicationContext(), linkUrl+"?page_id="+pageId, "GET");

        if (result1 == null)
            return result;

        try {

            // A reply counts as an error only if it has both the error and error_code keys; if
            // either is missing, JSONObject throws and the catch branch parses the page instead.
            try{
                errorString = result1.getString("error");
                errorCode = result1.getInt("error_code");

            }catch (Exception ers) {

                pageTitle = result1.getString("page_title");
                pageText = result1.getString("page_text");
                showCommentForm = result1.getString("show_comment_form");

                result = true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        if (result) {
            delegate.getPageFinish(pageTitle, pageText, showCommentForm);
        } else {
            // Failure is signalled by a null page text with an empty title and flag.
            delegate.getPageFinish("",null,"");
        }
    }
}
