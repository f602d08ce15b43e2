/*
 * Runs the startup sequence that comes before MainActivity. A chain of AsyncTasks fetches site
 * info, then menu and config XML when enabled, then shop contact data, and each step starts the
 * next one from its onPostExecute. The site info step creates or refreshes numbered rows in the
 * local DBHelper database and copies session fields into the AppStarter application object, which
 * the steps share as common state. Home widgets are then read from the app config, an optional
 * WebView request detects the phone model, and banner widgets load in parallel; a shared counter
 * opens MainActivity once all of them have reported. Deep links and notification URLs are routed
 * to a page or an outside address instead, and a failed site-info, menu, config, shop or banner
 * load opens the NoInternet screen, with fatalError keeping it to one opening.
 */
package com.brareza.aec297;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.customclasses.LoadBanners;
import com.brareza.aec297.customclasses.SendNotificationStatus;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.items.BannerImageItem;
import com.brareza.aec297.items.InfoFieldsItem;
import com.brareza.aec297.items.PageInfoItem;
import com.brareza.aec297.items.ProductThumbItem;
import com.brareza.aec297.items.SiteFieldsItem;
import com.brareza.aec297.tools.XMLParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash activity that drives startup. It is also the LoadBanners and GetPageInfo callback target,
 * so banner results and resolved page info come back into this object.
 */
