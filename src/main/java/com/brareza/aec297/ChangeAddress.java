/*
 * Lists the customer's saved addresses, lets the user add one, and hands the resulting list back
 * to the caller. onCreate shows the list passed in the launching intent's extras. When there are
 * no extras, it starts a GetUserAddresses load, and the outcome arrives in GetAddresses. The add
 * button opens PropertyForm for a result with the current list, and onActivityResult swaps in the
 * list the form sends back. customerAddressesList and addressRecyclerView are shared by all these
 * paths, and finishOperation returns the list and the application's active address position
 * through setResult.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brareza.aec297.adapters.AddressAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetUserAddresses;
import com.brareza.aec297.customviews.WrapContentLinearLayoutManager;
import com.brareza.aec297.items.CustomerAddressesItem;

import java.util.ArrayList;

public class ChangeAddress extends AppCompatActivity implements GetUserAddresses.GetAddressesInterface {
    /**
     * Request code that onActivityResult checks to recognise the PropertyForm result.
     */
    private static int REQ_CODE_PropertyForm = 1;

    public AddressAdapter addressAdapter;
    WrapContentLinearLayoutManager addressLayoutManagaer;
    CircularProgressView progressView;
    RecyclerView addressRecyclerView;
    /**
     * The list that every path shows and returns; it is replaced, never edited in place, each time
     * a list arrives from extras, from the network or from PropertyForm.
     */
    ArrayList<CustomerAddressesItem> customerAddressesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_address);

        // Toolbar definition
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        View v = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        TextView titleTV = v.findViewById(R.id.title);
        titleTV.setText(getResources().getString(R.string.manage_address));
        actionBar.setCustomView(v);

        // The spinner starts visible and is hidden either at once, when extras supply the list, or
        // in GetAddresses once the load ends.
        progressView = findViewById(R.id.progress_view);
        // progressView color
        progressView.setColor(GC.getColorWrapper(this, R.color.secondary));
        // start anim
        progressView.setVisibility(View.VISIBLE);
        progressView.startAnimation();

        FloatingActionButton addAddressBT = findViewById(R.id.fab);

        // BackgroundTint
        int mainColor = GC.getColorWrapper(this, R.color.secondary);
        int imageBackColor = GC.getColorWithAlpha(mainColor, 1);
        ColorStateList colorStateList = ColorStateList.valueOf(imageBackColor);
        addAddressBT.setBackgroundTintList(colorStateList);

        // افزودن آدرس جدید
        addAddressBT.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // انتقال به صفحه اضافه کردن آدرس
                                                Intent intent = new Intent(ChangeAddress.this, PropertyForm.class);
                                                // whichOperation marks this as an add; the list
                                                // travels as a Serializable under addressList, the
                                                // same key used for every list exchange in this
                                                // class.
                                                intent.putExtra("whichOperation", "addAddress");
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("addressList", customerAddressesList);
                                                intent.putExtras(bundle);
                                                // The form's answer comes back to onActivityResult
                                                // tagged with REQ_CODE_PropertyForm.
                                                startActivityForResult(intent, REQ_CODE_PropertyForm);
                                            }
                                        }
        );

        // دریافت داده های صفحه قبلی
        Bundle extras = getIntent().getExtras();
        // بررسی دریافت داده ها
        if (extras != null) {
            // Any extras at all mean the caller supplied the list, so the spinner stops and no
            // network load starts.
            progressView.setVisibility(View.INVISIBLE);
            progressView.stopAnimation();
            customerAddressesList = (ArrayList<CustomerAddressesItem>) extras.getSerializable("addressList");
            // بارگذاری لیست آدرس ها
            addressRecyclerView = findViewById(R.id.address_recycler);
            addressLayoutManagaer = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            addressRecyclerView.setLayoutManager(addressLayoutManagaer);
            addressAdapter = new AddressAdapter(customerAddressesList, this);
            addressRecyclerView.setAdapter(addressAdapter);
        } else {
            // The activity is passed as the callback target; the recycler view is only set up
            // later, in GetAddresses, on success.
            new GetUserAddresses(this).execute(getString(R.string.customer_address_url));
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_PropertyForm) {
            // Only RESULT_OK replaces the list; a form closed without it leaves the current list
            // and adapter as they are.
            if (resultCode == RESULT_OK) {
                GC.monitorLog("from Register Property");
                Bundle mainBundle = data.getExtras();
                customerAddressesList = (ArrayList<CustomerAddressesItem>) mainBundle.getSerializable("addressList");
                // بارگذاری لیست آدرس ها
                addressAdapter = new AddressAdapter(customerAddressesList, ChangeAddress.this);
                // Reuses the recycler view set up by either loading path, or sets it up here if
                // the form returns before the network load has done so.
                if (addressRecyclerView == null) {
                    addressRecyclerView = findViewById(R.id.address_recycler);
                    addressLayoutManagaer = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    addressRecyclerView.setLayoutManager(addressLayoutManagaer);
                }
                // A new adapter is set instead of updating the old one, so the whole list is bound
                // again.
                addressRecyclerView.setAdapter(addressAdapter);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finishOperation sets the result before super.onBackPressed, so the caller receives it.
        finishOperation();
        super.onBackPressed();
    }

    public void manageClicks(View view) {
        int clickedId = view.getId();
        if (clickedId == R.id.back_button) {
            finishOperation();
        }
    }

    /**
     * Returns the current list and AppStarter's activeAddressPosition as RESULT_OK, then finishes.
     * Both the back button and the system back key go through here, so the caller gets a result
     * either way.
     */
    private void finishOperation() {
        Intent intent = new Intent();
        intent.putExtra("activeAddress", ((AppStarter) getApplication()).activeAddressPosition);

        Bundle bundle = new Bundle();
        bundle.putSerializable("addressList", customerAddressesList);
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Callback for the load started in onCreate. The spinner is hidden on both outcomes. On
     * success the returned list becomes customerAddressesList and the recycler view is set up;
     * otherwise the list is left unchanged and a toast is shown.
     */
    @Override
    public void GetAddresses(boolean success, int requestCode, String message, ArrayList<CustomerAddressesItem> customerAddresses) {
        progressView.setVisibility(View.INVISIBLE);
        progressView.stopAnimation();
        if (success) {
            customerAddressesList = customerAddresses;
            // بارگذاری لیست آدرس ها
            addressRecyclerView = findViewById(R.id.address_recycler);
            addressLayoutManagaer = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            addressRecyclerView.setLayoutManager(addressLayoutManagaer);
            addressAdapter = new AddressAdapter(customerAddressesList, this);
            addressRecyclerView.setAdapter(addressAdapter);
        } else {
            // A requestCode of -1 selects the generic internet_fail text; any other code shows the
            // message that came with the failure.
            if (requestCode != -1) {
                GC.makeToast(getApplicationContext(), message);
            } else {
                GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
            }
        }
    }
}
