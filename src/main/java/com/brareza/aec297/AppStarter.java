/*
 * Holds process-wide state as the Application subclass. Activities cast getApplication() or
 * getApplicationContext() to it to read and write public fields such as the basket session and
 * count, sign-in data, image settings and flags like mainActivityinMemory. onCreate records the
 * screen width, publishes the instance for getInstance, opens the shared DBHelper and replaces the
 * default version string with the package's version name. Fonts are not loaded at start:
 * getFontNormal and getFontBold return null until loadFonts has been called with a matching id.
 */
package com.brareza.aec297;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.items.ShippingInfoItem;

import java.util.HashMap;
import java.util.Locale;

public class AppStarter extends Application {
    /**
     * Static, so it can be read without an instance. Nothing in this class changes it.
     */
    public static boolean lockedTouch = false;
    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static AppStarter mInstance;
    public int basketManageRunNumber = 0;
    public String siteStaticFolder;
    public String fontNormalFileName = "", fontBoldFileName = "";
    public DBHelper appDB = null;
    /**
     * This default remains if the package lookup in onCreate fails.
     */
    public String appVersion = "1.0";
    public String basketSession = "";
    public String privateKey = "";
    public String activeAddressId = "";
    public String paymentMethodId = "";
    public String userNickName = "";
    public double timeZone = 0;
    public boolean signIn = false;
    public int basketCount = 0;
    public Long fullPrice = (long) 0;
    public float[] thumbImage = {0, 0, 1}, normalImage = {0, 0, 1};
    public float[] thumbArticlesImage = {0, 0, 1};
    public boolean pagesSaved = false, menuSaved = false, changeBasket = false, refreshAddress = false;
    public int menuMenuSource = 1;
    public int activeAddressPosition = 0;
    public String phonePageId = "";
    public int updateVersionCode = 0;
    public int screenWidthInDIP;
    public boolean clearPicassoPageImages = false;
    public String categoryViewStatus = "1";
    public String dynamicMenuXml = "";
    public String siteInfoImageUrl = "";
    public String dynamicConfigXml = "";
    /**
     * AnnouncePay's back handling reads this to choose between MainActivity and IntroActivity.
     */
    public boolean mainActivityinMemory = false;
    public String language = "fa";
    public boolean needGetDeviceModel = false;
    public HashMap<String, String> phoneModelSetting;
    public String phoneModel = "";
    public String phoneModelQuery = "";
    int basketType = -1;
    ShippingInfoItem shippingInfoItem = new ShippingInfoItem();
    public String basketText = "";
    /**
     * Reached only through getAppStatus and setAppStatus. It is false until a caller sets it.
     */
    private boolean appIsRunned = false;
    /**
     * Both typefaces stay null until loadFonts matches an id. AlarmDialog and AnnouncePay pass
     * getFontNormal straight to setTypeface.
     */
    private Typeface fontNormal;
    private Typeface fontBold;

    public boolean getAppStatus() {
        return appIsRunned;
    }

    public void setAppStatus(boolean status) {
        appIsRunned = status;
    }

    public Typeface getFontNormal() {
        return fontNormal;
    }

    private void setFontNormal(Typeface fontNormal) {
        this.fontNormal = fontNormal;
    }

    public Typeface getFontBold() {
        return fontBold;
    }

    private void setFontBold(Typeface fontBold) {
        this.fontBold = fontBold;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The width is measured once here, when the process starts.
        screenWidthInDIP = GC.getScreenWidthInDIP(this);

        mInstance = this;

        // One DBHelper is shared across the app; AnnouncePay reads it as appDB.
        appDB = new DBHelper(getApplicationContext());

        PackageManager manager = this.getPackageManager();
        try {
            // Flags 0 asks only for basic package info, which includes versionName. A failure
            // keeps "1.0" and is only logged.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (Exception e) {
            GC.monitorLog("App Version Requset Error!!!");
        }
    }


    /**
     * Ids "1" to "7", compared ignoring case, each load a normal and bold asset font under fonts/,
     * named by string resources, and record matching file-name strings. A null or unknown id
     * leaves the current typefaces and file names unchanged. Locale.US keeps the path formatting
     * independent of the device locale.
     */
    public void loadFonts(String fontId) {
        if (fontId == null)
            return;
        if (fontId.equalsIgnoreCase("1")) {
            setFontNormal(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontNormal1))));
            setFontBold(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontBold1))));
            fontNormalFileName = "iranyekan_regular.ttf";
            fontBoldFileName = "iranyekan_bold.ttf";
        } else if (fontId.equalsIgnoreCase("2")) {
            setFontNormal(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontNormal2))));
            setFontBold(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontBold2))));
            fontNormalFileName = "iranyekanmobile_regular.ttf";
            fontBoldFileName = "iranyekanmobile_bold.ttf";
        } else if (fontId.equalsIgnoreCase("3")) {
            setFontNormal(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontNormal3))));
            setFontBold(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontBold3))));
            fontNormalFileName = "iransans_regular.ttf";
            fontBoldFileName = "iransans_bold.ttf";
        } else if (fontId.equalsIgnoreCase("4")) {
            setFontNormal(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontNormal4))));
            setFontBold(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontBold4))));
            fontNormalFileName = "iransansdn_regular.ttf";
            fontBoldFileName = "iransansdn_bold.ttf";
        } else if (fontId.equalsIgnoreCase("5")) {
            setFontNormal(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontNormal5))));
            setFontBold(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontBold5))));
            fontNormalFileName = "dana_regular.ttf";
            fontBoldFileName = "dana_bold.ttf";
        } else if (fontId.equalsIgnoreCase("6")) {
            setFontNormal(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontNormal6))));
            setFontBold(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontBold6))));
            fontNormalFileName = "anjoman_regular.ttf";
            fontBoldFileName = "anjoman_bold.ttf";
        } else if (fontId.equalsIgnoreCase("7")) {
            setFontNormal(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontNormal7))));
            setFontBold(Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", getResources().getString(R.string.fontBold7))));
            fontNormalFileName = "rohan_regular.ttf";
            fontBoldFileName = "rohan_bold.ttf";
        }
    }


    /**
     * Synchronized on the class; it returns the instance stored in onCreate.
     */
    public static synchronized AppStarter getInstance() {
        return mInstance;
    }
}
