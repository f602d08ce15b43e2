/*
 * Shows the shopping basket held by the application's basket session, lets the user remove items,
 * and starts checkout by sending the user to login, address entry or shipping. onCreate picks one
 * of two layouts from the global_theme config. When the session is non-empty it runs BasketList,
 * which fetches the items on a background thread into basketList and then fills the adapter and
 * the total price text. Checkout chains callbacks: GetBasketUserInfo or GetUserAddresses report
 * back through the implemented interfaces, and the first-purchase path continues through
 * GetStatesList and GetCitiesList to resolve names before Shipping opens. State shared with other
 * screens lives on the AppStarter application object, including basketSession, basketCount,
 * fullPrice, privateKey and the changeBasket and basketManageRunNumber fields.
 */
package com.brareza.aec297;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.BasketItemAdapter;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetBasketUserInfo;
import com.brareza.aec297.customclasses.GetCitiesList;
import com.brareza.aec297.customclasses.GetStatesList;
import com.brareza.aec297.customclasses.GetUserAddresses;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.customviews.WrapContentLinearLayoutManager;
import com.brareza.aec297.items.BasketProductItem;
import com.brareza.aec297.items.CustomerAddressesItem;
import com.brareza.aec297.items.LocationItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four callback interfaces so the background loaders started here can hand their
 * results back to this activity when they finish.
 */
public class Cart extends AppCompatActivity implements GetStatesList.GetStatesListI, GetCitiesList.GetCitiesListI, GetUserAddresses.GetAddressesInterface, GetBasketUserInfo.GetUserInfo{
    /**
     * Request codes that onActivityResult uses to tell the login screen's result apart from the
     * address form's result.
     */
    private static int REQ_CODE_LOGIN = 1;
    private static int REQ_CODE_ADD_ADDRESS = 2;
    ArrayList<BasketProductItem> basketList;
    WrapContentLinearLayoutManager basketLayoutManagaer;
    private RecyclerView basketRecyclerView;
    private BasketItemAdapter basketAdapter;
    /**
     * Set by RemoveFromBasket's background step when the response is null or its JSON cannot be
     * read; the post-execute step reads it and then resets it to false.
     */
    boolean removeBasketError = false;
    /**
     * Stays false through the first onResume, so the basket already being loaded by onCreate is
     * not fetched again; every onResume sets it to true at the end.
     */
    boolean activityInStack = false;
    private DBHelper localDB = null;
    TypefacedButton btnRegisterOrder;
    RelativeLayout registerOrderBox;
    CircularProgressView progressView;
    CircularProgressView shippingProgressView;
    private String basketUrl;

    /**
     * Filled by getUserInfoLoaded with the buyer record, and the state and city callbacks then
     * write resolved names into element 0 of this list.
     */
    ArrayList<CustomerAddressesItem> addressList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //----- setting view sections
        if (GC.getAppStringConfig(this,"config","global_theme").equalsIgnoreCase("1")) {
            setContentView(R.layout.activity_cart1);
        }
        else
        {
            setContentView(R.layout.activity_cart2);
        }
        // The application's shared DBHelper is reused here, and both loaders write the basket
        // count through it.
        localDB = ((AppStarter) getApplication()).appDB;

