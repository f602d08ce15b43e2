/*
 * Runs a two-step mobile sign-in. The user enters a phone number, and a background request asks
 * the server to send an SMS code. On success the same form swaps to a code field, and a second
 * request with number and code returns a private key and user profile. Both requests go to the
 * same URL with different query parameters, and they share the fragment's progress view, input
 * fields and application context. The number typed in step one is kept in userMobile and reused by
 * step two and the resend link, so step two depends on step one having run.
 */
package com.brareza.aec297;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.SiteUserItem;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInMobileFragment extends Fragment {
    private DBHelper localDB = null;

    /**
     * signInMobileUrl serves both steps; userMobile is filled by the mobile button and later read
     * by the code request and the resend link.
     */
    String signInMobileUrl, userMobile, userCode;
    TypefacedButton mobileRegisterBtn, digitRegisterBtn;
    AutoCompleteTextView mobileNumberTxt, fourDigitTxt;
    TypefacedTextView resendCodeTxt;
    /**
     * 0 while the number form is shown, 1 once an SMS was reported sent; onCreateView reads it to
     * restore the code form on freshly inflated views.
     */
    int thisFragmentStage = 0;
    /**
     * Non-null while an SMS request is running; the mobile button and resend link skip starting a
     * second one until onPostExecute clears it.
     */
    SignInMobile mSignInAsynTask = null;
    Context context;
    CircularProgressView progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signInMobileUrl = getString(R.string.signin_mobile_number_url);
        // The application context outlives the activity, so the background tasks and their toasts
        // can still use it after the host activity is gone.
        context = getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.signin_mobile_fragment, container, false);
        progressView = rootView.findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(getActivity(), R.color.secondary));

        mobileRegisterBtn = rootView.findViewById(R.id.mobile_reg_btn);
        digitRegisterBtn = rootView.findViewById(R.id.fourdigit_reg_btn);
        mobileNumberTxt = rootView.findViewById(R.id.mobile_number);
        mobileNumberTxt.setTypeface(((AppStarter) getActivity().getApplicationContext()).getFontNormal());
        fourDigitTxt = rootView.findViewById(R.id.four_digit_code);
        fourDigitTxt.setTypeface(((AppStarter) getActivity().getApplicationContext()).getFontNormal());
        resendCodeTxt = rootView.findViewById(R.id.resend_code);
        SpannableString content = new SpannableString(getString(R.string.resend_code));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        resendCodeTxt.setText(content);
        mobileRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the number format is left to the server.
                if (mobileNumberTxt.getText().length() > 0) {
                    userMobile = mobileNumberTxt.getText().toString();
                    if (mSignInAsynTask == null) {
                        mSignInAsynTask = new SignInMobile();
                        mSignInAsynTask.execute(signInMobileUrl, userMobile);
                    }
                } else {
                    GC.makeToast(context,getString(R.string.please_enter_mobile_number));
                }
            }
        });
        digitRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fourDigitTxt.getText().length() > 0) {
                    userCode = fourDigitTxt.getText().toString();
                    // Stays disabled while the code request runs so repeated taps cannot send
                    // overlapping verifications; only the failure branch of
                    // SignInDigitMobile.onPostExecute re-enables it.
                    digitRegisterBtn.setEnabled(false);
                    new SignInDigitMobile().execute(signInMobileUrl, userMobile, userCode);
                } else {
                    GC.makeToast(context,getString(R.string.please_enter_code));
                }
            }
        });

        resendCodeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resends to the number stored in step one, under the same pending-task guard as
                // the mobile button.
                if (mSignInAsynTask == null) {
                    mSignInAsynTask = new SignInMobile();
                    mSignInAsynTask.execute(signInMobileUrl, userMobile);
                }
            }
        });

        // onCreateView runs again whenever the view is recreated while the fragment instance
        // survives, so the stage has to be reapplied to the new views.
        if (thisFragmentStage == 1) {
            // change Form
            refreshForm();
        }

        return rootView;
    }

    /**
     * Switches from step one to step two by hiding the number input and button and showing the
     * code input, its button and the resend link; the stored number is kept.
     */
    private void refreshForm() {
        mobileRegisterBtn.setVisibility(View.GONE);
        digitRegisterBtn.setVisibility(View.VISIBLE);
        mobileNumberTxt.setVisibility(View.GONE);
        fourDigitTxt.setVisibility(View.VISIBLE);
        resendCodeTxt.setVisibility(View.VISIBLE);
    }


    /**
     * Step one: asks the server at data[0] to send an SMS code to the number in data[1], and
     * reports whether one was sent.
     */
    class SignInMobile extends AsyncTask<String, Void, Boolean> {

        private int errorCode = -1;
        private String errorString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
        }

        @Override
        protected Boolean doInBackground(String... data) {

            Boolean result = false;
            // The number is URL encoded before it is appended to the query string.
            String signInUsername = data[0] + "?user_mobile=" + Uri.encode(data [1]);
            // For example, a number "+1 555" becomes user_mobile=%2B1%20555 in the query string
            // before GC.makeFullAddress builds the final address from it.
            String urlAddress = GC.makeFullAddress(signInUsername, "", context);
            GC.monitorLog(urlAddress);
            WebRequest1 webRequest1 = new WebRequest1();
            JSONObject jsonobject = webRequest1.makeWebServiceCall(context.getApplicationContext(), urlAddress, "GET");
            // A null reply means the call failed; errorString stays empty, so the failure toast
            // falls back to a generic retry message.
            if (jsonobject == null) {
                return result;
            }
            try {
                // The "error" key decides the branch: if it is absent, getString throws and the
                // reply is read as a success payload. A reply with "error" but no "error_code"
                // also lands in the catch, which clears errorString again.
                try {
                    errorString = jsonobject.getString("error");
                    errorCode = jsonobject.getInt("error_code");
                } catch (Exception e) {
                    errorString = "";
                    // Any non-zero sms_sent counts as sent, so 1 gives true and 0 gives false. If
                    // the key is missing, the JSONException thrown here reaches the outer catch
                    // and false is returned with an empty errorString.
                    result = jsonobject.getInt("sms_sent") != 0;
                }
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }


        @Override
        protected void onPostExecute(final Boolean done) {

            progressView.setVisibility(View.GONE);
            progressView.stopAnimation();
            // Three outcomes: a sent code switches to the code form and records stage 1; a server
            // error shows its message; a failed call or malformed reply shows the generic retry
            // text.
            if (done) {
                refreshForm();
                thisFragmentStage = 1;
            } else if (!errorString.isEmpty()) {
                GC.makeToast(context, errorString);
            } else {
                GC.makeToast(context, context.getString(R.string.try_again));
            }
            // Cleared last, whatever the outcome, so the mobile button and resend link can start a
            // new request.
            mSignInAsynTask = null;
        }
    }

    /**
     * Step two: sends number and code to the same URL and, on success, collects the private key
     * and the user's profile for onPostExecute.
     */
    class SignInDigitMobile extends AsyncTask<String, Void, Boolean> {

        private int errorCode = -1;
        private String errorString = "";
        /**
         * Set only on the success path of doInBackground and read in onPostExecute only when done
         * is true.
         */
        String recievePrivateKey;
        SiteUserItem siteUser;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
        }

        @Override
        protected Boolean doInBackground(String... data) {

            Boolean result = false;
            // The code is percent-encoded like the number and appended as a second parameter,
            // user_code.
            String signInUsername = data[0] + "?user_mobile=" + Uri.encode(data [1]) + "&user_code=" + Uri.encode(data[2]);
            String urlAddress = GC.makeFullAddress(signInUsername, "",
                    context);
            WebRequest1 webRequest1 = new WebRequest1();
            JSONObject jsonobject = webRequest1.makeWebServiceCall(context.getApplicationContext(), urlAddress, "GET");
            if (jsonobject == null) {
                return result;
            }
            try {
                // As in SignInMobile, a missing "error" key means success. Every user field below
                // is required, so one absent key throws a JSONException that the outer catch turns
                // into a false result.
                try {
                    errorString = jsonobject.getString("error");
                    errorCode = jsonobject.getInt("error_code");
                } catch (Exception e) {
                    recievePrivateKey = jsonobject.getString("private_key");
                    JSONObject userObject = jsonobject.getJSONObject("user");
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
                    GC.monitorLog("userObject: " + userObject.toString());
                    // result becomes true only after the private key and all ten user fields were
                    // read.
                    result = true;
                }
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }


        @Override
        protected void onPostExecute(final Boolean done) {

            progressView.setVisibility(View.GONE);
            progressView.stopAnimation();
            if (done) {
                GC.signInDone(context, recievePrivateKey, siteUser);
                // The task may finish after the fragment was detached. The sign-in is still stored
                // through the application context, but the return to the host, which must be a
                // LoginActivity, is skipped.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).returnToMainIntent(recievePrivateKey,
                            siteUser.getUsername());
                }
            } else {
                if (!errorString.isEmpty()) {
                    GC.makeToast(context, errorString);
                } else {
                    GC.makeToast(context, getString(R.string.try_again));
                }
                // Re-enabled only after a failure so the user can correct the code and retry.
                digitRegisterBtn.setEnabled(true);
            }
        }
    }
}
