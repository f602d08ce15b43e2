/*
 * Builds a category screen from a configured list of widgets: image sliders, an expandable list of
 * sub-pages, horizontal product rows and banners, stacked in order inside dynamicLayout. onCreate
 * reads the intent extras and counts the product widgets first, because that count sizes every
 * per-row array. loadWidget then inserts a placeholder for each widget and starts background
 * loaders. The loaders report back through the implemented callback interfaces, which fill
 * sliders, add banners, or place and extend product rows. Product rows share parallel arrays
 * indexed by row number, and a failed load on the last row shows a retry layout whose callback
 * rebuilds the screen.
 */
package com.brareza.aec297;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.adapters.ExpandableListAdapter;
import com.brareza.aec297.adapters.InfinitePagerAdapter;
import com.brareza.aec297.adapters.OwlAdapter;
import com.brareza.aec297.adapters.ProductHorizontalAdapter;
import com.brareza.aec297.adapters.ScrollingAdapter;
import com.brareza.aec297.adapters.SlidingImageAdapter;
import com.brareza.aec297.customclasses.AddBanners;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.customclasses.LoadBanners;
import com.brareza.aec297.customclasses.LoadSliderImage;
import com.brareza.aec297.customclasses.ShowFailLayout;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.CircleIndicator;
import com.brareza.aec297.customviews.InfiniteViewPager;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.customviews.WrapContentLinearLayoutManager;
import com.brareza.aec297.items.BannerImageItem;
import com.brareza.aec297.items.PageInfoItem;
import com.brareza.aec297.items.ProductThumbItem;
import com.brareza.aec297.items.SliderImageItem;
import com.brareza.aec297.items.StickyPageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for every loader and banner helper, so results for all widgets
 * come back into the callback methods below.
 */
