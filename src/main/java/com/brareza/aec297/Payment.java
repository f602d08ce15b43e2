/*
 * Runs the checkout screen for a shopping basket. It loads payment methods and basket totals from
 * the server, lets the user choose one online bank or one offline method, and registers that
 * choice. It then either opens a bank form page in a browser or completes an offline order. Inner
 * AsyncTasks are chained through their onPostExecute callbacks and share this activity's fields,
 * chiefly paymentMethod, paymentMethodList, infoPaymentItem and walletAmount, as well as the
 * application object's basketSession and privateKey. An intent whose action equals the package
 * name is treated as a return from the browser and goes through raiseFromBrowser.
 */
package com.brareza.aec297;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.BanksListAdapter;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetBasketUserInfo;
import com.brareza.aec297.customclasses.ShowFailLayout;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.CustomTabActivityHelper;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.customviews.WrapContentLinearLayoutManager;
import com.brareza.aec297.items.BankListItem;
import com.brareza.aec297.items.CustomerAddressesItem;
import com.brareza.aec297.items.InfoPaymentItem;
import com.brareza.aec297.items.PaymentMethodItem;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GetBasketUserInfo.GetUserInfo to receive the basket reload that raiseFromBrowser
 * starts after a failed browser payment. Implements ShowFailLayout.ClickedTryAgainI so the failure
 * layout's retry button restarts loading through paymentStart.
 */
public class Payment extends AppCompatActivity implements GetBasketUserInfo.GetUserInfo, ShowFailLayout.ClickedTryAgainI {

    /**
     * Endpoint for the payment-method list. It is read from resources in onCreate and used again
     * by getUserInfoLoaded when reloading after a browser return.
     */
    String paymentUrl = "";
    /**
     * Endpoint shared by both checkout tasks; SetPayment hands it to LoadCheckOuts or
     * LoadOfflineCheckOuts once the chosen method is registered.
     */
    String checkoutUrl = "";
    /**
     * Post method id taken from the launching intent and passed to LoadPayments as its third
     * positional argument.
     */
    String postMethod = "";
    /**
     * Stays empty unless the launching intent sets addressIdExist; LoadPayments adds address_id to
     * the request only when this is non-empty.
     */
    String addressId = "";
    /**
     * Id of the chosen payment method, empty meaning nothing is chosen. It is set to the first
     * bank by default in showPaymentInfo, then by bank taps and offline row taps, and cleared when
     * loading fails. manageClicks refuses to pay while it is empty.
     */
    String paymentMethod = "";
    /**
     * Records the id of the bank last tapped in the bank list.
     */
    String lastOnlinePaymentMethod = "";
    /**
     * Optional order note, sent as basket_message by LoadPayments and SetPayment when non-empty.
     * LoadPayments also saves it in preferences, and getUserInfoLoaded reads it back from there.
     */
    String basketMessage = "";

    /**
     * True when the launching intent carried an address id. After a failed browser payment it is
     * recomputed from whether privateKey is set, and onBackPressed reads it to decide on
     * refreshAddress.
     */
    boolean addressIdExist;

    ArrayList<PaymentMethodItem> paymentMethodList;
    InfoPaymentItem infoPaymentItem;
    LinearLayout failLayout;
    TypefacedTextView paymentButtonText;
    TypefacedTextView txtReceiver, txtAddress;
    CircularProgressView loadPaymentMethod, paymentProgress;
    View paymentButtonLayout;
    /**
     * Address record deserialised from the launching intent, or delivered by GetBasketUserInfo
     * after a browser return.
     */
    CustomerAddressesItem paymentAddressItem = null;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    Intent inputIntent;
    String action;

    /**
     * Set in onCreate; raiseFromBrowser starts the basket reload through GetBasketUserInfo only
     * while this is true.
     */
    boolean bankActivityNowRunning = false;

    private DBHelper localDB = null;
    /**
     * Handed to every ShowFailLayout call. It becomes true, together with failLayoutR, once the
     * user has pressed retry on the failure layout.
     */
    private boolean failLayoutStatus = false;
    RelativeLayout failLayoutR = null;

