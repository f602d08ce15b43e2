/*
 * Shows a paged, sortable list of products for one category as an Android activity, with an
 * optional strip of sub-pages above it. onCreate reads the filter settings from the launching
 * intent into itemSetting, turns them into a query string and starts the first LoadProducts task;
 * the scroll listener starts further tasks page by page as the user reaches the end of the list.
 * Sorting and the availability switch both go through initBeforeRunQuery, which empties the list,
 * rebuilds the query and bumps loadGeneration so that results from earlier tasks are dropped. Each
 * LoadProducts parses JSON off the main thread and appends to verticalProducts only in
 * onPostExecute, where the shared adapter is notified. Tapping a product opens its page, and the
 * add button reports back through addToBasketDone.
 */
package com.brareza.aec297;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brareza.aec297.adapters.ProductVerticalAdapter;
import com.brareza.aec297.adapters.SubPagesAdapter;
import com.brareza.aec297.customclasses.AddProductToBasket;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.SortingPopup;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.ScrollingGridLayoutManager;
import com.brareza.aec297.customviews.ScrollingLinearLayoutManager;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.customviews.WrapContentLinearLayoutManager;
import com.brareza.aec297.items.ProductThumbItem;
import com.brareza.aec297.items.ResultItem;
import com.brareza.aec297.items.StickyPageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AddProductToBasket.AddToBasket so that the basket task started from a product's add
 * button reports its result through addToBasketDone.
 */
public class CategoryProducts extends AppBaseActivity implements AddProductToBasket.AddToBasket{
    /**
     * Set while a page load is in flight; the scroll listener checks it so that a second scroll
     * load is not started while one runs, and onPostExecute clears it.
     */
    boolean loadingMore = false;
    RecyclerView categoryRecyclerView;
    ArrayList<ProductThumbItem> verticalProducts;
    ProductVerticalAdapter categoryAdapter;
    ImageButton categoryView;
    ScrollingLinearLayoutManager linearLayoutManagaer;
    ScrollingGridLayoutManager gridLayoutManagaer;
    String CategoryProductsUrl;
    /**
     * True until a load succeeds, and again after each reset; a failed load while it is true sends
     * the user to the NoInternet screen instead of keeping an empty list.
     */
    boolean firstLoadingProducts = true;
    /**
     * Query parameters for the product request, such as page_id, status, sort and order;
     * urlSetting is rebuilt from it with GC.makeQuery whenever it changes.
     */
    HashMap<String, String> itemSetting;
    boolean switchExistStatus = false;
    /**
     * Query string built from itemSetting and appended to the category products URL in every
     * product request.
     */
    String urlSetting = "";
    String urlExtra = "";
    /**
     * Highest page number already requested by scrolling. It starts at 1 and is reset to 1 on each
     * new query, so the next scroll load asks for page 2 or later.
     */
    int lastScrollingPage = 1;
    /**
     * Running sum of vertical scroll deltas in pixels since the top-scroll button was last used;
     * it decides when that button shows.
     */
    int dyValue = 0;
    /**
     * Expected to be new, top, ascPrice or descPrice. It picks the sort label and, through
     * initBeforeRunQuery, the sort and order query keys; any other value shows the new-products
     * label.
     */
    String order = "new";
    /**
     * Set when the top-scroll button starts a smooth scroll, so that the upward scroll does not
     * count toward dyValue or toggle the button.
     */
    boolean onScrollLocked = false;
    String pageTitle, brandId;
    boolean backToHome = false;
    String whichIdQuery = "";
    TextView sortText;
    boolean subpage = false;
    /**
     * Counts query resets. Each LoadProducts captures it when created and drops its result if it
     * has changed since.
     */
    int loadGeneration = 0;
    /**
     * Builds the screen from the intent extras, derives the initial query and sort, starts the
     * first load, then wires the layout managers, scroll listener and adapter. The load is started
     * before the adapter is set; this works because results are only applied in onPostExecute on
     * the main thread, which runs after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_products);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);

        final FloatingActionButton topScroll = findViewById(R.id.top_scroll);
        topScroll.setBackgroundTintList(ColorStateList.valueOf(GC.getColorWithAlpha(GC.getColorWrapper(this, R.color.secondary), 0.75f)));
        topScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locks the scroll listener until the smooth scroll to the top is over; the
                // listener lifts the lock on the first downward move.
                onScrollLocked = true;

                // A view status of 1 means the linear list and 2 the two-column grid; the same
                // check picks the active layout manager throughout this class.
                if (((AppStarter)getApplication()).categoryViewStatus.equalsIgnoreCase("1")){
                    linearLayoutManagaer.smoothScrollToPosition(categoryRecyclerView, null, 0);
                } else if (((AppStarter)getApplication()).categoryViewStatus.equalsIgnoreCase("2")){
                    gridLayoutManagaer.smoothScrollToPosition(categoryRecyclerView, null, 0);
                }

                topScroll.hide();
                // The list is back at the top, so the scroll total starts again from zero.
                dyValue = 0;
            }
        });

        Intent intent = getIntent();

        //noinspection unchecked
        itemSetting = (HashMap<String, String>) intent.getSerializableExtra("itemSetting");
        urlExtra = intent.getStringExtra("urlExtra");
        backToHome = intent.getBooleanExtra("backToHome", false);
        pageTitle = intent.getStringExtra("pageTitle");

        /* Show the sub pages of the current page */
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager;
        // Sub-pages are only looked up when the settings carry a non-empty page_id.
        String pageId = itemSetting != null ? itemSetting.get("page_id") : null;

