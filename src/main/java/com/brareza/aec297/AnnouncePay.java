/*
 * Lets the user report an offline payment for an order. It takes the "paymentCode" and
 * "sumPayment" extras, shows the amount, and builds one radio button per configured card number,
 * labelled from a parallel bank-name list, with the first one selected. Sending disables the
 * button, shows a spinner and runs AnnouncePayment, which posts the session, chosen bank, tracking
 * code and description. Success opens FinishAnnouncePay, clears the basket in the application
 * object and the database, and closes this screen. Back navigation always restarts either
 * MainActivity or IntroActivity.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedEditText;
import com.brareza.aec297.customviews.TypefacedTextView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncePay extends AppCompatActivity {
    CircularProgressView progressView;
    View appBarView;
    View announcePayButton;
    /**
     * This is sent as "session", and only when non-empty.
     */
    String paymentCode = "";
    String sumPayment = "";
    /**
     * It starts as the first configured bank name and is replaced by the tapped button's tag on
     * each radio click, so it holds the current selection.
     */
    String payBankName = "";
    /**
     * The database shared from AppStarter, used after a successful announcement to reset the
     * stored basket values.
     */
    private DBHelper localDB = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_announce_pay);

        // No toolbar is installed here, so this relies on the activity theme supplying an action
        // bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        appBarView = inflater.inflate(R.layout.appbar_title2, null);
        final TextView titleTextView = appBarView.findViewById(R.id.title);
        titleTextView.setText(getString(R.string.announce_payment));
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setCustomView(appBarView, layoutParams);
        // Clearing the toolbar's content insets, together with the MATCH_PARENT params above, lets
        // the custom title view span the full bar width.
        Toolbar parent = (Toolbar) appBarView.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        localDB = ((AppStarter) getApplication()).appDB;

        progressView = findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(AnnouncePay.this, R.color.secondary));

        Intent intent = getIntent();
        paymentCode = intent.getStringExtra("paymentCode");
        sumPayment = intent.getStringExtra("sumPayment");

        TypefacedTextView orderAmount = findViewById(R.id.order_amount);
        // The amount is appended to the label text already in the layout, giving the label, ": ",
        // the formatted amount and the currency string.
        orderAmount.setText(orderAmount.getText() + ": " + GC.toPersianMoney(sumPayment) + " " + getString(R.string.toman));

        String cartNumbersStr = GC.getAppStringConfig(AnnouncePay.this, "config", "cart_numbers");
        // Both configs are comma-separated lists read in parallel: entry i of the card numbers
        // pairs with entry i of the bank names. The loop below indexes bankNames up to the card
        // count, so bank_names needs at least as many entries as cart_numbers.
        final String[] cartNumbers = cartNumbersStr.split(",");

        String bankNamesStr = GC.getAppStringConfig(AnnouncePay.this, "config", "bank_names");
        final String[] bankNames = bankNamesStr.split(",");

        LinearLayout cartNumbersLayout = findViewById(R.id.cart_numbers);
        // An empty config string still splits into one empty entry, so index 0 exists.
        payBankName = bankNames[0];
        for (int i = 0; i < cartNumbers.length; i++) {
            View cartItemView = LayoutInflater.from(this).inflate(R.layout.announce_bank_list, null);
            final RadioButton cartNumberButton = cartItemView.findViewById(R.id.radio_circle);
            cartNumberButton.setTypeface(((AppStarter) getApplicationContext()).getFontNormal());
            // The bank-name tag does two jobs: the click handler finds each button by it, and it
            // is the value stored into payBankName. With duplicate names, findViewWithTag returns
            // only the first match.
            cartNumberButton.setTag(bankNames[i]);
            if (i == 0)
                cartNumberButton.setChecked(true);

            // Known keys map to string resources, and two keys share one label. Any other name is
            // shown as it is.
            switch (bankNames[i]) {
                case "tejarat":
                    cartNumberButton.setText(getString(R.string.tejarat));
                    break;
                case "postbank":
                    cartNumberButton.setText(getString(R.string.postbank));
                    break;
                case "keshavarzi":
                    cartNumberButton.setText(getString(R.string.keshavarzi));
                    break;
                case "saderat":
                    cartNumberButton.setText(getString(R.string.saderat));
                    break;
                case "ghavamin":
                    cartNumberButton.setText(getString(R.string.ghavamin));
                    break;
                case "saman":
                    cartNumberButton.setText(getString(R.string.saman));
                    break;
                case "mellat":
                    cartNumberButton.setText(getString(R.string.mellat));
                    break;
                case "pasargad":
                    cartNumberButton.setText(getString(R.string.pasargad));
                    break;
                case "zarinpal":
                    cartNumberButton.setText(getString(R.string.zarinpal));
                    break;
                case "payping":
                    cartNumberButton.setText(getString(R.string.payping));
                    break;
                case "irankish":
                case "irankish2":
                    cartNumberButton.setText(getString(R.string.irankish));
                    break;
                case "melli":
                    cartNumberButton.setText(getString(R.string.melli));
                    break;
                case "zibal":
                    cartNumberButton.setText(getString(R.string.zibal));
                    break;
                case "parsian":
                    cartNumberButton.setText(getString(R.string.parsian));
                    break;
                case "sizpay":
                    cartNumberButton.setText(getString(R.string.sizpay));
                    break;
                case "parspal":
                    cartNumberButton.setText(getString(R.string.parspal));
                    break;
                case "payir":
                    cartNumberButton.setText(getString(R.string.payir));
                    break;
                case "aqayepardakht":
                    cartNumberButton.setText(getString(R.string.aqayepardakht));
                    break;
                case "arianpal":
                    cartNumberButton.setText(getString(R.string.arianpal));
                    break;
                case "ap":
                    cartNumberButton.setText(getString(R.string.ap));
                    break;
                case "jibit":
                    cartNumberButton.setText(getString(R.string.jibit));
                    break;
                case "atipay":
                    cartNumberButton.setText(getString(R.string.atipay));
                    break;
                case "idpay":
                    cartNumberButton.setText(getString(R.string.idpay));
                    break;
                case "vandar":
                    cartNumberButton.setText(getString(R.string.vandar));
                    break;
                default:
                    cartNumberButton.setText(bankNames[i]);
                    break;
            }

            // Each button is inflated in its own row, so this handler enforces single selection
            // itself. It unchecks every tagged button, then checks the tapped one and records its
            // tag.
            cartNumberButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < cartNumbers.length; i++) {
                        RadioButton bw = cartNumbersLayout.findViewWithTag(bankNames[i]);
                        bw.setChecked(false);
                    }
                    RadioButton rb = (RadioButton) v;
                    rb.setChecked(true);
                    payBankName = rb.getTag().toString();
                    GC.monitorLog(payBankName);
                }
            });
            cartNumbersLayout.addView(cartItemView);
        }

        announcePayButton = (View) findViewById(R.id.send_payment_receipt);
    }

    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                this.onBackPressed();
                break;
            case R.id.send_payment_receipt:
                // Disabling the button and showing the spinner before the task starts keeps repeat
                // taps from sending a second announcement. onPostExecute hides the spinner and
                // re-enables the button on failure.
                announcePayButton.setEnabled(false);
                progressView.setVisibility(View.VISIBLE);
                progressView.startAnimation();
                String announceUrl = getString(R.string.announce_pay_url);
                new AnnouncePayment().execute(announceUrl);
                break;
        }
    }

    /**
     * super.onBackPressed finishes this screen first. A CLEAR_TOP intent then brings back
     * MainActivity if the application flag says it is in memory, or IntroActivity otherwise,
     * removing any activities above it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (((AppStarter)getApplicationContext()).mainActivityinMemory) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            Intent i = new Intent(getApplicationContext(), IntroActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * errorCode stays -1 unless the reply contained "error_code", which lets onPostExecute choose
     * between the server's message and the generic internet failure toast.
     */
    class AnnouncePayment extends AsyncTask<String, String, Boolean> {
        private int errorCode = -1;
        private String errorString = "";
        private String session = "";
        private String message = "";
        private String followingCodeText = "";
        private String descriptionText = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The field texts are read in onPreExecute, which runs on the UI thread, so
            // doInBackground never touches views.
            followingCodeText = ((TypefacedEditText) findViewById(R.id.following_code)).getText().toString();
            descriptionText = ((TypefacedEditText) findViewById(R.id.deposit_description)).getText().toString();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean result = false;

            String announceUrl = params[0];

            HashMap<String, String> postDataParams = new HashMap<>();
            // Each value is added only when non-empty. For example, with no tracking code or
            // description, the post carries only session and bankname.
            if (!paymentCode.isEmpty())
                postDataParams.put("session", paymentCode);
            if (!payBankName.isEmpty())
                postDataParams.put("bankname", payBankName);


            String followingCode = followingCodeText;
            if (!followingCode.isEmpty())
                postDataParams.put("code", followingCode);
            String description = descriptionText;
            if (!description.isEmpty())
                postDataParams.put("description", description);

            announceUrl = GC.addUidToAddress(AnnouncePay.this, announceUrl, "?");

            final String fullAddress = GC.makeFullAddress(announceUrl, "", getApplicationContext());

            GC.monitorLog("announceUrl: " + fullAddress);

            WebRequest1 request = new WebRequest1();
            JSONObject jsonObj = request.makeWebServiceCall(getApplicationContext(), fullAddress, "POST", postDataParams);

            if (jsonObj != null)
                GC.monitorLog("response: " + jsonObj.toString());

            if (jsonObj == null)
                return result;

            try {
                // Here "error_code" is read first. If it and "error" are present, the request
                // failed with a server message. If either getter throws, the reply is read as
                // success and must carry "session" and "msg"; otherwise the outer catch returns
                // false.
                try {
                    errorCode = jsonObj.getInt("error_code");
                    errorString = jsonObj.getString("error");
                    return result;
                } catch (Exception e) {
                    session = jsonObj.getString("session");
                    message = jsonObj.getString("msg");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return result;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            AnnouncePay.this.runOnUiThread(new Runnable() {
                public void run() {
                    progressView.setVisibility(View.GONE);
                    progressView.stopAnimation();
                    if (success) {
                        // The next screen gets the session returned by the server, not the
                        // original paymentCode, along with the original sum.
                        Intent intent = new Intent(AnnouncePay.this, FinishAnnouncePay.class);
                        intent.putExtra("paymentCode", session);
                        intent.putExtra("successMessage", message);
                        intent.putExtra("sumPayment", sumPayment);
                        startActivity(intent);

                        //clear orders
                        ((AppStarter) getApplication()).basketSession = "";
                        ((AppStarter) getApplication()).basketCount = 0;
                        // The stored basket count and session are reset along with the in-memory
                        // fields just above, so both copies show an empty basket.
                        localDB.updateInfo(15, "basketCount", "0");
                        localDB.updateInfo(14, "basketSession", "");

                        // Finishing after startActivity means back from FinishAnnouncePay does not
                        // return to this form.
                        finish();
                    } else {
                        announcePayButton.setEnabled(true);
                        // A non-default errorCode means the server sent a message to show.
                        // Otherwise the failure is reported as a connection problem.
                        if (errorCode != -1)
                            GC.makeToast(AnnouncePay.this, errorString);
                        else
                            GC.makeToast(AnnouncePay.this, getString(R.string.internet_fail));
                    }
                }
            });
        }
    }
}
