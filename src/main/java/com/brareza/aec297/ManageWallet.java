/*
 * Manages the signed-in user's wallet: it shows the balance, redeems gift codes, and charges the
 * wallet through an online payment method that the server offers. On a normal launch, onCreate
 * starts walletBallance and LoadPayments. LoadPayments fills paymentMethodList and paymentMethod,
 * then calls showPaymentInfo to draw the online methods. A payment click runs GetUserInfo, whose
 * callback starts WalletPayment, which opens a checkout page in a custom tab or an external
 * browser. The browser comes back with an intent whose action is the package name plus "_wallet",
 * and raiseFromBrowser handles it. The lockButtons flag stops a gift or payment request from
 * starting while another one is still running.
 */
package com.brareza.aec297;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.BanksListAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetUserInfo;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.CustomTabActivityHelper;
import com.brareza.aec297.customviews.TypefacedEditText;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.customviews.WrapContentLinearLayoutManager;
import com.brareza.aec297.items.BankListItem;
import com.brareza.aec297.items.PaymentMethodItem;
import com.brareza.aec297.items.SiteUserItem;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageWallet extends AppCompatActivity implements GetUserInfo.GetInfo {


    /**
     * Holds every method that LoadPayments received, online and offline. It is created only on the
     * normal launch path, not when the activity starts from the browser callback.
     */
    ArrayList<PaymentMethodItem> paymentMethodList;
    /**
     * Id of the selected payment method. An empty string blocks online payment in manageClicks.
     */
    String paymentMethod = "";
    /**
     * Amount to charge. It starts from the intent extra and is re-read from the text field on each
     * payment click.
     */
    int chargeAmount = 0;
    /**
     * Set when a gift or payment request starts. Only WalletGiftCard and WalletPayment clear it in
     * onPostExecute.
     */
    boolean lockButtons = false;
    /**
     * Filled by getUserInfoFinished, and WalletPayment reads its nickname and mobile, so it must
     * be set before WalletPayment runs.
     */
    SiteUserItem userInfo;
    /**
     * Balance text from the last successful balance request. It stays "0" until then and is what
     * onBackPressed returns.
     */
    private String walletAmount = "0";
    CircularProgressView progressView;
    /**
     * When true, going back returns the balance to the caller as an activity result.
     */
    boolean fromPaymentActivity = false;

    /**
     * Sets up the custom toolbar title, then either handles a browser callback or loads the
     * balance and payment methods, and keeps the localized amount label in sync with the amount
     * field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_wallet);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get the ActionBar here to configure the way it behaves.
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true); // enable overriding the default toolbar layout
        ab.setDisplayShowTitleEnabled(false); // enable overriding the default title
        LayoutInflater vi = LayoutInflater.from(this);
        View v = vi.inflate(R.layout.appbar_title, null);
        TextView otitle = (TextView) v.findViewById(R.id.title);
        otitle.setText(getString(R.string.wallet_managment));
        ab.setCustomView(v);

        // The launching intent decides the path: an action equal to the package name plus
        // "_wallet" means the payment page returned here.
        Intent receivedIntent = getIntent();
        String action = receivedIntent.getAction();
        this.fromPaymentActivity = receivedIntent.getBooleanExtra("fromPaymentActivity", false);
        this.chargeAmount = receivedIntent.getIntExtra("chargeAmount", 0);
        GC.monitorLog("action: " + action);
        progressView = (CircularProgressView) findViewById(R.id.online_progress);
        progressView.setColor(GC.getColorWrapper(ManageWallet.this, R.color.secondary));
        // equalsIgnoreCase is called on a non-null action only, so a plain launch with no action
        // takes the else branch.
        if (action != null && action.equalsIgnoreCase(getPackageName() + "_wallet")) {
            /* need Raise from external browser*/
            raiseFromBrowser(receivedIntent);
        } else {
            // The balance request and the methods request run side by side, each with its own
            // progress view.
            new walletBallance().execute(getString(R.string.wallet_ballance));
            // The list must exist before LoadPayments starts, because its background step clears
            // and refills it.
            paymentMethodList = new ArrayList<>();
            new LoadPayments().execute(getString(R.string.payment_url));
        }
        final TypefacedEditText chargeAmountText = (TypefacedEditText) findViewById(R.id.charge_amount_txt);
        // A positive chargeAmount extra pre-fills the field, for example 50000 shows "50000". Zero
        // or a missing extra leaves the field empty.
        if (this.chargeAmount > 0) {
            chargeAmountText.setText(String.valueOf(this.chargeAmount));
        }
        final TypefacedTextView persianAmounttxt = (TypefacedTextView) findViewById(R.id.amount_to_persian);
        // Sets the label once for the initial text, because the watcher below fires only on later
        // edits.
        persianAmounttxt.setText(GC.toPersianMoney(chargeAmountText.getText().toString()) + " " + getString(R.string.toman));
        chargeAmountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds the label after every edit so it always reflects the current field
                // text.
                persianAmounttxt.setText(GC.toPersianMoney(editable.toString()) + " " + getString(R.string.toman));
            }
        });


    }

    /**
     * Receives the browser's return when this activity already exists, and handles it the same way
     * onCreate handles the wallet action.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GC.monitorLog("onNewIntent");
        raiseFromBrowser(intent);
    }


    /**
     * Callback from GetUserInfo after a payment click. It hides the spinner and starts the payment
     * request. The WalletPayment constructor shows the spinner again, and lockButtons stays set
     * until that task finishes.
     */
    @Override
    public void getUserInfoFinished(SiteUserItem userInfo) {
        progressView.stopAnimation();
        progressView.setVisibility(View.GONE);
        this.userInfo = userInfo;
        // Sends chargeAmount as a string, which is the value parsed in manageClicks.
        new WalletPayment().execute(getString(R.string.wallet_payment_url), String.valueOf(chargeAmount));
    }


    /**
     * Reads the payment result from the returning intent's extras. If any key equals "error_code",
     * ignoring case, the payment is treated as failed. Otherwise it is treated as a success. An
     * intent with no extras does nothing.
     */
    public void raiseFromBrowser(Intent i) {
        GC.monitorLog("raiseFromBrowser RUN");
        GC.monitorLog("inputIntent: " + i.toString());
        Bundle extras = i.getExtras();
        if (extras != null) {
            boolean flagSuccess = true;
            // Every key is logged until the first error key is found; the loop stops there.
            for (String key : extras.keySet()) {
                GC.monitorLog(key + ": " + extras.getString(key));
                if (key.equalsIgnoreCase("error_code")) {
                    flagSuccess = false;
                    break;
                }
            }
            String errorMsg = "";
            if (flagSuccess) {
                try {
                    // URLDecoder.decode throws when "message" is missing or malformed. The empty
                    // catch then leaves errorMsg empty, and an empty toast is shown.
                    errorMsg = URLDecoder.decode(extras.getString("message"), "UTF-8");
                } catch (Exception e) {
                }
                GC.makeToast(this, errorMsg);
                /* reload wallet ballance */
                new walletBallance().execute(getString(R.string.wallet_ballance));
                // Passes the server's "sum" and "session" extras to the success screen as the
                // amount and payment code.
                Intent successIntent = new Intent(this, SuccessWalletPayment.class);
                successIntent.putExtra("sumPayment", extras.getString("sum"));
                successIntent.putExtra("paymentCode", extras.getString("session"));
                startActivity(successIntent);

            } else {
                try {
                    // On failure, the toast shows the decoded "error" extra, or an empty text if
                    // decoding throws.
                    errorMsg = URLDecoder.decode(extras.getString("error"), "UTF-8");
                } catch (Exception e) {
                }
                GC.makeToast(this, errorMsg);
            }
        }
    }

    /**
     * Redraws the payment panel from paymentMethodList. Only methods flagged online become
     * BankListItems in a horizontal list, and tapping an item makes it the selected method.
     */
    public void showPaymentInfo() {
        final LinearLayout llPaymentPanel = (LinearLayout) this.findViewById(R.id.llPaymentPanel);
        // Clears the panel so that calling this again does not stack a second list.
        if (llPaymentPanel.getChildCount() > 0) {
            llPaymentPanel.removeAllViews();
        }

        ArrayList<BankListItem> bankList = new ArrayList<>();
        for (int i = 0; i < paymentMethodList.size(); i++) {
            PaymentMethodItem pItem = paymentMethodList.get(i);
            if (pItem.getOnline()) {
                BankListItem bItem = new BankListItem();
                bItem.setId(pItem.getId());
                bItem.setTitle(pItem.getTitle());
                bankList.add(bItem);
            }
        }
        // With no online methods, the panel stays empty and paymentMethod is left as LoadPayments
        // set it.
        if (bankList.size() > 0) {
            LayoutInflater vi = LayoutInflater.from(this);
            View v = vi.inflate(R.layout.shetab_cards_layout_wallet, null);
            llPaymentPanel.addView(v);
            final RecyclerView banksRv = (RecyclerView) v.findViewById(R.id.banks_rv);
            banksRv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The selection keeps the method chosen in LoadPayments when it is one of the online
            // methods listed here, and otherwise falls back to the first online method.
            boolean selectedIsOnline = false;
            for (BankListItem bItem : bankList) {
                if (this.paymentMethod.equals(bItem.getId())) {
                    selectedIsOnline = true;
                }
            }
            if (!selectedIsOnline) {
                this.paymentMethod = bankList.get(0).getId();
            }
            // The click handler marks the list as selected, clears any offline radio buttons, and
            // stores the tapped id.
            BanksListAdapter banksListAdapter = new BanksListAdapter(bankList, this, new BanksListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BankListItem item) {
                    banksRv.setBackgroundResource(R.drawable.payment_method_selected);
                    // Offline radio views are found by tag, using the method id and its list
                    // index, for example "radioOfflineMethod_7_2" for id 7 at index 2. Both
                    // lookups are null-checked, because no such view may exist in the panel.
                    for (int i = 0; i < paymentMethodList.size(); i++) {
                        PaymentMethodItem pItem = paymentMethodList.get(i);
                        if (pItem.getOnline()) {
                            continue;
                        }
                        final String rbTagRadio = "radioOffline" + "_" + pItem.getId() + "_" + i;
                        final String rbTag = "radioOfflineMethod" + "_" + pItem.getId() + "_" + i;
                        final RadioButton rb = (RadioButton) llPaymentPanel.findViewWithTag(rbTag);
                        final View rbRadio = llPaymentPanel.findViewWithTag(rbTagRadio);
                        if (rbRadio != null) {
                            rbRadio.setBackgroundResource(0);
                        }
                        if (rb != null) {
                            rb.setChecked(false);
                        }
                    }
                    // This assignment is the only change the click makes to paymentMethod, and
                    // WalletPayment sends it as pay_method.
                    paymentMethod = item.getId();
                }
            });
            banksRv.setAdapter(banksListAdapter);
        }
    }


    /**
     * Dispatches clicks by view id. The gift and payment actions do nothing while lockButtons is
     * set.
     */
    public void manageClicks(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.gift_card_btn:
                if (!lockButtons) {
                    TypefacedEditText giftFiled = (TypefacedEditText) this.findViewById(R.id.gift_code_edt);
                    String code = giftFiled.getText().toString().trim();
                    // A blank code, after trimming, starts no request and leaves the buttons
                    // unlocked.
                    if (!code.isEmpty()) {
                        lockButtons = true;
                        new WalletGiftCard().execute(getString(R.string.gift_url), code);
                    }
                }
                break;
            case R.id.online_payment_btn:
                if (!lockButtons) {
                    TypefacedEditText sumField = (TypefacedEditText) this.findViewById(R.id.charge_amount_txt);
                    try {
                        // Non-numeric or out-of-int-range text, such as "abc" or "99999999999",
                        // throws NumberFormatException and is treated as 0.
                        chargeAmount = Integer.parseInt(sumField.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        chargeAmount = 0;
                    }
                    // Both a selected method and a positive amount are needed. For example, amount
                    // 0 or a failed method load (empty paymentMethod) makes the click do nothing.
                    if (!paymentMethod.trim().isEmpty() && chargeAmount > 0) {
                        progressView.setVisibility(View.VISIBLE);
                        progressView.startAnimation();
                        lockButtons = true;
                        // User info is fetched first, and the payment itself starts in
                        // getUserInfoFinished.
                        new GetUserInfo(this).execute(getString(R.string.user_info_url));
                    }
                }
                break;
            case R.id.transactions_list_btn:
                startActivity(new Intent(this, WalletTransactions.class));
                break;
        }
    }

    /**
     * Before closing, it hands the last loaded balance back to the caller, but only when the
     * screen was opened with fromPaymentActivity.
     */
    @Override
    public void onBackPressed() {
        if (this.fromPaymentActivity) {
            GC.monitorLog("fromPaymentActivity");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("walletAmount", this.walletAmount);
            setResult(android.app.Activity.RESULT_OK, returnIntent);
        }
        super.onBackPressed();
    }

    /**
     * Redeems a gift code. It expects the URL key and the code as execute arguments. The
     * constructor runs on the thread that creates the task, the UI thread here, so the spinner
     * shows right away.
     */
    class WalletGiftCard extends AsyncTask<String, String, Boolean> {
        private int errorCode = -1;
        private String errorString;
        private String giftAmount = "0";

        WalletGiftCard() {
            progressView.startAnimation();
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * POSTs the code and reads the reply. Success means the reply has no "error_code", because
         * getInt throws when the key is absent and the inner catch then reads "gift_amount".
         */
        @Override
        protected Boolean doInBackground(String... args) {
            Boolean result = false;
            String urlParam = GC.makeFullAddress(args[0], "", getApplicationContext());
            HashMap<String, String> params = new HashMap<>();
            params.put("code", args[1]);
            GC.monitorLog(urlParam);
            JSONObject json = new WebRequest1().makeWebServiceCall(getApplicationContext(), urlParam, "POST", params);
            if (json != null) {
                GC.monitorLog("response: " + json.toString());
            }
            if (json == null) {
                // A null response returns false with errorCode still -1, which onPostExecute
                // reports as no connection.
                return result;
            }
            try {
                try {
                    this.errorCode = json.getInt("error_code");
                    this.errorString = json.getString("error");
                } catch (Exception e) {
                    // If "gift_amount" is also missing, this throws JSONException into the outer
                    // catch, and result stays false.
                    this.giftAmount = json.getString("gift_amount");
                    result = true;
                }
            } catch (JSONException e) {
                GC.monitorLog("error: " + e.toString());
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Shows the outcome and always unlocks the buttons, whether the request succeeded or
         * failed.
         */
        @Override
        protected void onPostExecute(final Boolean success) {
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            if (success) {
                GC.makeToast(ManageWallet.this, getString(R.string.wallet_done_charge));
                TypefacedTextView walletBallance = (TypefacedTextView) findViewById(R.id.wallet_ballance);
                // Shows the gift amount in the balance view for a moment. The reload started next
                // replaces it with the real balance.
                walletBallance.setText(this.giftAmount + " " + getString(R.string.toman));
                GC.monitorLog("giftAmount: " + this.giftAmount);
                new walletBallance().execute(getString(R.string.wallet_ballance));
            } else {
                // errorCode stays -1 unless the server sent an "error_code", so -1 means a network
                // or parse failure.
                if (this.errorCode != -1) {
                    GC.makeToast(getApplicationContext(), this.errorString);
                } else {
                    GC.makeToast(ManageWallet.this, getString(R.string.no_internet_connection));
                }
            }
            lockButtons = false;
        }
    }

    /**
     * Fetches the balance with a GET request, using its own small progress view. A failure closes
     * the whole activity.
     */
    class walletBallance extends AsyncTask<String, String, Boolean> {
        private int errorCode = -1;
        private String errorString;
        CircularProgressView amountProgress;

        walletBallance() {
            amountProgress = (CircularProgressView) findViewById(R.id.amount_progress);
            amountProgress.setColor(GC.getColorWrapper(ManageWallet.this, R.color.secondary));
            amountProgress.setVisibility(View.VISIBLE);
            amountProgress.startAnimation();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The error check works as in WalletGiftCard. On success, the "balance" string is stored
         * in the activity's walletAmount, which onBackPressed returns.
         */
        @Override
        protected Boolean doInBackground(String... args) {
            Boolean result = false;
            String urlParam = GC.makeFullAddress(args[0], "", getApplicationContext());
            GC.monitorLog(urlParam);
            JSONObject json = new WebRequest1().makeWebServiceCall(getApplicationContext(), urlParam, "GET");
            if (json != null) {
                GC.monitorLog("response: " + json.toString());
            }
            if (json == null) {
                return result;
            }
            try {
                try {
                    this.errorCode = json.getInt("error_code");
                    this.errorString = json.getString("error");
                } catch (Exception e) {
                    walletAmount = json.getString("balance");
                    result = true;
                }
            } catch (JSONException e) {
                GC.monitorLog("error: " + e.toString());
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Runs on the UI thread, so walletAmount, written in the background step, is shown here.
         */
        @Override
        protected void onPostExecute(final Boolean success) {
            amountProgress.stopAnimation();
            amountProgress.setVisibility(View.GONE);
            if (success) {
                TypefacedTextView walletBallance = (TypefacedTextView) findViewById(R.id.wallet_ballance);
                walletBallance.setText(walletAmount + " " + getString(R.string.toman));
            } else {
                // A server error is shown as a toast, but a network failure closes the screen
                // silently.
                if (this.errorCode != -1) {
                    GC.makeToast(ManageWallet.this, this.errorString);
                }
                // finish() runs on any failure, including after a gift card or browser return, so
                // a failed balance load always leaves this screen.
                finish();
            }
        }
    }


    /**
     * Creates a wallet-charge session on the server and opens its checkout form in a browser. It
     * expects the payment URL key and the amount string as arguments.
     */
    class WalletPayment extends AsyncTask<String, String, Boolean> {
        private int errorCode = -1;
        private String errorString;
        private String formJson = "";

        WalletPayment() {
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Builds the POST parameters from the selected method, the amount, the app identity and
         * userInfo. userInfo must already be set, or getNickname fails.
         */
        @Override
        protected Boolean doInBackground(String... args) {
            Boolean result = false;
            String urlParam = args[0];
            String ballance = args[1];
            HashMap<String, String> paramsList = new HashMap<>();
            paramsList.put("app", getApplicationContext().getPackageName());
            paramsList.put("version", ((AppStarter) getApplication()).appVersion);
            paramsList.put("platform", "android");
            paramsList.put("pay_method", paymentMethod);
            paramsList.put("pay_amount", ballance);
            paramsList.put("pay_nickname", userInfo.getNickname());
            paramsList.put("pay_mobile", userInfo.getMobile());
            paramsList.put("pay_type", "wallet");

            urlParam = GC.makeFullAddress(urlParam, "", getApplicationContext());
            GC.monitorLog(urlParam);
            JSONObject json = new WebRequest1().makeWebServiceCall(getApplicationContext(), urlParam, "POST", paramsList);
            if (json != null) {
                GC.monitorLog("response: " + json.toString());
            }
            if (json == null) {
                return result;
            }
            try {
                try {
                    this.errorCode = json.getInt("error_code");
                    this.errorString = json.getString("error");
                } catch (Exception e) {
                    // The value of "session" is not kept, but a missing key throws JSONException
                    // into the outer catch. A reply without "session" or "form" therefore fails
                    // with errorCode -1 and no toast.
                    json.getString("session");
                    formJson = json.getJSONObject("form").toString();
                    result = true;
                }
            } catch (JSONException e) {
                GC.monitorLog("error: " + e.toString());
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Turns the form into a checkout URL and opens it. The buttons are unlocked in every case.
         */
        @Override
        protected void onPostExecute(final Boolean success) {
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            if (success) {
                GC.monitorLog("checkOut json: " + formJson);
                try {
                    // The form JSON is URL-encoded because it travels as the "data" query value.
                    // If encoding throws, the raw JSON is appended as it is.
                    formJson = URLEncoder.encode(formJson, "utf-8");
                } catch (Exception e) {
                }
                String checkOutUrlByForm = GC.makeFullAddress(getString(R.string.formdata_url), "", getApplicationContext()) + "?data=" + formJson;
                // A custom tab is used only when the app config allows it, the internal browser is
                // active, and custom tabs are supported. Otherwise the URL goes to an external
                // app.
                GC.monitorLog("checkOutUrlByForm: " + checkOutUrlByForm);

                /* try to use custom tab */
                if (GC.getAppBoolConfig(ManageWallet.this, "config", "payment_in_internal_browser") && GC.internalBrowserIsActive(ManageWallet.this) && GC.isSupportCustomTab(getApplicationContext())) {
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(GC.getColorWrapper(ManageWallet.this, R.color.primary));
                    intentBuilder.setSecondaryToolbarColor(GC.getColorWrapper(ManageWallet.this, R.color.primaryDark));
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // If a custom tab cannot open, the fallback sends the same URI to any app that
                    // views it.
                    CustomTabActivityHelper.openCustomTab(ManageWallet.this, customTabsIntent, Uri.parse(checkOutUrlByForm), new CustomTabActivityHelper.CustomTabFallback() {
                        @Override
                        public void openUri(Activity activity, Uri uri) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(checkOutUrlByForm));
                    i.addCategory(Intent.CATEGORY_BROWSABLE);

                    // Lists every activity that can open the URL as browsable, so that this app
                    // can leave itself out of the choice.
                    List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(i, 0);
                    ArrayList<Intent> targetShareIntents = new ArrayList<Intent>();
                    String ownPackageName = getApplicationContext().getPackageName();
                    for (ResolveInfo resolveInfo : resInfo) {
                        GC.monitorLog(resolveInfo.activityInfo.packageName);
                        String packageName = resolveInfo.activityInfo.packageName;

                        // Skipping this app's own package stops the checkout URL from opening back
                        // in this app.
                        if (!ownPackageName.equalsIgnoreCase(packageName)) {
                            Intent targetShareIntent = new Intent(android.content.Intent.ACTION_VIEW);

                            targetShareIntent.setDataAndType(i.getData(), i.getType());
                            targetShareIntent.setPackage(i.getPackage());

                            // Each target names its activity explicitly, so the chooser launches
                            // that exact browser.
                            targetShareIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                            targetShareIntents.add(targetShareIntent);
                        }
                    }
                    // For example, with this app and two browsers able to open the URL, there are
                    // two targets: the first is the base intent and the second goes into
                    // EXTRA_INITIAL_INTENTS.
                    if (targetShareIntents.size() > 0) {

                        // The first target is the chooser's base intent, and every other target
                        // is passed as an initial intent.
                        Intent chooserIntent = Intent.createChooser(targetShareIntents.get(0), getString(R.string.choose_activity_select_app_for_payment_msg));
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                                targetShareIntents.subList(1, targetShareIntents.size()).toArray(new Parcelable[]{}));
                        startActivity(chooserIntent);
                    } else {
                        /* do work-around for some browsers (with package name) */
                        try {
                            // When no external handler was found, Chrome is tried by package name.
                            // If it is missing, ActivityNotFoundException leads to a plain view
                            // intent.
                            Intent i1 = new Intent(Intent.ACTION_VIEW);
                            i1.setData(Uri.parse(checkOutUrlByForm));
                            i1.setPackage("com.android.chrome");
                            startActivity(i1);
                        } catch (ActivityNotFoundException ex) {
                            GC.monitorLog("Chrome is not installed");
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(checkOutUrlByForm));
                            startActivity(intent);
                        }
                    }
                }
            } else {
                // A network or parse failure (errorCode -1) ends with no message and only unlocks
                // the buttons.
                if (this.errorCode != -1) {
                    GC.makeToast(ManageWallet.this, this.errorString);
                }
            }
            lockButtons = false;
        }
    }


    /**
     * Loads the payment methods from the server into paymentMethodList and picks the initial
     * paymentMethod. On success, it shows the panel through showPaymentInfo.
     */
    class LoadPayments extends AsyncTask<String, String, Boolean> {
        private int errorCode = -1;
        private String errorString = "";

        LoadPayments() {
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * POSTs with check_basket set to "0". The list is cleared before the reply is examined, so
         * any failure leaves it empty or partly filled.
         */
        @Override
        protected Boolean doInBackground(String... args) {
            Boolean result = false;
            String urlParam = args[0];
            HashMap<String, String> params = new HashMap<>();
            params.put("check_basket", "0");
            urlParam = GC.makeFullAddress(urlParam, "", getApplicationContext());
            GC.monitorLog(urlParam);
            JSONObject json = new WebRequest1().makeWebServiceCall(getApplicationContext(), urlParam, "POST", params);
            if (json != null) {
                GC.monitorLog("responsePayment: " + json.toString());
            }
            //Clear All Previous Items
            paymentMethodList.clear();


            if (json == null) {
                return result;
            }
            try {
                try {
                    // Check For Possible Web Service Error
                    this.errorCode = json.getInt("error_code");
                    this.errorString = json.getString("error");
                    result = false;
                } catch (Exception e) {
                    // If We Not found Error Codes and get Method List

                    JSONArray jsonArray = json.getJSONArray("items");
                    // Each item needs id, title, name and online. A missing key throws into the
                    // outer catch and fails the whole load.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObj = jsonArray.getJSONObject(i);
                        PaymentMethodItem item = new PaymentMethodItem();
                        item.setId(itemObj.getString("id"));
                        item.setTitle(itemObj.getString("title"));
                        item.setName(itemObj.getString("name"));
                        item.setOnline(itemObj.getBoolean("online"));
                        paymentMethodList.add(item);
                        // The first item's id is the starting choice. A positive "default" from
                        // the server replaces it. For example, items "3","5" with default 5 select
                        // "5", and default 0 keeps "3".
                        if (i == 0) {
                            paymentMethod = item.getId();
                        }
                    }
                    // A reply with no "default" key throws here, so result stays false even though
                    // the list was filled.
                    if (json.getInt("default") > 0) {
                        paymentMethod = String.valueOf(json.getInt("default"));
                    }
                    result = true;
                }
            } catch (JSONException e) {
                GC.monitorLog("e: " + e.toString());
                e.printStackTrace();
            }
            return result;
        }

        /**
         * The panel appears only when the load succeeded and returned at least one method. On a
         * failure, the error is shown as a toast.
         */
        @Override
        protected void onPostExecute(final Boolean success) {
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            // onPostExecute already runs on the UI thread, so this post only delays the work a
            // little.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        if (paymentMethodList.size() > 0) {
                            CardView paymentPanel = (CardView) findViewById(R.id.card_online);
                            paymentPanel.setVisibility(View.VISIBLE);
                            showPaymentInfo();
                        }
                    } else {
                        // Clearing the selection makes the payment button do nothing until methods
                        // load successfully.
                        paymentMethod = "";
                        if (errorCode != -1) {
                            GC.makeToast(getApplicationContext(), errorString);
                            GC.monitorLog("errorCode: " + errorCode);
                        } else {
                            GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
                        }
                    }
                }
            });

        }
    }


}
