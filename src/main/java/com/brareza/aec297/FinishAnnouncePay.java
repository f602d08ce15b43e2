/*
 * Shows the confirmation screen after a payment announcement. onCreate installs a custom
 * action-bar title, reads the payment code, success message and amount from the launching Intent,
 * and writes them into three text views. Both on-screen buttons and the system back key end in
 * onBackPressed. That method closes this screen, then brings up MainActivity or IntroActivity
 * depending on a flag held by the AppStarter application object.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;

public class FinishAnnouncePay extends AppCompatActivity {

    //region toolbar
    View appBarView;

    //endregion

    String paymentCode = "", successMessage = "", sumPayment = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_announce_pay);

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowTitleEnabled(false);

        appBarView = LayoutInflater.from(this).inflate(R.layout.appbar_title2,null);
        TextView titleTx = (TextView) appBarView.findViewById(R.id.title);
        titleTx.setText(getString(R.string.announce_payment));
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        actionbar.setCustomView(appBarView,params);

        // The custom view's parent is the action bar's Toolbar; zeroing its content insets lets
        // the MATCH_PARENT title layout span the full bar width.
        Toolbar parent =(Toolbar) appBarView.getParent();
        parent.setContentInsetsAbsolute(0,0);

        Intent getInt = getIntent();
        // These overwrite the empty defaults even when an extra is absent, since getStringExtra
        // then returns null.
        paymentCode = getInt.getStringExtra("paymentCode");
        successMessage = getInt.getStringExtra("successMessage");
        sumPayment = getInt.getStringExtra("sumPayment");

        TypefacedTextView announceMessage = findViewById(R.id.announce_message);
        announceMessage.setText(successMessage);

        TypefacedTextView order_number = findViewById(R.id.order_number);
        order_number.setText(GC.toPersianNumber(paymentCode));
        TypefacedTextView order_amount = findViewById(R.id.order_amount);
        // The amount is formatted by GC.toPersianMoney, then followed by a space and the toman
        // string resource.
        order_amount.setText(GC.toPersianMoney(sumPayment) + " " + getString(R.string.toman));

    }

    //region backbutton, clicks
    @Override
    public void onBackPressed() {
        // super runs first and closes this screen. The Intent below then starts the next one, and
        // FLAG_ACTIVITY_CLEAR_TOP drops any activities stacked above an existing instance of it.
        super.onBackPressed();
        if (((AppStarter)getApplicationContext()).mainActivityinMemory)
        {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        else
        {
            Intent i = new Intent(getApplicationContext(), IntroActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.back_home_btn:
                onBackPressed();
                break;
        }
    }
    //endregion
}
