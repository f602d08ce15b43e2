/*
 * Takes the verification code sent to the mobile number from the launching intent and completes
 * sign-in. A TextWatcher submits the code automatically through the SendMobileDigitCode task once
 * four characters are typed; before that it shows how many characters remain. The resend button
 * reuses GetMobileCode, which reports back through getMobileCode. After a successful check,
 * GC.signInDone receives the private key and user, and the key, the username and the received
 * extra go back to the caller. The two task fields act as in-flight guards: each is set when its
 * task starts and cleared when it ends, and neither task starts while the other runs.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetMobileCode;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.SiteUserItem;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMobileCode extends AppCompatActivity implements GetMobileCode.GetCodeI {

    String signInMobileUrl;
    CircularProgressView progressView;
    EditText codeTxt;
    String userCode;
    String userMobile;
    private static final int REQ_CODE_LOGIN = 1;
    SendMobileDigitCode mSendCodeAsynTask = null;
    private DBHelper localDB = null;
    GetMobileCode mGetCodeAsynTask = null;
    /**
     * Characters still needed for a four-character code; starts at 4 for the initial label and is
     * recomputed on every edit that leaves fewer than four characters.
     */
    int numRestCharacter = 4;
    String extraIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_mobile_code);

        codeTxt = (EditText) findViewById(R.id.code_edt);

        signInMobileUrl = getString(R.string.signin_mobile_number_url);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(this,R.color.secondary));
        Intent dataIntent = getIntent();
        userMobile = dataIntent.getStringExtra("user_mobile");
        extraIntent = dataIntent.getStringExtra("extra");
        TypefacedTextView codeDescriptionTxtView = (TypefacedTextView) findViewById(R.id.code_description_txt);
        String currentStr = codeDescriptionTxtView.getText().toString();
        // The layout's description text gets the number and the sent string appended, and the
        // whole string is then passed through GC.toPersianNumber.
        currentStr = currentStr + " " + userMobile + " " + getString(R.string.sent);
        currentStr = GC.toPersianNumber(currentStr);
        codeDescriptionTxtView.setText(currentStr);
        final TypefacedTextView restCharactersText = (TypefacedTextView) findViewById(R.id.rest_chars_txt);
        String restStr = String.valueOf(numRestCharacter);
        restStr = GC.toPersianNumber(restStr) + " " + getString(R.string.rest_chars);
        restCharactersText.setText(restStr);

        codeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                userCode = s.toString();
                // Exactly four characters trigger the check; a fifth character, e.g. from a paste,
                // falls to the else branch and shows 4 - 5 = -1 remaining.
                if (userCode.length() == 4) {
                    // While a resend or an earlier check is running, the code is not sent and the
                    // user is asked to wait; only another text change triggers a new attempt.
                    if (mGetCodeAsynTask == null && mSendCodeAsynTask == null) {
                        if (codeTxt.getText().length() > 0) {
                            mSendCodeAsynTask = new SendMobileDigitCode();
                            mSendCodeAsynTask.execute(signInMobileUrl, userMobile, userCode);
                        } else
                            GC.makeToast(getApplicationContext(), getString(R.string.please_enter_code));
                    } else
                        GC.makeToast(getApplicationContext(), getString(R.string.please_wait));
                } else {
                    // For example, after typing "12" this gives 4 - 2 = 2.
                    numRestCharacter = 4 - userCode.length();
                    String restStr = String.valueOf(numRestCharacter);
                    restStr = GC.toPersianNumber(restStr) + " " + getString(R.string.rest_chars);
                    restCharactersText.setText(restStr);
                }
            }
        });
    }

    /**
     * Forwards a successful REQ_CODE_LOGIN result, adding this screen's extra, then finishes.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_LOGIN:
                if (resultCode == RESULT_OK) {
                    final Intent intent = new Intent();
                    intent.putExtra("privateKey", data.getStringExtra("privateKey"));
                    intent.putExtra("userNickName", data.getStringExtra("userNickName"));
                    intent.putExtra("extra", extraIntent);
                    setResult(RESULT_OK, intent);
                    finish();
                }
        }
    }

    /**
     * Only failures are reported; a successful resend just hides the spinner and waits for the new
     * code to be typed.
     */
    @Override
    public void getMobileCode(Boolean success, String messageError)
    {
        progressView.setVisibility(View.GONE);
        progressView.stopAnimation();
        if (!success)
        {
            if (!messageError.isEmpty())
                GC.makeToast(getApplicationContext(),messageError);
            else
                GC.makeToast(getApplicationContext(),getString(R.string.connect_to_server_not_possible));
        }
        mGetCodeAsynTask = null;
    }

    public void manageClicks(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;

            case R.id.resend_code:
                // Resend is refused while a code check is running, and does nothing while a resend
                // is already pending.
                if (mSendCodeAsynTask == null) {
                    if (userMobile.length() > 0) {
                        if (mGetCodeAsynTask == null) {
                            progressView.setVisibility(View.VISIBLE);
                            progressView.startAnimation();
                            mGetCodeAsynTask = new GetMobileCode(this);
                            mGetCodeAsynTask.execute(signInMobileUrl, userMobile);
                        }
                    } else
                        GC.makeToast(getApplicationContext(), getString(R.string.please_enter_mobile_number));
                } else
                    GC.makeToast(getApplicationContext(), getString(R.string.please_wait));
                break;
        }
    }

    /**
     * Checks the code with a GET to signInMobileUrl. On success it leaves the private key and a
     * SiteUserItem in its fields for onPostExecute, which runs on the UI thread.
     */
    class SendMobileDigitCode extends AsyncTask<String, Void, Boolean> {

        private int errorCode = -1;
        private String errorString = "";
        SiteUserItem siteUser;
        String recievePrivateKey;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
        }

        @Override
        protected Boolean doInBackground(String... params) {

            Boolean result = false;
            String address = "";
            // Produces a query such as base?user_mobile=<number>&user_code=1234 before
            // GC.makeFullAddress is applied.
            address = address + params[0];
            // The mobile number and code are URL encoded into the query string.
            address = address + "?user_mobile=" + Uri.encode(params[1]);
            address = address + "&user_code=" + Uri.encode(params[2]);

            address = GC.makeFullAddress(address, "", getApplicationContext());

            GC.monitorLog(address);
            WebRequest1 webreq = new WebRequest1();
            JSONObject response = webreq.makeWebServiceCall(getApplicationContext(), address, "GET");

            if (response == null) {
                return false;
            }

            try {
                // If reading error or error_code throws, the response is parsed as a success
                // payload; a missing private_key, user object or user field then throws
                // JSONException and the task returns false.
                try {
                    // an "error" field means the code was rejected
                    String errorStr = response.getString("error");
                    errorString = errorStr;
                    int errorCodeInt = response.getInt("error_code");
                    errorCode = errorCodeInt;

                } catch (Exception e) {
                    recievePrivateKey = response.getString("private_key");
                    JSONObject userObject = response.getJSONObject("user");

                    siteUser = new SiteUserItem();
                    siteUser.setId(userObject.getString("id"));
                    siteUser.setUsername(userObject.getString("username"));
                    siteUser.setUrl(userObject.getString("url"));
                    siteUser.setRegdate(userObject.getString("regdate"));
                    siteUser.setNickname(userObject.getString("nickname"));
                    siteUser.setMobile(userObject.getString("mobile"));
                    siteUser.setGender(userObject.getString("gender"));
                    siteUser.setEmail(userObject.getString("email"));
                    siteUser.setAvatar(userObject.getString("avatar"));
                    siteUser.setAbout(userObject.getString("about"));
                    GC.monitorLog("userObject: "+ userObject.toString());
                    return true;
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
                return false;
            }
            // Reached only when both error fields were read, so a server rejection returns false
            // with errorString set for the toast.
            return result;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            progressView.setVisibility(View.GONE);
            progressView.stopAnimation();
            if (success) {
               // signInDone gets the key and user before the result intent is built and the screen
               // finishes.
               GC.signInDone(SendMobileCode.this, recievePrivateKey, siteUser);

                Intent intent = new Intent();
                intent.putExtra("privateKey", recievePrivateKey);
                if (siteUser.getUsername() != null) {
                    siteUser.getUsername().isEmpty();
                }
                // Callers receive the username, not the nickname field, as userNickName.
                intent.putExtra("userNickName", siteUser.getUsername());
                intent.putExtra("extra", extraIntent);
                setResult(RESULT_OK, intent);
                finish();
            } else if (!errorString.isEmpty()) {

                GC.makeToast(getApplicationContext(), errorString);

            } else {
                GC.makeToast(getApplicationContext(), getString(R.string.try_again));
            }
            // Cleared last, so a new four-character entry can be checked after a failure.
            mSendCodeAsynTask = null;
        }
    }
}
