/*
 * Builds a scrollable page of configurable widgets: the home page inside MainActivity, or a widget
 * page inside ShowWidgetPage. onCreateView reads each widget's settings through GC and builds
 * sliders, galleries, page lists and menu lists on the spot. For products, deals, brands, articles
 * and uncached pages it starts async loaders, and the GetProducts, GetIncredibleProducts,
 * GetBrands, GetArticlesList and getParentPages methods build the views from their results. Every
 * widget view goes into the dynamicLayout container through insertWidget, which places it by its
 * configured slot index and the banner position map, so results that arrive out of order still end
 * up in configured order. numberOfLoadedWidget counts finished or skipped widgets, and lockTouch
 * ignores repeated navigation taps for one second through a static flag on AppStarter.
 */
package com.brareza.aec297.fragments;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.Article;
import com.brareza.aec297.Articles;
import com.brareza.aec297.Brands;
import com.brareza.aec297.Cart;
import com.brareza.aec297.CategoryList;
import com.brareza.aec297.CategoryProducts;
import com.brareza.aec297.ImageGallery;
import com.brareza.aec297.MainActivity;
import com.brareza.aec297.ProductPage;
import com.brareza.aec297.R;
import com.brareza.aec297.SearchActivity;
import com.brareza.aec297.ShowWidgetPage;
import com.brareza.aec297.adapters.ArticlesAdapter;
import com.brareza.aec297.adapters.ButtonsGroupAdapter;
import com.brareza.aec297.adapters.GalleryAdapter;
import com.brareza.aec297.adapters.HorizontalBrandsAdapter;
import com.brareza.aec297.adapters.IncredibleSlideAdapter;
import com.brareza.aec297.adapters.IncredibleTitlesAdater;
import com.brareza.aec297.adapters.InfinitePagerAdapter;
import com.brareza.aec297.adapters.OwlAdapter;
import com.brareza.aec297.adapters.ProductHorizontalAdapter;
import com.brareza.aec297.adapters.ScrollingAdapter;
import com.brareza.aec297.adapters.ScrollingCategoryAdapter;
import com.brareza.aec297.adapters.SlidingImageAdapter;
import com.brareza.aec297.adapters.ThumbIncredibleAdapter;
import com.brareza.aec297.customclasses.AddBanners;
import com.brareza.aec297.customclasses.AddProductToBasket;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.customclasses.LoadArticlesClass;
import com.brareza.aec297.customclasses.LoadBrands;
import com.brareza.aec297.customclasses.LoadIncrediblesProducts;
import com.brareza.aec297.customclasses.LoadParentPages;
import com.brareza.aec297.customclasses.LoadProducts;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.CircleIndicator;
import com.brareza.aec297.customviews.InfiniteViewPager;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.customviews.WrapContentLinearLayoutManager;
import com.brareza.aec297.items.ArticleItem;
import com.brareza.aec297.items.BannerImageItem;
import com.brareza.aec297.items.BrandItem;
import com.brareza.aec297.items.IncredibleProductsItem;
import com.brareza.aec297.items.ProductThumbItem;
import com.brareza.aec297.items.SliderImageItem;
import com.brareza.aec297.items.StickyPageItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose fields are shared between onCreateView, the loader callbacks and the click
 * listeners. Most of that state (slot counters, banner map, cached page lists) is filled only on a
 * fresh creation, when savedInstanceState is null.
 */
@SuppressWarnings("ALL")
public class HomeFragment extends Fragment {

    /**
     * Appbar theme read from the app config. Value 2 picks the fragment_home2 layout for the home
     * page and adds the scroll listener that toggles the app bar's selected state.
     */
    int appbarTheme;
    /**
     * Application context. It is assigned only on a fresh creation, and addToBasketDone casts it
     * to AppStarter to update the basket flags, so it is null if the view was rebuilt from saved
     * state.
     */
    Context context;
    View fragmentView;
    /**
     * Maps a child index in dynamicLayout to the configured widget position that occupies it. It
     * starts with one entry per banner group and getRightPlace inserts widgets into it. It stays
     * null when no gallery banners exist, which sends insertWidget down its simple path.
     */
    TreeMap <Integer, Integer> inPlacedWidgets;
    /**
     * Server time parsed from info entry 10 of the local DB. It stays fixed for the fragment's
     * life and is the reference point for filtering running deals and computing their remaining
     * time.
     */
    long serverTime;
    /**
     * Both counts come from intent extras as bytes, or from ShowWidgetPage when it hosts the
     * fragment. countHomeItems bounds both passes over the widget configuration in onCreateView.
     */
    byte countHorizontalProducts = 0;
    byte countHomeItems = 0;
    private DBHelper localDB = null;

    /**
     * Index of the last reserved widget slot. It starts at -1 so the first widget that reserves a
     * slot gets position 0, and each widget type that inserts a view increments it before building
     * or loading.
     */
    int setWidgets = -1;
    /**
     * Number of views actually added through insertWidget. It is used as the append position in
     * getRightPlace and as the bound for in-order insertion in insertWidget.
     */
    int widgetInserted = 0;
    /**
     * Configured positions of the widgets added without a banner map, in child order.
     */
    private final ArrayList<Integer> insertedPositions = new ArrayList<>();
    /**
     * Incremented once per widget when it is built, found empty, or skipped. Both synchronous
     * branches and the async result methods add to it.
     */
    public int numberOfLoadedWidget = 0;
    /**
     * Distinct position values of the gallery banner groups, in list order. It seeds
     * inPlacedWidgets, and its size counts the banner children when a widget is appended.
     */
    ArrayList<Integer> bannerPositions = new ArrayList<>();
    /**
     * Set by getParentPages to the last loaded page list. Once non-null, later page_list and menu
     * widgets take the local-DB branch even when the DB count for their parent is zero.
     */
    ArrayList<StickyPageItem> zeroLevelPages = null;
    ArrayList<StickyPageItem> zeroLevelMenus = null;
    /**
     * Index of the deal currently shown in the detail panel of the default deals layout. The
     * panel's click listener opens the product at this index.
     */
    int incredibleActivePosition = 0;
    /**
     * Ensures that fillIncredibleItemInfo starts only one repeating Timer, although it runs again
     * every time a deal title is tapped.
     */
    boolean ststusIncredibleTimer = false;
    /**
     * Runs the sliders' autoplay steps, so that they can be removed when the fragment is destroyed.
     */
    final Handler autoplayHandler = new Handler();
    /**
     * True after a restore from saved state, because onSaveInstanceState always stores true. In
     * that case onCreateOptionsMenu returns early without inflating anything.
     */
    boolean makedFragmentMenu = false;
    /**
     * Scroll offset from the previous scroll event. It is used to work out the scroll direction
     * for the bottom navigation bar.
     */
    int scrollPosition = 0;
    /**
     * Request code passed with the shared-element start of ImageGallery from the slide-mode
     * gallery.
     */
    private final int REQ_CODE_GALLERY_POSITION = 15;
    /**
     * Replaced by the "pageName" intent extra in onCreateView. A null value is treated like "home"
     * everywhere it is checked.
     */
    String pageName = "home";

