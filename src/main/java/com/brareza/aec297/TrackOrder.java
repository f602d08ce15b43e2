/*
 * Looks up an order by the code the user types, then opens either the payment-announcement screen
 * or the order-detail screen with the server's answer. manageClicks reads the code and records
 * which button was pressed in whichButton. It then starts a TrackOrder_ task with the tracking URL
 * and the code. The task posts the code, copies fields of the returned basket into its own fields
 * in the background, and onPostExecute reads whichButton to choose the activity and extras. A
 * server error object or a failed request re-enables the buttons and shows a toast instead.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedEditText;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackOrder extends AppCompatActivity {
    CircularProgressView progressView;
    TypefacedEditText paymentCode;
    TypefacedButton announcePaymentBtn , trackOrderBtn;
    Toolbar toolbar;
    View appBarView;
    /**
     * Both are overwritten on every click, and whichButton must be set before the task starts,
     * because onPostExecute reads it afterwards to decide where to go.
     */
    String pCode="";
    String whichButton="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_order);


        progressView=(CircularProgressView) findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(TrackOrder.this,R.color.secondary));

        paymentCode =    (TypefacedEditText) findViewById(R.id.payment_code);
        announcePaymentBtn = (TypefacedButton) findViewById(R.id.announce_payment);
        trackOrderBtn = (TypefacedButton) findViewById(R.id.track_order);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        //--Then you can inflate your own xml
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = LayoutInflater.from(this);
        // Inflated without a parent so it can be handed to setCustomView below with explicit
        // MATCH_PARENT layout params.
        appBarView = inflator.inflate(R.layout.appbar_title2, null);
        TextView appbarTitle = (TextView) appBarView.findViewById(R.id.title);
        appbarTitle.setText(getString(R.string.track_order));
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setCustomView(appBarView,layoutParams);
        // The custom view only has the toolbar as its parent after setCustomView has attached it,
        // so this lookup has to come after that call.
        Toolbar parent =(Toolbar) appBarView.getParent();
        //remove default margin
        parent.setContentInsetsAbsolute(0, 0);

    }
    /**
     * Click handler for the back button and both action buttons, chosen by view id; a click from
     * any other id does nothing.
     */
    public void manageClicks(View view){
        switch (view.getId()){
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.announce_payment:
                whichButton="announce_payment";
                // Trimmed so that a code of only spaces counts as empty and gets the prompt toast
                // instead of a request.
                pCode=paymentCode.getText().toString().trim();
                if(!pCode.isEmpty()){
                        announcePaymentBtn.setEnabled(false);
                        trackOrderBtn.setEnabled(false);
                        progressView.setVisibility(View.VISIBLE);
                        progressView.startAnimation();
                        new TrackOrder_().execute(getString(R.string.track_order_url),pCode);

                }else{
                    GC.makeToast(TrackOrder.this,getString(R.string.please_enter_payment_code));
                }
                break;
            case R.id.track_order:
                whichButton="track_order";
                pCode=paymentCode.getText().toString().trim();
                if(!pCode.isEmpty()){
                    // Both buttons stay disabled while the track request runs; onPostExecute
                    // re-enables them when the request finishes.
                    announcePaymentBtn.setEnabled(false);
                    trackOrderBtn.setEnabled(false);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.startAnimation();
                    new TrackOrder_().execute(getString(R.string.track_order_url),pCode);

                }else{
                    GC.makeToast(TrackOrder.this,getString(R.string.please_enter_payment_code));
                }
                break;
        }
    }

/**
 * Runs one lookup and keeps the parsed basket fields and any server error as instance state, which
 * doInBackground writes and onPostExecute reads.
 */
