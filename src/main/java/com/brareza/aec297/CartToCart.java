/*
 * Shows the bank-card transfer details for an order and sends the user on to report the payment.
 * onCreate sets a custom app bar title, reads the payment code, amount and success message from
 * the launching intent, and fills in the order number, the amount and a bank description taken
 * from app config. It then builds one row per card number from the comma-separated cart_numbers
 * config, and picks each row's logo from bank_names at the same index. manageClicks passes the
 * same three intent values on to AnnouncePay, while onBackPressed opens MainActivity or
 * IntroActivity depending on a flag on the application.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;

public class CartToCart extends AppCompatActivity {
    /**
     * Custom title view inflated from appbar_title2; once setCustomView has placed it, its parent
     * is the Toolbar whose insets are cleared below.
     */
    View appBarView;

    /**
     * Payment values read from the launching intent in onCreate and passed on unchanged to
     * AnnouncePay by manageClicks; successMessage is never shown on this screen.
     */
    String paymentCode = "";
    String successMessage ="";
    String sumPayment = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_to_cart);
        GC.monitorLog("CartToCart");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // Inflated with a null parent because setCustomView attaches it below, where its
        // MATCH_PARENT layout params are supplied.
        appBarView = LayoutInflater.from(this).inflate(R.layout.appbar_title2, null);
        TextView titleTV = appBarView.findViewById(R.id.title);
        titleTV.setText(getString(R.string.cart_to_cart));
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setCustomView(appBarView, params);
        // After setCustomView the title view sits inside the action bar's Toolbar; zeroing its
        // content insets lets the full-size title view span the whole width instead of starting
        // after the default start inset.
        Toolbar parent = (Toolbar) appBarView.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        // دریافت داده ها
        Intent intent = getIntent();
        paymentCode = intent.getStringExtra("paymentCode");
        successMessage = intent.getStringExtra("successMessage");
        sumPayment = intent.getStringExtra("sumPayment");

        TypefacedTextView orderNumberTextView = findViewById(R.id.order_number);
        orderNumberTextView.setText(GC.toPersianNumber(paymentCode));
        TypefacedTextView orderAmountTextView = findViewById(R.id.order_amount);
        // The amount text is followed by a space and the R.string.toman label.
        orderAmountTextView.setText(GC.toPersianMoney(sumPayment) + " " + getString(R.string.toman));

        // دریافت اطلاعات بانکی
        String descrip = GC.getAppStringConfig(CartToCart.this,"config", "description_banks");
        TypefacedTextView descriptionBanks = findViewById(R.id.description_banks);
        descriptionBanks.setText(descrip);

        // Both config values are comma-separated lists paired by index: the i-th card number is
        // shown with the logo named by the i-th bank name, so bank_names needs at least as many
        // entries as cart_numbers.
        String cartNumbers = GC.getAppStringConfig(CartToCart.this, "config", "cart_numbers");
        String bankNames = GC.getAppStringConfig(CartToCart.this, "config", "bank_names");

        // String.split keeps inner empty items and drops trailing ones, so "a,,b" gives three
        // items with an empty middle one; spaces around commas stay part of an item, so " mellat"
        // would not match any case below.
        String[] cartNumbersArray = cartNumbers.split(",");
        String[] bankNamesArray = bankNames.split(",");

        LinearLayout cartNumbersLinearLayout = findViewById(R.id.cart_numbers);
        for (int i = 0; i < cartNumbersArray.length; i++) {
            // A fresh row is inflated for each card and added to the container at the end of the
            // loop, so rows appear in config order.
            View layout2 = LayoutInflater.from(this).inflate(R.layout.cart_numbers_layout, null);
            TypefacedTextView cartNumberTextView = layout2.findViewById(R.id.cart_number);
            cartNumberTextView.setText(cartNumbersArray[i]);
            ImageView bankLogo = layout2.findViewById(R.id.bank_logo);
            // Clearing the background first means that a bank name matched by no case below leaves
            // the row with no logo.
            bankLogo.setBackgroundResource(0);
            switch (bankNamesArray[i]) {
                case "arianpal":
                    bankLogo.setBackgroundResource(R.drawable._arianpal);
                    break;
                case "tejarat":
                    bankLogo.setBackgroundResource(R.drawable._tejarat);
                    break;
                case "atipay":
                    bankLogo.setBackgroundResource(R.drawable._atipay);
                    break;
                case "mellat":
                    bankLogo.setBackgroundResource(R.drawable._mellat);
                    break;
                case "sizpay":
                    bankLogo.setBackgroundResource(R.drawable._sizpay);
                    break;
                case "vandar":
                    bankLogo.setBackgroundResource(R.drawable._vandar);
                    break;
                case "parsian":
                    bankLogo.setBackgroundResource(R.drawable._parsian);
                    break;
                case "parspal":
                    bankLogo.setBackgroundResource(R.drawable._parspal);
                    break;
                case "payping":
                    bankLogo.setBackgroundResource(R.drawable._payping);
                    break;
                // Both of these config names show the same logo.
                case "irankish":
                case "irankish2":
                    bankLogo.setBackgroundResource(R.drawable._irankish);
                    break;
                case "ghavamin":
                    bankLogo.setBackgroundResource(R.drawable._ghavamin);
                    break;
                case "ap":
                    bankLogo.setBackgroundResource(R.drawable._ap);
                    break;
                case "idpay":
                    bankLogo.setBackgroundResource(R.drawable._idpay);
                    break;
                case "jibit":
                    bankLogo.setBackgroundResource(R.drawable._jibit);
                    break;
                case "melli":
                    bankLogo.setBackgroundResource(R.drawable._melli);
                    break;
                case "payir":
                    bankLogo.setBackgroundResource(R.drawable._payir);
                    break;
                case "saman":
                    bankLogo.setBackgroundResource(R.drawable._saman);
                    break;
                case "zibal":
                    bankLogo.setBackgroundResource(R.drawable._zibal);
                    break;
                case "snapppay":
                    bankLogo.setBackgroundResource(R.drawable._snapppay);
                    break;
                case "samankish":
                    bankLogo.setBackgroundResource(R.drawable._samankish);
                    break;
                case "postbank":
                    bankLogo.setBackgroundResource(R.drawable._postbank);
                    break;
                case "pasargad":
                    bankLogo.setBackgroundResource(R.drawable._pasargad);
                    break;
                case "zarinpal":
                    bankLogo.setBackgroundResource(R.drawable._zarinpal);
                    break;
                case "aqayepardakht":
                    bankLogo.setBackgroundResource(R.drawable._aqayepardakht);
                    break;
                case "keshavarzi":
                    bankLogo.setBackgroundResource(R.drawable._keshavarzi);
                    break;
                case "saderat":
                    bankLogo.setBackgroundResource(R.drawable._saderat);
                    break;
            }
            cartNumbersLinearLayout.addView(layout2);
        }
    }

    // باز کردن صفحه بارگذاری فاکتور
    public void manageClicks(View view) {
        // Only the send_payment_receipt button acts; any other id is ignored.
        int clickedId = view.getId();
        if (clickedId == R.id.send_payment_receipt) {
            Intent intent = new Intent(CartToCart.this, AnnouncePay.class);
            intent.putExtra("successMessage", successMessage);
            intent.putExtra("sumPayment", sumPayment);
            intent.putExtra("paymentCode", paymentCode);
            // Calling finish after starting AnnouncePay removes this screen from the back stack,
            // so backing out of AnnouncePay does not come back here.
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first; the code below then opens a start screen
        // instead of just returning to the previous activity.
        super.onBackPressed();
        // بازگشت به صفحه اصلی
        AppStarter appStarter = ((AppStarter) this.getApplicationContext());
        // The application's mainActivityinMemory flag picks the target: MainActivity when true,
        // otherwise IntroActivity. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
        // instance of that target in the task.
        if (appStarter.mainActivityinMemory) {
            Intent startApp = new Intent(getApplicationContext(), MainActivity.class);
            startApp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startApp);
        } else {
            Intent startApp = new Intent(getApplicationContext(), IntroActivity.class);
            startApp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startApp);
        }
    }
}
