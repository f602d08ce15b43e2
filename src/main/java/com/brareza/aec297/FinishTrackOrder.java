/*
 * Displays the details of one tracked order. onCreate sets a custom action-bar title, copies
 * twelve string extras from the launching Intent into fields, and fills eight text views from
 * them. The payment-method line falls back to a not-defined label when the method code is "0".
 * Back navigation, from either button or the system key, closes the screen and reopens
 * MainActivity or IntroActivity according to the AppStarter flag.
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

public class FinishTrackOrder extends AppCompatActivity {

    //region toolbar
    View appBarView;

    //endregion

    String paymentCode = "", sumPayment = "", address = "", name = "", family = "",
            mobile = "", paymentMethod = "", paymentMethodTitle = "",
    postMethod = "", state = "", city = "", status = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_track_order);

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowTitleEnabled(false);

        appBarView = LayoutInflater.from(this).inflate(R.layout.appbar_title2,null);
        TextView titleTx = (TextView) appBarView.findViewById(R.id.title);
        titleTx.setText(getString(R.string.track_order));
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        actionbar.setCustomView(appBarView,params);

        // Zeroing the parent Toolbar's content insets lets the full-width custom title fill the
        // bar edge to edge.
        Toolbar parent =(Toolbar) appBarView.getParent();
        parent.setContentInsetsAbsolute(0,0);

        Intent getInt = getIntent();
        // Some extra keys differ from the field names, e.g. paymentMethodTitle comes from
        // "payment_method_title". A key that does not match what the sender used leaves the field
        // null.
        paymentCode = getInt.getStringExtra("paymentCode");
        sumPayment = getInt.getStringExtra("sumPayment");
        address = getInt.getStringExtra("address");
        mobile = getInt.getStringExtra("mobile");
        paymentMethodTitle = getInt.getStringExtra("payment_method_title");
        paymentMethod = getInt.getStringExtra("payment_method");
        postMethod = getInt.getStringExtra("post_method");
        state = getInt.getStringExtra("state");
        city = getInt.getStringExtra("city");
        status = getInt.getStringExtra("status");
        name = getInt.getStringExtra("name");
        family = getInt.getStringExtra("family");

        TypefacedTextView order_number = findViewById(R.id.payment_code);
        TypefacedTextView name_family = findViewById(R.id.name_family);
        TypefacedTextView order_address = findViewById(R.id.address);
        TypefacedTextView order_mobile = findViewById(R.id.mobile_number);
        TypefacedTextView order_payment_method = findViewById(R.id.payment_method);
        TypefacedTextView order_post_method = findViewById(R.id.post_method);
        TypefacedTextView order_status = findViewById(R.id.basket_status);
        TypefacedTextView order_amount = findViewById(R.id.order_amount);


        order_number.setText(GC.toPersianNumber(paymentCode));
        // The full name is name, a space, then family. The address line below likewise puts state,
        // a space, then address.
        name_family.setText(name + " " + family);
        order_address.setText(state + " " + address);
        order_mobile.setText(mobile);
        // "0" is treated as no payment method chosen, so the not_defined string replaces the
        // title. Any other code shows paymentMethodTitle as sent.
        if (paymentMethod.equalsIgnoreCase("0"))
            order_payment_method.setText(getString(R.string.not_defined));
        else
            order_payment_method.setText(paymentMethodTitle);
        order_post_method.setText(postMethod);
        order_status.setText(status);
        // Uses the same amount formatting as the announce screen: GC.toPersianMoney output, a
        // space, then the toman string.
        order_amount.setText(GC.toPersianMoney(sumPayment) + " " + getString(R.string.toman));

    }

    /**
     * Both the toolbar back button and the back-home button take the same route through
     * onBackPressed.
     */
    public void manageClicks(View view) {
        switch(view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.back_home_btn:
                onBackPressed();
                break;
        }
    }

    //region Back Button
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first. The AppStarter flag
        // mainActivityinMemory then picks MainActivity when set, otherwise IntroActivity. Each is
        // started with FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing instance are
        // dropped.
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
    //endregion
}
