/*
 * Checks a three-field suggestion form and posts it with SendSuggestion, closing the screen once
 * the server confirms it. manageClicks routes the send button to attemptSend. attemptSend copies
 * the fields into userNameValue, emailValue and messageValue, and the background task reads those
 * copies. mSendSuggestion holds the running task, so pressing send again while a send is under way
 * does nothing until onPostExecute clears it.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suggestion form: name, email and message are posted to the shop. There is no contact endpoint
 * among the app's resources, so the message goes to comment_save_url as a comment on no entry
 * (entry_id 0, module 0), with the fields SaveComment sends for a guest.
 */
public class ContactUs extends AppCompatActivity {

    TypefacedEditText userNameView, emailView, suggestMessageView;
    CircularProgressView progressView;
    /**
     * Non-null while a send is running. attemptSend returns early until onPostExecute sets it back
     * to null, whatever the result.
     */
    SendSuggestion mSendSuggestion = null;
    /**
     * Snapshot of the form taken on the UI thread in attemptSend. doInBackground reads these
     * fields, not the views.
     */
    String userNameValue = "", emailValue = "", messageValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        Intent gotIntent = getIntent();
        // The title extra is optional; without it the contact_us string is used.
        String title = gotIntent.getStringExtra("title");
        View appBarView = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        ((TextView) appBarView.findViewById(R.id.title)).setText(title != null ? title : getString(R.string.contact_us));
        actionBar.setCustomView(appBarView);

        userNameView = (TypefacedEditText) findViewById(R.id.user_name);
        emailView = (TypefacedEditText) findViewById(R.id.email);
        suggestMessageView = (TypefacedEditText) findViewById(R.id.suggest_message);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);

        // The slider image titled "siteInfo" (SlidingImageAdapter) is shown on top of the form.
        String siteInfoImageUrl = ((AppStarter) getApplicationContext()).siteInfoImageUrl;
        // With an empty URL no image is loaded and the layout's image view is left as it is.
        if (!siteInfoImageUrl.isEmpty()) {
            ImageView siteInfoImg = (ImageView) findViewById(R.id.site_info_img);
            Glide.with(this).load(siteInfoImageUrl).into(siteInfoImg);
        }
    }

    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.register_suggest:
                attemptSend();
                break;
        }
    }

    /**
     * Checks the fields in the order name, email present, email valid, message, and stops at the
     * first failure. That field gets an error and the focus, and nothing is sent. Example: an
     * empty name together with a bad email marks only the name.
     */
    private void attemptSend() {
        if (mSendSuggestion != null)
            return;
        // Earlier errors are cleared first, so a field the user has corrected loses its mark.
        userNameView.setError(null);
        emailView.setError(null);
        suggestMessageView.setError(null);
        userNameValue = userNameView.getText().toString();
        emailValue = emailView.getText().toString();
        messageValue = suggestMessageView.getText().toString();
        View focusView = null;
        if (TextUtils.isEmpty(userNameValue)) {
            userNameView.setError(getString(R.string.name_and_family) + " " + getString(R.string.fill_error));
            focusView = userNameView;
        } else if (TextUtils.isEmpty(emailValue)) {
            emailView.setError(getString(R.string.please_enter_your_email));
            focusView = emailView;
        } else if (!GC.isValidEmail(emailValue)) {
            emailView.setError(getString(R.string.email_isnt_correct));
            focusView = emailView;
        } else if (TextUtils.isEmpty(messageValue)) {
            suggestMessageView.setError(getString(R.string.please_message_fill));
            focusView = suggestMessageView;
        }
        if (focusView != null) {
            focusView.requestFocus();
        } else {
            // The task is stored before execute, so the guard at the top of attemptSend already
            // blocks a second tap.
            mSendSuggestion = new SendSuggestion();
            mSendSuggestion.execute(getString(R.string.comment_save_url));
        }
    }

    class SendSuggestion extends AsyncTask<String, Void, Boolean> {

        private int errorCode = -1;
        private String errorString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // entry_id, parent and module are fixed at 0, and the subject is the suggestion
            // string. Unlike a guest comment in Comment, the author and email always come from the
            // form.
            HashMap<String, String> dataToSend = new HashMap<String, String>();
            dataToSend.put("entry_id", "0");
            dataToSend.put("parent", "0");
            dataToSend.put("module", "0");
            dataToSend.put("subject", getString(R.string.suggestion));
            dataToSend.put("message", messageValue);
            dataToSend.put("author", userNameValue);
            dataToSend.put("email", emailValue);
            String address = GC.makeFullAddress(params[0], "", getApplicationContext());
            GC.monitorLog(address);
            JSONObject response = new WebRequest1().makeWebServiceCall(getApplicationContext(), address, "POST", dataToSend);
            if (response == null)
                return false;
            // Success needs an integer comment_id. A body with error_code and error is a server
            // error, and anything unparseable returns false.
            try {
                try {
                    errorCode = response.getInt("error_code");
                    errorString = response.getString("error");
                } catch (Exception e) {
                    response.getInt("comment_id");
                    return true;
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            // Cleared before the result is checked, so a failed send can be tried again.
            mSendSuggestion = null;
            if (success) {
                GC.makeToast(getApplicationContext(), getString(R.string.request_registered));
                // The screen closes only on success. After a failure the form keeps what was
                // typed.
                finish();
            } else if (errorCode != -1) {
                GC.makeToast(getApplicationContext(), errorString);
            } else {
                GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
            }
        }
    }
}
