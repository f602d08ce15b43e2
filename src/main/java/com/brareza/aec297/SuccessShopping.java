/*
 * Shows the confirmation screen after a basket payment: it greets the payer, displays the payment
 * code and amount taken from the launching Intent, and counts the purchase in shared preferences.
 * Back navigation finishes the screen and opens the start point that matches the app status and
 * the AppStarter basketType.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;


public class SuccessShopping extends AppCompatActivity {

    String sumPayment="";
    String paymentCode="";
    Long sumPaymentLong = 0l;
    private DBHelper localDB = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_payment);
        // Reuses the database helper held by the AppStarter application object.
        localDB = ((AppStarter) getApplication()).appDB;

        Toolbar toolbr = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbr);

        final ActionBar ab = getSupportActionBar();

        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.appbar_title, null);
        ((TextView)v.findViewById(R.id.title)).setText(getResources().getString(R.string.status_payment));

        //assign the view to the actionbar
        ab.setCustomView(v);

        LinearLayout dynamicLayout = (LinearLayout)findViewById(R.id.dynamicLayout);

        // The score block is added to dynamicLayout only when the show_score config flag is true.
        if (GC.getAppBoolConfig(this, "config", "show_score")){
            int rbColor = 5;
            int sepColor = 4;
            GC.showScore(this, rbColor, sepColor, dynamicLayout);
        }

        TypefacedTextView dearClientTxt = (TypefacedTextView) findViewById(R.id.dear_client_txt);

        SharedPreferences sp = getSharedPreferences(getString(R.string.preference_key), MODE_PRIVATE);

        // A non-empty privateKey means a signed-in user, so the name comes from DBHelper slot 12,
        // which SignUpFragment fills with the nickname. Otherwise the stored username_that_payment
        // is used, falling back to the client string. In both cases the name is placed before the
        // layout's greeting text.
        if (!((AppStarter) getApplication()).privateKey.isEmpty()) {
            String res = localDB.getInfoData(12);

            dearClientTxt.setText(res+" "+dearClientTxt.getText().toString());
        } else {
            String userTobePaying = sp.getString("username_that_payment", getString(R.string.client));
            dearClientTxt.setText(userTobePaying+" "+dearClientTxt.getText().toString());
        }

        final Intent intent = getIntent();

        paymentCode = GC.toPersianNumber(intent.getStringExtra("paymentCode"));
        sumPaymentLong = intent.getLongExtra("sumPayment",0l);
        sumPayment = GC.toPersianMoney(intent.getStringExtra("sumPayment"));


        ((TypefacedTextView)findViewById(R.id.basket_id)).setText(paymentCode);
        ((TypefacedTextView)findViewById(R.id.price_order)).setText(sumPayment+" "+getString(R.string.toman));

        // The stored purchase count goes up by one each time onCreate runs. commit writes it
        // synchronously.
        int numPurchase = sp.getInt("num_purchase", 0);
        SharedPreferences.Editor editor = sp.edit();

        editor.putInt("num_purchase", (numPurchase+1));

        editor.commit();



    }

    @Override
    public void onStart() {
        super.onStart();




    }



    /**
     * Only a view with the back_button id reacts; every other view is ignored.
     */
    public void manageClicks(View view){
        if (view.getId() == R.id.back_button){
            onBackPressed();
        }
    }



    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first, and the next screen is then started with
        // FLAG_ACTIVITY_CLEAR_TOP.
        super.onBackPressed();
        // When getAppStatus is false, IntroActivity opens. Otherwise a basketType of 2 opens
        // PurchaseFilesList, 1 opens MainActivity, and any other value starts nothing after this
        // screen closes.
        if (!((AppStarter)getApplication()).getAppStatus()){
            Intent IntroActivity = new Intent(this, IntroActivity.class);
            IntroActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(IntroActivity);
        }else {
            if (((AppStarter)getApplication()).basketType == 2){
                Intent purchaseFilesListIntent = new Intent(getApplicationContext(), PurchaseFilesList.class);
                purchaseFilesListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(purchaseFilesListIntent);
            }else if(((AppStarter)getApplication()).basketType == 1){
                Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainActivity);
            }
        }
    }


}