    /**
     * Wallet balance as a decimal string. It starts at "0" and is replaced by walletBallance or by
     * the ManageWallet result. It is compared with the basket sum through Integer.parseInt, so it
     * must hold an integer.
     */
    private String walletAmount = "0";
    /**
     * Wallet row kept after showPaymentInfo inflates it, so onActivityResult can update its
     * balance label and charge button later.
     */
    View walletRadioButtonXML = null;
    /**
     * Request code used when ManageWallet is started from the wallet charge button, and matched
     * again in onActivityResult.
     */
    private static int REQ_CODE_WALLET_PAYMENT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment);
        // Shared database held by the application object. The numbered slots this class writes
        // (12, 14, 15, 19, 31) and reads (11, 14, 18, 31) all go through it.
        localDB = ((AppStarter) getApplication()).appDB;

        // Without this flag, a failed browser return would show the error but never start the
        // basket reload.
        bankActivityNowRunning = true;

        //------ (NEW ACTIONBAR) ----------
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar mActionBar = getSupportActionBar();
        // Hide the default title and show the appbar_title view instead, filled with the offline
        // payment string.
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.appbar_title, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.title);
        mTitleTextView.setText(getResources().getString(R.string.offline_payment_string));
        mActionBar.setCustomView(mCustomView);
        //----------------------------------

        paymentUrl = getString(R.string.payment_url);
        checkoutUrl = getString(R.string.checkout_url);

        paymentProgress = (CircularProgressView) findViewById(R.id.offline_progress_view);
        // Both spinners use the secondary color: this one runs during payment submission, the next
        // one while methods load.
        paymentProgress.setColor(GC.getColorWrapper(this, R.color.secondary));

        loadPaymentMethod = (CircularProgressView) findViewById(R.id.payment_progress_view);
        loadPaymentMethod.setColor(GC.getColorWrapper(this, R.color.secondary));

        paymentButtonLayout = findViewById(R.id.payment_button);
        // The editor is kept in a field so LoadPayments can persist basketMessage from its worker
        // thread.
        pref = getApplicationContext().getSharedPreferences(getString(R.string.preference_key), MODE_PRIVATE);
        editor = pref.edit();

        inputIntent = getIntent();
        // An action equal to the package name marks an intent coming back from the browser
        // checkout. A normal launch instead carries the basket data as extras.
        action = inputIntent.getAction();

        paymentButtonText = (TypefacedTextView) findViewById(R.id.payment_button_text);
        txtReceiver = findViewById(R.id.txt_receiver);
        txtAddress = findViewById(R.id.txt_address);

        LinearLayout mainContentLayout = (LinearLayout) findViewById(R.id.dynamicLayout);

        failLayout = (LinearLayout) findViewById(R.id.fail_layout);
        // Score display is optional and driven by the show_score flag in the app's config.
        if (GC.getAppBoolConfig(this, "config", "show_score")) {
            GC.showScore(this, 3, 4, mainContentLayout);
        }

        GC.monitorLog("action: " + action + ", getPackageName(): " + getPackageName());
        // Browser-return intents skip the normal load and go straight to raiseFromBrowser, which
        // decides between success and error from the extras.
        if (action != null && action.equalsIgnoreCase(getPackageName())) {
            GC.monitorLog("Activity No Normal Run");
            raiseFromBrowser(inputIntent);
        } else {
            GC.monitorLog("Activity Normal Run");

            // This spinner is hidden and stopped in LoadPayments.onPostExecute, on success and on
            // failure alike.
            loadPaymentMethod.startAnimation();

            // The address id is read only when the flag is set, so addressId otherwise keeps its
            // empty default and is not posted.
            addressIdExist = inputIntent.getBooleanExtra("addressIdExist", false);
            if (addressIdExist) {
                addressId = inputIntent.getStringExtra("addressId");
            }
            // This branch expects the intent to carry extras, since getExtras is dereferenced
            // without a null check.
            paymentAddressItem = (CustomerAddressesItem) inputIntent.getExtras().getSerializable("paymentAddressItem");

            // Fresh holders that LoadPayments fills on its worker thread and showPaymentInfo later
            // reads on the main thread.
            paymentMethodList = new ArrayList<PaymentMethodItem>();
            infoPaymentItem = new InfoPaymentItem();

            postMethod = inputIntent.getStringExtra("postMethod");
            basketMessage = inputIntent.getStringExtra("basketMessage");
            // LoadPayments reads its arguments by position: URL, address id, then post method.
            new LoadPayments().execute(paymentUrl, addressId, postMethod);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When this activity receives a new intent, it is always handled as a browser return,
        // without the normal method load.
        super.onNewIntent(intent);
        GC.monitorLog("onNewIntent");
        raiseFromBrowser(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1: a RESULT_OK reply with paymentStatus false shows its paymentError text
        // in the error card. A missing paymentStatus extra defaults to true, so nothing is shown.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                boolean paymentStatus = data.getBooleanExtra("paymentStatus", true);
                if (!paymentStatus) {
                    String paymentError = data.getStringExtra("paymentError");
                    CardView paymentErrorCV = (CardView) findViewById(R.id.payment_error_cv);
                    paymentErrorCV.setVisibility(View.VISIBLE);
                    TextView paymentErrorTXT = (TextView) findViewById(R.id.payment_status_error);
                    paymentErrorTXT.setText(paymentError);
                }
            }
        } else if (requestCode == REQ_CODE_WALLET_PAYMENT && resultCode == RESULT_OK) {
            // The ManageWallet result replaces walletAmount and refreshes the wallet row's label,
            // which requires that showPaymentInfo has already inflated the row.
            walletAmount = data.getStringExtra("walletAmount");
            GC.monitorLog("walletAmount: " + walletAmount);
            ((TypefacedTextView) walletRadioButtonXML.findViewById(R.id.wallent_amount)).setText(GC.toPersianMoney(walletAmount) + " " + getString(R.string.toman));
            // Once the balance covers the basket sum, the charge button is hidden. For example, a
            // balance of 150000 against a sum of 120000 hides it. Both values must parse as int.
            if (Integer.parseInt(walletAmount) >= Integer.parseInt(infoPaymentItem.getSumPrice())) {
                ((TypefacedButton) walletRadioButtonXML.findViewById(R.id.wallet_charge_btn)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dispatches clicks by view id. The pay button is disabled first so repeated taps cannot start
     * a second SetPayment. It is enabled again at once when no method is chosen, or later when
     * SetPayment or a checkout task ends.
     */
    public void manageClicks(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.payment_button:
                paymentButtonLayout.setEnabled(false);
                if (paymentMethod.isEmpty()) {
                    GC.makeToast(getApplicationContext(), getString(R.string.payment_method_error));
                    paymentButtonLayout.setEnabled(true);
                } else {
                    paymentProgress.setVisibility(View.VISIBLE);
                    paymentProgress.startAnimation();
                    // The task receives the current choice as its argument, but its onPostExecute
                    // reads the paymentMethod field again to pick the checkout task.
                    new SetPayment().execute(paymentMethod);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If the application reports it is not running, the intro screen is started before this
        // activity closes. Otherwise refreshAddress is raised only when no address id came in, a
        // private key exists and a method was chosen.
        boolean appIsRunned = ((AppStarter) getApplication()).getAppStatus();
        GC.monitorLog("appIsRunned: " + appIsRunned);
        if (!appIsRunned) {
            ((AppStarter) getApplication()).refreshAddress = false;
            startActivity(new Intent(Payment.this, IntroActivity.class));
        } else if (!addressIdExist && !((AppStarter) getApplication()).privateKey.isEmpty() && !paymentMethod.isEmpty()) {
            ((AppStarter) getApplication()).refreshAddress = true;
        }
        super.onBackPressed();
    }

    /**
     * Posts get_basket, plus address_id and basket_message when set, to the payment URL and fills
     * paymentMethodList and infoPaymentItem from the reply. It returns true only when the item
     * list, basket_info and every required basket field parsed.
     */
    class LoadPayments extends AsyncTask<String, String, Boolean> {

        /**
         * -1 means the server sent no error code. onPostExecute uses this to tell a server error,
         * shown with its own text, from a network or parse failure.
         */
        private int errorCode = -1;
        private String errorString = "";
        private String description;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean doInBackground(String... args) {
            // Arguments by position are URL, address id and post method. The address id must be
            // non-null, because isEmpty is called on it.
            String Url = args[0];
            String addressId = args[1];
            String postMethod = args[2];
            Boolean result = false;
            String basketSession;

            HashMap<String, String> postParams = new HashMap<>();
            if (!addressId.isEmpty()) {
                postParams.put("address_id", addressId);
                GC.monitorLog(addressId);
            }
            postParams.put("get_basket", "1");
            // GC adds the uid, then builds the full address with the application's current basket
            // session.
            Url = GC.addUidToAddress(Payment.this, Url, "?");
            basketSession = ((AppStarter) getApplication()).basketSession;
            String Url1 = GC.makeFullAddress(Url, basketSession, getApplicationContext());
            GC.monitorLog(Url1);

            // The note is also stored under basketMessage in preferences, so getUserInfoLoaded can
            // resend it after a browser return.
            if (basketMessage != null && !basketMessage.isEmpty()) {
                postParams.put("basket_message", basketMessage);
                editor.putString("basketMessage", basketMessage);
                editor.commit();
            }

            WebRequest1 webRequest = new WebRequest1();
            JSONObject jsonStr = webRequest.makeWebServiceCall(getApplicationContext(), Url1, "POST", postParams);
            if (jsonStr != null) {
                GC.monitorLog("responsePayment: " + jsonStr.toString());
            }
            // The list is cleared before parsing so a retry or reload never stacks duplicate
            // methods.
            paymentMethodList.clear();

            try {
                if (jsonStr != null) {
                    // A reply holding error_code is treated as a server error. When that key is
                    // absent, getInt throws and the catch parses the success body instead. For
                    // example, {"error_code":6,"error":"x"} returns false, while
                    // {"items":[…],"basket_info":{…}} returns true.
                    try {
                        errorCode = jsonStr.getInt("error_code");
                        errorString = jsonStr.getString("error");
                    } catch (Exception e) {
                        JSONArray items = jsonStr.getJSONArray("items");
                        for (int u = 0; u < items.length(); u++) {
                            JSONObject c = items.getJSONObject(u);
                            PaymentMethodItem itemsItem = new PaymentMethodItem();
                            itemsItem.setId(c.getString("id"));
                            itemsItem.setTitle(c.getString("title"));
                            itemsItem.setName(c.getString("name"));
                            itemsItem.setOnline(c.getBoolean("online"));
                            // description is optional per item; a missing key leaves an empty
                            // description rather than failing the whole list.
                            try {
                                description = c.getString("description");
                                itemsItem.setDescription(description);
                            } catch (Exception ex) {
                                itemsItem.setDescription("");
                            }

                            paymentMethodList.add(itemsItem);
                        }

                        // Every basket_info field read below is required. A missing one throws a
                        // JSONException to the outer catch, so the task returns false with
                        // errorCode still -1.
                        JSONObject basket_info = jsonStr.getJSONObject("basket_info");

                        infoPaymentItem.setSumPrice(basket_info.getString("basket_sum_price"));
                        infoPaymentItem.setItemPrice(basket_info.getString("basket_item_price"));
                        infoPaymentItem.setServicePrice(basket_info.getString("basket_service_price"));
                        infoPaymentItem.setTaxPrice(basket_info.getString("basket_tax_price"));
                        infoPaymentItem.setPostPrice(basket_info.getString("basket_post_price"));
                        infoPaymentItem.setBasketAddress(basket_info.getString("basket_address"));
                        // The receiver shown on screen is basket_name and basket_family joined by
                        // one space.
                        infoPaymentItem.setBasketFamily(basket_info.getString("basket_name") + " " + basket_info.getString("basket_family"));
                        infoPaymentItem.setBasketDiscountPrice(basket_info.getString("basket_discount_price"));
                        infoPaymentItem.setBasketDiscountDescription(basket_info.getString("basket_discount_description"));

                        // Without a private key, the same joined name is stored in preferences
                        // under username_that_payment.
                        if (((AppStarter) getApplication()).privateKey.isEmpty()) {
                            SharedPreferences pref1 = getApplicationContext().getSharedPreferences(getString(R.string.preference_key), MODE_PRIVATE); // 0 - for private mode
                            SharedPreferences.Editor editor1 = pref1.edit();
                            String nick_name = basket_info.getString("basket_name") + " " + basket_info.getString("basket_family");
                            editor1.putString("username_that_payment", nick_name);
                            editor1.commit();
                        }

                        // Slot 31 keeps the basket's post method. getUserInfoLoaded checks that it
                        // is non-empty and passes it back as the post method argument.
                        localDB.updateInfo(31, "postMethodId", basket_info.getString("basket_post_method"));
                        result = true;
                    }
                }
            } catch (JSONException ex) {
                GC.monitorLog("e: " + ex.toString());
                ex.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Builds the next step on the main thread after the background parse.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (success) {
                        // A successful reply with an empty method list leaves the panel untouched;
                        // only the spinner below is stopped.
                        if (paymentMethodList.size() > 0) {

                            // Only an offline method with id 50 triggers the balance fetch, and
                            // that task calls showPaymentInfo when it succeeds. Without such a
                            // method, the info is shown at once.
                            boolean walletPaymentMethodExist = false;
                            for (int i = 0; i < paymentMethodList.size(); i++) {
                                PaymentMethodItem createPaymentMethodObj = paymentMethodList.get(i);
                                if (!createPaymentMethodObj.getOnline()) {
                                    if (createPaymentMethodObj.getId().equalsIgnoreCase("50")) {
                                        walletPaymentMethodExist = true;
                                        break;
                                    }
                                }
                            }


                            if (walletPaymentMethodExist) {
                                new walletBallance().execute(getString(R.string.wallet_ballance));
                            } else {
                                showPaymentInfo();
                            }
                        }
                    } else {
                        // Clearing the choice makes the pay button refuse to submit until a reload
                        // succeeds.
                        paymentMethod = "";
                        // A server error shows its own text; otherwise the generic internet
                        // failure message is used.
                        if (errorCode != -1) {
                            GC.makeToast(getApplicationContext(), errorString);
                            GC.monitorLog("errorCode: " + errorCode);
                        } else {
                            GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
                        }
                        new ShowFailLayout(Payment.this, failLayout, failLayoutStatus, failLayoutR).mainCode();
                    }
                    // The load spinner is stopped in both branches.
                    loadPaymentMethod.setVisibility(View.GONE);
                    loadPaymentMethod.stopAnimation();
                }
            });
        }
    }

    /**
     * GETs the wallet balance URL with an empty basket session and stores the returned balance
     * string in walletAmount. On success it hands over to showPaymentInfo, so the wallet row is
     * built with the fresh value.
     */
    class walletBallance extends AsyncTask<String, String, Boolean> {

        private int errorCode = -1;
        private String errorString;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean doInBackground(String... args) {
            String Url = args[0];

            Boolean result = false;

            // No basket session is attached to this address.
            Url = GC.makeFullAddress(Url, "", getApplicationContext());
            GC.monitorLog(Url);
            WebRequest1 webRequest = new WebRequest1();
            JSONObject jsonStr = webRequest.makeWebServiceCall(getApplicationContext(), Url, "GET");
            if (jsonStr != null) {
                GC.monitorLog("response: " + jsonStr.toString());
            }
            if (jsonStr != null) {
                try {
                    try {
                        errorCode = jsonStr.getInt("error_code");
                        errorString = jsonStr.getString("error");
                    } catch (Exception e) {
                        // The balance key is required. If it is missing, the JSONException leaves
                        // result false with errorCode still -1.
                        walletAmount = jsonStr.getString("balance");
                        result = true;
                    }
                } catch (JSONException ex) {
                    GC.monitorLog("error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                showPaymentInfo();
            } else {
                // The toast is shown only for server errors, but the failure layout appears on any
                // failure.
                if (errorCode != -1) {
                    GC.makeToast(Payment.this, errorString);
                }
                new ShowFailLayout(Payment.this, failLayout, failLayoutStatus, failLayoutR).mainCode();
            }
        }
    }

    /**
     * Fills the price rows and receiver from infoPaymentItem, then rebuilds llPaymentPanel with
     * one horizontal bank list for all online methods, followed by one radio row per offline
     * method in list order. It runs on the main thread after LoadPayments, or walletBallance,
     * succeeds.
     */
    public void showPaymentInfo() {
        if (infoPaymentItem != null) {
            String toman = getString(R.string.toman);

            TypefacedTextView itemPayment = (TypefacedTextView) findViewById(R.id.item_payment);
            itemPayment.setText(GC.toPersianMoney(infoPaymentItem.getItemPrice()) + " " + toman);

            // The service and tax rows stay hidden unless the price differs from the exact string
            // "0".
            if (!infoPaymentItem.getServicePrice().equalsIgnoreCase("0")) {
                LinearLayout servicePaymentLayout = (LinearLayout) findViewById(R.id.service_payment_layout);
                servicePaymentLayout.setVisibility(View.VISIBLE);
                TypefacedTextView servicePayment = (TypefacedTextView) findViewById(R.id.service_payment);
                servicePayment.setText(GC.toPersianMoney(infoPaymentItem.getServicePrice()) + " " + toman);
            }

            if (!infoPaymentItem.getTaxPrice().equalsIgnoreCase("0")) {
                LinearLayout taxPaymentLayout = (LinearLayout) findViewById(R.id.tax_payment_layout);
                taxPaymentLayout.setVisibility(View.VISIBLE);
                TypefacedTextView taxPayment = (TypefacedTextView) findViewById(R.id.tax_payment);
                taxPayment.setText(GC.toPersianMoney(infoPaymentItem.getTaxPrice()) + " " + toman);
            }

            // The post row is shown for any non-empty value; makePostPrice turns special codes
            // into text.
            if (!infoPaymentItem.getPostPrice().isEmpty()) {
                String postPrice = makePostPrice(infoPaymentItem.getPostPrice());
                LinearLayout postPaymentLayout = (LinearLayout) findViewById(R.id.post_payment_layout);
                postPaymentLayout.setVisibility(View.VISIBLE);
                TypefacedTextView postPayment = (TypefacedTextView) findViewById(R.id.post_payment);
                postPayment.setText(postPrice);
            }

            // The discount row appears for any value other than "0"; its title is the discount
            // description passed through the money formatter.
            if (!infoPaymentItem.getBasketDiscountPrice().equalsIgnoreCase("0")) {
                LinearLayout postDiscountLayout = (LinearLayout) findViewById(R.id.post_discount_layout);
                postDiscountLayout.setVisibility(View.VISIBLE);
                TypefacedTextView postDiscountTitle = (TypefacedTextView) findViewById(R.id.post_discount_title);
                postDiscountTitle.setText(GC.toPersianMoney(infoPaymentItem.getBasketDiscountDescription()));

                // A positive discount is printed as it is. A negative one, such as "-3000", is
                // printed as 3000 followed by "- " and the currency. The value must parse as a
                // long.
                if (Long.parseLong(infoPaymentItem.getBasketDiscountPrice()) > 0) {
                    TypefacedTextView postDiscountPrice = (TypefacedTextView) findViewById(R.id.post_discount_price);
                    postDiscountPrice.setText(GC.toPersianMoney(infoPaymentItem.getBasketDiscountPrice()) + " " + toman);
                } else {
                    String post_discount_price = String.valueOf(Math.abs(Long.parseLong(infoPaymentItem.getBasketDiscountPrice())));
                    TypefacedTextView postDiscountPrice = (TypefacedTextView) findViewById(R.id.post_discount_price);
                    postDiscountPrice.setText(GC.toPersianMoney(post_discount_price) + "- " + toman);
                }
            }

            TypefacedTextView sumPayment = (TypefacedTextView) findViewById(R.id.sum_payment);
            sumPayment.setText(GC.toPersianMoney(infoPaymentItem.getSumPrice()) + " " + toman);

            txtReceiver.setText(infoPaymentItem.getBasketFamily());
            txtAddress.setText(infoPaymentItem.getBasketAddress());

            // When no sign-in email is stored, the receiver's name is saved as the nickname in
            // slot 12.
            SharedPreferences fp = getSharedPreferences(getString(R.string.preference_key), 0);
            String signIn = fp.getString("signInEmail", "");
            if (signIn.isEmpty()) {
                GC.monitorLog("userNickName Saved!!!");
                localDB.updateInfo(12, "userNickName", infoPaymentItem.getBasketFamily());
            }
        }

        // Old rows are removed first so a reload after a browser return or a retry does not add
        // duplicates.
        LinearLayout llPaymentPanel = (LinearLayout) findViewById(R.id.llPaymentPanel);
        if (llPaymentPanel.getChildCount() > 0) {
            llPaymentPanel.removeAllViews();
        }

        // Only online methods go into the bank list; offline ones become radio rows in the second
        // loop.
        ArrayList<BankListItem> bankList = new ArrayList<BankListItem>();
        PaymentMethodItem createPaymentMethodObj = new PaymentMethodItem();
        BankListItem bankTmpObj;
        for (int i = 0; i < paymentMethodList.size(); i++) {
            createPaymentMethodObj = paymentMethodList.get(i);
            if (createPaymentMethodObj.getOnline()) {
                bankTmpObj = new BankListItem();
                bankTmpObj.setId(createPaymentMethodObj.getId());
                bankTmpObj.setTitle(createPaymentMethodObj.getTitle());
                bankTmpObj.setDescription(createPaymentMethodObj.getDescription());
                bankList.add(bankTmpObj);
            }
        }

        // With at least one bank, the first bank's id becomes the default choice, so pressing pay
        // works without a tap.
        if (bankList.size() > 0) {
            View banksFrm = LayoutInflater.from(this).inflate(R.layout.shetab_cards_layout, null);
            llPaymentPanel.addView(banksFrm);
            RecyclerView banks_rv = banksFrm.findViewById(R.id.banks_rv);
            WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            banks_rv.setLayoutManager(mLayoutManager);
            paymentMethod = bankList.get(0).getId();
            // Tapping a bank highlights the list, then finds each offline row through the tags set
            // in the loop below to clear its highlight and uncheck it. It switches the button text
            // to the bank label and stores the bank id in the application object and slot 19.
            banks_rv.setAdapter(new BanksListAdapter(bankList, this, new BanksListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BankListItem banks) {
                    banks_rv.setBackgroundResource(R.drawable.payment_method_selected);
                    for (int i = 0; i < paymentMethodList.size(); i++) {
                        PaymentMethodItem createPaymentMethodObj = paymentMethodList.get(i);
                        if (!createPaymentMethodObj.getOnline()) {
                            String radioOfflineTag = "radioOffline_" + createPaymentMethodObj.getId() + "_" + i;
                            String radioOfflineMethodTag = "radioOfflineMethod_" + createPaymentMethodObj.getId() + "_" + i;
                            RadioButton radioOffline = llPaymentPanel.findViewWithTag(radioOfflineMethodTag);
                            View llRadioOffline = llPaymentPanel.findViewWithTag(radioOfflineTag);
                            if (llRadioOffline != null) {
                                llRadioOffline.setBackgroundResource(0);
                            }
                            if (radioOffline != null) {
                                radioOffline.setChecked(false);
                            }
                            paymentButtonText.setText(getString(R.string.connect_tobank));
                        }
                    }
                    paymentMethod = banks.getId();
                    lastOnlinePaymentMethod = paymentMethod;
                    ((AppStarter) getApplication()).paymentMethodId = paymentMethod;
                    localDB.updateInfo(19, "paymentMethodId", ((AppStarter) getApplication()).paymentMethodId);
                }
            }));
        }

        createPaymentMethodObj = new PaymentMethodItem();
        // Builds one row per offline method, using the wallet layout for id 50 and the plain radio
        // layout for the others.
        for (int i = 0; i < paymentMethodList.size(); i++) {
            createPaymentMethodObj = paymentMethodList.get(i);
            if (!createPaymentMethodObj.getOnline()) {

                View radioButtonXML;
                if (createPaymentMethodObj.getId().equalsIgnoreCase("50")) {
                    radioButtonXML = LayoutInflater.from(this).inflate(R.layout.radiobutton_wallet_layout, null);
                    // The reference lets onActivityResult and the charge button reach this row
                    // after the loop has moved on.
                    walletRadioButtonXML = radioButtonXML;
                    ((TypefacedTextView) radioButtonXML.findViewById(R.id.wallent_amount)).setText(GC.toPersianMoney(walletAmount) + " " + getString(R.string.toman));
                    // The charge button is shown only when the balance is below the basket sum.
                    // Both values must parse as int.
                    if (Integer.parseInt(walletAmount) < Integer.parseInt(infoPaymentItem.getSumPrice())) {
                        TypefacedButton walletChargeBtn = radioButtonXML.findViewById(R.id.wallet_charge_btn);
                        walletChargeBtn.setVisibility(View.VISIBLE);
                        walletChargeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The wallet row is selected first, so its id becomes
                                // paymentMethod before ManageWallet opens.
                                walletRadioButtonXML.findViewById(R.id.radio_box).performClick();

                                Intent openManageWallet = new Intent(Payment.this, ManageWallet.class);
                                // Asks for the shortfall. For example, a sum of 120000 minus a
                                // balance of 50000 requests 70000.
                                openManageWallet.putExtra("chargeAmount", Integer.parseInt(infoPaymentItem.getSumPrice()) - Integer.parseInt(walletAmount));
                                openManageWallet.putExtra("fromPaymentActivity", true);
                                startActivityForResult(openManageWallet, REQ_CODE_WALLET_PAYMENT);
                            }
                        });
                    }
                } else {
                    radioButtonXML = LayoutInflater.from(this).inflate(R.layout.radiobutton_layout, null);
                }

                TypefacedTextView subjectTXT = radioButtonXML.findViewById(R.id.radiobutton_text);
                LinearLayout llRadioOffline = radioButtonXML.findViewById(R.id.radio_box);

                // Tags carry the method id and its list index, such as radioOffline_7_3. The index
                // keeps tags unique even for repeated ids and lets other listeners find the row
                // with findViewWithTag.
                llRadioOffline.setTag("radioOffline_" + createPaymentMethodObj.getId() + "_" + i);

                RadioButton radioOffline = radioButtonXML.findViewById(R.id.radio_circle);
                radioOffline.setTag("radioOfflineMethod_" + createPaymentMethodObj.getId() + "_" + i);


                subjectTXT.setText(createPaymentMethodObj.getTitle());
                llRadioOffline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Splitting "radioOffline_7_3" on underscores gives [radioOffline, 7, 3],
                        // so index 1 is the id. This only works for ids without underscores.
                        String[] selectedId = v.getTag().toString().split("_");
                        paymentMethod = selectedId[1];
                        ((AppStarter) getApplication()).paymentMethodId = paymentMethod;
                        localDB.updateInfo(19, "paymentMethodId", ((AppStarter) getApplication()).paymentMethodId);
                        PaymentMethodItem createPaymentMethodObjTmp = new PaymentMethodItem();
                        for (int j = 0; j < paymentMethodList.size(); j++) {
                            createPaymentMethodObjTmp = paymentMethodList.get(j);
                            // For each online method, a view tagged online_<id> gets the plain
                            // border and the bank list loses its highlight, but only when both
                            // views are found in the panel.
                            if (createPaymentMethodObjTmp.getOnline()) {
                                String onlineMethodTag = "online_" + createPaymentMethodObjTmp.getId();
                                LinearLayout onlineMethod = llPaymentPanel.findViewWithTag(onlineMethodTag);

                                RecyclerView banksFrm = llPaymentPanel.findViewById(R.id.banks_rv);
                                if (banksFrm != null && onlineMethod != null) {
                                    onlineMethod.setBackgroundResource(R.drawable.radius_border_around);
                                    banksFrm.setBackgroundResource(0);
                                }
                            } else {
                                // Every other offline row is unhighlighted and unchecked. Rows
                                // whose id equals the selected id are skipped, including the
                                // tapped row itself.
                                if (!createPaymentMethodObjTmp.getId().equalsIgnoreCase(paymentMethod)) {
                                    String radioOfflineTag = "radioOffline_" + createPaymentMethodObjTmp.getId() + "_" + j;
                                    String radioOfflineMethodTag = "radioOfflineMethod_" + createPaymentMethodObjTmp.getId() + "_" + j;
                                    RadioButton radioOffline = llPaymentPanel.findViewWithTag(radioOfflineMethodTag);
                                    View llRadioOffline = llPaymentPanel.findViewWithTag(radioOfflineTag);
                                    if (llRadioOffline != null) {
                                        llRadioOffline.setBackgroundResource(0);
                                    }
                                    if (radioOffline != null) {
                                        radioOffline.setChecked(false);
                                    }

                                }
                            }

                        }
                        // These are the views captured for this row when it was built, not the
                        // ones looked up in the loop above.
                        llRadioOffline.setBackgroundResource(R.drawable.payment_method_selected);
                        paymentButtonText.setText(getString(R.string.offline_payment_string));
                        radioOffline.setChecked(true);
                    }
                });
                llPaymentPanel.addView(radioButtonXML);

            }
        }

    }

    /**
     * Turns the post price into display text. A non-numeric value is returned unchanged. "0" gives
     * the free text, "-1" payment_in_home, and "-2" disabled. Any other number, such as "15000",
     * gives the money-formatted post price from infoPaymentItem plus the currency, which is the
     * same value showPaymentInfo passes in.
     */
    private String makePostPrice(String post_price) {
        String toman = getString(R.string.toman);
        String postPrice;
        if (GC.isNum(post_price)) {
            switch (post_price) {
                case "0":
                    postPrice = getString(R.string.free);
                    break;
                case "-1":
                    postPrice = getString(R.string.payment_in_home);
                    break;
                case "-2":
                    postPrice = getString(R.string.disabled);
                    break;
                default:
                    postPrice = GC.toPersianMoney(infoPaymentItem.getPostPrice()) + " " + toman;
                    break;
            }
        } else {
            postPrice = post_price;
        }
        return postPrice;
    }

    /**
     * Registers the chosen method with the server by posting payment_method, and basket_message
     * when set. Success needs a reply without error_code that carries a session key. On success it
     * starts the checkout task that matches the activity's paymentMethod.
     */
    class SetPayment extends AsyncTask<String, String, Boolean> {

        private int errorCode = -1;
        private String errorString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean doInBackground(String... args) {
            String Url = getString(R.string.set_payment_url);
            String paymentMethod = args[0];

            Boolean result = false;

            HashMap<String, String> postParams = new HashMap<>();

            if (basketMessage != null && !basketMessage.isEmpty()) {
                postParams.put("basket_message", basketMessage);
            }
            // The method comes from the execute argument, which manageClicks takes from the
            // current field value.
            postParams.put("payment_method", paymentMethod);


            Url = GC.addUidToAddress(Payment.this, Url, "?");
            Url = GC.makeFullAddress(Url, ((AppStarter) getApplication()).basketSession, getApplicationContext());
            GC.monitorLog(Url);

            WebRequest1 webRequest = new WebRequest1();
            JSONObject jsonStr = webRequest.makeWebServiceCall(getApplicationContext(), Url, "POST", postParams);
            if (jsonStr != null) {
                GC.monitorLog("response setPayment: " + jsonStr.toString());
            }
            if (jsonStr != null) {
                try {
                    try {
                        // Same pattern as the other tasks: a present error_code means failure, and
                        // its absence falls through to the success check.
                        errorCode = jsonStr.getInt("error_code");
                        errorString = jsonStr.getString("error");
                    } catch (Exception e) {
                        // The response must carry a session to count as success
                        jsonStr.getString("session");
                        result = true;
                    }
                } catch (JSONException ex) {
                    GC.monitorLog("e: " + ex.toString());
                    ex.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (success) {
                        // Ids 1, 2 and 50 complete through LoadOfflineCheckOuts; every other id
                        // goes through the bank form in LoadCheckOuts. This reads the activity
                        // field, not the task's argument.
                        if (paymentMethod.equalsIgnoreCase("1") || paymentMethod.equalsIgnoreCase("2") || paymentMethod.equalsIgnoreCase("50")) {
                            new LoadOfflineCheckOuts().execute(checkoutUrl, paymentMethod);
                        } else {
                            new LoadCheckOuts().execute(checkoutUrl, paymentMethod);
                        }
                    } else {
                        // On failure the button is usable again and the progress is stopped, so
                        // the user can choose again and retry.
                        GC.makeToast(Payment.this, errorString);
                        paymentButtonLayout.setEnabled(true);
                        paymentProgress.stopAnimation();
                        paymentProgress.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Posts the app package, app version and platform to the checkout URL and keeps the returned
     * form object as JSON text. onPostExecute encodes that text into the data parameter of the
     * form-data page and opens that page outside the activity.
     */
    class LoadCheckOuts extends AsyncTask<String, String, Boolean> {

        private int errorCode = -1;
        private String errorString = "";
        private String formJson = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean doInBackground(String... args) {
            String Url = args[0];
            String paymentMethod = args[1];

            Boolean result = false;

            HashMap<String, String> postParams = new HashMap<String, String>();
            postParams.put("app", getApplicationContext().getPackageName());
            postParams.put("version", ((AppStarter) getApplication()).appVersion);
            postParams.put("platform", "android");


            Url = GC.addUidToAddress(Payment.this, Url, "?");
            Url = GC.makeFullAddress(Url, ((AppStarter) getApplication()).basketSession, getApplicationContext());
            // The log line repeats the posted version and app values after the URL; the request
            // itself sends them as POST parameters.
            GC.monitorLog("checkoutUrl: " + Url + "&version=" + ((AppStarter) getApplication()).appVersion + "&app=" + getApplicationContext().getPackageName());

            WebRequest1 webRequest = new WebRequest1();
            JSONObject jsonStr = webRequest.makeWebServiceCall(getApplicationContext(), Url, "POST", postParams);
            if (jsonStr != null) {
                GC.monitorLog("response: " + jsonStr.toString());
            }
            if (jsonStr != null) {
                try {
                    try {
                        errorCode = jsonStr.getInt("error_code");
                        errorString = jsonStr.getString("error");
                    } catch (Exception e) {
                        // The form object is required. If it is absent, the JSONException leaves
                        // result false with errorCode still -1.
                        JSONObject formData = jsonStr.getJSONObject("form");
                        formJson = formData.toString();

                        result = true;
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Payment progress stops before the result is handled, whichever way it went.
            paymentProgress.setVisibility(View.GONE);
            paymentProgress.stopAnimation();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (success) {
                        GC.monitorLog("checkOut json: " + formJson);
                        try {
                            // URL-encoding keeps the JSON intact as a single query value. If
                            // encoding throws, the unencoded JSON is appended.
                            formJson = URLEncoder.encode(formJson, "utf-8");
                        } catch (Exception e) {
                        }
                        String checkOutUrlByForm = getString(R.string.formdata_url);
                        checkOutUrlByForm = GC.makeFullAddress(checkOutUrlByForm, "", getApplicationContext());
                        checkOutUrlByForm += "?data=" + formJson;
                        GC.monitorLog("checkOutUrlByForm: " + checkOutUrlByForm);
                        // A custom tab is used only when the config flag, the internal-browser
                        // setting and custom-tab support all agree; otherwise an external browser
                        // opens.
                        if (GC.getAppBoolConfig(Payment.this, "config", "payment_in_internal_browser") && GC.internalBrowserIsActive(Payment.this) && GC.isSupportCustomTab(getApplicationContext())) {
                            //Open URL in a custom tab
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(GC.getColorWrapper(Payment.this, R.color.primary));
                            builder.setSecondaryToolbarColor(GC.getColorWrapper(Payment.this, R.color.primaryDark));
                            CustomTabsIntent customTabsIntent = builder.build();
                            // The fallback given here opens the URI with a plain VIEW intent when
                            // the helper cannot use a custom tab.
                            CustomTabActivityHelper.openCustomTab(Payment.this, customTabsIntent, Uri.parse(checkOutUrlByForm), new CustomTabActivityHelper.CustomTabFallback() {
                                @Override
                                public void openUri(Activity activity, Uri uri) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                                    activity.startActivity(intent);
                                }
                            });
                        } else {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(checkOutUrlByForm));
                            i.addCategory(Intent.CATEGORY_BROWSABLE);

                            final PackageManager packageManager = getPackageManager();

                            // Lists every activity that can view the URL, then drops entries from
                            // the app's own package, so the checkout page is never offered back to
                            // this app.
                            List<ResolveInfo> browserList = packageManager.queryIntentActivities(i, 0);

                            List<Intent> targetedShareIntents = new ArrayList<Intent>();
                            String selfPackage = getApplicationContext().getPackageName();
                            for (ResolveInfo info : browserList) {
                                GC.monitorLog(info.activityInfo.packageName);
                                String packageName = info.activityInfo.packageName;
                                if (!selfPackage.equalsIgnoreCase(packageName)) {
                                    Intent targetedShare = new Intent(Intent.ACTION_VIEW);
                                    targetedShare.setDataAndType(i.getData(), i.getType());
                                    targetedShare.setPackage(i.getPackage());
                                    targetedShare.setComponent(new ComponentName(packageName, info.activityInfo.name));
                                    targetedShareIntents.add(targetedShare);
                                }
                            }

                            // The first candidate becomes the chooser's target and the rest go
                            // into EXTRA_INITIAL_INTENTS. For example, three browsers give one
                            // target plus a two-item extra.
                            if (targetedShareIntents.size() > 0) {
                                Intent chooserIntent = Intent.createChooser(targetedShareIntents.get(0), getString(R.string.choose_activity_select_app_for_payment_msg));
                                chooserIntent.putExtra(
                                        Intent.EXTRA_INITIAL_INTENTS,
                                        targetedShareIntents.subList(1, targetedShareIntents.size()).toArray(new Parcelable[]{})
                                );
                                startActivity(chooserIntent);
                            } else {
                                // With no other handler found, the Chrome package is tried
                                // directly, and a plain VIEW intent is used if Chrome is not
                                // installed.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(checkOutUrlByForm));
                                    intent.setPackage("com.android.chrome");
                                    startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    GC.monitorLog("Chrome is not installed");
                                    // Chrome browser app not installed, launch the url in other browser
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(checkOutUrlByForm));
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        if (errorCode != -1) {
                            // Error code 6 marks the basket as changed and opens the cart with the
                            // error text. CLEAR_TOP drops any screens above an existing cart.
                            if (errorCode == 6) {
                                ((AppStarter) getApplicationContext()).changeBasket = true;
                                Intent cartIntent = new Intent(Payment.this, Cart.class);
                                cartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                cartIntent.putExtra("payment_error", errorString);
                                startActivity(cartIntent);
                            } else {
                                GC.makeToast(getApplicationContext(), errorString);
                            }
                        } else {
                            GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
                        }
                        // The failure layout follows every error here, whether server or network.
                        new ShowFailLayout(Payment.this, failLayout, failLayoutStatus, failLayoutR).mainCode();
                    }
                    // The pay button is enabled again after both outcomes, so a user returning
                    // from the browser can pay again.
                    paymentButtonLayout.setEnabled(true);
                }
            });
        }
    }

    /**
     * Completes an order paid without a bank by posting payment_method to the checkout URL. It
     * reads message, sum and session from the reply, first from a nested form object and, if any
     * of those is missing there, from the top level.
     */
    class LoadOfflineCheckOuts extends AsyncTask<String, String, Boolean> {

        private int errorCode = -1;
        private String errorString = "";
        private String receiveMessage = "";
        private String sumPayment = "";
        private String basketSession = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean doInBackground(String... args) {
            String Url = args[0];
            String paymentMethod = args[1];

            Boolean result = false;

            HashMap<String, String> postParams = new HashMap<String, String>();
            // Only the method is posted; the basket itself is identified by the session in the
            // URL.
            postParams.put("payment_method", paymentMethod);

            GC.monitorLog("paymentMethod: " + paymentMethod);

            Url = GC.addUidToAddress(Payment.this, Url, "?");
            Url = GC.makeFullAddress(Url, ((AppStarter) getApplication()).basketSession, getApplicationContext());
            GC.monitorLog(Url);

            WebRequest1 webRequest = new WebRequest1();
            JSONObject jsonStr = webRequest.makeWebServiceCall(getApplicationContext(), Url, "POST", postParams);
            if (jsonStr != null) {
                GC.monitorLog(jsonStr.toString());
            }
            if (jsonStr != null) {
                try {
                    try {
                        errorCode = jsonStr.getInt("error_code");
                        errorString = jsonStr.getString("error");
                    } catch (Exception e) {
                        // If the nested form lacks any of the three keys, all three are read again
                        // from the top level. A miss there too reaches the outer catch and returns
                        // false.
                        try {
                            JSONObject form = jsonStr.getJSONObject("form");
                            receiveMessage = form.getString("message");
                            sumPayment = form.getString("sum");
                            basketSession = form.getString("session");

                        } catch (Exception ex) {
                            receiveMessage = jsonStr.getString("message");
                            sumPayment = jsonStr.getString("sum");
                            basketSession = jsonStr.getString("session");

                        }

                        result = true;
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    GC.monitorLog("ERRROR: " + ex.toString());
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            paymentProgress.setVisibility(View.GONE);
            paymentProgress.stopAnimation();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (success) {
                        GC.monitorLog("Payment Successfull");
                        // The session is cleared before the result screen opens, because the order
                        // is complete.
                        GC.clearSession(Payment.this);
                        // Ids 1 and 50 lead to SuccessShopping and id 2 to CartToCart. All three
                        // pass the message, the sum and the session as paymentCode. The activity
                        // finishes afterwards in every case.
                        if (paymentMethod.equalsIgnoreCase("1") || paymentMethod.equalsIgnoreCase("50")) {
                            Intent succssIntent = new Intent(Payment.this, SuccessShopping.class);
                            succssIntent.putExtra("successMessage", receiveMessage);
                            succssIntent.putExtra("sumPayment", sumPayment);
                            succssIntent.putExtra("paymentCode", basketSession);
                            startActivity(succssIntent);
                        } else if (paymentMethod.equalsIgnoreCase("2")) {
                            Intent cartToCartIntent = new Intent(Payment.this, CartToCart.class);
                            cartToCartIntent.putExtra("successMessage", receiveMessage);
                            cartToCartIntent.putExtra("sumPayment", sumPayment);
                            cartToCartIntent.putExtra("paymentCode", basketSession);
                            startActivity(cartToCartIntent);
                        }
                        finish();
                    } else {
                        GC.monitorLog("Payment NOT Successfull, CODE: " + errorCode);
                        paymentButtonLayout.setEnabled(true);
                        // Server errors only show a toast and leave the screen usable; network
                        // failures also show the failure layout.
                        if (errorCode != -1) {
                            GC.makeToast(Payment.this, errorString);
                        } else {
                            GC.makeToast(Payment.this, getString(R.string.internet_fail));
                            new ShowFailLayout(Payment.this, failLayout, failLayoutStatus, failLayoutR).mainCode();
                        }
                    }
                }
            });
        }
    }

    /**
     * Handles an intent returned from the browser checkout. The presence of an error_code extra
     * marks a failure; otherwise the intent is treated as a success. Extra values are read as
     * strings.
     */
    public void raiseFromBrowser(Intent intent) {
        GC.monitorLog("raiseFromBrowser RUN");
        Bundle extras = intent.getExtras();

        if (extras != null) {
            // An empty in-memory session is restored from slot 14 so the comparison below has a
            // value to match.
            if (((AppStarter) getApplication()).basketSession.isEmpty()) {
                ((AppStarter) getApplication()).basketSession = localDB.getInfoData(14);
            }

            boolean errorIsEmpty = true;

            // Only the presence of the error_code key matters, not its value; the loop stops at
            // the first match.
            for (String key : extras.keySet()) {
                GC.monitorLog(key + ": " + extras.getString(key));
                if (key.equalsIgnoreCase("error_code")) {
                    errorIsEmpty = false;
                    break;
                }
            }


            if (errorIsEmpty) {
                //********* For Success Payments **********//
                String savedBasketSession = extras.getString("session");
                // The session extra must be present. The basket is cleared in memory and in slots
                // 14 and 15 only when it matches the current session. A non-matching success still
                // opens SuccessShopping.
                if (savedBasketSession.equalsIgnoreCase(((AppStarter) getApplication()).basketSession)) {
                    ((AppStarter) getApplication()).basketSession = "";
                    ((AppStarter) getApplication()).basketCount = 0;
                    localDB.updateInfo(14, "basketSession", "");
                    localDB.updateInfo(15, "basketCount", "0");
                }
                Intent succssIntent = new Intent(Payment.this, SuccessShopping.class);
                String successMsg = "";
                try {
                    // The message is URL-decoded. If it is missing or cannot be decoded, the
                    // success message stays empty.
                    successMsg = URLDecoder.decode(extras.getString("message"), "UTF-8");
                } catch (Exception e) {
                }
                succssIntent.putExtra("successMessage", successMsg);
                // The sum and session are passed on as they arrived, without decoding.
                succssIntent.putExtra("sumPayment", extras.getString("sum"));
                succssIntent.putExtra("paymentCode", extras.getString("session"));
                startActivity(succssIntent);
                finish();
            } else {
                //********* For Error Payments **********//
                String paymentError = "";
                try {
                    // The error text is decoded the same way and stays empty if decoding fails.
                    paymentError = URLDecoder.decode(extras.getString("error"), "UTF-8");
                } catch (Exception ex) {
                }
                CardView paymentErrorCV = (CardView) findViewById(R.id.payment_error_cv);
                paymentErrorCV.setVisibility(View.VISIBLE);
                TextView paymentErrorTXT = (TextView) findViewById(R.id.payment_status_error);
                paymentErrorTXT.setText(paymentError);
                GC.makeToast(this, paymentError);

                ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_payment);
                // Scrolling to the top brings the error card into view.
                scrollView.smoothScrollTo(0, 0);

                // This is computed from privateKey before the key is restored from slot 11 below,
                // so an empty in-memory key makes it false.
                addressIdExist = ((AppStarter) getApplication()).privateKey.isEmpty() ? false : true;

                // Fresh holders for the reload that getUserInfoLoaded will start.
                paymentMethodList = new ArrayList<PaymentMethodItem>();
                infoPaymentItem = new InfoPaymentItem();

                loadPaymentMethod.startAnimation();

                if (((AppStarter) getApplication()).privateKey.isEmpty()) {
                    ((AppStarter) getApplication()).privateKey = localDB.getInfoData(11);
                }

                // With a basket session, the basket info is fetched and getUserInfoLoaded
                // continues the reload. Without one, the user is sent to the intro screen and this
                // activity closes.
                if (!((AppStarter) getApplication()).basketSession.isEmpty()) {
                    GC.monitorLog("Goto Get User Info");
                    if (bankActivityNowRunning) {
                        new GetBasketUserInfo(this, this).execute(getResources().getString(R.string.basket_info_url), ((AppStarter) getApplication()).basketSession);
                    }
                } else {
                    GC.monitorLog("Goto Home Page");
                    GC.makeToast(getApplicationContext(), getString(R.string.in_payment_dont_signout));
                    startActivity(new Intent(Payment.this, IntroActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * Callback from GetBasketUserInfo. On success with a post method in slot 31, it restores
     * basketMessage from preferences and reruns LoadPayments with slot 18 as the address id and
     * slot 31 as the post method. An empty slot 31 sends the user to the intro screen. On failure
     * it shows the server error, or the network message when faultCode is -1, and then the failure
     * layout.
     */
    @Override
    public void getUserInfoLoaded(CustomerAddressesItem result, Boolean success, int faultCode, String strError) {
        if (success) {
            if (!localDB.getInfoData(31).isEmpty()) {
                GC.monitorLog("addressId: " + localDB.getInfoData(18) + ", postMethodId: " + localDB.getInfoData(31));
                basketMessage = pref.getString("basketMessage", null);
                paymentAddressItem = result;
                new LoadPayments().execute(paymentUrl, localDB.getInfoData(18), localDB.getInfoData(31));
            } else {
                GC.monitorLog("Goto Home Page");
                GC.makeToast(getApplicationContext(), getString(R.string.in_payment_dont_signout));
                startActivity(new Intent(Payment.this, IntroActivity.class));
                finish();
            }
        } else {
            if (faultCode != -1) {
                GC.makeToast(getApplicationContext(), strError);
            } else {
                GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
            }
            new ShowFailLayout(Payment.this, failLayout, failLayoutStatus, failLayoutR).mainCode();
        }
    }

    /**
     * Repeats the start-up branch of onCreate for a retry. A browser-return intent is processed
     * again through raiseFromBrowser; otherwise the lists are reset and LoadPayments reruns from
     * the launch extras.
     */
    private void paymentStart() {
        if (action != null && action.equalsIgnoreCase(getPackageName())) {
            GC.monitorLog("Activity No Normal Run");
            raiseFromBrowser(inputIntent);
        } else {
            GC.monitorLog("Activity Normal Run");

            loadPaymentMethod.startAnimation();

            // As in onCreate, the address id is read only when the flag is set, and the intent
            // must carry extras.
            addressIdExist = inputIntent.getBooleanExtra("addressIdExist", false);
            if (addressIdExist) {
                addressId = inputIntent.getStringExtra("addressId");
            }

            paymentAddressItem = (CustomerAddressesItem) inputIntent.getExtras().getSerializable("paymentAddressItem");

            paymentMethodList = new ArrayList<PaymentMethodItem>();
            infoPaymentItem = new InfoPaymentItem();

            postMethod = inputIntent.getStringExtra("postMethod");
            basketMessage = inputIntent.getStringExtra("basketMessage");

            new LoadPayments().execute(paymentUrl, addressId, postMethod);
        }
    }

    /**
     * Stores the failure layout and marks it as shown, so every later ShowFailLayout call receives
     * it, then restarts loading through paymentStart.
     */
    @Override
    public void ClickedTryAgain(RelativeLayout failLayout) {
        failLayoutStatus = true;
        failLayoutR = failLayout;
        paymentStart();
    }

}