    /**
     * Restores makedFragmentMenu from the saved bundle so that a recreated fragment does not build
     * the options menu a second time.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState != null){
            makedFragmentMenu = savedInstanceState.getBoolean("makedFragmentMenu", false);
        }
    }

    /**
     * Inflates the layout, sets up the toolbar and, on a fresh creation only, runs two passes over
     * the widget configuration: the first collects gallery banners and places them, the second
     * dispatches each widget by its mode. When savedInstanceState is not null, only the bare
     * layout is returned and the context, the DB and the widgets are never set up.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // May be null when the launching intent has no "pageName" extra, and each check below
        // handles null as the home page.
        pageName = getActivity().getIntent().getStringExtra("pageName");
        View view;
        appbarTheme = GC.getAppIntConfig(getContext(), "config", "appbar_theme");
        // fragment_home2 is used only with appbar theme 2 on the home page. Widget pages and every
        // other theme use fragment_home1.
        if(appbarTheme == 2){
            if(pageName == null || pageName.equalsIgnoreCase("home")){
                view = inflater.inflate(R.layout.fragment_home2, container, false);
            }else{
                view = inflater.inflate(R.layout.fragment_home1, container, false);
            }
        }else{
            view = inflater.inflate(R.layout.fragment_home1, container, false);
        }
        fragmentView = view;

        // Toolbar, title, search and widget setup happen only here. On recreation the options menu
        // is also skipped (see makedFragmentMenu), so the restored view has no dynamic content
        // from this method.
        if (savedInstanceState == null) {
            // The layout's toolbar becomes the activity's support action bar, and its built-in
            // title is hidden so the custom view below can take its place.
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);

            LayoutInflater inflater1 = LayoutInflater.from(getContext());
            View customView;
            // Widget pages show the "categoryTitle" extra as a plain title. Other pages get a logo
            // or the activity title.
            if(pageName != null && pageName.equalsIgnoreCase("widget")){
                customView = inflater1.inflate(R.layout.appbar_title, null);
                TextView mTitleTextView = customView.findViewById(R.id.title);
                mTitleTextView.setText(getActivity().getIntent().getStringExtra("categoryTitle"));
                actionBar.setCustomView(customView);
            }else{
                String enableNavigationBar = GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar");

                // With the navigation bar enabled ("1"), the home page uses the
                // bn_homepage_appbar_title layout. Every other case uses homepage_appbar_title.
                if (enableNavigationBar.equalsIgnoreCase("1")) {
                    if(pageName == null || pageName.equalsIgnoreCase("home")){
                        customView = inflater1.inflate(R.layout.bn_homepage_appbar_title, null);
                    }else{
                        customView = inflater1.inflate(R.layout.homepage_appbar_title, null);
                    }
                }else{
                    customView = inflater1.inflate(R.layout.homepage_appbar_title, null);
                }

                // Show logo if it is set
                int logoId = getResources().getIdentifier("toolbar_logo", "drawable", ((AppCompatActivity) getActivity()).getPackageName());
                // The logo appears only when logo_mode is "2" and a toolbar_logo drawable exists.
                // getIdentifier returns 0 for a missing resource, so a missing logo falls back to
                // the activity title.
                String logoMode = GC.getAppStringConfig(getContext(), "config", "logo_mode");
                if (logoMode.equalsIgnoreCase("2") && logoId != 0) {
                    ImageView appLogo = customView.findViewById(R.id.app_logo);
                    appLogo.setVisibility(View.VISIBLE);
                    appLogo.setImageResource(logoId);
                } else {
                    TextView mTitleTextView = customView.findViewById(R.id.title);
                    mTitleTextView.setVisibility(View.VISIBLE);
                    mTitleTextView.setText(((AppCompatActivity) getActivity()).getTitle());
                }

                actionBar.setCustomView(customView);
            }

            // Only some layouts contain the search field, so a null result just means no search
            // click is wired.
            TextView searchTextView = fragmentView.findViewById(R.id.search_in_site);
            if(searchTextView != null){
                searchTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(getActivity(), SearchActivity.class);
                        startActivity(intent);
                    }
                });
            }

            // The DB comes from the AppStarter application object, so the application class must
            // be AppStarter or this cast throws.
            context = getActivity().getApplicationContext();
            Bundle bundle= getActivity().getIntent().getExtras();
            localDB = ((AppStarter) context).appDB;
            // Long.parseLong throws NumberFormatException if the stored value is not a whole
            // number, and the rest of the setup would then not run.
            serverTime = Long.parseLong(localDB.getInfoData(10));
            // Bundle.getByte returns 0 when the key is missing, which for countHomeItems means no
            // widgets at all unless ShowWidgetPage supplies its own counts.
            countHorizontalProducts = bundle.getByte("countHorizontalProducts");
            countHomeItems = bundle.getByte("countHomeItems");

            // ShowWidgetPage's own fields override the intent values, and its jsonConfig is passed
            // to every GC widget lookup below in place of the default empty string.
            if(getActivity() instanceof ShowWidgetPage){
                countHorizontalProducts = ((ShowWidgetPage) getActivity()).countHorizontalProducts;
                countHomeItems = ((ShowWidgetPage) getActivity()).countHomeItems;
            }

            ArrayList <BannerImageItem> bannerImages = (ArrayList<BannerImageItem>) bundle.getSerializable("bannerImages");

            ViewGroup dynamicLayout = view.findViewById(R.id.dynamicLayout);

            // The scroll listeners cast the activity to MainActivity, so they are attached only
            // when the host is MainActivity.
            if (getActivity() instanceof MainActivity) {
                NestedScrollView scrollView = view.findViewById(R.id.scroll_view);
                if(appbarTheme == 2){
                    // Every scroll event recomputes the app bar's selected state from the scroll
                    // offset; see setAlphaColorWhenScroll.
                    scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            setAlphaColorWhenScroll();
                        }
                    });
                }

                // Hide bottom navigation bar when scrolling down and show when user scroll up
                if(GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1")){
                    scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            int scrollY = scrollView.getScrollY();
                            // A 5 px dead band filters jitter: going from 100 to 108 hides the bar
                            // and going from 108 to 100 shows it. Because scrollPosition is
                            // updated on every event, a slow scroll whose steps each stay within 5
                            // px never toggles the bar.
                            if (scrollY - scrollPosition > 5) {
                                if (((MainActivity) getActivity()).bnStatus) {
                                    ((MainActivity) getActivity()).bnStatus = false;
                                    ((MainActivity) getActivity()).hideBottomNavigation();
                                }
                            } else if (scrollY - scrollPosition < -5) {
                                if (!((MainActivity) getActivity()).bnStatus) {
                                    ((MainActivity) getActivity()).bnStatus = true;
                                    ((MainActivity) getActivity()).showBottomNavigation();
                                }
                            }
                            scrollPosition = scrollY;
                        }
                    });
                }
                // A bottom padding of 56 dp keeps the last widget visible above the bottom
                // navigation bar.
                if(GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1")){
                    dynamicLayout.setPadding(0, 0, 0, GC.dpToPx(56));
                }
            }

            // First pass. It collects the banner items of every gallery-mode widget into one list
            // so their positions are known before any widget is inserted.
            ArrayList<BannerImageItem> gallerySliderBanners = new ArrayList<>();
            for (int i = 0; i < countHomeItems; i++) {
                HashMap<String, String> homeItem = null;
                homeItem = GC.getAppWidget(getActivity().getApplicationContext(), "home", i, (getActivity() instanceof ShowWidgetPage) ? ((ShowWidgetPage) getActivity()).jsonConfig : "");
                if (homeItem != null) {
                    // The widget name must contain a colon. The mode is the part after the first
                    // colon, and a name without one throws ArrayIndexOutOfBoundsException.
                    String mode = homeItem.get("name").split(":")[1];
                    if (mode.equalsIgnoreCase("gallery")) {
                        GC.getBannerItems(getActivity().getApplicationContext(), "home", i, gallerySliderBanners, "banner", (getActivity() instanceof ShowWidgetPage) ? ((ShowWidgetPage) getActivity()).jsonConfig : "");
                    }
                }
            }

            // Groups consecutive banners that share a position value. For positions "2","2","5":
            // the first outer pass records 2 and advances i to 2, the next records 5 and advances
            // i to 3, so bannerPositions is [2,5]. Equal positions are merged only when adjacent,
            // so "2","5","2" gives [2,5,2].
            if(gallerySliderBanners.size() > 0){
                // i advances past each group of same-position banners inside the inner loop
                for(int i=0; i < gallerySliderBanners.size(); ){
                    BannerImageItem bannerInformation = new BannerImageItem();
                    int latestPosition = 0;
                    int prevPosition = -1;
                    // The position string is parsed with Integer.parseInt, so a non-numeric banner
                    // position throws.
                    latestPosition = Integer.parseInt(gallerySliderBanners.get(i).getPosition());
                    for(int k=i; k < gallerySliderBanners.size(); k++){
                        bannerInformation = gallerySliderBanners.get(k);
                        if(latestPosition != Integer.parseInt(bannerInformation.getPosition())){
                            break;
                        }else{
                            if(prevPosition != latestPosition){
                                bannerPositions.add(Integer.parseInt(bannerInformation.getPosition()));
                                prevPosition = latestPosition;
                            }
                            i++;
                        }
                    }
                }

                // Always true here because the enclosing block needs a non-empty list. The map is
                // therefore created whenever any gallery banner exists.
                if (!(gallerySliderBanners.size() <= 0)) {
                    inPlacedWidgets = new TreeMap<>();
                }

                // Seeds the map with banner i at child index i, for example {0→2, 1→5}, which
                // getRightPlace later compares against each new widget's configured position.
                for(int i=0; i < bannerPositions.size(); i++){
                    inPlacedWidgets.put(i, bannerPositions.get(i));
                }
                // The banners are handed to AddBanners before any widget is inserted.
                // getRightPlace treats the seeded keys as the child indexes that these banners
                // occupy.
                AddBanners addBanners = new AddBanners(getContext(), gallerySliderBanners, -1, dynamicLayout);
                addBanners.mainCode();
            }

            // Counts only slide-mode product lists. The count is passed to LoadProducts as the
            // list's index, which LoadProductsOnScroll later receives as whichHorizontal.
            int j = 0;
            // Second pass. Each branch that shows a view first increments setWidgets to reserve
            // its slot. Synchronous widgets and widgets that load nothing add to
            // numberOfLoadedWidget here; the async ones are counted in their result methods.
            for (int i = 0; i < countHomeItems; i++) {
                GC.monitorLog("i: " + i);
                HashMap<String, String> homeItem = null;
                homeItem = GC.getAppWidget(getActivity().getApplicationContext(), "home", i, (getActivity() instanceof ShowWidgetPage) ? ((ShowWidgetPage) getActivity()).jsonConfig : "");
                // A missing widget configuration is counted as loaded but reserves no slot, so
                // later widgets keep consecutive positions.
                if (homeItem == null) {
                    numberOfLoadedWidget += 1;
                } else {
                    String mode = homeItem.get("name").split(":")[1];
                    if (mode.equalsIgnoreCase("bannner")) {
                        numberOfLoadedWidget += 1;
                        setWidgets += 1;
                    } else if (mode.equalsIgnoreCase("gallery")) {
                        numberOfLoadedWidget += 1;
                        setWidgets += 1;

                        ArrayList<BannerImageItem> galleryItems = new ArrayList<>();
                        Point dimension = GC.getBannerItems(getActivity().getApplicationContext(), "home", i, galleryItems, "gallery", (getActivity() instanceof ShowWidgetPage) ? ((ShowWidgetPage) getActivity()).jsonConfig : "");

                        if (galleryItems.size() > 0) {
                            setGallery(galleryItems, homeItem, setWidgets, dimension);
                        }
                    } else if (mode.equalsIgnoreCase("product_list")) {
                        // With detect_device "1", the list is narrowed to the phone model. It uses
                        // the stored page id when that is non-empty and not "0", and otherwise a
                        // "q" search on the URL-encoded model. The model is appended to the title
                        // and the whole settings map is kept on AppStarter as phoneModelSetting.
                        if (homeItem.get("detect_device") != null) {

                            if (homeItem.get("detect_device").equalsIgnoreCase("1")) {
                                String model = ((AppStarter)getActivity().getApplicationContext()).phoneModel;
                                try{
                                    // If encoding fails, the exception is swallowed and the raw
                                    // model string is used as the query.
                                    model = URLEncoder.encode(model, "utf-8");
                                }catch(Exception e) { }
                                String pageId = ((AppStarter)getActivity().getApplicationContext()).phonePageId;

                                // With an empty or null model nothing is loaded, no slot is
                                // reserved and the widget is not counted as loaded.
                                if(model != null && !model.isEmpty()){
                                    if(!pageId.isEmpty() && !pageId.equalsIgnoreCase("0")){
                                        homeItem.put("page_id", pageId);
                                    }else{
                                        homeItem.put("q", model);
                                    }
                                    homeItem.put("title", homeItem.get("title") + " " + ((AppStarter)getActivity().getApplicationContext()).phoneModel);
                                    ((AppStarter)getActivity().getApplicationContext()).phoneModelSetting = homeItem;
                                    setWidgets += 1;
                                    // The request URL is category_products_url followed by the
                                    // query string that GC.makeQuery builds from the widget's
                                    // settings, including any page_id or q added above.
                                    String url = getString(R.string.category_products_url) + GC.makeQuery(homeItem);
                                    LoadProducts loadProducts = new LoadProducts(getContext(), url, homeItem, j, setWidgets);
                                    loadProducts.execute();

                                    // j advances only for slide-mode lists, so grid lists do not
                                    // use up an index.
                                    if (homeItem.get("mode").equalsIgnoreCase("slide")) {
                                        j += 1;
                                    }
                                }
                            } else {
                                setWidgets += 1;
                                String url = getString(R.string.category_products_url) + GC.makeQuery(homeItem);
                                new LoadProducts(getContext(), url, homeItem, j, setWidgets).execute();

                                if (homeItem.get("mode").equalsIgnoreCase("slide")) {
                                    j += 1;
                                }
                            }
                        } else {
                            setWidgets += 1;
                            String url = getString(R.string.category_products_url) + GC.makeQuery(homeItem);
                            new LoadProducts(getContext(), url, homeItem, j, setWidgets).execute();

                            if (homeItem.get("mode").equalsIgnoreCase("slide")) {
                                j += 1;
                            }
                        }
                    } else if (mode.equalsIgnoreCase("off")) {
                        setWidgets += 1;
                        String url = getString(R.string.incredible_products_url);
                        new LoadIncrediblesProducts(getContext(), url, homeItem, setWidgets).execute();
                    } else if (mode.equalsIgnoreCase("slide")) {
                        numberOfLoadedWidget += 1;
                        setWidgets += 1;
                        ArrayList<SliderImageItem> sliderImages = new ArrayList<>();

                        // The Point created here is replaced by the return value of
                        // GC.getSliderWidgetImages, which also fills sliderImages.
                        Point dimension = GC.getSliderWidgetImages(getActivity().getApplicationContext(), "home", i, sliderImages, (getActivity() instanceof ShowWidgetPage) ? ((ShowWidgetPage) getActivity()).jsonConfig : "");
                        // A null or zero-width dimension falls back to a fixed 855x314 ratio,
                        // which also prevents a division by zero in the height formulas below.
                        if (dimension == null || dimension.x == 0) {
                            dimension = new Point();
                            dimension.x = 855;
                            dimension.y = 314;
                        }

                        // A slide widget with no images reserves its slot but inserts nothing.
                        if (sliderImages.size() > 0) {
                            // Theme "2" shows neighbouring pages at the edges: the pager is padded
                            // 48 px on each side with a 24 px page margin and clipping disabled,
                            // and the indicator box is pulled up 24 dp to overlap the slider.
                            if (homeItem.get("tpl_mode").equalsIgnoreCase("2")) {
                                // Set Padding and Indicator Margin when slider layout width will layout_width=MatchParent

                                View sliderView = LayoutInflater.from(getContext()).inflate(R.layout.slider_layout, null);
                                // Height keeps the image ratio across the full screen width. With
                                // the fallback ratio on a 1080 px screen: round(1080 × 314 / 855)
                                // = 397 px.
                                RelativeLayout.LayoutParams slideParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(((float) GC.getScreenWidth(getContext()) * ((float) dimension.y / dimension.x))));
                                // Each margin uses the widget's own value if present and otherwise
                                // the global config value, and is then converted from dp to px. A
                                // non-numeric override makes Integer.parseInt throw.
                                int marginSide = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
                                int marginTop = GC.dpToPx((homeItem.get("margin_top") != null) ? Integer.parseInt(homeItem.get("margin_top")) : GC.getAppIntConfig(getContext(), "config", "margin_top"));
                                int marginBottom = GC.dpToPx((homeItem.get("margin_bottom") != null) ? Integer.parseInt(homeItem.get("margin_bottom")) : GC.getAppIntConfig(getContext(), "config", "margin_bottom"));
                                slideParam.setMargins(marginSide, marginTop, marginSide, marginBottom);
                                sliderView.setLayoutParams(slideParam);
                                insertWidget(sliderView, setWidgets);

                                // A single image needs no indicator, so its box is hidden.
                                // Otherwise the box gets a negative top margin to overlap the
                                // slider.
                                if (sliderImages.size() == 1) {
                                    LinearLayout indicatorMarginer = sliderView.findViewById(R.id.indicator_box_marginer);
                                    indicatorMarginer.setVisibility(View.GONE);
                                } else {
                                    LinearLayout indicatorMarginer = sliderView.findViewById(R.id.indicator_box_marginer);
                                    RelativeLayout.LayoutParams indicatorParam = (RelativeLayout.LayoutParams) indicatorMarginer.getLayoutParams();
                                    // The LayoutParams object is changed in place without a new
                                    // setLayoutParams call, so the margin is picked up on the next
                                    // layout pass.
                                    indicatorParam.setMargins(0, -GC.dpToPx(24), 0, 0);
                                }

                                InfiniteViewPager slider = sliderView.findViewById(R.id.slider_pager);
                                slider.setClipToPadding(false);
                                // Padding and page margin here are raw pixels, not dp, so the size
                                // of the visible edges varies with screen density.
                                slider.setPadding(48, 0, 48, 0);
                                slider.setPageMargin(24);
                                CircleIndicator sliderIndicator = sliderView.findViewById(R.id.slider_indicator);
                                prepareSliderImages(slider, sliderIndicator, false, sliderImages, dimension, (RelativeLayout) sliderView, homeItem, true);
                            } else if (homeItem.get("tpl_mode").equalsIgnoreCase("3")) {

                                RelativeLayout sliderLayout = new RelativeLayout(context);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(((float) GC.getScreenWidth(getContext()) * ((float) dimension.y / dimension.x))));
                                int marginSide = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
                                int marginTop = GC.dpToPx((homeItem.get("margin_top") != null) ? Integer.parseInt(homeItem.get("margin_top")) : GC.getAppIntConfig(getContext(), "config", "margin_top"));
                                int marginBottom = GC.dpToPx((homeItem.get("margin_bottom") != null) ? Integer.parseInt(homeItem.get("margin_bottom")) : GC.getAppIntConfig(getContext(), "config", "margin_bottom"));
                                params.setMargins(marginSide, marginTop, marginSide, marginBottom);
                                sliderLayout.setLayoutParams(params);
                                insertWidget(sliderLayout, setWidgets);

                                InfiniteViewPager slider = new InfiniteViewPager(context);
                                RelativeLayout.LayoutParams sliderParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(((float) GC.getScreenWidth(getContext()) * ((float) dimension.y / dimension.x))));
                                slider.setLayoutParams(sliderParam);
                                sliderLayout.addView(slider);
                                // runInLayout is false here, the same as in the other slider
                                // themes.
                                prepareCategorySliderImages(sliderLayout, slider, false, sliderImages, dimension);
                            } else if (homeItem.get("tpl_mode").equalsIgnoreCase("4")) {

                                LinearLayout layout = new LinearLayout(context);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layout.setOrientation(LinearLayout.VERTICAL);
                                int marginSide = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
                                int marginTop = GC.dpToPx((homeItem.get("margin_top") != null) ? Integer.parseInt(homeItem.get("margin_top")) : GC.getAppIntConfig(getContext(), "config", "margin_top"));
                                int marginBottom = GC.dpToPx((homeItem.get("margin_bottom") != null) ? Integer.parseInt(homeItem.get("margin_bottom")) : GC.getAppIntConfig(getContext(), "config", "margin_bottom"));
                                params.setMargins(marginSide, marginTop, marginSide, marginBottom);
                                layout.setLayoutParams(params);

                                RecyclerView listView = new RecyclerView(context);
                                layout.addView(listView);
                                insertWidget(layout, setWidgets);
                                // The list is inserted before its adapter is set.
                                // prepareScrollingImages then attaches the horizontal layout
                                // manager and the adapter.
                                prepareScrollingImages(layout, listView, sliderImages, dimension);
                            } else {
                                View sliderView = LayoutInflater.from(getContext()).inflate(R.layout.slider_layout, null);
                                RelativeLayout.LayoutParams slideParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(((float) GC.getScreenWidth(getContext()) * ((float) dimension.y / dimension.x))));
                                int marginSide = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
                                int marginTop = GC.dpToPx((homeItem.get("margin_top") != null) ? Integer.parseInt(homeItem.get("margin_top")) : GC.getAppIntConfig(getContext(), "config", "margin_top"));
                                int marginBottom = GC.dpToPx((homeItem.get("margin_bottom") != null) ? Integer.parseInt(homeItem.get("margin_bottom")) : GC.getAppIntConfig(getContext(), "config", "margin_bottom"));
                                slideParam.setMargins(marginSide, marginTop, marginSide, marginBottom);
                                sliderView.setLayoutParams(slideParam);
                                insertWidget(sliderView, setWidgets);

                                if (sliderImages.size() == 1) {
                                    LinearLayout indicatorMarginer = sliderView.findViewById(R.id.indicator_box_marginer);
                                    indicatorMarginer.setVisibility(View.GONE);
                                }

                                InfiniteViewPager slider = sliderView.findViewById(R.id.slider_pager);
                                CircleIndicator sliderIndicator = sliderView.findViewById(R.id.slider_indicator);
                                prepareSliderImages(slider, sliderIndicator, false, sliderImages, dimension, (RelativeLayout) sliderView, homeItem, false);
                            }

                        }
                    } else if (mode.equalsIgnoreCase("brands")) {
                        GC.monitorLog("brands SET");
                        setWidgets += 1;
                        String url = getString(R.string.brands_url) + GC.makeBrandQuery(homeItem);
                        new LoadBrands(getContext(), homeItem, setWidgets).execute(url);
                    } else if (mode.equalsIgnoreCase("page_list")) {
                        setWidgets += 1;
                        LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int marginSide = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
                        int marginTop = GC.dpToPx((homeItem.get("margin_top") != null) ? Integer.parseInt(homeItem.get("margin_top")) : GC.getAppIntConfig(getContext(), "config", "margin_top"));
                        int marginBottom = GC.dpToPx((homeItem.get("margin_bottom") != null) ? Integer.parseInt(homeItem.get("margin_bottom")) : GC.getAppIntConfig(getContext(), "config", "margin_bottom"));
                        layoutPrams.setMargins(marginSide, marginTop, marginSide, marginBottom);

                        String theme = homeItem.get("tpl_mode");
                        // Mode "slide" produces a horizontal list. getParentPages later chooses
                        // its adapter from tpl_mode.
                        if (homeItem.get("mode").equalsIgnoreCase("slide")) {
                            if (theme.equalsIgnoreCase("1") || theme.equalsIgnoreCase("2") || theme.equalsIgnoreCase("3") || theme.equalsIgnoreCase("4") || theme.equalsIgnoreCase("5")) {
                                RecyclerView rv = new RecyclerView(getContext());
                                rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                            } else {
                                // An unknown slide theme is rewritten to "1" in the settings map,
                                // so getParentPages, which reads tpl_mode from the map, builds a
                                // buttons group for it.
                                homeItem.put("tpl_mode", "1");
                                RecyclerView rv = new RecyclerView(getContext());
                                rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                            }

                            RecyclerView rv = new RecyclerView(getContext());
                            rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                            rv.setLayoutParams(layoutPrams);
                            insertWidget(rv, setWidgets);

                            // The cached pages are used when pages were saved, no refresh is
                            // pending, and either the DB has pages for this parent or an earlier
                            // widget already loaded pages. Otherwise pagesUrl is requested with
                            // the parent id.
                            if (((AppStarter)getActivity().getApplicationContext()).pagesSaved && !MainActivity.pageNeedUpdate && (localDB.getPagesCount(homeItem.get("parent")) > 0 || zeroLevelPages != null)) {
                                ArrayList<StickyPageItem> pages = localDB.getPages(homeItem.get("parent"));
                                getParentPages(pages, homeItem, homeItem.get("mode"), rv);
                            } else {
                                LoadParentPages loadParentPages = new LoadParentPages(getContext(), homeItem, theme, rv);
                                loadParentPages.execute(getString(R.string.pagesUrl) + "&parent=" + homeItem.get("parent"));
                            }
                        } else {
                            ViewGroup category;

                            // Theme "1" is a two-column TableLayout filled by
                            // makeSideToSideButtons, and theme "2" is a vertical LinearLayout
                            // filled by makeMoreLessCategory. The getParentPages casts rely on
                            // these container types.
                            if (theme.equalsIgnoreCase("1")) {
                                category = new TableLayout(getContext());
                                ((TableLayout) category).setColumnStretchable(0, true);
                                ((TableLayout) category).setColumnStretchable(1, true);
                            } else if (theme.equalsIgnoreCase("2")) {
                                category = new LinearLayout(getContext());
                                ((LinearLayout) category).setOrientation(LinearLayout.VERTICAL);
                            } else if (theme.equalsIgnoreCase("3")) {
                                // Theme "3" is a static button that opens the full CategoryList.
                                // It needs no data, so it is counted as loaded here and skips the
                                // page load below.
                                category = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.category_button_layout, null);
                                numberOfLoadedWidget += 1;

                                LinearLayout categoryBtn = category.findViewById(R.id.category_btn);
                                categoryBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getContext(), CategoryList.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // Unknown themes fall back to "1" in the settings map and get a
                                // TableLayout. The local theme variable keeps the original value,
                                // so the load below still runs for them.
                                homeItem.put("tpl_mode", "1");
                                category = new TableLayout(getContext());
                                ((TableLayout) category).setColumnStretchable(0, true);
                                ((TableLayout) category).setColumnStretchable(1, true);
                            }

                            category.setLayoutParams(layoutPrams);
                            insertWidget(category, setWidgets);

                            // Only theme "3" skips loading. Every other theme fills its container
                            // through getParentPages, either directly or after LoadParentPages.
                            if (!theme.equalsIgnoreCase("3")) {
                                if (((AppStarter)getActivity().getApplicationContext()).pagesSaved && !MainActivity.pageNeedUpdate && (localDB.getPagesCount(homeItem.get("parent")) > 0 || zeroLevelPages != null)) {
                                    ArrayList<StickyPageItem> pages = localDB.getPages(homeItem.get("parent"));
                                    getParentPages(pages, homeItem, homeItem.get("mode"), category);
                                } else {
                                    LoadParentPages loadParentPages = new LoadParentPages(getContext(), homeItem, theme, category);
                                    loadParentPages.execute(getString(R.string.pagesUrl) + "&parent=" + homeItem.get("parent"));
                                }
                            }
                        }

                    } else if (mode.equalsIgnoreCase("menu")) {
                        setWidgets += 1;
                        LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int marginSide = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
                        int marginTop = GC.dpToPx((homeItem.get("margin_top") != null) ? Integer.parseInt(homeItem.get("margin_top")) : GC.getAppIntConfig(getContext(), "config", "margin_top"));
                        int marginBottom = GC.dpToPx((homeItem.get("margin_bottom") != null) ? Integer.parseInt(homeItem.get("margin_bottom")) : GC.getAppIntConfig(getContext(), "config", "margin_bottom"));
                        layoutPrams.setMargins(marginSide, marginTop, marginSide, marginBottom);

                        // These overrides change the caller's map as well, so any later reader of
                        // this widget's settings sees the forced values.
                        homeItem.put("tpl_mode", "3");
                        homeItem.put("mode", "slide");
                        homeItem.put("parent", "0");

                        String theme = homeItem.get("tpl_mode");
                        if (homeItem.get("mode").equalsIgnoreCase("slide")) {
                            RecyclerView rv = new RecyclerView(getContext());
                            rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                            rv.setLayoutParams(layoutPrams);
                            insertWidget(rv, setWidgets);

                            // Menus have their own cache flags and table (menuSaved,
                            // menuNeedUpdate, getMenus). Without a usable cache the parent is
                            // added to menuUrl through GC.addParameterToAddress.
                            if (((AppStarter)getActivity().getApplicationContext()).menuSaved && !MainActivity.menuNeedUpdate && (localDB.getMenusCount(homeItem.get("parent")) > 0 || zeroLevelMenus != null)) {
                                ArrayList<StickyPageItem> pages = localDB.getMenus(homeItem.get("parent"));
                                getParentPages(pages, homeItem, homeItem.get("mode"), rv);
                            } else {
                                LoadParentPages loadParentPages = new LoadParentPages(getContext(), homeItem, theme, rv);
                                loadParentPages.execute(GC.addParameterToAddress(getString(R.string.menuUrl), "parent", homeItem.get("parent"), getContext()));
                            }
                        } else {
                            ViewGroup category;

                            if (theme.equalsIgnoreCase("1")) {
                                category = new TableLayout(getContext());
                                ((TableLayout) category).setColumnStretchable(0, true);
                                ((TableLayout) category).setColumnStretchable(1, true);
                            } else if (theme.equalsIgnoreCase("2")) {
                                category = new LinearLayout(getContext());
                                ((LinearLayout) category).setOrientation(LinearLayout.VERTICAL);
                            } else if (theme.equalsIgnoreCase("3")) {
                                category = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.category_button_layout, null);
                                numberOfLoadedWidget += 1;

                                LinearLayout categoryBtn = category.findViewById(R.id.category_btn);
                                categoryBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getContext(), CategoryList.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                homeItem.put("tpl_mode", "1");
                                category = new TableLayout(getContext());
                                ((TableLayout) category).setColumnStretchable(0, true);
                                ((TableLayout) category).setColumnStretchable(1, true);
                            }

                            category.setLayoutParams(layoutPrams);
                            insertWidget(category, setWidgets);

                            if (!theme.equalsIgnoreCase("3")) {
                                // This non-slide branch checks menuSaved but reads its count and
                                // list from the pages table.
                                if (((AppStarter)getActivity().getApplicationContext()).menuSaved && !MainActivity.menuNeedUpdate && (localDB.getPagesCount(homeItem.get("parent")) > 0 || zeroLevelMenus != null)) {
                                    ArrayList<StickyPageItem> pages = localDB.getPages(homeItem.get("parent"));
                                    getParentPages(pages, homeItem, homeItem.get("mode"), category);
                                } else {
                                    LoadParentPages loadParentPages = new LoadParentPages(getContext(), homeItem, theme, category);
                                    loadParentPages.execute(getString(R.string.pagesUrl) + "&parent=" + homeItem.get("parent"));
                                }
                            }
                        }
                    } else if (mode.equalsIgnoreCase("content_list")) {
                        setWidgets += 1;
                        String url = getString(R.string.articles_url) + GC.makeQuery(homeItem);
                        LoadArticlesClass loadArticlesClass = new LoadArticlesClass(getContext(), String.valueOf(i), "horizontal", homeItem, setWidgets);
                        loadArticlesClass.execute(url);
                    } else {
                        numberOfLoadedWidget += 1;
                    }
                }
            }
        }
        return view;
    }

    /**
     * setHasOptionsMenu is required for the framework to call onCreateOptionsMenu and
     * onOptionsItemSelected on this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Maps the scroll offset to the app bar's selected state. The offset is halved and clamped to
     * 0..255, and the bar becomes selected at 175, which is a raw scroll of 350 px: 300 px gives
     * 150 and stays unselected, 400 px gives 200 and selects it.
     */
    private void setAlphaColorWhenScroll(){

        NestedScrollView scrollView = fragmentView.findViewById(R.id.scroll_view);
        int scrollY = scrollView.getScrollY();
        if(scrollY < 0){
            scrollY = 0;
        }

        // Halving makes the 0..255 range cover the first 510 px of scrolling.
        scrollY /= 2;

        if (scrollY > 255){
            scrollY = 255;
        }

        int color = GC.getColorWrapper(getActivity(), R.color.primary);
        color = ColorUtils.setAlphaComponent(color, scrollY);

        AppBarLayout appBarLayout = fragmentView.findViewById(R.id.appbar);
        int menuIconColor = GC.getColorWrapper(getActivity(), R.color.menuIconAlpha);
        int menuIconAlpha = 255 - scrollY;
        menuIconColor = ColorUtils.setAlphaComponent(menuIconColor, menuIconAlpha);

        // Only the selected state reaches the view, so the app bar's appearance must come from
        // selector resources keyed on that state.
        if(scrollY < 175){
            appBarLayout.setSelected(false);
        }else{
            appBarLayout.setSelected(true);
        }
    }

