/*
 * Shows the user's wish list and lets them clear it all at once from the menu. onCreate starts
 * LoadWishList, which fills the shared wishListItems list in the background, and then builds the
 * adapter over that same list. The adapter's empty callback and both tasks reveal the nothing_text
 * view when there is nothing to show. Clearing goes through a confirmation dialog and a
 * ClearWishList task; mClearWishListAsyncTask stays set until the task finishes, so a second clear
 * can't start. A failed load either returns with the server's message or hands off to NoInternet.
 */
package com.brareza.aec297;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.WishListAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.WishListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishProductList extends AppCompatActivity {
    /**
     * The same list object is filled by LoadWishList and displayed by wishListAdapter.
     */
    List<WishListItem> wishListItems;
    WishListAdapter wishListAdapter;
    RecyclerView wishListRV;
    CircularProgressView progressView;
    /**
     * Non-null while a clear request is running; reset to null in ClearWishList.onPostExecute on
     * every outcome.
     */
    ClearWishList mClearWishListAsyncTask=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        //--Then you can inflate your own xml
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = LayoutInflater.from(this);
        View appbarView = inflator.inflate(R.layout.appbar_title, null);
        TextView appbarTitle = (TextView) appbarView.findViewById(R.id.title);
        appbarTitle.setText(getString(R.string.wish_list));
        actionBar.setCustomView(appbarView);

        progressView=(CircularProgressView) findViewById(R.id.progress_view);
        progressView.startAnimation();
        wishListItems=new ArrayList<WishListItem>();
        // Started before the adapter is built; onPostExecute runs on the main thread after
        // onCreate returns, so wishListAdapter is already set when it is used.
        new LoadWishList().execute(getString(R.string.wishlist_url));

        wishListRV = (RecyclerView) findViewById(R.id.wishlist_rv);
        wishListRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter calls this when its list becomes empty, which reveals the same empty text
        // the tasks show.
        wishListAdapter= new WishListAdapter(wishListItems,this,new WishListAdapter.ifListEmpty() {
            @Override
            public void onWishListEmpty() {
                TypefacedTextView emptyText=(TypefacedTextView) findViewById(R.id.nothing_text);
                emptyText.setVisibility(View.VISIBLE);
            }
        });
        wishListRV.setAdapter(wishListAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wishlist_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id==R.id.delete_all_items){
            // The dialog appears only when no clear is running and the list has at least one item.
            if(mClearWishListAsyncTask==null&&wishListAdapter.getItemCount()>0){
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same listener serves both buttons; only the positive one starts a
                        // task, and "no" just dismisses.
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                mClearWishListAsyncTask=new ClearWishList();
                                // The clear=1 query is appended to the wish-product URL before
                                // makeFullAddress is applied.
                                mClearWishListAsyncTask.execute(getString(R.string.wish_product_url)+"?clear=1");
                                //Yes button clicked
                                break;
                        }
                    }
                };
                AlertDialog. Builder warning = new AlertDialog.Builder(this ,R.style.MyAlertDialogStyle);
                warning.setMessage(getString(R.string.are_you_sure_delete_items)).setPositiveButton(getString(R.string.yes),
                        dialogClickListener).setNegativeButton(getString(R.string.no), dialogClickListener).show();

            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void manageClicks(View view){

        if(view.getId()==R.id.back_button){
            finish();
        }
    }

    class ClearWishList extends AsyncTask<String,Void,Boolean>{
        private int errorCode=-1;
        private String errorString="";
        /**
         * The server's clear flag; the list is emptied only when it is true, even after a
         * successful request.
         */
        private boolean clear=false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean result=false;
            String clearUrl=GC.makeFullAddress(params[0],"",getApplicationContext());
            GC.monitorLog(clearUrl);
            JSONObject json = new WebRequest1().makeWebServiceCall(getApplicationContext(),clearUrl, "GET");
            if(json==null){
                return  result;
            }
            try {
                // An error_code/error pair means failure; if those keys are absent, the catch
                // reads the clear flag, and a missing clear key fails the task.
                try {
                    errorCode=json.getInt("error_code");
                    errorString=json.getString("error");
                    return result;
                } catch (Exception ex) {
                    clear=json.getBoolean("clear");
                }
            }catch (JSONException e){
                e.printStackTrace();
                return result;
            }
            result=true;
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            if(result){
                if(clear){
                    wishListAdapter.clearAll();
                    TypefacedTextView emptyText=(TypefacedTextView) findViewById(R.id.nothing_text);
                    emptyText.setVisibility(View.VISIBLE);
                }
            }else{
                // Any failure shows errorString, which keeps its initial empty value when no error
                // object was read.
                GC.makeToast(WishProductList.this,errorString);
            }
            mClearWishListAsyncTask=null;
        }
    }
    class LoadWishList extends AsyncTask<String,Void,Boolean>{
        private int errorCode=-1;
        private List<WishListItem> loadedItems=new ArrayList<WishListItem>();
        private String errorString="";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean result=false;
            String url=GC.makeFullAddress(params[0],"",getApplicationContext());
            GC.monitorLog(url);
            JSONObject json = new WebRequest1().makeWebServiceCall(getApplicationContext(),url, "GET");
            if(json==null){
                return  result;
            }
            try {
                try {
                    errorCode=json.getInt("error_code");
                    errorString=json.getString("error");
                    return result;
                } catch (Exception ex) {
                    JSONArray wishProductsList=json.getJSONArray("items");
                    // Each entry becomes a WishListItem appended to a task-local list, copied into the
                    // shared list on the main thread; a missing key in any entry aborts the whole load.
                    for(int i=0;i<wishProductsList.length();i++ ){
                        JSONObject wishProduct=wishProductsList.getJSONObject(i);
                        WishListItem wishProductItem=new WishListItem();
                        wishProductItem.setImageUrl(wishProduct.getString("thumb"));
                        wishProductItem.setTitle(wishProduct.getString("title"));
                        wishProductItem.setPrice(wishProduct.getString("price"));
                        wishProductItem.setOldPrice(wishProduct.getString("old_price"));
                        wishProductItem.setUniqueId(wishProduct.getString("id"));
                        wishProductItem.setProductStatus(wishProduct.getInt("product_status"));
                        loadedItems.add(wishProductItem);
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
        protected void onPostExecute(Boolean result) {
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            if(result){
                wishListItems.addAll(loadedItems);
                // An empty items array still counts as success and shows the empty text instead of
                // refreshing the adapter.
                if(wishListItems.size()>0){
                    wishListAdapter.notifyDataSetChanged();
                }else{
                    TypefacedTextView emptyText=(TypefacedTextView) findViewById(R.id.nothing_text);
                    emptyText.setVisibility(View.VISIBLE);
                }
            }else{
                // Error code 2 shows the server message and leaves; any other failure, including a
                // null response where errorCode stays -1, opens NoInternet with this screen's name
                // and the code, then finishes this activity.
                if(errorCode==2){
                    GC.makeToast(WishProductList.this,errorString);
                    onBackPressed();
                }else {
                    Intent shopsIntent = new Intent(WishProductList.this, NoInternet.class);
                    shopsIntent.putExtra("whichActivity", "WishProductList");
                    shopsIntent.putExtra("errorCode", errorCode);
                    startActivity(shopsIntent);
                    finish();
                }
            }
        }
    }
}
