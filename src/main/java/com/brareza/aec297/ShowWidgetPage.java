/*
 * Shows a page built from widgets for the page id passed in the intent. onCreate reads the extras
 * and starts LoadDynamicConfig. That task fetches the config text in the background, adding
 * page_id to the widget URL. Back on the UI thread it parses the widget list, updates app-wide
 * settings and counters, and only then attaches the single HomeFragment. The activity implements
 * many loader callback interfaces, and all of them except the page-info one forward to that
 * fragment. This lets the fragment that draws the home screen also render this page.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.customclasses.AddBanners;
import com.brareza.aec297.customclasses.AddProductToBasket;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.customclasses.LoadArticlesClass;
import com.brareza.aec297.customclasses.LoadBrands;
import com.brareza.aec297.customclasses.LoadIncrediblesProducts;
import com.brareza.aec297.customclasses.LoadParentPages;
import com.brareza.aec297.customclasses.LoadProducts;
import com.brareza.aec297.customviews.CircleIndicator;
import com.brareza.aec297.customviews.InfiniteViewPager;
import com.brareza.aec297.fragments.HomeFragment;
import com.brareza.aec297.items.ArticleItem;
import com.brareza.aec297.items.BrandItem;
import com.brareza.aec297.items.IncredibleProductsItem;
import com.brareza.aec297.items.PageInfoItem;
import com.brareza.aec297.items.ProductThumbItem;
import com.brareza.aec297.items.SliderImageItem;
import com.brareza.aec297.items.StickyPageItem;
import com.brareza.aec297.tools.XMLParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowWidgetPage extends AppBaseActivity implements  LoadProducts.GetProductsI, GetPageInfo.GetInfo,
        AddBanners.prepareBanners, AddBanners.prepareCategoryBanners,
        AddBanners.prepareOwlSliderBanners, AddBanners.prepareScrollingBanners, LoadIncrediblesProducts.GetIncredibleProductsInterface,
        LoadBrands.GetBrands, LoadArticlesClass.GetArticles, LoadParentPages.GetParentPagesI, AddProductToBasket.AddToBasket {
    /**
     * Page id sent as page_id to the widget URL; it is set from the intent before the task starts.
     */
    private String moduleCode;
    private String uniqueId;
    private String categoryTitle;
    /**
     * When true, leaving through the back button opens IntroActivity before this activity
     * finishes.
     */
    boolean backToHome = false;
    /**
     * Raw config text written by the background task and parsed in onPostExecute; it stays empty
     * when the fetch fails.
     */
    public String jsonConfig = "";
    /**
     * Number of product_list widgets in slide mode. As a byte it wraps to negative after 127.
     */
    public byte countHorizontalProducts = 0;
    List<HashMap<String, String>> listOfWidgets;
    /**
     * Total widget count, cast to byte, so lists longer than 127 wrap as well.
     */
    public byte countHomeItems = 0;
    final FragmentManager fm = getSupportFragmentManager();
    /**
     * A single instance created with the activity. Each forwarding callback casts it to
     * HomeFragment, and it is added to the container only once the config has loaded.
     */
    final Fragment homeFragment = new HomeFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_widget_page);
        // After recreation the system restores old fragments; removing them leaves only the fresh
        // homeFragment, which is added once the config loads.
        if (savedInstanceState != null)
            for (Fragment restored : fm.getFragments())
                fm.beginTransaction().remove(restored).commit();
        moduleCode = getIntent().getStringExtra("moduleCode");
        backToHome = getIntent().getBooleanExtra("backToHome", false);
        uniqueId = getIntent().getStringExtra("uniqueId");
        categoryTitle = getIntent().getStringExtra("categoryTitle");
        // Passes the full widget URL (base API URL plus widget path) and the page id.
        // doInBackground reads them as params[0] and params[1].
        new LoadDynamicConfig().execute(getString(R.string.siteApiUrl) + getString(R.string.widget_url), uniqueId);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppStarter appStarter = (AppStarter) getApplicationContext();
        // Clears the app-wide touch lock each time the page comes back to the foreground.
        appStarter.lockedTouch = false;
        signOperation();
        // Asks the system to rebuild the options menu after returning.
        invalidateOptionsMenu();
    }


    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                // With backToHome set, the intro screen is started first, so the user lands there
                // rather than on whatever was below this page.
                if (backToHome) {
                    Intent home = new Intent(ShowWidgetPage.this, IntroActivity.class);
                    startActivity(home);
                }
                finish();
                break;
        }
    }


    @Override
    public void GetProducts(boolean success, int position, String MainWidgetName, ArrayList<ProductThumbItem> productItems, HashMap<String, String> moreInfo, int countH, int hasnext) {
        ((HomeFragment) homeFragment).GetProducts(success, position, MainWidgetName, productItems, moreInfo, countH, hasnext);
    }

    @Override
    public void addToBasketDone(boolean isDone, String msg, int apiNum, String productID, String productTitle) {
        ((HomeFragment) homeFragment).addToBasketDone(isDone, msg, apiNum, productID, productTitle);
    }

    @Override
    public void GetIncredibleProducts(boolean success, int position, String MainWidgetName, ArrayList<IncredibleProductsItem> productItems, HashMap<String, String> moreInfo, int countH) {
        ((HomeFragment) homeFragment).GetIncredibleProducts(success, position, MainWidgetName, productItems, moreInfo, countH);
    }

    /**
     * Forwards with a trailing false, a flag the fragment's own signature adds.
     */
    @Override
    public void prepareSliderImages(InfiniteViewPager viewPager, CircleIndicator indicator, boolean hasNext, ArrayList<SliderImageItem> sliderItems, Point flippingPixel, RelativeLayout backgroundLayout, HashMap<String, String> wi) {
        ((HomeFragment) homeFragment).prepareSliderImages(viewPager, indicator, hasNext, sliderItems, flippingPixel, backgroundLayout, wi, false);
    }

    @Override
    public void prepareCategorySliderImages(RelativeLayout mainSliderContainer, InfiniteViewPager viewPager, boolean hasNext, ArrayList<SliderImageItem> sliderItems, Point flippingPixel) {
        ((HomeFragment) homeFragment).prepareCategorySliderImages(mainSliderContainer, viewPager, hasNext, sliderItems, flippingPixel);
    }

    @Override
    public void prepareOwlSliderImages(LinearLayout mainSliderContainer, RecyclerView viewPager, ArrayList<SliderImageItem> sliderItems) {
        ((HomeFragment) homeFragment).prepareOwlSliderImages(mainSliderContainer, viewPager, sliderItems);
    }

    /**
     * The scrolling banner interface carries no pixel offset, so a zero Point is supplied.
     */
    @Override
    public void prepareScrollingImages(LinearLayout mainScrolling, RecyclerView viewPager, ArrayList<SliderImageItem> sliderItems) {
        ((HomeFragment) homeFragment).prepareScrollingImages(mainScrolling, viewPager, sliderItems, new Point(0, 0));

    }

    @Override
    public void getPageInfoFinished(PageInfoItem pageInfo) {
        // Page-info results are not sent to the fragment; GC opens the page that the info
        // describes.
        GC.gotoPageByInfo(ShowWidgetPage.this, pageInfo);
    }

    @Override
    public void getParentPages(ArrayList<StickyPageItem> articleItems, HashMap<String, String> wi, String widgetName, ViewGroup mainLayout) {
        ((HomeFragment) homeFragment).getParentPages(articleItems, wi, widgetName, mainLayout);
    }

    @Override
    public void GetBrands(boolean success, int position, String MainWidgetName, List<BrandItem> brandItems, String jsonConfig, HashMap<String, String> moreInfo, int hasNext) {
        ((HomeFragment) homeFragment).GetBrands(success, position, MainWidgetName, brandItems, jsonConfig, moreInfo, hasNext);
    }

    @Override
    public void GetArticlesList(int position, String MainWidgetName, boolean success, boolean hasNext, int totalCount, ArrayList<ArticleItem> articleItems, HashMap<String, String> moreInfo, int grid_type) {
        ((HomeFragment) homeFragment).GetArticlesList(position, MainWidgetName, success, hasNext, totalCount, articleItems, moreInfo, grid_type);

    }


    /**
     * Fetches the widget config off the UI thread and, if the fetch succeeds, builds the page from
     * it.
     */
    class LoadDynamicConfig extends AsyncTask<String, Void, Boolean> {
        String pageId = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Both parameters are required: the URL comes first and the page id second.
            String adUrl = params[0];
            pageId = params[1];
            XMLParser parser = new XMLParser();
            adUrl = GC.addParameterToAddress(adUrl, "page_id", pageId, getApplicationContext());
            GC.monitorLog("widgetUrl: " + adUrl);
            try {
                // Any exception during the fetch makes the result false, and jsonConfig keeps its
                // previous value.
                jsonConfig = parser.getXmlFromUrl(adUrl);
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // onPostExecute already runs on the UI thread, so the Runnable runs straight away.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On failure nothing is parsed and no fragment is added, so the container
                    // stays empty.
                    if (success) {

                        // Both listOfWidgets and the app-wide settings below must be filled before
                        // the fragment is added, since the fragment is attached last.
                        listOfWidgets = GC.getAppWidgetsFromString(ShowWidgetPage.this, jsonConfig);
                        AppStarter appStarter = (AppStarter) getApplication();
                        appStarter.categoryViewStatus = GC.getAppStringConfig(ShowWidgetPage.this, "config", "products_default_mode");
                        String fontFamily = GC.getAppStringConfig(ShowWidgetPage.this, "config", "font_family");
                        appStarter.loadFonts(fontFamily);
                        for (int i = 0; i < listOfWidgets.size(); i++) {
                            HashMap<String, String> mapOfitem = listOfWidgets.get(i);
                            // Widget names are expected as "prefix:name"; "widget:product_list"
                            // gives "product_list". A name without a colon has no index 1 and
                            // throws.
                            String widgetName = mapOfitem.get("name").split(":")[1];
                            if (widgetName.equalsIgnoreCase("product_list")) {
                                // Only product_list widgets are counted, and each of them must
                                // have a mode entry.
                                if (mapOfitem.get("mode").equalsIgnoreCase("slide"))
                                    countHorizontalProducts = (byte) (countHorizontalProducts + 1);
                                // A product_list with detect_device set to "1" makes the app fetch
                                // the device model.
                                if (mapOfitem.get("detect_device") != null && mapOfitem.get("detect_device").equalsIgnoreCase("1"))
                                    ((AppStarter) getApplicationContext()).needGetDeviceModel = true;
                            }
                        }
                        countHomeItems = (byte) listOfWidgets.size();
                        // The fragment is attached last so all counters and widget data are in
                        // place when it starts building. The config may arrive after the page was
                        // left or closed; a recreated page loads it again.
                        fm.beginTransaction().add(R.id.main_container, homeFragment).commitAllowingStateLoss();
                    }
                }
            });
        }
    }

}
