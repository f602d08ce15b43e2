/*
 * Shows one tab of a tabbed order list, with one order status per tab, and pages orders in from a
 * web service as the user scrolls. newInstance sets up static per-tab order lists and page
 * counters that every instance shares. Creating a tab's view while its cached list is empty starts
 * a full load, and scrolling to the last row starts a paged load. LoadOrders posts the status and
 * an optional page in the background and parses the baskets into OrderItem objects. On the UI
 * thread it appends them to the tab's shared list and notifies the adapter; tapping an order opens
 * ShowOrder with it.
 */
package com.brareza.aec297.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.ShowOrder;
import com.brareza.aec297.adapters.OrderAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.WrapContentLinearLayoutManager;
import com.brareza.aec297.items.BasketProductItem;
import com.brareza.aec297.items.OrderItem;
import com.brareza.aec297.items.OrderStatusItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends Fragment {

    /**
     * Cached orders per tab, indexed by tab number minus one. It is static, so it outlives each
     * fragment instance, and it is built once in newInstance with one list per status seen at that
     * time.
     */
    static ArrayList<ArrayList<OrderItem>> listOrdersTabs;
    /**
     * Order statuses, one per tab in tab order; each tab reads its status code from entry tabNum -
     * 1. Every newInstance call and the list constructor replace it.
     */
    static ArrayList<OrderStatusItem> listOrderStatus;
    /**
     * Argument key for the tab number, which starts at 1.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    // last page loaded for each tab
    static int[] lastScrollingPage;
    OrderAdapter orderAdapter;
    View rootView;
    RecyclerView infinityRecyclerView;
    CircularProgressView progressView, scrollProgressView;
    /**
     * While true, scroll events are ignored until one moves the list downward (dy > 0). That event
     * clears the flag and is then handled normally.
     */
    boolean onScrollLocked = false;
    int dyValue = 0;
    /**
     * Set when the scroll listener decides to load more and cleared in onPostExecute; while it is
     * true, further end-of-list events start nothing.
     */
    boolean loadingMore = false;

    public OrderFragment() {
    }

    /**
     * Sets only the shared status list; no tab-number argument is attached to this instance.
     */
    @SuppressLint("ValidFragment")
    public OrderFragment(ArrayList<OrderStatusItem> list) {
        listOrderStatus = list;
    }

    /**
     * Stores the status list statically and builds the per-tab caches only if none exist yet,
     * giving each tab an empty list and a page counter of 1. The caches keep the size of the first
     * status list seen. The 1-based tab number is passed as a fragment argument.
     */
    public static OrderFragment newInstance(int sectionNumber, ArrayList<OrderStatusItem> list) {
        listOrderStatus = list;
        if (listOrdersTabs == null) {
            listOrdersTabs = new ArrayList<>(listOrderStatus.size());

            lastScrollingPage = new int[listOrderStatus.size()];
            for (int i = 0; i < listOrderStatus.size(); i++) {
                listOrdersTabs.add(i, new ArrayList<OrderItem>());
                lastScrollingPage[i] = 1;
            }
        }
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.order_list_on_tabs, container, false);
        infinityRecyclerView = rootView.findViewById(R.id.infinity_rv);
        // Tab numbers start at 1, so every per-tab lookup below uses tabNum - 1.
        final int tabNum = getArguments().getInt(ARG_SECTION_NUMBER);
        // Status code sent to the server for this tab.
        final int tabStatus = listOrderStatus.get(tabNum - 1).getStatus();
        final WrapContentLinearLayoutManager infinityLM = new WrapContentLinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        infinityRecyclerView.setLayoutManager(infinityLM);

        infinityRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (onScrollLocked) onScrollLocked = dy <= 0;

                if (!onScrollLocked) {
                    dyValue += dy;
                    int firstVisibleItemPosition = infinityLM.findFirstVisibleItemPosition();

                    if (dy > 0) {
                        int visibleItemCount = infinityLM.getChildCount();
                        int totalItemCount = infinityLM.getItemCount();

                        // Loads more only when no load is pending, the list overflows the screen
                        // and the last item is visible. For example, 10 visible rows starting at
                        // position 15 of 25 items gives 15 + 10 == 25, which triggers it.
                        if (!loadingMore && (visibleItemCount < totalItemCount) && (firstVisibleItemPosition + visibleItemCount == totalItemCount)) {
                            // => we have to load more
                            loadingMore = true;

                            int numOfItemsOnPage = getResources().getInteger(R.integer.number_item_page);
                            // Next page number from the item count. With 10 items per page and 20
                            // items loaded, (20 + 10) / 10 = 3; a partial last page of 25 items
                            // also gives 3.
                            int pageNum = (totalItemCount + numOfItemsOnPage) / numOfItemsOnPage;
                            GC.monitorLog("page: " + pageNum);
                            // check if this page has been loaded before !!
                            if (pageNum > lastScrollingPage[tabNum - 1]) {
                                // Recording the page before the request starts stops repeated
                                // scroll events from asking for it twice; a failed load steps it
                                // back in onPostExecute.
                                lastScrollingPage[tabNum - 1] = pageNum;
                                // Scroll loads pass the page as a third parameter, which
                                // doInBackground adds to the POST body.
                                new LoadOrders("scroll", tabNum).execute(getString(R.string.basket_order_url),
                                        String.valueOf(tabStatus), String.valueOf(pageNum));
                            }
                        }
                    }
                }
            }
        });

        // The adapter is given this tab's static list, the same list LoadOrders appends to.
        orderAdapter = new OrderAdapter(listOrdersTabs.get(tabNum - 1), getContext(), new OrderAdapter.OnThumbClickInterface() {

            @Override
            public void onThumbClickListener(int order_id) {
                GC.monitorLog("Order ID: " + order_id);
                // Finds the tapped order by id in this tab's list and passes the whole OrderItem
                // to ShowOrder, serialized in the extras under "order". Every matching item starts
                // an activity.
                for (OrderItem item : listOrdersTabs.get(tabNum - 1)) {
                    GC.monitorLog("order Size: " + item.getItemsSize());
                    if (item.getId() == order_id) {
                        GC.monitorLog("selected Order: " + item.getSession());
                        Intent showOrder = new Intent(getContext(), ShowOrder.class);
                        Bundle b = new Bundle();
                        b.putSerializable("order", item);
                        showOrder.putExtras(b);
                        startActivity(showOrder);
                    }
                }
            }
        });

        infinityRecyclerView.setAdapter(orderAdapter);

        // Starts a full load with no page number only when this tab has no cached orders, so
        // recreating the view reuses orders already fetched.
        if (listOrdersTabs.size() == 0 || (listOrdersTabs.size() >= tabNum - 1 && listOrdersTabs.get(tabNum - 1).size() == 0))
            new LoadOrders("", tabNum).execute(getString(R.string.basket_order_url), String.valueOf(tabStatus));
        return rootView;
    }

    /**
     * Background fetch for one tab. A loadType of "scroll" selects the small bottom spinner and an
     * incremental adapter update; any other value selects the full spinner and a full refresh. The
     * parameters are the URL, the status and an optional page number.
     */
    class LoadOrders extends AsyncTask<String, String, Boolean> {
        private int errorCode = -1;
        private String errorString = "";
        private String loadType;
        private int tabNum;
        private int oldPlace;
        private int newItemCount = 0;
        private ArrayList<OrderItem> newOrders;
        private Context appContext;

        LoadOrders(String loadType, int tabNum) {
            this.loadType = loadType;
            this.tabNum = tabNum;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The application context is captured on the UI thread before the background work,
            // which uses it for the request.
            appContext = getActivity().getApplicationContext();
            // The spinners are looked up here and stored in fragment fields, which onPostExecute
            // then uses.
            progressView = rootView.findViewById(R.id.progress_view);
            progressView.setColor(GC.getColorWrapper(getContext(), R.color.secondary));
            scrollProgressView = rootView.findViewById(R.id.scroll_progress);
            scrollProgressView.setColor(GC.getColorWrapper(getContext(), R.color.secondary));
            if (loadType.equalsIgnoreCase("scroll")) {
                scrollProgressView.setVisibility(View.VISIBLE);
                scrollProgressView.startAnimation();
            } else {
                progressView.setVisibility(View.VISIBLE);
                progressView.startAnimation();
            }
        }

        @Override
        protected Boolean doInBackground(String... params) {
            String address = params[0];
            Boolean returnValue = false;
            String orderStatus = params[1];

            HashMap<String, String> data = new HashMap<>();
            data.put("status", orderStatus);

            if (params.length >= 3) {
                data.put("page", params[2]);
            }

            address = GC.makeFullAddress(address, "", appContext);

            GC.monitorLog(address);
            // POSTs the status and optional page; a null reply counts as a failure.
            JSONObject jsonObject = new WebRequest1().makeWebServiceCall(appContext, address, "POST", data);

            if (jsonObject == null)
                return returnValue;

            try {
                // A reply counts as an error only when it has both error_code and error; the task
                // then keeps the code and message and returns false. If either key is missing, the
                // getter throws and the catch parses the reply as orders instead.
                errorCode = jsonObject.getInt("error_code");
                errorString = jsonObject.getString("error");
                return returnValue;
            } catch (Exception e) {
                try {

                    JSONArray array = jsonObject.getJSONArray("baskets");
                    // Count kept for notifyItemRangeInserted in onPostExecute.
                    newItemCount = array.length();
                    ArrayList<OrderItem> tmpArrayOrder = new ArrayList<>();
                    // Any missing or mistyped key in a basket or its items throws JSONException,
                    // which fails the whole page. newOrders is assigned only after every basket
                    // has parsed.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        OrderItem tmp = new OrderItem();
                        tmp.setSession(item.getString("session"));
                        tmp.setId(item.getInt("id"));
                        tmp.setUserId(item.getInt("user_id"));

                        tmp.setStateId(item.getInt("state_id"));
                        tmp.setCityId(item.getInt("city_id"));
                        tmp.setDate(item.getInt("date"));
                        tmp.setUpdate(item.getInt("update"));
                        tmp.setPostMethod(item.getInt("post_method"));
                        tmp.setPostMethodTitle(item.getString("post_method_title"));
                        tmp.setPaymentMethod(item.getInt("payment_method"));
                        tmp.setPaymentMethodTitle(item.getString("payment_method_title"));
                        tmp.setAddressId(item.getInt("address_id"));
                        tmp.setAddress(item.getString("address"));
                        tmp.setName(item.getString("name"));
                        tmp.setFamily(item.getString("family"));
                        tmp.setPostalCode(item.getString("postalcode"));
                        tmp.setEmail(item.getString("email"));
                        tmp.setMelliCode(item.getString("mellicode"));
                        tmp.setMobile(item.getString("mobile"));
                        tmp.setTel(item.getString("tel"));
                        tmp.setMessage(item.getString("message"));
                        tmp.setStatus(item.getInt("status"));
                        tmp.setStatusTitle(item.getString("status_title"));
                        tmp.setWeight(item.getInt("weight"));
                        tmp.setServicePrice(item.getInt("service_price"));
                        tmp.setTaxPrice(item.getInt("tax_price"));
                        tmp.setPostPrice(item.getInt("post_price"));
                        tmp.setItemPrice(item.getInt("item_price"));
                        tmp.setSumPrice(item.getInt("sum_price"));
                        tmp.setState(item.getString("state"));
                        tmp.setCity(item.getString("city"));
                        // Each basket's items become BasketProductItem entries attached to the
                        // order, with every value read as a string.
                        JSONArray items = item.getJSONArray("items");
                        for (int j = 0; j < items.length(); j++) {

                            JSONObject basketItem = items.getJSONObject(j);
                            BasketProductItem product = new BasketProductItem();
                            product.setProductId(basketItem.getString("product_id"));
                            product.setPrice(basketItem.getString("price"));
                            product.setCount(basketItem.getString("count"));
                            product.setTitle(basketItem.getString("title"));
                            product.setSumPrice(basketItem.getString("sum_price"));
                            product.setVariantId(basketItem.getString("variant_id"));
                            product.setImageUrl(basketItem.getString("thumb"));
                            product.setVariantTitle(basketItem.getString("variant_title"));
                            tmp.additem(product);
                        }

                        tmpArrayOrder.add(tmp);
                    }
                    newOrders = tmpArrayOrder;

                } catch (JSONException ec) {
                    GC.monitorLog("e: " + ec.toString());
                    ec.printStackTrace();
                    return returnValue;
                }
            }

            returnValue = true;
            return returnValue;
        }


        @Override
        protected void onPostExecute(Boolean success) {
            // Both spinners are stopped, whichever one was shown.
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            scrollProgressView.setVisibility(View.GONE);
            scrollProgressView.stopAnimation();
            if (success) {
                // Start index of the new rows. With 20 cached orders and 10 new ones, rows 20 to
                // 29 are reported as inserted.
                oldPlace = listOrdersTabs.get(tabNum - 1).size();
                listOrdersTabs.get(tabNum - 1).addAll(newOrders);
                // A full load refreshes the whole adapter. A scroll load reports only the inserted
                // range, and any exception from that call is ignored.
                if (!loadType.equalsIgnoreCase("scroll"))
                    orderAdapter.notifyDataSetChanged();
                else
                    try {
                        orderAdapter.notifyItemRangeInserted(oldPlace, newItemCount);
                    } catch (Exception e) {

                    }
            } else {
                // On failure the page counter steps back one, but not below 1, so the same page
                // passes the pageNum check again. If a load of page 3 fails, the counter drops to
                // 2 and the next scroll to page 3 retries it.
                if (lastScrollingPage[tabNum - 1] > 1)
                    lastScrollingPage[tabNum - 1] = lastScrollingPage[tabNum - 1] - 1;
            }
            // Frees the scroll listener to act on the next end-of-list event.
            if (loadingMore)
                loadingMore = false;
        }
    }

}
