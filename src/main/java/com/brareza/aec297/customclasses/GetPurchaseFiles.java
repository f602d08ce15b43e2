/*
 * Downloads the list of files a user has purchased and passes it, with any server error code and
 * text, to the context's GetFilesInterface callback. Each entry of the items array becomes a
 * PurchaseFilesItem in filesList, which the callback receives after the background work ends.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.items.PurchaseFilesItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPurchaseFiles extends AsyncTask<String, Void, Boolean>{

    Context context;
    public GetFilesInterface delegate = null;
    private String errorString = "";
    private int errorCode = -1;
    /**
     * Items are added in server order; if parsing fails partway through, entries already added
     * stay in the list while result is false.
     */
    ArrayList<PurchaseFilesItem> filesList = new ArrayList<>();

    public interface GetFilesInterface{
        void GetFiles(boolean result, int err_code, String err_string, ArrayList<PurchaseFilesItem> list);
    }

    public GetPurchaseFiles(Context ctx){
        context = ctx;
        delegate = (GetFilesInterface)ctx;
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
        JSONObject result1 = request.makeWebServiceCall(context.getApplicationContext(),linkUrl,
                "GET");

        if (result1 == null)
            return result;

        try {

            JSONObject jsonFile;

            try{
                // A reply counts as an error only if it has both keys; if either is missing,
                // control goes on to parse items.
                errorCode = result1.getInt("error_code");
                errorString = result1.getString("error");
            }catch (Exception ers) {

                JSONArray jsonArray = result1.getJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonFile = jsonArray.getJSONObject(i);
                    PurchaseFilesItem newItem = new PurchaseFilesItem();
                    // Every field is required: one missing key throws out of the loop to the outer
                    // catch, so result stays false. size is read as a number with getLong, and
                    // size_title as text.
                    newItem.setDate(jsonFile.getString("date"));
                    newItem.setFile_link(jsonFile.getString("file_link"));
                    newItem.setFile_title(jsonFile.getString("file_title"));
                    newItem.setId(jsonFile.getString("id"));
                    newItem.setProduct_id(jsonFile.getString("product_id"));
                    newItem.setProduct_title(jsonFile.getString("product_title"));
                    newItem.setSize(jsonFile.getLong("size"));
                    newItem.setSize_title(jsonFile.getString("size_title"));

                    filesList.add(newItem);
                }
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

        // errorCode stays -1 unless the reply carried error_code.
        delegate.GetFiles(result, errorCode, errorString, filesList);
    }
}
