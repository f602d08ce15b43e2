/*
 * Runs the app's main screen. Four fragments (home, category, search, profile) share one container
 * and are switched from a bottom navigation bar by hiding and showing them, so each keeps its
 * state. The activity receives many loader callbacks and passes each one to the home fragment, but
 * only while that fragment is active. On a fresh start it can poll on the main thread until the
 * home fragment has loaded as many widgets as the launching intent's countHomeItems. It then
 * starts background threads that download the page and menu lists into the local database. It also
 * manages a bottom update banner, a rating-suggestion panel, the double-back exit, login results
 * and temporary hiding of the navigation bar.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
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
import com.brareza.aec297.customviews.AnimationBottomNavigation;
import com.brareza.aec297.customviews.CircleIndicator;
import com.brareza.aec297.customviews.InfiniteViewPager;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.fragments.CategoryFragment;
import com.brareza.aec297.fragments.HideSoftKeyboard;
import com.brareza.aec297.fragments.HomeFragment;
import com.brareza.aec297.fragments.ProfileFragment;
import com.brareza.aec297.fragments.SearchFragment;
import com.brareza.aec297.fragments.ShowSoftKeyboard;
import com.brareza.aec297.items.ArticleItem;
import com.brareza.aec297.items.BrandItem;
import com.brareza.aec297.items.IncredibleProductsItem;
import com.brareza.aec297.items.PageInfoItem;
import com.brareza.aec297.items.ProductThumbItem;
import com.brareza.aec297.items.SliderImageItem;
import com.brareza.aec297.items.StickyPageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every loader callback interface below is implemented the same way: the arguments go to the
 * matching HomeFragment method only when activeFragment is a HomeFragment. A result that arrives
 * while another tab is shown is dropped.
 */
