/*
 * Shows the user's wallet transactions in a list that loads further pages as the user scrolls to
 * its end. onCreate wires an adapter to the shared transactionItems list and starts the first
 * GETWalletTransactions task with no page parameter. The scroll listener starts later tasks with a
 * page number. Each task appends parsed TransactionItem objects to the list in the background and
 * notifies the adapter on success. loadingMore keeps a second page request from starting while one
 * runs, and lastScrollingPage records the highest page asked for.
 */
package com.brareza.aec297;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.TransactionVerticalAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.ScrollingLinearLayoutManager;
import com.brareza.aec297.items.TransactionItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletTransactions extends AppCompatActivity {
    RecyclerView transactionRecyclerView;
    ArrayList<TransactionItem> transactionItems;
    TransactionVerticalAdapter transactionAdapter;
    /**
     * True while a page request is pending; set by the scroll listener and the task, and cleared
     * only in onPostExecute.
     */
    boolean loadingMore=false;
    boolean firstLoadingProducts=true;
    /**
     * The first request sends no page, and the listener only asks for pages above this value, so
     * pages requested by scrolling start at 2.
     */
    int lastScrollingPage=1;
    ScrollingLinearLayoutManager linearLayoutManagaer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transactions);

        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        //--Then you can inflate your own xml
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = LayoutInflater.from(this);
        View appbarView = inflator.inflate(R.layout.appbar_title, null);
        TextView appbarTitle = (TextView) appbarView.findViewById(R.id.title);
        appbarTitle.setText(getString(R.string.transactions_list));
        actionBar.setCustomView(appbarView);

        transactionItems=new ArrayList<>();
        transactionRecyclerView = (RecyclerView) findViewById(R.id.transaction_recycler_view);
        linearLayoutManagaer=new ScrollingLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false,1250);
        transactionRecyclerView.setLayoutManager(linearLayoutManagaer);
        transactionAdapter=new TransactionVerticalAdapter(transactionItems,WalletTransactions.this);
        transactionRecyclerView.setAdapter(transactionAdapter);
        // No page argument is passed, so the request carries no page parameter.
        new GETWalletTransactions("no_scroll").execute(getString(R.string.wallet_transaction_url));
        transactionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Despite its name this holds the first visible position; adding the visible count
                // to it equals the item count only when the last item is on screen.
                int lastVisibleItem = linearLayoutManagaer.findFirstVisibleItemPosition();
                // Only downward scrolling can trigger a load.
                if (dy > 0) {
                    int visibleItemCount = linearLayoutManagaer.getChildCount();
                    int totalItemCount = linearLayoutManagaer.getItemCount();
                    if (!loadingMore&& (visibleItemCount < totalItemCount)&& (lastVisibleItem + visibleItemCount== totalItemCount)) {
                        loadingMore=true;
                        int numberPerPage=getResources().getInteger(R.integer.number_item_page);
                        // Example: with 10 per page and 20 items loaded, (20+10)/10 = 3, so page 3
                        // is requested; integer division rounds down, so 25 items also give 3.
                        int showTriggerPage=(totalItemCount+numberPerPage)/numberPerPage;
                        // A page already requested is not asked for again, even if the user keeps
                        // scrolling at the end.
                        if(showTriggerPage>lastScrollingPage){
                            lastScrollingPage=showTriggerPage;
                            new GETWalletTransactions("scroll").execute(getString(R.string.wallet_transaction_url),String.valueOf(showTriggerPage));
                        }
                    }
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    public void manageClicks(View view){
        if (view.getId()==R.id.back_button){
            onBackPressed();
        }
    }
    class GETWalletTransactions extends AsyncTask<String,String,Boolean>{
        private int errorCode=-1;
        private String errorString;
        private ArrayList<TransactionItem> parsedItems=new ArrayList<>();
        CircularProgressView progressView;
        CircularProgressView scrollProgressView;
        /**
         * Runs on the thread that creates the task, the UI thread here, so it can show a spinner
         * at once; "no_scroll" shows the full progress view, and any other value shows the smaller
         * scroll spinner.
         */
        GETWalletTransactions(String s){
            progressView=(CircularProgressView) findViewById(R.id.progress_view);
            progressView.setColor(GC.getColorWrapper(WalletTransactions.this,R.color.secondary));
            scrollProgressView=(CircularProgressView) findViewById(R.id.scroll_progress);
            scrollProgressView.setColor(GC.getColorWrapper(WalletTransactions.this,R.color.secondary));
            if(s.equalsIgnoreCase("no_scroll")){
                progressView.setVisibility(View.VISIBLE);
                progressView.startAnimation();
            }else{
                scrollProgressView.setVisibility(View.VISIBLE);
                scrollProgressView.startAnimation();
            }

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            loadingMore=true;
            Boolean result=false;
            String url=params[0];
            HashMap<String, String> parameters = new HashMap<>();
            // The page is sent only when a second argument was given.
            if(params.length>=2){
                parameters.put("page",params[1]);
            }
            url=GC.makeFullAddress(url,"",getApplicationContext());
            GC.monitorLog(url);
            JSONObject json = new WebRequest1().makeWebServiceCall(getApplicationContext(),url, "POST",parameters);
            if(json!=null)
                GC.monitorLog("response: "+json.toString());
            if(json==null){
                return  result;
            }
            try {
                // An error_code/error pair means failure; a response without them throws here and
                // is parsed as the transaction list instead.
                try {
                    errorCode=json.getInt("error_code");
                    errorString=json.getString("error");
                    return result;
                } catch (Exception ex) {
                    JSONArray transactions =json.getJSONArray("transactions");
                    // Items are collected here and appended to the list the adapter holds only in
                    // onPostExecute, where the adapter is told; a missing key in any
                    // entry fails the whole page.
                    for(int i=0;i<transactions.length();i++){
                        JSONObject transaction=transactions.getJSONObject(i);
                        TransactionItem transactionItem=new TransactionItem();
                        transactionItem.setId(transaction.getInt("transaction_id"));
                        transactionItem.setDeposit(transaction.getInt("transaction_deposit"));
                        transactionItem.setWithdraw(transaction.getInt("transaction_withdraw"));
                        transactionItem.setBalance(transaction.getInt("transaction_balance"));
                        transactionItem.setDate(transaction.getInt("transaction_date"));
                        transactionItem.setType(transaction.getString("transaction_type"));
                        transactionItem.setDescription(transaction.getString("transaction_decription"));
                        transactionItem.setData(transaction.getString("transaction_data"));

                        parsedItems.add(transactionItem);
                    }
                }
            }catch (JSONException e){
                GC.monitorLog("error: "+e.toString());
                e.printStackTrace();
                return result;
            }
            result=true;
            return result;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Both spinners are hidden whichever one was shown.
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            scrollProgressView.setVisibility(View.GONE);
            scrollProgressView.stopAnimation();
            if(success){
                GC.monitorLog("SUCCESS");
                transactionItems.addAll(parsedItems);
                transactionAdapter.notifyDataSetChanged();



            }else{
                // Steps the counter back so the failed page can be requested again, never below 1.
                // Example: if page 3 fails, the counter drops to 2, and the next trigger that
                // computes 3 passes the check.
                if(lastScrollingPage>1){
                    lastScrollingPage--;
                }


            }
            // Cleared on both paths so later scrolling can load again.
            loadingMore=false;
        }
    }

}