public class ShowCategory extends AppBaseActivity implements LoadBanners.getBanners, LoadSliderImage.getSliderImages,
        GetPageInfo.GetInfo, AddBanners.prepareBanners, AddBanners.prepareCategoryBanners,
        AddBanners.prepareOwlSliderBanners, AddBanners.prepareScrollingBanners, ShowFailLayout.ClickedTryAgainI {
    /**
     * Title from the intent, shown in the custom toolbar view.
     */
    private String categoryTitle;
    View sliderLayout;
    /**
     * Maps a widget's position in listOfWidgets to its inflated slider view, so a slider result
     * can find its own placeholder by loader id.
     */
    HashMap<Integer, View> sliderLayouts = new HashMap<>();
    LinearLayout dynamicLayout;
    /**
     * Widget configurations from the "pages" config; each map must hold a "type" key and,
     * depending on the type, keys such as "query", "title", "theme", "items_theme" and the margin
     * values.
     */
    List<HashMap<String, String>> listOfWidgets;
    ArrayList<StickyPageItem> listAllPages;
    ArrayList<StickyPageItem> listParentPages;
    ArrayList<StickyPageItem> listChildPages;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    /**
     * One product list per product row; the row's adapter is built on this same list, so rows grow
     * by appending to it.
     */
    ArrayList<ProductThumbItem>[] horizontalList;
    LinearLayout[] productsBox;
    /**
     * True while a page request for that row is running; the scroll listener does not start
     * another request for the row until it is false again.
     */
    boolean[] loadingMore;
    /**
     * Highest page number requested per row; it starts at 1 because the first request has no page
     * parameter.
     */
    int[] lastScrollingPage;
    /**
     * False until fillInfinityWidget has built the row's view, which decides between creating the
     * row and notifying its adapter.
     */
    boolean[] horizontalViewsPlaced;
    ProductHorizontalAdapter[] horizontalAdapter;
    /**
     * Index in listOfWidgets of each product row, so fillInfinityWidget can read that widget's
     * settings.
     */
    int[] productsOriginalPlace;
    /**
     * Number of "product" widgets, counted in getItemsOfConfig; it must be set before onCreate
     * allocates the per-row arrays and is not recounted on retry.
     */
    byte countHorizontalProducts = 0;
    /**
     * Base URL of each product row; later pages are requested by appending a page parameter to it.
     */
    String[] productsUrl;
    boolean categoryListStatus = false;
    /**
     * Counts the slider, list and product widgets inserted so far (banners are not counted); it is
     * handed to AddBanners and reset to zero on retry.
     */
    int numInsertedElement = 0;
    /**
     * Set by a LoadProducts task when its request or parsing fails, read and cleared on the UI
     * thread in onPostExecute.
     */
    boolean[] errorInLoadProducts;
    private String uniqueId;
    /**
     * Shared by banner, slider and product failures so the connection toast shows at most once per
     * activity instance; retry does not reset it.
     */
    boolean errorToastShow = false;
    LinearLayout failLayout;
    /**
     * When true, the back button opens IntroActivity before this screen finishes.
     */
    boolean backToHome = false;
    boolean showCategorySecondLevel = true;
    /**
     * Becomes true after the first retry; passed with failLayoutR to ShowFailLayout for every
     * later failure.
     */
    private boolean failLayoutStatus = false;
    RelativeLayout failLayoutR = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_category);

        GC.monitorLog("ShowCategory RUN");
        //*********************** Getting Intent ***********************
        backToHome = getIntent().getBooleanExtra("backToHome", false);
        uniqueId = getIntent().getStringExtra("uniqueId");
        categoryTitle = getIntent().getStringExtra("categoryTitle");
        // Must run before the arrays below are created, since it sets countHorizontalProducts,
        // which gives their length.
        getItemsOfConfig();

        showCategorySecondLevel = GC.getAppBoolConfig(ShowCategory.this, "config", "expandable_list_second_level");
        dynamicLayout = findViewById(R.id.dynamicLayout);
        failLayout = findViewById(R.id.fail_layout);
        // Each per-row array has one slot per product widget; with no product widgets they are all
        // empty and no LoadProducts task starts.
        horizontalList = new ArrayList[countHorizontalProducts];
        productsBox = new LinearLayout[countHorizontalProducts];
        loadingMore = new boolean[countHorizontalProducts];
        lastScrollingPage = new int[countHorizontalProducts];
        horizontalViewsPlaced = new boolean[countHorizontalProducts];
        horizontalAdapter = new ProductHorizontalAdapter[countHorizontalProducts];
        productsOriginalPlace = new int[countHorizontalProducts];
        errorInLoadProducts = new boolean[countHorizontalProducts];
        Arrays.fill(errorInLoadProducts, false);
        Arrays.fill(horizontalViewsPlaced, false);
        productsUrl = new String[countHorizontalProducts];

        //*********************** Add Toolbar ***********************
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The title is shown through an inflated custom view instead of the default action bar
        // title.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = LayoutInflater.from(ShowCategory.this);
        View v = inflator.inflate(R.layout.appbar_title, null);
        TextView appbarTitle = v.findViewById(R.id.title);
        appbarTitle.setText(categoryTitle);
        actionBar.setCustomView(v);
        // Widgets are built only after the toolbar is set up and all per-row arrays exist.
        loadWidget();
    }

    @Override
    public void onResume() {
        super.onResume();
        // invalidateOptionsMenu makes Android call onCreateOptionsMenu again, so the basket badge
        // is read afresh from the application object each time the screen resumes.
        signOperation();
        invalidateOptionsMenu();
    }

    /**
     * Walks listOfWidgets in order, so widgets appear in dynamicLayout in config order; slider,
     * list and product placeholders are added at once, while banners are inserted later by their
     * callback. Any "type" other than the four handled is skipped. The loaders run on the thread
     * pool, so their results can arrive in any order.
     */
    public void loadWidget() {
        // Row counter for product widgets; it gives the row index independent of the widget's
        // position i among all widgets.
        byte getProductCount = 0;
        for (int i = 0; i < listOfWidgets.size(); i++) {
            HashMap<String, String> item = listOfWidgets.get(i);

            //******************** Slider **********************
            if (item.get("type").equalsIgnoreCase("slider")) {
                numInsertedElement++;
                // The last inflated slider is also kept in sliderLayout, which getSliderOutput
                // uses when a loader id has no entry in sliderLayouts.
                sliderLayout = LayoutInflater.from(ShowCategory.this).inflate(R.layout.slider_layout, null);
                dynamicLayout.addView(sliderLayout);
                sliderLayouts.put(i, sliderLayout);

                // The widget position i is passed as the loader id so the result can be matched
                // back to this slider view.
                LoadSliderImage loadBannersI = new LoadSliderImage(this, String.valueOf(i),
                        item.get("query"), this);
                loadBannersI.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            //******************** List **********************
            else if (item.get("type").equalsIgnoreCase("list")) {
                numInsertedElement++;
                // Each list widget rebuilds these lists and expListView, so the fields always
                // refer to the most recently built list.
                listAllPages = new ArrayList<>();
                listParentPages = new ArrayList<>();
                listChildPages = new ArrayList<>();
                LayoutParams myLayoutParam;

                myLayoutParam = new LayoutParams
                        (
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT
                        );

                LinearLayout ll_list_container = new LinearLayout(ShowCategory.this);
                ll_list_container.setOrientation(LinearLayout.VERTICAL);
                ll_list_container.setPadding(25, 10, 25, 10);
                ll_list_container.setLayoutParams(myLayoutParam);
                dynamicLayout.addView(ll_list_container);

                TypefacedTextView textView = new TypefacedTextView(this);
                textView.setLayoutParams(myLayoutParam);

                textView.setText(item.get("title"));
                textView.setTextSize(16);
                textView.setPadding(10, 10, 10, 5);
                textView.setTextColor(GC.getColorWrapper(this, R.color.expandableListTitleColor));
                ll_list_container.addView(textView);

                CardView cardView = new CardView(this);
                cardView.setLayoutParams(myLayoutParam);
                cardView.setCardElevation(GC.dpToPx(2));
                cardView.setUseCompatPadding(true);
                ll_list_container.addView(cardView);

                expListView = new ExpandableListView(this);
                // The gravity is set on the shared params object after the title and card have
                // taken it, so only the list gets the end gravity.
                myLayoutParam.gravity = Gravity.END;
                expListView.setLayoutParams(myLayoutParam);
                Drawable divider = new ColorDrawable(GC.getColorWrapper(this, R.color.dividerColor));
                expListView.setDivider(divider);
                expListView.setDividerHeight(GC.dpToPx(1));
                expListView.setSelector(getDrawable(R.drawable.expandable_selector));
                expListView.setGroupIndicator(null);
                expListView.setVerticalScrollBarEnabled(false);
                expListView.setHorizontalScrollBarEnabled(false);
                expListView.setBackgroundColor(GC.getColorWrapper(this, R.color.expandableBg));
                cardView.addView(expListView);

                // All pages come from the application's local database; the list shows two levels:
                // pages whose parent is this category, and the children of those pages.
                listAllPages = ((AppStarter) getApplication()).appDB.getAllPages();

                for (int j = 0; j < listAllPages.size(); j++) {
                    StickyPageItem page = listAllPages.get(j);
                    // Parent ids are matched case-insensitively against the uniqueId from the
                    // intent.
                    if (page.getPageParent().equalsIgnoreCase(uniqueId))
                        listParentPages.add(page);
                }

                // Children of all parent pages are concatenated into one list in parent order; the
                // adapter receives both lists.
                for (int j = 0; j < listParentPages.size(); j++) {
                    StickyPageItem page = listParentPages.get(j);
                    listChildPages.addAll(getSelectedPage(page.getPageId()));
                }

                prepareExpandableList();
            }

            //******************** Product **********************
            else if (item.get("type").equalsIgnoreCase("product")) {
                numInsertedElement++;
                // Each load of the widget starts the row with an empty list and page 1, which is
                // also what resets a row on retry.
                horizontalList[getProductCount] = new ArrayList<>();
                loadingMore[getProductCount] = false;
                lastScrollingPage[getProductCount] = 1;
                boolean subpage = GC.getAppBoolConfig(ShowCategory.this, "config", "subpage");

                // Example: a query part "cat=5" and uniqueId "12" give the base URL plus
                // "cat=5&page_id=12", with "&subpage=1" appended only when the subpage config flag
                // is on.
                productsUrl[getProductCount] = getString(R.string.category_products_url) +
                        GC.makeQuery(item) + "&page_id=" + uniqueId + (subpage ? "&subpage=1" : "");

                productsOriginalPlace[getProductCount] = i;
                // Only an empty box is added now; its content is built in fillInfinityWidget once
                // the first page of products arrives.
                productsBox[getProductCount] = new LinearLayout(ShowCategory.this);
                productsBox[getProductCount].setOrientation(LinearLayout.VERTICAL);
                dynamicLayout.addView(productsBox[getProductCount]);
                getProductCount++;
            }

            //******************** Banner **********************
            else if (item.get("type").equalsIgnoreCase("banners")) {
                // Banners are not counted in numInsertedElement; the query value is suffixed with
                // this category's uniqueId.
                LoadBanners loadBannersI = new LoadBanners(this, String.valueOf(i),
                        item.get("query") + uniqueId, this);
                loadBannersI.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        // Product requests start only after the loop, so every row's URL and box already exist
        // when any result arrives.
        for (int i = 0; i < countHorizontalProducts; i++) {
            new LoadProducts().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(i),
                    productsUrl[i]);
        }
        // The wait text is hidden as soon as the widgets and loaders are set up, without waiting
        // for the loads to finish.
        TypefacedTextView pleaseWaitText = findViewById(R.id.please_wait_text);
        pleaseWaitText.setVisibility(View.GONE);
    }

    //*********************** Menu Section ***********************
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.other_menu, menu);
        // The cart badge, its count text and the search button all live in the action view of the
        // single menuAction item.
        FrameLayout cartItem = (FrameLayout) menu.findItem(R.id.menuAction).getActionView()
                .findViewById(R.id.cart_badge);
        TypefacedTextView basketCount = (TypefacedTextView) menu.findItem(R.id.menuAction)
                .getActionView().findViewById(R.id.cart_badge_text);
        ImageButton searchButton = (ImageButton) menu.findItem(R.id.menuAction).getActionView()
                .findViewById(R.id.searchBtnAction);
        cartItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cartActivity = new Intent(ShowCategory.this, Cart.class);
                startActivity(cartActivity);
            }
        });

        // The count comes from the application object's basketCount at the time the menu is built.
        basketCount.setText(GC.toPersianNumber(String.valueOf(((AppStarter) getApplication()).basketCount)));
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchActivity = new Intent(ShowCategory.this, SearchActivity.class);
                startActivity(searchActivity);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the most recently built parent and child lists to the list view; setListViewHeight is
     * given -1 here and a group position when a group with children is clicked.
     */
    private void prepareExpandableList() {
        listAdapter = new ExpandableListAdapter(this, listParentPages, listChildPages);
        expListView.setAdapter(listAdapter);
        expListView.setChildDivider(getDrawable(R.color.dividerColor));
        listAdapter.setListViewHeight(expListView, -1);

        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                GC.monitorLog("Group clicked");
                // A group with children adjusts the list height; a group without children opens
                // its products directly.
                if (listAdapter.getChildrenCount(groupPosition) > 0) {
                    listAdapter.setListViewHeight(parent, groupPosition);
                } else {
                    StickyPageItem pageInfo = listParentPages.get(groupPosition);
                    Intent mIntent = new Intent(ShowCategory.this, CategoryProducts.class);
                    mIntent.putExtra("pageTitle", pageInfo.getPageTitle());
                    HashMap<String, String> item = new HashMap<>();
                    item.put("page_id", pageInfo.getPageId());
                    mIntent.putExtra("itemSetting", item);
                    startActivity(mIntent);
                }
                // Returning false leaves the click unconsumed, so the view still runs its default
                // expand or collapse.
                return false;
            }
        });
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                GC.monitorLog("child clicked");
                StickyPageItem pageInfo = new StickyPageItem();
                // Child position 0 stands for the parent page itself; other positions use the
                // adapter's child id as an index into listChildPages.
                if (childPosition == 0) {
                    pageInfo = listParentPages.get(groupPosition);
                } else {
                    pageInfo = listChildPages.get((int) listAdapter.getChildId(groupPosition, childPosition));
                }
                Intent mIntent = new Intent(ShowCategory.this, CategoryProducts.class);
                mIntent.putExtra("pageTitle", pageInfo.getPageTitle());
                HashMap<String, String> item = new HashMap<>();
                item.put("page_id", pageInfo.getPageId());
                mIntent.putExtra("itemSetting", item);
                startActivity(mIntent);
                return false;
            }
        });

    }

    /**
     * Builds the visible product row on the first successful load for that row, reading margins,
     * theme and title from the row's widget config. It marks the row as placed, so later pages
     * only notify the adapter. The margin values must parse as integers and are converted from dp
     * to pixels.
     */
    private void fillInfinityWidget(int whichHorizontal) {
        int i = productsOriginalPlace[whichHorizontal];
        HashMap<String, String> item = listOfWidgets.get(i);
        String itemsTheme = item.get("items_theme");
        String theme = item.get("theme");
        horizontalViewsPlaced[whichHorizontal] = true;
        productsBox[whichHorizontal].setPadding(GC.dpToPx(Integer.parseInt(item.get("margin_side"))),
                GC.dpToPx(Integer.parseInt(item.get("margin_top"))),
                GC.dpToPx(Integer.parseInt(item.get("margin_side"))),
                GC.dpToPx(Integer.parseInt(item.get("margin_bottom"))));
        // The theme value selects which product row layout is inflated.
        int widgetLayout = GC.getXmlId1(theme, "product");
        View infinityView = LayoutInflater.from(ShowCategory.this).inflate(widgetLayout,
                null);
        LinearLayout horizontalBox = infinityView.findViewById(R.id.widget_box);
        TypefacedButton fullList = infinityView.findViewById(R.id.full_list);
        // Measuring the button early gives its width before layout, which is used to pad the
        // header text so it does not run under the button.
        fullList.measure(0, 0);
        fullList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(ShowCategory.this, CategoryProducts.class);
                mIntent.putExtra("pageTitle", item.get("title"));
                // The row's own config map gets page_id set to this category and is sent whole to
                // CategoryProducts.
                item.put("page_id", uniqueId);
                mIntent.putExtra("itemSetting", item);
                startActivity(mIntent);
            }
        });
        TypefacedTextView header = infinityView.findViewById(R.id.header_text);

        header.setText(item.get("title"));

        header.setPadding(fullList.getMeasuredWidth() + GC.dpToPx(10), 0, 0, 0);
        productsBox[whichHorizontal].addView(horizontalBox);

        RecyclerView infintyRecycler = infinityView.findViewById(R.id.infinity_rv);
        WrapContentLinearLayoutManager infinityLM = new WrapContentLinearLayoutManager(ShowCategory.this, WrapContentLinearLayoutManager.HORIZONTAL, false);
        infintyRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = infinityLM.getChildCount();
                int totalItemCount = infinityLM.getItemCount();
                int pastVisibleItems = infinityLM.findFirstVisibleItemPosition();

                // Paging starts only when no request is running for the row and the list is longer
                // than what is visible.
                if (!loadingMore[whichHorizontal] && visibleItemCount < totalItemCount) {
                    if ((pastVisibleItems + visibleItemCount) == totalItemCount) {
                        int page_size = getResources().getInteger(R.integer.number_item_page);
                        // Example with a page size of 10: 20 items give (20 + 10) / 10 = 3, so
                        // page 3 is requested; 25 items also give 3.
                        int next_page = (totalItemCount + page_size) / page_size;
                        // The check against the last requested page stops repeated scroll events
                        // from requesting the same page twice.
                        if (next_page > lastScrollingPage[whichHorizontal]) {
                            lastScrollingPage[whichHorizontal] = next_page;
                            new LoadProducts().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(whichHorizontal),
                                    productsUrl[whichHorizontal] + "&page=" + next_page);
                        }
                    }
                }
            }
        });
        infintyRecycler.setLayoutManager(infinityLM);

        //***************** Prepare Horizontal Products *******************
        ProductHorizontalAdapter.OnThumbClickInterface clickInterface = new ProductHorizontalAdapter.OnThumbClickInterface() {
            @Override
            public void onThumbClickListener(String uniqueId, String productTitle, ImageView ImageUrl) {
                Intent product_page = new Intent(ShowCategory.this, ProductPage.class);
                product_page.putExtra("uniqueId", uniqueId);
                product_page.putExtra("productTitle", productTitle);
                // With the shared image transition flag on, the tapped thumbnail is animated into
                // the product page using its transition name.
                if (GC.getAppBoolConfig(ShowCategory.this, "config", "share_image_transition")) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(ShowCategory.this, ImageUrl, ViewCompat.getTransitionName(ImageUrl));
                    startActivity(product_page, options.toBundle());
                } else
                    startActivity(product_page);
            }
        };
        ProductHorizontalAdapter.OnAddClickInterface addInterface = new ProductHorizontalAdapter.OnAddClickInterface() {
            @Override
            public void onAddClickListener(String productId) {
            }
        };
        // The adapter holds the row's list itself, so products appended to horizontalList later
        // appear after a notify call.
        horizontalAdapter[whichHorizontal] = new ProductHorizontalAdapter(horizontalList[whichHorizontal], ShowCategory.this,
                itemsTheme, clickInterface, addInterface, false, "showCategory");
        infintyRecycler.setAdapter(horizontalAdapter[whichHorizontal]);

    }

    @Override
    public void getBannersOutput(int errorCode, String errorString, boolean status, int loaderId, ArrayList<BannerImageItem> bannerImagesList) {
        if (status) {
            // A successful but empty result adds nothing.
            if (bannerImagesList.size() > 0) {
                ShowCategory.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AddBanners(ShowCategory.this, bannerImagesList, numInsertedElement, dynamicLayout).mainCode();
                    }
                });
            }
        } else {
            if (!errorToastShow) {
                ShowCategory.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
                        errorToastShow = true;
                    }
                });
            }
        }
    }

    @Override
    public void getSliderOutput(int errorCode, String errorString, boolean status, int loaderId, ArrayList<SliderImageItem> sliderImageItems, Point sliderDimension) {
        if (status) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    View loaderSlider = sliderLayouts.containsKey(loaderId) ? sliderLayouts.get(loaderId) : sliderLayout;
                    if (sliderImageItems != null && sliderImageItems.size() > 0) {
                        if (sliderImageItems.size() == 1) {
                            LinearLayout mLayout = loaderSlider.findViewById(R.id.indicator_box_marginer);
                            mLayout.setVisibility(View.GONE);
                        }
                        InfiniteViewPager slider_pager = loaderSlider.findViewById(R.id.slider_pager);
                        CircleIndicator slider_indicator = loaderSlider.findViewById(R.id.slider_indicator);
                        // prepareSliderImages reads the target view from sliderLayout, so it must
                        // point at this slider before the call.
                        sliderLayout = loaderSlider;
                        prepareSliderImages(slider_pager, slider_indicator, false, sliderImageItems, sliderDimension, null, null);

                    } else {
                        loaderSlider.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            if (!errorToastShow) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
                        errorToastShow = true;
                    }
                });
            }
        }
    }

    /**
     * Prepares a slider pager: the image list is reversed in place and the pager starts at
     * position size - 1, so with images [a, b, c] it holds [c, b, a] and starts on a. For a
     * non-banner slider the height follows the configured aspect ratio once an image loads.
     */
    @Override
    public void prepareSliderImages(InfiniteViewPager slider_pager, CircleIndicator slider_indicator, boolean isBanner, ArrayList<SliderImageItem> imageItems, Point sliderDimension, RelativeLayout bannerLayout, HashMap<String, String> itemSetting) {
        //********** Reverse Slider
        Collections.reverse(imageItems);
        // Captured now so image-load callbacks resize this slider even if sliderLayout later
        // points at another one.
        final View currentSlider = sliderLayout;

        SlidingImageAdapter.OnImageLoad mOnImageLoad = new SlidingImageAdapter.OnImageLoad() {
            @Override
            public void onImageLoad(int height, boolean success) {
                if (!isBanner && success) {
                    currentSlider.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                    // Example: screen width 1080 and dimension 800 x 400 give a height of 1080 *
                    // 0.5 = 540; a zero width keeps the current height.
                    if (sliderDimension.x > 0)
                        currentSlider.getLayoutParams().height = Math.round((float) GC.getScreenWidth(ShowCategory.this) * ((float) sliderDimension.y / sliderDimension.x));
                    currentSlider.requestLayout();

                } else if (success) {

                    bannerLayout.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                    bannerLayout.getLayoutParams().height = height;
                    bannerLayout.requestLayout();
                }
            }
        };

        SlidingImageAdapter.OnImageClick mOnImageClick = new SlidingImageAdapter.OnImageClick() {
            @Override
            public void onImageClick(int page, int imageAction) {
                // Actions 0 and 1 follow the image link; action 2 opens a category list with the
                // link used as the parent id; other actions do nothing.
                if (imageAction == 0 || imageAction == 1) {
                    if (!imageItems.get(page).getLink().isEmpty()) {
                        // Links under the site address, except those under the static folder, are
                        // resolved by GetPageInfo, whose result arrives in getPageInfoFinished.
                        if (imageItems.get(page).getLink().startsWith(getString(R.string.site_address)) &&
                                !imageItems.get(page).getLink().startsWith(((AppStarter) getApplicationContext()).siteStaticFolder)) {

                            GetPageInfo getPageInfo = new GetPageInfo(ShowCategory.this);
                            getPageInfo.execute(imageItems.get(page).getLink(), imageItems.get(page).getTilte());
                        }
                        // if link startWith http, just run the link
                        else if (imageItems.get(page).getLink().startsWith(
                                "http")) {
                            GC.gotoWebAddress(imageItems.get(page).getLink(), ShowCategory.this);

                        } else {
                            // Any other link is taken as a class name under the app package; if
                            // the class can't be loaded or started, a link-not-found toast is
                            // shown.
                            try {
                                Class<?> c = null;
                                c = Class
                                        .forName(getPackageName()
                                                + "."
                                                + imageItems.get(page)
                                                .getLink());
                                Intent mIntent = new Intent(ShowCategory.this, c);
                                startActivity(mIntent);
                            } catch (Exception e) {
                                GC.monitorLog(e.toString());
                                GC.makeToast(ShowCategory.this, getString(R.string.link_not_found));
                            }
                        }
                    }
                } else if (imageAction == 2) {
                    SliderImageItem item = imageItems.get(page);
                    Intent mIntent = new Intent(ShowCategory.this, CategoryList.class);
                    mIntent.putExtra("isFullCategory", false);
                    mIntent.putExtra("parentId", item.getLink());
                    mIntent.putExtra("parentTitle", item.getTilte());
                    mIntent.putExtra("parentMenuTitle", item.getTilte());
                    startActivity(mIntent);
                }
            }
        };

        SlidingImageAdapter mSlidingImageAdapter = new SlidingImageAdapter(ShowCategory.this, imageItems, 0,
                isBanner, mOnImageLoad, mOnImageClick, false, sliderDimension);
        slider_pager.setAdapter(new InfinitePagerAdapter(mSlidingImageAdapter));
        int slider_size = imageItems.size();
        slider_pager.setCurrentItem(slider_size - 1);
        // The indicator is attached only when there is more than one image and an indicator view
        // was given.
        if (slider_size > 1 && slider_indicator != null) {
            slider_indicator.setViewPager(slider_pager);
        }
    }

    @Override
    public void prepareOwlSliderImages(LinearLayout bannerLayout, RecyclerView owlRecycler, ArrayList<SliderImageItem> sliderImages) {
        WrapContentLinearLayoutManager owlLayoutManager = new
                WrapContentLinearLayoutManager(ShowCategory.this,
                WrapContentLinearLayoutManager.HORIZONTAL, false);
        owlRecycler.setLayoutManager(owlLayoutManager);
        OwlAdapter.OnItemClickListener onItemClickListener = new
                OwlAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title, String categoryId) {
                        GC.monitorLog("title: " + title + " , id: " + categoryId);
                        Intent mIntent = new Intent(ShowCategory.this, CategoryProducts.class);
                        HashMap<String, String> item = new HashMap<>();
                        item.put("page_id", categoryId);
                        mIntent.putExtra("itemSetting", item);
                        mIntent.putExtra("pageTitle", getString(R.string.brand_products_list) + " " + title);
                        startActivity(mIntent);
                    }
                };

        OwlAdapter owlAdapter = new OwlAdapter(sliderImages,
                ShowCategory.this, onItemClickListener);
        owlRecycler.setAdapter(owlAdapter);
    }

    @Override
    public void prepareCategorySliderImages(RelativeLayout sliderLayout, InfiniteViewPager slider_pager, boolean isBanner, ArrayList<SliderImageItem> imageItems, Point sliderDimension) {
        // Reverse Slider
        Collections.reverse(imageItems);

        SlidingImageAdapter.OnImageLoad mOnImageLoad = new SlidingImageAdapter
                .OnImageLoad() {
            @Override
            public void onImageLoad(int sliderHeight, boolean success) {
                if (imageItems.size() > 1 && success) {
                    LayoutInflater lInflater = LayoutInflater.from(ShowCategory.this);
                    View view1 = lInflater.inflate(R.layout.slider_arrows_layout, null);
                    view1.setLayoutParams(new RelativeLayout.LayoutParams
                            (LayoutParams.MATCH_PARENT, sliderHeight));
                    sliderLayout.addView(view1);

                    RelativeLayout leftLayout = view1.findViewById(R.id.left_layout);
                    RelativeLayout rightLayout = view1.findViewById(R.id.right_layout);

                    leftLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slider_pager.goPrior();
                        }
                    });

                    rightLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slider_pager.goNext();
                        }
                    });
                }
            }
        };

        SlidingImageAdapter.OnImageClick mOnImageClick = new SlidingImageAdapter.OnImageClick() {
            @Override
            public void onImageClick(int page, int imageAction) {
                if (imageAction == 0 || imageAction == 1) {
                    if (!imageItems.get(page).getLink().isEmpty()) {
                        if (imageItems.get(page).getLink().startsWith(getString(R.string.site_address)) &&
                                !imageItems.get(page).getLink().startsWith(((AppStarter) getApplicationContext()).siteStaticFolder)) {

                            GetPageInfo getPageInfo = new GetPageInfo(ShowCategory.this);
                            getPageInfo.execute(imageItems.get(page).getLink(), imageItems.get(page).getTilte());
                        }
                        // if link startWith http, just run the link
                        else if (imageItems.get(page).getLink().startsWith(
                                "http")) {
                            GC.gotoWebAddress(imageItems.get(page).getLink(), ShowCategory.this);

                        } else {
                            try {
                                Class<?> c = null;
                                c = Class
                                        .forName(getPackageName()
                                                + "."
                                                + imageItems.get(page)
                                                .getLink());
                                Intent mIntent = new Intent(ShowCategory.this, c);
                                startActivity(mIntent);
                            } catch (Exception e) {
                                GC.monitorLog(e.toString());
                                GC.makeToast(ShowCategory.this, getString(R.string.link_not_found));
                            }
                        }
                    }
                } else if (imageAction == 2) {
                    SliderImageItem item = imageItems.get(page);
                    Intent mIntent = new Intent(ShowCategory.this, CategoryList.class);
                    mIntent.putExtra("isFullCategory", false);
                    mIntent.putExtra("parentId", item.getLink());
                    mIntent.putExtra("parentTitle", item.getTilte());
                    mIntent.putExtra("parentMenuTitle", item.getTilte());
                    startActivity(mIntent);
                }
            }
        };


        SlidingImageAdapter mSlidingImageAdapter = new SlidingImageAdapter(ShowCategory.this, imageItems, 0,
                isBanner, mOnImageLoad, mOnImageClick, false, sliderDimension);
        slider_pager.setAdapter(new InfinitePagerAdapter(mSlidingImageAdapter));
        slider_pager.setCurrentItem(imageItems.size() - 1);
    }

    @Override
    public void prepareScrollingImages(LinearLayout scLayout, RecyclerView scRecycler, ArrayList<SliderImageItem> scImageItems) {
        WrapContentLinearLayoutManager scError = new
                WrapContentLinearLayoutManager(ShowCategory.this,
                WrapContentLinearLayoutManager.HORIZONTAL, false);
        scRecycler.setLayoutManager(scError);
        ScrollingAdapter.OnItemClickListener onItemClickListener1 =
                new ScrollingAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title, String categoryId) {
                    }
                };
        ScrollingAdapter scAdapter = new ScrollingAdapter(scImageItems,
                ShowCategory.this, onItemClickListener1, new Point(0, 0));
        scRecycler.setAdapter(scAdapter);
    }

    @Override
    public void getPageInfoFinished(PageInfoItem pageInfoItem) {
        GC.gotoPageByInfo(this, pageInfoItem);
    }

    public void manageClicks(View view) {
        if (view.getId() == R.id.back_button) {
            // When the screen was opened with backToHome, the back button opens IntroActivity
            // before finishing.
            if (backToHome)
                startActivity(new Intent(ShowCategory.this, IntroActivity.class));
            finish();
        }
    }

    //***************** get Items Of Config *******************
    private void getItemsOfConfig() {
        // Reads the widget list for this screen and counts "product" entries, which fixes the size
        // of the per-row arrays in onCreate.
        listOfWidgets = (GC.getAppOldConfig(ShowCategory.this, "pages", false));
        for (int i = 0; i < listOfWidgets.size(); i++) {
            if (listOfWidgets.get(i).get("type").equalsIgnoreCase("product")) {
                countHorizontalProducts++;
            }
        }
        GC.monitorLog("listOfWidgets: " + listOfWidgets);
    }

    /**
     * Linear scan of listAllPages for pages whose parent id matches pageId, ignoring case; it
     * returns an empty list when there are none.
     */
    private ArrayList<StickyPageItem> getSelectedPage(String pageId) {
        ArrayList<StickyPageItem> selectedPages = new ArrayList<>();
        for (int j = 0; j < listAllPages.size(); j++) {
            StickyPageItem page = listAllPages.get(j);
            if (page.getPageParent().equalsIgnoreCase(pageId))
                selectedPages.add(page);
        }
        return selectedPages;
    }

    //******************** Fail Layout **********************
    @Override
    public void ClickedTryAgain(RelativeLayout failLayoutR) {
        // Saves the retry layout so the next ShowFailLayout receives it, then clears row flags,
        // empties dynamicLayout and rebuilds every widget from the same config.
        failLayoutStatus = true;
        this.failLayoutR = failLayoutR;
        Arrays.fill(errorInLoadProducts, false);
        Arrays.fill(horizontalViewsPlaced, false);
        dynamicLayout.removeAllViews();
        numInsertedElement = 0;
        loadWidget();
    }

    //******************** Get Products **********************
    @SuppressLint("StaticFieldLeak")
    class LoadProducts extends AsyncTask<String, String, Integer> {
        /**
         * Products parsed by this task stay here until onPostExecute; each task gets its own list.
         */
        private final ArrayList<ProductThumbItem> loadedProducts = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            // Arguments are the row index and the full request URL, as passed by loadWidget and
            // the scroll listener.
            int whichHorizontal = Integer.parseInt(strings[0]);
            String productsUrl = strings[1];
            loadingMore[whichHorizontal] = true;
            String url = GC.makeFullAddress(productsUrl, "", getApplicationContext());

            GC.monitorLog(url);
            WebRequest1 webreq = new WebRequest1();
            JSONObject jsonObject = webreq.makeWebServiceCall(getApplicationContext(), url, "GET");
            try {
                // A null response marks the row as failed; onPostExecute then takes the error
                // path.
                if (jsonObject == null) {
                    errorInLoadProducts[whichHorizontal] = true;
                    return whichHorizontal;
                } else {
                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Store JSON objects to JSONObject
                        JSONObject object = jsonArray.getJSONObject(i);
                        ProductThumbItem product = new ProductThumbItem();
                        // Each field is required; a missing one throws a JSONException, which
                        // marks the row failed, and any products already parsed by this task are
                        // not added.
                        product.setImageUrl(object.getString("thumb"));
                        product.setTitle(object.getString("title"));
                        product.setPrice(object.getString("price"));
                        product.setOldPrice(object.getString("old_price"));
                        product.setUniqueId(object.getString("id"));
                        product.setProductStatus(object.getInt("product_status"));
                        // Items are collected on the worker thread and moved into the list shared
                        // with the adapter later, on the UI thread in onPostExecute.
                        loadedProducts.add(product);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorInLoadProducts[whichHorizontal] = true;
            }
            GC.monitorLog("Finish Load Products " + whichHorizontal);
            return whichHorizontal;
        }

        @Override
        protected void onPostExecute(final Integer whichHorizontal) {
            ShowCategory.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On success the new products are appended; the row view is built on the first
                    // non-empty result, and later results refresh the existing adapter.
                    if (!errorInLoadProducts[whichHorizontal]) {
                        horizontalList[whichHorizontal].addAll(loadedProducts);
                        if (horizontalList[whichHorizontal].size() > 0) {
                            if (!horizontalViewsPlaced[whichHorizontal])
                                fillInfinityWidget(whichHorizontal);
                            else {
                                horizontalAdapter[whichHorizontal].notifyItemInserted(horizontalList[whichHorizontal].size() - 1);
                                horizontalAdapter[whichHorizontal].notifyDataSetChanged();

                            }
                        }

                    } else {
                        if (!errorToastShow) {
                            GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
                            errorToastShow = true;
                        }
                        // Rolling the page back lets the scroll listener request the failed page
                        // again; for example, a failed page 3 sets the row back to 2, so the next
                        // scroll to the end asks for 3 again.
                        if (lastScrollingPage[whichHorizontal] > 1)
                            lastScrollingPage[whichHorizontal]--;
                        errorInLoadProducts[whichHorizontal] = false;
                        // The retry layout is shown only when the failed row is the last product
                        // row.
                        if (countHorizontalProducts == whichHorizontal + 1) {
                            new ShowFailLayout(ShowCategory.this, failLayout, failLayoutStatus, failLayoutR).mainCode();
                        }
                    }
                    // Cleared on both paths, so the row can request another page.
                    loadingMore[whichHorizontal] = false;
                }
            });
        }
    }

}
