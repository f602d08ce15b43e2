/*
 * Builds a registration form from field definitions fetched from the server, then posts the
 * entered values to create an account. On first view, or when signUpCall is invoked,
 * LoadSignUpFields fetches the definitions on a background thread into fieldsList, and its
 * onPostExecute turns each one into an EditText through prepareSignUpForm. The register button
 * copies every field's text into filedsValue, keyed by field name, and starts SignUp only when the
 * map holds as many entries as requiredFields. On success SignUp stores the returned key and user
 * data in the AppStarter application object, DBHelper and shared preferences, then hands control
 * to LoginActivity.afterSignUp.
 */
package com.brareza.aec297;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.SignUpInterface;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.SignUpFieldsItem;
import com.brareza.aec297.items.SiteUserItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class SignUpFragment extends Fragment implements SignUpInterface {

    /**
     * Assigned only when a sign-up succeeds, just before the account values are written.
     */
    private DBHelper localDB = null;
    View view;
    /**
     * Lives as long as the fragment, so a recreated view rebuilds the form from it without
     * fetching again. A field's position here also forms the suffix of its EditText tag.
     */
    ArrayList<SignUpFieldsItem> fieldsList;
    /**
     * Maps a field name to its entered text. SignUp sends this map as the POST parameters.
     */
    HashMap<String, String> filedsValue;
    /**
     * Reset to 0 by LoadSignUpFields and then counts every enabled field, required or not. Its
     * starting value of 1 means that while no fields are loaded the empty map never matches it, so
     * the register button only shows the fill-required message.
     */
    int requiredFields = 1;
    /**
     * Set once the first view exists. signUpCall does nothing before that, because progressView
     * would not exist yet.
     */
    boolean signUpTabStatus = false;
    LinearLayout dynamicFields;
    public CircularProgressView progressView;
    String signUpfieldsUrl, signUpUrl;
    /**
     * Kept so signUpCall can tell whether a fetch is still running before starting another.
     */
    private LoadSignUpFields loadFieldsTask;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fieldsList = new ArrayList<SignUpFieldsItem>();
        filedsValue = new HashMap<String, String>();

        signUpfieldsUrl = getString(R.string.signup_fields_url);
        signUpUrl = getString(R.string.signup_url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.signup_fragment, container, false);

        // Container that prepareSignUpForm fills and that the register button searches by tag.
        dynamicFields = (LinearLayout) view.findViewById(R.id.dynamic_fields);

        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(getActivity(), R.color.secondary));

        ((TypefacedTextView) view.findViewById(R.id.privacy_link)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    // A numeric config value is passed on as a page id and anything else as a page
                    // URL. A null or empty value opens nothing.
                    String privacyLink = GC.getAppStringConfig(getActivity(), "config", "privacy_link");
                    if (privacyLink != null && !privacyLink.isEmpty()) {
                        Intent showHtmlPages = new Intent(getActivity(), HtmlPagesShow.class);
                        showHtmlPages.putExtra("whichHtmlPage", "HtmlPage");
                        showHtmlPages.putExtra("pageTitle", getString(R.string.user_privacy));
                        if (GC.isNum(privacyLink)) {
                            showHtmlPages.putExtra("pageId", privacyLink);
                        } else {
                            showHtmlPages.putExtra("pageUrl", privacyLink);
                        }
                        startActivity(showHtmlPages);
                    }
                }
            }
        });

        ((TypefacedButton) view.findViewById(R.id.register_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each lookup tag is built the same way prepareSignUpForm set it (name, "_",
                // index), so it finds the EditText made for this position.
                for (int i = 0; i < fieldsList.size(); i++) {
                    SignUpFieldsItem fieldsDetail = fieldsList.get(i);
                    String viewTag = fieldsDetail.getName() + "_" + i;
                    EditText dynamicFiledEdit = (EditText) dynamicFields.findViewWithTag(viewTag);
                    // A required field left empty drops any earlier value for that name and ends
                    // the loop, so the map falls short of requiredFields. Example: three enabled
                    // fields with the second required and empty gives one put, one removal, a map
                    // size of 1 against 3, and the toast. Optional fields left empty are stored as
                    // "" and still count.
                    if (dynamicFiledEdit.getText().toString().isEmpty() && fieldsDetail.getRequire()) {
                        filedsValue.remove(fieldsDetail.getName());
                        break;
                    } else {
                        filedsValue.put(fieldsDetail.getName(), dynamicFiledEdit.getText().toString());
                    }
                }
                // Every field must have an entry for the request to start. The spinner stays
                // visible until SignUp's onPostExecute hides it.
                if (filedsValue.size() == requiredFields) {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.startAnimation();
                    new SignUp().execute(signUpUrl);
                } else {
                    GC.makeToast(getActivity().getApplicationContext(), getString(R.string.fill_require_fields));
                }
            }
        });

        // Fields that are already loaded are shown at once. Otherwise the fetch starts here only
        // when whichTabShowed is 0, and signUpCall covers the later case.
        if (fieldsList.size() > 0) {
            prepareSignUpForm();
        } else if (((LoginActivity) getActivity()).whichTabShowed == 0) {
            progressView.startAnimation();
            loadFieldsTask = new LoadSignUpFields();
            loadFieldsTask.execute(signUpfieldsUrl);
        }

        signUpTabStatus = true;

        return view;
    }

    @Override
    public void signUpCall() {
        if (signUpTabStatus) {
            // A fetch starts only when no fields are loaded and no task is pending or running. A
            // finished AsyncTask cannot be executed again, so a new instance is created each time.
            if (fieldsList.size() == 0 && (loadFieldsTask == null || loadFieldsTask.getStatus() == AsyncTask.Status.FINISHED)) {
                progressView.startAnimation();
                loadFieldsTask = new LoadSignUpFields();
                loadFieldsTask.execute(signUpfieldsUrl);
            }
        }
    }

    /**
     * Appends, in fieldsList order, one single-line EditText and one 1dp divider per definition to
     * dynamicFields.
     */
    private void prepareSignUpForm() {

        for (int i = 0; i < fieldsList.size(); i++) {
            SignUpFieldsItem fieldsDetail = fieldsList.get(i);

            EditText newField = new EditText(getActivity().getApplicationContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            newField.setLayoutParams(lp);
            newField.setHint(fieldsDetail.getTitle());
            newField.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.dynamicFieldColor));
            newField.setHintTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.appTextColor));
            newField.setSingleLine(true);
            newField.setBackgroundDrawable(null);
            // Set the custom cursor drawable through the hidden TextView field
            try {
                // Sets the private cursor drawable field by reflection. Any exception is
                // swallowed, so where the field cannot be reached the default cursor stays.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(newField, R.drawable.cursor);
            } catch (Exception e) {
            }

            // The type "email" or "number" picks the keyboard and icon. For other types the name
            // decides, and text fields whose name matches no case keep the default input type and
            // no icon.
            if (fieldsDetail.getType().equalsIgnoreCase("email")) {
                newField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                newField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_at, 0);
            } else if (fieldsDetail.getType().equalsIgnoreCase("number")) {
                newField.setInputType(InputType.TYPE_CLASS_NUMBER);
                if (fieldsDetail.getName().equalsIgnoreCase("user_mobile")) {
                    newField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mobile, 0);
                }
            } else {
                if (fieldsDetail.getName().equalsIgnoreCase("user_password")) {
                    newField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    newField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password, 0);
                    newField.setGravity(Gravity.RIGHT);
                } else if (fieldsDetail.getName().equalsIgnoreCase("user_nickname")) {
                    newField.setInputType(InputType.TYPE_CLASS_TEXT);
                    newField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_user, 0);
                }
            }
            newField.setCompoundDrawablePadding(GC.dpToPx(10));
            newField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            newField.setTypeface(((AppStarter) getActivity().getApplicationContext()).getFontNormal());
            // The register button relies on this exact tag format to find the field again.
            newField.setTag(fieldsDetail.getName() + "_" + i);
            int paddingPx = GC.dpToPx(15);
            newField.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            dynamicFields.addView(newField);
            // Only the first field takes focus and asks for the soft keyboard.
            if (i == 0) {
                newField.requestFocus();
                InputMethodManager mgr = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(newField, InputMethodManager.SHOW_IMPLICIT);
            }
            LinearLayout.LayoutParams devideLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GC.dpToPx(1));
            View devider = new View(getActivity().getApplicationContext());
            devider.setLayoutParams(devideLp);
            devider.setBackgroundResource(R.color.dividerColor);
            dynamicFields.addView(devider);

        }

    }


    /**
     * Fetches the field definitions with a GET request, fills fieldsList and requiredFields on the
     * background thread, and builds the form on the UI thread.
     */
    class LoadSignUpFields extends AsyncTask<String, Void, Boolean> {

        /**
         * Stays -1 unless the server reports an error. onPostExecute uses it to choose between the
         * server's text and the internet_fail string.
         */
        private int errorCode = -1;
        private String errorString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... urlTo) {


            Boolean returnResult = false;
            String httpGetParams = "";

            String url = GC.makeFullAddress(urlTo[0], httpGetParams, getActivity().getApplicationContext());
            GC.monitorLog(url);


            WebRequest1 webreq = new WebRequest1();
            JSONObject jsonResponse = webreq.makeWebServiceCall(getActivity().getApplicationContext(), url, "GET");

            // A null response returns false with errorCode still -1, which leads to the
            // internet_fail message.
            if (jsonResponse == null) {
                return returnResult;
            }

            try {
                String getError = jsonResponse.getString("error");

                // org.json gives JSON null back as the string "null" from getString, so only that
                // value means no error. Any other value returns false with the server's code and
                // text.
                if (!getError.equalsIgnoreCase("null")) {
                    errorCode = jsonResponse.getInt("error_code");
                    errorString = jsonResponse.getString("error");
                    return returnResult;
                }


                JSONArray profileArray = jsonResponse.getJSONArray("items");

                // Each enabled item adds one to the count and one entry to fieldsList, while
                // disabled items are skipped. Example: four items with three enabled gives
                // requiredFields 3 and three list entries.
                requiredFields = 0;
                for (int i = 0; i < profileArray.length(); i++) {
                    JSONObject profileItem = profileArray.getJSONObject(i);

                    Boolean filedEnable = profileItem.getBoolean("enable");
                    if (filedEnable) {
                        requiredFields++;
                        SignUpFieldsItem fieldItem = new SignUpFieldsItem();
                        fieldItem.setName(profileItem.getString("name"));
                        fieldItem.setRequire(profileItem.getBoolean("require"));
                        fieldItem.setTitle(profileItem.getString("title"));
                        fieldItem.settype(profileItem.getString("type"));
                        fieldsList.add(fieldItem);
                    }


                }

            } catch (JSONException e) {
                // A malformed item stops parsing and returns false with errorCode still -1. Items
                // parsed before it stay in fieldsList.
                e.printStackTrace();
                return returnResult;
            }


            returnResult = true;

            return returnResult;
        }

        @Override
        protected void onPostExecute(final Boolean result) {

            // The spinner is hidden whatever the result.
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);

            if (result) {
                prepareSignUpForm();
            } else {
                if (errorCode != -1) {
                    GC.makeToast(getActivity().getApplicationContext(), errorString);
                } else {
                    GC.makeToast(getActivity().getApplicationContext(), getString(R.string.internet_fail));
                }
            }
        }
    }


    /**
     * Posts filedsValue to the sign-up URL, parses the new key and user, and on success records
     * the session and leaves the login screen.
     */
    class SignUp extends AsyncTask<String, Void, Boolean> {

        /**
         * Filled only when the response has no "error_code".
         */
        String private_key ="";
        private int errorCode = -1;
        private String errorString="";
        SiteUserItem siteUser;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... urlTo) {


            Boolean returnResult = false;

            // This copy of filedsValue is what makeWebServiceCall receives as the POST data.
            HashMap<String,String> httpGetParamsMap = new HashMap<>();

            String httpGetParams = "?";
            for (String key:filedsValue.keySet()){

                httpGetParamsMap.put(key,filedsValue.get(key));

                if (httpGetParams.equalsIgnoreCase("?")){
                    httpGetParams = httpGetParams+key+"="+filedsValue.get(key)+"&";
                } else {
                    httpGetParams = httpGetParams+"&"+key+"="+filedsValue.get(key);
                }

            }

            // The URL is built with empty parameters, because the field values travel in the POST
            // data.
            String url = GC.makeFullAddress(urlTo[0], "", getActivity().getApplicationContext());
            GC.monitorLog(url);

            WebRequest1 webreq = new WebRequest1();
            JSONObject jsonResponse = webreq.makeWebServiceCall(getActivity().getApplicationContext(), url, "POST", httpGetParamsMap);
            try {
                if (jsonResponse == null) {
                    return returnResult;
                }
                // A response without "error_code" is treated as a successful sign-up
                try {
                    // When the server returns "error_code", the result is false and the server's
                    // error text is kept for display.
                    errorCode = jsonResponse.getInt("error_code");
                    errorString = jsonResponse.getString("error");
                    return returnResult;
                }catch (Exception e){
                    // A missing "private_key", "user" or user key throws a JSONException out of
                    // this catch block into the outer one. That returns false with errorCode still
                    // -1, so the internet_fail message appears.
                    private_key = jsonResponse.getString("private_key");
                    JSONObject user = jsonResponse.getJSONObject("user");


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

                }
            } catch (JSONException e) {
                e.printStackTrace();
                return returnResult;
            }


            returnResult = true;

            return returnResult;
        }

        @Override
        protected void onPostExecute(final Boolean result) {

            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);

            // Returns early once the fragment has lost its activity, because every step below
            // needs getActivity().
            if (getActivity() == null) {
                return;
            }

            if (result) {
                // The AppStarter fields are set first because the DBHelper writes below read
                // privateKey and userNickName back from them. Slot 12 is the one SuccessShopping
                // and SuccessWalletPayment read for the greeting.
                GC.makeToast(getActivity().getApplicationContext(), getString(R.string.register_done));
                ((AppStarter) getActivity().getApplicationContext()).privateKey = private_key;
                ((AppStarter) getActivity().getApplicationContext()).userNickName = siteUser.getNickname();
                ((AppStarter) getActivity().getApplicationContext()).signIn = true;

                localDB = new DBHelper(getActivity().getApplicationContext());
                localDB.updateInfo(11, "privatekey", ((AppStarter) getActivity().getApplicationContext()).privateKey);
                localDB.updateInfo(12, "userNickName", ((AppStarter) getActivity().getApplicationContext()).userNickName);
                localDB.updateInfo(9, "signin", "1");

                ((AppStarter) getActivity().getApplicationContext()).activeAddressId = "";
                localDB.updateInfo(18, "activeAddressId", "");

                ((AppStarter) getActivity().getApplicationContext()).paymentMethodId = "";
                localDB.updateInfo(19, "bankPostMethodId", "");


                // Keeps the new account's email, mobile and username under the app's preference
                // key. commit writes them synchronously.
                SharedPreferences sp = getActivity().getApplicationContext().getSharedPreferences(getString(R.string.preference_key), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                editor.putString("signInEmail", siteUser.getEmail());
                editor.putString("signInMobile", siteUser.getMobile());
                editor.putString("signInUser", siteUser.getUsername());

                editor.commit();

                // The "regId" value stored in the "ah_firebase" preferences is registered for this
                // account only when it is present. Otherwise a log line is the only action.
                String regId = getActivity().getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null);



                if (regId != null) {
                    GC.monitorLog("SignUp With FireBase Reg Id");
                    GC.RegisterFirebaseRegId registerFirebaseRegId = new GC.RegisterFirebaseRegId(getActivity().getApplicationContext(), regId);
                    registerFirebaseRegId.start();
                } else {
                    GC.monitorLog("SignUp Without FireBase Reg Id");
                }

                ((com.brareza.aec297.LoginActivity)getActivity()).afterSignUp();


            } else {
                // The server's error text is shown when it sent one, otherwise the internet_fail
                // string.
                if (errorCode != -1) {
                    GC.makeToast(getActivity().getApplicationContext(), errorString);
                } else {
                    GC.makeToast(getActivity().getApplicationContext(), getString(R.string.internet_fail));
                }
            }
        }
    }


}