public class MainActivity extends AppBaseActivity implements LoadProducts.GetProductsI, GetPageInfo.GetInfo,
        AddBanners.prepareBanners, AddBanners.prepareCategoryBanners,
        AddBanners.prepareOwlSliderBanners, AddBanners.prepareScrollingBanners, LoadBrands.GetBrands,
        LoadArticlesClass.GetArticles, LoadParentPages.GetParentPagesI, LoadIncrediblesProducts.GetIncredibleProductsInterface,
        AddProductToBasket.AddToBasket {


    /**
     * Number of home widgets the polling runnables wait for, read from the intent extra
     * "countHomeItems" (0 when absent). The runnables compare it with
     * HomeFragment.numberOfLoadedWidget using ==, so they keep re-posting every second until the
     * two are exactly equal.
     */
    byte countHomeItems = 0;

    /**
     * Created in onCreate only when the matching download is needed, so each may stay null;
     * onDestroy checks for null before removing callbacks.
     */
    Handler getPagesHandler, getMenuHandler;

    /**
     * doubleBackToExitPressedOnce is true for 2 seconds after a first exit attempt.
     * updateLayoutShow and suggestLayoutShow record which bottom panel is on screen, so
     * onBackPressed can dismiss or step back through it instead of exiting.
     */
    boolean doubleBackToExitPressedOnce = false, updateMessageStatus = false, updateLayoutShow = false, suggestLayoutShow = false;

    /**
     * Parsed from info row 10 of the local database in onCreate. Long.parseLong throws
     * NumberFormatException unless the stored text is a plain decimal number.
     */
    long serverTime;

    /**
     * Shared database owned by AppStarter; both download threads also write to it from their own
     * threads.
     */
    private DBHelper localDB = null;

    /**
     * Copied from the launching intent's extras in onCreate, defaulting to false. The polling
     * runnables and the download threads read them to decide whether to fetch and whether old rows
     * must be cleared first.
     */
    public static Boolean dbIsExist, pageNeedUpdate, menuNeedUpdate;

    /**
     * Request code used by runLogin for both login screens; its result may name an activity to
     * open after login.
     */
    private static int REQ_CODE_PROFILE_LOGIN = 1000;
    /**
     * Request code whose successful result only re-runs signOperation.
     */
    private static int REQ_CODED_LoginActivity = 3;

    /**
     * Progress of the suggestion panel: 0 means closed, 1 means the first question is shown, and 2
     * means the yes or no follow-up stage is shown. A back press at stage 2 returns to stage 1.
     */
    int suggestStage = 0;

    public CircularProgressView progressView;

    AnimationBottomNavigation animationBottomNavigation;

    static public int GALLERY_SLIDER_POSITION;

    /**
     * Each tab fragment is created once per activity instance and reused. loadFragment adds it to
     * main_container on its first selection and afterwards only hides or shows it.
     */
    final Fragment homeFragment = new HomeFragment();
    final Fragment categoryFragment = new CategoryFragment();
    final Fragment searchFragment = new SearchFragment();
    final Fragment profileFragment = new ProfileFragment();
    final FragmentManager fm = getSupportFragmentManager();
    /**
     * Fragment currently shown, or null before the first loadFragment. Callback forwarding and the
     * login and logout hooks all test it with instanceof.
     */
    Fragment activeFragment = null;

    /**
     * Saved in onSaveInstanceState and read back in onCreate. onCreate then loads the home tab in
     * both cases.
     */
    String activeFragmentName;

    /**
     * True once the matching fragment has been added to the container. This decides between add
     * (first time) and show (later times) in loadFragment.
     */
    boolean homeFragmentShow = false, categoryFragmentShow = false, searchFragmentShow = false, profileFragmentShow = false;

    /**
     * Bar height in pixels, measured on the first hide or show call. 0 means not yet measured.
     */
    int bottomNavigationHeight = 0;

    /**
     * Set back to true when the bar is shown again automatically after hideBottomNavigation.
     */
    public boolean bnStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The application object is flagged as holding this activity before the layout is
        // inflated; onDestroy clears the flag.
        super.onCreate(savedInstanceState);
        AppStarter app = ((AppStarter) getApplication());
        app.mainActivityinMemory = true;
        setContentView(R.layout.activity_main);

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Progress spinner from the layout, kept public.
        progressView = findViewById(R.id.progress_view);

        // The bottom bar is shown and wired to the tab listener only when GC.getAppStringConfig
        // returns "1" for enable_navigation_bar. Otherwise animationBottomNavigation stays null,
        // so goHomeNav, goCategoryNav, hideBottomNavigation and showBottomNavigation require the
        // bar to be enabled.
        if (GC.getAppStringConfig(this,"config","enable_navigation_bar").equalsIgnoreCase("1")){
            animationBottomNavigation = findViewById(R.id.animation_bn);
            animationBottomNavigation.setVisibility(View.VISIBLE);
            animationBottomNavigation.setOnNavigationTabSelectedListener(mOnTabClickListener);
        }

        // On recreation, the fragment manager has already restored the previous fragment
        // instances. They are removed synchronously with commitNow, so only the new field
        // instances get added to main_container and no stale copies stay stacked in it.
        if (savedInstanceState != null) {
            this.activeFragmentName = savedInstanceState.getString("activeFragmentName");
            for (Fragment restored : fm.getFragments())
                fm.beginTransaction().remove(restored).commitNow();
        } else {
            this.activeFragmentName = "home";
        }

            // The home tab is always loaded first; this sets activeFragment to homeFragment and
            // homeFragmentShow to true.
            loadFragment(homeFragment,"Home");

        localDB = ((AppStarter) this.getApplication()).appDB;
        serverTime = Long.parseLong(localDB.getInfoData(10));

        // getIntent().getExtras() must be non-null, since it is dereferenced here and again below.
        countHomeItems = getIntent().getExtras().getByte("countHomeItems");

        Bundle todoArgs=getIntent().getExtras();

        dbIsExist = todoArgs.getBoolean("dbIsExist", false);
        pageNeedUpdate = todoArgs.getBoolean("pageNeedUpdate", false);
        menuNeedUpdate = todoArgs.getBoolean("menuNeedUpdate", false);
        // Pages are fetched when the database did not exist, an update was requested, or the
        // application reports that the pages were never fully saved. The first poll runs after 1
        // second.
        if (!dbIsExist || pageNeedUpdate||!app.pagesSaved) {
            getPagesHandler = new Handler();
            getPagesHandler.postDelayed(getPagesRunnable, 1000);
        }

        // Same rule for menus, using menuNeedUpdate and menuSaved; it runs on its own handler and
        // runnable.
        if (!dbIsExist || menuNeedUpdate||!app.menuSaved) {

            getMenuHandler = new Handler();
            getMenuHandler.postDelayed(getMenuRunnable, 1000);
        }


        // The update banner is considered only when the app_update flag from GC.getAppBoolConfig
        // is true.
        if (GC.getAppBoolConfig(this,"config","app_update")){

            checkUpdateStatus();

        }

        // Paired with setAppStatus(false) in onDestroy and on a confirmed back-press exit.
        app.setAppStatus(true);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the tab name is saved; the fragments themselves are rebuilt in onCreate.
        outState.putString("activeFragmentName", this.activeFragmentName);
    }

    @Override
    public void onResume() {
        super.onResume();

        AppStarter app = ((AppStarter) getApplicationContext());
        // Touch lock is released on every resume, so a lock set before leaving this screen does
        // not survive the return.
        app.lockedTouch = false;

        // signOperation runs on every resume, and again after a successful REQ_CODED_LoginActivity
        // result.
        signOperation();

        // Asks the system to rebuild the options menu after the resume-time updates.
        invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        ((AppStarter) getApplication()).setAppStatus(false);
        ((AppStarter) getApplication()).mainActivityinMemory = false;
        // Removing pending callbacks ends the one-second polling loops. A download thread that has
        // already started keeps running.
        if (getPagesHandler != null)
            getPagesHandler.removeCallbacks(getPagesRunnable);
        if (getMenuHandler != null)
            getMenuHandler.removeCallbacks(getMenuRunnable);
        super.onDestroy();
    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            int finalCurrentImagePositionImage = data.getIntExtra("currentImage", -1);
            int numberOfImages = data.getIntExtra("numberImages", -1);
        }
    }

    /**
     * Simulates a tap on the bar's first tab, so the bar updates its own selection and the tab
     * listener loads the home fragment.
     */
    public void goHomeNav() {
        animationBottomNavigation.onClick(animationBottomNavigation.tab1);
    }

    public void goCategoryNav() {
        animationBottomNavigation.onClick(animationBottomNavigation.tab2);
    }

    /**
     * Hides the current fragment, then adds the target on its first selection or shows it later,
     * each in its own commit() transaction; these run asynchronously in the order queued. The
     * title picks the branch, and any other title does nothing. For example, going home to search
     * the first time hides home and adds search; going back hides the keyboard, hides search and
     * shows home. Reselecting the active tab queues no transaction.
     */
    private void loadFragment(Fragment fragment, String title) {
        if (fragment != null) {

            // The keyboard is hidden only when leaving the search tab after it has been added. The
            // cast requires the search fragment to implement HideSoftKeyboard.
            if (activeFragment!=null && activeFragment == searchFragment && title != "Search")
            if (searchFragmentShow)
                ((HideSoftKeyboard) activeFragment).hideSoftKeyboard();

            if(title == "Home"){

                // Reselecting home skips the transactions but still resets activeFragmentName
                // below.
                if (activeFragment!=homeFragment){
                    if (activeFragment!=null)
                        fm.beginTransaction().hide(activeFragment).commit();

                    if (!homeFragmentShow) {
                        fm.beginTransaction().add(R.id.main_container,fragment).commit();
                        homeFragmentShow=true;
                    }else
                        fm.beginTransaction().show(homeFragment).commit();

                    activeFragment=homeFragment;

                }

                activeFragmentName="home";

            }else if(title == "Category"){

                if (activeFragment!=categoryFragment){
                    if (activeFragment!=null)
                        fm.beginTransaction().hide(activeFragment).commit();

                    if (!categoryFragmentShow) {
                        fm.beginTransaction().add(R.id.main_container,fragment).commit();
                        categoryFragmentShow=true;
                    }else
                        fm.beginTransaction().show(categoryFragment).commit();

                    activeFragment=categoryFragment;
                }

                activeFragmentName="category";

            }else if(title == "Search"){

                if (activeFragment!=searchFragment){

                    if (activeFragment!=null)
                        fm.beginTransaction().hide(activeFragment).commit();
                    
                    // activeFragment is updated before the keyboard check, so the instanceof test
                    // looks at the search fragment. On its first selection searchFragmentShow is
                    // still false, so no keyboard call is made before the fragment is added.
                    activeFragment=searchFragment;

                    if (searchFragmentShow)
                        if (activeFragment instanceof ShowSoftKeyboard)
                            ((ShowSoftKeyboard) activeFragment).showSoftKeyboard();

                    if (!searchFragmentShow) {
                        fm.beginTransaction().add(R.id.main_container,fragment).commit();
                        searchFragmentShow=true;
                    }else
                        fm.beginTransaction().show(searchFragment).commit();


                }

                activeFragmentName="search";

            }else if(title == "Profile"){

                if (activeFragment!=profileFragment){
                    if (activeFragment!=null)
                        fm.beginTransaction().hide(activeFragment).commit();

                    if (!profileFragmentShow) {
                        fm.beginTransaction().add(R.id.main_container,fragment).commit();
                        profileFragmentShow=true;
                    }else
                        fm.beginTransaction().show(profileFragment).commit();

                    activeFragment=profileFragment;
                }

                activeFragmentName="profile";

            }

        }
    }

    /**
     * Maps the bar's four tabs to the four fragments in order.
     */
    private AnimationBottomNavigation.OnTabClick mOnTabClickListener = new AnimationBottomNavigation.OnTabClick() {

        @Override
        public void onTabClick(AnimationBottomNavigation.Tabs tabName) {
            switch (tabName) {
                case Tab1:
                    loadFragment(homeFragment,"Home");
                    break;
                case Tab2:
                    loadFragment(categoryFragment,"Category");
                    break;
                case Tab3:
                    loadFragment(searchFragment,"Search");
                    break;
                case Tab4:
                    loadFragment(profileFragment,"Profile");
                    break;
            }

        }

    };


    //  Handler For load All Pages
    private Runnable getPagesRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-posts itself every 1000 ms until the home fragment's loaded widget count equals
            // countHomeItems. It then re-checks the need and starts the page download thread once;
            // if the need has gone by then, nothing runs and polling stops.
            if (((HomeFragment)homeFragment).numberOfLoadedWidget == countHomeItems){
                if (!dbIsExist || pageNeedUpdate || !((AppStarter) getApplication()).pagesSaved) {
                    // pagesSaved becomes true only after LoadAllPagesThread finishes every insert.
                    // So an existing database with the flag false means an earlier save did not
                    // complete, and that case is logged.
                    if (dbIsExist && !((AppStarter) getApplication()).pagesSaved) {
                        GC.monitorLog("Page Saving Fault!!");
                    }
                    ((AppStarter) getApplication()).pagesSaved = false;
                    GC.monitorLog("get Pages from Net");
                    LoadAllPagesThread loadAllPagesThread = new LoadAllPagesThread(getResources().getString(R.string.pagesUrl));
                    loadAllPagesThread.start();
                }
            }else
                getPagesHandler.postDelayed(getPagesRunnable, 1000);
        }
    };
    private Runnable getMenuRunnable = new Runnable() {
        @Override
        public void run() {
            GC.monitorLog("menuNeedUpdate");
            // Same waiting rule as the page runnable; it logs on every poll and then starts the
            // menu download thread once.
            if (((HomeFragment)homeFragment).numberOfLoadedWidget == countHomeItems){
                if (!dbIsExist || menuNeedUpdate || !((AppStarter) getApplication()).menuSaved) {

                    if (dbIsExist && !((AppStarter) getApplication()).menuSaved) {
                        GC.monitorLog("menu Saving Fault!!");
                    }

                    ((AppStarter) getApplication()).menuSaved = false;
                    GC.monitorLog("get Menus from Net");
                    LoadAllMenuThread loadAllMenuThread = new LoadAllMenuThread(getResources().getString(R.string.menuUrl));
                    loadAllMenuThread.start();
                }
            }else
                getMenuHandler.postDelayed(getMenuRunnable, 1000);
        }
    };


    // Get Products for home
    @Override
    public void GetProducts(boolean isDone, int apiNum, String msg, ArrayList<ProductThumbItem> products, HashMap<String, String> hash, int entranceLoad, int totalProducts) {
        if (activeFragment instanceof HomeFragment)
            ((HomeFragment)activeFragment).GetProducts(isDone,apiNum,msg,products,hash,entranceLoad,totalProducts);
    }

    // add to basket
    @Override
    public void addToBasketDone(boolean isDone, String msg, int apiNum, String productID, String productTitle) {
        if (activeFragment instanceof HomeFragment)
            ((HomeFragment)activeFragment).addToBasketDone(isDone,msg,apiNum,productID,productTitle);

    }

    //Get Incredibles For Home
    @Override
    public void GetIncredibleProducts(boolean isDone, int apiNum, String msg, ArrayList<IncredibleProductsItem> items, HashMap<String, String> hash, int countDownIndex) {
        if (activeFragment instanceof HomeFragment)
            ((HomeFragment)activeFragment).GetIncredibleProducts(isDone,apiNum,msg,items,hash,countDownIndex);

    }

    //Get Brands For Home
    @Override
    public void GetBrands(boolean isDone, int apiNum, String msg, List<BrandItem> brands, String toShow, HashMap<String, String> hash, int indexRand) {
        if (activeFragment instanceof HomeFragment)
            ((HomeFragment)activeFragment).GetBrands(isDone,apiNum, msg,brands,toShow,hash,indexRand);
    }

    //Get Articles For Home
    @Override
    public void GetArticlesList(int apiNum, String msg, boolean isDone, boolean isLastPage, int lastArticleNumber, ArrayList<ArticleItem> items, HashMap<String, String> hash, int indexRand) {
        if (activeFragment instanceof HomeFragment)
            ((HomeFragment)activeFragment).GetArticlesList(apiNum,msg,isDone,isLastPage,lastArticleNumber,items,hash,indexRand);
    }


    @Override
    public void getPageInfoFinished(PageInfoItem pageInfoItem) {
        // The navigation itself is delegated to GC.gotoPageByInfo with this activity as the
        // context.
        GC.gotoPageByInfo(this,pageInfoItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from this request code only refreshes sign-in through signOperation.
        if(requestCode==REQ_CODED_LoginActivity){
            if (resultCode == RESULT_OK) {
                signOperation();
            }
        }else if (requestCode == REQ_CODE_PROFILE_LOGIN){
            if(resultCode == RESULT_OK){
                if (activeFragment instanceof ProfileFragment){
                    ((ProfileFragment)activeFragment).afterLogin();
                    try {
                        if (data.getStringExtra("extra")!=null)
                            startActivity(new Intent(this,Class.forName(getPackageName()+"."+data.getStringExtra("extra"))));
                    }catch (Exception e){
                        GC.monitorLog(e.toString());
                        GC.makeToast(this,getString(R.string.use_this_item_need_update));
                    }
                }
            }
        }
    }




    @Override
    public void prepareSliderImages(InfiniteViewPager mViewPager, CircleIndicator indicator, boolean autoPlay, ArrayList<SliderImageItem> sliderImages, Point imageEachSize, RelativeLayout relativeLayout, HashMap<String, String> hash) {
        // Plain forwarding except that an extra false argument is added for the home fragment's
        // method.
        if (activeFragment instanceof HomeFragment)
            ((HomeFragment)activeFragment).prepareSliderImages(mViewPager,indicator,autoPlay,sliderImages,imageEachSize,relativeLayout, hash,false);
    }

    @Override
    public void prepareCategorySliderImages(RelativeLayout holder, InfiniteViewPager mViewPager, boolean autoPlay, ArrayList<SliderImageItem> sliderImages, Point imageEachSize) {
        if (activeFragment instanceof HomeFragment)
            ((HomeFragment)activeFragment).prepareCategorySliderImages(holder , mViewPager, autoPlay,sliderImages,imageEachSize);
    }

    @Override
    public void prepareOwlSliderImages(LinearLayout sliderHolder, RecyclerView rvSlide, ArrayList<SliderImageItem> sliderArray) {
        if (activeFragment instanceof HomeFragment)
            ((HomeFragment)activeFragment).prepareOwlSliderImages(sliderHolder,rvSlide,sliderArray);
    }

    @Override
    public void prepareScrollingImages(LinearLayout rvHolder, RecyclerView rvImages, ArrayList<SliderImageItem> sliderArray) {
        // Forwarded with a zero Point as the image size argument.
        if (activeFragment instanceof HomeFragment)
            ((HomeFragment)activeFragment).prepareScrollingImages(rvHolder,rvImages,sliderArray,new Point(0,0));
    }

    /**
     * Handles clicks from the side-menu toggle and the update banner's button. The drawer is
     * opened from its right edge.
     */
    public void manageClicks(View v){
        switch (v.getId()) {
            case R.id.side_menu_toggle:


                ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(Gravity.RIGHT);

        break;
            case R.id.update_button:
                // Storing "yes" in info row 22 makes checkUpdateStatus show the banner only on
                // every fifth running count from now on.
                updateMessageStatus = true;
                localDB.updateInfo(22,"update_message","yes");
                hideUpdateLayout();
                // Opens the app's page through a market: URI. If no app can handle it,
                // startActivity throws and the fallback builds the URI from the default_market
                // string plus the package name.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.default_market) + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(intent);
                }
        break;
    }
}

