/*
 * Checkout step that shows the chosen delivery address, registers it with the server, loads the
 * shipping methods and delivery times for that address, and then sends the user's choice on to
 * payment. The work runs as a chain of AsyncTasks. setAddressInFormFields starts SaveAddress, but
 * only for an address without an id, or else SetAddress. SetAddress starts LoadShipping, and
 * LoadShipping builds the method radio rows and, through makeDelivery, the day and hour spinners.
 * Tapping continue runs SetShippingMethod, which opens Payment directly or first runs SetCoupon
 * when a coupon code is typed. The tasks share activity fields such as postMethod, addressId,
 * paymentAddressItem and deliveryTimeDaysParams, and whichError records which step failed so that
 * ClickedTryAgain can restart the chain at that step.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.TypefacedArrayAdapter;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetUserAddresses;
import com.brareza.aec297.customclasses.ShowFailLayout;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.CustomerAddressesItem;
import com.brareza.aec297.items.DeliveryTimesItem;
import com.brareza.aec297.items.ShippingItem;
import com.brareza.aec297.items.SiteFieldsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the retry callback of ShowFailLayout and the address-list callback of
 * GetUserAddresses; both act on the fields declared below.
 */
public class Shipping extends AppCompatActivity implements ShowFailLayout.ClickedTryAgainI, GetUserAddresses.GetAddressesInterface {

    /**
     * Request code for ChangeAddress; its result carries a new address list and the list index of
     * the active address.
     */
    private final int REQ_CODE_ChangeAddress = 1;
    /**
     * Request code for PropertyForm opened with whichOperation editAddress, used on every path
     * where privateKey is empty.
     */
    private static int REQ_CODE_EDIT_ADDRESS_WHEN_NOT_LOGIN = 2;
    /**
     * Filled from string resources in onCreate; addressUrl feeds GetUserAddresses and shippingUrl
     * feeds LoadShipping, while basketUrl is only assigned.
     */
    String addressUrl = "", shippingUrl = "",basketUrl = "";

    /**
     * Shipping methods from the latest LoadShipping response, in server order; the index of each
     * entry is also its key in the two delivery-time maps.
     */
    ArrayList<ShippingItem> shippingList;
    ArrayList<CustomerAddressesItem> customerAddressesList = new ArrayList<>();

    /**
     * Both are handed to every new ShowFailLayout; ClickedTryAgain sets the flag to true and
     * stores the layout it was given.
     */
    private boolean failLayoutStatus = false;
    RelativeLayout failLayoutR = null;
    /**
     * True when the displayed address has a map location; checkMapSet reads it.
     */
    boolean locationSet = false;

    TypefacedTextView stateText;
    TypefacedTextView cityText;
    TypefacedTextView addressText;
    TypefacedTextView postalcodeText;
    TypefacedTextView mobileText;

    TypefacedTextView receiverText;
    TypefacedTextView telText;

    CircularProgressView progressView;
    CircularProgressView sendingProgressView;
    CircularProgressView basketInfoLoading;

    LinearLayout failLayout;

    /**
     * Scratch lists reassigned for each shipping item while parsing; only the per-item maps keep
     * them afterwards.
     */
    ArrayList<DeliveryTimesItem> deliveryTimeDays;
    ArrayList<DeliveryTimesItem> deliveryTimeHours;
    /**
     * Keyed by shipping item index; an item with no days or hours, or with empty ones, has no
     * entry, so get() returns null for it.
     */
    HashMap<Integer, ArrayList<DeliveryTimesItem>> deliveryTimeDaysMap;
    HashMap<Integer, ArrayList<DeliveryTimesItem>> deliveryTimeHoursMap;
    /**
     * Holds the chosen day and hour values under the keys day and hour; makeDelivery resets it and
     * SetShippingMethod sends it as delivery_time.
     */
    HashMap<String, String> deliveryTimeDaysParams = new HashMap<>();

    TypefacedArrayAdapter<String> adapterHours;

    /**
     * postMethod is the id of the checked shipping method, empty until LoadShipping checks the
     * first row and again after an address change; addressId is the server id of the address in
     * use.
     */
    String postMethod = "", addressId = "";
    boolean addressIdExist = false;
    /**
     * Last failed step: 1 address list, 4 set address or shipping load, 5 save address.
     * ClickedTryAgain reads it, and 0 triggers no retry.
     */
    int whichError = 0;
    /**
     * Price of the checked method, added to the app's fullPrice for the shown total; a price that
     * does not parse counts as 0.
     */
    Long postPrice = 0L;
    /**
     * Both come from the LoadShipping response and decide whether the coupon box is shown and what
     * it is prefilled with.
     */
    boolean enableDiscountCoupon = false;
    String basketDiscountCoupon = "";
    /**
     * The address shown on screen; SaveAddress posts its fields and Payment receives it under
     * paymentAddressItem.
     */
    CustomerAddressesItem paymentAddressItem;
    private DBHelper localDB = null;

