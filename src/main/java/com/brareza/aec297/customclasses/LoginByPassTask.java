/*
 * Signs a user in by posting a user name and password to a login address. On success it keeps the
 * response's "private_key" string and builds a SiteUserItem from its "user" object. execute() must
 * receive the address, user name and password in that order. The result goes to the delegate,
 * which is the Context cast to GetInfo. On failure privateKeyJson and siteUser may be null or only
 * partly filled.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.brareza.aec297.items.SiteUserItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginByPassTask extends AsyncTask<String, Void, Boolean> {

    private String loginUrl;
    private String mUser;
    private String mPassword;
    Context context;
    private int errorCode = -1;
    private String errorString = "";
    public GetInfo delegate = null;
    /**
     * Both stay null until a successful response is parsed.
     */
    String privateKeyJson;
    SiteUserItem siteUser;

    public interface GetInfo {
        void getUserInfo(boolean success, int errorCode, String errorString,
                         String privateKeyJson, SiteUserItem siteUser);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        loginUrl = params[0];
        mUser = params[1];
        mPassword = params[2];
        String fullAddress = GC.makeFullAddress(loginUrl, "", context);
        GC.monitorLog(fullAddress);

        HashMap<String, String> postDataParams = new HashMap<String, String>();

        postDataParams.put("user_name", mUser);
        postDataParams.put("user_password", mPassword);

        // Only the user name is logged; the password is not.
        GC.monitorLog("user_name: " + mUser);
        WebRequest1 jsonParser = new WebRequest1();
        JSONObject jsonObj = jsonParser.makeWebServiceCall(context.getApplicationContext(), fullAddress, "POST",
                postDataParams);
        if (jsonObj != null) {
            try {
                // Both error keys present means a rejected login and returns false. If
                // "error_code" is missing, parsing goes on as a success.
                try {
                    errorString = jsonObj.getString("error");
                    errorCode = jsonObj.getInt("error_code");
                    return false;
                } catch (Exception e) {
                    // private_key and all ten user fields are required. A missing one throws
                    // JSONException and returns false, possibly leaving privateKeyJson set and
                    // siteUser partly filled.
                    privateKeyJson = jsonObj.getString("private_key");
                    JSONObject user = jsonObj
                            .getJSONObject("user");
                    siteUser = new SiteUserItem();
                    siteUser.setId(user.getString("id"));
                    siteUser.setUsername(user.getString("username"));
                    siteUser.setUrl(user.getString("url"));
                    siteUser.setRegdate(user.getString("regdate"));
                    siteUser.setNickname(user.getString("nickname"));
                    siteUser.setMobile(user.getString("mobile"));
                    siteUser.setGender(user.getString("gender"));
                    siteUser.setEmail(user.getString("email"));
                    siteUser.setAvatar(user.getString("avatar"));
                    siteUser.setAbout(user.getString("about"));
                    GC.monitorLog("Login Success");
                }
                return true;
            } catch (JSONException e) {
                return false;
            }
        } else
            return false;
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        // Always called, with whatever the background step left in the fields.
        delegate.getUserInfo(success, errorCode, errorString, privateKeyJson, siteUser);
    }

    public LoginByPassTask(Context context) {
        // Throws ClassCastException if the context does not implement GetInfo.
        delegate = (GetInfo) context;
        this.context = context;
    }
}