/**
 * Priority order: an open drawer is closed; a shown update banner is dismissed and recorded like
 * the update button; then, if app_suggestion is enabled, the suggestion panel may be offered; any
 * back press not consumed by these exits through a double press.
 */
@Override
public void onBackPressed() {

    if (((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.RIGHT))
        closeDrawer();
    else if (updateLayoutShow){
        updateMessageStatus = true;
        localDB.updateInfo(22,"update_message","yes");
        hideUpdateLayout();
    } else if (GC.getAppBoolConfig(this,"config","app_suggestion")){

        boolean setUser = GC.getBooleanPreference(this,"user_suggest_about_app",false);
        long lastTime = GC.getLongPreference(this,"period_suggest_time");


            Long serverTime = Long.parseLong(localDB.getInfoData(10));

            // The panel is offered only when the user has not already agreed to rate, no panel has
            // been shown in this activity, and serverTime is past lastTime + GC.TwoWeek.
            // suggestLayoutShow is never reset here once set, so the panel appears at most once
            // per activity instance.
            if (setUser || suggestLayoutShow || (serverTime <= (lastTime + GC.TwoWeek))){
                // While the follow-up stage is visible, back returns to the first question instead
                // of exiting. At stage 1 the press falls through to the double-back exit.
                if (suggestLayoutShow && suggestStage == 2 ) {
                    suggestStage = 1;
                    findViewById(R.id.yes_stage).setVisibility(View.GONE);
                    findViewById(R.id.no_stage).setVisibility(View.GONE);
                    findViewById(R.id.first_stage).setVisibility(View.VISIBLE);
                }else{
                    // The first press sets the flag and shows the exit toast, and a posted
                    // runnable clears it 2000 ms later. A second press within that window marks
                    // the app inactive and finishes through super.onBackPressed.
                    if (doubleBackToExitPressedOnce) {
                        ((AppStarter) getApplication()).setAppStatus(false);
                        super.onBackPressed();
                    } else {
                        this.doubleBackToExitPressedOnce = true;
                        GC.makeToast(this, getResources().getString(R.string.exit_program));
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                doubleBackToExitPressedOnce = false;
                            }
                        }, 2000);
                    }
                }

            }else{
                suggestLayoutShow = true;
                // The current server time is stored as the new reference, so the next offer waits
                // another full period.
                GC.setLongPreference(this,"period_suggest_time",serverTime);
                suggestStage=1;
                showSuggestionLayout();
            }
        }else {

            // Same double-back exit as above, used when suggestions are disabled.
            if (doubleBackToExitPressedOnce) {
                ((AppStarter) getApplication()).setAppStatus(false);
                super.onBackPressed();
            } else {
                this.doubleBackToExitPressedOnce = true;
                GC.makeToast(this, getResources().getString(R.string.exit_program));
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        }
}

