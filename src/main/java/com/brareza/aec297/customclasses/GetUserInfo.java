/*
 * Fetches the current user's profile from the server and fills a SiteUserItem from the reply's
 * user object. On success the item goes to the context's GetInfo callback; on any failure the
 * callback is skipped and a toast shows errorString instead.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.items.SiteUserItem;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfo extends AsyncTask<String, Void, Boolean> {

    Context context;
    /**
     * Stays null unless parsing reaches the user object; it is passed to the callback only when
     * every field was read.
     */
    SiteUserItem userInfo;

    public GetInfo delegate = null;
    private String errorString = "";
    private int errorCode = -1;

    public interface GetInfo{
        void getUserInfoFinished(SiteUserItem u);
    }

    public GetUserInfo(Context c){
        // The context must implement GetInfo, or the cast throws ClassCastException.
        delegate = (GetInfo) c;
        context = c;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        Boolean result = false;

        String linkUrl = strings[0];

        linkUrl = GC.makeFullAddress(linkUrl, "", context);

        GC.monitorLog(linkUrl);

        WebRequest1 request = new WebRequest1();

        JSONObject result1 = request.makeWebServiceCall(context.getApplicationContext(),linkUrl,"GET");
        if (result1 != null)
            GC.monitorLog("user info: " + result1.toString());

        if (result1 == null)
            return result;

        try {
            try{
                errorString = result1.getString("error");
                errorCode = result1.getInt("error_code");
            }catch (Exception ers) {
                JSONObject user_jsonObj = result1.getJSONObject("user");

                userInfo = new SiteUserItem();
                // All ten fields are required: a missing key throws to the outer catch and leaves
                // result false, even though userInfo has already been created.
                userInfo.setId(user_jsonObj.getString("id"));
                userInfo.setUsername(user_jsonObj.getString("username"));
                userInfo.setUrl(user_jsonObj.getString("url"));
                userInfo.setRegdate(user_jsonObj.getString("regdate"));
                userInfo.setNickname(user_jsonObj.getString("nickname"));
                userInfo.setMobile(user_jsonObj.getString("mobile"));
                userInfo.setGender(user_jsonObj.getString("gender"));
                userInfo.setEmail(user_jsonObj.getString("email"));
                userInfo.setAvatar(user_jsonObj.getString("avatar"));
                userInfo.setAbout(user_jsonObj.getString("about"));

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
            delegate.getUserInfoFinished(userInfo);
        } else {
            // errorString is empty when the failure carried no server message, for example no
            // reply or a malformed user object, so the toast then shows empty text.
            GC.makeToast(context, errorString);
        }
    }
}
