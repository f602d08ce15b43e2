/*
 * Gathers the static helpers that the app's screens share: digit and money formatting, URL and
 * query building, screen navigation, config lookup, preferences, session changes and the dynamic
 * side menu. Most methods reach shared state in two ways. One is the application object, cast from
 * context.getApplicationContext() to AppStarter, which holds the sign-in flags, basket count, time
 * zone and the downloaded config and menu strings. The other is the SharedPreferences file named
 * by R.string.preference_key. Product filters travel as HashMap settings that makeItemSetting,
 * convertQueryToSetting, convertXmlToSetting and convertJsonToSetting build, CategoryProducts
 * receives as an intent extra, and makeQuery turns into request parameters. Links that no native
 * screen handles end in gotoWebAddress, which opens a custom tab or the external chooser built by
 * urlChooser.
 */
package com.brareza.aec297.customclasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.navigation.NavigationView;
import com.brareza.aec297.AppBaseActivity;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.Article;
import com.brareza.aec297.Articles;
import com.brareza.aec297.CategoryProducts;
import com.brareza.aec297.HtmlPagesShow;
import com.brareza.aec297.IntroActivity;
import com.brareza.aec297.MainActivity;
import com.brareza.aec297.ProductPage;
import com.brareza.aec297.R;
import com.brareza.aec297.ShowCategory;
import com.brareza.aec297.ShowWidgetPage;
import com.brareza.aec297.customviews.CustomTabActivityHelper;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.BannerImageItem;
import com.brareza.aec297.items.PageInfoItem;
import com.brareza.aec297.items.SiteUserItem;
import com.brareza.aec297.items.SliderImageItem;
import com.brareza.aec297.tools.JalaliCalendar;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * GC (Global Class) contains global variables and functions are used
 * by all different classes and functions in the project
 */

public class GC {

    // define global variables
    public static boolean databaseUpdateStatus = false;
    /**
     * Starts at 0 and nothing in this class changes it, so whoever uses it as a notification id
     * owns its updates.
     */
    public static int notificationId = 0;
      /**
       * Holds the one shared mimimumFields snapshot; it stays null until some caller assigns it,
       * so readers must check for null first.
       */
      public static mimimumFields minFields;
    /**
     * Plain holder of five session strings: sign-in flag, private key, nickname, basket session
     * and basket count, with the count kept as text. The fields are public and mutable, so every
     * holder of the instance sees later edits.
     */
    public static class mimimumFields{
        public String Signin = "";
        public String privatekey = "";
        public String userNickName = "";
        public String basketSession = "";
        public String basketCount = "";
        /**
         * Copies the five arguments as given, with no trimming or validation. The monitorLog call
         * does nothing, so construction has no side effect beyond the assignments.
         */
        public mimimumFields(String Signin, String privatekey, String userNickName, String basketSession, String basketCount){
            monitorLog("Database Version Changed!!!");
            this.Signin = Signin;
            this.privatekey = privatekey;
            this.userNickName = userNickName;
            this.basketSession = basketSession;
            this.basketCount = basketCount;

        }
    }

    /**
     * Two weeks in seconds: 2 × 7 × 24 × 3600 = 1,209,600. Compare it only with second-based
     * values, or multiply by 1000 before comparing with millisecond timestamps.
     */
    public static long TwoWeek = 2 * 7 * 24 * 3600;

    /**
     * Check that device is in online mode or not by using android.net.ConnectivityManager
     * if device is in online mode return true and else return false
     *
     * @param context
     * @return boolean
     */
    public static boolean deviceIsOnline(Context context) {
        // Reading the active network through this manager needs the ACCESS_NETWORK_STATE
        // permission in the manifest.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means there is no active network at all, for example in airplane mode, so the null
        // test is what turns "no network" into false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connection that is still connecting counts as online, so a request made right after a
        // true result can still fail.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Convert latin number to persian number
     * @param number
     * @return {@link String}
     */
    public static String toPersianNumber(String number) {
        // An empty string returns at once. A null argument throws NullPointerException here, so
        // callers must pass text.
        if (number.length() == 0) return "";
        // Index k holds the replacement for ASCII digit k, so the array order must stay 0 through
        // 9.
        String[] persianNumbers = new String[]{"\u06F0", "\u06F1", "\u06F2", "\u06F3", "\u06F4", "\u06F5", "\u06F6", "\u06F7", "\u06F8", "\u06F9"};
        String winput = "";
        for (int j = 0; j < number.length(); j++) {
            char ch = number.charAt(j);
            if (('0' <= ch) && (ch <= '9')) {
                // The range test above has already passed, so parsing the one-char string always
                // yields an index from 0 to 9.
                int k = Integer.parseInt(String.valueOf(ch));
                winput += persianNumbers[k];
            } else if (ch == '\u066b') {
                winput += '\u060c';
            } else {
                winput += ch;
            }
        }
        return winput;
    }

    /**
     * Formats a numeric string with thousands grouping, then swaps the digits exactly as
     * toPersianNumber does. Example: "1234567" becomes "1,234,567" before the digit swap. "12.6"
     * rounds to "13" because the pattern has no fraction digits.
     */
    public static String toPersianMoney(String ShowedPrice) {
        // The grouping separator comes from the default locale, because no DecimalFormatSymbols
        // are passed.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        try {
            // Text that is not a number makes parseDouble throw, and the empty catch leaves
            // ShowedPrice unchanged. So non-numeric text such as "free" passes through
            // unformatted.
            ShowedPrice = formatter.format(Double.parseDouble(ShowedPrice));
        } catch (Exception e) {
        }

        // This test comes after formatting. Only an empty input is still empty here, because
        // parseDouble("") throws and format never yields "".
        if (ShowedPrice.length() == 0) return "";
        String[] persianNumbers = new String[]{"\u06F0", "\u06F1", "\u06F2", "\u06F3", "\u06F4", "\u06F5", "\u06F6", "\u06F7", "\u06F8", "\u06F9"};
        String winput = "";
        for (int j = 0; j < ShowedPrice.length(); j++) {
            char ch = ShowedPrice.charAt(j);
            if (('0' <= ch) && (ch <= '9')) {
                int k = Integer.parseInt(String.valueOf(ch));
                winput += persianNumbers[k];
            } else if (ch == '\u066b') {
                winput += '\u060c';
            } else {
                winput += ch;
            }
        }
        return winput;
    }

    /**
     * Converts pixels to dp with the system display density and truncates the result. Example:
     * 1080 px at density 2.625 gives 411.43, returned as 411.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. Example: 10 dp at density 2.625
     * gives 26.25 + 0.5 = 26.75, cast to 26. Because it uses Resources.getSystem(), it needs no
     * Context.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Calculated dynamic image width according to screen width
     *
     * @param pic              width image
     * @param forItemsListPage is this calculation for items page or not
     * @param thumbWidth       width image
     * @param screenWidth      screen width
     * @return {@link int}
     */
    public static int getDynamicThumbWidthInPx(int pic, boolean forItemsListPage, int thumbWidth, int screenWidth) {

        // Widens pic so that a whole number of views, each pic plus a thumbWidth gap, fills the
        // width left after one gap, spreading the leftover across the row. Example: pic 100,
        // thumbWidth 10, screenWidth 1080 gives clean width 1070 and viewSize 110, so 9 views fit
        // with 80 left over. 80 / 9 = 8 with remainder 8, and 8 / 9 rounds to 1, so the result is
        // 109.
        int cleanScreenSize = screenWidth - thumbWidth;

        int viewSize = pic + thumbWidth;
        int Upper = cleanScreenSize % viewSize;
        // itemInRow must be at least 1. When the clean width is smaller than viewSize it is 0, and
        // the next division throws ArithmeticException.
        int itemInRow = cleanScreenSize / viewSize;
        int columnsSize = Upper / itemInRow;
        // This is what is left of the leftover after even sharing. Divided by itemInRow it gives a
        // fraction below 1, so Math.round adds either 0 or 1 pixel.
        int wdithNetSize = Upper % itemInRow;
        double fractCoeff = (double) wdithNetSize / (double) itemInRow;
        return pic + columnsSize + Math.round((float) fractCoeff);

    }

    /**
     * Uses the same fill calculation as getDynamicThumbWidthInPx, but adds no gap to each view.
     * Example: pic 100, thumbWidth 10, screenWidth 1080 gives clean width 1070, so 10 fit with 70
     * left over; 70 / 10 = 7 with remainder 0, so the result is 107. A pic wider than the clean
     * width gives itemInRow 0 and an ArithmeticException.
     */
    public static int getCategoryThumbWidth(int pic, int thumbWidth, int screenWidth) {

        int cleanScreenSize = screenWidth - thumbWidth;

        int Upper = cleanScreenSize % pic;
        int itemInRow = cleanScreenSize / pic;
        int columnsSize = Upper / itemInRow;
        int wdithNetSize = Upper % itemInRow;
        double fractCoeff = (double) wdithNetSize / (double) itemInRow;
        return pic + columnsSize + Math.round((float) fractCoeff);

    }

    /**
     * append full address to the api address
     * also add session to this address if the session is not empty
     * @param address
     * @param session
     * @return {@link String}
     */
    public static String makeFullAddress(String address, String session, Context context) {

        // Any "?" in the address counts as an existing query string, so the session is joined with
        // "&" instead of starting a second query. Example: "products?page=2" with session "abc"
        // gives siteApiUrl + "products?page=2&session=abc".
        boolean haveParam = false;
        String param = "";

        if (address.contains("?")) {
            haveParam = true;
        }

        // session must not be null. An empty session adds nothing, so the address only gets the
        // siteApiUrl prefix.
        if (!session.isEmpty()) {

            if (haveParam) {
                param += "&session=" + session;
            } else {
                param += "?session=" + session;
            }

        }

        // address is appended as it is to R.string.siteApiUrl, so it must be relative to that base
        // and already URL-encoded.
        String fullAddress = context.getResources().getString(R.string.siteApiUrl) + address + param;
        return fullAddress;
    }

    /**
     * append the parA=valA to the host address
     * @param address
     * @param parA parameter name
     * @param valA parameter value
     * @param context
     * @return {@link String}
     */
    public static String addParameterToAddress(String address, String parA, String valA, Context context) {

        // Makes the same "?" or "&" choice as makeFullAddress, but adds no API prefix and appends
        // parA and valA without encoding. Example: ("list?x=1", "sort", "price") gives
        // "list?x=1&sort=price".
        boolean haveParam = false;
        String param = "";

        if (address.contains("?")) {
            haveParam = true;
        }

        if (!haveParam) {
            param += "?" + parA + "=" + valA;
        } else {
            param += "&" + parA + "=" + valA;

        }

        String fullAddress = address + param;
        return fullAddress;
    }

    /**
     * Fast customization for toast element
     * shows a short toast with the app font, or a plain long toast if that fails
     * @param context
     * @param message
     */
    public static void makeToast(Context context, String message) {
        // Styles the toast's own TextView with the app's normal font from AppStarter. This relies
        // on getView() returning a LinearLayout whose first child is a TextView.
        try {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

            LinearLayout toastLayout = (LinearLayout) toast.getView();
            TextView toastTV = (TextView) toastLayout.getChildAt(0);

            Typeface tf = ((AppStarter) context.getApplicationContext()).getFontNormal();
            toastTV.setTypeface(tf);

            toast.show();
        } catch (Exception e) {
            // Any failure above lands here: a null view, a different layout, or a context whose
            // application is not AppStarter. This toast is unstyled and uses LENGTH_LONG instead
            // of LENGTH_SHORT.
            Toast T = Toast.makeText(context, message, Toast.LENGTH_LONG);
            T.show();

        }
    }