/**
 * Clears updateLayoutShow at once, so the next back press is not consumed by the banner. The view
 * is set GONE only when the slide-out animation ends and stays attached to main_layout. It
 * requires a prior showUpdateLayout, otherwise findViewById returns null.
 */
private void hideUpdateLayout() {
    updateLayoutShow=false;
    final RelativeLayout updateAppLayout=findViewById(R.id.update_app_layout);
    Animation slide_out= AnimationUtils.loadAnimation(this,R.anim.update_out);
    slide_out.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }
        @Override
        public void onAnimationEnd(Animation animation) {
            updateAppLayout.setVisibility(View.GONE);
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    });
    updateAppLayout.startAnimation(slide_out);
}

/**
 * Inflates update_layout and appends it to main_layout on each call. It is pinned to the parent's
 * bottom with explicit layout params because inflating with a null parent drops the XML root's
 * params.
 */
private void showUpdateLayout() {

    updateLayoutShow = true;
    LayoutInflater inflater = LayoutInflater.from(this);
    View updateLayoutXML = inflater.inflate(R.layout.update_layout, null);

    RelativeLayout mainlayout =findViewById(R.id.main_layout);

    mainlayout.addView(updateLayoutXML);

    final RelativeLayout updateAppLayout=updateLayoutXML.findViewById(R.id.update_app_layout);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    // keep the layout above the bottom navigation bar
    if (GC.getAppStringConfig(this,"config","enable_navigation_bar").equalsIgnoreCase("1")) {
        TypedValue tv = new TypedValue();
        // The theme's actionBarSize, converted from a complex dimension to pixels, serves as the
        // bottom margin. If the theme does not define the attribute, no margin is set.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            layoutParams.setMargins(0, 0, 0, actionBarHeight);
        }
    }

    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    updateAppLayout.setLayoutParams(layoutParams);


    Animation slideIn= AnimationUtils.loadAnimation(this,R.anim.update_in);
    slideIn.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Made visible when the slide-in starts, so the animation is seen moving into place.
            updateAppLayout.setVisibility(View.VISIBLE);
        }
        @Override
        public void onAnimationEnd(Animation animation) {
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    });
    updateAppLayout.startAnimation(slideIn);
}