    /**
     * Builds the action bar once per fresh creation. Widget pages get other_menu with cart and
     * search. The home page gets home_menu, whose action-view buttons are each shown or hidden by
     * a config flag and forward their clicks to onOptionsItemSelected with the matching hidden
     * MenuItem, so buttons and menu items share one code path.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // After a restore the menu is left alone, which avoids building a second set of action
        // items.
        if (makedFragmentMenu){
            return;
        }

        // Inflate the menu; this adds items to the action bar if it is present.
        if(pageName != null && pageName.equalsIgnoreCase("widget")){
            // Appbar in this fragment shows cart and search icons
            inflater.inflate(R.menu.other_menu, menu);

            // Setup action bar icons
            FrameLayout cart_frame = menu.findItem(R.id.menuAction).getActionView().findViewById(R.id.cart_badge);
            // The cart, badge and search views live inside the action view of the menuAction item,
            // not in the menu itself. The badge shows AppStarter.basketCount through
            // GC.toPersianNumber.
            TypefacedTextView cart_badge_text = menu.findItem(R.id.menuAction).getActionView().findViewById(R.id.cart_badge_text);
            ImageButton search_button_action = menu.findItem(R.id.menuAction).getActionView().findViewById(R.id.searchBtnAction);

            // Define listener for cart_icon
            cart_frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent((AppCompatActivity)getActivity(), Cart.class);
                    startActivity(intent);
                }
            });

            // Set cart count
            cart_badge_text.setText(GC.toPersianNumber(String.valueOf(((AppStarter)((AppCompatActivity)getActivity()).getApplication()).basketCount)));

            search_button_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent((AppCompatActivity)getActivity(), SearchActivity.class);
                    startActivity(intent);
                }
            });
        }else{
            // Each action-view button below is null-checked because the action layout may leave
            // some of them out. A disabled button is set to GONE.
            inflater.inflate(R.menu.home_menu, menu);

            // Setup Items
            MenuItem basketItem = menu.findItem(R.id.basketAction);
            MenuItem searchItem = menu.findItem(R.id.searchAction);
            MenuItem instaItem = menu.findItem(R.id.instagramAction);
            MenuItem telItem = menu.findItem(R.id.telAction);
            MenuItem whatsappItem =menu.findItem(R.id.whatsAppAction);

            // Setup action bar icons
            FrameLayout cart_frame = menu.findItem(R.id.menuAction).getActionView().findViewById(R.id.cart_badge);
            // The basket badge and its click exist only when appbar_basket is true. Otherwise the
            // whole badge frame is hidden.
            if(cart_frame != null){
                boolean appbar_basket = GC.getAppBoolConfig(getActivity(), "config", "appbar_basket");
                if(appbar_basket){
                    // Define listener for cart_icon
                    cart_frame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click goes through onOptionsItemSelected with the basket
                            // MenuItem, so tapping the badge and choosing the item both open Cart
                            // the same way.
                            onOptionsItemSelected(basketItem);
                        }
                    });
                    TextView cartTxt = menu.findItem(R.id.menuAction).getActionView().findViewById(R.id.cart_badge_text);
                    cartTxt.setText(GC.toPersianNumber(String.valueOf(((AppStarter)((AppCompatActivity)getActivity()).getApplication()).basketCount)));
                }else{
                    cart_frame.setVisibility(View.GONE);
                }
            }

            // Search, phone, Instagram and WhatsApp follow the same pattern: a config flag decides
            // visibility, and the click is forwarded with the corresponding MenuItem found above.
            ImageButton search_button_action = menu.findItem(R.id.menuAction).getActionView().findViewById(R.id.searchBtnAction);
            if(search_button_action != null){
                boolean appbar_enable_search = GC.getAppBoolConfig(getActivity(), "config", "appbar_enable_search");
                if(appbar_enable_search){
                    search_button_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onOptionsItemSelected(searchItem);
                        }
                    });
                }else{
                    search_button_action.setVisibility(View.GONE);
                }
            }

            ImageButton phonebtn_action = menu.findItem(R.id.menuAction).getActionView().findViewById(R.id.phoneBtnAction);
            if(phonebtn_action != null){
                boolean appbar_enable_phone = GC.getAppBoolConfig(getActivity(), "config", "appbar_enable_phone");
                if(appbar_enable_phone){
                    phonebtn_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onOptionsItemSelected(telItem);
                        }
                    });
                }else{
                    phonebtn_action.setVisibility(View.GONE);
                }
            }

            ImageButton instagram_button_action = menu.findItem(R.id.menuAction).getActionView().findViewById(R.id.instagramBtnAction);
            if(instagram_button_action != null){
                boolean appbar_enable_instagram = GC.getAppBoolConfig(getActivity(), "config", "appbar_enable_instagram");
                if(appbar_enable_instagram){
                    instagram_button_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onOptionsItemSelected(instaItem);
                        }
                    });
                }else{
                    instagram_button_action.setVisibility(View.GONE);
                }
            }

            ImageButton whatsapp_button_action = menu.findItem(R.id.menuAction).getActionView().findViewById(R.id.whatsappBtnAction);
            if(whatsapp_button_action != null){
                boolean appbar_enable_whatsapp = GC.getAppBoolConfig(getActivity(), "config", "appbar_enable_whatsapp");
                if(appbar_enable_whatsapp){
                    whatsapp_button_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onOptionsItemSelected(whatsappItem);
                        }
                    });
                }else{
                    whatsapp_button_action.setVisibility(View.GONE);
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Dispatches the action items by id. Each branch validates its config value first and does
     * nothing if it is invalid. The call to super always runs, so its return value is the result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.searchAction) {
            Intent intent = new Intent(((AppCompatActivity)getActivity()).getApplicationContext(), SearchActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else if(id == R.id.basketAction){
            Intent intent = new Intent((AppCompatActivity)getActivity(), Cart.class);
            startActivity(intent);
        } else if(id == R.id.telAction){
            makePhoneCall();
        }  else if(id == R.id.instagramAction){
            String containerName = "instagram_url";
            String instagram_url = GC.getAppStringConfig(getContext(), "config", containerName);
            // The configured URL must pass GC.isValidUrl. The intent first targets the Instagram
            // app package, and if no such app is installed ActivityNotFoundException triggers a
            // second plain ACTION_VIEW for any handler.
            if (GC.isValidUrl(instagram_url)) {
                Uri uri = Uri.parse(instagram_url);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // setPackage limits resolution to that one package, which is why the fallback
                // intent without a package is needed.
                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(instagram_url.toString())));
                }
            }
        }else if(id == R.id.whatsAppAction){
            // The configured number must pass GC.isValidMobile before GC.openWhatsApp is called
            // with it.
            String containerName = "whatsapp_number";
            String whatsappNumber = GC.getAppStringConfig(getContext(), "config", containerName);
            GC.monitorLog("whatsappNumber: " + whatsappNumber);
            if(GC.isValidMobile(whatsappNumber)){
                GC.openWhatsApp(getContext(), whatsappNumber);
            }
        }

        // Returning the superclass result lets the activity still handle items that were not
        // matched here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        autoplayHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Always stores true, so any fragment recreated from saved state skips onCreateOptionsMenu.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the current state
        outState.putBoolean("makedFragmentMenu", true);
    }

    /**
     * Opens a tel: URI with ACTION_VIEW, which hands the number to a dialer without placing a
     * call. Nothing happens unless the configured number passes GC.isValidTelephone.
     */
    private void makePhoneCall(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String containerName = "site_phone_number";
        String site_phone = GC.getAppStringConfig(getContext(), "config", containerName);
        if(GC.isValidTelephone(site_phone)){
            // The number is appended to "tel:" without encoding, so it must already be in a form
            // that Uri.parse accepts.
            intent.setData(Uri.parse("tel:" + site_phone));
            startActivity(intent);
        }
    }

    /**
     * Builds a product-list widget from loaded items and always counts it as loaded. A view is
     * inserted only when needRefresh is true and the list is non-empty. The layout comes from
     * GC.getXmlId1 with tpl_mode. Slide mode gets a horizontal list that pages in more items as it
     * scrolls; normal mode gets fixed rows of inflated cards.
     */
    public void GetProducts(final boolean needRefresh, final int requestTag, final String url, final ArrayList<ProductThumbItem> productItems, final HashMap<String, String> homeItem,
                            final int whichHorizontal, final int widgetPosition) {

        String mode = homeItem.get("mode");
        numberOfLoadedWidget += 1;
        // A false needRefresh, a null list or an empty list leaves the reserved slot without a
        // view.
        if (needRefresh && productItems != null) {
            if(productItems.size() > 0) {
                String theme = homeItem.get("tpl_thumb_mode");
                // tpl_thumb_mode picks the card style (theme), while tpl_mode picks the outer
                // layout.
                View horizontalContent = LayoutInflater.from(getContext()).inflate(GC.getXmlId1(homeItem.get("tpl_mode"), "product"), null);
                LinearLayout horizontalBox = horizontalContent.findViewById(R.id.widget_box);
                LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int marginSide = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
                int marginTop = GC.dpToPx((homeItem.get("margin_top") != null) ? Integer.parseInt(homeItem.get("margin_top")) : GC.getAppIntConfig(getContext(), "config", "margin_top"));
                int marginBottom = GC.dpToPx((homeItem.get("margin_bottom") != null) ? Integer.parseInt(homeItem.get("margin_bottom")) : GC.getAppIntConfig(getContext(), "config", "margin_bottom"));
                layoutPrams.setMargins(marginSide, marginTop, marginSide, marginBottom);
                horizontalBox.setLayoutParams(layoutPrams);

                ViewGroup columnContent = horizontalContent.findViewById(R.id.body_box);
                TypefacedButton fullListBtn = horizontalContent.findViewById(R.id.full_list);
                // measure(0, 0) measures with UNSPECIFIED specs, giving the button's natural width
                // before layout. The header's left padding is set to that width plus 10 dp so the
                // title never runs under the button.
                fullListBtn.measure(0, 0);
                fullListBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while AppStarter.lockedTouch is set, and lockTouch sets
                        // it for one second before the new activity starts.
                        if (!AppStarter.lockedTouch) {
                            lockTouch();

                            Intent intent = new Intent(getContext(), CategoryProducts.class);
                            // Removing "limit" lets the full list show every product. It changes
                            // the same map that the scroll loader later turns into a query string.
                            homeItem.remove("limit");
                            // With detect_device "1" the title already ends with the phone model,
                            // appended when the widget was built.
                            intent.putExtra("pageTitle", homeItem.get("title"));
                            intent.putExtra("itemSetting", homeItem);
                            startActivity(intent);
                        }
                    }
                });

                // Make Title Of Horizontal product
                TypefacedTextView headerText = horizontalContent.findViewById(R.id.header_text);
                headerText.setText(homeItem.get("title"));
                headerText.setPadding((fullListBtn.getMeasuredWidth() + GC.dpToPx(10)), 0, 0, 0);

                // The box is inserted before its list is filled, so its slot is taken even if
                // filling fails later.
                insertWidget(horizontalBox, widgetPosition);