class TrackOrder_ extends AsyncTask<String,String,Boolean> {
    String session="";
    String sumPrice="";
    String address="";
    String mobile="";
    String paymentMethod="";
    String paymentMethodTitle="";
    String postMethod="";
    String state="";
    String city="";
    String status="";
    String name= "";
    String family="";
    /**
     * Stays -1 unless the response carried an error object, which lets onPostExecute tell a
     * server-reported error from a null or unparsable response.
     */
    private int errorCode =-1;
    private String errorString ="";
    JSONObject order;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean result=false;;
            String url=params[0];
            String code=params[1];
            HashMap<String, String> parameters = new HashMap<>();
            // The typed code is sent as the session parameter, with show_details fixed at "0".
            parameters.put("session",code);
            parameters.put("show_details","0");
             // The uid is first appended to the URL using "?" as the separator, then the result is
             // passed through makeFullAddress.
             url= GC.makeFullAddress(GC.addUidToAddress(TrackOrder.this,url,"?"),"",getApplicationContext());
            GC.monitorLog("trackOrderUrl: "+url);
            JSONObject json = new WebRequest1().makeWebServiceCall(getApplicationContext(),url, "POST",parameters);
            if(json!= null)
                GC.monitorLog("response: " + json.toString());
            if(json==null){
                return result;
            }
            try {
                // If the response has both error_code and error they are stored and the task
                // fails; if either key is missing, the getter throws and the catch treats the
                // response as a normal result.
                try {
                    errorCode=json.getInt("error_code");
                    errorString=json.getString("error");
                    return result;
                } catch (Exception ex) {
                    // A missing baskets key throws JSONException to the outer catch, which fails
                    // the task.
                    JSONArray baskets=json.getJSONArray("baskets");

                    // Every basket overwrites the same fields, so after the loop they hold the
                    // last basket; an empty array leaves them as empty strings yet still reaches
                    // result=true.
                    for(int i=0;i<baskets.length();i++){
                        order=baskets.getJSONObject(i);
                        session=order.getString("session");
                        sumPrice=order.getString("sum_price");
                        address=order.getString("address");
                        paymentMethodTitle=order.getString("payment_method_title");
                        paymentMethod=order.getString("payment_method");
                        postMethod=order.getString("post_method_title");
                        state=order.getString("state");
                        city=order.getString("city");
                        status=order.getString("status_title");
                        mobile=order.getString("mobile");
                        name=order.getString("name");
                        family=order.getString("family");

                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
                return result;
            }
            result=true;
            return result;
        }

    @Override
    protected void onPostExecute(final Boolean success) {

        TrackOrder.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(View.GONE);
                progressView.stopAnimation();
                announcePaymentBtn.setEnabled(true);
                trackOrderBtn.setEnabled(true);
                // announce_payment passes only the total and session, while track_order passes
                // every field read from the basket; any other whichButton value starts nothing.
                if(success){
                    if(whichButton.equalsIgnoreCase("announce_payment")){
                        Intent announcePayment = new Intent(TrackOrder.this,AnnouncePay.class);
                        announcePayment.putExtra("sumPayment", sumPrice);
                        announcePayment.putExtra("paymentCode", session);
                        startActivity(announcePayment);
                    }else if(whichButton.equalsIgnoreCase("track_order")){
                        Intent trackOrder=new Intent(TrackOrder.this,FinishTrackOrder.class);
                        trackOrder.putExtra("sumPayment", sumPrice);
                        trackOrder.putExtra("paymentCode", session);
                        trackOrder.putExtra("address", address);
                        trackOrder.putExtra("mobile", mobile);
                        trackOrder.putExtra("payment_method", paymentMethod);
                        trackOrder.putExtra("payment_method_title", paymentMethodTitle);
                        trackOrder.putExtra("post_method", postMethod);
                        trackOrder.putExtra("state", state);
                        trackOrder.putExtra("city", city);
                        trackOrder.putExtra("status", status);
                        trackOrder.putExtra("name", name);
                        trackOrder.putExtra("family", family);
                        startActivity(trackOrder);
                    }
                }else{
                    // A null response or a JSONException leaves errorCode at -1, so those cases
                    // get the generic connection message rather than a server string.
                    if(errorCode!=-1){
                        GC.makeToast(TrackOrder.this,errorString);
                    }else{
                        GC.makeToast(TrackOrder.this,getString(R.string.internet_fail));
                    }
                }
            }
        });

    }

}
}