    /**
     * choose app for open address
     * @param context
     * @param address
     */
    public static void urlChooser(Context context, String address) {
        // This bare VIEW intent is only used to ask the package manager which activities can open
        // the address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        List<Intent> notAppList = new ArrayList<Intent>();
        String packageName = context.getPackageName();

        // Lists every activity that can handle the link, including one of this app's own if it
        // declares a matching filter.
        List<ResolveInfo> availableBrowser = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo appInfo : availableBrowser) {
            String packName = appInfo.activityInfo.packageName;

            // Skips this app's package, so the chooser never offers the app itself and cannot loop
            // back into it.
            if (!packageName.equalsIgnoreCase(packName)) {
                // Each remaining handler gets an explicit intent with its component set, so
                // picking it in the chooser launches exactly that activity.
                Intent toOpenCustomUrl = new Intent(Intent.ACTION_VIEW);
                toOpenCustomUrl.setDataAndType(intent.getData(), intent.getType());
                toOpenCustomUrl.setPackage(intent.getPackage());
                toOpenCustomUrl.setComponent(new ComponentName(packName, appInfo.activityInfo.name));
                notAppList.add(toOpenCustomUrl);
            }
        }
        // With no outside handler, no chooser is shown and the method returns silently.
        if (notAppList.size() > 0)
            try {
                // The first explicit intent becomes the chooser's main target and the rest go in
                // EXTRA_INITIAL_INTENTS, so every handler appears in one list.
                Intent mainIntent = Intent.createChooser(notAppList.remove(0), context.getString(R.string.choose_activity_select_app_for_payment_msg));
                mainIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, notAppList.toArray(new Parcelable[]{}));
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
                // application context.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            } catch (Exception e) {
                // monitorLog does nothing, so a failed launch is invisible to the user.
                monitorLog("Error in Site Link");
            }
    }

    /**
     * Opens the screen that matches a PageInfoItem. It decides by page type first, then by module
     * code, then by brand, post or page ids, and all type checks ignore case. Type "home" does
     * nothing. Any exception in the dispatch, including one from a null getter result, falls back
     * to opening getPageUrl() in a browser.
     */
    public static void gotoPageByInfo(Context context, PageInfoItem infoItem) {

        try {
            // Built once, up front, and handed to each CategoryProducts launch as the filter for
            // the product list.
            HashMap<String, String> itemSetting = GC.makeItemSetting(infoItem);

            if (infoItem.getPageType().equalsIgnoreCase("home")) {
            } else if (infoItem.getPageType().equalsIgnoreCase("task")) {
                // A task with a brand id goes straight to the product list filtered by brand_id,
                // ahead of any search handling.
                if (!infoItem.getBrandId().isEmpty()) {

                    Intent intentCategoryProducts = new Intent(context, CategoryProducts.class);
                    intentCategoryProducts.putExtra("backToHome", true);
                    intentCategoryProducts.putExtra("pageTitle", infoItem.getTitle());
                    intentCategoryProducts.putExtra("itemSetting", itemSetting);

                    context.startActivity(intentCategoryProducts);
                } else {
                    // A search task titles the list with the item title, or else the query text,
                    // or else a generic string. Any other task without a brand has no native
                    // screen and opens the page URL instead.
                    if (infoItem.getTask().equalsIgnoreCase("search")) {
                        Intent intentCategoryProducts = new Intent(context, CategoryProducts.class);
                        intentCategoryProducts.putExtra("backToHome", true);
                        if (!infoItem.getTitle().isEmpty())
                            intentCategoryProducts.putExtra("pageTitle", infoItem.getTitle());
                        else {
                            if (!infoItem.getQ().isEmpty())
                                intentCategoryProducts.putExtra("pageTitle", infoItem.getQ());
                            else
                                intentCategoryProducts.putExtra("pageTitle", context.getString(R.string.items_of_search));
                        }
                        intentCategoryProducts.putExtra("itemSetting", itemSetting);

                        context.startActivity(intentCategoryProducts);

                    } else {
                        gotoWebAddress(infoItem.getPageUrl(), context);
                    }

                }

            } else if (infoItem.getPageType().equalsIgnoreCase("page")) {

                // Page types branch on module code. A code other than the two handled here starts
                // nothing and leaves the user where they are.
                if (infoItem.getModuleCode().equalsIgnoreCase("1998")) {
                    Intent intentHtmlPageShow = new Intent(context, HtmlPagesShow.class);
                    intentHtmlPageShow.putExtra("whichHtmlPage", "HtmlPage");
                    intentHtmlPageShow.putExtra("backToHome", true);
                    intentHtmlPageShow.putExtra("pageId", infoItem.getPageId());

                    context.startActivity(intentHtmlPageShow);
                } else if (infoItem.getModuleCode().equalsIgnoreCase("1991")) {
                    Intent intentShowCategory = new Intent(context, ShowWidgetPage.class);
                    intentShowCategory.putExtra("moduleCode", infoItem.getModuleCode());
                    intentShowCategory.putExtra("uniqueId", infoItem.getPageId());
                    intentShowCategory.putExtra("pageName", "widget");
                    intentShowCategory.putExtra("backToHome", true);
                    intentShowCategory.putExtra("categoryTitle", infoItem.getTitle());

                    context.startActivity(intentShowCategory);
                }

            } else {
                // This branch takes every page type other than home, task and page. Code "2102"
                // with a page id opens a product when the post id is set and not "0"; otherwise it
                // opens a category or a product list.
                if (infoItem.getModuleCode().equalsIgnoreCase("2102") && !infoItem.getPageId().isEmpty()) {

                    if (!infoItem.getPostId().isEmpty() && !infoItem.getPostId().equalsIgnoreCase("0")) {

                        Intent intentProductPage = new Intent(context, ProductPage.class);
                        intentProductPage.putExtra("uniqueId", infoItem.getPostId());
                        intentProductPage.putExtra("backToHome", true);
                        intentProductPage.putExtra("productTitle", infoItem.getTitle());
                        context.startActivity(intentProductPage);

                    } else {
                        AppStarter appState = ((AppStarter) context.getApplicationContext());
                        // A page that has child pages in the local database is a category branch
                        // and opens ShowCategory; a page without children lists its products.
                        boolean insideBranch = (appState.appDB.getPagesCount(infoItem.getPageId()) > 0) ? true : false;

                        if (insideBranch) {
                            Intent intentShowCategory = new Intent(context, ShowCategory.class);
                            intentShowCategory.putExtra("uniqueId", infoItem.getPageId());
                            intentShowCategory.putExtra("backToHome", true);
                            intentShowCategory.putExtra("categoryTitle", infoItem.getTitle());

                            context.startActivity(intentShowCategory);
                        } else {
                            Intent intentCategoryProducts = new Intent(context, CategoryProducts.class);
                            intentCategoryProducts.putExtra("pageTitle", infoItem.getTitle());
                            intentCategoryProducts.putExtra("itemSetting", itemSetting);
                            intentCategoryProducts.putExtra("backToHome", true);

                            context.startActivity(intentCategoryProducts);
                        }
                    }
                } else if (infoItem.getModuleCode().equalsIgnoreCase("2101")) {
                    // For code "2101", a post id of "0" opens the article list for the page id,
                    // and any other value opens the single article with that id.
                    if(infoItem.getPostId().equalsIgnoreCase("0")) {
                        Intent intentPageArticles = new Intent(context, Articles.class);
                        intentPageArticles.putExtra("title", infoItem.getTitle());
                        intentPageArticles.putExtra("pageId", infoItem.getPageId());
                        intentPageArticles.putExtra("backToHome", true);

                        context.startActivity(intentPageArticles);
                    }
                    else {
                        Intent intentArticle = new Intent(context, Article.class);
                        intentArticle.putExtra("uniqueId", infoItem.getPostId());
                        intentArticle.putExtra("title", infoItem.getTitle());
                        intentArticle.putExtra("backToHome", true);

                        context.startActivity(intentArticle);
                    }
                } else
                    gotoWebAddress(infoItem.getPageUrl(), context);

            }
        } catch (Exception e) {
            // Catches a failure in any branch above and still offers the page through its URL. If
            // gotoWebAddress fails as well, the error is logged silently.
            gotoWebAddress(infoItem.getPageUrl(), context);
        }
    }

    /**
     * Copies each non-null, non-empty filter field of the item into the map under the key names
     * makeQuery reads, so an absent field just leaves its key out.
     */
    public static HashMap<String, String> makeItemSetting(PageInfoItem infoItem) {

        HashMap<String, String> itemSetting = new HashMap<>();

        if (infoItem.getSort() != null && !infoItem.getSort().isEmpty()) itemSetting.put("sort", infoItem.getSort());
        if (infoItem.getOrder() != null && !infoItem.getOrder().isEmpty()) itemSetting.put("order", infoItem.getOrder());
        if (infoItem.getOff() != null && !infoItem.getOff().isEmpty()) itemSetting.put("off", infoItem.getOff());
        if (infoItem.getSpecial() != null && !infoItem.getSpecial().isEmpty()) itemSetting.put("special", infoItem.getSpecial());
        if (infoItem.getStatus() != null && !infoItem.getStatus().isEmpty()) itemSetting.put("status", infoItem.getStatus());
        if (infoItem.getBrandId() != null && !infoItem.getBrandId().isEmpty()) itemSetting.put("brand_id", infoItem.getBrandId());
        if (infoItem.getPageId() != null && !infoItem.getPageId().isEmpty()) itemSetting.put("page_id", infoItem.getPageId());
        if (infoItem.getQ() != null && !infoItem.getQ().isEmpty()) itemSetting.put("q", infoItem.getQ());

        return itemSetting;
    }

    /**
     * Parses "key=value" pairs joined by "&" and keeps only the eleven recognised keys; unknown
     * keys and empty segments are skipped. Each recognised pair must carry a value, because "q="
     * splits into one element and reading index 1 throws. A value containing "=" keeps only the
     * part before the next "=", so "q=a=b" stores "a". Values are stored without URL decoding.
     */
    public static HashMap<String, String> convertQueryToSetting(String query) {
        HashMap<String, String> itemSetting = new HashMap<>();
        String[] splittedQuery = query.split("&");
        for (int i = 0; i < splittedQuery.length ; i++) {
            String[] splittedQ = splittedQuery[i].split("=");
            // startsWith is tested on the whole segment, so the key must open the segment and be
            // followed directly by "=". Both "xsort=1" and "sorting=1" are ignored.
            if(!splittedQuery[i].isEmpty() && splittedQuery[i].startsWith("sort=")) itemSetting.put("sort", splittedQ[1]);
            else if(!splittedQuery[i].isEmpty() && splittedQuery[i].startsWith("order=")) itemSetting.put("order", splittedQ[1]);
            else if(!splittedQuery[i].isEmpty() && splittedQuery[i].startsWith("status=")) itemSetting.put("status", splittedQ[1]);
            else if(!splittedQuery[i].isEmpty() && splittedQuery[i].startsWith("off=")) itemSetting.put("off", splittedQ[1]);
            else if(!splittedQuery[i].isEmpty() && splittedQuery[i].startsWith("special=")) itemSetting.put("special", splittedQ[1]);
            else if(!splittedQuery[i].isEmpty() && splittedQuery[i].startsWith("relateto=")) itemSetting.put("relateto", splittedQ[1]);
            else if(!splittedQuery[i].isEmpty() && splittedQuery[i].startsWith("brand_id=")) itemSetting.put("brand_id", splittedQ[1]);
            else if(!splittedQuery[i].isEmpty() && splittedQuery[i].startsWith("page_id=")) itemSetting.put("page_id", splittedQ[1]);
            else if(!splittedQuery[i].isEmpty() && splittedQuery[i].startsWith("q=")) itemSetting.put("q", splittedQ[1]);
            else if(!splittedQuery[i].isEmpty() && splittedQuery[i].startsWith("limit=")) itemSetting.put("limit", splittedQ[1]);
            else if(!splittedQuery[i].isEmpty() && splittedQuery[i].startsWith("products=")) itemSetting.put("products", splittedQ[1]);

        }
        return itemSetting;
    }

    /**
     * Reads the filter attributes of the parser's current element, so call it while the parser is
     * on a START_TAG. Missing or empty attributes are left out. Unlike convertQueryToSetting, it
     * does not read "products".
     */
    public static HashMap<String, String> convertXmlToSetting(XmlPullParser xmlParser) {

        HashMap<String, String> itemSetting = new HashMap<>();

        String sort = xmlParser.getAttributeValue(null, "sort");
        if (sort != null && !sort.isEmpty()) {
            itemSetting.put("sort", sort);
        }

        String order = xmlParser.getAttributeValue(null, "order");
        if (order != null && !order.isEmpty()) {
            itemSetting.put("order", order);
        }

        String off = xmlParser.getAttributeValue(null, "off");
        if (off != null && !off.isEmpty()) {
            itemSetting.put("off", off);
        }

        String special = xmlParser.getAttributeValue(null, "special");
        if (special != null && !special.isEmpty()) {
            itemSetting.put("special", special);
        }

        String status = xmlParser.getAttributeValue(null, "status");
        if (status != null && !status.isEmpty()) {
            itemSetting.put("status", status);
        }

        String brandId = xmlParser.getAttributeValue(null, "brand_id");
        if (brandId != null && !brandId.isEmpty()) {
            itemSetting.put("brand_id", brandId);
        }

        String pageId = xmlParser.getAttributeValue(null, "page_id");
        if (pageId != null && !pageId.isEmpty()) {
            itemSetting.put("page_id", pageId);
        }

        String q = xmlParser.getAttributeValue(null, "q");
        if (q != null && !q.isEmpty()) {
            itemSetting.put("q", q);
        }

        String limit = xmlParser.getAttributeValue(null, "limit");
        if (limit != null && !limit.isEmpty()) {
            itemSetting.put("limit", limit);
        }

        String relateto = xmlParser.getAttributeValue(null, "relateto");
        if (relateto != null && !relateto.isEmpty()) {
            itemSetting.put("relateto", relateto);
        }

        return itemSetting;
    }

    /**
     * Builds a query fragment that starts with "&" whenever anything is set, so callers append it
     * after an existing "?..." part. The flag keys off, special, incredible, status and image are
     * sent only when their value is "1" or "true", and then always as "1". "status" goes out as
     * product_status and "products" as id, and a page_id of "0" is dropped. Values are not
     * encoded. Example: {sort=price, off=true, page_id=0} gives "&sort=price&off=1".
     */
    public static String makeQuery(HashMap<String, String> itemSetting) {
        String query = "";

        query += isNotEmpty(itemSetting.get("sort")) ? "&sort=" + itemSetting.get("sort") : "";
        query += isNotEmpty(itemSetting.get("order")) ? "&order=" + itemSetting.get("order") : "";
        query += isNotEmpty(itemSetting.get("off")) && (itemSetting.get("off").equalsIgnoreCase("1") || itemSetting.get("off").equalsIgnoreCase("true")) ? "&off=" + convertToBoolean(itemSetting.get("off")) : "";
        query += isNotEmpty(itemSetting.get("special")) && (itemSetting.get("special").equalsIgnoreCase("1") || itemSetting.get("special").equalsIgnoreCase("true")) ? "&special=" + convertToBoolean(itemSetting.get("special")) : "";
        query += isNotEmpty(itemSetting.get("incredible")) && (itemSetting.get("incredible").equalsIgnoreCase("1") || itemSetting.get("incredible").equalsIgnoreCase("true")) ? "&incredible=" + convertToBoolean(itemSetting.get("incredible")) : "";
        query += isNotEmpty(itemSetting.get("status")) && (itemSetting.get("status").equalsIgnoreCase("1") || itemSetting.get("status").equalsIgnoreCase("true")) ? "&product_status=" + convertToBoolean(itemSetting.get("status")) : "";
        query += isNotEmpty(itemSetting.get("image")) && (itemSetting.get("image").equalsIgnoreCase("1") || itemSetting.get("image").equalsIgnoreCase("true")) ? "&image=" + convertToBoolean(itemSetting.get("image")) : "";
        query += isNotEmpty(itemSetting.get("relateto")) ? "&relateto=" + itemSetting.get("relateto") : "";
        query += isNotEmpty(itemSetting.get("brand_id")) ? "&brand_id=" + itemSetting.get("brand_id") : "";
        query += isNotEmpty(itemSetting.get("page_id")) && !itemSetting.get("page_id").equalsIgnoreCase("0") ? "&page_id=" + itemSetting.get("page_id") : "";
        query += isNotEmpty(itemSetting.get("q")) ? "&q=" + itemSetting.get("q") : "";
        query += isNotEmpty(itemSetting.get("limit")) ? "&limit=" + itemSetting.get("limit") : "";
        query += isNotEmpty(itemSetting.get("products")) ? "&id=" + itemSetting.get("products") : "";

        return query;
    }

    /**
     * Uses the same "&"-prefixed form, with only the limit and the brand list, which goes out as
     * id. Example: {limit=10, brands=3,5} gives "&limit=10&id=3,5".
     */
    public static String makeBrandQuery(HashMap<String, String> itemSetting) {
        String query = "";

        query += isNotEmpty(itemSetting.get("limit")) ? "&limit=" + itemSetting.get("limit") : "";
        query += isNotEmpty(itemSetting.get("brands")) ? "&id=" + itemSetting.get("brands") : "";

        return query;
    }

    /**
     * Each key is tried on its own, so one missing key does not stop the rest; getString throws
     * JSONException for a missing key, and that is swallowed. Non-string JSON values come back as
     * their text form, so a number 5 is stored as "5".
     */
    public static HashMap<String, String> convertJsonToSetting(JSONObject jsObject) {
        HashMap<String, String> itemSetting = new HashMap<>();
        try {
            itemSetting.put("sort", jsObject.getString("sort"));
        } catch (JSONException e) {
        }
        try {
            itemSetting.put("order", jsObject.getString("order"));
        } catch (JSONException e) {
        }
        try {
            itemSetting.put("off", jsObject.getString("off"));
        } catch (JSONException e) {
        }
        try {
            itemSetting.put("special", jsObject.getString("special"));
        } catch (JSONException e) {
        }
        try {
            itemSetting.put("status", jsObject.getString("status"));
        } catch (JSONException e) {
        }
        try {
            itemSetting.put("brand_id", jsObject.getString("brand_id"));
        } catch (JSONException e) {
        }
        try {
            itemSetting.put("page_id", jsObject.getString("page_id"));
        } catch (JSONException e) {
        }
        try {
            itemSetting.put("q", jsObject.getString("q"));
        } catch (JSONException e) {
        }
        try {
            itemSetting.put("limit", jsObject.getString("limit"));
        } catch (JSONException e) {
        }
        try {
            itemSetting.put("relateto", jsObject.getString("relateto"));
        } catch (JSONException e) {
        }

        return itemSetting;
    }

    /**
     * Looks up the browser package named in the call and keeps the part of its versionName before
     * the first dot. Example: "120.0.6099.43" gives 120, which passes the 45 threshold. A missing
     * package, a null versionName or a non-numeric prefix is caught and returns false.
     */
    public static boolean isSupportCustomTab(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo("com.android.chrome", 0);
            String versionName = pInfo.versionName;

            if (versionName.contains(".")) {
                versionName = versionName.substring(0, versionName.indexOf('.'));
            }

            return (Integer.valueOf(versionName) >= 45) ? true : false;
        } catch (Exception e) {
            return false;
        }
    }



    /**
     * Scales the HSV value (brightness) to 80% and keeps hue and saturation, so a value of 1.0
     * becomes 0.8. The input alpha is not carried over, and HSVToColor returns a fully opaque
     * color.
     */
    public static int makeColorDark(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }



    /**
     * Resolves the selectableItemBackground drawable from this context's theme. recycle() must
     * come after the read because the TypedArray goes back to a shared pool.
     */
    public static Drawable getSelectedItemDrawable(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.selectableItemBackground});
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        return drawable;
    }

    /**
     * Turns markup into plain text by replacing it with spaces. It does not decode entities other
     * than &nbsp; and &amp;, and both of those become spaces.
     */
    public static String removeHtml(String str) {

        String res = new String("");

        // Replaces each complete "<...>" tag with a space. The match is non-greedy, so "<b>x</b>"
        // loses both tags but keeps "x".
        res = str.replaceAll("<(.*?)\\>", " ");
        // Matches "<" up to a newline, so a tag left unclosed on its line is removed together with
        // that newline.
        res = res.replaceAll("<(.*?)\\\n", " ");
        // Replaces only the first match: everything from the start up to the first remaining ">"
        // goes, which drops a tag fragment cut off at the start, such as "p>hello". Example for
        // the whole method: "<p>a &amp; b</p>" becomes " a   b ".
        res = res.replaceFirst("(.*?)\\>", " ");
        res = res.replaceAll("&nbsp;", " ");
        res = res.replaceAll("&amp;", " ");

        return res;

    }

    /**
     * Treats number as Unix time in seconds and shifts it back by AppStarter.timeZone hours before
     * multiplying by 1000; a time zone of 3.5 subtracts 12,600 s. The shifted time passes through
     * a default-zone Calendar and JalaliCalendar, and toPersianNumber replaces the digits.
     * showTime 0 appends ", hour:minute" without zero padding, such as ", 9:5", while any other
     * value shows only the date. A non-numeric number throws NumberFormatException.
     */
    public static String numberToDate(String number, Context context, int showTime) {

        java.util.Date date = new java.util.Date(((Long.parseLong(number) - (int) (((AppStarter) context.getApplicationContext()).timeZone * 3600.0))) * 1000L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String strDate = GC.toPersianNumber(JalaliCalendar.gregorianToJalali(
                new JalaliCalendar.YearMonthDate(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE))).toString() + ((showTime == 0) ? ", " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) : ""));

        return strDate;
    }


    public static StringBuilder makeHtml(String body, Context context) {

        String style = String.format("<style type=\"text/css\">%s</style>",
                "@font-face {\n" +
                        "  font-family: Font2;\n" +
                        "  font-style: normal;\n" +
                        "  font-weight: bold;\n" +
                        "  src: url('fonts/" + ((AppStarter) context.getApplicationContext()).fontBoldFileName + "') format('truetype');\n" +
                        "}\n" +
                        "@font-face {\n" +
                        "  font-family: Font1;\n" +
                        "  font-style: normal;\n" +
                        "  font-weight: normal;\n" +
                        "  src:  url('fonts/" + ((AppStarter) context.getApplicationContext()).fontNormalFileName + "') format('truetype');\n" +
                        "}");


        StringBuilder sb = new StringBuilder();

        // The only %s is the style block. body is appended after formatting, so a "%" inside body
        // is never read as a format specifier.
        sb.append(String.format(
                "<HTML >" + "<HEAD>" + "<script type=\"text/javascript\" src=\"bootstrap.js\"></script>" + "%s" + "<LINK href=\"global.css\" type=\"text/css\" rel=\"stylesheet\"/>" + "<LINK href=\"theme.css\" type=\"text/css\" rel=\"stylesheet\"/>"
                        + "</HEAD>" + "<body style=\"font-size: 13px;\">",
                style
        )).append(body).append("</body></HTML>");

        return sb;

    }


    /**
     * Uses a custom tab only when three things hold: the user setting allows the internal browser,
     * the custom tab check passes, and the address starts with the site address. Every other case
     * goes through urlChooser. The custom-tab path needs an Activity context; otherwise the cast
     * throws, the catch swallows it and nothing opens.
     */
    public static void gotoWebAddress (String address, Context context) {

        try {
            if (GC.internalBrowserIsActive(context) ) {
                if (GC.isSupportCustomTab(context) && address.startsWith(context.getString(R.string.site_address))) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    // Both toolbar colors come from the app's primary palette.
                    builder.setToolbarColor(GC.getColorWrapper(context, R.color.primary));
                    builder.setSecondaryToolbarColor(GC.getColorWrapper(context, R.color.primaryDark));

                    CustomTabsIntent customTabsIntent = builder.build();
                    CustomTabActivityHelper.openCustomTab((Activity)context, customTabsIntent, Uri.parse(address),
                            new CustomTabActivityHelper.CustomTabFallback() {
                                // If the helper falls back instead of showing a tab, the address
                                // opens with a plain VIEW intent, which does not filter out this
                                // app the way urlChooser does.
                                @Override
                                public void openUri(Activity activity, Uri uri) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    activity.startActivity(intent);
                                }
                            });
                } else {
                    urlChooser(context, address);
                }
            } else {
                urlChooser(context, address);
            }

        } catch(Exception e) {
            monitorLog("error: " + e.toString());
        }

    }


    /**
     * URL-encodes everything after the last "?q=", so spaces and non-ASCII search text survive in
     * the URL. Example: "…/search?q=red shoes" becomes "…/search?q=red+shoes". Anything after the
     * query is encoded too, so "&page=2" becomes "%26page%3D2". When "?q=" is absent or at index
     * 0, href is returned unchanged.
     */
    public static String repeairQKey(String href) {

        int pos = href.lastIndexOf("?q=");
        if(pos > 0) {
            String head = href.substring(0, pos+3);
            String rest = href.substring(pos+3);
            try {
                rest = URLEncoder.encode(rest, "utf-8");
            } catch (Exception e) {
            }
            href = head + rest;
        }

        return href;
    }

    /**
     * Draws a row of numbered step circles joined by connector bars and adds it to parentView.
     * scorePos is 1-based: steps before it show a done icon, the step at it shows its number, and
     * both get their colors, while later steps and their connectors stay grey. scoreTitles has
     * four entries, so scoreSteps must be 4 or less; the color and id arrays allow five.
     */
    public static void showScore(final Context context, int scorePos, int scoreSteps, LinearLayout parentView) {

        String[] scoreTitles = new String[]{"\u0628\u0631\u0631\u0633\u06cc \u0633\u0628\u062f",
                "\u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a",
                "\u062a\u06a9\u0645\u06cc\u0644 \u0633\u0641\u0627\u0631\u0634 "};
        int[] firstGradColor = new int[]{0xFFFEB848, 0xFFFF843E, 0xFFC74866, 0xFF8E62BB, 0xFF39B54A};
        int[] secondGradColor = new int[]{0xFFFFAC3E, 0xFFF1734A, 0xFFAF477A, 0xFF8764CC, 0xFF287432};

        // Each step's width in dp is the screen width in dp divided by the step count, for example
        // 411 / 4 = 102. The 80 dp default is kept only when the width comes back as 0.
        int birck_width = 80;
        int scw = getScreenWidthInDIP(context);
        if(scw > 0) {
            birck_width = scw / scoreSteps;
        }

        int[] view_id = new int[]{0,0,0,0,0};
        int[] conectorId = new int[]{0,0,0,0,0};

        // The inflated score_layout must contain a RelativeLayout with id payment_score, because
        // steps and connectors are positioned inside it by id.
        View scoreLayout = LayoutInflater.from(context).inflate(R.layout.score_layout,null);
        RelativeLayout scoreItems = (RelativeLayout) scoreLayout.findViewById(R.id.payment_score);

        for(int i=0;i<scoreSteps;i++) {

            LinearLayout sp = new LinearLayout(context);
            // Fixed resource ids let each later step and connector refer to the earlier one in its
            // LEFT_OF rule.
            switch (i) {
                case  0: view_id[i] = R.id.scoreNumber1; break;
                case  1: view_id[i] = R.id.scoreNumber2; break;
                case  2: view_id[i] = R.id.scoreNumber3; break;
                case  3: view_id[i] = R.id.scoreNumber4; break;
                case  4: view_id[i] = R.id.scoreNumber5; break;
            }
            sp.setId(view_id[i]);

            LinearLayout spv = new LinearLayout(context);
            spv.setGravity(Gravity.CENTER);
            spv.setOrientation(LinearLayout.VERTICAL);
            spv.setLayoutParams(new LinearLayout.LayoutParams( dpToPx(birck_width), LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout r = new LinearLayout(context);
            r.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(30), dpToPx(30)));
            r.setGravity(Gravity.CENTER);

            // i is 0-based while scorePos is 1-based. With scorePos 3, steps 0 and 1 get the done
            // icon and step 2 shows "3".
            if(i < (scorePos -1)) {
                ImageView doneImage = new ImageView(context);
                doneImage.setImageResource(R.drawable.ic_done_24dp);

                r.addView(doneImage);
            }
            else {
                TypefacedTextView tt = new TypefacedTextView(context);
                tt.setText(toPersianNumber(String.valueOf(i + 1)));
                tt.setTextColor(Color.WHITE);
                tt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                r.addView(tt);
            }

            GradientDrawable gd;
            // Same test as i <= scorePos - 1: completed and current steps get their own two-color
            // gradient, and later steps are flat grey.
            if(i == (scorePos -1) || i < (scorePos -1))
                gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{firstGradColor[i],secondGradColor[i]});
            else
                gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0xFFC6C6C6,0xFFC6C6C6});

            gd.setShape(GradientDrawable.OVAL);
            r.setBackground(gd);

            TypefacedTextView descText = new TypefacedTextView(context);
            descText.setTextColor(Color.parseColor("#272727"));
            descText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            descText.setText(scoreTitles[i]);
            descText.setPadding(dpToPx(2), dpToPx(5), dpToPx(2), 0);
            descText.setGravity(Gravity.CENTER);

            spv.addView(r);
            spv.addView(descText);

            sp.addView(spv);

            //and add connector between each item
            if(i < (scoreSteps -1)) {
                // Connectors go between steps, so there is one fewer connector than steps.
                View conector = new View(context);
                {
                    switch (i) {
                        case  0: conectorId[i] = R.id.scoreConnector1; break;
                        case  1: conectorId[i] = R.id.scoreConnector2; break;
                        case  2: conectorId[i] = R.id.scoreConnector3; break;
                        case  3: conectorId[i] = R.id.scoreConnector4; break;
                        case  4: conectorId[i] = R.id.scoreConnector5; break;
                    }
                    conector.setId(conectorId[i]);
                    // Each bar is 30 dp shorter than a step, which is the circle's width. It sits
                    // 15 dp down, half the circle's height, so it runs through the circle centres.
                    RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams(dpToPx(birck_width - 30), dpToPx(2));
                    if(i > 0) {
                        // Each later bar sits left of the previous bar, with a 30 dp right margin
                        // that skips over the next circle.
                        ps.setMargins(0, dpToPx(15), dpToPx(30), 0);
                        ps.addRule(RelativeLayout.LEFT_OF, conectorId[i-1]);
                    }
                    else {
                        // The first bar's right margin is half the remaining width plus the
                        // circle. With a step width of 102 that is 72 / 2 + 30 = 66 dp.
                        ps.setMargins(0, dpToPx(15), dpToPx((birck_width - 30)/2 + 30), 0);
                    }
                    conector.setLayoutParams(ps);

                    // A bar between two completed steps blends the earlier step's second color
                    // into the next step's first color. The bar leaving the current step fades
                    // from its color to grey.
                    if(i < (scorePos -1))
                        gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{secondGradColor[i],firstGradColor[i+1]});
                    else if(i == (scorePos -1))
                        gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{firstGradColor[i],0xFFC6C6C6});
                    else
                        gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0xFFC6C6C6,0xFFC6C6C6});
                    gd.setShape(GradientDrawable.RECTANGLE);
                    conector.setBackground(gd);
                    scoreItems.addView(conector);
                }
            }

            // Every step after the first is placed left of the previous one, so the steps run from
            // right to left.
            if(i>0) {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeParams.addRule(RelativeLayout.LEFT_OF, view_id[i - 1]);
                sp.setLayoutParams(relativeParams);
            }

            scoreItems.addView(sp);
        }
        parentView.addView(scoreLayout);
    }

    /**
     * Maps a template id string to a list item layout for the given item type. An unknown template
     * id gets the type's first template. An unknown item type returns -1, which the caller must
     * check before inflating.
     */
    public static int getXmlId1( String template_id, String itemType) {
        int xmlFile;
        // Type comparisons ignore case, and "product", "content_list" and "brand" share the nine
        // infinity templates.
        if(itemType.equalsIgnoreCase("product") || itemType.equalsIgnoreCase("content_list") || itemType.equalsIgnoreCase("brand")) {
            switch (template_id) {
                case "1":
                    xmlFile = R.layout.infinity_template1;
                    break;
                case "2":
                    xmlFile = R.layout.infinity_template2;
                    break;
                case "3":
                    xmlFile = R.layout.infinity_template3;
                    break;
                case "4":
                    xmlFile = R.layout.infinity_template4;
                    break;
                case "5":
                    xmlFile = R.layout.infinity_template5;
                    break;
                case "6":
                    xmlFile = R.layout.infinity_template6;
                    break;
                case "7":
                    xmlFile = R.layout.infinity_template7;
                    break;
                case "8":
                    xmlFile = R.layout.infinity_template8;
                    break;
                case "9":
                    xmlFile = R.layout.infinity_template9;
                    break;
                default:
                    xmlFile = R.layout.infinity_template1;
                    break;
            }
        }
        else if(itemType.equalsIgnoreCase("brand")) {
            switch (template_id) {
                case "1":
                    xmlFile = R.layout.brand_theme_box1;
                    break;
                case "2":
                    xmlFile = R.layout.brand_theme_box2;
                    break;
                case "3":
                    xmlFile = R.layout.infinity_template3;
                    break;
                default:
                    xmlFile = R.layout.brand_theme_box1;
                    break;
            }
        }
        else if(itemType.equalsIgnoreCase("gallery")) {
            switch (template_id) {
                case "1":
                    xmlFile = R.layout.gallery_template1;
                    break;
                default:
                    xmlFile = R.layout.gallery_template1;
                    break;
            }
        }
        else
            xmlFile = -1;

        return xmlFile;
    }

    /**
     * When the app's menu source is 2 and a parent id is given, GetPageInfo fetches the page info
     * with the parent id and title. Otherwise a category with child pages in the local database
     * opens ShowCategory, and one without children opens CategoryProducts filtered by page_id.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start these screens.
     */
    public static void showCategoryPage(Context context, String categoryId, String title, String parentId) {

        AppStarter appState = ((AppStarter) context.getApplicationContext());
        // Computed before the menu-source test, so the database is queried even when the
        // GetPageInfo path is taken.
        boolean insideBranch = ( appState.appDB.getPagesCount(categoryId)>0 )?true: false;

        if(((AppStarter) context.getApplicationContext()).menuMenuSource == 2 && parentId != null && !parentId.isEmpty()) {
            new GetPageInfo(context).execute(parentId, title);
        }
        else if (insideBranch) {
            Intent intentShowCategory = new Intent(context, ShowCategory.class);

            intentShowCategory.putExtra("uniqueId", categoryId);
            intentShowCategory.putExtra("categoryTitle", title);
            intentShowCategory.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intentShowCategory);
        }
        else {

            Intent intentCategoryProducts = new Intent(context, CategoryProducts.class);
            HashMap<String, String> itemSetting = new HashMap<>();
            itemSetting.put("page_id", categoryId);

            intentCategoryProducts.putExtra("itemSetting", itemSetting);
            intentCategoryProducts.putExtra("pageTitle", title);
            intentCategoryProducts.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intentCategoryProducts);
        }

    }

    /**
     * Writes to the error log under a fixed tag only while the JSON config's log_status flag is
     * true. Each call parses the config again through getAppBoolConfig.
     */
    public static void monitorLogNoStrict(Context context, String strLog) {
        if(getAppBoolConfig(context, "config", "log_status"))
            Log.e("Me!!!", strLog);
    }

    /**
     * Every monitorLog call in this class therefore has no effect, although callers still build
     * the message string first.
     */
    public static void monitorLog(String strLog) {
        // intentionally a no-op
    }

    /**
     * A page counts as a category when the local database holds at least one page for it.
     */
    public static boolean pageIsCategory(Context context, String pageId) {
        AppStarter appState = ((AppStarter) context.getApplicationContext());
        return ( appState.appDB.getPagesCount(pageId)>0 ) ? true : false;
    }

    /**
     * Matches the site address with or without a single trailing slash, ignoring case. A query
     * string, or any other difference in host or path, gives false.
     */
    public static boolean checkUrlIsHome(Context context, String requestUrl) {
        if(requestUrl.equalsIgnoreCase(context.getString(R.string.site_address)) ||
                requestUrl.equalsIgnoreCase(context.getString(R.string.site_address) + "/") )
            return true;
        else
            return false;
    }

    /**
     * Accepts an optional sign followed by one or more digits 0-9. "-12" and "+7" pass, while
     * "1.5", " 3" and "" fail. A null str throws.
     */
    public static boolean isNum (String str) {

        boolean val = false;
        if(str.matches("^([-+]?\\d+)$")) {
            val = true;
        } else
            val = false;

        return val;
    }

    /**
     * Accepts an optional sign, optional spaces, digits, an optional dot and optional digits. The
     * lookahead rejects any string with five or more non-zero digits: "3.14" passes, "1234.5"
     * fails with five, and "1000.05" passes with two. ".5" fails because a digit must come first.
     */
    public static boolean isFloatNum(String str) {

        boolean val = false;
        if(str.matches("^(?!(?:.*?[1-9]){5,})([-+]?\\s*\\d+\\.?\\d*?)$")) {
            val = true;
        } else
            val = false;

        return val;
    }

    /**
     * URL-encodes key as UTF-8, so "a b&c" becomes "a+b%26c". If encoding throws, the original key
     * is returned.
     */
    public static String repairKeys(String key) {
        try { key = URLEncoder.encode(key, "utf-8");
        } catch(Exception e) {}

        return key;
    }

    /**
     * All the preference helpers use the private file named by R.string.preference_key. The
     * setters commit() synchronously on the calling thread and ignore the success flag it returns.
     * Reading a key that was stored with a different type throws ClassCastException.
     */
    public static boolean getBooleanPreference(Context context, String key, Boolean defaultVal) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultVal);
    }

    public static void setBooleanPreference(Context context, String key, boolean status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, status);
        editor.commit();
    }

    /**
     * A missing key reads as "" here, and as 0 in the int and long getters.
     */
    public static String getStringPreference(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public static void setStringPreference(Context context, String key, String status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, status);
        editor.commit();
    }

    public static int getIntPreference(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    public static long getLongPreference(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, 0);
    }

    public static void setLongPreference(Context context, String key, long status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, status);
        editor.commit();
    }


    /**
     * Returns the width in pixels from this context's display metrics.
     */
    public static int getScreenWidth(Context ctx) {

        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();

            return metrics.widthPixels;

    }

    /**
     * Converts the pixel width with pxToDp; 1080 px at density 2.625 gives 411 dp.
     */
    public static int getScreenWidthInDIP(Context ctx) {

        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();

            return pxToDp(metrics.widthPixels);

    }

    /**
     * Defaults to true, so the internal browser is used until the "internalBrowserStatus"
     * preference is stored as false.
     */
    public static boolean internalBrowserIsActive(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE);
        Boolean internalBrowserStatus = sharedPreferences.getBoolean("internalBrowserStatus", true);
        return internalBrowserStatus;
    }

    /**
     * Asks for a resized copy only when the resize_image_system flag is on and minBound is larger
     * than the slot width, which is the screen width divided by divide. The bound from
     * getImageBounds goes before the last dot. Example: "a.jpg" with a 1080 px screen, divide 2
     * (slot 540) and minBound 600 becomes "a_640x.jpg". If there is no dot past index 0, the URL
     * is unchanged. divide must not be 0.
     */
    public static String makeImageUrlByDeviceWidth(Context ctx, String url, int divide, int minBound) {
        int scw = GC.getScreenWidth(ctx)/divide;

        if(getAppBoolConfig(ctx,"config","resize_image_system")) {
            if (minBound > scw) {
                int dotLocation = url.lastIndexOf(".");
                if (dotLocation > 0) {
                    String ext = url.substring(dotLocation);
                    url = url.substring(0, dotLocation) + "_" + GC.getImageBounds(ctx, divide) + "x" + ext;
                }
            }
        }

        return url;
    }

    /**
     * Rounds the slot width down to a multiple of 160, with 160 as the floor. A 540 px slot (1080
     * / 2) gives 480, and 100 gives 160.
     */
    public static int getScreenBounds(Context ctx, int divide) {
        int scw = GC.getScreenWidth(ctx)/divide;
        if(scw < 160)
            scw = 160;

        return (scw/160)*160;

    }

    /**
     * Picks the first bound that is at least the slot width minus 50 px; a 540 px slot checks
     * against 490 and picks 640. The image_bounds config string replaces the default list. Its
     * entries must be plain comma-separated integers with no spaces, since Integer.parseInt("
     * 320") throws.
     */
    public static int getImageBounds___(Context ctx, int divide) {
        final int[] images_bounds = new int[]{160, 320, 640, 800, 1024};
        int scw = GC.getScreenWidth(ctx)/divide;

        String configBound = getAppStringConfig(ctx, "config", "image_bounds");
        int[] images_bounds1;
        if(configBound != null && !configBound.isEmpty()) {
            String[] splitBounds = configBound.split(",");
            images_bounds1 = new int[splitBounds.length];
            for (int i = 0; i<splitBounds.length; i++)
                images_bounds1[i] = Integer.parseInt(splitBounds[i]);
        }
        else
            images_bounds1 = images_bounds;

        for (int item:images_bounds1) {
            if ((scw-50) <= item) return item;
        }

        // wider than every bound: use the largest one
        return images_bounds1[images_bounds1.length - 1];
    }

    /**
     * Picks the bound nearest to the slot width from the same list. The <= test lets a later bound
     * win a tie, so with the default ascending list a 480 px slot, 160 from both 320 and 640, gets
     * 640. A 540 px slot also gets 640, at distance 100.
     */
    public static int getImageBounds(Context ctx, int divide) {
        final int[] images_bounds = new int[]{160, 320, 640, 800, 1024};
        int scw = GC.getScreenWidth(ctx)/divide;

        String configBound = getAppStringConfig(ctx, "config", "image_bounds");
        int[] images_bounds1;
        if(configBound != null && !configBound.isEmpty()) {
            String[] splitBounds = configBound.split(",");
            images_bounds1 = new int[splitBounds.length];
            for (int i = 0; i<splitBounds.length; i++)
                images_bounds1[i] = Integer.parseInt(splitBounds[i]);
        }
        else
            images_bounds1 = images_bounds;

        // Seeding with the first bound means a one-entry list still returns that entry.
        int bestLenght = images_bounds1[0];
        int index=0, bestIndex=0;
        int dis = Math.abs(bestLenght - scw);
        for (int item:images_bounds1) {
            int max = Math.abs(item - scw);

            if(max <= dis) {
                dis = max;
                bestIndex =index;
            }
            index++;
        }

        return images_bounds1[bestIndex];
    }

    /**
     * Empties the basket both in memory on AppStarter and in the two matching database info rows,
     * keeping the two in step. Sign-in state is untouched.
     */
    public static void clearSession(Context context) {

        DBHelper mydb ;
        mydb = ((AppStarter) context.getApplicationContext()).appDB;
        ((AppStarter) context.getApplicationContext()).basketSession  = "";
        ((AppStarter) context.getApplicationContext()).basketCount  = 0;

        mydb.updateInfo(15, "basketCount", "0");
        mydb.updateInfo(14, "basketSession", "");

    }

    /**
     * Resets every sign-in and basket field on AppStarter first, then writes the matching empty
     * values to the database info rows.
     */
    public static void signOut(Context context) {
        DBHelper mydb ;
        mydb = ((AppStarter) context.getApplicationContext()).appDB;

            ((AppStarter) context.getApplicationContext()).signIn = false;
            ((AppStarter) context.getApplicationContext()).privateKey = "";
            ((AppStarter) context.getApplicationContext()).userNickName = "";
            ((AppStarter) context.getApplicationContext()).activeAddressId = "";
            ((AppStarter) context.getApplicationContext()).paymentMethodId = "";
            ((AppStarter) context.getApplicationContext()).basketSession  = "";
            ((AppStarter) context.getApplicationContext()).basketCount  = 0;

            mydb.updateInfo(15, "basketCount", "0");
            mydb.updateInfo(14, "basketSession", "");
            mydb.updateInfo(11, "privatekey", "");
            mydb.updateInfo(12, "userNickName", "");
            mydb.updateInfo(9, "signin", "0");
            mydb.updateInfo(18, "activeAddressId", "");
            mydb.updateInfo(19, "bankPostMethodId", "");

    }

    /**
     * Appends "uid=" plus the stored value after addSign, which the caller sets to "?" or "&".
     * Example: ("list?p=1", "&") with uid "u7" gives "list?p=1&uid=u7". With no uid stored, the
     * address comes back unchanged.
     */
    public static String addUidToAddress(Context context, String address, String addSign) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");

        return address + ((uid != null && !uid.isEmpty())?(addSign + "uid=" + uid):"");
    }

    /**
     * Stores the private key, nickname and signed-in flag on AppStarter and in the database, then
     * shows a login toast. If a push registration id is saved under "regId", it starts device
     * registration. Email, mobile and username are kept in preferences. An empty nickname is
     * replaced with the username before the database write.
     */
    public static void signInDone(Context context, String privatekey, SiteUserItem siteUser) {

        DBHelper mydb = new DBHelper(context);
        ((AppStarter) context.getApplicationContext()).privateKey = privatekey;
        ((AppStarter) context.getApplicationContext()).userNickName = siteUser.getNickname();
        ((AppStarter) context.getApplicationContext()).signIn = true;

        DBHelper mydb2;
        mydb2 = new DBHelper(context);

        mydb2.updateInfo(11, "privatekey", privatekey);
        if(siteUser.getNickname().isEmpty())
            siteUser.setNickname(siteUser.getUsername());
        mydb2.updateInfo(12, "userNickName", siteUser.getNickname());
        mydb2.updateInfo(9, "signin", "1");

        makeToast(context, context.getString(R.string.login_done));

        // The id comes from the separate "ah_firebase" preferences file. Null means no id was
        // saved, so registration is skipped.
        final String PROPERTY_REG_ID = "regId";
        SharedPreferences sharedPreferences = context.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        final String registrationId = sharedPreferences.getString(PROPERTY_REG_ID, null);
        if(registrationId != null) {
            monitorLog("Login With FireBase Reg Id");
            RegisterFirebaseRegId registerFirebaseRegId = new RegisterFirebaseRegId(context, registrationId);
            // Runs on its own thread because it makes a network call, which Android forbids on the
            // main thread.
            registerFirebaseRegId.start();
        }
        else
            monitorLog("Login Without FireBase Reg Id");

        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE).edit();
        editor.putString("signInEmail", siteUser.getEmail() );
        editor.putString("signInMobile", siteUser.getMobile());
        editor.putString("signInUser", siteUser.getUsername());
        editor.commit();

    }

    /**
     * A one-shot Thread that posts the device model, the registration id and AppStarter.appVersion
     * to siteApiUrl + firebase_device_url. An empty id sends nothing. Request failures are caught
     * and passed only to the silent monitorLog.
     */
    public static class RegisterFirebaseRegId extends Thread {
        Context mContext = null;
        String regId = "";

        public RegisterFirebaseRegId(Context context, String registrationId) {
            mContext = context;
            regId = registrationId;
        }

        @Override
        public void run() {

            monitorLog("Firebase reg id: " + regId);
            if (!TextUtils.isEmpty(regId)) {
                HashMap<String, String> param = new HashMap<>();
                param.put("device_model", android.os.Build.MODEL);
                param.put("reg_id", regId);
                param.put("version", ((AppStarter) mContext.getApplicationContext()).appVersion);

                try {
                    new WebRequest1().makeWebServiceCall(mContext.getApplicationContext(), mContext.getResources().getString(R.string.siteApiUrl) + mContext.getResources().getString(R.string.firebase_device_url), "POST", param);
                } catch (Exception ex) {
                    monitorLog("Error in Register Device Reg_id");
                }

            }
        }
    }

    /**
     * Opens global_config.xml from assets and returns the named attribute of the first element
     * whose tag equals attrTag; later elements with that tag are never read. A missing attribute,
     * a missing tag or a parse error all give false. The finally block closes the stream even
     * after the early return.
     */
    public static Boolean getBoolConfig(Context context, String attrTag, String attrName) {

        String res = "";
        XmlPullParserFactory pullParserFactory;
        InputStream in_s = null;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            in_s = context.getAssets().open("global_config.xml");

            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in_s, null);

            int parserEvent = parser.getEventType();
            while (parserEvent != XmlPullParser.END_DOCUMENT) {

                switch (parserEvent) {
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals(attrTag)) {
                            res = parser.getAttributeValue(null, attrName);
                            return Boolean.parseBoolean(res);
                        }

                        break;
                }
                parserEvent = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeAssetStream(in_s);
        }

        return false;
    }

    /**
     * Reads the JSON config: the string held in AppStarter.dynamicConfigXml when
     * R.bool.get_config_from_net is set, otherwise assets/config.json. It finds the object under
     * attrTag and returns the first key equal to attrName, ignoring case. Any JSON error, missing
     * object or missing key gives false, and the config text is parsed again on every call.
     */
    public static Boolean getAppBoolConfig(Context context, String attrTag, String attrName) {

        String jsonContent = "";

        // The flag is a compiled boolean resource, so every call uses the same source. For the
        // downloaded source, AppStarter.dynamicConfigXml must already hold the JSON; otherwise
        // parsing fails and the default is returned.
        if(context.getResources().getBoolean(R.bool.get_config_from_net))
            jsonContent = ((AppStarter) context.getApplicationContext()).dynamicConfigXml;
        else
            jsonContent = loadJSONFromAsset(context, "config.json");

        JSONObject obj = null;
        JSONObject jsObject = null;
        try {
            obj = new JSONObject(jsonContent);
            jsObject=obj.getJSONObject(attrTag);
            Iterator<?> keys = jsObject.keys();

            while( keys.hasNext() ) {
                String key = (String)keys.next();
                if(key.equalsIgnoreCase(attrName)) {
                    return jsObject.getBoolean(key);
                }
            }

        } catch (JSONException e) {
        }

        return false;
    }

    /**
     * Performs the same lookup as getBoolConfig, returning -1 when the tag is absent or the file
     * cannot be parsed. A matching tag without the attribute, or with non-numeric text, makes
     * Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public static int getIntConfig(Context context, String attrTag, String attrName) {

        String res = "";
        XmlPullParserFactory pullParserFactory;
        InputStream in_s = null;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            in_s = context.getAssets().open("global_config.xml");

            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in_s, null);

            int parserEvent = parser.getEventType();
            while (parserEvent != XmlPullParser.END_DOCUMENT) {

                switch (parserEvent) {
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals(attrTag)) {
                            res = parser.getAttributeValue(null, attrName);
                            return Integer.parseInt(res);
                        }

                        break;
                }
                parserEvent = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeAssetStream(in_s);
        }

        return -1;
    }

    /**
     * Performs the same JSON lookup as getAppBoolConfig, with -1 as the missing value. getInt also
     * accepts numeric strings such as "3"; other text throws, and the catch turns that into -1.
     */
    public static int getAppIntConfig(Context context, String attrTag, String attrName) {

        String jsonContent = "";

        if(context.getResources().getBoolean(R.bool.get_config_from_net))
            jsonContent = ((AppStarter) context.getApplicationContext()).dynamicConfigXml;
        else
            jsonContent = loadJSONFromAsset(context, "config.json");

        JSONObject obj = null;
        JSONObject jsObject = null;
        try {
            obj = new JSONObject(jsonContent);
            jsObject=obj.getJSONObject(attrTag);
            Iterator<?> keys = jsObject.keys();

            while( keys.hasNext() ) {
                String key = (String)keys.next();
                if(key.equalsIgnoreCase(attrName)) {
                    return jsObject.getInt(key);
                }
            }

        } catch (JSONException e) {
        }

        return -1;
    }

    /**
     * Performs the same lookup as getBoolConfig, giving "" for a missing attribute, a missing tag
     * or a parse error, so callers never get null.
     */
    public static String getStringConfig(Context context, String attrTag, String attrName) {

        String res = "";
        XmlPullParserFactory pullParserFactory;
        InputStream in_s = null;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            in_s = context.getAssets().open("global_config.xml");

            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in_s, null);

            int parserEvent = parser.getEventType();
            while (parserEvent != XmlPullParser.END_DOCUMENT) {

                switch (parserEvent) {
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals(attrTag)) {
                            res = parser.getAttributeValue(null, attrName);
                            if(res == null)
                                return "";
                            else
                            return res;
                        }

                        break;
                }
                parserEvent = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeAssetStream(in_s);
        }

        return "";
    }

    /**
     * Performs the same JSON lookup, with "" as the missing value. Numbers and booleans come back
     * as text, so true becomes "true". Callers such as the enable_navigation_bar checks compare
     * the result with "1".
     */
    public static String getAppStringConfig(Context context, String attrTag, String attrName) {

        String jsonContent = "";

        if(context.getResources().getBoolean(R.bool.get_config_from_net))
            jsonContent = ((AppStarter) context.getApplicationContext()).dynamicConfigXml;
        else
            jsonContent = loadJSONFromAsset(context, "config.json");

        JSONObject obj = null;
        JSONObject jsObject = null;
        try {
            obj = new JSONObject(jsonContent);
            jsObject=obj.getJSONObject(attrTag);
            Iterator<?> keys = jsObject.keys();

            while( keys.hasNext() ) {
                String key = (String)keys.next();
                if(key.equalsIgnoreCase(attrName)) {
                    String ty = jsObject.getString(key);
                    if(ty == null)
                        return "";
                    else
                        return ty;
                }
            }

        } catch (JSONException e) {
        }

        return "";
    }

    /**
     * Scans the XML config (downloaded text or assets/config.xml) for the first element named
     * attrTag. Inside it, it collects the attributes of each element whose name starts with "item"
     * and whose show attribute is "true"; items without show, or with another value, are dropped.
     * Scanning stops at the end tag of attrTag, so later sections are never read.
     */
    public static List<HashMap<String,String>> getPagesConfig(Context context, String attrTag) {

        List<HashMap<String,String>> widgets = new ArrayList();

        XmlPullParserFactory pullParserFactory;
        InputStream in_s = null;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            if(context.getResources().getBoolean(R.bool.get_config_from_net)) {
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(((AppStarter) context.getApplicationContext()).dynamicConfigXml));
            } else {
                in_s = context.getAssets().open("config.xml");

                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(in_s, null);
            }

            int parserEvent = parser.getEventType();
            boolean parentFound=false;
            boolean itemFound=false;
            boolean iteamExist=false;
            int index=0;
            while (parserEvent != XmlPullParser.END_DOCUMENT && !itemFound) {

                // getName() is read for every event but only used in the START_TAG and END_TAG
                // cases, where it is a tag name.
                String parentName = parser.getName();

                switch (parserEvent) {
                    case XmlPullParser.START_TAG:
                        if(!parentFound && parentName.equals(attrTag))
                            parentFound = true;
                        else if(parentFound && parentName.startsWith("item")) {
                                int atCount = parser.getAttributeCount();

                            HashMap<String,String> ta = new HashMap<>();
                            iteamExist = false;
                            for(int i=0;i<=atCount-1;i++) {
                                ta.put(parser.getAttributeName(i), parser.getAttributeValue(i));

                                // Only the first "show" attribute is checked, and
                                // Boolean.parseBoolean treats anything other than "true", in any
                                // case, as false.
                                if(iteamExist == false && parser.getAttributeName(i).equalsIgnoreCase("show") ) {
                                        boolean showVal = Boolean.parseBoolean(parser.getAttributeValue(i));
                                        if (showVal == true)
                                            iteamExist = true;
                                    }
                            }
                            if(iteamExist) {
                                // index always equals the list size, so add(index, ta) appends and
                                // keeps document order.
                                widgets.add(index, ta);
                                index++;
                            }
                        }

                        break;
                    case XmlPullParser.END_TAG:

                        if(parentName.equals(attrTag) && parentFound)
                            itemFound=true;

                        break;
                }
                parserEvent = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeAssetStream(in_s);
        }

        return widgets;
    }

    /**
     * Reads the array widgets.<attrTag> from the JSON config and returns, in order, one map for
     * each element whose "show" value parses as true. Every value is stored as text, so nested
     * objects become JSON strings. crawl must be true for the downloaded config to be used;
     * otherwise the bundled config.json is read. On a JSON error, the maps collected so far are
     * returned.
     */
    public static List<HashMap<String,String>> getAppOldConfig(Context context, String attrTag, boolean crawl) {
        List<HashMap<String,String>> widgets = new ArrayList();
        String jsonContent = "";

        if(crawl && context.getResources().getBoolean(R.bool.get_config_from_net))
            jsonContent = ((AppStarter) context.getApplicationContext()).dynamicConfigXml;
        else
            jsonContent = loadJSONFromAsset(context, "config.json");

        JSONObject obj = null;
        JSONArray jsArray = null;
        JSONObject jsObject = null;
        String key1="";
        try {
            obj = new JSONObject(jsonContent);
            jsArray=obj.getJSONObject("widgets").getJSONArray(attrTag);

            int index = 0;
            for(int i=0;i<jsArray.length();i++) {

                jsObject=jsArray.getJSONObject(i);
                Iterator<?> keys = jsObject.keys();
                HashMap<String,String> ta = new HashMap<>();
                boolean iteamExist = false;
                while( keys.hasNext() ) {
                    key1 = (String)keys.next();
                    try {
                        String key1Val = jsObject.getString(key1);
                        ta.put(key1, key1Val);
                        if(iteamExist == false && key1.equalsIgnoreCase("show") ) {
                            boolean showVal = Boolean.parseBoolean(key1Val);
                            if(showVal) iteamExist = true;
                        }

                    } catch (JSONException e) {}
                }
                if(iteamExist) {
                    widgets.add(index, ta);
                    index++;
                }
            }
        } catch (JSONException e) {}

        return widgets;
    }

    /**
     * Returns every element of widgets.<attrTag>, flattened by objectToMap in "one" mode, without
     * any show filtering. A non-empty jsonContent is parsed as given. An empty one loads the
     * downloaded or bundled config as getAppOldConfig does. In both cases the text must contain
     * the nested widgets object.
     */
    public static List<HashMap<String,String>> getAppWidgets(Context context, String attrTag, boolean crawl, String jsonContent) {
        List<HashMap<String,String>> widgets = new ArrayList();
        int index = 0;

        if(jsonContent.isEmpty()) {

            if (crawl && context.getResources().getBoolean(R.bool.get_config_from_net))
                jsonContent = ((AppStarter) context.getApplicationContext()).dynamicConfigXml;
            else
                jsonContent = loadJSONFromAsset(context, "config.json");
        }

        JSONObject jobj = null;
        JSONObject jsObject = null;
        JSONArray jsArray = null;
        try {
            jobj = new JSONObject(jsonContent);
            jobj=jobj.getJSONObject("widgets");
            jsArray=jobj.getJSONArray(attrTag);


            for(int i=0;i<jsArray.length();i++) {

                jsObject = jsArray.getJSONObject(i);

                HashMap<String,String> ta = new HashMap<>();
                ta = objectToMap(jsObject, "", ta, "one");
                widgets.add(index, ta);
                index++;

            }
        } catch (JSONException e) {
        }

        return widgets;
    }

    /**
     * Flattens widgets in the same way, for text whose "widgets" is a plain array rather than an
     * object keyed by tag.
     */
    public static List<HashMap<String,String>> getAppWidgetsFromString(Context context, String jsonContent) {
        List<HashMap<String,String>> widgets = new ArrayList();
        int index = 0;

        JSONObject jobj = null;
        JSONObject jsObject = null;
        JSONArray jsArray = null;
        try {
            jobj = new JSONObject(jsonContent);
            jsArray=jobj.getJSONArray("widgets");


            for(int i=0;i<jsArray.length();i++) {

                jsObject = jsArray.getJSONObject(i);

                HashMap<String,String> ta = new HashMap<>();
                ta = objectToMap(jsObject, "", ta, "one");
                widgets.add(index, ta);
                index++;

            }
        } catch (JSONException e) {
        }

        return widgets;
    }

    /**
     * Returns the flattened widget at index pos. The result is null when pos is out of range or
     * the JSON cannot be read.
     */
    public static HashMap<String, String> getAppWidget(Context context, String attrTag, int pos, String jsonContent) {
        HashMap<String,String> widgets = null;
        boolean crawl = false;

        if(jsonContent.isEmpty()) {

            if (context.getResources().getBoolean(R.bool.get_config_from_net))
                jsonContent = ((AppStarter) context.getApplicationContext()).dynamicConfigXml;
            else
                jsonContent = loadJSONFromAsset(context, "config.json");

            crawl = true;
        }

        JSONObject jobj = null;
        JSONObject jsObject = null;
        JSONArray jsArray = null;
        try {
            jobj = new JSONObject(jsonContent);

            // loaded config nests widgets by tag, a given string holds a plain widgets array
            if(crawl)
                jsArray=jobj.getJSONObject("widgets").getJSONArray(attrTag);
            else
                jsArray=jobj.getJSONArray("widgets");


            for(int i=0;i<jsArray.length();i++) {

                if(pos == i) {
                    jsObject = jsArray.getJSONObject(i);

                    HashMap<String, String> ta = new HashMap<>();
                    ta = objectToMap(jsObject, "", ta, "one");
                    widgets = ta;
                    break;
                }

            }
        } catch (JSONException e) {
            return null;
        }

        return widgets;
    }

    /**
     * The single-widget form of getAppWidgetsFromString: it returns null for an index past the end
     * or for unreadable JSON.
     */
    public static HashMap<String,String> getAppWidgetFromString(Context context, int pos, String jsonContent) {
        HashMap<String,String> widgets = null;

        JSONObject jobj = null;
        JSONObject jsObject = null;
        JSONArray jsArray = null;
        try {
            jobj = new JSONObject(jsonContent);
            jsArray=jobj.getJSONArray("widgets");


            for(int i=0;i<jsArray.length();i++) {

                if(pos == i) {
                    jsObject = jsArray.getJSONObject(i);
                    HashMap<String, String> ta = new HashMap<>();
                    ta = objectToMap(jsObject, "", ta, "one");
                    widgets = ta;
                    break;
                }

            }
        } catch (JSONException e) {
            return null;
        }

        return widgets;
    }

    /**
     * Copies every string value of obj into map, recursing into nested objects and arrays and
     * skipping any key named "images" at every level. In mode "one", nested keys keep their bare
     * names, so a later key overwrites an earlier one with the same name. In any other mode, with
     * a non-empty parent, they become "parent.key". Numbers, booleans and nulls are not stored.
     * Example in "one" mode: {"title":"A","config":{"limit":"5","show":true}} gives {title=A,
     * limit=5}.
     */
    public static HashMap<String,String> objectToMap(JSONObject obj, String parent, HashMap<String,String> map, String mode) throws JSONException {

        Iterator<?> keys = obj.keys();

        while( keys.hasNext() ){
            String key = (String)keys.next();
            final Object value = obj.get(key);
            if("images".equalsIgnoreCase(key)) {
                continue;
            }

            if(!mode.equalsIgnoreCase("one") && !parent.isEmpty()) {
                key = parent + "." + key;
            }

            if ( value instanceof JSONArray ) {
                arrayToMap((JSONArray) value, key, map, mode);
            } else if ( value instanceof JSONObject ) {
                objectToMap((JSONObject) value, key, map, mode);
            } else if ( value instanceof String ) {
                map.put(key, (String) value);
            }
        }
        return map;
    }

    /**
     * Elements are flattened under the same parent name with no index, so objects later in the
     * array overwrite keys written by earlier ones. Strings and other scalars directly inside
     * arrays are skipped.
     */
    public static void arrayToMap(JSONArray obj, String parent, HashMap<String,String> map, String mode) throws JSONException {
        for (int i = 0; i < obj.length(); i++) {
            final Object value = obj.get(i);

            if ( value instanceof JSONArray ) {
                arrayToMap((JSONArray) value, parent, map, mode);
            } else if ( value instanceof JSONObject ) {
                objectToMap((JSONObject) value, parent, map, mode);
            }
        }
    }

    /**
     * Finds the widget at pos, appends each image whose "status" is "1" to images, and returns the
     * slide size parsed from config.images_dimension; "800x400" gives Point(800, 400). The two
     * branches differ only in where the widget array sits: widgets.<attrTag> in the loaded config,
     * or a plain widgets array in passed text. On a JSON error the result is (0, 0), but images
     * added before the error stay in the list.
     */
    public static Point getSliderWidgetImages(Context context, String attrTag, int pos, ArrayList<SliderImageItem> images, String jsonContent) {


        if(jsonContent.isEmpty()) {

            if (context.getResources().getBoolean(R.bool.get_config_from_net))
                jsonContent = ((AppStarter) context.getApplicationContext()).dynamicConfigXml;
            else
                jsonContent = loadJSONFromAsset(context, "config.json");

            JSONObject obj = null;
            JSONArray jsArray = null;
            JSONObject jobj = null;
            JSONObject jobj1 = null;
            Point res = new Point(0,0);

            try {
                obj = new JSONObject(jsonContent);
                jsArray = obj.getJSONObject("widgets").getJSONArray(attrTag);
                jobj = jsArray.getJSONObject(pos);
                jobj = jobj.getJSONObject("config");

                // A dimension string without "x", or with non-numeric parts, throws from the split
                // indexing or from parseInt, and neither exception is caught here.
                String[] dim = jobj.getString("images_dimension").split("x");
                res = new Point(Integer.parseInt(dim[0]), Integer.parseInt(dim[1]));

                if (jobj.has("images")) {
                    // images may be a JSON array or an object of entries. Both shapes fill the
                    // same fields, following the array order or the order in which the object
                    // reports its keys.
                    if (jobj.get("images") instanceof JSONArray) {
                        JSONArray jImage = jobj.getJSONArray("images");
                        for (int j = 0; j < jImage.length(); j++) {
                            jobj1 = jImage.getJSONObject(j);
                            SliderImageItem singleImg = new SliderImageItem();
                            // Each entry needs status, image, title and url. A missing one throws
                            // JSONException, which ends the scan with (0, 0).
                            if (jobj1.getString("status").equalsIgnoreCase("1")) {
                                singleImg.setImageUrl(jobj1.getString("image"));
                                singleImg.setTilte(jobj1.getString("title"));
                                singleImg.setLink(jobj1.getString("url"));
                                images.add(singleImg);
                            }
                        }
                    } else if (jobj.get("images") instanceof JSONObject) {
                        jobj1 = jobj.getJSONObject("images");
                        Iterator<?> keys = jobj1.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            // jobj is reused for each entry; the widget's config object is not
                            // read again after this point.
                            jobj = jobj1.getJSONObject(key);
                            SliderImageItem singleImg = new SliderImageItem();
                            if (jobj.getString("status").equalsIgnoreCase("1")) {
                                singleImg.setImageUrl(jobj.getString("image"));
                                singleImg.setTilte(jobj.getString("title"));
                                singleImg.setLink(jobj.getString("url"));
                                images.add(singleImg);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                return new Point(0, 0);
            }

            return res;

        } else {

    JSONObject obj = null;
    JSONArray jsArray = null;
    JSONObject jobj = null;
    JSONObject jobj1 = null;
    Point res = new Point(0,0);

    try {
        obj = new JSONObject(jsonContent);
        jsArray = obj.getJSONArray("widgets");
        jobj = jsArray.getJSONObject(pos);
        jobj = jobj.getJSONObject("config");

        String[] dim = jobj.getString("images_dimension").split("x");
        res = new Point(Integer.parseInt(dim[0]), Integer.parseInt(dim[1]));

        if (jobj.has("images")) {
            if (jobj.get("images") instanceof JSONArray) {
                JSONArray jImage = jobj.getJSONArray("images");
                for (int j = 0; j < jImage.length(); j++) {
                    jobj1 = jImage.getJSONObject(j);
                    SliderImageItem singleImg = new SliderImageItem();
                    if (jobj1.getString("status").equalsIgnoreCase("1")) {
                        singleImg.setImageUrl(jobj1.getString("image"));
                        singleImg.setTilte(jobj1.getString("title"));
                        singleImg.setLink(jobj1.getString("url"));
                        images.add(singleImg);
                    }
                }
            } else if (jobj.get("images") instanceof JSONObject) {
                jobj1 = jobj.getJSONObject("images");
                Iterator<?> keys = jobj1.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    jobj = jobj1.getJSONObject(key);
                    SliderImageItem singleImg = new SliderImageItem();
                    if (jobj.getString("status").equalsIgnoreCase("1")) {
                        singleImg.setImageUrl(jobj.getString("image"));
                        singleImg.setTilte(jobj.getString("title"));
                        singleImg.setLink(jobj.getString("url"));
                        images.add(singleImg);
                    }
                }
            }
        }
    } catch (JSONException e) {
        return new Point(0, 0);
    }

    return res;
    }

    }

    /**
     * Collects the images of the widget at pos for one banner type. "banner" keeps active images
     * with a real url, meaning not empty and not "undefined"; "gallery" keeps active images
     * without one. Each item records its index in the image list, the widget position and a type
     * "banner-<cols>" derived from the widget's classes. The returned Point is the
     * thumbs_dimension size, or (0, 0) when that is missing or unreadable.
     */
    public static Point getBannerItems(Context context, String attrTag, int pos, ArrayList<BannerImageItem> images, String bannerType, String jsonContent) {


        if(jsonContent.isEmpty()) {

            if (context.getResources().getBoolean(R.bool.get_config_from_net))
                jsonContent = ((AppStarter) context.getApplicationContext()).dynamicConfigXml;
            else
                jsonContent = loadJSONFromAsset(context, "config.json");

            JSONObject obj = null;
            JSONArray jsArray = null;
            JSONObject jobj = null;
            JSONObject jobj1 = null;
            Point res = new Point(0,0);

            try {
                obj = new JSONObject(jsonContent);
                jsArray = obj.getJSONObject("widgets").getJSONArray(attrTag);
                jobj = jsArray.getJSONObject(pos);
                jobj = jobj.getJSONObject("config");
                JSONArray jImage = new JSONArray();

                // thumbs_dimension is optional. Any failure, including a missing key or a bad
                // number, keeps (0, 0) and carries on.
                try {
                String[] dim = jobj.getString("thumbs_dimension").split("x");
                res = new Point(Integer.parseInt(dim[0]), Integer.parseInt(dim[1]));
                }catch (Exception e){}

                //images
                try {
                //get array
                    jImage = jobj.getJSONArray("images");
                } catch(Exception ex) {
                //if array not exist then get object
                    JSONObject dataObject = jobj.getJSONObject("images");
                // When images is an object rather than an array, its entries are copied into
                // jImage in key order, so both shapes share the one loop below.
                Iterator<?> objIt = dataObject.keys();
                while (objIt.hasNext()) {
                    String compPageJsonId = (String)objIt.next();

                    jImage.put(dataObject.getJSONObject(String.valueOf(compPageJsonId)));
                    }
                }

                for (int j = 0; j < jImage.length(); j++) {
                    jobj1 = jImage.getJSONObject(j);
                    // optString returns "" for a missing url, so in this branch an image without a
                    // url counts as a gallery image.
                    if( ( bannerType.equalsIgnoreCase("banner") && jobj1.getString("status").equalsIgnoreCase("1") && jobj1.optString("url") != null && !jobj1.optString("url").isEmpty() && !jobj1.optString("url").equalsIgnoreCase("undefined") ) ||
                            ( bannerType.equalsIgnoreCase("gallery") && jobj1.getString("status").equalsIgnoreCase("1") && (jobj1.optString("url") == null || jobj1.optString("url").isEmpty() || jobj1.optString("url").equalsIgnoreCase("undefined") ) )  ) {
                        BannerImageItem singleImg = new BannerImageItem();
                        singleImg.setBanner(jobj1.getString("image"));
                        // The order is the index in the full image list, so filtered-out images
                        // leave gaps, for example orders 0, 2, 3.
                        singleImg.setOrder(String.valueOf(j));
                        singleImg.setPosition(String.valueOf(pos));
                        singleImg.setTransparent(false);
                        singleImg.setType("");
                            try {
                                singleImg.setUrl(jobj1.getString("url"));
                            } catch(JSONException e) {
                               singleImg.setUrl("#");
                            }
                        singleImg.setTitle(jobj1.getString("title"));
                        // The widget config must have classes, or the JSONException ends the call
                        // with (0, 0). Example: "col-xs-6 col-md-3" on an 800 px wide screen gives
                        // "md", then 3, so the type is "banner-3".
                        singleImg.setType("banner-" + String.valueOf(bsColsToDeviceCols(context, jobj.getString("classes"))));
                        images.add(singleImg);

                    }
                }

            } catch (JSONException e) {
                // monitorLog is silent, so a malformed widget shows up only as an empty result.
                monitorLog("BUG IN getBannerItems: " + e.toString());
                return new Point(0, 0);
            }

        return res;

        } else {

            JSONObject obj = null;
            JSONArray jsArray = null;
            JSONObject jobj = null;
            JSONObject jobj1 = null;
            Point res = new Point(0,0);

            try {
                obj = new JSONObject(jsonContent);
                jsArray = obj.getJSONArray("widgets");
                jobj = jsArray.getJSONObject(pos);
                jobj = jobj.getJSONObject("config");
                JSONArray jImage = new JSONArray();

                try {
                    String[] dim = jobj.getString("thumbs_dimension").split("x");
                    res = new Point(Integer.parseInt(dim[0]), Integer.parseInt(dim[1]));
                }catch (Exception e){}

                //images
                try {
                    //get array
                    jImage = jobj.getJSONArray("images");
                } catch(Exception ex) {
                    //if array not exist then get object
                    JSONObject dataObject = jobj.getJSONObject("images");
                    Iterator<?> objIt = dataObject.keys();
                    while (objIt.hasNext()) {
                        String compPageJsonId = (String)objIt.next();

                        jImage.put(dataObject.getJSONObject(String.valueOf(compPageJsonId)));
                    }
                }

                for (int j = 0; j < jImage.length(); j++) {
                    jobj1 = jImage.getJSONObject(j);
                    // Here getString is used, so an image without a url key throws JSONException
                    // and the whole call returns (0, 0), unlike in the branch for the loaded
                    // config.
                    if(( bannerType.equalsIgnoreCase("banner") && jobj1.getString("status").equalsIgnoreCase("1") && jobj1.getString("url") != null && !jobj1.getString("url").isEmpty() && !jobj1.getString("url").equalsIgnoreCase("undefined") ) ||
                            ( bannerType.equalsIgnoreCase("gallery") && jobj1.getString("status").equalsIgnoreCase("1") && (jobj1.getString("url") == null || jobj1.getString("url").isEmpty() || jobj1.getString("url").equalsIgnoreCase("undefined") ) )  ) {
                        BannerImageItem singleImg = new BannerImageItem();
                        singleImg.setBanner(jobj1.getString("image"));
                        singleImg.setOrder(String.valueOf(j));
                        singleImg.setPosition(String.valueOf(pos));
                        singleImg.setTransparent(false);
                        singleImg.setType("");
                        try {
                            singleImg.setUrl(jobj1.getString("url"));
                        } catch(JSONException e) {
                            singleImg.setUrl("#");
                        }
                        singleImg.setTitle(jobj1.getString("title"));
                        singleImg.setType("banner-" + String.valueOf(bsColsToDeviceCols(context, jobj.getString("classes"))));
                        images.add(singleImg);
                    }
                }

            } catch (JSONException e) {
                monitorLog("BUG IN getBannerItems: " + e.toString());
                return new Point(0, 0);
            }

            return res;
        }

    }

    /**
     * Reads a whole asset into a UTF-8 string. It sizes the buffer from available() and fills it
     * with a single read. A missing or unreadable asset returns null, and the callers here pass
     * that straight to new JSONObject.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Reads the XML config (downloaded text, or assets/global_config.xml). For each "items"
     * element whose name attribute equals attrTag, it copies all of that element's attributes into
     * the map, name included. Later matching elements overwrite earlier values. On a parse error,
     * whatever was collected is returned.
     */
    public static HashMap<String,String> getTagConfig(Context context, String attrTag) {

        XmlPullParserFactory pullParserFactory;
        HashMap<String,String> resArr = new HashMap<String, String>();
        InputStream in_s = null;

        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            if(context.getResources().getBoolean(R.bool.get_config_from_net)) {
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(((AppStarter) context.getApplicationContext()).dynamicConfigXml));
            } else {
                in_s = context.getAssets().open("global_config.xml");

                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(in_s, null);
            }

            int parserEvent = parser.getEventType();
            while (parserEvent != XmlPullParser.END_DOCUMENT ) {

                String name = parser.getName();
                String attrName=parser.getAttributeValue(null,"name");


                switch (parserEvent) {
                    case XmlPullParser.START_TAG:

                        // Every "items" element must carry a name attribute, since equals is
                        // called on attrName here.
                        if(name.equals("items") && attrName.equals(attrTag)) {

                            int atCount = parser.getAttributeCount();
                            for(int i=0;i<=atCount-1;i++) {

                                resArr.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                            }
                        }

                        break;
                    case XmlPullParser.END_TAG:

                        if(parser.getName().equals("items"))

                        break;
                }
                parserEvent = parser.next();
            }
            } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeAssetStream(in_s);
        }

        return resArr;
    }

    /**
     * Shared finally step for the XML readers. It accepts the null left when no asset was opened
     * (downloaded config) and ignores close errors, so they cannot replace the method's real
     * result.
     */
    private static void closeAssetStream(InputStream in_s) {
        if (in_s == null) return;
        try {
            in_s.close();
        } catch (IOException e) {
        }
    }

    /**
     * Returns true when any string is stored under key, even an empty one.
     */
    public static boolean checkConfigTagExist(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE);
        String resConfig = sp.getString(key, null);
        if(resConfig != null)
            return true;
        else
            return false;
    }

    /**
     * Returns true only when the stored string is "true" in any case; an absent key and "1" both
     * give false.
     */
    public static boolean checkConfigTag(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.preference_key), Context.MODE_PRIVATE);
        String resConfig = sp.getString(key, null);
        if(resConfig != null && resConfig.equalsIgnoreCase("true"))
            return true;
        else
            return false;
    }

    /**
     * Scales only the alpha channel, with rounding: an opaque color with ratio 0.5 gets alpha
     * round(127.5) = 128. Keep ratio between 0 and 1 so alpha stays within 0..255.
     */
    public static int getColorWithAlpha(int color, float ratio) {
        int newColor = 0;
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    /**
     * Splits the value from getTimeDifferent into days, hours, minutes and seconds, treating it as
     * whole seconds. It zero-pads every part except the day count, then applies toPersianNumber.
     * Example: 90,061 gives 1 day, 1 hour, 1 minute and 1 second, "1:01:01:01".
     */
    public static String makeIncredibleTime(Context context, java.util.Date date1, long incredibleLimitTo) {
        Long timeDiff = getTimeDifferent(context, date1, incredibleLimitTo);
        long sec = timeDiff % 60;
        long minute = (timeDiff/60) % 60;
        long hour = ( timeDiff/3600 ) % 24;
        long day = timeDiff/86400;

        DecimalFormat formatter = new DecimalFormat("00");
        return toPersianNumber(day + ":" + formatter.format(hour) + ":" + formatter.format(minute) + ":" + formatter.format(sec));
    }

    /**
     * Subtracts timeZone × 3600 from incredibleLimitTo (12,600 for 3.5) and treats the result as
     * epoch milliseconds. It returns date1.getTime() minus that instant, so a positive result
     * means date1 is later.
     */
    public static long getTimeDifferent(Context context, java.util.Date date1, long incredibleLimitTo) {
        java.util.Date date2 = new java.util.Date(incredibleLimitTo - (int) (((AppStarter) context.getApplicationContext()).timeZone * 3600.0));
        Long mSecond = date1.getTime() - date2.getTime();
        return mSecond;
    }

    /**
     * Also treats the literal text "null", in any case, as empty, which covers values that arrive
     * as the word null.
     */
    public static boolean StringIsNullOrEmpty(String str) {
        if(str == null || str.equalsIgnoreCase("null") || str.isEmpty())
            return true;
        else
            return false;
    }

    public static boolean urlHasProtocol(String str) {

        String res = "";
        res = str.toLowerCase();
        return (res.contains("http") || res.contains("https"));

    }

    /**
     * Falls back to "0" when the config has no page_parent_id.
     */
    public static String getCategoriesParentId(Context context) {
        String page_parent_id = getAppStringConfig(context, "config", "page_parent_id");
        return (page_parent_id!=null && !page_parent_id.isEmpty() )? page_parent_id: "0";
    }

    /**
     * Measures a throwaway TextView, with the text size in pixels, against a width of at most
     * deviceWidth and no height limit. It returns the wrapped height in pixels.
     */
    public static int getHeight(Context cont, String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(cont);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }

    /**
     * toggleSoftInput with SHOW_FORCED shows the keyboard when it is hidden and hides it when it
     * is already shown.
     */
    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    /**
     * Hides the keyboard through the window's decor view, whose token is valid whichever view has
     * focus. A non-Activity context does nothing.
     */
    public static void closeKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (context instanceof Activity) {
            View decorView = ((Activity) context).getWindow().getDecorView();
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * Rebuilds navView from menu XML: AppStarter.dynamicMenuXml when R.bool.get_menu_from_net is
     * set, otherwise assets/side_menu.xml. Elements whose name starts with "group" start a
     * vertical group, "item" elements inside a group become clickable rows, and "hr_line" elements
     * add a divider straight to navView. A group is added, followed by a divider, only at its end
     * tag and only if it received at least one row. Each row's click runs the action named by its
     * url_type.
     */
    public static void makeDynamicNavigationMenu(String navType, LinearLayout navView, Context context) {

        // Cleared first, so calling this again, as sign-out does, replaces the menu instead of
        // appending to it.
        navView.removeAllViews();

        XmlPullParserFactory pullParserFactory;
        InputStream in_s = null;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            if(context.getResources().getBoolean(R.bool.get_menu_from_net)) {
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(((AppStarter) context.getApplicationContext()).dynamicMenuXml));
            } else {

                in_s = context.getApplicationContext().getAssets().open("side_menu.xml");
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(in_s, null);
            }

            int parserEvent = parser.getEventType();
            boolean signInAndSignOutOK = false;
            String navMenu;
            LinearLayout group = null;
            View hrLine = null;
            LinearLayout itemParent = null;
            int itemCount = 0;
            TypefacedTextView itemTitle;
            SVGImageView itemIcon;

            while (parserEvent != XmlPullParser.END_DOCUMENT) {

                switch (parserEvent) {
                    case XmlPullParser.START_TAG:

                        String tagName = parser.getName();
                        navMenu = parser.getAttributeValue(null, "menu");

                        // menu is matched with contains, so navType "1" also matches "10" or
                        // "1,2". A tag without a menu attribute never shows.
                        boolean menuIsOK = (navMenu != null) ? navMenu.contains(navType) : false;

                        String ifLogin = parser.getAttributeValue(null, "if_login");
                        // With no if_login the row always shows. With if_login it shows only while
                        // the user is signed in and the value is "true", so signed-out users see
                        // none of these rows.
                        signInAndSignOutOK = (ifLogin == null) ? true :
                                (((AppStarter) context.getApplicationContext()).signIn) ? ifLogin.equalsIgnoreCase("true") : false;

                        if(tagName.startsWith("group")) {
                            group = new LinearLayout(context);
                            LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            group.setOrientation(LinearLayout.VERTICAL);
                            group.setLayoutParams(groupParams);
                        } else if( tagName.equalsIgnoreCase("item") && group != null &&  menuIsOK && signInAndSignOutOK) {

                            itemCount++;

                            String attrType = parser.getAttributeValue(null, "url_type");
                            String attrUrlType = parser.getAttributeValue(null, "url_link");
                            String attrTitle = parser.getAttributeValue(null, "title");
                            String attrIcon = parser.getAttributeValue(null, "icon");
                            String attrIconPlace = parser.getAttributeValue(null, "icon_place");
                            String attrIconType = parser.getAttributeValue(null, "icon_type");
                            // The item's filter attributes become the CategoryProducts settings
                            // that the click handler passes on.
                            HashMap<String, String> itemSetting = convertXmlToSetting(parser);

                            itemParent = new LinearLayout(context);
                            itemParent.setOrientation(LinearLayout.HORIZONTAL);
                            itemParent.setBackgroundResource(R.drawable.navigation_menu_selector);
                            itemParent.setPadding(GC.dpToPx(10), GC.dpToPx(15), GC.dpToPx(10), GC.dpToPx(15));
                            itemParent.setClickable(true);
                            itemParent.setGravity(Gravity.CENTER_VERTICAL);

                            // The SVG view is always added; each icon type below either fills it
                            // or hides it.
                            itemIcon = new SVGImageView(context);
                            itemIcon.setLayoutParams(new LinearLayout.LayoutParams(GC.dpToPx(25), GC.dpToPx(25)));
                            itemParent.addView(itemIcon);

                            if (attrIconType != null && attrIconType.equalsIgnoreCase("file")) {
                                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(GC.dpToPx(25), GC.dpToPx(25));
                                ImageView itemIcon2 = new ImageView(context);
                                itemIcon2.setLayoutParams(llp);
                                itemParent.addView(itemIcon2);
                                // icon names a drawable resource, looked up by name at run time.
                                // An unknown name yields 0, and setImageResource(0) shows no
                                // image.
                                int resImg = context.getResources().getIdentifier(attrIcon, "drawable", context.getPackageName());
                                itemIcon2.setImageResource(resImg);
                                itemIcon.setVisibility(View.GONE);
                            } else if (attrIconType != null && attrIconType.equalsIgnoreCase("url")) {

                                // Loaded with the application context, so the request follows the
                                // application's lifecycle rather than this screen's.
                                Glide.with(context.getApplicationContext()).load(attrIcon)
                                        .placeholder(R.drawable.placeholder_square)
                                        .into(itemIcon);
                            } else if (attrIconType != null && attrIconType.equalsIgnoreCase("svg_base64")) {

                                if (attrIcon != null) {
                                    // icon holds base64 of SVG text. It is decoded as UTF-8 and
                                    // parsed by AndroidSVG, and a parse failure leaves the icon
                                    // empty.
                                    final byte[] decodedBytes = Base64.decode(attrIcon, Base64.DEFAULT);
                                    String str = new String(decodedBytes, "UTF-8");

                                    try {
                                        SVG mySvg = SVG.getFromString(str);
                                        itemIcon.setSVG(mySvg);
                                    } catch (Exception ex) {
                                        GC.monitorLog("Format of SVG Is Deprecated");
                                    }

                                }
                            } else if (attrIconType != null && attrIconType.equalsIgnoreCase("png_base64")) {
                                if (attrIcon != null) {
                                    try {
                                        final byte[] decodedBytes = Base64.decode(attrIcon, Base64.DEFAULT);
                                        // A base64 PNG is decoded into a bitmap. Bad base64 is
                                        // caught, and bytes that do not form an image give a null
                                        // bitmap.
                                        itemIcon.setImageBitmap(BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length));

                                    } catch (Exception ex) {
                                        GC.monitorLog("Bug in PNG!!!");
                                    }

                                }
                            } else {
                                // Reached when icon_type is missing. A missing icon_place keeps
                                // the icon shown.
                                if ("false".equalsIgnoreCase(attrIconPlace)) {
                                    itemIcon.setVisibility(View.GONE);
                                }

                            }

                            //title
                            attrTitle = parser.getAttributeValue(null, "title");
                            itemTitle = new TypefacedTextView(context);
                            itemTitle.setText(attrTitle);
                            itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            itemTitle.setTextColor(getColorWrapper(context, R.color.navigationMenuColor));
                            itemTitle.setPadding(0, 0, GC.dpToPx(10), 0);
                            itemParent.addView(itemTitle);
                            //basket
                            String basket = parser.getAttributeValue(null, "key");

                            // key="basket" adds a counter badge showing AppStarter.basketCount at
                            // the moment the menu is built. The badge keeps that number until the
                            // menu is rebuilt.
                            if(basket != null && basket.equalsIgnoreCase("basket")) {
                                final RelativeLayout rl = new RelativeLayout(context);
                                RelativeLayout.LayoutParams rellp = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                                rl.setLayoutParams(rellp);

                                TypefacedTextView mTextView = new TypefacedTextView(context.getApplicationContext());

                                final RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        GC.dpToPx(25));
                                mTextView.setMinWidth(GC.dpToPx(25));
                                mTextView.setText(GC.toPersianNumber(String.valueOf(((AppStarter) context.getApplicationContext()).basketCount)));
                                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                mTextView.setTextColor(Color.parseColor("#ffffff"));
                                mTextView.setGravity(Gravity.CENTER);
                                mTextView.setBackgroundResource(R.drawable.basket_counter);

                                // Left alignment inside the full-width RelativeLayout places the
                                // badge at the far left of the row.
                                mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                mTextView.setLayoutParams(mParams);

                                rl.addView(mTextView);
                                itemParent.addView(rl);
                            }
                            //title end

                            final String finalUrl_type = attrUrlType;
                            // The attributes are copied into final locals so the anonymous
                            // listener can capture them.
                            final String finalTitle = attrTitle;
                            final String finalAttrUrlType = attrType;
                            final HashMap<String, String> finalItemSetting = itemSetting;
                            itemParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // In drawer mode (enable_navigation_bar not "1") the drawer
                                    // closes before the action runs. The context must then be an
                                    // AppBaseActivity; in bar mode it must be a MainActivity.
                                    if(!getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1"))
                                        ((AppBaseActivity) context).closeDrawer();

                                    // Every clickable item needs a url_type, because
                                    // equalsIgnoreCase is called on it. Types not listed below do
                                    // nothing beyond closing the drawer.
                                    if (finalAttrUrlType.equalsIgnoreCase("URL")) {
                                        GC.gotoWebAddress(finalUrl_type, context);
                                    } else if (finalAttrUrlType.equalsIgnoreCase("Home")) {
                                        if(getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1"))
                                            ((MainActivity) (context)).goHomeNav();
                                        else {
                                            // mainActivityinMemory decides the route home: return
                                            // to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, or
                                            // restart at IntroActivity and finish the current
                                            // screen.
                                            if (((AppStarter) context.getApplicationContext()).mainActivityinMemory) {
                                                Intent i = new Intent(context.getApplicationContext(), MainActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                context.startActivity(i);
                                            } else {
                                                Intent i = new Intent(context.getApplicationContext(), IntroActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                context.startActivity(i);
                                                ((AppBaseActivity) context).finish();
                                            }
                                        }
                                    } else if (finalAttrUrlType.equalsIgnoreCase("HtmlPage")) {

                                    monitorLog("urlLink: " + finalUrl_type);
                                        Intent HtmlPagesShowIntent = new Intent(context, HtmlPagesShow.class);
                                        HtmlPagesShowIntent.putExtra("whichHtmlPage", finalAttrUrlType);
                                        HtmlPagesShowIntent.putExtra("pageTitle", finalTitle);
                                        // A numeric url_link is passed as a page id; anything else
                                        // is passed as a page URL.
                                        if(GC.isNum(finalUrl_type)) HtmlPagesShowIntent.putExtra("pageId", finalUrl_type);
                                    else
                                            HtmlPagesShowIntent.putExtra("pageUrl", finalUrl_type);
                                        context.startActivity(HtmlPagesShowIntent);
                                    } else if (finalAttrUrlType.equalsIgnoreCase("content")) {
                                        // Site links go through GetPageInfo, with the search text
                                        // encoded by repeairQKey; links outside the site open in a
                                        // browser.
                                        if(finalUrl_type.startsWith(context.getString(R.string.site_address))) {
                                            new GetPageInfo(context).execute(GC.repeairQKey(finalUrl_type), "");
                                        }
                                        else {
                                            GC.gotoWebAddress(finalUrl_type, context);
                                        }
                                    }else if (finalAttrUrlType.equalsIgnoreCase("Activity")) {
                                        try {
                                            monitorLog("urlLink: " + finalUrl_type);
                                            monitorLog("urlType: " + finalAttrUrlType);

                                            // In bar mode, "CategoryList" calls
                                            // MainActivity.goCategoryNav() instead of starting a
                                            // new activity.
                                            if(finalUrl_type.equalsIgnoreCase("CategoryList") && getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
                                                if(getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1"))
                                                ((MainActivity) (context)).goCategoryNav();
                                            }
                                            else {
                                                // url_link must be a simple class name directly
                                                // under the application package, so "Orders"
                                                // resolves to the package name plus ".Orders". A
                                                // missing class is caught and shows the
                                                // use_this_item_need_update message.
                                                Class mpackage = Class.forName(context.getApplicationContext().getPackageName() + "." + finalUrl_type);
                                                Intent intent = new Intent(context, mpackage);
                                                intent.putExtra("title", finalTitle);
                                                context.startActivity(intent);
                                            }
                                        } catch (Exception e) {
                                            monitorLog(e.toString());
                                            GC.makeToast(context.getApplicationContext(), context.getString(R.string.use_this_item_need_update));
                                        }
                                    }
                                    else if (finalAttrUrlType.equalsIgnoreCase("IfLoginActivity")) {
                                        // Signed-in users go straight to the activity. Everyone
                                        // else gets the login flow, which is passed url_link.
                                        if(((AppStarter) context.getApplicationContext()).signIn) {
                                            try {
                                                Class mpackage = Class.forName(context.getApplicationContext().getPackageName() + "." + finalUrl_type);
                                                Intent intent = new Intent(context, mpackage);
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                monitorLog(e.toString());
                                                GC.makeToast(context, context.getString(R.string.use_this_item_need_update));
                                            }
                                        }
                                        else {
                                            if(getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
                                                ((MainActivity) context).runLogin(finalUrl_type);
                                            } else
                                                ((AppBaseActivity) context).sideRunLogin(finalUrl_type);
                                        }
                                    }
                                    else if (finalAttrUrlType.equalsIgnoreCase("Product")) {

                                        Intent intentProductPage = new Intent(context, ProductPage.class);
                                        intentProductPage.putExtra("uniqueId", finalUrl_type);
                                        intentProductPage.putExtra("productTitle", finalTitle);
                                        context.startActivity(intentProductPage);

                                    } else if (finalAttrUrlType.equalsIgnoreCase("CategoryProducts")) {

                                        Intent intentCategoryProducts = new Intent(context, CategoryProducts.class);
                                        intentCategoryProducts.putExtra("pageTitle", finalTitle);
                                        intentCategoryProducts.putExtra("itemSetting", finalItemSetting);

                                        context.startActivity(intentCategoryProducts);
                                    } else if (finalAttrUrlType.equalsIgnoreCase("SignIn")) {

                                        if(GC.getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
                                            ((MainActivity) (context)).runLogin(finalUrl_type);
                                        } else
                                            ((AppBaseActivity) (context)).sideRunLogin(finalUrl_type);

                                    } else if (finalAttrUrlType.equalsIgnoreCase("SignOut")) {
                                        // Sign-out asks for confirmation first, and only the
                                        // positive button changes any state.
                                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                switch (which){
                                                    case DialogInterface.BUTTON_POSITIVE:
                                                        //Yes button clicked
                                                        GC.signOut(context.getApplicationContext());

                                                        // After signing out, drawer mode swaps the header
                                                        // from the login view to the signed-out view. Both
                                                        // modes then refresh the options menu.
                                                        if(!GC.getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
                                                            NavigationView navigationView = (NavigationView) ((AppBaseActivity) context).findViewById(R.id.nav_view);
                                                            View headerLayout = navigationView.getHeaderView(0);
                                                            final RelativeLayout loginRellay = (RelativeLayout) headerLayout.findViewById(R.id.login);
                                                            loginRellay.setVisibility(View.GONE);
                                                            final RelativeLayout norQuickLoginRellay = (RelativeLayout) headerLayout.findViewById(R.id.no_login);
                                                            norQuickLoginRellay.setVisibility(View.VISIBLE);

                                                            ((AppBaseActivity) context).invalidateOptionsMenu();
                                                        } else
                                                            ((MainActivity) context).invalidateOptionsMenu();

                                                        // The menu is rebuilt with navType "1", so rows
                                                        // marked with if_login disappear.
                                                        GC.makeDynamicNavigationMenu("1", navView, context);

                                                        break;

                                                    case DialogInterface.BUTTON_NEGATIVE:
                                                        //No button clicked
                                                        break;
                                                }
                                            }
                                        };

                                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                                        builder.setMessage(context.getString(R.string.are_you_sure_signout))
                                                .setPositiveButton(context.getString(R.string.yes), dialogClickListener)
                                                .setNegativeButton(context.getString(R.string.no), dialogClickListener)
                                                .show();


                                    }
                                }
                            });

                        } else if( tagName.startsWith("hr_line") && menuIsOK) {
                            // The line goes directly into navView, so it lands before the group
                            // still being built, which is only added at its end tag.
                            hrLine = new View(context);
                            LinearLayout.LayoutParams hrLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GC.dpToPx(1));
                            hrLine.setLayoutParams(hrLineParams);
                            hrLine.setBackgroundResource(R.color.dividerColor);
                            navView.addView(hrLine);

                        }

                        break;
                    case XmlPullParser.TEXT:
                        break;

                    case XmlPullParser.END_TAG:

                        String pp = parser.getName();

                        // End tags only matter inside a group. A group end attaches the group, and
                        // an item end attaches the row built at its start tag.
                        if( group != null ) {
                            if ( pp.startsWith("group") ) {

                                if(itemCount>0) {
                                    navView.addView(group);
                                    navView.addView(makeDivider(context));
                                }

                                group = null;
                                itemCount = 0;
                            } else if (itemParent != null && pp.equalsIgnoreCase("item") )  {
                                group.addView(itemParent);

                                itemParent = null;
                            }
                        }
                        break;
                }

                parserEvent = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeAssetStream(in_s);
        }

    }

    /**
     * Uses the same parsing and click handling as makeDynamicNavigationMenu, but inflates each row
     * from smenu_item_layout, and a group's model attribute sets the style. Rows in "simple"
     * groups get 20/10 dp padding and 13 sp titles, with no icon setup, no arrow and no divider
     * between rows. Other groups get icons and a divider after each row. Groups are separated by a
     * 10 dp blank space instead of a line.
     */
    public static void makeDynamicNavigationMenu1(String navType, LinearLayout navView, Context context) {

        navView.removeAllViews();

        XmlPullParserFactory pullParserFactory;
        InputStream in_s = null;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            if(context.getResources().getBoolean(R.bool.get_menu_from_net)) {
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(((AppStarter) context.getApplicationContext()).dynamicMenuXml));
            } else {

                in_s = context.getApplicationContext().getAssets().open("side_menu.xml");
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(in_s, null);
            }

            int parserEvent = parser.getEventType();
            boolean menuIsOK, signInAndSignOutOK;
            String navMenu, model = "";
            LinearLayout group = null;
            View hrLine = null, itemView = null;
            int itemCount = 0;
            SVGImageView itemIcon;

            while (parserEvent != XmlPullParser.END_DOCUMENT) {

                switch (parserEvent) {
                    case XmlPullParser.START_TAG:

                        String tagName = parser.getName();
                        navMenu = parser.getAttributeValue(null, "menu");

                        menuIsOK = (navMenu != null) ? navMenu.contains(navType) : false;

                        String ifLogin = parser.getAttributeValue(null, "if_login");
                        signInAndSignOutOK = (ifLogin == null) ? true :
                                (((AppStarter) context.getApplicationContext()).signIn) ? ifLogin.equalsIgnoreCase("true") : false;

                        if(tagName.startsWith("group")) {

                            int attrCount = parser.getAttributeCount();
                            HashMap<String,String> ta = new HashMap<>();
                            // model is reset at each group, so a group without the attribute does
                            // not inherit the previous group's style. If the attribute repeats,
                            // the last "model" wins.
                            model = "";
                            for(int i=0;i<=attrCount-1;i++) {
                                if(parser.getAttributeName(i).equalsIgnoreCase("model")) {
                                    model = parser.getAttributeValue(i);
                                }
                            }

                            group = new LinearLayout(context);
                            LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            group.setOrientation(LinearLayout.VERTICAL);
                            group.setLayoutParams(groupParams);
                        } else if( tagName.equalsIgnoreCase("item") && group != null &&  menuIsOK && signInAndSignOutOK) {

                            itemCount++;

                            String attrType = parser.getAttributeValue(null, "url_type");
                            String attrUrlType = parser.getAttributeValue(null, "url_link");
                            String attrTitle = parser.getAttributeValue(null, "title");
                            String attrIcon = parser.getAttributeValue(null, "icon");
                            String attrIconPlace = parser.getAttributeValue(null, "icon_place");
                            String attrIconType = parser.getAttributeValue(null, "icon_type");
                            HashMap<String, String> itemSetting = convertXmlToSetting(parser);

                            // Each item gets a new row view. The layout must contain the ids
                            // itemIcon, vectorIcon, itemTitle, counterLayout, basketCounter and
                            // arrowIcon.
                            itemView = LayoutInflater.from(context).inflate(R.layout.smenu_item_layout, null);
                            if(model.equalsIgnoreCase("simple")) {
                                int padding10 = GC.dpToPx(10);
                                int padding20 = GC.dpToPx(20);
                                itemView.setPadding(padding20, padding10, padding20, padding10);
                            }

                            itemIcon = (SVGImageView) itemView.findViewById(R.id.itemIcon);
                            if (!model.equalsIgnoreCase("simple")) {

                            if (attrIconType != null && attrIconType.equalsIgnoreCase("file")) {

                                // A file icon goes into the layout's vectorIcon view, and the SVG
                                // view stays as inflated.
                                ImageView vectorIcon = (ImageView) itemView.findViewById(R.id.vectorIcon);

                                int resImg = context.getResources().getIdentifier(attrIcon, "drawable", context.getPackageName());
                                vectorIcon.setImageResource(resImg);
                            } else if (attrIconType != null && attrIconType.equalsIgnoreCase("url")) {

                                Glide.with(context.getApplicationContext()).load(attrIcon)
                                        .placeholder(R.drawable.placeholder_square)
                                        .into(itemIcon);
                            } else if (attrIconType != null && attrIconType.equalsIgnoreCase("svg_base64")) {

                                if (attrIcon != null) {
                                    final byte[] decodedBytes = Base64.decode(attrIcon, Base64.DEFAULT);
                                    String str = new String(decodedBytes, "UTF-8");

                                    try {
                                        SVG mySvg = SVG.getFromString(str);
                                        itemIcon.setSVG(mySvg);
                                    } catch (Exception ex) {
                                        GC.monitorLog("Format of SVG Is Deprecated");
                                    }

                                }
                            } else if (attrIconType != null && attrIconType.equalsIgnoreCase("png_base64")) {
                                if (attrIcon != null) {
                                    try {
                                        final byte[] decodedBytes = Base64.decode(attrIcon, Base64.DEFAULT);
                                        itemIcon.setImageBitmap(BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length));
                                    } catch (Exception ex) {
                                        GC.monitorLog("Bug in PNG!!!");
                                    }
                                }
                            } else {
                                if ("false".equalsIgnoreCase(attrIconPlace)) {
                                    itemIcon.setVisibility(View.GONE);
                                }

                            }
                            }

                            //title
                            attrTitle = parser.getAttributeValue(null, "title");
                            TypefacedTextView itemTitle2 = (TypefacedTextView) itemView.findViewById(R.id.itemTitle);
                            itemTitle2.setText(attrTitle);
                            if(model.equalsIgnoreCase("simple"))
                                itemTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

                            //basket
                            String basket = parser.getAttributeValue(null, "key");

                            // Basket rows reveal the counter built into the layout instead of
                            // adding a new view.
                            if(basket != null && basket.equalsIgnoreCase("basket")) {
                                itemView.findViewById(R.id.counterLayout).setVisibility(View.VISIBLE);
                                TypefacedTextView countView = (TypefacedTextView) itemView.findViewById(R.id.basketCounter);
                                countView.setText(GC.toPersianNumber(String.valueOf(((AppStarter) context.getApplicationContext()).basketCount)));
                            }
                            //title end
                            if (model.equalsIgnoreCase("simple"))
                                ((ImageView) itemView.findViewById(R.id.arrowIcon)).setVisibility(View.GONE);

                            final String finalUrl_type = attrUrlType;
                            final String finalTitle = attrTitle;
                            final String finalAttrUrlType = attrType;
                            final HashMap<String, String> finalItemSetting = itemSetting;
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1"))
						            ((AppBaseActivity) context).closeDrawer();

                                    if (finalAttrUrlType.equalsIgnoreCase("URL")) {
                                        // Diagnostic toasts appear when the internal browser is
                                        // off or custom tabs are not supported, and the link opens
                                        // afterwards in either case. The cast requires an Activity
                                        // context.
                                        if(!GC.internalBrowserIsActive((Activity)context))
                                            GC.makeToast(context, "internal Browser Is NOT Active");

                                        if(!GC.isSupportCustomTab(context))
                                            GC.makeToast(context, "is Not Support CustomTab");

                                        GC.gotoWebAddress(finalUrl_type, context);
                                    } else if (finalAttrUrlType.equalsIgnoreCase("Home")) {
                                        if(getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1"))
                                            ((MainActivity) (context)).goHomeNav();
                                        else {
                                            if (((AppStarter) context.getApplicationContext()).mainActivityinMemory) {
                                                Intent i = new Intent(context.getApplicationContext(), MainActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                context.startActivity(i);
                                            } else {
                                                Intent i = new Intent(context.getApplicationContext(), IntroActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                context.startActivity(i);
                                                ((AppBaseActivity) context).finish();
                                            }
                                        }

                                    } else if (finalAttrUrlType.equalsIgnoreCase("HtmlPage")) {

                                        Intent HtmlPagesShowIntent = new Intent(context, HtmlPagesShow.class);
                                        HtmlPagesShowIntent.putExtra("whichHtmlPage", finalAttrUrlType);
                                        HtmlPagesShowIntent.putExtra("pageTitle", finalTitle);
                                        if(GC.isNum(finalUrl_type)) HtmlPagesShowIntent.putExtra("pageId", finalUrl_type);
                                        else
                                            HtmlPagesShowIntent.putExtra("pageUrl", finalUrl_type);
                                        context.startActivity(HtmlPagesShowIntent);
                                    } else if (finalAttrUrlType.equalsIgnoreCase("content")) {
                                        if(finalUrl_type.startsWith(context.getString(R.string.site_address))) {
                                            new GetPageInfo(context).execute(GC.repeairQKey(finalUrl_type), "");
                                        }
                                        else {
                                            GC.gotoWebAddress(finalUrl_type, context);
                                        }
                                    } else if (finalAttrUrlType.equalsIgnoreCase("Activity")) {
                                        try {
                                            if(finalUrl_type.equalsIgnoreCase("CategoryList") && getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
                                                if(getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1"))
                                                ((MainActivity) (context)).goCategoryNav();
                                            }
                                            else {
                                                Class mpackage = Class.forName(context.getApplicationContext().getPackageName() + "." + finalUrl_type);
                                                Intent intent = new Intent(context, mpackage);
                                                intent.putExtra("title", finalTitle);
                                                context.startActivity(intent);
                                            }
                                        } catch (Exception e) {
                                            GC.monitorLog(e.toString());
                                            GC.makeToast(context.getApplicationContext(), context.getString(R.string.use_this_item_need_update));
                                        }
                                    } else if (finalAttrUrlType.equalsIgnoreCase("IfLoginActivity")) {
                                        if(((AppStarter) context.getApplicationContext()).signIn) {
                                            try {
                                                Class mpackage = Class.forName(context.getApplicationContext().getPackageName() + "." + finalUrl_type);
                                                Intent intent = new Intent(context, mpackage);
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                GC.monitorLog(e.toString());
                                                GC.makeToast(context, context.getString(R.string.use_this_item_need_update));
                                            }
                                        }
                                        else {
                                            if(getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
                                                ((MainActivity) context).runLogin(finalUrl_type);
                                            } else
                                                ((AppBaseActivity) context).sideRunLogin(finalUrl_type);
                                        }
                                    } else if (finalAttrUrlType.equalsIgnoreCase("Product")) {

                                        Intent intentProductPage = new Intent(context, ProductPage.class);
                                        intentProductPage.putExtra("uniqueId", finalUrl_type);
                                        intentProductPage.putExtra("productTitle", finalTitle);
                                        context.startActivity(intentProductPage);

                                    } else if (finalAttrUrlType.equalsIgnoreCase("CategoryProducts")) {

                                        Intent intentCategoryProducts = new Intent(context, CategoryProducts.class);
                                        intentCategoryProducts.putExtra("pageTitle", finalTitle);
                                        intentCategoryProducts.putExtra("itemSetting", finalItemSetting);


                                        context.startActivity(intentCategoryProducts);
                                    } else if (finalAttrUrlType.equalsIgnoreCase("SignIn")) {

                                        if(GC.getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
                                            ((MainActivity) (context)).runLogin(finalUrl_type);
                                        } else
                                            ((AppBaseActivity) (context)).sideRunLogin(finalUrl_type);

                                    } else if (finalAttrUrlType.equalsIgnoreCase("SignOut")) {
                                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                switch (which){
                                                    case DialogInterface.BUTTON_POSITIVE:
                                                        //Yes button clicked
                                                        GC.signOut(context.getApplicationContext());

                                                        if(!GC.getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
                                                            NavigationView navigationView = (NavigationView) ((AppBaseActivity) context).findViewById(R.id.nav_view);
                                                            View headerLayout = navigationView.getHeaderView(0);
                                                            final RelativeLayout loginRellay = (RelativeLayout) headerLayout.findViewById(R.id.login);
                                                            loginRellay.setVisibility(View.GONE);
                                                            final RelativeLayout norQuickLoginRellay = (RelativeLayout) headerLayout.findViewById(R.id.no_login);
                                                            norQuickLoginRellay.setVisibility(View.VISIBLE);

                                                            ((AppBaseActivity) context).invalidateOptionsMenu();
                                                        } else
                                                            ((MainActivity) context).invalidateOptionsMenu();

                                                        // In bar mode, MainActivity also runs its own logout
                                                        // step before the menu is rebuilt.
                                                        if(getAppStringConfig(context, "config", "enable_navigation_bar").equalsIgnoreCase("1"))
                                                            ((MainActivity) context).runLogout();

                                                        GC.makeDynamicNavigationMenu1("1", navView, context);
                                                        break;

                                                    case DialogInterface.BUTTON_NEGATIVE:
                                                        //No button clicked
                                                        break;
                                                }
                                            }
                                        };

                                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                                        builder.setMessage(context.getString(R.string.are_you_sure_signout))
                                                .setPositiveButton(context.getString(R.string.yes), dialogClickListener)
                                                .setNegativeButton(context.getString(R.string.no), dialogClickListener)
                                                .show();

                                    }
                                }
                            });

                        } else if( tagName.startsWith("hr_line") && menuIsOK) {
                            // The divider comes from makeDivider, a 1 dp line.
                            hrLine = makeDivider(context);
                            navView.addView(hrLine);

                        }

                        break;
                    case XmlPullParser.TEXT:
                        break;

                    case XmlPullParser.END_TAG:

                        String pp = parser.getName();

                        if(group != null) {
                            if(pp.startsWith("group")) {


                                if(itemCount>0) {
                                    navView.addView(group);
                                    // A 10 dp blank gap separates groups here.
                                    navView.addView(makeSpaceDivider(context));
                                }
                                group = null;
                                itemCount = 0;
                            } else if (itemView != null && pp.equalsIgnoreCase("item") )  {
                                group.addView(itemView);

                                // Rows in "simple" groups have no line between them.
                                if(!model.equalsIgnoreCase("simple"))
                                group.addView(makeDivider(context));

                                itemView = null;
                            }
                        }
                        break;
                }

                parserEvent = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeAssetStream(in_s);
        }

    }

    /**
     * Builds a full-width 1 dp line in dividerColor. Its LinearLayout.LayoutParams assume a
     * LinearLayout parent.
     */
    public static View makeDivider(Context context) {
        View hrLine = new View(context);
        LinearLayout.LayoutParams hrLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GC.dpToPx(1));
        hrLine.setLayoutParams(hrLineParams);
        hrLine.setBackgroundResource(R.color.dividerColor);

        return hrLine;
    }

    /**
     * Builds a full-width 10 dp gap, transparent because no background is set.
     */
    public static View makeSpaceDivider(Context context) {
        View space = new View(context);
        LinearLayout.LayoutParams LineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GC.dpToPx(10));
        space.setLayoutParams(LineParams);

        return space;
    }

    /**
     * Sorts the screen width in physical pixels, not dp, into size names. A 1080 px phone lands in
     * "lg" and a 720 px one in "xs".
     */
    public static String getBsScreen(Context context) {
        int scw = GC.getScreenWidth(context);
            /*ms: Mobile Small. For mobile phones in portrait mode, smaller than 576px wide.
            xs: Mobile. For phones and small devices in portrait mode, smaller than 768px wide.
            sm: Mobile. For phones and small devices in landscape mode, which are 768px wide or larger.
            md:Tablet. For tablets and devices in portrait mode, which are 768px wide or larger.
            lg:Desktop. For desktops and devices in landscape mode, 992px wide or larger.
            xl:Desktop. For small desktops 1200px wide or larger
            */

        String bsScreen = "";
        if (scw < 576)
            bsScreen = "ms";
        else if (scw < 768)
            bsScreen = "xs";
        else if (scw < 768)
            bsScreen = "sm";
        else if (scw >= 768 && scw < 992)
            bsScreen = "md";
        else if (scw >= 992 && scw < 1200)
            bsScreen = "lg";
        else if (scw >= 1200)
            bsScreen = "xl";

        return bsScreen;
    }

    /**
     * Takes the first class that contains bsSize anywhere and reads its third dash-separated part.
     * Example: classes "col-xs-6 col-md-3" with "col-md" picks "col-md-3" and returns 3. No match,
     * a non-numeric part or a different number of parts gives the default 12.
     */
    public static int getNumberOfCols(String classes, String bsSize) {
        String[] classList = classes.split(" ");
        String thisBsClass = "";

        for (int i = 0; i < classList.length; i++) {
            if (classList[i].indexOf(bsSize) != -1 ) {
                thisBsClass = classList[i];
                break;
            }
        }

        String[] thisBsClassList = thisBsClass.split("-");
        int cols = 12;
        if(thisBsClassList.length == 3 )
            if(GC.isNum(thisBsClassList[2]))
                cols = Integer.parseInt(thisBsClassList[2]);

        return cols;
    }

    /**
     * Maps the screen size name to its column prefix and asks getNumberOfCols. "xl" reuses the
     * col-lg class, and any other name keeps 12.
     */
    public static int bsColsToDeviceCols(Context context, String classes) {

        //"col-xs-6 col-sm-4 col-md-3 col-lg-2"

        int cols=12;
        String bsScreen = GC.getBsScreen(context);

        switch (bsScreen) {
            case "ms":
                cols = getNumberOfCols(classes, "col-ms");
                break;
            case "xs":
                cols = getNumberOfCols(classes, "col-xs");
                break;
            case "sm":
                cols = getNumberOfCols(classes, "col-sm");
                break;
            case "md":
                cols = getNumberOfCols(classes, "col-md");
                break;
            case "lg":
            case "xl":
                cols = getNumberOfCols(classes, "col-lg");
                break;
        }

        return cols;
    }

    /**
     * Mirrors an index when AppStarter.language == "fa" holds, which is a reference comparison
     * with the literal; for example, position 0 of 5 becomes 4. Otherwise position is returned
     * unchanged.
     */
    public static int getRealPosition(Context context, int position, int length) {
        return (((AppStarter) context.getApplicationContext()).language == "fa")?length-position-1:position;
    }

    /**
     * The two parts are joined as they are, with no separator added between them.
     */
    public static String siteStaticFiles(Context context) {
        return ((AppStarter) context.getApplicationContext()).siteStaticFolder + context.getString(R.string.site_static_files);
    }

    /**
     * Returns one twentieth of the pixel width, rounded down; 1080 gives 54.
     */
    public static int getOptimalSizeOfImages(Context context) {
        return (GC.getScreenWidth(context) * 1) / 20;
    }

    public static boolean isNull(String str) {
        if(str == null || str.equalsIgnoreCase("null") )
            return true;
        else
            return false;
    }

    /**
     * Uses the platform's email pattern. Null or empty input gives false instead of throwing.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    /**
     * A custom pattern: allowed characters before "@", then either a numeric dotted host or a name
     * ending in a dot and 2 to 6 letters, case-insensitive. A null email throws.
     */
    public static boolean _isValidEmail(String email) {
        return Pattern.compile("^[a-z0-9.!\\#$%&\\'*+-/=?^_`{|}~]+@([0-9.]+|([^\\s]+\\.+[a-z]{2,6}))$",
                Pattern.CASE_INSENSITIVE).matcher(email).matches();
    }

    /**
     * Uses the platform's phone pattern, which allows separators such as spaces and dashes. Null
     * or empty input gives false.
     */
    public static boolean isValidTelephone(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.PHONE.matcher(target).matches();
    }

    /**
     * Uses the platform's WEB_URL pattern, which also accepts an address without a scheme, such as
     * a bare host name.
     */
    public static boolean isValidUrl(CharSequence str) {
        return !TextUtils.isEmpty(str) && android.util.Patterns.WEB_URL.matcher(str).matches();
        }
    /**
     * Requires an http or https scheme, in any case, followed by host labels, an optional port and
     * an optional path.
     */
    public static boolean _isValidUrl(String str) {
        return Pattern.compile("^http(s)?://[a-z0-9-]+(.[a-z0-9-]+)*(:[0-9]+)?(/.*)?$",
                Pattern.CASE_INSENSITIVE).matcher(str).matches();
    }

    /**
     * Accepts an optional leading "+" and 10 to 13 digits, with nothing else. "+1234567890"
     * passes, and "123 456 7890" fails on the spaces.
     */
    public static boolean isValidMobile(String phone2)
    {
        boolean check=false;
        if(!Pattern.matches("^[+]?[0-9]{10,13}$", phone2))
        {
            check = false;
        }
        else
        {
            check = true;
        }
        return check;
    }

    /**
     * Opens the messaging service's send URL with phoneNumber appended unencoded, so the number
     * should be digits only. If no app or browser can handle the URL, startActivity throws
     * ActivityNotFoundException.
     */
    public static void openWhatsApp(Context context, String phoneNumber) {

        String url = "https://api.whatsapp.com/send?phone="+ phoneNumber ;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }


    /**
     * Codes 0, 2, 3 and 4 get their own strings; 1 and every other value fall back to the "exist"
     * string.
     */
    public static String getProductStatus(Context context, int pStatus) {
        String productStatus = context.getString(R.string.exist);
        if (pStatus == 2) productStatus = context.getString(R.string.coming_soon);
        else if (pStatus == 0) productStatus = context.getString(R.string.dont_exist);
        else if (pStatus== 3) productStatus = context.getString(R.string.madking_finished);
        else if (pStatus == 4) productStatus = context.getString(R.string.contact_for_info);

        return productStatus;
    }

    /**
     * Returns false for null and ""; whitespace-only text such as "  " counts as not empty.
     */
    public static boolean isNotEmpty(String str) {
        return (str != null && !str.isEmpty())?true:false;
    }

    /**
     * Turns "1", "yes", "true" or "on", in any case, into "1", and anything else, null included,
     * into "". makeQuery relies on the "1" result for its flag parameters.
     */
    public static String convertToBoolean(String str) {
        return ("1".equalsIgnoreCase(str) ||
                "yes".equalsIgnoreCase(str) ||
                "true".equalsIgnoreCase(str) ||
                "on".equalsIgnoreCase(str) ) ? "1":"";
    }

    /**
     * Calls Context.getColor on API 23 and above and ContextCompat.getColor below that; both
     * return the color value for the resource id.
     */
    public static int getColorWrapper(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        } else {
            //noinspection deprecation
            return ContextCompat.getColor(context, id);
        }
    }

    /**
     * The int-keyed counterpart of the product case in getXmlId1, except that 8 and 9 reuse
     * infinity_template5 here. Unknown ids get infinity_template1.
     */
    public static int getXmlId(final int template_id) {
        int id;
        switch (template_id) {
            case 1:
                id = R.layout.infinity_template1;
                break;
            case 2:
                id = R.layout.infinity_template2;
                break;
            case 3:
                id = R.layout.infinity_template3;
                break;
            case 4:
                id = R.layout.infinity_template4;
                break;
            case 5: case 8: case 9:
                id = R.layout.infinity_template5;
                break;
            case 6:
                id = R.layout.infinity_template6;
                break;
            case 7:
                id = R.layout.infinity_template7;
                break;
            default:
                id = R.layout.infinity_template1;
                break;
        }
        return id;
    }
}