public class IntroActivity extends Activity implements LoadBanners.getBanners,
        GetPageInfo.GetInfo
{
    /**
     * Spinner shown while loading. It stays null when intro_mode is 1, because no layout is set in
     * that mode.
     */
    CircularProgressView loadingProgress;
    /**
     * Number of product_list widgets in "slide" mode, counted by getItemsOfConfig. As a byte it
     * holds up to 127 before wrapping negative.
     */
    byte countHorizontalProducts = 0;
    /**
     * Total number of home widgets, cast to byte in getItemsOfConfig and passed to MainActivity as
     * an extra.
     */
    byte countHomeItems = 0;
    /**
     * Set by goToErrorPage and by the FailVersion branch. Later failures check it so that only one
     * error screen is opened.
     */
    boolean fatalError = false;
    /**
     * Set when the server's "update" stamp differs from row 7 of an existing database.
     */
    boolean siteUpdate = false;
    /**
     * Set when "page_update" differs from row 17, and forwarded to MainActivity as pageNeedUpdate.
     */
    boolean pageUpdate = false;
    /**
     * Set when "menu_update" differs from row 33, and forwarded to MainActivity as menuNeedUpdate.
     */
    boolean menuUpdate = false;
    /**
     * Result of localDB.checkDataBase() at start, passed to MainActivity as dbIsExist.
     */
    boolean dbExist;
    /**
     * True when no database existed at start. LoadSiteInfo then inserts rows 0 to 33 instead of
     * updating them. It is cleared by saveGlobalFieldsFromDB(1).
     */
    boolean dbNoCreated = true;
    /**
     * Deep link data from the launching intent, or null when there is none.
     */
    Uri webUrl;
    /**
     * Phone page id, taken from row 29 of the database or from the detection reply.
     */
    String phonePageId = "";
    /**
     * Array sized to countHorizontalProducts each time loadHomeWidget runs.
     */
    ArrayList<ProductThumbItem>[] horizontalList;
    /**
     * Holds the image list from the most recent successful banner callback.
     */
    ArrayList<BannerImageItem> bannerImagesList;
    /**
     * Home widget maps filled by getItemsOfConfig. loadHomeWidget needs this list filled before it
     * runs.
     */
    List<HashMap<String, String>> listOfWidgets;
    /**
     * The "notificationUrl" extra from the intent. When present, it takes priority over the deep
     * link in checkIfExternalLink.
     */
    String notificationUrl;
    Intent extraIntent;
    /**
     * AppStarter's running status read at start. When true, the activity only routes a link and
     * loads no site info.
     */
    boolean appIsRunned;
    /**
     * Shared database owned by AppStarter. This activity does not close it.
     */
    private DBHelper localDB = null;
    /**
     * Start time in milliseconds, used to log the total intro duration when MainActivity is
     * opened.
     */
    long tickCount = 0;
    /**
     * Number of banner loads still pending. loadHomeWidget raises it once per banners widget, and
     * each success callback lowers it. At 0, initFinishIntro runs.
     */
    int onlineWidgetCounter = 0;
    /**
     * Number of menu and config fetches still pending. When it reaches 0, LoadShoppingInfo starts.
     */
    int dynamicObjectCounter = 0;
    /**
     * Kept so that onDestroy can destroy the phone-detection WebView.
     */
    private WebView detectWebView = null;
    /**
     * Records the start time before any other work, so the logged intro time covers the whole
     * startup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        tickCount = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // intro_mode 1 skips the splash layout. The second check below must match this one, or
        // findViewById would search a view tree that was never set.
        if(getResources().getInteger(R.integer.intro_mode) != 1)
            setContentView(R.layout.intro_screen);
        localDB = ((AppStarter)getApplication()).appDB;
        if(getResources().getInteger(R.integer.intro_mode) != 1) {
            loadingProgress = findViewById(R.id.progress_view);
            loadingProgress.setColor(ContextCompat.getColor(this, R.color.colorIntroProgress));
            loadingProgress.startAnimation();
        }
        startCode();
    }

    private void startCode()
    {
        appIsRunned = ((AppStarter)getApplication()).getAppStatus();
        extraIntent = getIntent();
        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.preference_key), Context.MODE_PRIVATE);
        // Each launch adds 1 to the stored app_running_counter. commit() writes synchronously
        // before startup goes on, so a stored 4 becomes 5.
        int counter = sharedPref.getInt("app_running_counter", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("app_running_counter", ++counter);
        editor.commit();
        fatalError = false;
        dbExist = localDB.checkDataBase();
        webUrl = extraIntent.getData(); /**< Check Deep Link Url. **/
        notificationUrl = extraIntent.getStringExtra("notificationUrl"); /**< Check Firebase Notification Url. **/
        // When the app is already running, the intro only routes an incoming link. With neither a
        // link nor a notification URL there is nothing to do, so it closes.
        if(appIsRunned)
        {
            if (webUrl==null && notificationUrl==null)
                finish();
            else
                checkIfExternalLink();
        }
        else
        {
            // dbNoCreated is simply !dbExist. It decides whether LoadSiteInfo inserts fresh rows
            // or updates existing ones.
            if(!dbExist)
                dbNoCreated = true;
            else
                dbNoCreated = false;
            // First step of the cold-start chain: LoadSiteInfo, then menu and config, then
            // LoadShoppingInfo, then runBaseCode.
            new LoadSiteInfo().execute();
        }
    }

    /**
     * Runs after shop info has loaded. The widget config must be read first, because runHomeAsync
     * and loadHomeWidget both use listOfWidgets and the device-detection flag set here.
     */
    private void runBaseCode()
    {
        getItemsOfConfig();
        if (webUrl==null && notificationUrl==null)
            runHomeAsync();
        else
            checkIfExternalLink();
    }

    @Override
    public void onDestroy()
    {
        // Destroys the hidden detection WebView, if one was made, and drops the reference so it is
        // not destroyed twice.
        if (detectWebView != null)
        {
            detectWebView.destroy();
            detectWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        GC.monitorLog("onResume IntroActivity");
        // gotoMainActivity sets this flag but does not finish the intro. Returning to this
        // activity after MainActivity has started therefore closes it at once.
        if (((AppStarter)getApplication()).mainActivityinMemory)
            finish();
    }

    /**
     * Routes a notification URL or deep link. Site URLs outside the static folder are resolved
     * through GetPageInfo, whose answer arrives in getPageInfoFinished. Other URLs go to
     * GC.gotoWebAddress. Home URLs lead to home loading, or to finish when the app is already
     * running.
     */
    private void checkIfExternalLink()
    {
        GC.monitorLog("extraIntent: " + extraIntent.toString());
        String messgae = extraIntent.getStringExtra("message");
        String message_id = extraIntent.getStringExtra("message_id");
        try
        {
            if (notificationUrl != null)
            {
                GC.monitorLog("Firebase Message: " + messgae + ", Firebase notificationUrl is: " + notificationUrl);
                // For example, with site address S and static folder S+"static/", the URL S+"p/12"
                // goes to GetPageInfo and S+"static/a.jpg" is opened as a web address.
                // siteStaticFolder comes from LoadSiteInfo's "static_url".
                if (notificationUrl.startsWith(getString(R.string.site_address)) && !notificationUrl.startsWith(((AppStarter)getApplicationContext()).siteStaticFolder))
                {
                    new GetPageInfo(this).execute(GC.repeairQKey(notificationUrl), "");
                }
                else
                {
                    GC.gotoWebAddress(notificationUrl,this);
                }
                /**< Report the notification status to the server. **/
                if(message_id != null && !message_id.isEmpty())
                {
                    // Only notifications that carry a non-empty message_id are reported back to
                    // the server, on the thread pool executor.
                    new SendNotificationStatus(this,getResources().getString(R.string.notification_url), message_id)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                finish();
            }
            else if(webUrl != null)
            {
                String url = webUrl.toString();
                GC.monitorLog("Deep Link, Url Path is " + url);
                // When the app is already running, a home URL needs no navigation, so the intro
                // just closes.
                if(appIsRunned)
                {
                    if(GC.checkUrlIsHome(this, url))
                        finish();
                    else
                    {
                        if (!GC.checkUrlIsHome(this, url))
                        {
                            if (url.startsWith(getString(R.string.site_address)) && !url.startsWith(((AppStarter)getApplicationContext()).siteStaticFolder))
                                new GetPageInfo(this).execute(GC.repeairQKey(url), "");
                            else
                                GC.gotoWebAddress(url, this);
                            finish();
                        }
                        else
                            runHomeAsync();
                    }
                }
                else
                {
                    // On a cold start, a home deep link continues the normal home loading. Any
                    // other URL is routed, and the intro closes.
                    if(GC.checkUrlIsHome(this, url))
                        runHomeAsync();
                    else
                    {
                        if (!GC.checkUrlIsHome(this, url))
                        {
                            if (url.startsWith(getString(R.string.site_address)) && !url.startsWith(((AppStarter)getApplicationContext()).siteStaticFolder))
                                new GetPageInfo(this).execute(GC.repeairQKey(url), "");
                            else
                                GC.gotoWebAddress(url, this);
                           finish();
                        }
                        else
                            runHomeAsync();
                    }
                }
            }
            else
                runHomeAsync();
        }
        catch (Exception ignored)
        {
            // Any exception during routing falls back to loading the home screen, so startup still
            // completes.
            runHomeAsync();
        }
    }

    /**
     * Chooses between phone-model detection and loading the home widgets directly. Row 29 holds
     * phone_page_id: a fresh database stores "", and the detection reply may leave "0". In either
     * case detection runs again, but only when a product_list widget has asked for it through
     * detect_device.
     */
    private void runHomeAsync()
    {
        if(((AppStarter)getApplicationContext()).needGetDeviceModel)
        {
            if(localDB.getInfoData(29).isEmpty() || localDB.getInfoData(29).equalsIgnoreCase("0"))
            {
                getMobileModel();
            }
            else
                loadHomeWidget();
        }
        else
            loadHomeWidget();
    }

    /**
     * Banner load callback. On success it lowers the pending count and stores this result's
     * images, and the last pending success opens MainActivity. On failure it opens the error page
     * unless one is already open.
     */
    @Override
    public void getBannersOutput(int errorCode, String errorString, boolean status, int whichThread, ArrayList<BannerImageItem> imagesList)
    {
        if (status)
        {
            onlineWidgetCounter--;
            bannerImagesList = imagesList;
            if (onlineWidgetCounter == 0)
                initFinishIntro();
        }
        else
        if(!fatalError)
            goToErrorPage(-1, errorCode);
    }

    /**
     * Lowers the same pending-widget counter as a banner success, and opens MainActivity when it
     * reaches 0.
     */
    public void setSliderBanners()
    {
        onlineWidgetCounter--;
        if (onlineWidgetCounter == 0)
            initFinishIntro();
    }

    /**
     * Opens MainActivity with the widget counts and update flags as extras. The
     * mainActivityinMemory flag set here makes onResume close this intro later.
     */
    private void gotoMainActivity()
    {
        ((AppStarter)getApplication()).mainActivityinMemory = true;
        Intent gotoMain = new Intent(this, MainActivity.class);
        gotoMain.putExtra("countHomeItems",countHomeItems);
        gotoMain.putExtra("countHorizontalProducts",countHorizontalProducts);
        gotoMain.putExtra("pageNeedUpdate",pageUpdate);
        gotoMain.putExtra("menuNeedUpdate",menuUpdate);
        gotoMain.putExtra("dbIsExist",dbExist);
        startActivity(gotoMain);
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Logs the elapsed time since onCreate, for example 1500 when MainActivity opens 1.5 s
        // after start.
        GC.monitorLog("Intro Time: " + String.valueOf(System.currentTimeMillis() - tickCount));
    }

    private void getItemsOfConfig() /**< A method that reads the home page widgets and app configs. **/
    {
        // Reads the home widget list and the global settings before any widget loads. Each widget
        // name must contain a colon, and the part after the first colon is its type, so
        // "x:product_list" has the type "product_list".
        listOfWidgets = GC.getAppWidgets(this, "home", true, "");
        ((AppStarter)getApplication()).categoryViewStatus = GC.getAppStringConfig(this, "config", "products_default_mode");
        ((AppStarter)getApplication()).menuMenuSource = GC.getAppIntConfig(this, "config", "main_menu_source");
        String fontFamily = GC.getAppStringConfig(this, "config", "font_family"); /**< read The site Default Font Type. **/
        ((AppStarter)getApplication()).loadFonts(fontFamily); /**< Load The Site Default Font Type. **/
        for(int i = 0; i < listOfWidgets.size(); i++)
        {
            HashMap<String, String> map;
            map = listOfWidgets.get(i);
            String[] items = map.get("name").split(":");
            GC.monitorLog("name: " + map.get("name"));
            // A product_list widget in slide mode adds one horizontal list. A product_list widget
            // with detect_device "1" turns on the device detection that runHomeAsync performs.
            if (items[1].equalsIgnoreCase("product_list"))
            {
                if(map.get("mode").equalsIgnoreCase("slide"))
                    countHorizontalProducts++;
                if(map.get("detect_device") != null && map.get("detect_device").equalsIgnoreCase("1"))
                    ((AppStarter)getApplicationContext()).needGetDeviceModel = true;
            }
        }
        // The cast keeps only the low 8 bits, so up to 127 widgets count correctly.
        countHomeItems = (byte)listOfWidgets.size();
    }

    /**
     * Posts the device model to the server in a hidden WebView and reads the reply through a
     * JavaScript bridge. showHTML then continues startup through loadHomeWidget.
     */
    protected void getMobileModel()
    {
        try
        {
            WebView webview = new WebView(this);
            detectWebView = webview;
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Once the reply page has loaded, this script passes the body's inner HTML,
                    // which holds the server's JSON reply, to the "HtmlViewer" bridge method
                    // showHTML.
                    view.loadUrl("javascript:HtmlViewer.showHTML(document.getElementsByTagName('body')[0].innerHTML);");
                }
            });
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setSupportMultipleWindows(true);
            // The bridge name must match the "HtmlViewer" object used by the script in
            // onPageFinished.
            webview.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            String deviceName = "model=" + Build.MODEL;
            GC.monitorLog("deviceName: " + deviceName);
            // The POST body is the Base64 form of "model=" plus Build.MODEL. With Base64.DEFAULT,
            // the encoded text ends in a line break.
            byte[] post = Base64.encode(deviceName.getBytes(),Base64.DEFAULT);
            webview.postUrl(getResources().getString(R.string.siteApiUrl) + getResources().getString(R.string.phone_detect_url), post);
        }
        catch(Exception e)
        {
            // If the WebView cannot be set up, startup goes on without detection.
            loadHomeWidget();
        }
    }

    /**
     * Bridge object exposed to the page as "HtmlViewer". Its showHTML method receives the reply
     * body.
     */
    class MyJavaScriptInterface
    {
        private Context ctx;

        MyJavaScriptInterface(Context ctx)
        {
            this.ctx = ctx;
        }

        /**
         * Called by the WebView's script on a bridge thread rather than the main thread, which is
         * why the home loading below is posted with runOnUiThread.
         */
        @JavascriptInterface
        public void showHTML(String html)
        {
            GC.monitorLog("Run getMobileModel showHTML");
            try
            {
                // Html.fromHtml strips any markup and decodes entities, so an escaped &quot;
                // becomes a quote before JSON parsing.
                String pageSource = Html.fromHtml(html).toString();
                JSONObject jObj = new JSONObject(pageSource);
                String phoneCorrect = jObj.getString("phone_correct");
                String phoneDetect = jObj.getString("phone_detect");
                String phoneModel = jObj.getString("phone_model");
                ((AppStarter)getApplication()).phoneModel = (phoneCorrect.isEmpty()? phoneDetect : phoneCorrect);
                if(((AppStarter)getApplication()).phoneModel.isEmpty())
                    ((AppStarter)getApplication()).phoneModel = phoneModel;
                phonePageId = jObj.getString("phone_page_id");
                ((AppStarter)getApplication()).phonePageId = phonePageId;
                // Saves the detection result in rows 20 and 24 to 29. Row 29, the page id, is what
                // runHomeAsync checks on later launches to skip detection.
                localDB.updateInfo(20, "phoneModel", ((AppStarter)getApplication()).phoneModel);
                localDB.updateInfo(24, "phone_correct", jObj.getString("phone_correct"));
                localDB.updateInfo(25, "phone_detect", jObj.getString("phone_detect"));
                GC.monitorLog("Phone Detect: " + jObj.getString("phone_detect"));
                localDB.updateInfo(26, "phone_id", jObj.getString("phone_id"));
                localDB.updateInfo(27, "phone_image", jObj.getString("phone_image"));
                localDB.updateInfo(28, "phone_model", jObj.getString("phone_model"));
                localDB.updateInfo(29, "phone_page_id", phonePageId);
            }
            catch(Exception e)
            {
                GC.monitorLog("Detect Phone Model Error: " + e.toString());
            }
            // Home loading is posted whether or not parsing succeeded, so a bad reply does not
            // stall the intro.
            IntroActivity.this.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    loadHomeWidget();
                }
            });
        }
    }

    /**
     * Starts one LoadBanners task per banners widget and counts them in onlineWidgetCounter. The
     * callbacks lower the count, and the last one opens MainActivity.
     */
    private void loadHomeWidget()
    {
        String[] items;
        String itemDTitle;
        HashMap<String, String> map;
        // The array is allocated again on each call, sized by the slide product_list count from
        // getItemsOfConfig.
        horizontalList = new ArrayList[countHorizontalProducts];
        boolean bannerStatus = false;
        for(int i = 0; i < listOfWidgets.size(); i++)
        {
            map = listOfWidgets.get(i);
            items = map.get("name").split(":");
            itemDTitle = items[1];
            if (itemDTitle.equalsIgnoreCase("banners"))
            {
                // The counter is raised before each task starts, so it already counts every
                // pending banner load by the time the loop ends.
                onlineWidgetCounter++;
                // The widget's index i is passed as a string, together with that widget's "query"
                // value.
                LoadBanners loadBann = new LoadBanners(this, String.valueOf(i), map.get("query"), getApplicationContext());
                loadBann.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                bannerStatus = true;
            }
            else if (itemDTitle.equalsIgnoreCase("slide"))
            {
                // A "slide" entry needs no network load, so it leaves the counter alone: brought
                // to 0 here it would open MainActivity before a later banners widget loads, and
                // that load would open it a second time.
            }
        }
        // With no banners widget, nothing will ever lower the counter, so MainActivity is opened
        // right away.
        if(!bannerStatus)
            initFinishIntro();
    }

    private void initFinishIntro()
    {
        gotoMainActivity();
    }

    /**
     * Loads session fields into AppStarter. Mode 1 reads them from the database rows; any other
     * mode copies the fields kept in GC.minFields. Both branches parse basketCount as an int.
     */
    private void saveGlobalFieldsFromDB(int mode)
    {
        /**< mode 1 copies global information from the database. **/
        if( mode == 1 )
        {
            // Rows read here: 9 Signin, 18 address, 19 payment, 20 phone model, 29 phone page id,
            // 14 and 15 basket. Rows 11 and 12 (key and nickname) are read only when signed in,
            // that is, when row 9 equals "1".
            dbNoCreated = false;
            ((AppStarter)getApplication()).signIn = localDB.getInfoData(9).equalsIgnoreCase("1");
            ((AppStarter)getApplication()).activeAddressId = localDB.getInfoData(18);
            ((AppStarter)getApplication()).paymentMethodId = localDB.getInfoData(19);
            ((AppStarter)getApplication()).phoneModel = localDB.getInfoData(20);
            ((AppStarter)getApplication()).phonePageId = phonePageId = localDB.getInfoData(29);

            if(((AppStarter)getApplication()).signIn)
            {
                ((AppStarter)getApplication()).privateKey = localDB.getInfoData(11);
                ((AppStarter)getApplication()).userNickName = localDB.getInfoData(12);
            }
            ((AppStarter)getApplication()).basketSession = localDB.getInfoData(14);
            ((AppStarter)getApplication()).basketCount = Integer.parseInt(localDB.getInfoData(15));
        }
        else
        {
            /**< copy the fields kept in GC.minFields. **/
            ((AppStarter)getApplication()).signIn = GC.minFields.Signin.equalsIgnoreCase("1");
            ((AppStarter)getApplication()).privateKey = GC.minFields.privatekey;
            ((AppStarter)getApplication()).userNickName = GC.minFields.userNickName;
            ((AppStarter)getApplication()).basketSession = GC.minFields.basketSession;
            ((AppStarter)getApplication()).basketCount = Integer.parseInt(GC.minFields.basketCount);
        }
    }

    /**
     * Receives the page resolved for a link. On a cold start, a page of type "home" continues home
     * loading. Any other type, or any page while the app is running, is opened with
     * GC.gotoPageByInfo.
     */
    @Override
    public void getPageInfoFinished(PageInfoItem info)
    {
        if(!appIsRunned && info.getPageType() != null && info.getPageType().equalsIgnoreCase("home"))
            runHomeAsync();
        else
            GC.gotoPageByInfo(this,info);
    }

    /**
     * Opens NoInternet with the error code and the original notification URL, then closes the
     * intro. Setting fatalError first stops other failing callbacks from opening a second error
     * screen.
     */
    private void goToErrorPage(int errorIndex, int errorStatus)
    {
        if(errorIndex != -1)
            GC.monitorLog("Products " + errorIndex + " Internet Error!!");
        fatalError = true;
        Intent errorPage = new Intent(this,NoInternet.class);
        errorPage.putExtra("whichActivity","IntroActivity");
        errorPage.putExtra("errorCode",errorStatus);
        errorPage.putExtra("notificationUrl",extraIntent.getStringExtra("notificationUrl"));
        // Error code 401 adds the account-deleted message to the error screen.
        if(errorStatus == 401)
            errorPage.putExtra("errorMessage",getResources().getString(R.string.account_deleted));
        startActivity(errorPage);
        finish();
    }

    /**
     * First network step of a cold start. It fetches site info, writes the database rows and the
     * AppStarter fields, then starts the menu, config and shop steps in onPostExecute. It returns
     * false on any failure.
     */
    class LoadSiteInfo extends AsyncTask<String, Void, Boolean>
    {
        private int errorCode = -1;
        private String errorString = "";
        String menuUpdateTime = "";
        String configUpdateTime = "";

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(String... status)
        {
            // The stored Firebase registration id, if any, is appended as reg_id, which gives
            // "?version=V&reg_id=R", or just "?version=V" when there is none.
            String regId = getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null);
            String infoUrl = GC.makeFullAddress(getResources().getString(R.string.infoPageURL) + "?version=" + ((AppStarter)getApplication()).appVersion + (regId != null ? "&reg_id=" + regId : ""), "", getApplicationContext());
            GC.monitorLog(infoUrl);
            JSONObject jObj = new WebRequest1().makeWebServiceCall(getApplicationContext(), infoUrl, "GET");
            // A null reply counts as a failure with errorCode still -1.
            if(jObj == null)
                return false;
            try
            {
                GC.monitorLog(jObj.toString());
                try
                {
                    // The reply counts as an error only when both "error" and an integer
                    // "error_code" are present. If either is missing, the getter throws, and the
                    // normal path in the catch block runs.
                    errorString = jObj.getString("error");
                    errorCode = jObj.getInt("error_code");
                    return false;
                }
                catch(Exception e)
                {
                    ((AppStarter)getApplication()).updateVersionCode = Integer.parseInt(jObj.getString("update_version"));
                    // Value 2 opens FailVersion and finishes this activity. The start ends there:
                    // the task returns false, and fatalError keeps the error page shut.
                    if(((AppStarter)getApplication()).updateVersionCode == 2)
                    {
                        GC.monitorLog("app version fail!!!");
                        Intent failVersion = new Intent(IntroActivity.this,FailVersion.class);
                        startActivity(failVersion);
                        finish();
                        fatalError = true;
                        return false;
                    }
                    /**< read site configs. **/
                    menuUpdateTime = jObj.getString("menu_update");
                    configUpdateTime = jObj.getString("config_update");
                    ((AppStarter)getApplicationContext()).siteStaticFolder = jObj.getString("static_url");
                    // On a fresh database, rows 0 to 33 are inserted by index, and later code
                    // reads them by these same indexes. The server time goes into both row 10 and
                    // row 30.
                    if(dbNoCreated)
                    {
                        GC.monitorLog("Save DataBase");
                        /**< Initial database Records. **/
                        localDB.insertInfo(0,"domain",jObj.getString("domain"));
                        localDB.insertInfo(1,"id",jObj.getString("id"));
                        localDB.insertInfo(2,"plan",jObj.getString("plan"));
                        localDB.insertInfo(3,"root",jObj.getString("root"));
                        localDB.insertInfo(4,"status",jObj.getString("status"));
                        localDB.insertInfo(5,"time",jObj.getString("time"));
                        localDB.insertInfo(6,"title",jObj.getString("title"));
                        localDB.insertInfo(7,"update",jObj.getString("update"));
                        localDB.insertInfo(8,"url",jObj.getString("url"));
                        localDB.insertInfo(9,"Signin","0");
                        String servTime = jObj.getString("server_time");
                        localDB.insertInfo(10,"server_time",servTime);
                        localDB.insertInfo(11,"privatekey","");
                        localDB.insertInfo(12,"userNickName","");
                        localDB.insertInfo(13,"pagesSaved","false");
                        ((AppStarter)getApplication()).pagesSaved = false;
                        localDB.insertInfo(14,"basketSession","");
                        localDB.insertInfo(15,"basketCount","0");
                        localDB.insertInfo(16,"timeZone",jObj.getString("timezone"));
                        ((AppStarter)getApplication()).timeZone = jObj.getDouble("timezone");
                        localDB.insertInfo(17,"pageUpdate",jObj.getString("page_update"));
                        localDB.insertInfo(18,"activeAddressId","");
                        localDB.insertInfo(19,"paymentMethodId","");
                        localDB.insertInfo(20,"phoneModel","");
                        // Records the current database schema version from DBHelper.getVersion().
                        localDB.insertInfo(21,"db_version",String.valueOf(localDB.getVersion()));
                        localDB.insertInfo(22,"update_message","no");
                        localDB.insertInfo(23,"app_version",((AppStarter)getApplication()).appVersion); /**< Save Current App Version. **/
                        localDB.insertInfo(24,"phone_correct","");
                        localDB.insertInfo(25,"phone_detect","");
                        localDB.insertInfo(26,"phone_id","");
                        localDB.insertInfo(27,"phone_image","");
                        localDB.insertInfo(28,"phone_model","");
                        localDB.insertInfo(29,"phone_page_id","");
                        localDB.insertInfo(30,"week_server_time",servTime);
                        localDB.insertInfo(31,"postMethodId","");

                        /**< Copy the kept fields into the new database. **/
                        if(GC.databaseUpdateStatus)
                        {
                            // When GC.databaseUpdateStatus is set, the sign-in and basket fields
                            // kept in GC.minFields overwrite the defaults just inserted, and mode
                            // 2 copies them into AppStarter.
                            localDB.updateInfo(9,"Signin", GC.minFields.Signin);
                            localDB.updateInfo(11,"privatekey", GC.minFields.privatekey);
                            localDB.updateInfo(12,"userNickName", GC.minFields.userNickName);
                            localDB.updateInfo(14,"basketSession", GC.minFields.basketSession);
                            localDB.updateInfo(15,"basketCount", GC.minFields.basketCount);
                            saveGlobalFieldsFromDB(2);
                        }

                        // Rows 32 and 33 are inserted after the kept-field block. They record that
                        // no menu is saved yet, along with the current menu stamp.
                        localDB.insertInfo(32,"menuSaved","false");
                        ((AppStarter)getApplication()).menuSaved = false;
                        localDB.insertInfo(33,"menuUpdate",jObj.getString("menu_update"));
                    }
                    else
                    {
                        // With an existing database, the server time is always refreshed, and each
                        // stamp is compared with its stored row. For example, stored "A" against
                        // server "B" rewrites the row and raises the matching flag.
                        localDB.updateInfo(10,"server_time",jObj.getString("server_time"));
                        if(!jObj.getString("update").equalsIgnoreCase(localDB.getInfoData(7)))
                        {
                            GC.monitorLog("Site Update Need");
                            localDB.updateInfo(7,"update",jObj.getString("update"));
                            siteUpdate = true;
                            localDB.updateInfo(16,"timeZone",jObj.getString("timezone"));
                        }
                        // The page stamp in row 17 decides pageUpdate, which MainActivity receives
                        // as pageNeedUpdate.
                        if(!jObj.getString("page_update").equalsIgnoreCase(localDB.getInfoData(17)))
                        {
                            GC.monitorLog("Page Update Need");
                            localDB.updateInfo(17,"pageUpdate",jObj.getString("page_update"));
                            pageUpdate = true;
                        }

                        // The menu stamp in row 33 decides menuUpdate, which MainActivity receives
                        // as menuNeedUpdate.
                        if(!jObj.getString("menu_update").equalsIgnoreCase(localDB.getInfoData(33)))
                        {
                            GC.monitorLog("Menu Update Need");
                            localDB.updateInfo(33,"menuUpdate",jObj.getString("menu_update"));
                            menuUpdate = true;
                        }
                        ((AppStarter)getApplication()).timeZone = jObj.getDouble("timezone");
                        ((AppStarter)getApplication()).pagesSaved = localDB.getInfoData(13).equalsIgnoreCase("true");
                        ((AppStarter)getApplication()).menuSaved = localDB.getInfoData(32).equalsIgnoreCase("true");
                    }
                    /**< Save Needed Fields From Database. **/
                    if(!GC.databaseUpdateStatus)
                        saveGlobalFieldsFromDB(1);
                }
            }
            catch (JSONException e)
            {
                // A missing or malformed field in the success path ends the step as a failure with
                // errorCode -1.
                e.printStackTrace();
                return false;
            }
            return true;
        }
        /**
         * Counts the enabled dynamic objects (menu and config), then fetches or reuses each one.
         * LoadShoppingInfo starts once the counter returns to 0. Activity.runOnUiThread runs the
         * block immediately when it is called from the main thread.
         */
        @Override
        protected void onPostExecute(final Boolean status)
        {
            IntroActivity.this.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if(status)
                    {
                        /**< Read Menu&Configs From Site if They Needed. **/
                        if(getResources().getBoolean(R.bool.get_menu_from_net))
                            dynamicObjectCounter++;
                        if(getResources().getBoolean(R.bool.get_config_from_net))
                            dynamicObjectCounter++;
                        // With neither object enabled, the shop step starts at once.
                        if (dynamicObjectCounter > 0)
                        {
                            /**< read menu & config fields from locale storage. **/
                            SharedPreferences sharedPref = getSharedPreferences(getString(R.string.preference_key), Context.MODE_PRIVATE);
                            // Cached XML and its update stamps from earlier launches, written by
                            // LoadDynamicMenu and LoadDynamicConfig.
                            String dynamicMenuLocal = sharedPref.getString("dynamicMenu",null);
                            String dynamicMenuUpdateTime = sharedPref.getString("menuUpdate", null);
                            String dynamicConfigLocal = sharedPref.getString("dynamicConfig",null);
                            String dynamicConfigUpdateTime = sharedPref.getString("configUpdate",null);

                            if(getResources().getBoolean(R.bool.get_menu_from_net))
                            {
                                // With no cached menu, it is fetched from the network.
                                if (dynamicMenuLocal == null)
                                    new LoadDynamicMenu().execute(getString(R.string.siteApiUrl) + getString(R.string.menu_url), menuUpdateTime);
                                else
                                {
                                    // A refetch happens only when a cached stamp exists and
                                    // differs from the server's. For example, cached "10" against
                                    // server "11" fetches again, while a cached menu with no
                                    // stored stamp is reused.
                                    if (dynamicMenuUpdateTime != null && !dynamicMenuUpdateTime.equalsIgnoreCase(menuUpdateTime))
                                        new LoadDynamicMenu().execute(getString(R.string.siteApiUrl) + getString(R.string.menu_url), menuUpdateTime);
                                    else
                                    {
                                        ((AppStarter) getApplication()).dynamicMenuXml = dynamicMenuLocal;
                                        // A reused menu counts as done right away. The shop step
                                        // starts here only if no config fetch is still pending.
                                        dynamicObjectCounter--;
                                        if (dynamicObjectCounter == 0)
                                            new LoadShoppingInfo().execute();
                                    }
                                }
                            }

                            if(getResources().getBoolean(R.bool.get_config_from_net))
                            {
                                // The config follows the same rules as the menu: no cache means a
                                // fetch, and a differing stored stamp means a refetch.
                                if (dynamicConfigLocal == null)
                                    new LoadDynamicConfig().execute(getString(R.string.siteApiUrl) + getString(R.string.config_url), configUpdateTime);
                                else
                                {
                                    if (dynamicConfigUpdateTime != null && !dynamicConfigUpdateTime.equalsIgnoreCase(configUpdateTime))
                                        new LoadDynamicConfig().execute(getString(R.string.siteApiUrl) + getString(R.string.config_url), configUpdateTime);
                                    else
                                    {
                                        ((AppStarter) getApplication()).dynamicConfigXml = dynamicConfigLocal;
                                        // A reused config counts as done. If the menu was also
                                        // reused, the counter goes from 2 to 0 here and the shop
                                        // step starts once.
                                        dynamicObjectCounter--;
                                        if (dynamicObjectCounter == 0)
                                            new LoadShoppingInfo().execute();
                                    }
                                }
                            }
                        }
                        else
                            new LoadShoppingInfo().execute();
                        GC.monitorLog("Finish Load Info!!!");
                    }
                    else
                    {
                        // Skips the error page when the FailVersion branch already set fatalError.
                        if(!fatalError)
                            goToErrorPage(-1,errorCode);
                        GC.monitorLog("Finish Load Info!!! By Error");
                    }
                }
            });
        }
    }

    /**
     * Fetches the shop's contact data into AppStarter's shippingInfoItem. On success it calls
     * runBaseCode, which moves on to the home widgets or to link routing.
     */
    class LoadShoppingInfo extends AsyncTask<String, Void, Boolean>
    {
        private int errorCode = -1;
        private String errorString = "";

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(String... status)
        {
            // The URL is built from the shoppingInfoURL resource by GC.makeFullAddress.
            String shopUrl = GC.makeFullAddress(getResources().getString(R.string.shoppingInfoURL), "", getApplicationContext());
            GC.monitorLog(shopUrl);
            JSONObject jObj = new WebRequest1().makeWebServiceCall(getApplicationContext(), shopUrl, "GET");
            if(jObj != null)
                GC.monitorLog("response: "+ jObj.toString());
            JSONObject hObj;
            try
            {
                if(jObj == null)
                    return false;
                else
                {
                    try
                    {
                        // The same error rule as the site info step: only "error" together with an
                        // integer "error_code" ends the step with that code.
                        errorString = jObj.getString("error");
                        errorCode = jObj.getInt("error_code");
                        return false;
                    }
                    catch(Exception e)
                    {
                        // Three objects are needed: "file_fields", "info" and "stuff_fields". A
                        // missing key throws JSONException and fails the step with errorCode -1.
                        hObj = jObj.getJSONObject("file_fields");
                        JSONObject infoObj = jObj.getJSONObject("info");
                        JSONObject propObj = jObj.getJSONObject("stuff_fields");
                        InfoFieldsItem ifi = new InfoFieldsItem();
                        ifi.setCity(infoObj.getString("city"));
                        ifi.setName(infoObj.getString("name"));
                        ifi.setPhone(infoObj.getString("phone"));
                        ifi.setPostalbox(infoObj.getString("postalbox"));
                        ifi.setPostalcode(infoObj.getString("postalcode"));
                        ifi.setShortname(infoObj.getString("shortname"));
                        ifi.setState(infoObj.getString("state"));

                        // "file_fields" and "stuff_fields" share the same eleven keys and both
                        // fill a SiteFieldsItem.
                        SiteFieldsItem sfi = new SiteFieldsItem();
                        sfi.setAddress(hObj.getString("address"));
                        sfi.setDescription(hObj.getString("description"));
                        sfi.setEmail(hObj.getString("email"));
                        sfi.setFamily(hObj.getString("family"));
                        sfi.setLocation(hObj.getString("location"));
                        sfi.setMobile(hObj.getString("mobile"));
                        sfi.setName(hObj.getString("name"));
                        sfi.setMap(hObj.getString("map"));
                        sfi.setMellicode(hObj.getString("mellicode"));
                        sfi.setPostalcode(hObj.getString("postalcode"));
                        sfi.setTel(hObj.getString("tel"));

                        SiteFieldsItem propsi = new SiteFieldsItem();
                        propsi.setAddress(propObj.getString("address"));
                        propsi.setDescription(propObj.getString("description"));
                        propsi.setEmail(propObj.getString("email"));
                        propsi.setFamily(propObj.getString("family"));
                        propsi.setLocation(propObj.getString("location"));
                        propsi.setMobile(propObj.getString("mobile"));
                        propsi.setName(propObj.getString("name"));
                        propsi.setMap(propObj.getString("map"));
                        propsi.setMellicode(propObj.getString("mellicode"));
                        propsi.setPostalcode(propObj.getString("postalcode"));
                        propsi.setTel(propObj.getString("tel"));

                        ((AppStarter)getApplicationContext()).shippingInfoItem.setFileFields(sfi);
                        ((AppStarter)getApplicationContext()).shippingInfoItem.setInfoField(ifi);
                        ((AppStarter)getApplicationContext()).shippingInfoItem.setStuffFields(propsi);
                    }
                }

            }
            catch (JSONException e)
            {
                e.printStackTrace();
                GC.monitorLog("error Get Shop Info: " + e.toString());
                return false;
            }
            return true;
        }
        @Override
        protected void onPostExecute(final Boolean status)
        {
            IntroActivity.this.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if(status)
                    {
                        // Shop data is ready, so the widget config is read and the home or link
                        // path begins.
                        runBaseCode();
                        GC.monitorLog("Finish Load Shopping Info!!!");
                    }
                    else
                    {
                        if(!fatalError)
                            goToErrorPage(-1,errorCode);
                    }
                }
            });
        }
    }

    /**
     * Downloads the menu XML. The parameters are the URL and the server's menu stamp. On success
     * it stores both and lowers the shared dynamic counter.
     */
    class LoadDynamicMenu extends AsyncTask<String, Void, Boolean>
    {
        String menuXml = "";
        String menuUpdateTime;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(String... status)
        {
            String menuUrl = status[0];
            // The stamp is kept so it can be saved with the XML, for the comparison on the next
            // launch.
            menuUpdateTime = status[1];
            XMLParser parser = new XMLParser();
            try
            {
                menuXml = parser.getXmlFromUrl(menuUrl);
            }
            catch(Exception e)
            {
                // Any download error fails the step, and onPostExecute opens the error page with
                // code -1.
                return false;
            }
            return true;
        }
        @Override
        protected void onPostExecute(final Boolean status)
        {
            IntroActivity.this.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if(status)
                    {
                        ((AppStarter)getApplication()).dynamicMenuXml = menuXml;
                        SharedPreferences sharedmenuPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_key), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorMenu = sharedmenuPref.edit();
                        // Stores the XML with its stamp. On the next launch, a matching stamp lets
                        // the cached menu be used without a download.
                        editorMenu.putString("dynamicMenu", menuXml);
                        editorMenu.putString("menuUpdate", menuUpdateTime);
                        editorMenu.commit();
                        // The menu is done. The shop step starts here only when the config is also
                        // done.
                        dynamicObjectCounter--;
                        if(dynamicObjectCounter == 0)
                            new LoadShoppingInfo().execute();
                    }
                    else if(!fatalError)
                        goToErrorPage(-1,-1);
                }
            });
        }
    }

    /**
     * Downloads the config XML. It works like LoadDynamicMenu, with the config URL and stamp as
     * parameters.
     */
    class LoadDynamicConfig extends AsyncTask<String, Void, Boolean>
    {
        String configXml = "";
        String configUpdateTime;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(String... status)
        {
            String configUrl = status[0];
            // The stamp is saved with the XML on success, so a later launch can reuse the cache.
            configUpdateTime = status[1];
            XMLParser parser = new XMLParser();
            GC.monitorLog("configUrl: " + configUrl);
            try
            {
                configXml = parser.getXmlFromUrl(configUrl);
            }
            catch(Exception e)
            {
                // A download error fails the step, and the error page opens with code -1.
                return false;
            }
            return true;
        }
        @Override
        protected void onPostExecute(final Boolean status)
        {
            IntroActivity.this.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if(status)
                    {
                        ((AppStarter)getApplication()).dynamicConfigXml = configXml;
                        SharedPreferences sharedConfigPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_key), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorConfig = sharedConfigPref.edit();
                        // Caches the config and its stamp under dynamicConfig and configUpdate,
                        // the keys that LoadSiteInfo.onPostExecute reads.
                        editorConfig.putString("dynamicConfig", configXml);
                        editorConfig.putString("configUpdate", configUpdateTime);
                        editorConfig.commit();
                        // The config is done. The last pending dynamic object starts
                        // LoadShoppingInfo.
                        dynamicObjectCounter--;
                        if(dynamicObjectCounter == 0)
                            new LoadShoppingInfo().execute();
                    }
                    else if(!fatalError)
                        goToErrorPage(-1,-1);
                }
            });
        }
    }
}
