/*
 * Lets a signed-in user view and edit their profile. onCreate sets up the toolbar and form, then
 * starts GetUserInfo, whose getUserInfoFinished callback fills the fields and seeds the stored
 * sign-in values. The save button reaches attemptRegisterProfile through manageClicks. That method
 * validates the form, copies the field values into the activity's string fields and starts
 * SetUserInfo, which posts them on a background thread. On success the returned user is written to
 * shared preferences and the local database, and the screen closes. mSetUserInfo is the shared
 * flag that keeps only one save running at a time.
 */
package com.brareza.aec297;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputLayout;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetUserInfo;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.items.SiteUserItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile extends AppCompatActivity implements GetUserInfo.GetInfo{

    private EditText userNameView, mobileView, emailView;
    private DBHelper localDB = null;
    /**
     * Non-null only while a save request is running. attemptRegisterProfile returns early while it
     * is set and onPostExecute clears it, so repeated taps send one request at a time.
     */
    SetUserInfo mSetUserInfo;
    /**
     * Snapshots of the form taken at validation time, which SetUserInfo reads on its background
     * thread instead of the views. genderValue starts empty and keeps its last value if no radio
     * button is checked.
     */
    String userNameValue = "", mobileValue = "", emailValue = "", userInfoUrl, genderValue = "";
    CircularProgressView progressView;
    RadioButton maleRadio , femaleRadio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        @SuppressLint("InflateParams") View abView = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        TextView titleView =  abView.findViewById(R.id.title);
        titleView.setText(getString(R.string.edit_profile));
        actionBar.setCustomView(abView);

        // The application's shared database, used after a successful save to store the nickname.
        localDB = ((AppStarter)getApplication()).appDB;

        progressView = findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(this, R.color.secondary));

        userNameView = (EditText) findViewById(R.id.userName);
        userNameView.setTypeface(((AppStarter) getApplicationContext()).getFontNormal());
        mobileView = (EditText) findViewById(R.id.mobile);
        emailView = (EditText) findViewById(R.id.email);
        maleRadio = (RadioButton) findViewById(R.id.maleRadio);
        femaleRadio = (RadioButton) findViewById(R.id.femaleRadio);

        TextInputLayout tiUserName = (TextInputLayout)findViewById(R.id.tiUsername);
        tiUserName.setTypeface(((AppStarter) getApplicationContext()).getFontNormal());
        TextInputLayout tiMobile = (TextInputLayout)findViewById(R.id.tiMobile);
        tiMobile.setTypeface(((AppStarter) getApplicationContext()).getFontNormal());
        TextInputLayout tiEmail = (TextInputLayout)findViewById(R.id.tiEmail);
        tiEmail.setTypeface(((AppStarter) getApplicationContext()).getFontNormal());

        userInfoUrl = getString(R.string.user_info_url);
        // Loading is asynchronous, so the form stays empty until getUserInfoFinished fills it when
        // the response arrives.
        new GetUserInfo(this).execute(userInfoUrl);

    }


    /**
     * Click handler shared by the toolbar back button and the save button, dispatching on the view
     * id; any other id is ignored.
     */
    public void manageClicks(View v) {
        int bid = v.getId();
        if(bid == R.id.back_button) {
            onBackPressed();
        } else if (bid == R.id.register_profile) {
            attemptRegisterProfile();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void getUserInfoFinished(SiteUserItem user) {
        userNameView.setText(user.getNickname());
        mobileView.setText(user.getMobile());
        emailView.setText(user.getEmail());
        String email = GC.getStringPreference(this,"signInEmail");
        String username = GC.getStringPreference(this,"signInUser");

        if (username == null || (username!=null && username.isEmpty())) {
            GC.setStringPreference(this,"signInUser", user.getNickname());
        }
        if (email == null || (email!=null && email.isEmpty())) {
            GC.setStringPreference(this,"signInEmail", user.getEmail());
        }
        // Gender codes: "1" checks the male radio and "2" the female one; any other value leaves
        // both as the layout set them.
        if (user.getGender().equalsIgnoreCase("1")) {
            maleRadio.setChecked(true);
        } else if (user.getGender().equalsIgnoreCase("2")) {
            femaleRadio.setChecked(true);
        }
    }


    /**
     * Validates in the order name, mobile, email and stops at the first failure, showing one error
     * and focusing that field. Example: a 13-character mobile such as "0912345678901" fails the
     * 10–11 length rule and shows mobile_number_isnt_correct, while a 10-character "9123456789"
     * passes on to the email check.
     */
    private void attemptRegisterProfile() {
        // A save is already in flight, so this tap is ignored.
        if (mSetUserInfo!=null)
            return;
        userNameView.setError(null);
        mobileView.setError(null);

        View focusView = null;
        userNameValue = userNameView.getText().toString();
        mobileValue = mobileView.getText().toString();
        emailValue = emailView.getText().toString();
        boolean cancel = false;
        if (TextUtils.isEmpty(userNameValue)) {
            userNameView.setError(getString(R.string.name_and_family)+" "+getString(R.string.fill_error));
            focusView = userNameView;
            cancel = true;
        } else if (TextUtils.isEmpty(mobileValue) || (!TextUtils.isEmpty(mobileValue) && (mobileValue.length()>11 || mobileValue.length()<10))) {
            if (TextUtils.isEmpty(mobileValue))
                mobileView.setError(getString(R.string.mobile)+" "+getString(R.string.fill_error));
            else
                mobileView.setError(getString(R.string.mobile_number_isnt_correct));
            focusView = mobileView;
            cancel = true;
        } else {
            // Check for a valid email address.
            if (!emailValue.isEmpty() && !GC.isValidEmail(emailValue)) {
                emailView.setError(getString(R.string.email_isnt_correct));
                focusView = emailView;
                cancel = true;
            }
        }
        if (cancel) {
            // There was an error; don't attempt registration and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the profile update.
            mSetUserInfo = new SetUserInfo();
            // Converts the radio state into the same "1"/"2" codes that getUserInfoFinished reads
            // back.
            if (maleRadio.isChecked())
                genderValue = "1";
            else if (femaleRadio.isChecked())
                genderValue = "2";
            mSetUserInfo.execute(userInfoUrl);
        }
    }

    /**
     * Posts the snapshot values to the user info URL and parses the user object returned;
     * mSetUserInfo ensures one instance at a time.
     */
    class SetUserInfo extends AsyncTask<String, Void, Boolean> {

        SiteUserItem userInfo;
        /**
         * Filled from an error response. errorString stays "" after a network or parse failure,
         * and it is the text the failure toast shows.
         */
        private int errorCode = -1;
        private String errorString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
        }

        @Override
        protected Boolean doInBackground(String... args) {
            String url = args[0];
            HashMap<String, String> postDataParams = new HashMap<>();
            // Name and mobile are always sent because validation requires them; an empty email or
            // gender is left out of the POST body.
            postDataParams.put("user_nickname", userNameValue);
            postDataParams.put("user_mobile", mobileValue);
            if (!emailValue.isEmpty())
                postDataParams.put("user_email", emailValue);
            if (!genderValue.isEmpty())
                postDataParams.put("user_gender", genderValue);
            url = GC.makeFullAddress(url, "", getApplicationContext());
            GC.monitorLog(url);
            JSONObject root = new WebRequest1().makeWebServiceCall(getApplicationContext(), url, "POST", postDataParams);
            // No usable response counts as failure, with errorString still at its initial value.
            if (root == null) {
                return false;
            }
            // A response with an "error" key is a failure. getString throws when the key is
            // absent, and the empty catch treats that as success. If "error" exists but
            // "error_code" does not, errorString is set, getInt throws, and parsing still goes on
            // to the user object.
            try {
                errorString = root.getString("error");
                errorCode = root.getInt("error_code");
                return false;
            } catch (Exception ex){
                // No error in the response; read the updated user below.
            }
            // Every listed key of "user" is required; any missing key throws JSONException and the
            // save reports failure.
            try {
                JSONObject obj = root.getJSONObject("user");
                userInfo = new SiteUserItem();
                userInfo.setId(obj.getString("id"));
                userInfo.setUsername(obj.getString("username"));
                userInfo.setUrl(obj.getString("url"));
                userInfo.setRegdate(obj.getString("regdate"));
                userInfo.setNickname(obj.getString("nickname"));
                userInfo.setMobile(obj.getString("mobile"));
                userInfo.setGender(obj.getString("gender"));
                userInfo.setEmail(obj.getString("email"));
                userInfo.setAvatar(obj.getString("avatar"));
                userInfo.setAbout(obj.getString("about"));
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressView.setVisibility(View.GONE);
            progressView.stopAnimation();
            if (result) {
                GC.makeToast(getApplicationContext(), getString(R.string.your_profile_updated));
                SharedPreferences pref = getSharedPreferences(getString(R.string.preference_key), MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // An empty nickname is replaced by the username, so the local database always gets
                // a non-empty display name.
                if (userInfo.getNickname().isEmpty()) {
                    userInfo.setNickname(userInfo.getUsername());
                }
                // The stored sign-in user is the account username, not the nickname.
                editor.putString("signInUser", userInfo.getUsername());
                editor.putString("signInEmail", userInfo.getEmail());
                editor.putString("signInMobile", userInfo.getMobile());
                editor.commit();
                localDB.updateInfo(12, "userNickName", userInfo.getNickname());
                // The screen closes only on success; on failure the form stays open for a retry.
                finish();
            } else {
                GC.makeToast(getApplicationContext(), errorString);
            }
            // Clearing the guard lets the next save attempt run.
            mSetUserInfo=null;
        }

    }

}