        //----- setting toolbar section
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //----- custom toolbar part (remove the title text)
        ActionBar actionBar = getSupportActionBar();
        // The default title is hidden and replaced by the inflated appbar_title view, which
        // carries the basket_manage string.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View customTitleView = inflater.inflate(R.layout.appbar_title, null);
        TextView title = (TextView)customTitleView.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.basket_manage));
        actionBar.setCustomView(customTitleView);
        //----------------------------------------------

        String errPrice = getIntent().getStringExtra("payment_error");
        // A non-empty payment_error extra from the launching intent is shown as a toast, and a
        // missing or empty extra is ignored.
        if (errPrice !=null && !errPrice.isEmpty())
        {
            GC.makeToast(this,errPrice);
        }
        //----- customize waiting part
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(this,R.color.secondary));
        //---- shipping progress view
        shippingProgressView = (CircularProgressView) findViewById(R.id.shipping_progress_view);
        shippingProgressView.setColor(GC.getColorWrapper(this,R.color.secondaryText));
        ((AppStarter) getApplication()).basketManageRunNumber++;
        basketUrl = getString(R.string.basket_url);
        btnRegisterOrder = (TypefacedButton) findViewById(R.id.register_order);
        registerOrderBox = (RelativeLayout) findViewById(R.id.register_order_box);

        //-----------------------------
        //------ fetching of basket basketSession
            //--- populating items when app run
            if (!((AppStarter)getApplication()).basketSession.isEmpty()) {
                // Bind recyclerView=========================================================
                basketRecyclerView = (RecyclerView) findViewById(R.id.basket_recycler_view);
                // The recycler view, list and adapter are created only on this branch, so with an
                // empty session basketRecyclerView, basketList and basketAdapter stay null; this
                // is why onResume null-checks the recycler view.
                basketLayoutManagaer = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
                basketRecyclerView.setLayoutManager(basketLayoutManagaer);
                //----- populate list ======================
                basketList = new ArrayList<BasketProductItem>();
                // The adapter holds the same basketList instance, so BasketList fills that list in
                // the background and only needs notifyDataSetChanged afterwards; the theme string
                // is passed through to the adapter.
                basketAdapter = new BasketItemAdapter(basketList,this,GC.getAppStringConfig(this,"config","global_theme"));
                basketRecyclerView.setAdapter(basketAdapter);
                //----------------------------------------------------------
                //----- load items ========================
                new BasketList().execute(basketUrl);
                //-------------------------------
            }
            else
            {
                //---- show the empty item text
                TypefacedTextView emptyText = (TypefacedTextView) findViewById(R.id.empty_text);
                // With an empty session no request is made and only the empty-state text is shown.
                emptyText.setVisibility(View.VISIBLE);
            }



    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Checked on the first show and on every return: an empty session hides the order box,
        // detaches the adapter and shows the empty text, whatever had been loaded before.
        if (((AppStarter) getApplication()).basketSession.isEmpty())
        {
            registerOrderBox.setVisibility(View.GONE);
            if (basketRecyclerView !=null) {
                basketRecyclerView.setAdapter(null);
            }
            //---- show the empty item text
            TypefacedTextView emptyText = (TypefacedTextView) findViewById(R.id.empty_text);
            emptyText.setVisibility(View.VISIBLE);


        }
        else
        {
            // Reloads only when this screen has resumed before and another screen has set
            // changeBasket; on the first resume the load started in onCreate is already running.
            if (activityInStack && (((AppStarter) getApplication()).changeBasket ==true ))
            {
                GC.monitorLog("changeBasket by onResume");
                //----- loads the items again
                //----- it's just load when changeBasket is true
                if (((AppStarter) getApplication()).basketManageRunNumber ==1) {
                    ((AppStarter) getApplication()).changeBasket = false;
                }
                // With exactly one basket screen open the flag was just consumed; with more, it
                // stays set so the other instances also reload when they resume. The list is
                // cleared first because BasketList only appends to it.
                basketList.clear();
                new BasketList().execute(basketUrl);
            }
        }
        activityInStack = true;
        invalidateOptionsMenu();
    }

    @Override
    public void onStart ()
    {
        super.onStart();
    }

    //----- get addresses list from server
    @Override
    public void GetAddresses(boolean result, int errorCode, String errorMessage, ArrayList<CustomerAddressesItem> customerAddressesItem) {
        // Callback from GetUserAddresses. With saved addresses it opens Shipping with them. With
        // none it opens PropertyForm in addAddress mode for a result, and onActivityResult later
        // forwards the new list to Shipping. A failed request only shows a toast, and every branch
        // then hides the shipping spinner and re-enables the order button.
        if (result == true)
        {
            if (customerAddressesItem.size() > 0) {
                Intent intent = new Intent(Cart.this, Shipping.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressList", customerAddressesItem);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(Cart.this, PropertyForm.class);
                intent.putExtra("whichOperation", "addAddress");
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressList", customerAddressesItem);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQ_CODE_ADD_ADDRESS);
            }
        }
        else
        {
            GC.makeToast(getApplicationContext(),getString(R.string.no_internet_connection));
        }

        shippingProgressView.setVisibility(View.GONE);
        shippingProgressView.stopAnimation();
        btnRegisterOrder.setEnabled(true);
    }

    //------------------------------------------------------

    @Override
    public void getUserInfoLoaded(CustomerAddressesItem item, Boolean result, int errorCode, String errorMessage) {
        // Callback from GetBasketUserInfo on the first-purchase path. A record with both name and
        // family non-empty is kept in addressList, and resolution continues in getStatesList with
        // the button still disabled. A record missing either field, or a failed request, sends the
        // user to PropertyForm to add an address.
        if (result)
        {
            if (!item.getFamily().isEmpty() && !item.getName().isEmpty()) {
                //--- get buyer address ---
                addressList.add(item);
                //---- we need to get name of state and city for select in spinner ---
                GetStatesList getStatesList = new GetStatesList(this, this);
                // Only the stored state id is needed at this step; the city is looked up
                // afterwards from inside getStatesList.
                getStatesList.execute(getString(R.string.location_url), item.getState_id(),"");
            }
            else
            {
                Intent intent = new Intent(Cart.this,PropertyForm.class);
                intent.putExtra("whichOperation","addAddress");
                Bundle bundle = new Bundle();
                // addressList is passed as it stands, because this branch never added the
                // incomplete record to it.
                bundle.putSerializable("addressList", addressList);
                intent.putExtras(bundle);
                startActivityForResult(intent,REQ_CODE_ADD_ADDRESS);
                //--- enable purchase and hide progress
                btnRegisterOrder.setEnabled(true);
                shippingProgressView.setVisibility(View.GONE);
                shippingProgressView.stopAnimation();
            }
        }
        else
        {
            //--- there is no buyer address ---
            //--- enable purchase and hide progress
            btnRegisterOrder.setEnabled(true);
            shippingProgressView.setVisibility(View.GONE);
            shippingProgressView.stopAnimation();
            //---- run property activity
            Intent intent = new Intent(Cart.this,PropertyForm.class);
            intent.putExtra("whichOperation","addAddress");
            Bundle bundle = new Bundle();
            bundle.putSerializable("addressList", addressList);
            intent.putExtras(bundle);
            startActivityForResult(intent,REQ_CODE_ADD_ADDRESS);
            //--- enable purchase and hide progress
            btnRegisterOrder.setEnabled(true);
            shippingProgressView.setVisibility(View.GONE);
            shippingProgressView.stopAnimation();
        }
    }

    //------ we need to get name of state and city for select in spinner
    @Override
    public void getStatesList(Boolean result, ArrayList<LocationItem> states_list, String state_id, String city_id) {
        // Copies the matching state's name onto the first stored address, comparing ids
        // case-insensitively; if no id matches, the state name is left as it was.
        if (result == true) {
            if (states_list.size() > 0) {
                for (LocationItem state : states_list) {
                    if (state.getId().equalsIgnoreCase(state_id)) {
                        addressList.get(0).setState(state.getName());
                    }
                }
                //------ we need to get name of city --
                GetCitiesList getCitiesList = new GetCitiesList(this,this);
                // The city request adds the state as a query parameter, so a state_id of 7 gives
                // the location URL followed by ?state=7, and the stored city id is passed for
                // matching.
                getCitiesList.execute(getString(R.string.location_url)+"?state="+state_id,addressList.get(0).getCity_id());
            }
        }
        else
        {
            GC.makeToast(getApplicationContext(),getString(R.string.no_internet_connection));
            //--- enable purchase and hide progress
            btnRegisterOrder.setEnabled(true);
            shippingProgressView.setVisibility(View.GONE);
            shippingProgressView.stopAnimation();
        }
    }

    @Override
    public void getCitiesList (Boolean result, ArrayList<LocationItem> cities_list ,String city_id)
    {
        // Fills the city name the same way as the state, then opens Shipping with addressList on
        // any successful result, even when no city matched or the list was empty.
        if (result == true) {
            if (cities_list.size() > 0) {
                for (LocationItem city : cities_list) {
                    if (city.getId().equalsIgnoreCase(city_id)) {
                        addressList.get(0).setCity(city.getName());
                    }
                }
            }
            //----- when we have the address information pass it to next activity ---
            Intent intent = new Intent(Cart.this,Shipping.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("addressList", addressList);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        else
        {
            GC.makeToast(getApplicationContext(),getString(R.string.no_internet_connection));
        }
        //--- enable purchase and hide progress
        btnRegisterOrder.setEnabled(true);
        shippingProgressView.setVisibility(View.GONE);
        shippingProgressView.stopAnimation();
    }

    //----------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login this starts the same address lookup as a returning buyer's
        // click, so GetAddresses decides the next screen. Results other than RESULT_OK from either
        // request are ignored.
        if(requestCode == REQ_CODE_LOGIN)
        {
            if (resultCode == RESULT_OK)
            {
                btnRegisterOrder.setEnabled(false);
                shippingProgressView.setVisibility(View.VISIBLE);
                shippingProgressView.startAnimation();
                String url = getString(R.string.customer_address_url);
                GetUserAddresses getUserAddresses = new GetUserAddresses(this);
                getUserAddresses.execute(url);
            }
        }
        //---- we have new address - pass it to next activity ----
        else if (requestCode == REQ_CODE_ADD_ADDRESS)
        {
            if (resultCode == RESULT_OK)
            {
                //----- when we have the address information pass it to next activity ---
                Intent intent = new Intent(Cart.this,Shipping.class);
                // PropertyForm returns its list under the same addressList key; data is read
                // without a null check, so a RESULT_OK reply must include it.
                ArrayList<CustomerAddressesItem> result = (ArrayList<CustomerAddressesItem>) data.getExtras().getSerializable("addressList");
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressList", result);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        }
    }
    /**
     * Click handler shared by the layout's buttons and each basket row's delete control. Any view
     * whose id is neither back_button nor register_order falls to default and must carry a tag.
     */
    public void manageClicks(View view)
    {
        switch (view.getId())
        {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.register_order:
                // An enable_selling value of 2 with no signed-in user forces login, and 0 blocks
                // selling. Any other value, or 2 with a signed-in user, goes on to checkout.
                int enableSellingStatus = GC.getAppIntConfig(Cart.this,"config","enable_selling");
                //---- when enableSellingStatus is 2 (login required) and user not login
                if (enableSellingStatus == 2 && !((AppStarter) getApplication()).signIn) {
                    //---- user is not sign in and need to login
                    if (GC.getAppStringConfig(this,"config","signin_method").equalsIgnoreCase("1")) {
                        // A signin_method of 1 opens LoginActivity and any other value opens
                        // RecieveMobileCode. Both report back under REQ_CODE_LOGIN.
                        Intent intent = new Intent(Cart.this, LoginActivity.class);
                        startActivityForResult(intent, REQ_CODE_LOGIN);
                    }
                    else
                    {
                        Intent intent = new Intent(Cart.this, RecieveMobileCode.class);
                        startActivityForResult(intent, REQ_CODE_LOGIN);
                    }

                }
                else if (enableSellingStatus == 0)
                {
                    //---- related shop disable selling --
                    GC.makeToast(this,getString(R.string.selling_disable));
                }
                //---- user already login when clicks for buy
                else
                {
                    //----- for first time buying
                    if (((AppStarter) getApplication()).privateKey.isEmpty())
                    {
                        // An empty privateKey routes to GetBasketUserInfo with the basket session,
                        // and the request is also skipped when that session is empty, so the click
                        // then does nothing.
                        if (((AppStarter) getApplication()).privateKey.isEmpty() && !((AppStarter)getApplication()).basketSession.isEmpty())
                        {
                            // The button is disabled and the spinner shown until a callback resets
                            // them, which blocks repeated checkout requests.
                            btnRegisterOrder.setEnabled(false);
                            shippingProgressView.setVisibility(View.VISIBLE);
                            shippingProgressView.startAnimation();
                            GetBasketUserInfo getBasketUserInfo = new GetBasketUserInfo(Cart.this, this);
                            getBasketUserInfo.execute(getResources().getString(R.string.basket_info_url), ((AppStarter)getApplication()).basketSession );
                        }
                    }
                    //----- the user has buying before
                    else
                    {
                        // A non-empty privateKey skips the basket-info step and loads the saved
                        // addresses directly.
                        btnRegisterOrder.setEnabled(false);
                        shippingProgressView.setVisibility(View.VISIBLE);
                        shippingProgressView.startAnimation();
                        //---- we need to check user info for calculate additional cost ----
                        String url = getString(R.string.customer_address_url);
                        GetUserAddresses getUserAddresses = new GetUserAddresses(Cart.this);
                        getUserAddresses.execute(url);
                    }
                }
                break;
            default:
                // The tag is split on underscores into the row position, product id and variant
                // id, the order RemoveFromBasket reads them in. A tag of 3_120_5 posts id 120 and
                // variant_id 5, and row 3 is removed on success.
                String[] IDs  = view.getTag().toString().split("_");
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                // Disabled before the request; RemoveFromBasket's post-execute
                                // step re-enables it on every outcome.
                                btnRegisterOrder.setEnabled(false);
                                RemoveFromBasket removeFromBasket = new RemoveFromBasket();
                                removeFromBasket.execute(getString(R.string.basket_remove_url),   IDs[0]  ,    IDs[1],   IDs[2]);
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                //No button clicked
                                break;
                        }
                    }
                };

                // The removal runs only on the positive button, and the negative button just
                // closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
                builder.setMessage(getString(R.string.are_you_sure_delete)).setPositiveButton(getString(R.string.yes), dialogClickListener)
                        .setNegativeButton(getString(R.string.no), dialogClickListener).show();
                break;

        }

    }
    //===== get sum price of an item in basket
    public Long getSumPrice(String position)
    {
        // Parses the position string and returns that row's sum_price from basketList. A
        // non-numeric string throws NumberFormatException, and a position outside the list throws
        // IndexOutOfBoundsException.
        int pos = Integer.parseInt(position);
        return basketList.get(pos).getProductPrice();
    }

    //----------- asyncTask for getBasket
    class BasketList extends AsyncTask<String,String,Boolean> {
        /**
         * Stays -1 unless the response carries both error and error_code; onPostExecute uses -1 to
         * tell a failed request apart from a server-reported error.
         */
        private int errorCode = -1;
        private String errorString = "";
        /**
         * Read only when items is non-empty; a value above 2 makes onPostExecute clear the session
         * and finish.
         */
        private int basketStatus = 0;
        @Override
        protected void onPreExecute() {
            //---- display progress bar when start loading
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
            registerOrderBox.setVisibility(View.GONE);

            super.onPreExecute();
        }

        protected Boolean doInBackground(String...args)
        {
            Boolean result = false;
            String url = args[0];
            // The URL gets the uid with a ? separator, then the basket session, and then show_text
            // set to 1 or 0 from the show_basket_text config.
            String urlAddress = GC.makeFullAddress(GC.addUidToAddress(Cart.this,url,"?"),((AppStarter) getApplication()).basketSession,getApplicationContext());
            //----- add one filed to send read more or less text of basket
            if (GC.getAppBoolConfig(Cart.this,"config","show_basket_text") == true)
            {
                urlAddress = GC.addParameterToAddress(urlAddress,"show_text","1",getApplicationContext());
            }
            else
            {
                urlAddress = GC.addParameterToAddress(urlAddress,"show_text","0",getApplicationContext());
            }
            GC.monitorLog(urlAddress);
            // Runs on the background thread. A null response leaves result false and errorCode at
            // -1, which leads to the NoInternet screen.
            JSONObject jsonObject  = new WebRequest1().makeWebServiceCall(getApplicationContext(),urlAddress,"GET");
            try {
                if (jsonObject != null) {
                    GC.monitorLog("basket Response: "+jsonObject.toString());
                }
                if (jsonObject != null)
                {
                    // error and error_code are optional. If either is missing the exception is
                    // swallowed and the defaults remain, although an error string read before a
                    // missing code is kept.
                    try {
                        errorString = jsonObject.getString("error");
                        errorCode = jsonObject.getInt("error_code");
                    }catch (Exception e){}

                    //--- getting message of basket view ---
                    if (GC.getAppBoolConfig(Cart.this,"config","show_basket_text") == true) {
                        try {
                            ((AppStarter) getApplication()).basketText = jsonObject.getString("basket_text");
                        }catch (Exception j){}
                    }

                    // A missing items array throws JSONException, so result stays false; a
                    // response carrying only error fields therefore lands in the error branch.
                    JSONArray basketArray = jsonObject.getJSONArray("items");
                    //---- getting total price of items in cart
                    if (basketArray.length() > 0) {
                        ((AppStarter) getApplication()).fullPrice = jsonObject.getLong("basket_price");
                        ((AppStarter) getApplication()).basketType = jsonObject.getInt("basket_type");
                        basketStatus = jsonObject.getInt("basket_status");
                    }
                    // The totals above are read only when there is at least one item, so an empty
                    // basket leaves fullPrice, basketType and basketStatus unchanged. Every item
                    // needs all nine keys read below; a missing one aborts the loop with result
                    // still false, while items already appended stay in basketList.
                    for (int i = 0; i < basketArray.length(); i++) {
                        JSONObject obj = basketArray.getJSONObject(i);

                        BasketProductItem basketItem = new BasketProductItem();
                        basketItem.setCount(obj.getString("count"));
                        basketItem.setImageUrl(obj.getString("image"));
                        basketItem.setPrice(obj.getString("price"));
                        basketItem.setProductId(obj.getString("product_id"));
                        basketItem.setProductPrice(obj.getLong("sum_price"));
                        basketItem.setTitle(obj.getString("title"));
                        basketItem.setType(obj.getString("type"));
                        basketItem.setVariantId(obj.getString("variant_id"));
                        basketItem.setVariantTitle(obj.getString("variant_title"));
                        // unit is optional and defaults to an empty string.
                        try {
                            basketItem.setProductUnit(obj.getString("unit"));
                        }catch (Exception e)
                        {
                            basketItem.setProductUnit("");
                        }
                        // Appends to the list the adapter holds, but the adapter is only notified
                        // later in onPostExecute.
                        basketList.add(basketItem);
                    }
                    result = true;
                }
            }catch (JSONException i)
            {
                i.printStackTrace();
                GC.monitorLog("basket Json Error: "+i.toString());
            }
            return result;
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            //----- stop prograss bar
            runOnUiThread(new Runnable() {
                public void run() {
                    progressView.stopAnimation();
                    progressView.setVisibility(View.INVISIBLE);
                    // A status above 2 clears the session and finishes, but the rest of this block
                    // still runs for this pass.
                    if (basketStatus >2)
                    {
                        GC.clearSession(Cart.this);
                        finish();
                    }
                    if (result == true) {
                        if (basketList.size() > 0) {
                            registerOrderBox.setVisibility(View.VISIBLE);
                            DecimalFormat format = new DecimalFormat("#,###,###");
                            //---------------------
                            if (GC.getAppStringConfig(Cart.this,"config","global_theme").equalsIgnoreCase("2"))
                            {
                                // Theme 2 shows the total in green on its own line through HTML,
                                // and other themes use plain text on one line.
                                String sumPrice = getResources().getString(R.string.sum_price2);
                                String sumPriceValue = "<br /><font color=#289e09>"+GC.toPersianMoney(String.valueOf(((AppStarter)getApplication()).fullPrice))+" "+getString(R.string.toman)+"</font>";
                                ((TypefacedTextView)findViewById(R.id.price_text)).setText(HtmlCompat.fromHtml(sumPrice+sumPriceValue,HtmlCompat.FROM_HTML_MODE_COMPACT ));
                            }
                            else
                            {
                                ((TypefacedTextView) findViewById(R.id.price_text)).setText(getResources().getString(R.string.sum_price) + " " + GC.toPersianMoney(String.valueOf(((AppStarter)getApplication()).fullPrice)) + " " + getString(R.string.toman));

                            }//----------------------------

                            // Notified once the whole list is filled; the item count is then
                            // mirrored into the application object and the local database.
                            basketAdapter.notifyDataSetChanged();
                            ((AppStarter) getApplication()).basketCount = basketList.size();
                            localDB.updateInfo(15,"basketCount",String.valueOf(basketList.size()));
                            invalidateOptionsMenu();
                        } else {
                            // An empty but valid basket also zeroes the stored basket count.
                            registerOrderBox.setVisibility(View.GONE);
                            //---- show the empty item text
                            TypefacedTextView emptyText = (TypefacedTextView) findViewById(R.id.empty_text);
                            emptyText.setVisibility(View.VISIBLE);
                            registerOrderBox.setVisibility(View.GONE);
                            basketAdapter.notifyDataSetChanged();
                            ((AppStarter) getApplication()).basketCount = basketList.size();
                            localDB.updateInfo(15,"basketCount",String.valueOf(basketList.size()));
                            invalidateOptionsMenu();
                        }
                    }
                    else if (errorCode != -1) {
                        //---- when session not valid
                        if (errorCode == 2142 || errorCode == 2120 || errorCode == 2121) {
                            // These three codes show the server message, end the session and close
                            // the screen, and any other code only shows its message.
                            GC.makeToast(getApplicationContext(), errorString);
                            GC.clearSession(Cart.this);
                            finish();
                        }
                        else
                        {
                            //---- other errorCode
                            GC.makeToast(getApplicationContext(), errorString);
                        }
                    } else {
                        // No result and no error code means the request failed outright, so
                        // NoInternet opens with this screen's name and this instance finishes.
                        Intent intent = new Intent(Cart.this, NoInternet.class);
                        intent.putExtra("whichActivity", "Cart");
                        startActivity(intent);
                        finish();
                    }
                }
            });

        }
    }//--------------- end of getBasketList class ----------

    //------- remove item of basket
    class RemoveFromBasket extends AsyncTask<String,String,String> {

        private int errorCode = -1;
        private String errorString = "";
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args)
        {
            String url = args[0];
            // args[1] is the row position; it is returned unchanged as the task result so
            // onPostExecute knows which row to remove.
            String result = args[1];
            String product_id = args[2];
            String variant_id = args[3];
            //---- post parameters ------
            HashMap<String, String> postDataParams;
            postDataParams = new HashMap<String, String>();
            // The item is identified by product id and variant id in the POST body, while the
            // session travels in the URL.
            postDataParams.put("id", product_id);
            postDataParams.put("variant_id", variant_id);
            // Built the same way as the basket URL, but without the show_text parameter.
            String urlAddress = GC.makeFullAddress(GC.addUidToAddress(Cart.this,url,"?"),((AppStarter) getApplication()).basketSession,getApplicationContext());
            GC.monitorLog(urlAddress);
            JSONObject jsonObject = new WebRequest1().makeWebServiceCall(getApplicationContext(),urlAddress , "POST", postDataParams);

            if (jsonObject != null) {
                GC.monitorLog("response remove From Basket: "+jsonObject.toString());
            }
            //----- when page ran successfully
            try {

                if (jsonObject != null) {
                    try {
                        errorString = jsonObject.getString("error");
                        errorCode = jsonObject.getInt("error_code");
                    }catch (Exception e){}

                    ((AppStarter) getApplication()).basketCount = jsonObject.getInt("count");
                    // The server's remaining item count replaces basketCount and is stored
                    // locally; a missing count throws JSONException and is handled as a failure.
                    localDB.updateInfo(15,"basketCount",String.valueOf(((AppStarter) getApplication()).basketCount));
                    // Success is signalled by returning the position string with removeBasketError
                    // left false.
                    return result;
                }
                else {
                    // Failure is carried by the shared flag, and the null return is never parsed.
                    removeBasketError = true;
                    return null;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                removeBasketError = true;
                return null;
            }
    }


        //---- populating items in viewActivity
        protected void onPostExecute(final String result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On success the row is removed from the adapter, changeBasket is set so other
                    // basket screens reload when they resume, and fullPrice is recomputed from the
                    // remaining rows instead of being fetched again.
                    if (removeBasketError == false) {
                        GC.monitorLog("Remove From Basket");
                        invalidateOptionsMenu();
                        // A null or non-numeric result would throw here, which is why only the
                        // success branch parses it.
                        basketAdapter.removeAt(Integer.parseInt(result));
                        ((AppStarter) getApplication()).changeBasket = true;
                        ((AppStarter)getApplication()).fullPrice = basketAdapter.getSumPrices();

                        // Removing the last row shows the empty text and hides the order box.
                        if (basketAdapter.getItemCount() == 0) {
                            //--- show the empty item text
                            TypefacedTextView textView = findViewById(R.id.empty_text);
                            textView.setVisibility(View.VISIBLE);
                            registerOrderBox.setVisibility(View.INVISIBLE);
                        }
                        else {

                            //------ Setting total order amount info -----------------------------------
                            if (GC.getAppStringConfig(Cart.this,"config","global_theme").equalsIgnoreCase("2"))
                            {
                                String sumPrice = getResources().getString(R.string.sum_price2);
                                String sumPriceValue = "<br /><font color=#289e09>"+GC.toPersianMoney(String.valueOf(((AppStarter)getApplication()).fullPrice))+" "+getString(R.string.toman)+"</font>";
                                ((TypefacedTextView)findViewById(R.id.price_text)).setText(HtmlCompat.fromHtml(sumPrice+sumPriceValue,HtmlCompat.FROM_HTML_MODE_COMPACT));
                                // Only theme 2 relabels the order button after a removal.
                                btnRegisterOrder.setText(getString(R.string.finished_buying));
                            }
                            else
                            {
                                ((TypefacedTextView) findViewById(R.id.price_text)).setText(getResources().getString(R.string.sum_price) + " " + GC.toPersianMoney(String.valueOf(((AppStarter)getApplication()).fullPrice)) + " " + getString(R.string.toman));

                            }//----------------------------
                        }

                    }
                    else {
                        // Only codes 7 and 4 end the session and close the screen. Other server
                        // codes show nothing, and a missing code shows the connection toast.
                        if (errorCode !=-1) {
                            if (errorCode == 7 || errorCode == 4) {
                                GC.makeToast(getApplicationContext(), errorString);
                                GC.clearSession(Cart.this);
                                finish();
                            }
                        }else {
                            GC.makeToast(getApplicationContext(), getString(R.string.no_internet_connection));
                        }
                    }
                    // The flag is reset for the next removal, and the button is re-enabled
                    // whatever the outcome.
                    removeBasketError = false;
                    btnRegisterOrder.setEnabled(true);
                }
            });
        }
    }//  end of removeBasket class
    @Override
    public void onBackPressed() {
        ((AppStarter) getApplication()).basketManageRunNumber --;
        // Leaving decrements the open-screen count, and changeBasket is cleared once the last
        // basket screen closes.
        if (((AppStarter) getApplication()).basketManageRunNumber ==0) {
            ((AppStarter) getApplication()).changeBasket = false;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Returns true without inflating anything, so the menu stays empty and each
        // invalidateOptionsMenu call only runs this again.
        return true;
    }
}