        if (pageId != null && !pageId.isEmpty()){
            ArrayList<StickyPageItem> subPages = new ArrayList<>();
            subPages = ((AppStarter)getApplication()).appDB.getPages(pageId);
            // The strip is only made visible and given an adapter when the database returns at
            // least one sub-page.
            if (subPages.size() > 0){
                List<ResultItem> pageList = new ArrayList<>();

                // The first entry is a heading with no unique id; each following entry carries a
                // sub-page id and title.
                ResultItem item = new ResultItem();
                item.setTitle(getString(R.string.sub_category));
                pageList.add(item);

                for (int i=0; i<subPages.size(); i++) {
                    StickyPageItem subItem = subPages.get(i);
                    GC.monitorLog("subItem.getPageId(): "+ subItem.getPageId());
                    item = new ResultItem();
                    item.setUniqueId(subItem.getPageId());
                    item.setTitle(subItem.getPageTitle());
                    pageList.add(item);
                }

                RecyclerView pages = findViewById(R.id.sub_pages_rv);
                pages.setVisibility(View.VISIBLE);
                wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                pages.setLayoutManager(wrapContentLinearLayoutManager);
                SubPagesAdapter contentRank = new SubPagesAdapter(pageList, this, new SubPagesAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title, String pageId) {
                        // A sub-page opens another instance of this screen with the same settings
                        // but with that sub-page's page_id.
                        Intent intent = new Intent(CategoryProducts.this, CategoryProducts.class);
                        intent.putExtra("pageTitle", title);
                        // The chosen page id goes into a copy: this list keeps its own settings.
                        HashMap<String, String> pageSetting = new HashMap<>(itemSetting);
                        pageSetting.put("page_id", pageId);
                        intent.putExtra("itemSetting", pageSetting);
                        startActivity(intent);
                    }
                });
                pages.setAdapter(contentRank);
            }
        }

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.appbar_title, null);
        TextView headerTitle = mCustomView.findViewById(R.id.title);
        headerTitle.setText(pageTitle);
        ab.setCustomView(mCustomView);

        Switch switchExist = findViewById(R.id.switch_exist);
        switchExist.setTypeface(((AppStarter) getApplicationContext()).getFontNormal());

        // This activity passes the switch state to NoInternet as the string 1 or 0. When no string
        // extra is present, the boolean extra is read instead, with its default taken from the
        // products_default_filter_availability config; any other string leaves the field false.
        String switchExistStr = intent.getStringExtra("switchExistStatus");

        if (switchExistStr == null){
            switchExistStatus = intent.getBooleanExtra("switchExistStatus", GC.getAppBoolConfig(this, "config", "products_default_filter_availability"));
        } else {
            if (switchExistStr.equalsIgnoreCase("1")){
                switchExistStatus = true;
            } else if (switchExistStr.equalsIgnoreCase("0")){
                switchExistStatus = false;
            }
        }

        if (switchExistStatus){ switchExist.setChecked(true); } else { switchExist.setChecked(false); }

        sortText = findViewById(R.id.sort_text);

        // A query string from urlExtra only supplies the settings when no itemSetting map was
        // passed.
        if (urlExtra != null && itemSetting == null){
            itemSetting = GC.convertQueryToSetting(urlExtra);
        }

        if (itemSetting != null){
            // A checked availability switch adds status=1 to the query; an unchecked one leaves
            // any status already present in the settings.
            if (switchExistStatus){
                itemSetting.put("status", "1");
            }

            // The sort key is read back from the sort and order settings, so a caller that passes
            // sort=price and order=asc opens with the ascending-price label.
            order = prepareOrderType(itemSetting);
            urlSetting = GC.makeQuery(itemSetting);
        } else {
            itemSetting = new HashMap<>();
        }

        if (order.equalsIgnoreCase("new")){
            sortText.setText(getString(R.string.new_products));
        }else if (order.equalsIgnoreCase("top")){
            sortText.setText(getString(R.string.top_view));
        }else if (order.equalsIgnoreCase("ascPrice")){
            sortText.setText(getString(R.string.asc_price));
        }else if (order.equalsIgnoreCase("descPrice")){
            sortText.setText(getString(R.string.desc_price));
        } else {
            sortText.setText(getString(R.string.new_products));
        }

        CategoryProductsUrl = getString(R.string.category_products_url);
        GC.monitorLog("CategoryProductsUrl: " + CategoryProductsUrl);
        verticalProducts = new ArrayList<>();
        categoryRecyclerView = findViewById(R.id.category_recycler_view);

        // When the subpage config is on, every product request built in this class gets subpage=1
        // appended after the settings.
        subpage = GC.getAppBoolConfig(this, "config", "subpage");

        // The first load passes an empty second argument, so it carries no page parameter;
        // no_scroll makes it use the full-screen progress view.
        new LoadProducts("no_scroll").execute(CategoryProductsUrl + urlSetting + (subpage ? "&subpage=1" : ""), "");
        categoryView = findViewById(R.id.category_view_button);

        linearLayoutManagaer = new ScrollingLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false, 1250);
        gridLayoutManagaer = new ScrollingGridLayoutManager(this, 2, 1250);

        categoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // While locked, any upward or zero delta keeps the lock; the first downward delta
                // clears it and is then processed normally.
                if (onScrollLocked){
                    onScrollLocked = dy <= 0;
                }

                if (!onScrollLocked){
                    // Scrolling down adds to the total and scrolling up subtracts from it, so the
                    // total tracks the distance from where counting last started.
                    dyValue = dyValue + dy;

                    // The top-scroll button hides on any downward scroll. On an upward scroll it
                    // shows only once the total is above 5000 pixels, and it hides again on an
                    // upward scroll at or below that.
                    if (dy > 0 && topScroll.getVisibility() == View.VISIBLE){   /* User scrolled down */
                        topScroll.hide();
                    } else if (dyValue > 5000 && dy < 0 && topScroll.getVisibility() != View.VISIBLE){      /* User scrolled up */
                        topScroll.show();
                    } else if (dyValue <= 5000 && dy < 0 && topScroll.getVisibility() == View.VISIBLE){
                        topScroll.hide();
                    }

                    int visibleItemPosition = 0;

                    if (((AppStarter)getApplication()).categoryViewStatus.equalsIgnoreCase("1")){
                        visibleItemPosition = linearLayoutManagaer.findFirstVisibleItemPosition();
                    } else if (((AppStarter)getApplication()).categoryViewStatus.equalsIgnoreCase("2")){
                        visibleItemPosition = gridLayoutManagaer.findFirstVisibleItemPosition();
                    }

                    int numberOfChildren = 0, numberOfItems = 0;
                    // More items are only requested while scrolling down.
                    if (dy > 0){
                        if (((AppStarter)getApplication()).categoryViewStatus.equalsIgnoreCase("1")){
                            numberOfChildren = linearLayoutManagaer.getChildCount();
                            numberOfItems = linearLayoutManagaer.getItemCount();
                        } else if (((AppStarter)getApplication()).categoryViewStatus.equalsIgnoreCase("2")){
                            numberOfChildren = gridLayoutManagaer.getChildCount();
                            numberOfItems = gridLayoutManagaer.getItemCount();
                        }

                        // A load starts when the list is longer than what is laid out on screen
                        // and the last item is in view, that is, when the first visible position
                        // plus the number of laid-out children equals the item count.
                        if (!loadingMore && (numberOfChildren < numberOfItems)) {
                            if ((visibleItemPosition + numberOfChildren) == numberOfItems){
                                loadingMore = true;

                                int numberPerPage = getResources().getInteger(R.integer.number_item_page);
                                // Works out the next page number from the loaded count. For
                                // example, with 20 items per page and 40 loaded, (40 + 20) / 20
                                // gives page 3; with 45 loaded, integer division still gives 3.
                                int currentPage = (numberOfItems+numberPerPage)/numberPerPage;

                                // A page is requested only if it is above the last one asked for,
                                // so repeated end-of-list events for the same count start no
                                // duplicate load.
                                if (currentPage > lastScrollingPage){
                                    lastScrollingPage = currentPage;
                                    new LoadProducts("scroll").execute(CategoryProductsUrl + urlSetting + (subpage ? "&subpage=1" : ""), whichIdQuery + "&page=" + currentPage);
                                }
                            }
                        }
                    }
                }
            }
        });

        // The layout manager that matches the stored view status is set before the adapter.
        if (((AppStarter)getApplication()).categoryViewStatus.equalsIgnoreCase("1")){
            categoryView.setImageDrawable(getDrawable(R.drawable.ic_th_thumb));
            categoryRecyclerView.setLayoutManager(linearLayoutManagaer);
        } else if (((AppStarter)getApplication()).categoryViewStatus.equalsIgnoreCase("2")){
            categoryView.setImageDrawable(getDrawable(R.drawable.ic_th_list));
            categoryRecyclerView.setLayoutManager(gridLayoutManagaer);
        }

        // The adapter reads verticalProducts directly, so each load that changes that list must
        // notify it. The three callbacks reveal the list if it is still invisible, open the
        // product page, and start a basket add.
        categoryAdapter = new ProductVerticalAdapter(verticalProducts, this,
                new ProductVerticalAdapter.showRecycler() {
                    @Override
                    public void showRecycleView() {
                        if (categoryRecyclerView.getVisibility() == View.INVISIBLE) {
                            categoryRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ProductVerticalAdapter.OnThumbClickInterface() {
                    @Override
                    public void onThumbClickListener(String uniqueId, String titleText, ImageView imageView) {
                        Intent intent = new Intent(CategoryProducts.this, ProductPage.class);
                        intent.putExtra("uniqueId", uniqueId);
                        intent.putExtra("productTitle", titleText);

                        // With share_image_transition on, the thumbnail's transition name links it
                        // to the product page as a shared element.
                        if (GC.getAppBoolConfig(CategoryProducts.this, "config", "share_image_transition")){
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(CategoryProducts.this, imageView, ViewCompat.getTransitionName(imageView));
                            startActivity(intent, options.toBundle());
                        } else {
                            startActivity(intent);
                        }
                    }
                }, new ProductVerticalAdapter.OnAddClickInterface() {
                    @Override
                    public void onAddClickListener(String uniqueId) {
                        /* Start Progress Bar */
                        CircularProgressView progressView = findViewById(R.id.progress_view);
                        progressView.setColor(GC.getColorWrapper(CategoryProducts.this, R.color.secondary));
                        progressView.setVisibility(View.VISIBLE);
                        progressView.startAnimation();
                        // The spinner started here is stopped in addToBasketDone, where the task
                        // reports its result.
                        new AddProductToBasket(CategoryProducts.this, "").execute(getString(R.string.basket_add_url), uniqueId, "0", "1");
                    }
                });
        categoryRecyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public void onResume(){
        super.onResume();
        signOperation();
        // Rebuilds the options menu so the cart badge shows the current basket count.
        invalidateOptionsMenu();
    }

    /**
     * Handles clicks by view id: going back, switching between list and grid, opening the sort
     * popup, and toggling the availability filter.
     */
    public void manageClicks(View view){
        switch (view.getId()){
            case R.id.back_button:
                // When launched with backToHome, the home screen is started before this one
                // finishes.
                if (backToHome){
                    Intent intent = new Intent(CategoryProducts.this, IntroActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.category_view_button:
                if (((AppStarter)getApplication()).categoryViewStatus.equalsIgnoreCase("1")){
                    changeCategoryView("2");
                } else {
                    changeCategoryView("1");
                }
                break;
            case R.id.sort_button:

                SortingPopup sortingPopup = new SortingPopup(this, order, ((AppStarter) getApplicationContext()).getFontNormal(),
                        this, new SortingPopup.GetWhichOrder() {
                    @Override
                    public void onOrderClick(String order) {
                        // A picked sort replaces the current one and updates the label; the query
                        // is then reset with the new sort keys and the list reloads from the
                        // start.
                        CategoryProducts.this.order = order;

                        if (CategoryProducts.this.order.equalsIgnoreCase("new")){
                            sortText.setText(getString(R.string.new_products));
                        }else if (CategoryProducts.this.order.equalsIgnoreCase("top")){
                            sortText.setText(getString(R.string.top_view));
                        }else if (CategoryProducts.this.order.equalsIgnoreCase("ascPrice")){
                            sortText.setText(getString(R.string.asc_price));
                        }else if (CategoryProducts.this.order.equalsIgnoreCase("descPrice")){
                            sortText.setText(getString(R.string.desc_price));
                        }else {
                            sortText.setText(getString(R.string.new_products));
                        }

                        initBeforeRunQuery(false);

                        new LoadProducts("no_scroll").execute(CategoryProductsUrl + urlSetting + (subpage ? "&subpage=1" : ""), "");
                    }
                });
                sortingPopup.show();
                break;
            case R.id.switch_exist:
                // The field is flipped rather than read from the switch; initBeforeRunQuery(true)
                // then adds or removes status=1 before the reload.
                switchExistStatus = !switchExistStatus;
                initBeforeRunQuery(true);

                new LoadProducts("no_scroll").execute(CategoryProductsUrl + urlSetting + (subpage ? "&subpage=1" : ""), "");
                break;
        }
    }



    /**
     * Saves the new view status on the application object and swaps the layout manager while
     * keeping the first visible item. It then sets a fresh adapter over the same product list,
     * fading the list out and back in.
     */
    private void changeCategoryView(String categoryViewStatus){
        ((AppStarter)getApplication()).categoryViewStatus = categoryViewStatus;

        int visibleItemPosition;

        // The first visible position is read from the manager being left: the linear one when
        // moving to the grid, and the grid one when moving to the list.
        if (categoryViewStatus.equalsIgnoreCase("2")){
            categoryView.setImageResource(R.drawable.ic_th_list);
            visibleItemPosition = linearLayoutManagaer.findFirstVisibleItemPosition();
        } else {
            categoryView.setImageResource(R.drawable.ic_th_thumb);
            visibleItemPosition = gridLayoutManagaer.findFirstVisibleItemPosition();
        }

        categoryRecyclerView.setVisibility(View.VISIBLE);
        categoryRecyclerView.setAlpha(1f);
        // The list is first set fully visible and slid down while fading out, before the layout
        // manager changes.
        categoryRecyclerView.animate().translationY(categoryRecyclerView.getHeight()).alpha(0f);

        if (categoryViewStatus.equalsIgnoreCase("1")){
            categoryRecyclerView.setLayoutManager(linearLayoutManagaer);
            linearLayoutManagaer.scrollToPosition(visibleItemPosition);
        } else if (categoryViewStatus.equalsIgnoreCase("2")){
            categoryRecyclerView.setLayoutManager(gridLayoutManagaer);
            gridLayoutManagaer.scrollToPosition(visibleItemPosition);
        }

        // A new adapter over the same verticalProducts list replaces the old one, with the same
        // callbacks as in onCreate.
        categoryAdapter = new ProductVerticalAdapter(verticalProducts, this,
                new ProductVerticalAdapter.showRecycler() {
                    @Override
                    public void showRecycleView() {
                        if (categoryRecyclerView.getVisibility() == View.INVISIBLE){
                            categoryRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ProductVerticalAdapter.OnThumbClickInterface() {
                    @Override
                    public void onThumbClickListener(String uniqueId, String titleText, ImageView imageView) {
                        Intent intent = new Intent(CategoryProducts.this, ProductPage.class);
                        intent.putExtra("uniqueId", uniqueId);
                        intent.putExtra("productTitle", titleText);

                        if (GC.getAppBoolConfig(CategoryProducts.this, "config", "share_image_transition")){
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(CategoryProducts.this, imageView, ViewCompat.getTransitionName(imageView));
                            startActivity(intent, options.toBundle());
                        } else {
                            startActivity(intent);
                        }
                    }
                }, new ProductVerticalAdapter.OnAddClickInterface() {
                    @Override
                    public void onAddClickListener(String uniqueId) {
                        /* Start Progress Bar */
                        CircularProgressView progressView = findViewById(R.id.progress_view);
                        progressView.setColor(GC.getColorWrapper(CategoryProducts.this, R.color.secondary));
                        progressView.setVisibility(View.VISIBLE);
                        progressView.startAnimation();
                        new AddProductToBasket(CategoryProducts.this, "").execute(getString(R.string.basket_add_url), uniqueId, "0", "1");
                    }
                });

        categoryRecyclerView.setAdapter(categoryAdapter);

        // Resets the list to transparent and slides it back to its resting place while fading in.
        categoryRecyclerView.setVisibility(View.VISIBLE);
        categoryRecyclerView.setAlpha(0f);
        categoryRecyclerView.animate().translationY(0).alpha(1f);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.other_menu, menu);

        View rootView = menu.findItem(R.id.menuAction).getActionView();
        final FrameLayout cartBadge = rootView.findViewById(R.id.cart_badge);
        TypefacedTextView textBadge = rootView.findViewById(R.id.cart_badge_text);
        ImageButton searchBtn = rootView.findViewById(R.id.searchBtnAction);

        /* Set cart action to cartBadge */
        cartBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CategoryProducts.this, Cart.class);
                startActivity(intent);
            }
        });
        /* Set count to cart badge text */
        textBadge.setText(GC.toPersianNumber(String.valueOf(((AppStarter)getApplication()).basketCount)));

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                startActivity(intent);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prepares a fresh query: drops all shown products, resets paging, and updates itemSetting
     * before rebuilding urlSetting. With rejectZeroExist true only the status filter changes; with
     * false only the sort keys follow the current order.
     */
    private void initBeforeRunQuery(boolean rejectZeroExist) {
        // Bumping the generation first makes any load still running discard its result instead of
        // appending it to the cleared list.
        loadGeneration++;
        verticalProducts.clear();
        categoryAdapter.notifyDataSetChanged();

        // Paging goes back to page one, and a failure now counts as a first load again.
        lastScrollingPage = 1;
        firstLoadingProducts = true;

        if (rejectZeroExist){
            if (switchExistStatus){
                itemSetting.put("status", "1");
            } else {
                itemSetting.remove("status");
            }
        } else {
            // The mapping is the reverse of prepareOrderType: top gives hit desc, new gives date
            // desc, and the price orders give price asc or price desc. An unknown order leaves the
            // sort keys as they were.
            if (order.equalsIgnoreCase("top")) {
                itemSetting.put("sort", "hit");
                itemSetting.put("order", "desc");
            }else if (order.equalsIgnoreCase("new")){
                itemSetting.put("sort", "date");
                itemSetting.put("order", "desc");
            }else if (order.equalsIgnoreCase("ascPrice")){
                itemSetting.put("sort", "price");
                itemSetting.put("order", "asc");
            }else if (order.equalsIgnoreCase("descPrice")){
                itemSetting.put("sort", "price");
                itemSetting.put("order", "desc");
            }
        }

        urlSetting = GC.makeQuery(itemSetting);
    }

    /**
     * Fetches one page of products off the main thread and applies it on the main thread. Its
     * arguments are the base URL with settings and a suffix that is empty for the first page or
     * carries the page parameter. A loadType of no_scroll shows the full-screen spinner and
     * refreshes the whole list; any other value shows the bottom spinner and notifies only the
     * inserted range.
     */
    class LoadProducts extends AsyncTask<String, String, Boolean> {
        CircularProgressView progressView, scrollProgressView;
        private int errorCode = -1;
        private String errorString = "", loadType;
        int oldPlace, newItemCount = 0;
        /**
         * Captured when the task object is built, which each call site does on the main thread, so
         * it records the generation the request belongs to.
         */
        final int generation = loadGeneration;
        /**
         * Parsed items stay in this task-local list, so the background thread never touches
         * verticalProducts.
         */
        ArrayList<ProductThumbItem> loadedProducts = new ArrayList<>();
        LoadProducts(String loadType){
            this.loadType = loadType;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            /* Start Progress Bar */
            progressView = findViewById(R.id.progress_view);
            progressView.setColor(GC.getColorWrapper(CategoryProducts.this, R.color.secondary));
            scrollProgressView = findViewById(R.id.scroll_progress);
            scrollProgressView.setColor(GC.getColorWrapper(CategoryProducts.this, R.color.secondary));

            if (loadType.equalsIgnoreCase("no_scroll")){
                progressView.setVisibility(View.VISIBLE);
                progressView.startAnimation();
            } else {
                scrollProgressView.setVisibility(View.VISIBLE);
                scrollProgressView.startAnimation();
            }
        }
        @Override
        protected Boolean doInBackground(String... strings) {
            // The suffix in strings[1] is appended to the base URL before the result goes through
            // GC.makeFullAddress.
            String url = strings[0];
            loadingMore = true;

            url = GC.makeFullAddress(url + strings[1], "", getApplicationContext());
            GC.monitorLog(url);

            WebRequest1 webreq = new WebRequest1();

            JSONObject jsonObject = webreq.makeWebServiceCall(getApplicationContext(), url, "GET");

            // Ends up true for a null response, a server error, or a JSON failure while reading
            // items; the task returns its negation.
            boolean webserviceConcreteErrorInParameter = false;
            if (jsonObject == null){
                webserviceConcreteErrorInParameter = true;
            } else {
                try {
                    try {
                        // A response that has both error_code and error is a server error; when
                        // reading either key throws, the response is parsed as a product list
                        // instead.
                        errorCode = jsonObject.getInt("error_code");
                        errorString = jsonObject.getString("error");
                        /* The server answered with an error */
                        webserviceConcreteErrorInParameter = true;
                    } catch (Exception exception) {
                        // The thumbnail size is read from dimension.normal x and y only while
                        // thumbImage[0] is still 0. Any failure here is ignored, and the products
                        // are still read.
                        try {
                            /* get image dimension */
                            if (((AppStarter)getApplication()).thumbImage[0] == 0){
                                JSONObject dimension = jsonObject.getJSONObject("dimension");
                                JSONObject normal = dimension.getJSONObject("normal");
                                ((AppStarter)getApplication()).thumbImage[0] = normal.getInt("x");
                                ((AppStarter)getApplication()).thumbImage[1] = normal.getInt("y");
                                // The third slot holds y divided by x when x is positive, and 1
                                // otherwise.
                                if (((AppStarter)getApplication()).thumbImage[0] > 0){
                                    ((AppStarter)getApplication()).thumbImage[2] = ((AppStarter)getApplication()).thumbImage[1] / ((AppStarter)getApplication()).thumbImage[0];
                                } else {
                                    ((AppStarter)getApplication()).thumbImage[2] = 1;
                                }
                            }
                        } catch (Exception ex) {

                        }

                        // A missing items key or a missing field in any product throws
                        // JSONException and the whole load counts as failed, and none of its
                        // products are added to the list.
                        JSONArray array = jsonObject.getJSONArray("items");

                        // The count of the appended rows, used with their start position to
                        // notify the adapter after a scroll load.
                        newItemCount = array.length();

                        for (int i=0; i<array.length(); i++){
                            JSONObject product = array.getJSONObject(i);
                            ProductThumbItem item = new ProductThumbItem();
                            item.setImageUrl(product.getString("thumb"));
                            item.setTitle(product.getString("title"));
                            item.setPrice(product.getString("price"));
                            item.setOldPrice(product.getString("old_price"));
                            item.setUniqueId(product.getString("id"));
                            item.setProductStatus(product.getInt("product_status"));
                            item.setHasVariant(product.getBoolean("variant"));

                            // Products are collected here and added to the shared list in
                            // onPostExecute, where the adapter is told.
                            loadedProducts.add(item);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    webserviceConcreteErrorInParameter = true;
                }
            }
            return !webserviceConcreteErrorInParameter;
        }
        @Override
        protected void onPostExecute(final Boolean success) {
            // Both spinners are stopped, whichever one was started.
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            scrollProgressView.setVisibility(View.GONE);
            scrollProgressView.stopAnimation();

            CategoryProducts.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A reset since this task was built makes its result stale: it then neither
                    // adds products nor changes paging or loadingMore.
                    if (generation != loadGeneration){
                        return;
                    }
                    if (success){
                        // Any successful load, even an empty one, ends the first-load state.
                        firstLoadingProducts = false;
                        // The insertion start is the size before appending; for example, 40 rows
                        // plus a page of 20 notifies positions 40 to 59.
                        oldPlace = verticalProducts.size();
                        verticalProducts.addAll(loadedProducts);

                        // The empty-list text shows only when nothing at all has been loaded; a
                        // later empty page leaves the list as it is.
                        if (verticalProducts.size() > 0){
                            ((TypefacedTextView)findViewById(R.id.nothing_text)).setVisibility(View.GONE);
                            if (!loadType.equalsIgnoreCase("no_scroll")){
                                try {
                                    categoryAdapter.notifyItemRangeInserted(oldPlace, newItemCount);
                                } catch (Exception exception){
                                }
                            } else {
                                categoryAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ((TypefacedTextView)findViewById(R.id.nothing_text)).setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A failed scroll load gives its page number back so the next end-of-list
                        // event can ask for it again. For example, after page 3 fails,
                        // lastScrollingPage drops to 2 and a currentPage of 3 passes the check
                        // again.
                        if (lastScrollingPage > 1){
                            lastScrollingPage--;
                        }

                        // A server error shows its message and closes the screen. A failure with
                        // no server error on the first load opens NoInternet with enough extras to
                        // rebuild this screen; a failed later page only keeps the list.
                        if (errorCode != -1){
                            GC.makeToast(getApplicationContext(), errorString);
                            finish();
                        } else if (firstLoadingProducts) {
                            Intent intent = new Intent(CategoryProducts.this, NoInternet.class);
                            intent.putExtra("whichActivity", "CategoryProducts");
                            intent.putExtra("itemSetting", itemSetting);
                            intent.putExtra("pageTitle", pageTitle);
                            intent.putExtra("switchExistStatus", switchExistStatus ? "1" : "0");
                            startActivity(intent);
                            finish();
                        }
                    }

                    // Cleared for both outcomes of a current-generation load, so scrolling can
                    // start the next page.
                    loadingMore = false;
                }
            });
        }
    }
    /**
     * Maps the sort and order settings to an order key, and also stores the result in the order
     * field. Missing keys or any other pair give new.
     */
    private String prepareOrderType(HashMap<String, String> newItemSettings){
        order = "new";
        if (newItemSettings.get("order") != null && newItemSettings.get("sort") != null &&
                newItemSettings.get("order").equalsIgnoreCase("desc") &&
                newItemSettings.get("sort").equalsIgnoreCase("date")){
            order = "new";
        }else if (newItemSettings.get("order") != null && newItemSettings.get("sort") != null &&
                newItemSettings.get("order").equalsIgnoreCase("desc") &&
                newItemSettings.get("sort").equalsIgnoreCase("hit")){
            order = "top";
        }else if (newItemSettings.get("order") != null && newItemSettings.get("sort") != null &&
                newItemSettings.get("order").equalsIgnoreCase("asc") &&
                newItemSettings.get("sort").equalsIgnoreCase("price")){
            order = "ascPrice";
        }else if (newItemSettings.get("order") != null && newItemSettings.get("sort") != null &&
                newItemSettings.get("order").equalsIgnoreCase("desc") &&
                newItemSettings.get("sort").equalsIgnoreCase("price")){
            order = "descPrice";
        }

        return order;
    }

    /**
     * Called with the basket task's result, and hides the spinner. On success it saves the
     * returned id as uid if none is stored yet, flags the basket as changed, and may open the
     * cart; on failure it shows the server message, or a no-connection message when there is no
     * error code.
     */
    @Override
    public void addToBasketDone(boolean insertResult, String unique_id, int errorCode, String errorMessage, String status) {
        CircularProgressView progressView = findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(this, R.color.secondary));
        progressView.setVisibility(View.INVISIBLE);
        progressView.stopAnimation();

        if (insertResult) {
            /* Save user UID */
            SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.preference_key), MODE_PRIVATE);
            String uid = sharedPreferences.getString("uid", null);

            if (uid == null){
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("uid", unique_id);
                editor.commit();
                GC.monitorLog("uid SAved!!!");
            }

            ((AppStarter)getApplication()).changeBasket = true;

            // With basket_method 1 the cart opens only when basketCount minus one is zero or less,
            // that is, for a count of 0 or 1; with basket_method 2 it opens after every successful
            // add.
            if (((AppStarter)getApplication()).basketCount - 1 <= 0 &&
                    GC.getAppStringConfig(this, "config", "basket_method").equalsIgnoreCase("1")){
                startActivity(new Intent(this, Cart.class));
            } else if (GC.getAppStringConfig(this, "config", "basket_method").equalsIgnoreCase("2")){
                startActivity(new Intent(this, Cart.class));
            }
            GC.makeToast(this, getString(R.string.product_add_to_basket));
            // Redraws the menu so the badge can show the new count.
            invalidateOptionsMenu();
        } else {
            if (errorCode != -1) {
                GC.makeToast(getApplicationContext(), errorMessage);
            } else {
                GC.makeToast(getApplicationContext(), getString(R.string.no_internet_connection));
            }
        }
    }
}
