/*
 * Activity that lets the user add or edit a customer address, posts it to the server and hands the
 * updated address list back to its caller. onCreate reads the operation and list extras and
 * prefills the fields when editing. ShowAccessableFields then hides fields or marks them required
 * from the site field settings, and may start a states fetch; its callback getStatesList fills the
 * state spinner and starts city fetches, which getCitiesList handles. The chosen ids and names sit
 * in shared string fields that attemptRegister checks before RegisterProperty sends the POST off
 * the UI thread. A map picker returns its location through onActivityResult, and LoadLocationInfo
 * with parseXml turns a coordinate pair into mapCity and mapProvince.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.TypefacedArrayAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetCitiesList;
import com.brareza.aec297.customclasses.GetStatesList;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.CustomerAddressesItem;
import com.brareza.aec297.items.InfoFieldsItem;
import com.brareza.aec297.items.LocationItem;
import com.brareza.aec297.items.SiteFieldsItem;
import com.brareza.aec297.tools.XMLParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PropertyForm extends AppCompatActivity implements GetStatesList.GetStatesListI ,
        GetCitiesList.GetCitiesListI{
    private EditText userNameView;
    private EditText familyView;
    private EditText addressView;
    private EditText postalCodeView;
    private EditText telView;
    private EditText mellicodeView;
    private EditText mobileView;
    private EditText descriptionView;
    private EditText emailView;
    private ImageView mapImg;
    /**
     * Form values are copied here by attemptRegister and read later by RegisterProperty on a
     * background thread. An empty stateId or cityId means nothing has been chosen yet, and
     * attemptRegister refuses to submit in that case.
     */
    String userNameValue, familyValue, addressValue, postalCodeValue, telValue, mellicodeValue,
            mobileValue, stateId="", cityId="", descriptionValue, emailValue, whichOperation, stateName="", cityName="";
    CircularProgressView loadingProgress;
    /**
     * Non-null only while a submission is running; attemptRegister returns early when it is set,
     * so a double tap cannot start a second POST.
     */
    private RegisterProperty registerTask = null;
    /**
     * siteFieldsItem is either stuffFieldsItem or fileFieldsItem, picked by basket type; every
     * visibility and required check in this class reads it.
     */
    SiteFieldsItem siteFieldsItem, fileFieldsItem, stuffFieldsItem;
    InfoFieldsItem infoFieldsItem;
    Spinner spinnerState, spinnerCity;
    String locationUrl;
    CustomerAddressesItem addressItem;
    /**
     * Comes in through the "addressList" extra for add and edit. It is returned, with the new or
     * changed entry, as the activity result.
     */
    ArrayList<CustomerAddressesItem> customerAddressesList;
    /**
     * mapLocation is sent to the map picker and in the POST. mapCity and mapProvince are filled
     * only by parseXml.
     */
    String mapLocation = "", mapCity = "", mapProvince="";
    /**
     * Request code that onActivityResult checks to tell map picker results apart from any other
     * result.
     */
    private final int REQ_CODE_Map_SET = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_form2);
        Intent gettingIntent = getIntent();
        // Must be present: it is dereferenced with equalsIgnoreCase at once. The code compares it
        // against "addAddress" and "editAddress".
        whichOperation = gettingIntent.getStringExtra("whichOperation");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = LayoutInflater.from(this);
        // The custom title view is inflated without a parent and attached through setCustomView
        // below.
        View v = inflator.inflate(R.layout.appbar_title, null);
        if (whichOperation.equalsIgnoreCase("editAddress")) {
            ((TextView) v.findViewById(R.id.title)).setText(getString(R.string.edit_property));
        } else
            ((TextView) v.findViewById(R.id.title)).setText(getTitle());
        actionBar.setCustomView(v);

        loadingProgress = (CircularProgressView) findViewById(R.id.progress_view);
        loadingProgress.setColor(ContextCompat.getColor(this, R.color.colorIntroProgress));
        locationUrl = getString(R.string.location_url);
        spinnerState = (Spinner) findViewById(R.id.spinner_state);
        spinnerCity = (Spinner) findViewById(R.id.spinner_city);
        userNameView = (EditText) findViewById(R.id.userName);
        familyView = (EditText) findViewById(R.id.family);
        addressView = (EditText) findViewById(R.id.address);
        postalCodeView = (EditText) findViewById(R.id.postalcode);
        telView = (EditText) findViewById(R.id.tel);
        mellicodeView = (EditText) findViewById(R.id.mellicode);
        mobileView = (EditText) findViewById(R.id.mobile);
        descriptionView = (EditText) findViewById(R.id.description);
        emailView = (EditText) findViewById(R.id.email);
        mapImg = (ImageView) findViewById(R.id.map_img);
        if (whichOperation.equalsIgnoreCase("addAddress") || whichOperation.equalsIgnoreCase("editAddress")) {
            // Both add and edit need the list: add appends to it and edit replaces the matching
            // entry before it is returned.
            customerAddressesList = (ArrayList<CustomerAddressesItem>) gettingIntent.getExtras().getSerializable("addressList");
        }
        if (whichOperation.equalsIgnoreCase("editAddress")) {
            TypefacedTextView registerPropertyTxt = (TypefacedTextView) findViewById(R.id.register_property_button);
            registerPropertyTxt.setText(getString(R.string.edit_property));
            addressItem = (CustomerAddressesItem) gettingIntent.getExtras().getSerializable("addressItem");
            // When no single item is passed, editing falls back to the first element of the list,
            // so the list must not be empty in that case.
            if (addressItem == null)
                addressItem = customerAddressesList.get(0);
            userNameView.setText(addressItem.getName());
            familyView.setText(addressItem.getFamily());
            addressView.setText(addressItem.getAddress());
            postalCodeView.setText(addressItem.getPostalcode());
            telView.setText(addressItem.getTel());
            mellicodeView.setText(addressItem.getMellicode());
            mobileView.setText(addressItem.getMobile());
            descriptionView.setText(addressItem.getDescription());
            emailView.setText(addressItem.getEmail());
            // The saved map location is kept so the map picker opens with it and it is sent again
            // if the user does not move it.
            mapLocation = addressItem.getMap_location();
        }
        // State and city spinners are not prefilled here; the states and cities callbacks select
        // the saved ids once the lists arrive.
        ShowAccessableFields();
    }

    private void ShowAccessableFields() {
        // Field settings come from the application-wide shipping info, so that data must be loaded
        // before this activity opens.
        infoFieldsItem = ((AppStarter) getApplicationContext()).shippingInfoItem.getInfoField();
        stuffFieldsItem = ((AppStarter) getApplicationContext()).shippingInfoItem.getStuffFields();
        fileFieldsItem = ((AppStarter) getApplicationContext()).shippingInfoItem.getFileFields();
        // Basket type 1 uses the stuff field settings and any other value uses the file field
        // settings.
        if (((AppStarter) getApplication()).basketType == 1) {
            siteFieldsItem = stuffFieldsItem;
        } else
            siteFieldsItem = fileFieldsItem;
        // Location code "0" hides the state and city spinners; "1" or "2" shows them and loads
        // states. Any other value does neither.
        if (siteFieldsItem.getLocation().equalsIgnoreCase("0")) {
            TypefacedTextView addressTxt = (TypefacedTextView) findViewById(R.id.info_address_txt);
            if (addressTxt != null)
                addressTxt.setVisibility(View.GONE);
            LinearLayout addressSpinners = (LinearLayout) findViewById(R.id.address_spinners);
            addressSpinners.setVisibility(View.GONE);
        } else if (siteFieldsItem.getLocation().equalsIgnoreCase("2") ||
                siteFieldsItem.getLocation().equalsIgnoreCase("1")) {
            List<String> placeList = new ArrayList<String>();
            placeList.add(getString(R.string.state));
            // Each spinner gets a one-entry placeholder adapter so it is not empty while the
            // network fetch runs.
            TypefacedArrayAdapter spinnerAdapter = new TypefacedArrayAdapter(getApplicationContext(), R.layout.spinner_place, placeList);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
            spinnerState.setAdapter(spinnerAdapter);
            List<String> placeList1 = new ArrayList<String>();
            placeList1.add(getString(R.string.city));
            TypefacedArrayAdapter spinnerAdapter1 = new TypefacedArrayAdapter(getApplicationContext(), R.layout.spinner_place, placeList1);
            spinnerAdapter1.setDropDownViewResource(R.layout.spinner_item);
            spinnerCity.setAdapter(spinnerAdapter1);
            GetStatesList statesList = new GetStatesList(this, this);
            // The result arrives in getStatesList through the GetStatesListI callback.
            statesList.execute(locationUrl, "","");
        }


        // Map code "0" hides both the label and the image; any other value keeps the picker
        // reachable through manageClicks.
        if (siteFieldsItem.getMap().equalsIgnoreCase("0")) {
            TypefacedTextView mapTxt = (TypefacedTextView) findViewById(R.id.map_txt);
            mapTxt.setVisibility(View.GONE);
            mapImg.setVisibility(View.GONE);
        }
        // Each field uses the same codes: "0" hides it, "2" adds a required suffix to its hint,
        // and other values leave it visible with its layout hint. attemptRegister enforces only
        // the "2" cases.
        if (siteFieldsItem.getName().equalsIgnoreCase("0")) {
            userNameView.setVisibility(View.GONE);
        } else if (siteFieldsItem.getName().equalsIgnoreCase("2")) {
            userNameView.setHint(getString(R.string.name) + "(" + getString(R.string.require) + ")");
        }
        if (siteFieldsItem.getFamily().equalsIgnoreCase("0")) {
            familyView.setVisibility(View.GONE);
        } else if (siteFieldsItem.getFamily().equalsIgnoreCase("2")) {
            familyView.setHint(getString(R.string.family) + "(" + getString(R.string.require) + ")");
        }
        if (siteFieldsItem.getAddress().equalsIgnoreCase("0")) {
            addressView.setVisibility(View.GONE);
        } else if (siteFieldsItem.getAddress().equalsIgnoreCase("2")) {
            addressView.setHint(getString(R.string.address) + "(" + getString(R.string.require) + ")");
        }
        if (siteFieldsItem.getPostalcode().equalsIgnoreCase("0")) {
            postalCodeView.setVisibility(View.GONE);
        } else if (siteFieldsItem.getPostalcode().equalsIgnoreCase("2")) {
            postalCodeView.setHint(getString(R.string.postalcode) + "(" + getString(R.string.require) + ")");
        }
        if (siteFieldsItem.getTel().equalsIgnoreCase("0")) {
            telView.setVisibility(View.GONE);
        }else if(siteFieldsItem.getTel().equalsIgnoreCase("2")) {
            telView.setHint(getString(R.string.tel) + "(" + getString(R.string.require) + ")");
        }
        if (siteFieldsItem.getMellicode().equalsIgnoreCase("0")) {
            mellicodeView.setVisibility(View.GONE);
        } else if (siteFieldsItem.getMellicode().equalsIgnoreCase("2")) {
            mellicodeView.setHint(getString(R.string.mellicode) + "(" + getString(R.string.require) + ")");
        }
        if (siteFieldsItem.getMobile().equalsIgnoreCase("0")) {
            mobileView.setVisibility(View.GONE);
        } else if (siteFieldsItem.getMobile().equalsIgnoreCase("2")) {
            mobileView.setHint(getString(R.string.mobile) + "(" + getString(R.string.require) + ")");
        }
        if (siteFieldsItem.getDescription().equalsIgnoreCase("0")) {
            descriptionView.setVisibility(View.GONE);
        } else if (siteFieldsItem.getDescription().equalsIgnoreCase("2")) {
            descriptionView.setHint(getString(R.string.description) + "(" + getString(R.string.require) + ")");
        }
        if (siteFieldsItem.getEmail().equalsIgnoreCase("0")) {
            emailView.setVisibility(View.GONE);
        } else if (siteFieldsItem.getEmail().equalsIgnoreCase("2")) {
            emailView.setHint(getString(R.string.email) + "(" + getString(R.string.require) + ")");
        }
    }

    /**
     * Reads a reverse-geocoding XML reply and keeps the text of any city and province elements in
     * mapCity and mapProvince. If an element repeats, the last text wins.
     */
    public void parseXml(String locationInfo){
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            // Parses from the string in memory; no stream needs closing.
            xpp.setInput(new StringReader(locationInfo));
            int eventType = xpp.getEventType();
            // text events carry no tag name, so remember the enclosing tag
            String currentTag = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.START_DOCUMENT) {
                    GC.monitorLog("XML: Start document");
                } else if(eventType == XmlPullParser.START_TAG) {
                    GC.monitorLog("XML: Start tag "+xpp.getName());
                    currentTag = xpp.getName();
                } else if(eventType == XmlPullParser.END_TAG) {
                    GC.monitorLog("XML:  End tag "+xpp.getName());
                    currentTag = "";
                } else if(eventType == XmlPullParser.TEXT) {
                    // Whitespace between tags is skipped because currentTag is reset at every end
                    // tag, so only text directly inside city or province is kept.
                    if(currentTag.equalsIgnoreCase("city")){
                        mapCity = xpp.getText();
                    }else if(currentTag.equalsIgnoreCase("province")){
                        mapProvince = xpp.getText();
                    }
                }
                eventType = xpp.next();
            }
            GC.monitorLog("XML:  End document");

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the map request replaces mapLocation; a cancelled picker keeps
        // the previous value.
        if(requestCode ==REQ_CODE_Map_SET){
            if(resultCode == RESULT_OK){
                mapLocation = data.getStringExtra("mapLocation");
                GC.monitorLog("mapLocation: "+mapLocation);
            }
        }
    }


    @Override
    public void getStatesList(Boolean result, final ArrayList<LocationItem> stateList, String url, String urlExtra) {
        if (result) {
            if (stateList.size() > 0) {
                // This branch tests siteFieldsItem. The spinner then
                // shows only the state whose id matches infoFieldsItem.getState(); if nothing
                // matches, the spinner is left empty and stateId stays unchanged.
                if (siteFieldsItem.getLocation().equalsIgnoreCase("0")) {
                    List<String> StateList = new ArrayList<String>();
                    for (LocationItem locationItem : stateList) {
                        if (locationItem.getId().equalsIgnoreCase(infoFieldsItem.getState())) {
                            StateList.add(locationItem.getName());
                            stateId = locationItem.getId();
                            stateName = locationItem.getName();
                            break;
                        }
                    }
                    // This adapter has no placeholder row, so it holds the matching state only, or
                    // nothing at all.
                    TypefacedArrayAdapter spinnerAdapter = new TypefacedArrayAdapter(this, R.layout.spinner_place, StateList);
                    spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinnerState.setAdapter(spinnerAdapter);
                    GetCitiesList citiesList = new GetCitiesList(this,this);
                    // Cities are loaded for the preset state from infoFieldsItem, and
                    // getCitiesList picks the preset city in the same way.
                    citiesList.execute(locationUrl+"?state="+infoFieldsItem.getState(), "");
                    return;
                } else {
                    List<String> StateList = new ArrayList<String>();
                    // Index 0 is the placeholder, so spinner position p maps to stateList element
                    // p - 1.
                    StateList.add(getString(R.string.state));
                    int whichState = 0;
                    for (int i = 0; i < stateList.size(); i++) {
                        LocationItem locationItem = stateList.get(i);
                        StateList.add(locationItem.getName());
                        // Worked example: stateList is [A, B, C] and the saved state id is B's.
                        // The loop sets whichState = 1 + 1 = 2, and spinner position 2 shows B
                        // after the placeholder.
                        if(whichOperation.equalsIgnoreCase("editAddress") &&
                                addressItem.getState_id().equalsIgnoreCase(locationItem.getId()))
                            whichState = i+1;
                    }
                    TypefacedArrayAdapter spinnerAdapter = new TypefacedArrayAdapter(this, R.layout.spinner_place, StateList);
                    spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinnerState.setAdapter(spinnerAdapter);
                    
                    // When editing, the saved state is selected and its ids are restored before
                    // cities are fetched, so the form can be submitted without touching the
                    // spinners.
                    if(whichOperation.equalsIgnoreCase("editAddress")){
                        spinnerState.setSelection(whichState);
                        stateId = addressItem.getState_id();
                        stateName = addressItem.getState();
                        GetCitiesList citiesList = new GetCitiesList(this,this);
                        citiesList.execute(locationUrl+"?state="+addressItem.getState_id(), "");
                    }

                }
                // The listener is attached after the adapter is set and stays for the life of the
                // spinner; it reads the final stateList captured here.
                spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        stateId = "";
                        stateName = "";
                        // Any real state clears the ids first, then sets the new ones and reloads
                        // cities. The placeholder leaves stateId empty, which blocks submission.
                        if (position > 0) {
                            LocationItem locationItem = new LocationItem();
                            locationItem = stateList.get(position - 1);
                            stateId = locationItem.getId();
                            stateName = locationItem.getName();

                            // The city spinner is reset before the fetch so cities of the previous
                            // state cannot be picked while the new list loads.
                            clearSpinnerCity();
                            spinnerCity.setSelection(0);
                            getCities(locationUrl + "?state=" + locationItem.getId(), "");
                        } else {
                            // Choosing the placeholder resets the city spinner. cityId is not
                            // cleared here, but the empty stateId still stops attemptRegister.
                            List<String> placeList1 = new ArrayList<String>();
                            placeList1.add(getString(R.string.city));
                            TypefacedArrayAdapter spinnerAdapter1 = new TypefacedArrayAdapter(PropertyForm.this, R.layout.spinner_place, placeList1);
                            spinnerAdapter1.setDropDownViewResource(R.layout.spinner_item);
                            spinnerCity.setAdapter(spinnerAdapter1);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }
    }

    /**
     * Starts a cities fetch whose result arrives in getCitiesList.
     */
    private void getCities(String url, String urlExtra){
        GetCitiesList citiesList = new GetCitiesList(this,this);
        citiesList.execute(url, urlExtra);
    }

    @Override
    public void getCitiesList(Boolean result, final ArrayList<LocationItem> cityList, String url) {
        if (result) {
            if (cityList.size() > 0) {
                if (siteFieldsItem.getLocation().equalsIgnoreCase("0")) {
                    List<String> cityListt = new ArrayList<String>();
                    for (LocationItem locationItem : cityList) {
                        // Only the city matching the preset id is shown and stored; with no match
                        // the spinner is empty and cityId keeps its old value.
                        if (locationItem.getId().equalsIgnoreCase(infoFieldsItem.getCity())) {
                            cityListt.add(locationItem.getName());
                            cityId = locationItem.getId();
                            cityName = locationItem.getName();
                            break;
                        }
                    }
                    TypefacedArrayAdapter spinnerAdapter = new TypefacedArrayAdapter(this, R.layout.spinner_place, cityListt);
                    spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinnerCity.setAdapter(spinnerAdapter);
                    return;
                } else {
                    List<String> cityListt = new ArrayList<String>();
                    // The placeholder at index 0 gives the same p - 1 mapping as the state
                    // spinner.
                    cityListt.add(getString(R.string.city));
                    int whichCity = 0;
                    for (int i = 0; i < cityList.size(); i++) {
                        LocationItem locationItem = cityList.get(i);
                        cityListt.add(locationItem.getName());
                        if(whichOperation.equalsIgnoreCase("editAddress") &&
                                addressItem.getCity_id().equalsIgnoreCase(locationItem.getId()))
                            whichCity = i+1;
                    }
                    TypefacedArrayAdapter spinnerAdapter = new TypefacedArrayAdapter(this, R.layout.spinner_place, cityListt);
                    spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinnerCity.setAdapter(spinnerAdapter);
                    // Selects the placeholder by default; an edit then moves the selection to the
                    // saved city, which the loop finds with the same + 1 offset as whichState.
                    spinnerCity.setSelection(0);
                    if(whichOperation.equalsIgnoreCase("editAddress")) {
                        spinnerCity.setSelection(whichCity);
                        cityId = addressItem.getCity_id();
                        cityName = addressItem.getCity();
                    }
                }
                // Placeholder selection clears cityId and cityName; any other position stores the
                // city at position - 1.
                spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        cityId = "";
                        cityName = "";
                        if (position > 0) {
                            LocationItem locationItem = cityList.get(position - 1);
                            cityId = locationItem.getId();
                            cityName = locationItem.getName();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }
    }

    /**
     * Dispatches taps by view id. Back closes without a result, register starts validation, and
     * the map image opens the picker.
     */
    public void manageClicks(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.register_property:
                attemptRegister();
                break;
            case R.id.map_img:
                GC.monitorLog("mapLocation: "+ mapLocation);
                Intent mapIntent = new Intent(PropertyForm.this,Map.class);
                mapIntent.putExtra("mapLocation", mapLocation);
                // The reply comes back to onActivityResult under REQ_CODE_Map_SET.
                startActivityForResult(mapIntent, REQ_CODE_Map_SET);
                break;
        }
    }

    /**
     * Checks the form and, only when every check passes, starts RegisterProperty. Field errors go
     * on the EditText and focus moves there; missing state, city or map shows a toast.
     */
    private void attemptRegister() {
        if (registerTask != null) {
            return;
        }
        GC.monitorLog("before stateId: "+ stateId);
        // With the location spinners hidden, the preset state and city are used, but only when
        // both ids are still empty.
        if(siteFieldsItem.getLocation().equalsIgnoreCase("0") && TextUtils.isEmpty(stateId) && TextUtils.isEmpty(cityId)) {
            stateId = infoFieldsItem.getState();
            cityId = infoFieldsItem.getCity();
            GC.monitorLog("yEEEEESK");
        }

        userNameView.setError(null);
        familyView.setError(null);
        addressView.setError(null);
        postalCodeView.setError(null);
        telView.setError(null);
        mellicodeView.setError(null);
        mobileView.setError(null);

        // Values are captured here on the UI thread because RegisterProperty reads these fields
        // from its background thread.
        userNameValue = userNameView.getText().toString();
        familyValue = familyView.getText().toString();
        addressValue = addressView.getText().toString();
        postalCodeValue = postalCodeView.getText().toString();
        telValue = telView.getText().toString();
        mellicodeValue = mellicodeView.getText().toString();
        mobileValue = mobileView.getText().toString();
        descriptionValue = descriptionView.getText().toString();
        emailValue = emailView.getText().toString();

        // Edits are written into addressItem before validation. A cancelled attempt leaves them
        // there, and the next attempt overwrites them.
        if(whichOperation.equalsIgnoreCase("editAddress")){
            addressItem.setName(userNameValue);
            addressItem.setFamily(familyValue);
            addressItem.setAddress(addressValue);
            addressItem.setPostalcode(postalCodeValue);
            addressItem.setTel(telValue);
            addressItem.setMellicode(mellicodeValue);
            addressItem.setMobile(mobileValue);
            addressItem.setDescription(descriptionValue);
            addressItem.setEmail(emailValue);
            addressItem.setState(stateName);
            addressItem.setCity(cityName);
            addressItem.setState_id(stateId);
            addressItem.setCity_id(cityId);
            addressItem.setMap_location(mapLocation);
        }

        GC.monitorLog("address State: "+stateId);
        GC.monitorLog("address City: "+cityId);
        // focusView is set whenever a field check fails. goBack turns false only for the
        // toast-based checks, so requestFocus is never called on a null view.
        boolean cancel = false;
        boolean goBack = true;
        View focusView = null;
        // The else-if chain reports only the first failing field, in this order: name, family,
        // tel, mellicode, mobile, email, address, postal code, description.
        if(siteFieldsItem.getName().equalsIgnoreCase("2") && TextUtils.isEmpty(userNameValue)) {
            userNameView.setError(getString(R.string.name) + " " + getString(R.string.fill_error));
            cancel = true;
            focusView = userNameView;
        }else if(siteFieldsItem.getFamily().equalsIgnoreCase("2") && TextUtils.isEmpty(familyValue)) {
            familyView.setError(getString(R.string.family) + " " + getString(R.string.fill_error));
            cancel = true;
            focusView = familyView;
        }else if(siteFieldsItem.getTel().equalsIgnoreCase("2") && (TextUtils.isEmpty(telValue)
                || (telValue.length() != 11 && telValue.length() != 8))) {
            if(TextUtils.isEmpty(telValue))
                telView.setError(getString(R.string.tel)+" "+getString(R.string.fill_error));
            else
                telView.setError(getString(R.string.tel_number_isnt_correct));
            cancel = true;
            focusView = telView;
        }else if(siteFieldsItem.getMellicode().equalsIgnoreCase("2") &&
                (TextUtils.isEmpty(mellicodeValue) || mellicodeValue.length() != 10)) {
            if(TextUtils.isEmpty(mellicodeValue))
                mellicodeView.setError(getString(R.string.mellicode)+" "+getString(R.string.fill_error));
            else
                mellicodeView.setError(getString(R.string.mellicode_number_isnt_correct));
            cancel = true;
            focusView = mellicodeView;
        }else if(siteFieldsItem.getMobile().equalsIgnoreCase("2") &&
                (TextUtils.isEmpty(mobileValue) || mobileValue.length() > 11 || mobileValue.length() < 10))
        {
            if(TextUtils.isEmpty(mobileValue))
                mobileView.setError(getString(R.string.mobile)+" "+getString(R.string.fill_error));
            else
                mobileView.setError(getString(R.string.mobile_number_isnt_correct));
            cancel = true;
            focusView = mobileView;
        }else if((siteFieldsItem.getEmail().equalsIgnoreCase("2") &&
                TextUtils.isEmpty(emailValue)) ||
                (!emailValue.isEmpty() && !GC.isValidEmail(emailValue))) {
            if(TextUtils.isEmpty(emailValue))
                emailView.setError(getString(R.string.email)+" "+getString(R.string.fill_error));
            else
                emailView.setError(getString(R.string.email_isnt_correct));
            cancel = true;
            focusView = emailView;
        }else if(siteFieldsItem.getAddress().equalsIgnoreCase("2") &&  TextUtils.isEmpty(addressValue)) {
            addressView.setError(getString(R.string.address) + " " + getString(R.string.fill_error));
            cancel = true;
            focusView = addressView;
        }else if(siteFieldsItem.getPostalcode().equalsIgnoreCase("2") && (TextUtils.isEmpty(postalCodeValue)
                || postalCodeValue.length() != 10)) {
            if(TextUtils.isEmpty(postalCodeValue))
                postalCodeView.setError(getString(R.string.postalcode)+" "+getString(R.string.fill_error));
            else
                postalCodeView.setError(getString(R.string.postal_code_is_10));
            cancel = true;
            focusView = postalCodeView;
        }else if(siteFieldsItem.getDescription().equalsIgnoreCase("2") &&  TextUtils.isEmpty(descriptionValue)) {
            descriptionView.setError(getString(R.string.description) + " " + getString(R.string.fill_error));
            cancel = true;
            focusView = descriptionView;
        }
        // State and city are checked only when every field passed, and state comes before city, so
        // the user sees one toast at a time.
        if (stateId.isEmpty() && !cancel){
            cancel = true;
            GC.makeToast(getApplicationContext(), getString(R.string.state_error));
            goBack = false;
        }else if (cityId.isEmpty() && !cancel){
            cancel = true;
            GC.makeToast(getApplicationContext(), getString(R.string.city_error));
            goBack = false;
        }
        // The map check runs whatever happened above. If it fails together with a field error,
        // goBack becomes false and no field takes focus, though the field error stays set.
        if(siteFieldsItem.getMap().equalsIgnoreCase("2") && TextUtils.isEmpty(mapLocation)){
            GC.makeToast(this, getString(R.string.please_map_set));
            cancel = true;
            goBack = false;
        }
        if (cancel) {
            if (goBack)
                focusView.requestFocus();
        } else {
            // registerTask stays set until onPostExecute clears it, which keeps further attempts
            // out in the meantime.
            registerTask = new RegisterProperty();
            registerTask.execute(getString(R.string.customer_add_address_url));
        }
    }

    /**
     * Replaces the city spinner contents with the placeholder alone.
     */
    private void clearSpinnerCity(){
        List<String> cityListt = new ArrayList<String>();
        cityListt.add(getString(R.string.city));
        TypefacedArrayAdapter spinnerAdapter = new TypefacedArrayAdapter(getApplicationContext(), R.layout.spinner_place, cityListt);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerCity.setAdapter(spinnerAdapter);
    }

    /**
     * Sends the form fields as a POST to the URL in urls[0] and reports the outcome on the UI
     * thread: on success it returns the updated list, on failure it shows a toast.
     */
    class RegisterProperty extends AsyncTask<String, String, Boolean> {
        /**
         * Server-assigned id of a newly added address, set only when the response has no error
         * code.
         */
        public String resultID;
        /**
         * -1 means no server error code was read, which onPostExecute treats as a network failure.
         */
        private int errorCode = -1;
        private String errorString = "";

        @Override
        protected void onPreExecute() {
            loadingProgress.setVisibility(View.VISIBLE);
            loadingProgress.startAnimation();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            // Only the first URL argument is used.
            String submitURLs = urls[0];
            Boolean responseFlag = false;
            HashMap<String, String> webConfig = new HashMap<String, String>();
            String fullApi;
            // The id is sent only for edits, to name the address being updated.
            if (whichOperation.equalsIgnoreCase("editAddress")){
                webConfig.put("address_id", addressItem.getAddress_id());
            }
            // Empty optional values are left out of the request instead of being sent as empty
            // strings.
            if (!userNameValue.isEmpty())
                webConfig.put("name", userNameValue);
            if (!familyValue.isEmpty())
                webConfig.put("family", familyValue);
            if (!addressValue.isEmpty())
                webConfig.put("address", addressValue);
            if (!postalCodeValue.isEmpty())
                webConfig.put("postalcode", postalCodeValue);
            if (!telValue.isEmpty())
                webConfig.put("tel", telValue);
            if (!mellicodeValue.isEmpty())
                webConfig.put("mellicode", mellicodeValue);
            if (!mobileValue.isEmpty())
                webConfig.put("mobile", mobileValue);
            // State and city are always sent; attemptRegister has already made sure they are not
            // empty.
            webConfig.put("state", stateId);
            webConfig.put("city", cityId);
            if (!descriptionValue.isEmpty())
                webConfig.put("description", descriptionValue);
            if (!emailValue.isEmpty())
                webConfig.put("email", emailValue);
            if (!mapLocation.isEmpty())
                webConfig.put("location", mapLocation);

            // The full URL is built from the given path together with the application's basket
            // session.
            fullApi = GC.makeFullAddress(submitURLs, ((AppStarter) getApplication()).basketSession,
                    getApplicationContext());

            GC.monitorLog(fullApi);

            JSONObject jsonObject = new WebRequest1().makeWebServiceCall(
                    getApplicationContext(), fullApi, "POST", webConfig);
            // A null response returns false with errorCode still -1, so the user sees the internet
            // failure toast.
            if (jsonObject != null)
                GC.monitorLog(jsonObject.toString());
            else
                return responseFlag;
            try {
                // Success is judged by failure: if reading error_code or info throws, the reply is
                // read as a success and address_id is taken. If address_id is also missing, the
                // outer catch leaves responseFlag false.
                try {
                    errorCode = jsonObject.getInt("error_code");
                    errorString = jsonObject.getString("info");
                } catch (Exception e) {
                    resultID = jsonObject.getString("address_id");
                    responseFlag = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return responseFlag;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The spinner is stopped before the outcome is handled, on success and failure alike.
            loadingProgress.stopAnimation();
            loadingProgress.setVisibility(View.GONE);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        // Adding builds a new unchecked item from the captured values and the
                        // server id, then appends it to the list returned to the caller.
                        if (whichOperation.equalsIgnoreCase("addAddress")){
                            CustomerAddressesItem addressItem = new CustomerAddressesItem();
                            addressItem.setName(userNameValue);
                            addressItem.setFamily(familyValue);
                            addressItem.setChecked(false);
                            addressItem.setAddress_id(resultID);
                            addressItem.setAddress(addressValue);
                            addressItem.setDescription(descriptionValue);
                            addressItem.setEmail(emailValue);
                            addressItem.setCity(cityName);
                            addressItem.setCity_id(cityId);
                            addressItem.setState(stateName);
                            addressItem.setState_id(stateId);
                            addressItem.setPostalcode(postalCodeValue);
                            addressItem.setTel(telValue);
                            addressItem.setMellicode(mellicodeValue);
                            addressItem.setMobile(mobileValue);
                            addressItem.setMap_location(mapLocation);
                            customerAddressesList.add(addressItem);
                            Intent i = new Intent();
                            Bundle args = new Bundle();
                            args.putSerializable("addressList", customerAddressesList);
                            i.putExtras(args);
                            setResult(RESULT_OK, i);
                            finish();
                        }else if (whichOperation.equalsIgnoreCase("editAddress")){
                            // Editing replaces the first list entry whose address_id matches,
                            // ignoring case. If none matches, the list is returned unchanged.
                            for(int i = 0; i < customerAddressesList.size(); i++){
                                if (addressItem.getAddress_id().equalsIgnoreCase(customerAddressesList.get(i).getAddress_id())){
                                    customerAddressesList.set(i, addressItem);
                                    break;
                                }
                            }
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("addressList", customerAddressesList);
                            i.putExtras(bundle);
                            setResult(RESULT_OK, i);
                            finish();
                        }
                    } else {
                        // A server error shows the server's info text; otherwise the generic
                        // internet failure message is shown.
                        if (errorCode != -1) {
                            GC.makeToast(getApplicationContext(), errorString);
                        } else {
                            GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
                        }
                    }
                    // Cleared on both paths, so the form can be submitted again after a failure.
                    registerTask = null;
                }
            });
        }
    }

    /**
     * Fetches reverse-geocoding XML for a "lat,lon" string from the service URL in resources, then
     * passes it to parseXml on the UI thread.
     */
    class LoadLocationInfo  extends AsyncTask<String, Void, Boolean> {
        String locationInfo = "";
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean doInBackground(final String... args) {
            // args[0] must hold at least two comma-separated parts. For "35.7,51.4" the query
            // becomes ?lat=35.7&lon=51.4, and parts past the second are ignored.
            String[] splitterData = args[0].split(",");
            String urlString = getString(R.string.osm_service)+"?lat="+splitterData[0]+"&lon="+splitterData[1];
            XMLParser parser = new XMLParser();
            try {
                // Any exception during the download makes doInBackground return false, and nothing
                // is parsed.
                locationInfo = parser.getXmlFromUrl(urlString); // getting XML from URL
                GC.monitorLog("locationInfo: "+locationInfo.toString());
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        /**
         * parseXml runs only after a successful download; a failure leaves mapCity and mapProvince
         * unchanged.
         */
        protected void onPostExecute(final Boolean success) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (success) {
                        parseXml(locationInfo);
                    }
                }
            });
        }
    }
}