    /**
     * Builds the screen, then starts the network chain through setAddressInFormFields(-1), using
     * the address list passed in the intent extra addressList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Theme "1" picks activity_shipping1 and any other value activity_shipping2; the two
        // layouts name the shipping-method container differently, which LoadShipping has to
        // handle.
        if (GC.getAppStringConfig(Shipping.this, "config", "global_theme").equalsIgnoreCase("1")) {
            setContentView(R.layout.activity_shipping1);
        } else {
            setContentView(R.layout.activity_shipping2);
        }

        // The database comes from the application object; setAddressInfo and
        // setAddressInFormFields write activeAddressId through it.
        localDB = ((AppStarter) getApplication()).appDB;

        addressUrl = getString(R.string.customer_address_url);
        shippingUrl = getString(R.string.shipping_url);
        basketUrl = getString(R.string.basket_url);

        shippingList = new ArrayList<>();

        stateText = (TypefacedTextView) findViewById(R.id.state_text);
        cityText = (TypefacedTextView) findViewById(R.id.city_text);
        addressText = (TypefacedTextView) findViewById(R.id.address_text);
        postalcodeText = (TypefacedTextView) findViewById(R.id.postalcode_text);
        mobileText = (TypefacedTextView) findViewById(R.id.mobile_text);
        receiverText = (TypefacedTextView) findViewById(R.id.receiver_text);
        telText = (TypefacedTextView) findViewById(R.id.tel_text);

        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        // All three spinners use the secondary color; progressView is for the address fields,
        // sendingProgressView for LoadShipping and basketInfoLoading for the address and
        // shipping-method requests.
        progressView.setColor(GC.getColorWrapper(this, R.color.secondary));
        sendingProgressView = (CircularProgressView) findViewById(R.id.sendding_progress_view);
        sendingProgressView.setColor(GC.getColorWrapper(this, R.color.secondary));
        basketInfoLoading = (CircularProgressView) findViewById(R.id.basket_info_loading);
        basketInfoLoading.setColor(GC.getColorWrapper(this, R.color.secondary));

        // The toolbar title is a custom inflated view, so the default title is turned off and
        // register_order is shown in its place.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);

        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.appbar_title, null);
        TextView titleText = (TextView) v.findViewById(R.id.title);
        titleText.setText(getResources().getString(R.string.register_order));

        ab.setCustomView(v);

        ((EditText) Shipping.this.findViewById(R.id.coupon_code)).setTypeface(((AppStarter) getApplicationContext()).getFontNormal());
        ((EditText) Shipping.this.findViewById(R.id.send_message)).setTypeface(((AppStarter) getApplicationContext()).getFontNormal());

        // Placeholder until setAddressInFormFields replaces it with the address taken from the
        // list.
        paymentAddressItem = new CustomerAddressesItem();

        LinearLayout dynamicLayout = (LinearLayout) findViewById(R.id.dynamicLayout);

        failLayout = (LinearLayout) findViewById(R.id.fail_layout);

        // Optional block controlled by the config flag show_score and added into dynamicLayout.
        if (GC.getAppBoolConfig(this, "config", "show_score")) {
            GC.showScore(this, 2, 4, dynamicLayout);
        }

        Bundle bundles = getIntent().getExtras();
        // The caller must supply addressList; the unchecked cast assumes an ArrayList of
        // CustomerAddressesItem was stored under that key.
        customerAddressesList = (ArrayList<CustomerAddressesItem>) bundles.getSerializable("addressList");

        // The code treats an empty privateKey as the not-logged-in case. The button then reads
        // edit_address and opens PropertyForm rather than ChangeAddress.
        if (((AppStarter) getApplication()).privateKey.isEmpty()) {
            ((Button) findViewById(R.id.change_address)).setText(R.string.edit_address);
        }

        // An empty list leaves the screen at once because there is no address to ship to;
        // otherwise -1 asks setAddressInFormFields to pick the active address.
        if (customerAddressesList.size() > 0) {
            LinearLayout loginPanel = (LinearLayout) findViewById(R.id.login_panel);
            loginPanel.setVisibility(View.VISIBLE);
            setAddressInFormFields(-1);
        } else {
            onBackPressed();
        }
    }

    /**
     * Reloads the address list when privateKey is set, the app has raised refreshAddress and no
     * address is marked as existing. The flag is cleared first so the reload runs once, and the
     * old method rows are removed because they belonged to the previous address. The result
     * arrives in GetAddresses.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!((AppStarter) getApplication()).privateKey.isEmpty() && ((AppStarter) getApplication()).refreshAddress && !addressIdExist) {
            ((AppStarter) getApplication()).refreshAddress = false;

            LinearLayout loginPanel = (LinearLayout) findViewById(R.id.login_panel);
            loginPanel.setVisibility(View.VISIBLE);

            LinearLayout llSendingPanel = (LinearLayout) findViewById(R.id.llSendingPanel);
            if (llSendingPanel.getChildCount() > 0) {
                llSendingPanel.removeAllViews();
            }

            LinearLayout noLoginPanel = (LinearLayout) findViewById(R.id.no_login_panel);
            noLoginPanel.setVisibility(View.GONE);

            new GetUserAddresses(Shipping.this).execute(addressUrl);

        }
    }

    /**
     * Records the address the basket now uses in three places: this activity, the app-wide
     * activeAddressId and the local database, so the choice persists. SetAddress calls it from
     * doInBackground with extraAddress true before posting the id.
     */
    public void setAddressInfo(String addressId, boolean extraAddress) {
        this.addressId = addressId;
        this.addressIdExist = extraAddress;
        ((AppStarter) getApplication()).activeAddressId = addressId;
        localDB.updateInfo(18, "activeAddressId", addressId);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Callback from GetUserAddresses. On success with addresses it starts a fresh Shipping
     * activity with the new list instead of updating this one; with none it backs out. On failure
     * a server error code shows the server text and -1 the generic connection message, and
     * whichError 1 makes the retry fetch addresses again.
     */
    @Override
    public void GetAddresses(boolean checkStatus, int errorCode, String errorString, ArrayList<CustomerAddressesItem> addressList) {

        if (checkStatus) {
            if (addressList.size() > 0) {
                Intent shippingIntent = new Intent(this, Shipping.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressList", addressList);
                shippingIntent.putExtras(bundle);
                startActivity(shippingIntent);
            } else {
                onBackPressed();
            }
        } else {
            if (errorCode != -1) {
                GC.makeToast(getApplicationContext(), errorString);
            } else {
                GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
            }

            new ShowFailLayout(this, failLayout, failLayoutStatus, failLayoutR).mainCode();

            whichError = 1;
        }
    }

    /**
     * Returns true when the user still has to pick a map location: the displayed address has none
     * and the chosen field set reports map "2", case ignored. basketType 1 selects the stuff
     * fields and any other type the file fields. LoadShipping and the continue button both send
     * the user to edit the address when this is true.
     */
    private boolean checkMapSet() {

        SiteFieldsItem siteFields = ((AppStarter) getApplicationContext()).shippingInfoItem.getStuffFields();
        SiteFieldsItem siteFields2 = ((AppStarter) getApplicationContext()).shippingInfoItem.getFileFields();

        SiteFieldsItem siteFieldsData;

        if (((AppStarter) getApplication()).basketType != 1) {
            siteFieldsData = siteFields2;
        } else {
            siteFieldsData = siteFields;
        }

        return !this.locationSet && siteFieldsData.getMap().equalsIgnoreCase("2");
    }

    /**
     * Fills the day and hour spinners for the shipping method at index key from the maps
     * LoadShipping built, and seeds deliveryTimeDaysParams with the first day and first hour. It
     * runs when the first method is checked by default and again on each method click, so every
     * call starts from a cleared choice.
     */
    private void makeDelivery(int key) {
        final ArrayList<DeliveryTimesItem> deliveryDayItems = deliveryTimeDaysMap.get(key);
        // deliveryHoursItems is a copy of the list stored in deliveryTimeHoursMap, and the day listener
        // clears and refills it in place. deliveryHoursTmp keeps the full unfiltered set, so that
        // picking a later day can restore hours that were hidden for today.
        final ArrayList<DeliveryTimesItem> deliveryHoursTmp = new ArrayList<>();
        // Cleared so that a method without days or hours sends no day or hour left over from a
        // previously chosen method.
        deliveryTimeDaysParams.clear();
        // Null when the method has no hours; each later use checks for that.
        final ArrayList<DeliveryTimesItem> deliveryHoursItems = deliveryTimeHoursMap.get(key) != null ? new ArrayList<DeliveryTimesItem>(deliveryTimeHoursMap.get(key)) : null;

        if (deliveryHoursItems != null) {
            for (int k = 0; k < deliveryHoursItems.size(); k++) {
                deliveryHoursTmp.add(deliveryHoursItems.get(k));
            }
        }

        // The whole delivery box shows when either list has items; each spinner row below is then
        // shown or hidden on its own.
        LinearLayout deliveryTimeBox = (LinearLayout) Shipping.this.findViewById(R.id.delivery_time_box);

        if ((deliveryDayItems != null && deliveryDayItems.size() > 0) || (deliveryHoursItems != null && deliveryHoursItems.size() > 0)) {
            deliveryTimeBox.setVisibility(View.VISIBLE);
        } else {
            deliveryTimeBox.setVisibility(View.GONE);
        }

        List<String> hours;
        // An empty adapter is created first, so adapterHours never keeps a previous method's hours
        // when this method has none.
        adapterHours = new TypefacedArrayAdapter<>(getApplicationContext(), R.layout.spinner_place, new ArrayList<String>());

        final Spinner spinnerHours = (Spinner) Shipping.this.findViewById(R.id.spinner_hours);
        if (deliveryHoursItems != null && deliveryHoursItems.size() > 0) {
            hours = new ArrayList<>();
            for (int j = 0; j < deliveryHoursItems.size(); j++) {
                hours.add(deliveryHoursItems.get(j).getTitle());
                // The first entry becomes the default hour, matching the spinner's initial
                // position 0.
                if (j == 0)
                    deliveryTimeDaysParams.put("hour", deliveryHoursItems.get(j).getValue());
            }
            adapterHours = new TypefacedArrayAdapter<>(getApplicationContext(), R.layout.spinner_place, hours);
            adapterHours.setDropDownViewResource(R.layout.spinner_item);
            spinnerHours.setAdapter(adapterHours);

            spinnerHours.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View arg1,
                                           int position, long id) {
                    // position indexes deliveryHoursItems, which the day listener may have
                    // filtered. The spinner's adapter is rebuilt from that same list each time, so
                    // the positions stay aligned.
                    deliveryTimeDaysParams.put("hour", deliveryHoursItems.get(position).getValue());
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // The hours row is only visible when this method has hours; otherwise it is hidden
            // below and no hour key is set.
            Shipping.this.findViewById(R.id.hours_delivery_time).setVisibility(View.VISIBLE);
        } else {
            Shipping.this.findViewById(R.id.hours_delivery_time).setVisibility(View.GONE);
        }

        List<String> days;
        if (deliveryDayItems != null && deliveryDayItems.size() > 0) {
            final Spinner spinnerDays = (Spinner) Shipping.this.findViewById(R.id.spinner_days);
            days = new ArrayList<String>();
            for (int j = 0; j < deliveryDayItems.size(); j++) {
                days.add(deliveryDayItems.get(j).getTitle());
                if (j == 0)
                    deliveryTimeDaysParams.put("day", deliveryDayItems.get(j).getValue());
            }
            TypefacedArrayAdapter<String> adapter = new TypefacedArrayAdapter<>(getApplicationContext(), R.layout.spinner_place, days);
            adapter.setDropDownViewResource(R.layout.spinner_item);
            spinnerDays.setAdapter(adapter);
            spinnerDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View arg1,
                                           int position, long id) {
                    // Stores the value of the chosen entry; for example, position 2 stores the
                    // value of the third day item.
                    deliveryTimeDaysParams.put("day", deliveryDayItems.get(position).getValue());

                    // For today, only hours that have not passed are offered
                    if (deliveryDayItems.get(position).getToday()) {
                        if (deliveryHoursTmp != null && deliveryHoursTmp.size() > 0) {
                            List<String> hours;
                            deliveryHoursItems.clear();
                            // The hour key is removed before filtering, so if every hour has
                            // passed, no hour is sent for today.
                            deliveryTimeDaysParams.remove("hour");

                            // Example: hours A (past), B and C give the list B, C, and the hour
                            // becomes B's value.
                            for (int m = 0; m < deliveryHoursTmp.size(); m++) {
                                if (!deliveryHoursTmp.get(m).getPast()) {
                                    deliveryHoursItems.add(deliveryHoursTmp.get(m));
                                }
                            }
                            hours = new ArrayList<>();
                            for (int j = 0; j < deliveryHoursItems.size(); j++) {
                                hours.add(deliveryHoursItems.get(j).getTitle());
                                if (j == 0)
                                    deliveryTimeDaysParams.put("hour", deliveryHoursItems.get(j).getValue());
                            }
                            adapterHours = new TypefacedArrayAdapter<>(getApplicationContext(), R.layout.spinner_place, hours);
                            spinnerHours.setAdapter(adapterHours);
                        }
                    } else {
                        // A day other than today restores the full hour set from deliveryHoursTmp
                        // and resets the hour to its first entry.
                        if (deliveryHoursTmp != null && deliveryHoursTmp.size() > 0) {
                            deliveryHoursItems.clear();
                            for (int m = 0; m < deliveryHoursTmp.size(); m++) {
                                deliveryHoursItems.add(deliveryHoursTmp.get(m));
                            }


                            if (deliveryHoursItems != null && deliveryHoursItems.size() > 0) {
                                List<String> hours;
                                hours = new ArrayList<>();
                                for (int j = 0; j < deliveryHoursItems.size(); j++) {
                                    hours.add(deliveryHoursItems.get(j).getTitle());
                                    if (j == 0)
                                        deliveryTimeDaysParams.put("hour", deliveryHoursItems.get(j).getValue());
                                }
                                adapterHours = new TypefacedArrayAdapter<>(getApplicationContext(), R.layout.spinner_place, hours);
                                spinnerHours.setAdapter(adapterHours);
                            }
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // Position 0 matches the day already stored in deliveryTimeDaysParams by the loop
            // above.
            spinnerDays.setSelection(0);

            // The days row is shown only when this method has days; otherwise no day key is set.
            Shipping.this.findViewById(R.id.days_delivery_time).setVisibility(View.VISIBLE);
        } else {
            Shipping.this.findViewById(R.id.days_delivery_time).setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the shipping methods for the basket with GET, fills shippingList and the per-method
     * delivery maps, and then builds one radio row per method. It runs only after SetAddress
     * succeeds; a failure sets whichError 4, so the retry repeats SetAddress, which starts this
     * task again.
     */
    class LoadShipping extends AsyncTask<String, String, Boolean> {

        /**
         * errorCode stays -1 unless the response carries error_code; onPostExecute uses that to
         * tell a server error from a failed request.
         */
        private String errorString = "";
        private int errorCode = -1;

        @Override
        protected void onPreExecute() {
            sendingProgressView.setVisibility(View.VISIBLE);
            sendingProgressView.startAnimation();
            super.onPreExecute();
        }


        @Override
        protected Boolean doInBackground(String... params) {
            // params[0] is shippingUrl; it is passed through GC with the basket session before the
            // request is made.
            String basketUrl = GC.addUidToAddress(Shipping.this, params[0], "&");

            String jsonAddressUrl = GC.makeFullAddress(basketUrl, ((AppStarter) Shipping.this.getApplication()).basketSession, getApplicationContext());

            GC.monitorLog(jsonAddressUrl);

            WebRequest1 wr = new WebRequest1();

            // getting JSON string from URL
            JSONObject jsonObject = wr.makeWebServiceCall(Shipping.this.getApplicationContext(), jsonAddressUrl, "GET");

            if (jsonObject != null) {
                GC.monitorLog("response: " + jsonObject.toString());
            }

            // A null response counts as a failed request and keeps errorCode at -1, which later
            // shows the internet_fail message.
            if (jsonObject == null)
                return false;

            // A response holding error_code is an error reply: its code and error text are kept
            // and the task fails. When the key is missing, getInt throws, the exception is
            // swallowed and parsing goes on.
            try {
                errorCode = jsonObject.getInt("error_code");
                errorString = jsonObject.getString("error");
                return false;
            } catch (Exception ignored) {
            }

            try {
                // Both keys are required; a missing one throws JSONException and fails the whole
                // load.
                Shipping.this.enableDiscountCoupon = jsonObject.getBoolean("enable_discount_coupon");
                Shipping.this.basketDiscountCoupon = jsonObject.getString("basket_discount_coupon");

                JSONArray itemsList = jsonObject.getJSONArray("items");

                // shippingList is reused across loads and the maps are recreated, so methods from
                // an earlier address do not survive.
                shippingList.clear();

                deliveryTimeDaysMap = new HashMap<>();
                deliveryTimeHoursMap = new HashMap<>();

                for (int i = 0; i < itemsList.length(); i++) {

                    JSONObject shipping = itemsList.getJSONObject(i);

                    ShippingItem si = new ShippingItem();

                    // These five keys are required for every item; one missing key fails the whole
                    // load, not just this item.
                    si.setId(shipping.getString("id"));
                    si.setLabel(shipping.getString("label"));
                    si.setTitle(shipping.getString("title"));
                    si.setName(shipping.getString("name"));
                    si.setPrice(shipping.getString("price"));

                    // delivery_time is optional. A missing key or a bad entry inside it is
                    // swallowed and the item is still added; a list already stored for it is kept.
                    try {
                        JSONObject deliveryTimes = shipping.getJSONObject("delivery_time");

                        if (deliveryTimes != null) {

                            Iterator<String> deliveryKeys;
                            deliveryKeys = deliveryTimes.keys();

                            while (deliveryKeys.hasNext()) {

                                String deliveryKey = deliveryKeys.next();

                                // Days and hours are stored under i, the item's index, which later
                                // calls to makeDelivery(i) rely on; any other key is ignored.
                                if (deliveryKey.equalsIgnoreCase("days")) {
                                    deliveryTimeDays = new ArrayList<>();

                                    JSONArray daysList = deliveryTimes.getJSONArray(deliveryKey);

                                    for (int j = 0; j < daysList.length(); j++) {
                                        JSONObject day = daysList.getJSONObject(j);

                                        DeliveryTimesItem dti = new DeliveryTimesItem();

                                        dti.setValue(day.getString("value"));
                                        dti.setTitle(day.getString("title"));

                                        // today is optional; when it is absent the item keeps
                                        // DeliveryTimesItem's default.
                                        try {
                                            dti.setToday(day.getBoolean("today"));
                                        } catch (Exception ignored) {
                                        }

                                        deliveryTimeDays.add(dti);
                                    }

                                    // Only non-empty lists are stored, so makeDelivery treats an
                                    // empty list the same as a missing one.
                                    if (deliveryTimeDays.size() > 0) {
                                        deliveryTimeDaysMap.put(i, deliveryTimeDays);
                                    }
                                }

                                if (deliveryKey.equalsIgnoreCase("hours")) {
                                    deliveryTimeHours = new ArrayList<>();

                                    JSONArray hoursList = deliveryTimes.getJSONArray(deliveryKey);

                                    for (int j = 0; j < hoursList.length(); j++) {
                                        JSONObject hour = hoursList.getJSONObject(j);

                                        DeliveryTimesItem dti = new DeliveryTimesItem();

                                        dti.setValue(hour.getString("value"));
                                        dti.setTitle(hour.getString("title"));

                                        // past is optional; when it is absent the item keeps
                                        // DeliveryTimesItem's default.
                                        try {
                                            dti.setPast(hour.getBoolean("past"));
                                        } catch (Exception ignored) {
                                        }

                                        deliveryTimeHours.add(dti);
                                    }

                                    if (deliveryTimeHours.size() > 0) {
                                        deliveryTimeHoursMap.put(i, deliveryTimeHours);
                                    }
                                }
                            }


                        }
                    } catch (JSONException ignored) {
                    }

                    shippingList.add(si);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        /**
         * Builds the UI from the parsed data. Then, whether or not the load succeeded, it checks
         * if a map location is still needed and, if so, opens the address editor that fits the
         * privateKey case.
         */
        @Override
        protected void onPostExecute(final Boolean success) {

            runOnUiThread(new Runnable() {
                public void run() {

                    if (success) {
                        // The coupon box stays hidden unless the server enables coupons, and it is
                        // prefilled with any coupon the basket already has.
                        if (Shipping.this.enableDiscountCoupon) {
                            RelativeLayout couponBox = (RelativeLayout) findViewById(R.id.coupon_box);
                            couponBox.setVisibility(View.VISIBLE);
                            ((EditText) findViewById(R.id.coupon_code)).setText(Shipping.this.basketDiscountCoupon);
                        }

                        // With no methods the method box is hidden; its id depends on which layout
                        // onCreate chose.
                        if (shippingList.size() > 0) {

                            final LinearLayout ll = (LinearLayout) findViewById(R.id.llSendingPanel);
                            final TypefacedTextView priceText = (TypefacedTextView) findViewById(R.id.price_text);

                            // Old rows are removed so that a reload after an address change does
                            // not duplicate them.
                            if (ll.getChildCount() > 0) {
                                ll.removeAllViews();
                            }

                            for (int i = 0; i < shippingList.size(); i++) {
                                ShippingItem selectedItem = new ShippingItem();

                                selectedItem = shippingList.get(i);

                                View ssi = LayoutInflater.from(Shipping.this).inflate(R.layout.shipping_item_list, null);

                                LinearLayout singleShippingItem = (LinearLayout) ssi.findViewById(R.id.shipping_item);
                                final RadioButton shippingName = (RadioButton) ssi.findViewById(R.id.shipping_type_rdo);
                                TypefacedTextView shippingPrice = (TypefacedTextView) ssi.findViewById(R.id.price_txt);

                                shippingName.setTypeface(((AppStarter) getApplicationContext()).getFontNormal());
                                shippingName.setText(GC.toPersianNumber(selectedItem.getTitle()));
                                // The tag carries the method id after the prefix, for example
                                // postMethod_3; the click handler and findViewWithTag both rely on
                                // this format.
                                shippingName.setTag("postMethod_" + selectedItem.getId());

                                // The first method is checked by default: its delivery times are
                                // shown, postMethod is set from its tag and the total is shown.
                                // For example, fullPrice 120000 and price "15000" give a total of
                                // 135000.
                                if (i == 0) {
                                    makeDelivery(i);

                                    shippingName.setChecked(true);
                                    String tagValue[] = shippingName.getTag().toString().split("_");
                                    postMethod = tagValue[1];

                                    try {
                                        // A price that does not parse, such as a text label,
                                        // counts as 0 in the total.
                                        postPrice = Long.parseLong(selectedItem.getPrice());
                                    } catch (Exception e) {
                                        postPrice = 0L;
                                    }

                                    if (priceText != null) {
                                        priceText.setText(getString(R.string.sum_price) + " " + GC.toPersianMoney(String.valueOf(((AppStarter) getApplication()).fullPrice + postPrice)) + " " + getString(R.string.toman));
                                    }
                                }

                                // Plain digit strings are shown as money, or as free for "0".
                                // Anything else, such as "-1", whose minus sign fails the pattern,
                                // goes to makePostPrice for its labels.
                                if (selectedItem.getPrice().matches("[0-9]+") && selectedItem.getPrice().length() > 0) {

                                    if (selectedItem.getPrice().equalsIgnoreCase("0")) {
                                        shippingPrice.setText(getString(R.string.free));
                                    } else {
                                        shippingPrice.setText(GC.toPersianMoney(selectedItem.getPrice()) + " " + getString(R.string.toman));
                                    }

                                } else {
                                    shippingPrice.setText(GC.toPersianNumber(makePostPrice(selectedItem.getPrice())));
                                }

                                // singleShippingItem is the inner view of the inflated row. Each
                                // radio sits in its own row, so the buttons do not exclude each
                                // other, and the click handler unchecks the rest by hand.
                                ll.addView(singleShippingItem);

                                shippingName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A tag of postMethod_7 splits into postMethod and 7, so
                                        // postMethod becomes 7.
                                        String tagValue[] = v.getTag().toString().split("_");
                                        postMethod = tagValue[1];

                                        GC.monitorLog("postMethod: " + postMethod);

                                        // Walks every method. Rows whose tag differs are
                                        // unchecked, and the clicked one refreshes the delivery
                                        // spinners and the total the same way as the default
                                        // choice.
                                        for (int i = 0; i < shippingList.size(); i++) {
                                            ShippingItem selectedItem = new ShippingItem();

                                            selectedItem = shippingList.get(i);

                                            String sTag = "postMethod_" + selectedItem.getId();

                                            RadioButton shippingName = (RadioButton) ll.findViewWithTag(sTag);

                                            if (!sTag.equalsIgnoreCase(v.getTag().toString())) {
                                                shippingName.setChecked(false);
                                            } else {
                                                makeDelivery(i);

                                                try {
                                                    postPrice = Long.parseLong(selectedItem.getPrice());
                                                } catch (Exception e) {
                                                    postPrice = 0L;
                                                }

                                                if (priceText != null) {
                                                    priceText.setText(getString(R.string.sum_price) + " " + GC.toPersianMoney(String.valueOf(((AppStarter) getApplication()).fullPrice + postPrice)) + " " + getString(R.string.toman));
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            // Theme "1" uses post_method_layout and the other layout uses
                            // post_method_box for the same container.
                            if (GC.getAppStringConfig(Shipping.this, "config", "global_theme").equalsIgnoreCase("1")) {
                                LinearLayout postMethodBox = (LinearLayout) Shipping.this.findViewById(R.id.post_method_layout);
                                postMethodBox.setVisibility(View.GONE);
                            } else {
                                LinearLayout postMethodBox = (LinearLayout) Shipping.this.findViewById(R.id.post_method_box);
                                postMethodBox.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Error code 5 calls GC.clearSession and returns to MainActivity with
                        // FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above it if it is
                        // already in the task.
                        if (errorCode == 5) {
                            GC.clearSession(Shipping.this);
                            Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Shipping.this.startActivity(intent1);
                        } else if (errorCode != -1) {
                            GC.makeToast(getApplicationContext(), errorString);
                        } else {
                            GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
                        }

                        new ShowFailLayout(Shipping.this, failLayout, failLayoutStatus, failLayoutR).mainCode();

                        // 4 makes the retry run SetAddress, which starts LoadShipping again on
                        // success.
                        whichError = 4;
                    }

                    // The spinner started in onPreExecute is stopped on every outcome.
                    sendingProgressView.setVisibility(View.GONE);
                    sendingProgressView.stopAnimation();

                }
            });

            // Runs after the rows are built, with whatever address is displayed; a required but
            // unset map location sends the user straight to the address editor.
            if (checkMapSet()) {

                GC.makeToast(Shipping.this, getString(R.string.please_map_set));

                if (((AppStarter) getApplication()).privateKey.isEmpty()) {
                    Intent intent = new Intent(Shipping.this, PropertyForm.class);
                    intent.putExtra("whichOperation", "editAddress");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressList", customerAddressesList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQ_CODE_EDIT_ADDRESS_WHEN_NOT_LOGIN);
                } else {
                    Intent intent = new Intent(Shipping.this, ChangeAddress.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressList", customerAddressesList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQ_CODE_ChangeAddress);
                }
            }
        }
    }

    /**
     * Handles both address editors. From ChangeAddress it takes the new list and the index in
     * activeAddress (0 if absent), clears the previous method, address id and method rows, then
     * redisplays, which restarts the SetAddress and LoadShipping chain. From PropertyForm it takes
     * the new list and shows the active address with -1. A result other than RESULT_OK changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_ChangeAddress) {

            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();

                customerAddressesList = (ArrayList<CustomerAddressesItem>) bundle.getSerializable("addressList");
                // This local addressId is an index into the list, not a server id, and it shadows
                // the field of the same name.
                int addressId = data.getIntExtra("activeAddress", 0);

                postMethod = "";

                this.addressId = "";
                this.addressIdExist = false;

                final LinearLayout ll = (LinearLayout) findViewById(R.id.llSendingPanel);
                if (ll.getChildCount() > 0) {
                    ll.removeAllViews();
                }

                if (customerAddressesList.size() > 0) {
                    setAddressInFormFields(addressId);
                } else {
                    // An editor that returns an empty list leaves the checkout, as onCreate does.
                    onBackPressed();
                }
            }


        } else if (requestCode == REQ_CODE_EDIT_ADDRESS_WHEN_NOT_LOGIN) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();

                customerAddressesList = (ArrayList<CustomerAddressesItem>) bundle.getSerializable("addressList");

                LinearLayout loginPanel = (LinearLayout) findViewById(R.id.login_panel);
                loginPanel.setVisibility(View.VISIBLE);
                setAddressInFormFields(-1);
            }
        }
    }

    /**
     * Shows the address at the given list index, or the active one for -1, makes it the payment
     * address and starts the server chain for it. The list must not be empty; every caller checks
     * that first.
     */
    private void setAddressInFormFields(int addressId) {

        CustomerAddressesItem item = new CustomerAddressesItem();

        // -1 selects the active address, falling back to the first one
        if (addressId == -1) {
            if (!((AppStarter) getApplication()).activeAddressId.isEmpty()) {

                int tAddressId = 0;
                addressId = 0;

                // Example: ids 7, 9 and 12 with activeAddressId "9" give index 1. An id not in the
                // list leaves the index at 0, the first address.
                for (CustomerAddressesItem customerAddressesItem : customerAddressesList) {
                    if (customerAddressesItem.getAddress_id().equalsIgnoreCase(((AppStarter) getApplication()).activeAddressId)) {
                        addressId = tAddressId;
                        break;
                    } else {
                        tAddressId++;
                    }
                }
            } else {
                addressId = 0;
            }
        }

        item = customerAddressesList.get(addressId);

        // Only with a privateKey is the address marked as existing and saved as the active one;
        // otherwise addressId and addressIdExist keep their current values.
        if (!((AppStarter) getApplication()).privateKey.isEmpty()) {
            this.addressIdExist = true;
            this.addressId = item.getAddress_id();

            ((AppStarter) getApplication()).activeAddressId = item.getAddress_id();
            localDB.updateInfo(18, "activeAddressId", ((AppStarter) getApplication()).activeAddressId);
        }

        receiverText.setText(item.getName() + " " + item.getFamily());
        stateText.setText(item.getState());
        cityText.setText(item.getCity());
        addressText.setText(item.getAddress());
        // Postal code, mobile and telephone numbers are passed through GC.toPersianNumber for
        // display only; paymentAddressItem keeps the raw values.
        postalcodeText.setText(GC.toPersianNumber(item.getPostalcode()));
        mobileText.setText(GC.toPersianNumber(item.getMobile()));
        telText.setText(GC.toPersianNumber(item.getTel()));

        progressView.setVisibility(View.GONE);
        progressView.stopAnimation();

        paymentAddressItem = item;

        GC.monitorLog("LOCATION: " + item.getMap_location());

        // locationSet follows the map location of the address shown here. checkMapSet() reads it to
        // decide whether the user must still pick a map location.
        this.locationSet = !item.getMap_location().isEmpty();

        // An address without an id is first created with SaveAddress, which then runs SetAddress
        // with the id the server returns.
        if (item.getAddress_id().isEmpty()) {
            new SaveAddress().execute(getString(R.string.customer_add_address_url));
        } else {
            new SetAddress().execute(getString(R.string.customer_set_address_url), item.getAddress_id());
        }
    }

    /**
     * POSTs the fields of paymentAddressItem to create an address, with state and city sent as
     * their ids. On success the returned address_id goes to SetAddress; on failure whichError 5
     * makes the retry save again.
     */
    class SaveAddress extends AsyncTask<String, String, Boolean> {

        private String errorString = "";
        private int errorCode = -1;
        /**
         * Server id from the response; it shadows the activity field of the same name and is only
         * passed on to SetAddress.
         */
        private String addressId = "";

        @Override
        protected void onPreExecute() {
            basketInfoLoading.setVisibility(View.VISIBLE);
            basketInfoLoading.startAnimation();

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            GC.monitorLog(paymentAddressItem.getState_id());

            String jsonAddressUrl = params[0];

            HashMap<String, String> jsonParams = new HashMap<>();
            jsonParams.put("name", paymentAddressItem.getName());
            jsonParams.put("family", paymentAddressItem.getFamily());
            jsonParams.put("address", paymentAddressItem.getAddress());
            jsonParams.put("email", paymentAddressItem.getEmail());
            jsonParams.put("mobile", paymentAddressItem.getMobile());
            jsonParams.put("tel", paymentAddressItem.getTel());
            jsonParams.put("postalcode", paymentAddressItem.getPostalcode());
            jsonParams.put("state", paymentAddressItem.getState_id());
            jsonParams.put("city", paymentAddressItem.getCity_id());
            jsonParams.put("description", paymentAddressItem.getDescription());
            jsonParams.put("location", paymentAddressItem.getMap_location());

            GC.monitorLog("name: " + paymentAddressItem.getName() + ", family: " + paymentAddressItem.getFamily());

            jsonAddressUrl = GC.makeFullAddress(jsonAddressUrl, ((AppStarter) Shipping.this.getApplication()).basketSession, getApplicationContext());

            GC.monitorLog(jsonAddressUrl);

            WebRequest1 wr = new WebRequest1();

            // getting JSON string from URL
            JSONObject jsonObject = wr.makeWebServiceCall(Shipping.this.getApplicationContext(), jsonAddressUrl, "POST", jsonParams);

            if (jsonObject != null) {
                GC.monitorLog("response: " + jsonObject.toString());
            }

            if (jsonObject == null)
                return false;

            try {
                errorCode = jsonObject.getInt("error_code");
                errorString = jsonObject.getString("error");
                return false;
            } catch (Exception ignored) {
            }

            try {
                // address_id is required; a reply without it fails the task.
                this.addressId = jsonObject.getString("address_id");
            } catch (final JSONException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            runOnUiThread(new Runnable() {
                public void run() {
                    if (success) {
                        // The new server id chains straight into SetAddress, so SetAddress and
                        // then LoadShipping follow a successful save.
                        new SetAddress().execute(getString(R.string.customer_set_address_url), SaveAddress.this.addressId);
                    } else {
                        new ShowFailLayout(Shipping.this, failLayout, failLayoutStatus, failLayoutR).mainCode();
                        whichError = 5;
                    }

                    basketInfoLoading.stopAnimation();
                    basketInfoLoading.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Tells the server which address the basket uses, with params[0] the URL and params[1] the
     * address id, and on success starts LoadShipping. The id is recorded through setAddressInfo
     * before the request, so it is kept even when the request fails.
     */
    class SetAddress extends AsyncTask<String, String, Boolean> {

        private String errorString = "";
        private int errorCode = -1;

        @Override
        protected void onPreExecute() {
            basketInfoLoading.setVisibility(View.VISIBLE);
            basketInfoLoading.startAnimation();

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            String jsonAddressUrl = params[0];
            String addressId = params[1];

            Shipping.this.setAddressInfo(addressId, true);

            HashMap<String, String> jsonParams = new HashMap<>();
            jsonParams.put("address_id", addressId);

            jsonAddressUrl = GC.makeFullAddress(jsonAddressUrl, ((AppStarter) Shipping.this.getApplication()).basketSession, getApplicationContext());

            GC.monitorLog(jsonAddressUrl);

            WebRequest1 wr = new WebRequest1();

            // getting JSON string from URL
            JSONObject jsonObject = wr.makeWebServiceCall(Shipping.this.getApplicationContext(), jsonAddressUrl, "POST", jsonParams);

            if (jsonObject != null) {
                GC.monitorLog("response: " + jsonObject.toString());
            }

            if (jsonObject == null)
                return false;

            try {
                errorCode = jsonObject.getInt("error_code");
                errorString = jsonObject.getString("error");
                return false;
            } catch (Exception ignored) {
            }

            try {
                // Only the presence of address_id is checked; its value is not used.
                jsonObject.getString("address_id");
            } catch (final JSONException e) {
                e.printStackTrace();
                return false;
            }

            return true;

        }

        @Override
        protected void onPostExecute(final Boolean success) {

            runOnUiThread(new Runnable() {
                public void run() {
                    if (success) {

                        // Shipping methods depend on the address, so they are loaded only after
                        // the server has accepted it.
                        new LoadShipping().execute(shippingUrl);

                    } else {
                        new ShowFailLayout(Shipping.this, failLayout, failLayoutStatus, failLayoutR).mainCode();
                        whichError = 4;
                    }

                    basketInfoLoading.stopAnimation();
                    basketInfoLoading.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Dispatches clicks by view id. Back closes the screen, change_address opens the address
     * editor that fits the privateKey case, and continue_buy either asks for a map location first
     * or sends the shipping choice.
     */
    public void manageClicks(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.back_button:

                finish();

                break;
            case R.id.continue_buy:

                if (checkMapSet()) {
                    GC.makeToast(Shipping.this, getString(R.string.please_map_set));

                    if (((AppStarter) getApplication()).privateKey.isEmpty()) {
                        Intent intent = new Intent(Shipping.this, PropertyForm.class);
                        intent.putExtra("whichOperation", "editAddress");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("addressList", customerAddressesList);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQ_CODE_EDIT_ADDRESS_WHEN_NOT_LOGIN);
                    } else {
                        Intent intent = new Intent(Shipping.this, ChangeAddress.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("addressList", customerAddressesList);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQ_CODE_ChangeAddress);
                    }
                } else {
                    // The button stays disabled until SetShippingMethod's onPostExecute enables it
                    // again, so only one request runs at a time.
                    LinearLayout continueBuy = (LinearLayout) findViewById(R.id.continue_buy);
                    continueBuy.setEnabled(false);
                    new SetShippingMethod().execute(getString(R.string.set_shipping_url));
                }
                break;

            case R.id.change_address:
                if (((AppStarter) getApplication()).privateKey.isEmpty()) {
                    Intent intent = new Intent(Shipping.this, PropertyForm.class);
                    intent.putExtra("whichOperation", "editAddress");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressList", customerAddressesList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQ_CODE_EDIT_ADDRESS_WHEN_NOT_LOGIN);
                } else {
                    Intent intent = new Intent(Shipping.this, ChangeAddress.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressList", customerAddressesList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQ_CODE_ChangeAddress);
                }


                break;
        }
    }

    /**
     * Retry callback from the fail layout. It stores the retry state and layout for the next
     * ShowFailLayout, then restarts the chain at the step whichError names; any other value,
     * including the initial 0, does nothing.
     */
    @Override
    public void ClickedTryAgain(RelativeLayout failLayoutR) {
        failLayoutStatus = true;
        this.failLayoutR = failLayoutR;

        if (whichError == 1) {
            new GetUserAddresses(Shipping.this).execute(addressUrl);
        } else if (whichError == 4) {
            // Uses the stored server id. A successful SetAddress also runs LoadShipping again,
            // which is why a failed load also sets 4.
            new SetAddress().execute(getString(R.string.customer_set_address_url), this.addressId);
        } else if (whichError == 5) {
            new SaveAddress().execute(getString(R.string.customer_add_address_url));
        }
    }

    /**
     * Turns a price string into display text when GC.isNum accepts it: "0" gives free, "-1"
     * payment in home, "-2" disabled, and any other number the money form followed by the toman
     * label. A string it rejects is returned unchanged.
     */
    private String makePostPrice(String price) {
        String tomanStr = getString(R.string.toman);

        if (GC.isNum(price)) {
            switch (price) {
                case "0":
                    price = this.getString(R.string.free);
                    break;
                case "-1":
                    price = this.getString(R.string.payment_in_home);
                    break;
                case "-2":
                    price = this.getString(R.string.disabled);
                    break;
                default:
                    price = GC.toPersianMoney(price) + " " + tomanStr;
                    break;
            }
        }

        return price;
    }

    /**
     * POSTs the basket session, the chosen method, the delivery day and hour and an optional
     * message as a raw JSON body. On success it opens Payment, or runs SetCoupon when a coupon
     * code is typed. Errors only show a toast and set no whichError.
     */
    class SetShippingMethod extends AsyncTask<String, String, Boolean> {

        private String errorString = "", sessionId = "";
        private int errorCode = -1;

        @Override
        protected void onPreExecute() {
            basketInfoLoading.setVisibility(View.VISIBLE);
            basketInfoLoading.startAnimation();

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            String jsonAddressUrl = params[0];

            HashMap<String, String> jsonParams = new HashMap<>();
            jsonParams.put("session", ((AppStarter) getApplication()).basketSession);
            jsonParams.put("post_method", postMethod);

            // delivery_time is sent as a JSON string nested inside the body, such as
            // {"day":…,"hour":…}, and only when a day or an hour was chosen.
            if (deliveryTimeDaysParams.size() > 0) {

                JSONObject jsonObject = new JSONObject(deliveryTimeDaysParams);

                jsonParams.put("delivery_time", jsonObject.toString());
            }

            // The message is added only when the field is not empty; the coupon path later passes
            // the same text to Payment as basketMessage.
            if (!((EditText) Shipping.this.findViewById(R.id.send_message)).getText().toString().isEmpty()) {
                jsonParams.put("message", ((EditText) Shipping.this.findViewById(R.id.send_message)).getText().toString());
            }

            JSONObject postJSONObject = new JSONObject(jsonParams);

            GC.monitorLog("json Params: " + postJSONObject.toString());

            // The session is already in the body, so an empty string is passed in place of
            // basketSession here.
            jsonAddressUrl = GC.makeFullAddress(jsonAddressUrl, "", getApplicationContext());

            GC.monitorLog(jsonAddressUrl);

            WebRequest1 wr = new WebRequest1();

            // getting JSON string from URL
            JSONObject jsonObject = wr.makeWebServiceCall(Shipping.this.getApplicationContext(), jsonAddressUrl, "POST", null, postJSONObject.toString());

            if (jsonObject != null) {
                GC.monitorLog("response: " + jsonObject.toString());
            }

            if (jsonObject == null)
                return false;

            try {
                errorCode = jsonObject.getInt("error_code");
                errorString = jsonObject.getString("error");
                return false;
            } catch (Exception ignored) {
            }

            try {
                // session must be present for success; the value is stored but not used further.
                this.sessionId = jsonObject.getString("session");
            } catch (final JSONException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean status) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (status) {

                        GC.monitorLog("" + ((AppStarter) Shipping.this.getApplicationContext()).basketType);

                        // postMethod is checked only after the server has accepted the request; an
                        // empty one blocks the move to payment unless basketType is 2.
                        if (postMethod.isEmpty() && ((AppStarter) Shipping.this.getApplicationContext()).basketType != 2) {
                            GC.makeToast(Shipping.this.getApplicationContext(), Shipping.this.getString(R.string.post_method_error));
                        } else {
                            if(((EditText) Shipping.this.findViewById(R.id.coupon_code)).getText().toString().isEmpty()) {
                                GC.monitorLog("addressId: " + addressId);
                                Intent intent = new Intent(Shipping.this, Payment.class);

                                // On this path only basketType 1 passes postMethod to Payment; the
                                // coupon path passes it for every type.
                                if (((AppStarter) Shipping.this.getApplicationContext()).basketType == 1) {
                                    intent.putExtra("postMethod", postMethod);
                                }

                                intent.putExtra("addressIdExist", addressIdExist);
                                intent.putExtra("addressId", addressId);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("paymentAddressItem", paymentAddressItem);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                // A typed coupon is applied first, and SetCoupon opens Payment
                                // only if the code is accepted.
                                new SetCoupon().execute(Shipping.this.getString(R.string.basket_copoun_set_url), ((EditText) Shipping.this.findViewById(R.id.coupon_code)).getText().toString());
                            }
                        }
                    } else {
                        GC.makeToast(Shipping.this.getApplicationContext(), SetShippingMethod.this.errorString);
                    }

                    basketInfoLoading.stopAnimation();
                    basketInfoLoading.setVisibility(View.GONE);
                    // Enabled again on every outcome, including failure, so the user can try
                    // again.
                    LinearLayout continueBuy = (LinearLayout) findViewById(R.id.continue_buy);
                    continueBuy.setEnabled(true);
                }
            });
        }
    }

    /**
     * Applies the typed coupon code. When the server returns a non-empty discount_price, it opens
     * Payment with the same extras as the direct path plus the message as basketMessage. Any
     * failure, including a server error, shows the generic coupon error toast instead of the
     * server's text.
     */
    class SetCoupon extends AsyncTask<String, String, Boolean> {

        private String errorString = "", discountPrice = "";
        private boolean couponStatus = false;
        private int errorCode = -1;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            String jsonAddressUrl = params[0];
            String code = params[1];

            HashMap<String, String> jsonParams = new HashMap<>();
            jsonParams.put("code", code);

            // The code goes both into the POST parameters and, URL-encoded, into check_coupon; for
            // example, "AB 12" becomes AB%2012.
            jsonAddressUrl = GC.makeFullAddress(
                    GC.addUidToAddress(Shipping.this, jsonAddressUrl, "?"), ((AppStarter) Shipping.this.getApplication()).basketSession, getApplicationContext());

            if (!code.isEmpty()) {
                jsonAddressUrl += "&check_coupon=" + Uri.encode(code);
            }

            GC.monitorLog(jsonAddressUrl);

            WebRequest1 wr = new WebRequest1();

            // getting JSON string from URL
            JSONObject jsonObject = wr.makeWebServiceCall(Shipping.this.getApplicationContext(), jsonAddressUrl, "POST", jsonParams);


            if (jsonObject == null)
                return false;

            try {
                errorCode = jsonObject.getInt("error_code");
                errorString = jsonObject.getString("error");
                return false;
            } catch (Exception ignored) {
            }

            try {
                this.discountPrice = jsonObject.getString("discount_price");
            } catch (final JSONException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean status) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (status) {

                        // An empty discount_price is treated as a rejected code, the same as a
                        // failed request.
                        if (!SetCoupon.this.discountPrice.isEmpty()) {
                            GC.makeToast(Shipping.this, Shipping.this.getString(R.string.coupon_code_set));

                            Intent intent = new Intent(Shipping.this, Payment.class);
                            intent.putExtra("postMethod", postMethod);
                            intent.putExtra("addressIdExist", addressIdExist);
                            intent.putExtra("addressId", addressId);

                            if (!((EditText) Shipping.this.findViewById(R.id.send_message)).getText().toString().isEmpty()) {
                                intent.putExtra("basketMessage", ((EditText) Shipping.this.findViewById(R.id.send_message)).getText().toString());
                            }

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("paymentAddressItem", paymentAddressItem);
                            intent.putExtras(bundle);

                            startActivity(intent);
                        } else {
                            GC.makeToast(Shipping.this.getApplicationContext(), Shipping.this.getString(R.string.coupon_code_error));
                        }
                    } else {
                        GC.makeToast(Shipping.this.getApplicationContext(), Shipping.this.getString(R.string.coupon_code_error));
                    }
                }
            });
        }
    }
}