                LinearLayout no_rv = horizontalContent.findViewById(R.id.no_rv);
                if(mode.equalsIgnoreCase("slide")){
                    // Single-element arrays give the scroll listener and LoadProductsOnScroll
                    // shared flags they can change: loadingMore blocks overlapping requests, and
                    // lastScrollingPage records the highest page requested, with 1 meaning the
                    // first page came with the initial load.
                    final boolean[] loadingMore = {false};
                    final int[] lastScrollingPage = {1};

                    // Thumb clicks open ProductPage behind the touch lock. Add clicks cast the
                    // host to MainActivity to start its progress view and run AddProductToBasket,
                    // whose outcome is reported through addToBasketDone.
                    ProductHorizontalAdapter productHorizontalAdapter = new ProductHorizontalAdapter(productItems, getContext(), theme, new ProductHorizontalAdapter.OnThumbClickInterface() {
                        @Override
                        public void onThumbClickListener(String uniqueId, String regTitle, ImageView imageView) {
                            if(!AppStarter.lockedTouch){
                                lockTouch();

                                Intent intent = new Intent(getContext(), ProductPage.class);
                                intent.putExtra("uniqueId", uniqueId);
                                intent.putExtra("productTitle", regTitle);
                                startActivity(intent);
                            }
                        }
                    }, new ProductHorizontalAdapter.OnAddClickInterface() {
                        @Override
                        public void onAddClickListener(String productId) {
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity)getActivity()).progressView.setColor(GC.getColorWrapper(getContext(), R.color.secondary));
                                ((MainActivity)getActivity()).progressView.setVisibility(View.VISIBLE);
                                ((MainActivity)getActivity()).progressView.startAnimation();
                            }
                            AddProductToBasket addProductToBasket = new AddProductToBasket(getContext(), "");
                            addProductToBasket.execute(getString(R.string.basket_add_url), productId, "0", "1");
                        }
                    }, false, "home");
                    // The scroll listener and the layout manager must be the same instance,
                    // because the listener reads counts from the captured linearLayoutManager.
                    RecyclerView rv = horizontalContent.findViewById(R.id.infinity_rv);
                    WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext() ,LinearLayoutManager.HORIZONTAL, false);
                    rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // getChildCount is the number of attached views, roughly the visible
                            // items, and getItemCount is the adapter total. They are compared to
                            // detect when the last item has scrolled into view.
                            int totalItemCount = linearLayoutManager.getChildCount();
                            int totalItems = linearLayoutManager.getItemCount();
                            int onScreenItems = linearLayoutManager.findFirstVisibleItemPosition();

                            // A request starts only when none is in flight and the list does not
                            // fit on screen. The end is reached when the first visible index plus
                            // the visible count equals the total.
                            if (!loadingMore[0] && totalItemCount < totalItems) {
                                // Load the next page when the end of the list is reached
                                if (onScreenItems + totalItemCount == totalItems) {
                                    // number_item_page is the server's page size, used to turn the
                                    // current item total into the next page number.
                                    int limit = getResources().getInteger(R.integer.number_item_page);
                                    // With a page size of 10: 10 items give page (10+10)/10 = 2
                                    // and 20 items give 3. A short last page of 15 items gives 2
                                    // again, which does not exceed lastScrollingPage, so paging
                                    // stops.
                                    int page = (totalItems + limit)/limit;
                                    if(page > lastScrollingPage[0]){
                                        lastScrollingPage[0] = page;
                                        loadingMore[0] = true;
                                        // The loader appends to the same productItems list that
                                        // the adapter displays and clears loadingMore when it
                                        // finishes. The URL is rebuilt from the current settings
                                        // map with the page number added.
                                        LoadProductsOnScroll loadProductsOnScroll = new LoadProductsOnScroll(productItems, productHorizontalAdapter, loadingMore, lastScrollingPage);
                                        loadProductsOnScroll.execute(String.valueOf(whichHorizontal), getString(R.string.category_products_url) + GC.makeQuery(homeItem) + "&page=" + page);
                                    }
                                }
                            }
                        }
                    });
                    rv.setLayoutManager(linearLayoutManager);
                    rv.setAdapter(productHorizontalAdapter);
                }else if(mode.equalsIgnoreCase("normal")){
                    // Normal mode lays out fixed rows. The column count is 12 divided by the
                    // device column span from GC.bsColsToDeviceCols, so a span of 4 gives 3
                    // columns and a span of 12 gives 1.
                    LinearLayout columnWidget = new LinearLayout(getContext());
                    columnWidget.setOrientation(LinearLayout.VERTICAL);
                    columnWidget.setBackgroundColor(Color.WHITE);
                    int totalColumns = 12;
                    // The "classes" setting decides the span. A span that does not divide 12
                    // evenly is rounded down by the integer division.
                    int itemColumns = GC.bsColsToDeviceCols(getActivity().getApplicationContext(), homeItem.get("classes"));
                    int column = totalColumns / itemColumns;
                    LayoutInflater columnInflater = LayoutInflater.from(getContext());

                    // Inner padding is taken from the body box: card elevation plus 2 for a
                    // CardView, otherwise its left plus right padding. It is treated as dp below.
                    int contentPadding = (int) 0;
                    if(columnContent != null){
                        if(columnContent instanceof CardView){
                            contentPadding = (int) ((CardView)columnContent).getCardElevation() + 2;
                        }else{
                            contentPadding = columnContent.getPaddingRight() + columnContent.getPaddingLeft();
                        }
                    }

                    // Total horizontal space removed from the screen width: both side margins,
                    // already in px, plus the inner padding converted from dp.
                    contentPadding = marginSide * 2 + GC.dpToPx(contentPadding);

                    View view = null;
                    int counter = 0;
                    GC.monitorLog("productItems.size(): " + productItems.size());
                    loop:
                    for (; counter < productItems.size();) {
                        LinearLayout singleRow = new LinearLayout(getContext());
                        singleRow.setOrientation(LinearLayout.HORIZONTAL);

                        // A top border is drawn only for theme "3" and only when counter > 1. With
                        // 2 columns that is every row after the first; with 1 column it starts
                        // from the third row.
                        if(counter > 1){
                            if(theme.equalsIgnoreCase("3")){
                                singleRow.setBackground(getActivity().getDrawable(R.drawable.border_top));
                            }
                        }

                        // Each row takes up to column items. The break below stops both loops as
                        // soon as the items run out, so the last row may be short.
                        for (int j = 0; j <= column-1; j++) {
                            ProductThumbItem product = productItems.get(counter);

                            if (column == 1) {
                                view = columnInflater.inflate(R.layout.one_column_widget_layout, null, false);
                            } else if (theme.equalsIgnoreCase("1")) {
                                view = columnInflater.inflate(R.layout.multi_column_widget_layout1, null, false);
                            } else if (theme.equalsIgnoreCase("2")) {
                                view = columnInflater.inflate(R.layout.multi_column_widget_layout2, null, false);
                            } else if (theme.equalsIgnoreCase("3")) {
                                view = columnInflater.inflate(R.layout.grid_content1, null, false);
                            } else {
                                view = columnInflater.inflate(R.layout.multi_column_widget_layout1, null, false);
                            }

                            // Width of each card in px. With a 1080 px screen, 64 px of padding
                            // and 2 columns: (1080 − 64) / 2 = 508.
                            int columnWeight = (GC.getScreenWidth(getContext()) - contentPadding) / column;
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((columnWeight), ViewGroup.LayoutParams.WRAP_CONTENT);
                            view.setLayoutParams(layoutParams);

                            TextView title = view.findViewById(R.id.title);
                            if(title != null)
                                title.setText(product.getTitle());

                            TextView price = view.findViewById(R.id.price);
                            if(price != null)
                                price.setText(GC.toPersianMoney(product.getPrice()) + " " + getString(R.string.toman));

                            TextView oldPrice = view.findViewById(R.id.old_price);
                            if(oldPrice != null){
                                // An old price of "0" is hidden with INVISIBLE rather than GONE,
                                // so cards with and without discounts keep the same height.
                                // Otherwise it is struck through.
                                if(product.getOldPrice().equalsIgnoreCase("0")){
                                    oldPrice.setVisibility(View.INVISIBLE);
                                }else{
                                    oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                            }

                            ImageView imageView = view.findViewById(R.id.thumb_image);
                            float thumbWidth = ((AppStarter)getContext().getApplicationContext()).thumbImage[2];

                            // In single-column layouts the image width comes from the
                            // unconstrained measured width of image_part, passed through
                            // GC.dpToPx, instead of the full card width.
                            if (column == 1) {
                                RelativeLayout partOfImage = view.findViewById(R.id.image_part);
                                partOfImage.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                columnWeight = partOfImage.getMeasuredWidth();
                                columnWeight = GC.dpToPx(columnWeight);
                            }

                            // Image height is the width times thumbImage[2] from AppStarter, and
                            // the image is centred in its parent.
                            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams((columnWeight),  (int) (columnWeight * ((AppStarter)getContext().getApplicationContext()).thumbImage[2]));
                            imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            imageView.setLayoutParams(imageLayoutParams);

                            // Empty image URLs skip the Glide load and leave the thumb_image view
                            // without a loaded image.
                            if(!product.getImageUrl().isEmpty()){
                                Glide.with(getContext().getApplicationContext())
                                        .load(product.getImageUrl())
                                        .into(imageView);
                            }

                            // Theme "3" draws a left border on every cell except the last in its
                            // row: with 3 columns, counters 0 and 1 get one and counter 2 does
                            // not.
                            if (theme.equalsIgnoreCase("3") && (counter+1) % column != 0) {
                                view.setBackground(getActivity().getDrawable(R.drawable.border_left));
                            }

                            // Each card captures its own product, so a tap opens that product's
                            // page even after more cards are built.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!AppStarter.lockedTouch){
                                        lockTouch();

                                        Intent intent = new Intent(getContext(), ProductPage.class);
                                        intent.putExtra("uniqueId", product.getUniqueId());
                                        intent.putExtra("productTitle", product.getTitle());
                                        startActivity(intent);
                                    }
                                }
                            });
                            singleRow.addView(view);
                            counter++;
                            // Ends the row once every item is placed. The same check after the row
                            // is added ends the outer loop.
                            if(counter >= productItems.size()){
                                break;
                            }
                        }
                        columnWidget.addView(singleRow);
                        if(counter >= productItems.size()){
                            break;
                        }
                    }
                    no_rv.addView(columnWidget);
                }
            }
        }
    }

    /**
     * Builds a gallery widget from banner items; its caller counts it as loaded. Slide mode uses a
     * horizontal RecyclerView with GalleryAdapter; normal mode builds fixed rows. Both open
     * ImageGallery with the image list reversed.
     */
    public void setGallery(final ArrayList<BannerImageItem> galleryItems, final HashMap<String, String> homeItem, final int widgetPosition, final Point dimension) {

        String mode = homeItem.get("mode");
        // The caller only passes non-empty lists, but a null or empty one is also handled here by
        // inserting nothing.
        if (galleryItems != null && galleryItems.size() > 0) {
            String theme = homeItem.get("tpl_mode");
            View horizontalContent = LayoutInflater.from(getContext()).inflate(GC.getXmlId1(theme, "gallery"), null);
            LinearLayout widgetBox = horizontalContent.findViewById(R.id.widget_gallery_box);
            LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginSide = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
            int marginTop = GC.dpToPx((homeItem.get("margin_top") != null) ? Integer.parseInt(homeItem.get("margin_top")) : GC.getAppIntConfig(getContext(), "config", "margin_top"));
            int marginBottom = GC.dpToPx((homeItem.get("margin_bottom") != null) ? Integer.parseInt(homeItem.get("margin_bottom")) : GC.getAppIntConfig(getContext(), "config", "margin_bottom"));
            layoutPrams.setMargins(marginSide, marginTop, marginSide, marginBottom);
            widgetBox.setLayoutParams(layoutPrams);

            TypefacedTextView subtitleText = horizontalContent.findViewById(R.id.subtitle);
            // The "subtitle" key must be present, because isEmpty is called on it directly. An
            // empty value keeps the subtitle view in its layout state.
            if (!homeItem.get("subtitle").isEmpty()) {
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText.setText(homeItem.get("subtitle"));
            }

            TypefacedTextView headerText = horizontalContent.findViewById(R.id.header_text);
            headerText.setText(homeItem.get("title"));

            insertWidget(widgetBox, widgetPosition);

            // Only "slide" and "normal" build item views. Any other mode inserts the titled box
            // with no images.
            if (mode.equalsIgnoreCase("slide")) {

                RecyclerView infinityRv = horizontalContent.findViewById(R.id.infinity_rv);
                infinityRv.setLayoutManager(new WrapContentLinearLayoutManager(getContext() ,LinearLayoutManager.HORIZONTAL, false));
                infinityRv.setAdapter(new GalleryAdapter(galleryItems, getContext(), theme, new GalleryAdapter.OnThumbClickInterface() {
                    @Override
                    public void onThumbClickListener(String link, String title, ImageView imageView, int galleryPosition, String bindList) {
                        if(!AppStarter.lockedTouch) {
                            lockTouch();
                            // The URL list is rebuilt and reversed on every tap, so it always
                            // matches galleryItems at tap time. The tapped position is passed to
                            // ImageGallery unchanged.
                            ArrayList<String> imagesUrl = new ArrayList<>();
                            for (BannerImageItem bi : galleryItems) {
                                imagesUrl.add(bi.getBanner());
                            }
                            // Reverse imageUrl For Photoview
                            Collections.reverse(imagesUrl);

                            // The position converted by GC.getRealPosition is stored in a static
                            // field on MainActivity, and the exit callback below reads it again to
                            // find which thumbnail to animate back to.
                            MainActivity.GALLERY_SLIDER_POSITION = GC.getRealPosition(getActivity(), galleryPosition, imagesUrl.size());

                            Intent intent = new Intent(getActivity().getApplicationContext(), ImageGallery.class);
                            intent.putExtra("images", imagesUrl);
                            intent.putExtra("imagesUrl", GC.siteStaticFiles(getActivity()));
                            intent.putExtra("imagePosition", galleryPosition);
                            intent.putExtra("title", (!title.isEmpty()) ? title : homeItem.get("title"));
                            intent.putExtra("fromPager", false);
                            intent.putExtra("bindList", bindList);
                            intent.putExtra("xdimension", dimension.x);
                            intent.putExtra("ydimension", dimension.y);

                            // With share_image_transition on, the gallery is started for a result
                            // with a scene transition from the tapped thumbnail. Otherwise it is a
                            // plain startActivity.
                            if (GC.getAppBoolConfig(getContext(), "config", "share_image_transition")) {

                                ActivityOptions options = null;
                                options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, ViewCompat.getTransitionName(imageView));
                                ActivityCompat.startActivityForResult(getActivity(), intent, REQ_CODE_GALLERY_POSITION, options.toBundle());
                                // The exit callback remaps the shared element to the thumbnail at
                                // MainActivity.GALLERY_SLIDER_POSITION, so the return animation
                                // targets the image the gallery ended on rather than the one first
                                // tapped.
                                getActivity().setExitSharedElementCallback(new SharedElementCallback() {
                                    @Override
                                    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                                        super.onMapSharedElements(names, sharedElements);
                                        RecyclerView.ViewHolder selectedViewHolder = infinityRv.findViewHolderForAdapterPosition(GC.getRealPosition(getActivity(), MainActivity.GALLERY_SLIDER_POSITION, imagesUrl.size()));
                                        // If that item's view holder is not attached, because it
                                        // has scrolled off screen, the default mapping is left
                                        // unchanged.
                                        if (selectedViewHolder == null) {
                                            return;
                                        }
                                        sharedElements.clear();
                                        sharedElements.put(names.get(0), selectedViewHolder.itemView.findViewById(R.id.thumbImage));
                                    }
                                });
                            } else {
                                startActivity(intent);
                            }
                        }
                    }
                }));
            } else if (mode.equalsIgnoreCase("normal")) {

                // Normal mode: as in the product grid, 12 divided by the device span gives the
                // column count.
                LinearLayout columnWidget = new LinearLayout(getContext());
                columnWidget.setOrientation(LinearLayout.VERTICAL);
                int totalColumns = 12;
                int itemColumns = GC.bsColsToDeviceCols(getActivity().getApplicationContext(), homeItem.get("classes"));
                int column = totalColumns / itemColumns;

                LayoutInflater columnInflater = LayoutInflater.from(getContext());
                View view;

                int itemNumber = 0;
                // The row loop has no condition. It ends only through break loop once itemNumber
                // reaches the list size, which the non-empty check above guarantees will happen.
                loop:
                // Make Rows
                for (int i = 0; ; i++) {

                    LinearLayout singleRow = new LinearLayout(getContext());
                    singleRow.setOrientation(LinearLayout.HORIZONTAL);

                    for (int j = 0; j <= column - 1; j++) {

                        BannerImageItem bannerImageItem = galleryItems.get(itemNumber);
                        final String title = bannerImageItem.getTitle();
                        view = columnInflater.inflate(R.layout.gallery_widget_item, null, false);

                        // column × i + j equals itemNumber, the item's index in galleryItems, and
                        // is sent to ImageGallery as imagePosition.
                        int position = column * i + j;

                        int weightPadding = GC.dpToPx(0);
                        // Cells split the full screen width evenly, since the padding term is 0
                        // dp: 1080 px across 3 columns gives 360 px each, with image height 360 ×
                        // thumbImage[2].
                        int weight = (GC.getScreenWidth(getContext()) - weightPadding) / column;
                        LinearLayout.LayoutParams pramsOfHeaderCatImage = new LinearLayout.LayoutParams((weight), ViewGroup.LayoutParams.WRAP_CONTENT);
                        view.setLayoutParams(pramsOfHeaderCatImage);

                        TextView title_text = view.findViewById(R.id.title);
                        if (bannerImageItem.getTitle().isEmpty()) {
                            title_text.setVisibility(View.GONE);
                        } else {
                            title_text.setText(bannerImageItem.getTitle());
                        }

                        ImageView image = view.findViewById(R.id.thumbImage);

                        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams((weight), (int) (weight * ((AppStarter)getContext().getApplicationContext()).thumbImage[2]));
                        imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                        image.setLayoutParams(imageLayoutParams);

                        // Gallery banners hold paths relative to the static-files base from
                        // GC.siteStaticFiles. Empty paths load nothing.
                        if (!bannerImageItem.getBanner().isEmpty()) {
                            Glide.with(getContext().getApplicationContext())
                                    .load(GC.siteStaticFiles(getActivity()) + bannerImageItem.getBanner())
                                    .into(image);
                        }

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!AppStarter.lockedTouch) {
                                    lockTouch();

                                    ArrayList<String> imagesUrl = new ArrayList<>();
                                    for (BannerImageItem bi : galleryItems) {
                                        imagesUrl.add(bi.getBanner());
                                    }
                                    // Reverse imageUrl For Photoview
                                    Collections.reverse(imagesUrl);

                                    Intent intent = new Intent(getActivity().getApplicationContext(), ImageGallery.class);
                                    intent.putExtra("images", imagesUrl);
                                    intent.putExtra("imagesUrl", GC.siteStaticFiles(getActivity()));
                                    intent.putExtra("imagePosition", position);
                                    intent.putExtra("title", (!title.isEmpty()) ? title : homeItem.get("title"));
                                    intent.putExtra("fromPager", false);
                                    intent.putExtra("xdimension", dimension.x);
                                    intent.putExtra("ydimension", dimension.y);

                                    startActivity(intent);
                                }
                            }
                        });
                        singleRow.addView(view);
                        // The pre-increment moves to the next item before the check, so the row
                        // ends right after the last item.
                        if (++itemNumber == galleryItems.size()) {
                            break;
                        }
                    }
                    columnWidget.addView(singleRow);
                    if (itemNumber == galleryItems.size()) {
                        break loop;
                    }
                }

                widgetBox.addView(columnWidget);
            }
        }
    }

    /**
     * Builds the deals widget and always counts it as loaded. Only deals running at serverTime are
     * kept. tpl_mode "2" shows thumbnails in a horizontal list, "3" shows a pager with edge
     * peeking, and any other value shows a detail panel above a strip of titles with a live
     * countdown.
     */
    public void GetIncredibleProducts(final boolean needRefresh, final int requestTag, final String url, final ArrayList<IncredibleProductsItem> incredibleProductsItemsPublic, final HashMap<String, String> homeItem,
                                      final int widgetPosition) {

        numberOfLoadedWidget += 1;
        // A null or empty list leaves the reserved slot empty.
        if (incredibleProductsItemsPublic != null && incredibleProductsItemsPublic.size() != 0) {

            // Keep only the deals that are running at server time
            final ArrayList<IncredibleProductsItem> incredibleProducts = new ArrayList<>();
            // Both bounds are strict: with serverTime 1000, a deal from 900 to 1100 is kept, while
            // one ending at exactly 1000 or starting at exactly 1000 is dropped.
            for(IncredibleProductsItem compareItem : incredibleProductsItemsPublic){
                if(compareItem.getTimerStart() < serverTime){
                    if(compareItem.getTimerEnd() > serverTime){
                        incredibleProducts.add(compareItem);
                    }
                }
            }

            // When no deal is running, nothing is inserted, but the widget has already been
            // counted as loaded.
            if(incredibleProducts.size() == 0){
                return;
            }

            String mode = homeItem.get("tpl_mode");
            GC.monitorLog("mode: " + mode);

            LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginSide = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
            int marginTop = GC.dpToPx((homeItem.get("margin_top") != null) ? Integer.parseInt(homeItem.get("margin_top")) : GC.getAppIntConfig(getContext(), "config", "margin_top"));
            int marginBottom = GC.dpToPx((homeItem.get("margin_bottom") != null) ? Integer.parseInt(homeItem.get("margin_bottom")) : GC.getAppIntConfig(getContext(), "config", "margin_bottom"));
            layoutPrams.setMargins(marginSide, marginTop, marginSide, marginBottom);

            // All three layouts get the same margins. The header text is shown only when the
            // "title" setting is present and non-empty.
            if(mode.equalsIgnoreCase("2")){
                View horizontalContent = LayoutInflater.from(getContext()).inflate(R.layout.incredible_products_thumb, null);
                horizontalContent.setLayoutParams(layoutPrams);

                if (homeItem.get("title") != null && !homeItem.get("title").isEmpty()) {
                    TextView mHeaderTxt = horizontalContent.findViewById(R.id.header_txt);
                    mHeaderTxt.setText(homeItem.get("title"));
                    mHeaderTxt.setVisibility(View.VISIBLE);
                }

                RecyclerView mInfinityRv = horizontalContent.findViewById(R.id.infinity_rv);

                mInfinityRv.setLayoutManager(new WrapContentLinearLayoutManager(getContext() ,LinearLayoutManager.HORIZONTAL, false));
                // The refresh-time callback is empty, so this layout shows no ticking countdown
                // from the fragment. Item clicks open ProductPage, with a shared-element
                // transition when share_image_transition is on.
                mInfinityRv.setAdapter(new ThumbIncredibleAdapter(incredibleProducts, getContext(), horizontalContent, new ThumbIncredibleAdapter.IncredibleThumbInterface() {
                    @Override
                    public void incredibleThumbRefreshTime(IncredibleProductsItem incredibleProductsItem) {
                    }
                }, new ThumbIncredibleAdapter.OnItemClicked(){
                    @Override
                    public void onItemClicked(String productId, String productTitle, ImageView imageView) {
                        if(!AppStarter.lockedTouch){
                            lockTouch();

                            Intent intent = new Intent(getContext(), ProductPage.class);
                            intent.putExtra("uniqueId", productId);
                            intent.putExtra("productTitle", productTitle);

                            if(GC.getAppBoolConfig(getContext(), "config", "share_image_transition")){
                                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, ViewCompat.getTransitionName(imageView));
                                startActivity(intent, options.toBundle());
                            } else {
                                startActivity(intent);
                            }
                        }
                    }
                }));
                insertWidget(horizontalContent, widgetPosition);
            } else if(mode.equalsIgnoreCase("3")){

                // The pager layout is inserted before its adapter is set, so onItemPrepare can
                // change its height once it is in the hierarchy.
                View horizontalContent = LayoutInflater.from(getContext()).inflate(R.layout.incredible_slider_layout, null);
                horizontalContent.setLayoutParams(layoutPrams);
                insertWidget(horizontalContent, widgetPosition);

                if (homeItem.get("title") != null && !homeItem.get("title").isEmpty()) {
                    TextView mHeaderTxt = horizontalContent.findViewById(R.id.header_txt);
                    mHeaderTxt.setText(homeItem.get("title"));
                    mHeaderTxt.setVisibility(View.VISIBLE);
                }

                // set padding Of Viewpager and pageMargin then inflate viewpager and set adapter
                final ViewPager sliderPager = horizontalContent.findViewById(R.id.incredible_slider_pager);
                sliderPager.setClipToPadding(false);
                sliderPager.setPadding(56, 0, 56, 0);
                sliderPager.setPageMargin(28);

                // The list is reversed and the pager starts on its last index, so the original
                // first deal is shown first. For [A,B,C] the adapter sees [C,B,A] and opens at
                // index 2, which is A.
                Collections.reverse(incredibleProducts);

                // The tallest prepared item sets the pager's height, but only when the adapter
                // reports runInLayout, because a ViewPager does not wrap its content.
                final IncredibleSlideAdapter incredibleSlideAdapter = new IncredibleSlideAdapter(getContext(), incredibleProducts, new IncredibleSlideAdapter.OnItemPrepare() {
                    @Override
                    public void onItemPrepare(int maxHeight, boolean runInLayout) {
                        // Set the viewpager height to the tallest item
                        if(runInLayout){
                            sliderPager.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            sliderPager.getLayoutParams().height = maxHeight;
                            sliderPager.requestLayout();
                        }
                    }
                }, new IncredibleSlideAdapter.OnItemClicked(){
                    @Override
                    public void onItemClicked(String productId, String productTitle, ImageView imageView) {
                        if(!AppStarter.lockedTouch){
                            lockTouch();

                            Intent intent = new Intent(getContext(), ProductPage.class);
                            intent.putExtra("uniqueId", productId);
                            intent.putExtra("productTitle", productTitle);

                            if(GC.getAppBoolConfig(getContext(), "config", "share_image_transition")){
                                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, ViewCompat.getTransitionName(imageView));
                                startActivity(intent, options.toBundle());
                            } else {
                                startActivity(intent);
                            }
                        }
                    }
                }, new IncredibleSlideAdapter.OnChangeTime(){
                    @Override
                    public void onChangeTime(ArrayList<IncredibleProductsItem> items, View view) {
                    }
                });
                // The adapter is set before setCurrentItem so that the last index exists when the
                // pager jumps to it.
                sliderPager.setAdapter(incredibleSlideAdapter);

                // Set PageScroll position to last page
                sliderPager.setCurrentItem(incredibleProducts.size() - 1);

                sliderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    // On each page change, the selected, previous and next item views are looked
                    // up by tags of the form "slide_incredible_item_<index>" and passed to the
                    // adapter. A missing neighbour leaves its view null and its index 0.
                    @Override
                    public void onPageSelected(int i) {
                        boolean prevItemVisible;
                        // Page 0 has no previous item and the last page has no next item, so those
                        // lookups are skipped.
                        prevItemVisible = (i == 0) ? false : true;

                        boolean nextItemVisible;
                        nextItemVisible = i == incredibleProducts.size() - 1 ? false : true;

                        View prevViewInflate = null, nextViewInflate = null;
                        int prevIndex = 0, nextIndex = 0;

                        if (prevItemVisible) {
                            prevIndex = i - 1;
                            String prevViewTag = "slide_incredible_item_" + prevIndex;
                            prevViewInflate = sliderPager.findViewWithTag(prevViewTag);
                        }

                        if (nextItemVisible) {
                            nextIndex = i + 1;
                            String nextViewTag = "slide_incredible_item_" + nextIndex;
                            nextViewInflate = sliderPager.findViewWithTag(nextViewTag);
                        }

                        View mMinItemView;
                        String minViewTag = "slide_incredible_item_" + i;
                        mMinItemView = sliderPager.findViewWithTag(minViewTag);

                        // findViewWithTag returns null for pages the pager has not created, so the
                        // adapter must accept null views.
                        incredibleSlideAdapter.setPosition(i, mMinItemView, prevIndex, prevViewInflate, nextIndex, nextViewInflate);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }

                });

            }else{
                // The default layout shows one deal at a time in a detail panel. Tapping a title
                // in the strip below switches the panel, and tapping the panel opens the product.
                View horizontalContent = LayoutInflater.from(getContext()).inflate(R.layout.incredible_products_normal, null);
                horizontalContent.setLayoutParams(layoutPrams);

                if(homeItem.get("title") != null && !homeItem.get("title").isEmpty()){
                    TextView mHeaderTxt = horizontalContent.findViewById(R.id.header_txt);
                    mHeaderTxt.setText(homeItem.get("title"));
                    mHeaderTxt.setVisibility(View.VISIBLE);
                }
                // Set FirstItem Deal in top of List
                fillIncredibleItemInfo(incredibleProducts, incredibleProducts.get(0), horizontalContent);

                RecyclerView mTitleRecyclerView = horizontalContent.findViewById(R.id.titles_rv);

                mTitleRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext() ,LinearLayoutManager.HORIZONTAL, false));
                IncredibleTitlesAdater mTitlesAdapter = new IncredibleTitlesAdater(getContext(), incredibleProducts, new IncredibleTitlesAdater.OnItemClickListener(){
                    @Override
                    public void onItemClick(IncredibleProductsItem item, int position) {

                        // The chosen index is stored so the panel's click listener opens the deal
                        // currently displayed.
                        incredibleActivePosition = position;

                        IncredibleProductsItem item1 = incredibleProducts.get(position);
                        fillIncredibleItemInfo(incredibleProducts, item1, horizontalContent);
                    }
                });

                mTitleRecyclerView.setAdapter(mTitlesAdapter);

                insertWidget(horizontalContent, widgetPosition);

                // This click opens the product without checking or setting the touch lock, unlike
                // the other product taps.
                horizontalContent.findViewById(R.id.page_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IncredibleProductsItem item = incredibleProducts.get(incredibleActivePosition);

                        Intent intent = new Intent(getContext(), ProductPage.class);
                        intent.putExtra("uniqueId", item.getId());
                        intent.putExtra("productTitle", item.getTitle());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Fills the detail panel for one deal: image, titles, prices or status text, and remaining
     * time. It also starts, once per fragment, a one-second timer that decrements every deal's end
     * time and repaints the countdown.
     */
    private void fillIncredibleItemInfo(final ArrayList<IncredibleProductsItem> incredibleProducts, final IncredibleProductsItem item, final View horizontalContent) {
        ImageView imageView = horizontalContent.findViewById(R.id.thumb_image);

        RequestBuilder thumbBuilder = Glide.with(getContext())
                .load(item.getImage())
                .placeholder(R.drawable.placeholder_square);
        thumbBuilder.into(imageView);

        final TypefacedTextView mRemainingTime = horizontalContent.findViewById(R.id.remaining_time_txt);
        final LinearLayout itemContent = horizontalContent.findViewById(R.id.item_content);

        // AppStarter.timeZone times 3600, cut to an int, is subtracted from the deal's end time
        // before it is wrapped in a Date.
        Date incredibleDateTime = new Date((item.getTimerEnd()) - (int) (((AppStarter)getContext().getApplicationContext()).timeZone * 3600.0));

        ((TypefacedTextView)horizontalContent.findViewById(R.id.title_txt)).setText(item.getTitle());
        ((TypefacedTextView)horizontalContent.findViewById(R.id.subtitle_txt)).setText(item.getSubTitle());

        // Status 1 shows the struck-through old price, the price and the discount percent. Any
        // other status shows GC.getProductStatus text in the price field and hides the other two
        // as INVISIBLE, keeping the layout stable.
        if(item.getProductStatus() == 1){
            TypefacedTextView oldPrice = horizontalContent.findViewById(R.id.old_price_txt);
            oldPrice.setText(GC.toPersianMoney(item.getOldPrice()) + " " + getResources().getString(R.string.toman));
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oldPrice.setVisibility(View.VISIBLE);
            ((TypefacedTextView)horizontalContent.findViewById(R.id.price_txt)).setText(GC.toPersianMoney(item.getPrice()) + " " + getResources().getString(R.string.toman));
            TypefacedTextView offPercent = horizontalContent.findViewById(R.id.off_percent_txt);
            offPercent.setText("%" + GC.toPersianNumber(String.valueOf(item.getOffPercent())) + " " + getResources().getString(R.string.off));
            offPercent.setVisibility(View.VISIBLE);
        }else{
            String out_stock = GC.getProductStatus(getActivity(), item.getProductStatus());
            ((TypefacedTextView)horizontalContent.findViewById(R.id.price_txt)).setText(out_stock);
            horizontalContent.findViewById(R.id.old_price_txt).setVisibility(View.INVISIBLE);
            horizontalContent.findViewById(R.id.off_percent_txt).setVisibility(View.INVISIBLE);
        }

        // Check incredible remainingTime is Expired
        if(GC.getTimeDifferent(getContext(), incredibleDateTime, serverTime) > 0){
            itemContent.setAlpha(1.0f);
            mRemainingTime.setText(GC.makeIncredibleTime(getContext(), incredibleDateTime, serverTime));
        }else{
            itemContent.setAlpha(0.3f);
            mRemainingTime.setText(getString(R.string.incredible_item_finish));
        }

        // Make A Handler and also Runnable To Make Incredible Timer Refresh After Each Second
        final Handler incredibleItemsHandler = new Handler();
        final Runnable incredibleTimerRunnable = new Runnable() {
            @Override
            public void run() {

                // serverTime never changes, so the countdown moves by shrinking every deal's end
                // time by 1 per tick: 5000 becomes 4999 after one tick. The > 1 guard keeps end
                // times from dropping below 1.
                for(IncredibleProductsItem compareItem : incredibleProducts){
                    if(compareItem.getTimerEnd() > 1){
                        compareItem.setTimerEnd(compareItem.getTimerEnd() - 1);
                    }
                }
                // Once the fragment is detached, the tick changes only the end times and skips the
                // views and the context.
                if(getActivity() != null){
                    Date incredibleDateTime = new Date((incredibleProducts.get(incredibleActivePosition).getTimerEnd()) - (int) (((AppStarter)getActivity().getApplicationContext()).timeZone * 3600.0));

                    if(GC.getTimeDifferent(getContext(), incredibleDateTime, serverTime) > 0){
                        itemContent.setAlpha(1.0f);
                        String timerTxt = GC.makeIncredibleTime(getContext(), incredibleDateTime, serverTime);
                        mRemainingTime.setText(timerTxt);
                    }else{
                        itemContent.setAlpha(0.3f);
                        mRemainingTime.setText(getString(R.string.incredible_item_finish));
                    }
                }
            }
        };

        // Only the first call starts a timer. Later calls refill the panel but start no timer;
        // the ticking runnable reads the deal at incredibleActivePosition, so it follows the
        // panel.
        if(!ststusIncredibleTimer){
            ststusIncredibleTimer = true;
            final Timer incredibleItemTimer = new Timer();
            incredibleItemTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer.cancel stops this repeating task and the timer's thread once the
                    // fragment has no activity, so ticks end after detach.
                    if(getActivity() == null){
                        incredibleItemTimer.cancel();
                    }else{
                        incredibleItemsHandler.post(incredibleTimerRunnable);
                    }
                }
            }, 1000, 1000);
        }
    }

    /**
     * Adds a widget view to dynamicLayout. With a banner map, getRightPlace picks the index.
     * Without one, the widget goes in before the first inserted widget with a larger configured
     * position. Widgets 0 and 2 arriving first take indexes 0 and 1; widget 1 then
     * fits at index 1, giving 0,1,2.
     */
    private void insertWidget(View widgetBox, int position){
        ViewGroup dynamicLayout = fragmentView.findViewById(R.id.dynamicLayout);

        // The banner map exists only when gallery banners were found, and getRightPlace also
        // updates it with each placement.
        if (inPlacedWidgets != null && inPlacedWidgets.size() > 0){
            dynamicLayout.addView(widgetBox,getRightPlace(bannerPositions.size(), position));
            widgetInserted += 1;
        } else {
            // The widget goes before the first inserted widget whose configured position is
            // larger, so the index is always within the current child count.
            int index = 0;
            while (index < insertedPositions.size() && insertedPositions.get(index) < position) {
                index++;
            }
            insertedPositions.add(index, position);
            dynamicLayout.addView(widgetBox, index);
            widgetInserted += 1;
        }
    }

    /**
     * Chooses a widget's child index when banners hold fixed slots. It finds the first map entry,
     * in key order, whose configured position is greater than the new widget's. The widget takes
     * that entry's index, every entry from there on moves up by one, and the widget is recorded in
     * the rebuilt map. If no entry is greater, the widget is appended after all banners and
     * inserted widgets.
     */
    private int getRightPlace(int addedBannerAmount, int NewWidgetPosition){
        TreeMap <Integer, Integer> inPlaceFinal = new TreeMap<>();

        for (Map.Entry<Integer, Integer> entry : inPlacedWidgets.entrySet()) {
            // With {0→2, 1→5}, a widget at position 3 passes entry 0, since 2 is not greater, and
            // stops at entry 1, since 5 is greater. It gets index 1 and the map becomes {0→2, 1→3,
            // 2→5}.
            if (NewWidgetPosition < entry.getValue()){

                int newPosition = entry.getKey();
                int lastPosition = entry.getKey();

                for (Map.Entry<Integer, Integer> entryAd : inPlacedWidgets.entrySet()) {
                    // Entries before the chosen index keep their keys. At the chosen key the new
                    // widget is stored first, then every entry from that key on is stored one key
                    // higher.
                    if (entryAd.getKey() >= lastPosition){
                        if (entryAd.getKey() == lastPosition){
                            inPlaceFinal.put(newPosition, NewWidgetPosition);
                        }
                        inPlaceFinal.put(entryAd.getKey() + 1, entryAd.getValue());
                    }else{
                        inPlaceFinal.put(entryAd.getKey(), entryAd.getValue());
                    }
                }

                inPlacedWidgets = inPlaceFinal;
                return newPosition;
            }
        }

        // The fallback is bannerPositions.size() + widgetInserted. It matches the child count only
        // when banners and widgets are the only children of dynamicLayout. The widget is recorded
        // there too, so a widget configured before it and arriving later goes in front of it.
        inPlacedWidgets.put(addedBannerAmount + widgetInserted, NewWidgetPosition);
        return addedBannerAmount + widgetInserted;
    }

    /**
     * Sets up a looping image pager and its tap navigation. Autoplay runs only when there is more
     * than one image, autoplay is "1" and the speed is positive. The image list is reversed in
     * place, so the caller's list changes and positions in click callbacks refer to the reversed
     * order.
     */
    public void prepareSliderImages(final InfiniteViewPager mpager, final CircleIndicator mindicator, boolean runInLayout, final ArrayList<SliderImageItem> sliderImages, final Point dimension, final RelativeLayout sliderLayout, final HashMap<String, String> homeItem, boolean isViewPager) {

        // Reversal together with starting on the last index makes the original first image appear
        // first, the same trick used for the deals pager.
        Collections.reverse(sliderImages);
        final int numPages;
        numPages = sliderImages.size();

        SlidingImageAdapter sliderAdapter = new SlidingImageAdapter(getContext(),sliderImages, 0, runInLayout, new SlidingImageAdapter.OnImageLoad() {
            @Override
            public void onImageLoad(int position, boolean imageLoaded) {
            }
        }, new SlidingImageAdapter.OnImageClick() {
            @Override
            public void onImageClick(int position, int runningPage) {
                if(!AppStarter.lockedTouch){
                    lockTouch();

                    // A tap is routed by its link. A numeric link opens CategoryList with that id.
                    // A link starting with site_address but not with the static folder goes to
                    // GetPageInfo. Any other "http" link goes to GC.gotoWebAddress. Anything else
                    // is loaded as an activity class name under the app package.
                    SliderImageItem item = sliderImages.get(position);
                    // GC.isNum decides the first route, so a numeric link is always treated as a
                    // category id and never as a URL.
                    if(GC.isNum(item.getLink())){
                        Intent intent = new Intent(getActivity(), CategoryList.class);
                        intent.putExtra("isFullCategory", false);
                        intent.putExtra("parentId", item.getLink());
                        intent.putExtra("parentTitle", item.getTilte());
                        intent.putExtra("parentMenuTitle", item.getTilte());
                        getActivity().startActivity(intent);
                    }else{
                        // An empty link makes the image inert, although the touch lock has already
                        // been set.
                        if(!item.getLink().isEmpty()){
                            if(item.getLink().startsWith(getActivity().getString(R.string.site_address)) && !item.getLink().startsWith(((AppStarter)getActivity().getApplicationContext()).siteStaticFolder)){
                                //pageId, pageTitle
                                GetPageInfo getPageInfo = new GetPageInfo(getActivity());
                                getPageInfo.execute(item.getLink(), item.getTilte());
                            }else{
                                // The return ends the handler once an external address has been
                                // opened, skipping the class-name lookup.
                                if(item.getLink().startsWith("http")){
                                    GC.gotoWebAddress(item.getLink(), getActivity());
                                    return;
                                }
                                // Class.forName builds the target from the package name plus the
                                // link. A missing class or failed start is logged and shown as a
                                // link_not_found toast instead of crashing.
                                try{
                                    Intent intent = new Intent(getActivity(), Class.forName(getActivity().getPackageName() + '.' + item.getLink()));
                                    getActivity().startActivity(intent);
                                }catch(Exception exc){
                                    GC.monitorLog(exc.toString());
                                    GC.makeToast(getActivity(), getActivity().getString(R.string.link_not_found));
                                }
                            }
                        }
                    }
                }
            }
        }, isViewPager, dimension);

        // InfinitePagerAdapter wraps the real adapter, and setCurrentItem starts on the last image
        // of the reversed list.
        mpager.setAdapter(new InfinitePagerAdapter(sliderAdapter));

        // Set Auto Run Page Scrolling to last page of Set
        mpager.setCurrentItem(sliderImages.size()-1);

        // Add indicator for viewPager
        if(numPages > 1){
            // The indicator is bound to the pager only for more than one image. With one image the
            // box is already hidden in onCreateView.
            mindicator.setViewPager(mpager);

            // Auto start of viewpager
            GC.monitorLog("homeItem: " + homeItem.toString());
            // When the map is given, it must contain numeric "autoplay" and "autoplay_speed"
            // values, or Integer.parseInt throws. The speed is used as a millisecond delay.
            final int autoplaySpeed = (homeItem != null) ? Integer.parseInt(homeItem.get("autoplay_speed")) : 0;
            final int autoplay = (homeItem != null) ? Integer.parseInt(homeItem.get("autoplay")) : 0;
            // Autoplay needs both autoplay == 1 and a positive speed. Otherwise the pager moves
            // only by user swipes.
            if(autoplay == 1){
                if(autoplaySpeed > 0){
                    final Handler handler = autoplayHandler;
                    final Runnable update = new Runnable() {
                        @Override
                        public void run() {
                            // Moving to a lower index goes forward in the original order, with a
                            // wrap from 0 to the last page. With 4 pages: 2 → 1 → 0 → 3.
                            if (mpager.getCurrentItem() == 0) {
                                mpager.setCurrentItem((numPages - 1), true);
                            } else {
                                mpager.setCurrentItem((mpager.getCurrentItem() - 1), true);
                            }
                        }
                    };
                    // Set timer for automatic page change
                    handler.postDelayed(update, autoplaySpeed);
                    // Add Listener When Page Changed and Set Timer again
                    mpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // Every scroll callback, including those during the automatic page
                            // change itself, cancels the pending step and schedules a new one.
                            // Autoplay therefore keeps going and waits out any user swipe.
                            handler.removeCallbacks(update);
                            handler.postDelayed(update, autoplaySpeed);
                        }

                        @Override
                        public void onPageSelected(int position) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Sets up the theme "3" pager: same reversal, tap routing and starting page as
     * prepareSliderImages, but without indicator or autoplay. Previous/next arrows are added over
     * the pager once an image reports that it has loaded.
     */
    public void prepareCategorySliderImages(final RelativeLayout sliderLayout, final InfiniteViewPager mpager, boolean runInLayout, final ArrayList<SliderImageItem> sliderImages, final Point dimension) {

        Collections.reverse(sliderImages);

        SlidingImageAdapter sliderAdapter = new SlidingImageAdapter(getContext(),sliderImages, 0, runInLayout, new SlidingImageAdapter.OnImageLoad() {
            @Override
            public void onImageLoad(int minHeight, boolean imageLoaded) {
                // The arrow overlay is added only for more than one image and only after a
                // successful load, with its height set to the height reported by the adapter. It
                // is added as a new child on each such callback.
                if(sliderImages.size() > 1 && imageLoaded){
                    // Set Arrows In viewpager Layout
                    LayoutInflater sliderInflater = LayoutInflater.from(getContext());
                    View v_slider_arrow = sliderInflater.inflate(R.layout.slider_arrows_layout, null);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, minHeight);
                    v_slider_arrow.setLayoutParams(layoutParams);

                    sliderLayout.addView(v_slider_arrow);
                    // Add click For Arrow Of Slider
                    v_slider_arrow.findViewById(R.id.left_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // goPrior and goNext are InfiniteViewPager's own navigation methods,
                            // bound to the left and right arrow areas.
                            mpager.goPrior();
                        }
                    });
                    v_slider_arrow.findViewById(R.id.right_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mpager.goNext();
                        }
                    });
                }
            }
        }, new SlidingImageAdapter.OnImageClick() {
            @Override
            public void onImageClick(int position, int runningPage) {
                if (!AppStarter.lockedTouch) {
                    lockTouch();

                    SliderImageItem item = sliderImages.get(position);
                    if (GC.isNum(item.getLink())) {
                        Intent intent = new Intent(getActivity(), CategoryList.class);
                        intent.putExtra("isFullCategory", false);
                        intent.putExtra("parentId", item.getLink());
                        intent.putExtra("parentTitle", item.getTilte());
                        intent.putExtra("parentMenuTitle", item.getTilte());
                        getActivity().startActivity(intent);
                    } else {
                        if (!item.getLink().isEmpty()) {
                            if (item.getLink().startsWith(getActivity().getString(R.string.site_address)) && !item.getLink().startsWith(((AppStarter) getActivity().getApplicationContext()).siteStaticFolder)) {
                                //pageId, pageTitle
                                GetPageInfo getPageInfo = new GetPageInfo(getActivity());
                                getPageInfo.execute(item.getLink(), item.getTilte());
                            } else {
                                if (item.getLink().startsWith("http")) {
                                    GC.gotoWebAddress(item.getLink(), getActivity());
                                    return;
                                }
                                try {
                                    Intent intent = new Intent(getActivity(), Class.forName(getActivity().getPackageName() + '.' + item.getLink()));
                                    getActivity().startActivity(intent);
                                } catch (Exception exc) {
                                    GC.monitorLog(exc.toString());
                                    GC.makeToast(getActivity(), getActivity().getString(R.string.link_not_found));
                                }
                            }
                        }
                    }
                }
            }
        }, false, dimension);

        mpager.setAdapter(new InfinitePagerAdapter(sliderAdapter));

        // Set Auto Run Page Scrolling to last page of Set
        mpager.setCurrentItem(sliderImages.size()-1);
    }

    /**
     * Sets up a horizontal RecyclerView of slider images with OwlAdapter. A tap opens
     * CategoryProducts filtered by the tapped brand id, with the brand_products_list prefix and
     * the tapped title as the page title.
     */
    public void prepareOwlSliderImages(final LinearLayout mainLayout, RecyclerView owlRecyclerView, ArrayList<SliderImageItem> sliderImages) {

        owlRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext() ,LinearLayoutManager.HORIZONTAL, false));
        OwlAdapter owlAdapter = new OwlAdapter(sliderImages, getContext(), new OwlAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(String clickedTitle, String brandId) {
                if(!AppStarter.lockedTouch){
                    lockTouch();

                    HashMap<String, String> brandProductsSetting = new HashMap<>();
                    brandProductsSetting.put("brand_id", brandId);
                    Intent intent = new Intent(getContext(), CategoryProducts.class);
                    intent.putExtra("itemSetting", brandProductsSetting);
                    intent.putExtra("pageTitle", (getString(R.string.brand_products_list) + " " + clickedTitle));
                    startActivity(intent);
                }

            }
        });
        owlRecyclerView.setAdapter(owlAdapter);
    }

    /**
     * Sets up the theme "4" horizontal image list with ScrollingAdapter and the image dimension. A
     * tap only sets the touch lock and opens nothing.
     */
    public void prepareScrollingImages(LinearLayout widgetLayout, RecyclerView listView, ArrayList<SliderImageItem> scrollingImages, Point dimension) {

        listView.setLayoutManager(new WrapContentLinearLayoutManager(getContext() ,LinearLayoutManager.HORIZONTAL, false));
        ScrollingAdapter scrollingAdapter = new ScrollingAdapter(scrollingImages, getContext(), new ScrollingAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(String link, String title) {
                if(!AppStarter.lockedTouch){
                    lockTouch();

                }
            }
        }, dimension);
        listView.setAdapter(scrollingAdapter);
    }

    /**
     * Builds a brands widget from loaded items and always counts it as loaded. Non-slide modes
     * build fixed rows and return early. Slide mode adds a header with a full-list button, hidden
     * when the title is empty, and a horizontal list whose taps open the brand's products.
     */
    public void GetBrands(final boolean needRefresh, final int requestTag, final String url,
                          final List<BrandItem> brandsItems, final String baseUrl, final HashMap<String, String> homeItem, final int widgetPosition) {

        numberOfLoadedWidget += 1;

        // A false needRefresh or an empty list leaves the slot empty. The list itself must not be
        // null because size() is called on it directly.
        if (needRefresh && brandsItems.size() > 0) {
            String mode = homeItem.get("mode");
            String theme = homeItem.get("tpl_mode");
            View horizontalContent = LayoutInflater.from(getContext()).inflate(GC.getXmlId1(theme, "brand"), null);
            final LinearLayout horizontalBox = horizontalContent.findViewById(R.id.widget_box);
            LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginSide = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
            int marginTop = GC.dpToPx((homeItem.get("margin_top") != null) ? Integer.parseInt(homeItem.get("margin_top")) : GC.getAppIntConfig(getContext(), "config", "margin_top"));
            int marginBottom = GC.dpToPx((homeItem.get("margin_bottom") != null) ? Integer.parseInt(homeItem.get("margin_bottom")) : GC.getAppIntConfig(getContext(), "config", "margin_bottom"));
            layoutPrams.setMargins(marginSide, marginTop, marginSide, marginBottom);
            horizontalBox.setLayoutParams(layoutPrams);
            insertWidget(horizontalBox, widgetPosition);

            // Grid mode: the column count comes from the 12-column span as in the other grids, and
            // each cell gets an equal share of the screen width.
            if(!mode.equalsIgnoreCase("slide")){
                LinearLayout columnWidget = new LinearLayout(getContext());
                columnWidget.setOrientation(LinearLayout.VERTICAL);
                int totalColumns = 12;
                int itemColumns = GC.bsColsToDeviceCols(getActivity().getApplicationContext(), homeItem.get("classes"));
                int column = totalColumns / itemColumns;

                LayoutInflater columnInflater = LayoutInflater.from(getContext());
                View view;

                int itemNumber = 0;
                loop:
                for (int i=0; ;i++){

                    LinearLayout singleRow = new LinearLayout(getContext());
                    singleRow.setOrientation(LinearLayout.HORIZONTAL);

                    for(int j=0; j <= column-1; j++){
                        BrandItem brandItem = brandsItems.get(itemNumber);
                        final String title = brandItem.getName();
                        final String id = brandItem.getId();
                        view = columnInflater.inflate(R.layout.brand_widget_item, null, false);
                        // marginSide is already in px, so it is subtracted directly before the
                        // cell width is computed.
                        int wdth = GC.getScreenWidth(getContext()) - (marginSide * 2);
                        int weight = wdth / column;
                        LinearLayout.LayoutParams pramsOfHeaderCatImage = new LinearLayout.LayoutParams((weight), ViewGroup.LayoutParams.WRAP_CONTENT);
                        view.setLayoutParams(pramsOfHeaderCatImage);

                        ImageView image = view.findViewById(R.id.thumbImage);
                        if (!brandItem.getImageName().isEmpty()) {
                            Glide.with(getContext().getApplicationContext())
                                    .load(baseUrl + brandItem.getImageName())
                                    .into(image);
                        }

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!AppStarter.lockedTouch){
                                    lockTouch();

                                    GC.monitorLog("Brand Clicked");
                                    Intent intent = new Intent(getContext(), CategoryProducts.class);

                                    // The brand id is written into the shared settings map, which
                                    // is then sent as the CategoryProducts filter. Each tap
                                    // overwrites the id from the previous tap.
                                    homeItem.put("brand_id", id);
                                    homeItem.remove("limit");
                                    intent.putExtra("itemSetting", homeItem);
                                    intent.putExtra("pageTitle", (getString(R.string.brand_products_list) + " " + title));
                                    startActivity(intent);
                                }
                            }
                        });
                        singleRow.addView(view);
                        if(++itemNumber == brandsItems.size()){
                            break;
                        }
                    }
                    columnWidget.addView(singleRow);
                    if(itemNumber == brandsItems.size()){
                        break loop;
                    }
                }

                horizontalBox.addView(columnWidget);
                return;
            }

            // Only layouts that contain a CardView get 3 dp side padding on the box, so the card's
            // shadow is not clipped.
            CardView cv = horizontalContent.findViewById(R.id.card);
            if(cv != null){
                int paddingSpace = GC.dpToPx(3);
                horizontalBox.setPadding(paddingSpace, 0, paddingSpace, 0);
            }

            TypefacedTextView headerText = horizontalContent.findViewById(R.id.header_text);

            // The "title" setting must be present; an empty title hides the whole widget_header
            // instead of showing a blank header and button.
            if(headerText != null && !homeItem.get("title").isEmpty()){
                headerText.setText(homeItem.get("title"));

                TypefacedButton fullListBtn = horizontalContent.findViewById(R.id.full_list);
                fullListBtn.measure(0, 0);
                fullListBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!AppStarter.lockedTouch){
                            lockTouch();

                            Intent intent = new Intent(getContext(), Brands.class);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                horizontalContent.findViewById(R.id.widget_header).setVisibility(View.GONE);
            }

            // Slide mode passes the image base URL to HorizontalBrandsAdapter, which builds the
            // logo addresses the same way the grid does.
            RecyclerView rv = horizontalContent.findViewById(R.id.infinity_rv);
            rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rv.setAdapter(new HorizontalBrandsAdapter(brandsItems, getContext(), new HorizontalBrandsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String title, String id) {
                    if (!AppStarter.lockedTouch) {
                        lockTouch();

                        GC.monitorLog("Brand Clicked");

                        Intent intent = new Intent(getContext(), CategoryProducts.class);
                        homeItem.put("brand_id", id);
                        homeItem.remove("limit");
                        intent.putExtra("itemSetting", homeItem);
                        intent.putExtra("pageTitle", (getString(R.string.brand_products_list) + " " + title));
                        startActivity(intent);
                    }
                }
            }, baseUrl));
        }
    }

    /**
     * Fills categoryLayout with page tiles in rows of pageColumn. When collapsed (makeMore true)
     * it shows default_rows × columns cells, the last of which becomes a More button if there are
     * more pages. When expanded it shows every page and adds a Less button. The two buttons call
     * this method again with the flag flipped, and the layout is rebuilt from scratch each time.
     */
    public void makeMoreLessCategory(final HashMap<String, String> homeItem, final ArrayList<StickyPageItem> pages, final LinearLayout categoryLayout, final boolean makeMore){
        final int pagesSize = pages.size();
        // The column count defaults to 4. defaultPageRows below is really a cell count: rows ×
        // columns, 4 × 1 = 4 by default.
        final int pageColumn = (homeItem.get("columns") != null) ? Integer.parseInt(homeItem.get("columns")) : 4;

        //define defaultPageRows
        int defaultPageRows =  1 * pageColumn;
        // A non-numeric default_rows makes Integer.parseInt throw.
        if(homeItem.get("default_rows") != null){
            defaultPageRows = Integer.parseInt(homeItem.get("default_rows")) * pageColumn;
        }
        // Clearing first makes each call a complete rebuild, which is what the More and Less
        // toggles depend on.
        categoryLayout.removeAllViews();
        boolean addMoreBtn = false;
        LinearLayout rowThumb = null;
        if(pagesSize > 0){
            int pageOrder = 0;
            // pageOrder is the loop cursor and actualOrder the index being placed. A row ends
            // after index k when (k+1) % pageColumn == 0, and then pageOrder = actualOrder + 1.
            // With 10 pages in 4 columns, expanded rows hold 0–3, 4–7 and 8–9.
            do{
                rowThumb = new LinearLayout(getContext());
                categoryLayout.setBackgroundColor(Color.WHITE);
                if(pageOrder > 0){
                    //border
                    rowThumb.setBackground(getActivity().getDrawable(R.drawable.border_top));
                }
                categoryLayout.setPadding(0, GC.dpToPx(3), 0, GC.dpToPx(3));
                categoryLayout.addView(rowThumb);
                int actualOrder = pageOrder;
                for(; pageOrder < pagesSize; pageOrder++){
                    final StickyPageItem pageItem = pages.get(pageOrder);
                    View singleItem;
                    // When collapsed, the cell at index defaultPageRows − 1 becomes the More
                    // button only if more pages exist. With 10 pages and 4 cells that is 3 tiles
                    // plus More. With exactly 4 pages all 4 tiles are shown.
                    if(makeMore && actualOrder + 1 == defaultPageRows && pagesSize > defaultPageRows){
                        singleItem = LayoutInflater.from(getContext()).inflate(R.layout.view_more_btn, null);
                        Button btnMore = singleItem.findViewById(R.id.more_btn);
                        btnMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                makeMoreLessCategory(homeItem, pages, categoryLayout, false);
                            }
                        });
                        addMoreBtn = true;
                    }else {
                        singleItem = LayoutInflater.from(getContext()).inflate(R.layout.more_less_category, null);

                        ViewGroup block = singleItem.findViewById(R.id.category_thumb);
                        block.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!AppStarter.lockedTouch){
                                    lockTouch();

                                    // Module "2102" opens CategoryList when GC.pageIsCategory is
                                    // true, the full list for page id "-1", and otherwise
                                    // CategoryProducts filtered by page_id. Module "1991" opens
                                    // ShowWidgetPage as a widget page. "NoSet" asks GetPageInfo to
                                    // resolve the link. Other modules do nothing.
                                    if (pageItem.getPageModule().equalsIgnoreCase("2102")) {
                                        if (GC.pageIsCategory(getContext(), pageItem.getPageId())) {
                                            // Page id "-1" opens CategoryList with no extras, and
                                            // the list then uses its own defaults.
                                            if (pageItem.getPageId().equalsIgnoreCase("-1")){
                                                Intent intent = new Intent(getContext(), CategoryList.class);
                                                startActivity(intent);
                                            }else{
                                                Intent intent = new Intent(getContext(), CategoryList.class);
                                                intent.putExtra("isFullCategory", false);
                                                intent.putExtra("parentId", pageItem.getPageId());
                                                intent.putExtra("parentModule", pageItem.getPageModule());
                                                intent.putExtra("parentTitle", pageItem.getPageTitle());
                                                intent.putExtra("parentMenuTitle", pageItem.getMenuTitle());
                                                intent.putExtra("parentImage", pageItem.getPageImage());
                                                intent.putExtra("parentOrder", pageItem.getPageOrder());
                                                intent.putExtra("parentParent", pageItem.getPageParent());
                                                startActivity(intent);
                                            }
                                        } else {
                                            Intent intent = new Intent(getContext(), CategoryProducts.class);
                                            HashMap<String, String> menuListSetting = new HashMap<>();
                                            menuListSetting.put("page_id", pageItem.getPageId());
                                            intent.putExtra("itemSetting", menuListSetting);
                                            intent.putExtra("pageTitle", pageItem.getMenuTitle());
                                            startActivity(intent);
                                        }
                                    }else if(pageItem.getPageModule().equalsIgnoreCase("1991")){

                                        Intent intent = new Intent(getContext(), ShowWidgetPage.class);
                                        intent.putExtra("moduleCode", pageItem.getPageModule());
                                        intent.putExtra("uniqueId", pageItem.getPageId());
                                        intent.putExtra("pageName", "widget");
                                        intent.putExtra("backToHome", true);
                                        intent.putExtra("categoryTitle", pageItem.getMenuTitle());

                                        startActivity(intent);
                                    } else if (pageItem.getPageModule().equalsIgnoreCase("NoSet")) {
                                        GetPageInfo getPageInfo = new GetPageInfo(getContext());
                                        getPageInfo.execute(pageItem.getPageLink(), pageItem.getMenuTitle());
                                    }
                                }
                            }
                        });
                    }

                    // Cell width is the screen width minus both side margins, split evenly. With
                    // 1080 px, 16 px margins and 4 columns: (1080 − 32) / 4 = 262.
                    int categoryMargin = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
                    int screen = GC.getScreenWidth(getContext());
                    int w = screen - (categoryMargin * 2);
                    int weight = w / pageColumn;
                    singleItem.setLayoutParams(new LinearLayout.LayoutParams((weight), ViewGroup.LayoutParams.MATCH_PARENT));

                    // addMoreBtn is set only by the More cell, which is always the last cell
                    // placed, so this skips the icon and title setup that the button layout has no
                    // views for.
                    if(!addMoreBtn){

                        SVGImageView theImageView = singleItem.findViewById(R.id.thumb_image);

                        // Define imageLayout width
                        ViewGroup parentContainerContent = singleItem.findViewById(R.id.content_thumb);
                        // The image area is the cell width minus twice the container's right
                        // padding: 262 − 2 × 10 = 242.
                        w = (int) (weight - parentContainerContent.getPaddingRight() * 2);

                        // Empty icons and URL icons get a full square. Inline SVG icons shrink by
                        // a third, for example 242 − 80 = 162, to leave space around the vector.
                        if(GC.StringIsNullOrEmpty(pageItem.getPageIcon()) || GC.isValidUrl(pageItem.getPageIcon())){
                            theImageView.setLayoutParams(new LinearLayout.LayoutParams(w, w));
                        }else{
                            int newPadding = (int) (w / 3);
                            int imageWidth = w - newPadding;
                            theImageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageWidth));
                        }

                        TextView title = singleItem.findViewById(R.id.title);
                        // Every tile except the last column gets a left border, so columns are
                        // separated without an outer edge.
                        if(pageOrder < pagesSize && (pageOrder + 1) % pageColumn != 0){
                            //border
                            singleItem.setBackground(getActivity().getDrawable(R.drawable.border_left));
                        }

                        // Load the thumbnail from a URL, otherwise render the SVG icon
                        if(GC.StringIsNullOrEmpty(pageItem.getPageIcon()) || GC.isValidUrl(pageItem.getPageIcon())){
                            String thumbUrl = "";
                            if(!GC.StringIsNullOrEmpty(pageItem.getPageIcon())){
                                thumbUrl = pageItem.getPageIcon();
                            }else{
                                thumbUrl = pageItem.getPageImage();
                            }

                            // The icon URL is preferred and the page image is the fallback. When
                            // both are empty no request is made.
                            if(!GC.StringIsNullOrEmpty(thumbUrl)){
                                Glide.with(getContext())
                                        .load(thumbUrl)
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                // On success the placeholder background is cleared
                                                // so it does not show around the loaded image.
                                                // Returning false lets Glide still set the image
                                                // into the view.
                                                theImageView.setBackground(null);
                                                return false;
                                            }
                                        })
                                        .into(theImageView);
                            }
                        }else{
                            // Inline SVG icons get background resource 0, which clears any
                            // background, before the markup is parsed.
                            int backgroundImage = 0;
                            theImageView.setBackgroundResource(backgroundImage);

                            // A parse failure is only logged, and the tile then shows no icon.
                            try {
                                SVG svg = SVG.getFromString(pageItem.getPageIcon());
                                theImageView.setSVG(svg);
                            } catch (Exception ex) {
                                GC.monitorLog("Format of SVG Is Deprecated");
                            }
                        }
                        title.setText(pageItem.getPageTitle());
                    }
                    rowThumb.addView(singleItem);
                    // After the More button nothing else is placed. Setting actualOrder to
                    // pagesSize makes the do-while condition fail.
                    if(makeMore && actualOrder + 1 == defaultPageRows){
                        // Nothing is shown after the "more" button
                        actualOrder = pagesSize;
                        break;
                    }
                    // This check closes the row after the last column. The for loop's own bound
                    // ends the final, possibly short row.
                    if((actualOrder + 1) % pageColumn == 0){
                        break;
                    }
                    actualOrder += 1;
                }
                // After a full row, pageOrder restarts at the next index. After the last row it
                // ends at pagesSize + 1, which the Less-button check below works from.
                pageOrder = actualOrder + 1;
            }while(pageOrder < pagesSize);

            int nextPage = pageOrder;
            // The Less button appears only when expanded and pageOrder is past the collapsed cell
            // count. With 10 pages and 4 cells, pageOrder is 11, so it is added to the last row.
            if(!makeMore && nextPage > defaultPageRows){
                View singleItem = LayoutInflater.from(getContext()).inflate(R.layout.view_less_btn, null);
                Button btnLess = singleItem.findViewById(R.id.less_btn);

                btnLess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        makeMoreLessCategory(homeItem, pages, categoryLayout, true);
                    }
                });

                int categoryMargin = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
                int screen = GC.getScreenWidth(getContext());
                int w = screen - ((int) categoryMargin * 2);
                int weight = (int) w / pageColumn;
                singleItem.setLayoutParams(new LinearLayout.LayoutParams((weight), ViewGroup.LayoutParams.MATCH_PARENT));

                // Pre-incrementing from 11 gives 12, and 12 % 4 == 0 skips the left border. The
                // result depends on how many cells the last row already holds.
                if(++pageOrder % pageColumn != 0){
                    singleItem.setBackground(getActivity().getDrawable(R.drawable.border_left));
                }

                rowThumb.addView(singleItem);
            }
        }
    }

    /**
     * Attaches ScrollingCategoryAdapter with the widget's tpl_mode as theme. Taps go through the
     * touch lock and the same module routing as the category tiles, including the full-list case
     * for page id "-1".
     */
    private void scrollingCategoryAdapter(final HashMap<String, String> homeItem, ArrayList<StickyPageItem> pages, RecyclerView scrollingWidget){
        String scrollingTheme = homeItem.get("tpl_mode");
        GC.monitorLog("scrollingCategoryTheme: " + scrollingTheme);
        scrollingWidget.setAdapter(new ScrollingCategoryAdapter(getContext(), pages, "horizontal", "-1", scrollingTheme, new ScrollingCategoryAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(final StickyPageItem item) {

                GC.monitorLog("homeItem: " + String.valueOf(homeItem));
                GC.monitorLog("item: " + item);
                if(!AppStarter.lockedTouch){
                    lockTouch();

                    // Module codes are compared as strings, case-insensitively. An unmatched
                    // module leaves the tap with no action beyond the one-second lock.
                    if (item.getPageModule().equalsIgnoreCase("2102")) {
                        if (GC.pageIsCategory(getContext(), item.getPageId())) {
                            if (item.getPageId().equalsIgnoreCase("-1")){
                                Intent intent = new Intent(getContext(), CategoryList.class);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getContext(), CategoryList.class);
                                intent.putExtra("isFullCategory", false);
                                intent.putExtra("parentId", item.getPageId());
                                intent.putExtra("parentModule", item.getPageModule());
                                intent.putExtra("parentTitle", item.getPageTitle());
                                intent.putExtra("parentMenuTitle", item.getMenuTitle());
                                intent.putExtra("parentImage", item.getPageImage());
                                intent.putExtra("parentOrder", item.getPageOrder());
                                intent.putExtra("parentParent", item.getPageParent());
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(getContext(), CategoryProducts.class);
                            HashMap<String, String> menuListSetting = new HashMap<>();
                            menuListSetting.put("page_id", item.getPageId());
                            GC.monitorLog("homeItem: " + menuListSetting);
                            intent.putExtra("itemSetting", menuListSetting);
                            intent.putExtra("pageTitle", item.getMenuTitle());
                            startActivity(intent);
                        }
                    }else if(item.getPageModule().equalsIgnoreCase("1991")){

                        Intent intent = new Intent(getContext(), ShowWidgetPage.class);
                        intent.putExtra("moduleCode", item.getPageModule());
                        intent.putExtra("uniqueId", item.getPageId());
                        intent.putExtra("pageName", "widget");
                        intent.putExtra("backToHome", true);
                        intent.putExtra("categoryTitle", item.getMenuTitle());
                        startActivity(intent);
                    } else if (item.getPageModule().equalsIgnoreCase("NoSet")) {
                        GetPageInfo getPageInfo = new GetPageInfo(getContext());
                        getPageInfo.execute(item.getPageLink(), item.getMenuTitle());
                    }
                }
            }
        }));
    }

    /**
     * Attaches ButtonsGroupAdapter for slide theme "1" and for unknown slide themes. The routing
     * matches the other page widgets, except that page id "-1" gets no special full-list case.
     */
    private void buttonsGroupAdapter(final HashMap<String, String> homeItem, ArrayList<StickyPageItem> pages, RecyclerView buttonsGroupWidget){
        final String buttonsGroupTheme = homeItem.get("tpl_mode");
        buttonsGroupWidget.setAdapter(new ButtonsGroupAdapter(getContext(), pages, buttonsGroupTheme, new ButtonsGroupAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(final StickyPageItem item) {
                if(!AppStarter.lockedTouch){
                    lockTouch();

                    // Category pages open CategoryList with the page's full details as parent
                    // extras. Other "2102" pages open CategoryProducts filtered by page_id.
                    if (item.getPageModule().equalsIgnoreCase("2102")) {
                        if (GC.pageIsCategory(getContext(), item.getPageId())) {
                            Intent intent = new Intent(getContext(), CategoryList.class);
                            intent.putExtra("isFullCategory", false);
                            intent.putExtra("parentId", item.getPageId());
                            intent.putExtra("parentModule", item.getPageModule());
                            intent.putExtra("parentTitle", item.getPageTitle());
                            intent.putExtra("parentMenuTitle", item.getMenuTitle());
                            intent.putExtra("parentImage", item.getPageImage());
                            intent.putExtra("parentOrder", item.getPageOrder());
                            intent.putExtra("parentParent", item.getPageParent());
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getContext(), CategoryProducts.class);
                            HashMap<String, String> menuListSetting = new HashMap<>();
                            menuListSetting.put("page_id", item.getPageId());
                            intent.putExtra("itemSetting", menuListSetting);
                            intent.putExtra("pageTitle", item.getMenuTitle());
                            startActivity(intent);
                        }
                    }else if(item.getPageModule().equalsIgnoreCase("1991")){

                        Intent intent = new Intent(getContext(), ShowWidgetPage.class);
                        intent.putExtra("moduleCode", item.getPageModule());
                        intent.putExtra("uniqueId", item.getPageId());
                        intent.putExtra("pageName", "widget");
                        intent.putExtra("backToHome", true);
                        intent.putExtra("categoryTitle", item.getMenuTitle());
                        startActivity(intent);
                    } else if (item.getPageModule().equalsIgnoreCase("NoSet")) {
                        GetPageInfo getPageInfo = new GetPageInfo(getContext());
                        getPageInfo.execute(item.getPageLink(), item.getMenuTitle());
                    }
                }
            }
        }));
    }

    /**
     * Lays out pages as two buttons per row in the TableLayout. pagesSize is used as a countdown
     * of remaining pages and pageOrder as the read index, so 5 pages give rows of 2, 2 and 1.
     */
    public void makeSideToSideButtons(final HashMap<String, String> homeItem, final ArrayList<StickyPageItem> pages, TableLayout sideToSideWidget){
        int pageOrder = 0;
        int pagesSize = pages.size();

        // An empty list adds nothing, and the do-while below runs only when at least one page
        // exists.
        if(pagesSize > 0) {
            LinearLayout rowThumb = null;
            do {
                rowThumb = new LinearLayout(getContext());
                rowThumb.setOrientation(LinearLayout.VERTICAL);
                sideToSideWidget.addView(rowThumb);

                LinearLayout singleRow = new LinearLayout(getContext());
                singleRow.setOrientation(LinearLayout.HORIZONTAL);

                // The second slot of the last row stays empty when the page count is odd, because
                // the countdown has reached 0.
                for (int i = 1; i <= 2; i++) {
                    if (pagesSize > 0) {
                        pagesSize--;

                        final StickyPageItem pageItem = pages.get(pageOrder++);

                        View item = LayoutInflater.from(getContext()).inflate(R.layout.side_buttons, null);
                        // The container's LayoutParams are cast to LinearLayout.LayoutParams.
                        // onCreateView sets them before any page is loaded, and a call without
                        // them would throw.
                        LinearLayout.LayoutParams tableLayoutPrams = (LinearLayout.LayoutParams) sideToSideWidget.getLayoutParams();

                        item.setLayoutParams(new LinearLayout.LayoutParams((GC.getScreenWidth(getContext()) - tableLayoutPrams.leftMargin - tableLayoutPrams.rightMargin) / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                        TextView title = item.findViewById(R.id.title);
                        title.setText(pageItem.getMenuTitle());

                        final SVGImageView theImageView = item.findViewById(R.id.side_buttons_image);
                        String icon = pageItem.getPageIcon();
                        int imageWidth = (int) getResources().getInteger(R.integer.category_list_image_width);
                        // Image width comes from category_list_image_width in dp and its height
                        // from that width times thumbImage[2]. Inline SVG icons are narrowed by a
                        // third of the width while keeping the same height.
                        if (GC.StringIsNullOrEmpty(icon) || GC.isValidUrl(icon)) {
                            theImageView.setLayoutParams(new LinearLayout.LayoutParams(GC.dpToPx(imageWidth), GC.dpToPx((int) (imageWidth * ((AppStarter)getContext().getApplicationContext()).thumbImage[2]))));
                        } else {
                            int newPadding = (int) (imageWidth / 3);
                            theImageView.setLayoutParams(new LinearLayout.LayoutParams(GC.dpToPx(imageWidth - newPadding), GC.dpToPx((int) (imageWidth * ((AppStarter)getContext().getApplicationContext()).thumbImage[2]))));
                        }

                        // Load the thumbnail from a URL, otherwise render the SVG icon
                        if (GC.StringIsNullOrEmpty(icon) || GC.isValidUrl(icon)) {
                            String thumbUrl = "";
                            if (!GC.StringIsNullOrEmpty(icon)) {
                                thumbUrl = pageItem.getPageIcon();
                            } else {
                                thumbUrl = pageItem.getPageImage();
                            }

                            // The request needs a non-empty resolved URL, and it loads that
                            // URL.
                            if (!GC.StringIsNullOrEmpty(thumbUrl)) {
                                Glide.with(getContext())
                                        .load(thumbUrl)
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                GC.monitorLog("Glide Exception: " + e.toString());

                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                int backgroundImage = 0;
                                                theImageView.setBackgroundResource(backgroundImage);
                                                return false;
                                            }
                                        })
                                        .into(theImageView);
                            }
                        } else {
                            int backgroundImage = 0;
                            theImageView.setBackgroundResource(backgroundImage);

                            try {
                                SVG svg = SVG.getFromString(icon);
                                theImageView.setSVG(svg);
                            } catch (Exception ex) {
                                GC.monitorLog("Format of SVG Is Deprecated");
                            }
                        }


                        // Taps use the touch lock and the same module routing as
                        // buttonsGroupAdapter.
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!AppStarter.lockedTouch) {
                                    lockTouch();

                                    if (pageItem.getPageModule().equalsIgnoreCase("2102")) {
                                        if (GC.pageIsCategory(getContext(), pageItem.getPageId())) {
                                            Intent intent = new Intent(getContext(), CategoryList.class);
                                            intent.putExtra("isFullCategory", false);
                                            intent.putExtra("parentId", pageItem.getPageId());
                                            intent.putExtra("parentModule", pageItem.getPageModule());
                                            intent.putExtra("parentTitle", pageItem.getPageTitle());
                                            intent.putExtra("parentMenuTitle", pageItem.getMenuTitle());
                                            intent.putExtra("parentImage", pageItem.getPageImage());
                                            intent.putExtra("parentOrder", pageItem.getPageOrder());
                                            intent.putExtra("parentParent", pageItem.getPageParent());
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getContext(), CategoryProducts.class);
                                            HashMap<String, String> menuListSetting = new HashMap<>();
                                            menuListSetting.put("page_id", pageItem.getPageId());
                                            intent.putExtra("itemSetting", menuListSetting);
                                            intent.putExtra("pageTitle", pageItem.getMenuTitle());
                                            startActivity(intent);
                                        }
                                    } else if (pageItem.getPageModule().equalsIgnoreCase("1991")) {

                                        Intent intent = new Intent(getContext(), ShowWidgetPage.class);
                                        intent.putExtra("moduleCode", pageItem.getPageModule());
                                        intent.putExtra("uniqueId", pageItem.getPageId());
                                        intent.putExtra("pageName", "widget");
                                        intent.putExtra("backToHome", true);
                                        intent.putExtra("categoryTitle", pageItem.getMenuTitle());
                                        startActivity(intent);
                                    } else if (pageItem.getPageModule().equalsIgnoreCase("NoSet")) {
                                        GetPageInfo getPageInfo = new GetPageInfo(getContext());
                                        getPageInfo.execute(pageItem.getPageLink(), pageItem.getMenuTitle());
                                    }
                                }
                            }
                        });
                        singleRow.addView(item);
                    }
                }

                // add single row that created up in this view
                rowThumb.addView(singleRow);
            } while (pagesSize > 0);
        }
    }

    /**
     * Fills a page or menu container with loaded pages and counts the widget as loaded. The
     * container's runtime type must match what onCreateView built for the same mode and theme,
     * because it is cast here without a check.
     */
    public void getParentPages(ArrayList<StickyPageItem> pages, HashMap<String, String> homeItem, String type, ViewGroup dynamicContent){
        // Build the page/menu widget from the loaded pages
        numberOfLoadedWidget += 1;
        // Both cache markers are set from every result, so loading either pages or menus makes
        // later widgets of both kinds try the local DB first.
        zeroLevelPages = pages;
        zeroLevelMenus = pages;
        String theme = homeItem.get("tpl_mode");

        GC.monitorLog("widgetType: " + type + ", widgetTheme: " + theme);
        // Slide theme "1" builds a buttons group, themes 2–6 a scrolling category list, and any
        // other slide theme is rewritten to "1" and built as buttons.
        if(homeItem.get("mode").equalsIgnoreCase("slide")){
            if(theme.equalsIgnoreCase("1")){
                buttonsGroupAdapter(homeItem, pages, (RecyclerView)dynamicContent);
            } else if (theme.equalsIgnoreCase("2") || theme.equalsIgnoreCase("3") || theme.equalsIgnoreCase("4") || theme.equalsIgnoreCase("5") || theme.equalsIgnoreCase("6")) {
                scrollingCategoryAdapter(homeItem, pages, (RecyclerView)dynamicContent);
            }else{
                theme = "1";
                homeItem.put("tpl_mode", theme);
                buttonsGroupAdapter(homeItem, pages, (RecyclerView)dynamicContent);
            }
        } else {
            // Non-slide theme "1" becomes two-column side buttons and "2" a collapsible grid.
            // Other themes add nothing, as theme "3" is a static button that never reaches here.
            if(theme.equalsIgnoreCase("1")) {
                makeSideToSideButtons(homeItem, pages, (TableLayout)dynamicContent);
            }else if(theme.equalsIgnoreCase("2")) {
                makeMoreLessCategory(homeItem, pages, (LinearLayout)dynamicContent, true);
            }
        }
    }

    /**
     * Builds an articles widget and always counts it as loaded. Unlike GetProducts, the view is
     * built only when needRefresh is false and there is no error. Non-slide modes build fixed rows
     * and return; slide mode attaches ArticlesAdapter when the list is non-empty.
     */
    public void GetArticlesList(final int requestTag, final String url, final boolean needRefresh, final boolean error, final int whichHorizontal, final ArrayList<ArticleItem> articleItems, final HashMap<String, String> homeItem, final int widgetPosition) {
        numberOfLoadedWidget += 1;

        // Any error or refresh result leaves the reserved slot empty.
        if (!needRefresh && !error) {
            String mode = homeItem.get("mode");
            String theme = homeItem.get("tpl_thumb_mode") != null ? homeItem.get("tpl_thumb_mode") : "1";

            View horizontalContent = LayoutInflater.from(getContext()).inflate(GC.getXmlId1(homeItem.get("tpl_mode"), "content_list"), null);
            LinearLayout horizontalBox = horizontalContent.findViewById(R.id.widget_box);
            LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginSide = GC.dpToPx((homeItem.get("margin_side") != null) ? Integer.parseInt(homeItem.get("margin_side")) : GC.getAppIntConfig(getContext(), "config", "margin_side"));
            int marginTop = GC.dpToPx((homeItem.get("margin_top") != null) ? Integer.parseInt(homeItem.get("margin_top")) : GC.getAppIntConfig(getContext(), "config", "margin_top"));
            int marginBottom = GC.dpToPx((homeItem.get("margin_bottom") != null) ? Integer.parseInt(homeItem.get("margin_bottom")) : GC.getAppIntConfig(getContext(), "config", "margin_bottom"));
            layoutPrams.setMargins(marginSide, marginTop, marginSide, marginBottom);
            final String title = homeItem.get("title");
            TypefacedButton fullListBtn = horizontalContent.findViewById(R.id.full_list);
            fullListBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppStarter.lockedTouch) {
                        lockTouch();

                        Intent intent = new Intent(getContext(), Articles.class);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }
                }
            });


            TypefacedTextView headerText = horizontalContent.findViewById(R.id.header_text);
            headerText.setText(homeItem.get("title"));

            insertWidget(horizontalBox, widgetPosition);

            // Grid mode builds rows only when the list holds at least one item.
            if(!mode.equalsIgnoreCase("slide")){
                if (articleItems == null || articleItems.size() == 0) {
                    return;
                }
                LinearLayout columnWidget = new LinearLayout(getContext());
                columnWidget.setOrientation(LinearLayout.VERTICAL);
                int totalColumns = 12;
                int itemColumns = GC.bsColsToDeviceCols(getActivity().getApplicationContext(), homeItem.get("classes"));
                int column = totalColumns / itemColumns;

                LayoutInflater columnInflater = LayoutInflater.from(getContext());
                View view;

                int itemNumber = 0;
                // Rows continue until itemNumber reaches the list size, ending through break loop
                // in the same way as the gallery and brand grids.
                loop:
                for (int i=0; ;i++){

                    LinearLayout singleRow = new LinearLayout(getContext());
                    singleRow.setOrientation(LinearLayout.HORIZONTAL);

                    for(int j=0; j <= column-1; j++){
                        ArticleItem articleItem = articleItems.get(itemNumber);
                        GC.monitorLog("articleItem Image: " + articleItem.getImage());
                        final String itemTitle = articleItem.getTitle();
                        final String id = articleItem.getId();
                        view = columnInflater.inflate(R.layout.article_item2, null, false);
                        // Each card gets an equal share of the full screen width, and its image
                        // height is the width times thumbArticlesImage[2].
                        int wdth = GC.getScreenWidth(getContext()) - GC.dpToPx(0);
                        int weight = wdth / column;
                        LinearLayout.LayoutParams pramsOfCatImage = new LinearLayout.LayoutParams((weight), ViewGroup.LayoutParams.WRAP_CONTENT);
                        view.setLayoutParams(pramsOfCatImage);
                        if (articleItem.getTitle().isEmpty()) {
                            ((TextView) view.findViewById(R.id.title)).setVisibility(View.GONE);
                        } else {
                            TextView titleText = view.findViewById(R.id.title);
                            titleText.setText(itemTitle);
                        }

                        ImageView image = view.findViewById(R.id.thumb_image);
                        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams((weight), (int) (weight * ((AppStarter)getContext().getApplicationContext()).thumbArticlesImage[2]));
                        imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                        image.setLayoutParams(imageLayoutParams);
                        if (!articleItem.getThumb().isEmpty()) {
                            Glide.with(getContext().getApplicationContext())
                                    .load(articleItem.getThumb())
                                    .into(image);
                        }

                        TextView dateTxt = view.findViewById(R.id.date);
                        // Dates are formatted by GC.numberToDate with format 1, and hit counts by
                        // GC.toPersianNumber.
                        dateTxt.setText(GC.numberToDate(articleItem.getDate(), getActivity(), 1));
                        TextView hitTxt = view.findViewById(R.id.article_hit);
                        hitTxt.setText(GC.toPersianNumber(articleItem.getHit()));

                        final String finalId = id;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!AppStarter.lockedTouch) {
                                    lockTouch();

                                    Intent intent = new Intent(getActivity(), Article.class);
                                    intent.putExtra("uniqueId", finalId);
                                    intent.putExtra("title", itemTitle);
                                    startActivity(intent);
                                }
                            }
                        });
                        singleRow.addView(view);
                        itemNumber++;
                        if(itemNumber == articleItems.size()){
                            break;
                        }
                    }
                    columnWidget.addView(singleRow);
                    if(itemNumber == articleItems.size()){
                        break loop;
                    }
                }

                horizontalBox.addView(columnWidget);
                return;
            }

            // In slide mode the margins go on the box only when there are articles, and an empty
            // list leaves the header without a list.
            if (articleItems != null && articleItems.size() > 0) {

                horizontalBox.setLayoutParams(layoutPrams);

                RecyclerView rv = horizontalContent.findViewById(R.id.infinity_rv);
                rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                rv.setAdapter(new ArticlesAdapter(articleItems, getContext(), "horizontal", theme));
            }
        }
    }

    /**
     * Debounces navigation for one second. The flag is a static field on AppStarter, so a lock set
     * here also blocks the other fragment handlers that check it, and every handler that opens a
     * screen checks it first.
     */
    private void lockTouch(){
        GC.monitorLog("Locking Touch");
        // The flag is set before the delayed reset is scheduled, so a second tap within the same
        // second sees it as locked.
        AppStarter.lockedTouch = true;
        // The Handler posts to the main looper of the current thread. The reset runs after 1000 ms
        // and clears the static flag directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GC.monitorLog("Opening Touch");
                AppStarter.lockedTouch = false;
            }
        }, 1000);
    }

    /**
     * Handles the basket-add result. It stops the progress view and, on success, stores the basket
     * uid if none is saved yet, marks the basket as changed, opens Cart when basket_method asks
     * for it, and rebuilds the options menu so the badge refreshes. On failure it shows a
     * no-connection toast or the server's error text.
     */
    public void addToBasketDone(boolean success, String uid, int errorCode, String errorText, String productId) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).progressView.stopAnimation();
            ((MainActivity)getActivity()).progressView.setVisibility(View.INVISIBLE);
        }
        // The uid is written only when none is stored yet, so the first value returned by the
        // server is kept.
        if (success) {
            SharedPreferences mySharedPref = getContext().getSharedPreferences(getString(R.string.preference_key), Context.MODE_PRIVATE);
            // commit writes synchronously, so the uid is saved before this method returns.
            if (mySharedPref.getString("uid", null) == null) {
                SharedPreferences.Editor prefsEditor = mySharedPref.edit();
                prefsEditor.putString("uid", uid);
                prefsEditor.commit();
                GC.monitorLog("uid SAved!!!");
            }
            ((AppStarter)context).changeBasket = true;
            int basketCount = ((AppStarter)context).basketCount;
            basketCount -= 1;
            // Method "1" opens Cart only when basketCount − 1 ≤ 0, meaning the stored count was at
            // most 1: a count of 1 gives 0 and opens Cart, while 3 gives 2 and does not. The count
            // here is a local copy and the stored value is not changed.
            if(basketCount <= 0 && GC.getAppStringConfig(getContext(), "config", "basket_method").equalsIgnoreCase("1")){
                Intent intent = new Intent(getContext(), Cart.class);
                startActivity(intent);
            }else if(GC.getAppStringConfig(getContext(), "config", "basket_method").equalsIgnoreCase("2")){
                Intent intent = new Intent(getContext(), Cart.class);
                startActivity(intent);
            }

            getActivity().invalidateOptionsMenu();
            GC.makeToast(getContext(), getString(R.string.product_add_to_basket));
        } else {
            // Error code −1 stands for a missing connection. Any other code shows the text that
            // came with the error.
            if(errorCode == -1){
                GC.makeToast(getContext(), getString(R.string.no_internet_connection));
            }else{
                GC.makeToast(getContext(), errorText);
            }
        }
    }

    /**
     * Fetches one more page for a slide-mode product list and appends it to the list the adapter
     * displays. The constructor receives the same list, adapter and one-element flag arrays
     * captured by the scroll listener, so state changes here are visible to the listener.
     */
    class LoadProductsOnScroll extends AsyncTask<String, String, Integer> {
        ArrayList<ProductThumbItem> horizontalList;
        ProductHorizontalAdapter horizontalAdapter;
        boolean errorInLoadProducts = false;
        ArrayList<ProductThumbItem> loadedItems = new ArrayList<>();
        private Context appContext;
        /**
         * Shared with the scroll listener. loadingMore is reset after every request, and
         * lastScrollingPage is stepped back one page after a failure.
         */
        boolean[] loadingMore;
        int[] lastScrollingPage;


        /**
         * Keeps references, not copies, so appended items show up in the same list the adapter
         * renders.
         */
        LoadProductsOnScroll(ArrayList<ProductThumbItem> horizontalList, ProductHorizontalAdapter horizontalAdapter, boolean[] loadingMore, int[] lastScrollingPage){
            this.horizontalList = horizontalList;
            this.horizontalAdapter = horizontalAdapter;
            this.loadingMore = loadingMore;
            this.lastScrollingPage = lastScrollingPage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getActivity().getApplicationContext();
        }

        /**
         * Runs on AsyncTask's background thread. params[0] is the list index and params[1] the
         * page URL, and the method returns the index whether or not the request succeeds.
         */
        protected Integer doInBackground(String... params) {
            int whichHorizontal = Integer.parseInt(params[0]);
            // GC.makeFullAddress completes the URL before the GET request is made through
            // WebRequest1.
            String url = GC.makeFullAddress(params[1], "", appContext);
            WebRequest1 webreq = new WebRequest1();

            JSONObject jsonObj = webreq.makeWebServiceCall(appContext, url, "GET");
            // A null response is treated as a failed page, so onPostExecute rolls back the page
            // counter.
            if (jsonObj == null) {
                errorInLoadProducts = true;
                return whichHorizontal;
            }

            try {
                // Every item must have thumb, title, price, old_price, id and product_status. A
                // missing key throws JSONException, which sets the error flag, and the items parsed
                // before it are not added to the list.
                JSONArray products = jsonObj.getJSONArray("items");

                for (int i = 0; i < products.length(); i++) {

                    JSONObject c = products.getJSONObject(i);
                    ProductThumbItem productItem = new ProductThumbItem();
                    productItem.setImageUrl(c.getString("thumb"));
                    productItem.setTitle(c.getString("title"));
                    productItem.setPrice(c.getString("price"));
                    productItem.setOldPrice(c.getString("old_price"));
                    productItem.setUniqueId(c.getString("id"));
                    productItem.setProductStatus(c.getInt("product_status"));

                    this.loadedItems.add(productItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // The error flag makes onPostExecute skip the adapter update and roll the page
                // counter back.
                errorInLoadProducts = true;
            }
            return whichHorizontal;
        }

        /**
         * onPostExecute already runs on the main thread, so runOnUiThread executes the block
         * immediately.
         */
        @Override
        protected void onPostExecute(Integer productList) {
            // getActivity() must still be attached here, because the block is run through it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!errorInLoadProducts){
                        horizontalList.addAll(loadedItems);
                        horizontalAdapter.notifyItemInserted(horizontalList.size() - 1);
                        horizontalAdapter.notifyDataSetChanged();
                    }else{
                        // On failure the counter goes back one page, but not below 1, so the next
                        // scroll to the end requests the same page again.
                        if(lastScrollingPage[0] > 1){
                            lastScrollingPage[0] -= 1;
                        }
                        errorInLoadProducts = false;
                    }
                    loadingMore[0] = false;
                }
            });
        }
    }
}
