/*
 * Lets the user write a comment with a subject for the item named by the launching intent's
 * uniqueId and module. When noBackPage is set, the NewComment task posts the comment to
 * comment_save_url itself and reports the outcome in a toast. Otherwise the text, subject and
 * module are returned to the caller as the activity result, and the caller does the posting. Users
 * who are not signed in see name and email fields, filled from stored preferences. These are
 * written back to preferences before sending, which is where NewComment reads them.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedEditText;
import com.brareza.aec297.customviews.TypefacedTextView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveComment extends AppCompatActivity {
    TypefacedEditText edtCommentMessage,subjectEdt;
    TypefacedEditText userName_edt,email_edt;
    String productId = "";
    String itemTitle = "";
    String moduleCode;
    /**
     * True means this screen sends the comment itself instead of returning it to the caller.
     */
    boolean noBackPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_comment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        productId = intent.getStringExtra("uniqueId");
        noBackPage = intent.getBooleanExtra("noBackPage", false);
        itemTitle = intent.getStringExtra("itemTitle");
        moduleCode = intent.getStringExtra("module");
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.appbar_title, null);
        // Without an item title, the activity's own title is shown in the custom app bar.
        if (itemTitle == null || itemTitle.isEmpty())
        {
            TextView mTitleTextView=((TextView) mCustomView.findViewById(R.id.title));
            mTitleTextView.setText(getTitle());
        }
        else
        {
            TextView mTitleTextView=((TextView) mCustomView.findViewById(R.id.title));
            mTitleTextView.setText(itemTitle);
        }
        mActionBar.setCustomView(mCustomView);

        edtCommentMessage = (TypefacedEditText) findViewById(R.id.comment_value);
        edtCommentMessage.setTypeface(((AppStarter) getApplicationContext()).getFontNormal());

            // Guests get visible name and email fields; userName_edt and email_edt are assigned
            // only here, so later code touches them only under the same signIn check.
            if (!((AppStarter) getApplicationContext()).signIn) {
                ((TypefacedTextView) findViewById(R.id.name)).setVisibility(View.VISIBLE);
                ((TypefacedTextView) findViewById(R.id.email)).setVisibility(View.VISIBLE);
                
                userName_edt = (TypefacedEditText) findViewById(R.id.name_value);
                email_edt = (TypefacedEditText) findViewById(R.id.email_value);
                userName_edt.setVisibility(View.VISIBLE);
                email_edt.setVisibility(View.VISIBLE);
                
                // Prefills with what a previous guest comment stored.
                String commentUser = GC.getStringPreference(SaveComment.this, "signInUser");
                userName_edt.setText(commentUser);
                
                String commentEmail = GC.getStringPreference(SaveComment.this, "signInEmail");
                email_edt.setText(commentEmail);
            }
            subjectEdt = (TypefacedEditText)findViewById(R.id.comment_title_value);
    }
    public void manageClicks(View v) {
        switch (v.getId()) {
            case R.id.back_button:

                finish();

                break;
            case R.id.btnSaveComment:
                // An empty message is rejected with a toast, while subject, name and email may be
                // left empty.
                if (!edtCommentMessage.getText().toString().isEmpty()) {
                    if (!((AppStarter) getApplicationContext()).signIn) {
                        // Saved before the task starts because NewComment reads the name and email
                        // from these preferences, not from the fields.
                        GC.setStringPreference(SaveComment.this, "signInUser", userName_edt.getText().toString());
                        GC.setStringPreference(SaveComment.this, "signInEmail", email_edt.getText().toString());
                    }
                    if (noBackPage) {
                        // Argument order must match the params indexes read in doInBackground:
                        // url, message, entry id, subject, module.
                        new NewComment().execute( getString(R.string.comment_save_url), edtCommentMessage.getText().toString(), productId, subjectEdt.getText().toString(), moduleCode);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("commentMessage", edtCommentMessage.getText().toString());
                        intent.putExtra("subjectMessage", subjectEdt.getText().toString());
                        intent.putExtra("module", moduleCode);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    GC.makeToast(SaveComment.this, getString(R.string.please_fill_empty_filed));
                }
                break;
        }

    }

    /**
     * Posts one comment off the UI thread. errorCode stays -1 unless the response carries an
     * error_code, which is how onPostExecute tells a server rejection from a failed request.
     */
    class NewComment extends AsyncTask<String, String, Boolean> {

        private int errorCode = -1;
        private String errorString = "";
        int commentId = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(String... params) {

            Boolean result = false;
            String address = params[0];
            String commentMessage = params[1];
            String productId = params[2];
            String title = params[3];
            String moduleCode = params[4];

            HashMap<String, String> dataToSend = new HashMap<String, String>();

            dataToSend.put("entry_id", productId);
            // Always sends parent "0"; this screen has no reply target.
            dataToSend.put("parent", "0");
            dataToSend.put("module",moduleCode);
            dataToSend.put("subject",title);
            dataToSend.put("message", commentMessage);
            // Author and email are sent only for guests and only when non-empty, so no blank
            // fields are posted.
            if (!((AppStarter) getApplicationContext()).signIn) {
                String commentUser = GC.getStringPreference(SaveComment.this, "signInUser");
                if (!commentUser.isEmpty())
                dataToSend.put("author", commentUser);

                String commentEmail = GC.getStringPreference(SaveComment.this, "signInEmail");
                if (!commentEmail.isEmpty())
                    dataToSend.put("email", commentEmail);

            }

                address = GC.makeFullAddress(address, "", SaveComment.this);

            GC.monitorLog("New Comment:"+address);
            WebRequest1 webreq = new WebRequest1();
            JSONObject response = webreq.makeWebServiceCall(getApplicationContext(),address, "POST", dataToSend);
            GC.monitorLog("response: " + String.valueOf(response));
            // A null response counts as failure with errorCode still -1, which leads to the
            // internet_fail toast.
            if (response == null) {

                return false;
            }

            try {
                // A response holding error_code and error leaves those values set and the task
                // returns false. If reading them throws, the response is treated as a success and
                // must hold comment_id; if that is missing, JSONException also yields false.
                try {
                    errorCode = response.getInt("error_code");
                    errorString = response.getString("error");

                } catch (Exception e) {
                    commentId = response.getInt("comment_id");
                    return true;
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
                return false;
            }

            return result;
        }

        @Override
        protected void onPostExecute(final Boolean success) {


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Success shows comment_saved, a server error shows its own text, and anything
                    // else shows internet_fail.
                    if (success) {
                        GC.makeToast(getApplicationContext(), getResources().getString(R.string.comment_saved));
                    }else if (errorCode != -1) {

                        GC.makeToast(getApplicationContext(), errorString);
                    }
                    else {
                        GC.makeToast(getApplicationContext(), getResources().getString(R.string.internet_fail));
                    }
                }
            });

        }
    }
}