/**
 * When the application's updateVersionCode is 1, the banner is shown if info row 22 is not "yes".
 * Otherwise it is shown only when app_running_counter is a multiple of 5; for example, 10 shows it
 * and 11 does not. For any other code, row 22 is reset to "no", so the banner appears at once the
 * next time the code is 1. Any exception is logged and no banner is shown.
 */
private void checkUpdateStatus() {
    try {
        updateMessageStatus =  localDB.getInfoData(22).equalsIgnoreCase("yes");
        if (((AppStarter) getApplication()).updateVersionCode == 1){
            int appRunningCounter = GC.getIntPreference(this,"app_running_counter");
            if (!updateMessageStatus){
                showUpdateLayout();
            }else{
                if ((appRunningCounter%5)==0) {
                    showUpdateLayout();
                }
            }
        }else {
            updateMessageStatus = false;
            localDB.updateInfo(22, "update_message", "no");
        }
    }catch (Exception e){


        GC.monitorLog("checkUpdateStatus: "+e.toString());

    }


}

    /**
     * Downloads the page list on its own thread and rewrites the pages table. The GET result must
     * hold an "items" array; a null response leaves the database untouched. Each item needs id,
     * image, icon, module, order, parent, title and menu_title. A missing key throws
     * JSONException, which ends the loop with pagesSaved still false.
     */
    class LoadAllPagesThread extends Thread{

        String pagesUrl;

        LoadAllPagesThread(String pagesUrl){
            this.pagesUrl = pagesUrl;
        }

        @Override
        public void run() {

            String parameters = "";

            WebRequest1 request1 = new WebRequest1();

            String URL = GC.makeFullAddress(pagesUrl,parameters,getApplicationContext());

            GC.monitorLog("get Pages: "+URL);

            // The network call runs on this worker thread, not the main thread.
            JSONObject jsonObject = request1.makeWebServiceCall(getApplicationContext(), URL, "GET");



            if (jsonObject != null) {
                try {
                    JSONArray pagesArray = jsonObject.getJSONArray("items");
                    GC.monitorLog("Pages Loaded");
                    // Old pages are removed only when a database already existed. The application
                    // is also flagged to clear cached page images, so rows and images refresh
                    // together.
                    if (dbIsExist) {
                        localDB.removeAllPages();
                        GC.monitorLog("Clear Database Pages");
                        ((AppStarter)getApplication()).clearPicassoPageImages=true;
                    }
                    for (int i = 0; i < pagesArray.length(); i++) {

                        JSONObject object = pagesArray.getJSONObject(i);

                        int pageId = object.getInt("id");

                        String pageImage = object.getString("image");

                        String pageIcon = object.getString("icon");

                        String pageModule = object.getString("module");

                        int pageOrder = object.getInt("order");

                        String pageParent = object.getString("parent");

                        String pageTitle = object.getString("title");

                        String pageMenuTitle = object.getString("menu_title");

                        localDB.insertPage(pageId, pageImage, pageIcon, pageModule, pageOrder,
                                pageParent, pageTitle, !(pageMenuTitle.equals("null") || pageMenuTitle.isEmpty()) ? pageMenuTitle : pageTitle);

                    }
                    // Info row 13 and the application flag are set only after every item was
                    // inserted, which is what the polling runnable's fault check relies on.
                    localDB.updateInfo(13, "pagesSaved", "true");
                    ((AppStarter) getApplication()).pagesSaved = true;
                    GC.monitorLog("Save Pages To DB Finished!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Downloads the menu list like the page thread but tolerates missing optional keys. A missing
     * or empty menu_title falls back to title, a missing module becomes "NoSet", and a missing url
     * becomes "". id and order are read as strings and later passed to Integer.parseInt, so they
     * must be decimal integers such as "12".
     */
    class LoadAllMenuThread extends Thread{

        String menuUrl;

        LoadAllMenuThread(String menuUrl){
            this.menuUrl = menuUrl;
        }

        @Override
        public void run() {

            String parameters = "";

            WebRequest1 request1 = new WebRequest1();

            String URL = GC.makeFullAddress(menuUrl,parameters,getApplicationContext());

            GC.monitorLog("get menus: "+URL);

            JSONObject jsonObject = request1.makeWebServiceCall(getApplicationContext(), URL, "GET");


            if (jsonObject != null) {
                try {
                    JSONArray menuArray = jsonObject.getJSONArray("items");
                    GC.monitorLog("menus Loaded");
                    if (dbIsExist) {
                        localDB.removeAllMenus();
                        GC.monitorLog("Clear Database Menus");
                    }
                    for (int i = 0; i < menuArray.length(); i++) {
                        JSONObject object = menuArray.getJSONObject(i);

                        StickyPageItem menuItem = new StickyPageItem();

                        menuItem.setPageId(object.getString("id"));

                        menuItem.setPageImage(object.getString("image"));

                        menuItem.setPageIcon(object.getString("icon"));

                        menuItem.setPageOrder(object.getString("order"));

                        menuItem.setPageParent(object.getString("parent"));

                        menuItem.setPageTitle(object.getString("title"));

                        String menuTitle="";
                        try {

                            // A missing key throws JSONException into the catch, and "null"
                            // matches in any letter case. The catch reads title again, so an item
                            // without a title still fails into the outer handler.
                            menuTitle=object.getString("menu_title");

                            if (menuTitle.isEmpty() || menuTitle.equalsIgnoreCase("null"))
                                menuTitle=object.getString("title");

                        }catch (Exception e){

                            menuTitle=object.getString("title");

                        }

                        menuItem.setMenuTitle(menuTitle);

                        try {

                            menuItem.setPageModule(object.getString("module"));

                        }catch (Exception e){

                           menuItem.setPageModule("NoSet");

                        }

                        try {

                            menuItem.setPageLink(object.getString("url"));

                        }catch (Exception e){

                            menuItem.setPageLink("");

                        }



                        // Columns are inserted from the item's getters, with id and order
                        // converted back to int.
                        localDB.insertMenu(Integer.parseInt(menuItem.getPageId()),menuItem.getPageImage(),menuItem.getPageIcon(), menuItem.getPageLink(),
                                menuItem.getPageModule(), Integer.parseInt(menuItem.getPageOrder()),menuItem.getPageParent(),menuItem.getPageTitle(),
                                menuItem.getMenuTitle());

                    }

                    // Info row 32 and the application flag are set only after all menu items were
                    // inserted.
                    localDB.updateInfo(32, "menuSaved", "true");
                    ((AppStarter) getApplication()).menuSaved = true;
                    GC.monitorLog("Save Menu To DB Finished!");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void getParentPages(ArrayList<StickyPageItem> pages, HashMap<String, String> hashMap, String toShow, ViewGroup parentItem) {
        if (activeFragment instanceof HomeFragment)
            ((HomeFragment)activeFragment).getParentPages(pages, hashMap ,toShow,parentItem);
    }

    /**
     * Inflates suggestion_layout into main_layout, pinned to the bottom, and slides it in. The
     * first stage offers yes or no. Each answer reveals its follow-up stage and only then attaches
     * listeners to that stage's buttons. Every closing button sets suggestStage to 0 and hides the
     * whole inflated view. Any exception during setup is ignored, leaving whatever was already
     * added.
     */
    private void showSuggestionLayout() {


        try {
            LayoutInflater inflater = LayoutInflater.from(this);
            final View suggestionLayoutXML = inflater.inflate(R.layout.suggestion_layout, null);

            ViewGroup mainlayout = findViewById(R.id.main_layout);

            mainlayout.addView(suggestionLayoutXML);

            final RelativeLayout suggestAppLayout = suggestionLayoutXML.findViewById(R.id.suggestion_layout);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            suggestAppLayout.setLayoutParams(layoutParams);


            Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.suggest_in);
            slideIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    suggestAppLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            suggestAppLayout.startAnimation(slideIn);

            // Buttons are looked up through the activity, which works because the inflated view is
            // already attached to main_layout.
            TypefacedButton yes_good_button = findViewById(R.id.yes_good_button);
            yes_good_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinearLayout first_stage = findViewById(R.id.first_stage);
                    first_stage.setVisibility(View.GONE);
                    LinearLayout yes_stage = findViewById(R.id.yes_stage);
                    yes_stage.setVisibility(View.VISIBLE);
                    suggestStage=2;
                    TypefacedButton yes_button = findViewById(R.id.yes_button);
                    yes_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            suggestStage=0;
                            suggestionLayoutXML.setVisibility(View.GONE);
                            try {
                                // Only this button records the user's agreement; it makes setUser
                                // true in onBackPressed, so the panel is no longer offered. The
                                // market: URI falls back to default_market when it cannot be
                                // opened.
                                GC.setBooleanPreference(MainActivity.this, "user_suggest_about_app", true);

                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.default_market) + getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(intent);
                            }
                        }
                    });
                    // Closes the panel without recording agreement, so it can be offered again
                    // after the waiting period.
                    TypefacedButton dont_want_button = findViewById(R.id.dont_want_button);
                    dont_want_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            suggestStage=0;
                            suggestionLayoutXML.setVisibility(View.GONE);
                        }
                    });
                }
            });

            TypefacedButton no_bad_button = findViewById(R.id.no_bad_button);
            no_bad_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinearLayout first_stage = findViewById(R.id.first_stage);
                    first_stage.setVisibility(View.GONE);
                    LinearLayout no_stage = findViewById(R.id.no_stage);
                    no_stage.setVisibility(View.VISIBLE);
                    suggestStage=2;
                    TypefacedButton no_stage_yes_button = findViewById(R.id.no_stage_yes_button);
                    no_stage_yes_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            suggestStage=0;
                            suggestionLayoutXML.setVisibility(View.GONE);
                            // Hides the panel and opens the ContactUs screen without recording
                            // agreement.
                            Intent intent = new Intent(MainActivity.this, ContactUs.class);
                            startActivity(intent);
                        }
                    });
                    TypefacedButton no_stage_notnow_button = findViewById(R.id.no_stage_notnow_button);
                    no_stage_notnow_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            suggestStage=0;
                            suggestionLayoutXML.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts LoginActivity when GC.getAppStringConfig returns "1" for signin_method, otherwise
     * RecieveMobileCode. Both use REQ_CODE_PROFILE_LOGIN and pass intentName as "extra";
     * onActivityResult reads an "extra" from the result data to choose an activity to open.
     */
    public void runLogin(String intentName){
        if (GC.getAppStringConfig(this,"config","signin_method").equalsIgnoreCase("1")){
            Intent mainIntent = new Intent(this, LoginActivity.class);
            mainIntent.putExtra("extra",intentName);
            startActivityForResult(mainIntent,REQ_CODE_PROFILE_LOGIN);
        }else{
            Intent mainIntent = new Intent(this, RecieveMobileCode.class);
            mainIntent.putExtra("extra",intentName);
            startActivityForResult(mainIntent,REQ_CODE_PROFILE_LOGIN);
        }

    }

    /**
     * The profile fragment is told about the logout only when it is the active tab.
     */
    public void runLogout(){
        if (activeFragment != null & activeFragment instanceof ProfileFragment) {
            ((ProfileFragment)activeFragment).afterLogOut();
        }
    }

        /**
         * Slides the bar down by its own height over 350 ms and schedules a return 2500 ms later,
         * setting bnStatus true at that point. The height is measured once and is 0 before layout,
         * in which case the bar does not move. For example, a 168 px bar moves to 168 and back to
         * 0. Each call posts its own re-show.
         */
        public void hideBottomNavigation(){

            if (bottomNavigationHeight == 0)
                bottomNavigationHeight =  animationBottomNavigation.getHeight();

            animationBottomNavigation.animate().translationY(bottomNavigationHeight).setDuration(350);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showBottomNavigation();
                    bnStatus=true;
                }
            },2500);

        }

         /**
          * Moves the bar back to its resting position over 350 ms, measuring the height on first
          * use the same way as hideBottomNavigation.
          */
         public void showBottomNavigation(){

             if (bottomNavigationHeight == 0)
                 bottomNavigationHeight =  animationBottomNavigation.getHeight();

             animationBottomNavigation.animate().translationY(0).setDuration(350);

         }

}
