/*
 * Builds a tabbed list of orders grouped by status. onCreate sets up the toolbar and starts
 * LoadOrderStatuses, which fetches the statuses on a background thread and fills listOrderStatus.
 * When that succeeds with at least one status, makeTabs reverses the list, attaches
 * SectionsPagerAdapter to the ViewPager, gives each tab a title-and-count view and selects the
 * last tab. The adapter's page count, titles and fragments all read listOrderStatus, so it must be
 * complete before makeTabs runs.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.tabs.TabLayout;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.fragments.OrderFragment;
import com.brareza.aec297.items.OrderItem;
import com.brareza.aec297.items.OrderStatusItem;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FollowOrders extends AppCompatActivity {


    /**
     * Filled by LoadOrderStatuses and reversed in makeTabs. After that, tab i, page i and adapter
     * position i all refer to element i of this list.
     */
    ArrayList<OrderStatusItem> listOrderStatus;



    ArrayList<OrderItem> listOrders;
    StickyListHeadersListView stickyList;
    CircularProgressView progressView, scrollProgressView;
    boolean loadingMore = false;
    int lastScrollingPage = 1;
    boolean firstLoadingOrders = true;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_follow_orders);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowTitleEnabled(false);
        View v = LayoutInflater.from(this).inflate(R.layout.appbar_title,null);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getTitle());
        actionbar.setCustomView(v);

        listOrderStatus = new ArrayList<OrderStatusItem>();
        listOrders = new ArrayList<OrderItem>();

        // The status list is requested once per activity creation; tabs appear only after this
        // task's onPostExecute.
        new LoadOrderStatuses().execute(getString(R.string.basket_order_status_url));

    }



    @Override
    public void onResume()
    {

        super.onResume();

    }

    @Override

    public void onStart()
    {

        super.onStart();
    }


    /**
     * Returns true only when the response parses fully. errorCode and errorString keep the
     * server's error fields when a response carries them.
     */
    class LoadOrderStatuses extends AsyncTask<String,String,Boolean> {
        //region vars
        private int errorCode = -1;
        private String errorString = "";
        //endregion

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... args) {
            boolean isSuccess = false;

            //region preparation address
            String full_address = args[0];
            // The raw URL from args[0] is passed through GC.makeFullAddress with an empty second
            // argument before the request.
            full_address = GC.makeFullAddress(full_address, "", getApplicationContext());
            GC.monitorLog(full_address);
            //endregion
            //region create java object from given url
            WebRequest1 webreq = new WebRequest1();
            JSONObject json = webreq.makeWebServiceCall(getApplicationContext(), full_address, "GET");
            if (json != null)
                GC.monitorLog("response: " + json.toString());
            //endregion
            //region webservice response handling
            if (json == null)
                return false;
            // A missing or non-integer error_code makes getInt throw, and that exception is
            // swallowed so parsing continues with items. errorCode is set before error is read, so
            // a response with error_code but no error string also falls through to item parsing,
            // with errorCode changed.
            try {
                //region check error code
                try {
                    errorCode = json.getInt("error_code");
                    errorString = json.getString("error");
                    return false;
                } catch (Exception e) {
                    // no error code in response, read the items
                }
                //endregion
                //region get items
                JSONArray items = json.getJSONArray("items");
                // Each item needs an integer count, an integer status and a string title. Any
                // missing field throws JSONException, ending the task with false; items added
                // earlier stay in the list.
                for (int i = 0; i < items.length(); i++) {
                    //region getting item
                    JSONObject ct = items.getJSONObject(i);
                    //region fill item
                    OrderStatusItem item = new OrderStatusItem();
                    item.setCount(ct.getInt("count"));
                    item.setStatus(ct.getInt("status"));
                    item.setTitle(ct.getString("title"));
                    //endregion
                    //endregion
                    //region add item to list of items
                    listOrderStatus.add(item);
                    //endregion
                }
                //endregion
            } catch (JSONException e) {
                GC.monitorLog("e: " + e.toString());
                e.printStackTrace();
                return false;
            }
            //endregion
            isSuccess = true;

            return isSuccess;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            runOnUiThread(new Runnable() {
                public void run()
                {
                    // onPostExecute runs on the UI thread, so runOnUiThread executes this block at
                    // once. Tabs are built only on success with at least one status; an empty
                    // items array leaves the tab bar as the layout sets it.
                    if(success)
                    {
                        if(listOrderStatus.size() > 0)
                            makeTabs();
                    }
                }
            });
        }
    }

    private SectionsPagerAdapter mSectionsPagerAdapter;

    //region ViewPager
    private ViewPager mViewPager;
    public void makeTabs()
    {
        // Reversal happens before the adapter is created, so tab order is the reverse of the
        // server's order: items [A, B, C] become tabs C, B, A. Calling makeTabs again would
        // reverse the list back.
        Collections.reverse(listOrderStatus);
        // Create the adapter that will return a fragment for each order status.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);
        // setupWithViewPager creates one tab per adapter page, so the loop below can index
        // listOrderStatus by tab index.
        tabLayout.setupWithViewPager(mViewPager);

        // Iterate over all tabs and set the custom view
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //region making tabs
            View tab = LayoutInflater.from(this).inflate(R.layout.order_tab_title, null);
            TypefacedTextView tabTitle = (TypefacedTextView) tab.findViewById(R.id.title);
            tabTitle.setText(listOrderStatus.get(i).getTitle());
            TypefacedTextView tabNumber = (TypefacedTextView) tab.findViewById(R.id.count);
            tabNumber.setText(String.valueOf(listOrderStatus.get(i).getCount()));
            tabLayout.getTabAt(i).setCustomView(tab);
            //endregion
        }
        if(tabLayout.getTabCount() > 0)
        {
            // Selects the last tab, which after the reversal holds the first status the server
            // sent. In the [A, B, C] example that is index 2, status A.
            tabLayout.getTabAt(listOrderStatus.size() - 1).select();
        }
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a 1-based position plus the whole status list; page 0 becomes
            // OrderFragment.newInstance(1, list).
            return OrderFragment.newInstance(position + 1, listOrderStatus);
        }

        @Override
        public int getCount() {
            return listOrderStatus.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listOrderStatus.get(position).getTitle();
        }
    }
    //endregion


    //region browsing
    public void manageClicks(View v)
    {
        switch (v.getId())
        {
            case R.id.back_button:{
                // Back here only finishes, with no redirect to another screen.
                finish();
            }break;
        }
    }
    //endregion

    public int test()
    {
        return 0;
    }

}
