/*
 * Provides a base activity whose subclasses show their content inside a shared layout that has a
 * right-side navigation drawer. onCreate installs that layout and, unless the
 * "enable_navigation_bar" config value is "1", wires the drawer toggle and a header showing either
 * a sign-in prompt or the signed-in user; otherwise the drawer stays locked closed. The drawer's
 * menu is built at runtime from XML (a string held by AppStarter or the side_menu.xml asset), and
 * each item's click dispatches on its url_type to a web address, another activity, a login flow or
 * a sign-out dialog. Login launched for a gated item returns through onActivityResult, which then
 * opens the item's target activity. navigationMenuStatus and the header views are shared by the
 * toggle, rotateImage and signOperation.
 */
package com.brareza.aec297;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.navigation.NavigationView;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.PageInfoItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class AppBaseActivity extends AppCompatActivity implements GetPageInfo.GetInfo {
    /**
     * Request codes that tell the two kinds of login launch apart; only REQ_CODE_SideLoginActivity
     * is acted on in onActivityResult, where the returned "extra" names the activity to open after
     * login.
     */
    private static int REQ_CODE_LoginActivity = 3;
    private static int REQ_CODE_SideLoginActivity = 4;
    private DrawerLayout mDrawerLayout;
    /**
     * Stays null when the drawer is disabled by config, so every lifecycle hook that forwards to
     * it checks for null first.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Which menu set the drawer shows, 1 or 2; it is passed as a string to the menu builder and
     * also decides the direction of the header arrow animation.
     */
    int navigationMenuStatus= 1;
    /**
     * Container inside app_base_layout that receives each subclass's content through the
     * setContentView overrides.
     */
    private FrameLayout view_stub;
    Context baseActivity;
    private DBHelper localDB=null;
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base layout must be installed through super.setContentView, because this class's own
        // overrides would try to insert it into view_stub, which is still null here.
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.app_base_layout);

        // The database instance is owned by the application object, so every activity built on
        // this class reads the same store.
        localDB = ((AppStarter) getApplication()).appDB;

        baseActivity=this;
        view_stub = findViewById(R.id.view_stub);
        mDrawerLayout = findViewById(R.id.drawer_layout);

        // The drawer is set up only when this config value is anything other than "1"; a value of
        // "1" skips to the else branch and locks the drawer closed.
        if(! GC.getAppStringConfig(this,"config","enable_navigation_bar").equalsIgnoreCase("1"))
        {
            navigationView = findViewById(R.id.nav_view);
            // ActionBarDrawerToggle ties together the the proper interactions
            // between the sliding drawer and the action bar app icon
            mDrawerToggle = new ActionBarDrawerToggle(
                    this,                  /* host Activity */
                    mDrawerLayout,    /* DrawerLayout object */
                    0,
                    0

            );
            mDrawerLayout.addDrawerListener(mDrawerToggle);
            //Make navigation header view with Filling login name and login-sign
            View headerView = ((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0);
            // The header holds two alternate areas, no_login and login; exactly one is made
            // visible below, depending on AppStarter.signIn.
            final RelativeLayout noLoginLayout= ((RelativeLayout)headerView.findViewById(R.id.no_login));
            noLoginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "signin_method" of "2" opens the mobile-code screen, and any other value
                    // opens the regular login screen; both use REQ_CODE_LoginActivity, which
                    // onActivityResult does not handle further.
                    if(GC.getAppStringConfig(AppBaseActivity.this,"config","signin_method").equalsIgnoreCase("2"))
                    {
                        Intent intent = new Intent(getApplicationContext(),RecieveMobileCode.class);
                        startActivityForResult(intent, REQ_CODE_LoginActivity);
                    }
                    else
                    {
                        Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
                        startActivityForResult(intent, REQ_CODE_LoginActivity);
                    }
                    closeDrawer();
                }
            });


            final RelativeLayout loginLayout = ((RelativeLayout)headerView.findViewById(R.id.login));
            loginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the signed-in area switches between menu set 1 and menu set 2. The
                    // status is updated before rotateImage runs, because rotateImage reads it to
                    // pick the rotation direction: switching to 2 turns the arrow from 0 to 180
                    // degrees, and switching back to 1 turns it from 180 to 0.
                    if(navigationMenuStatus==1)
                    {
                        navigationMenuStatus=2;
                        rotateImage(180,250);
                        LinearLayout menuLayout=(LinearLayout)findViewById(R.id.menu);
                        GC.makeDynamicNavigationMenu(String.valueOf(navigationMenuStatus),menuLayout,baseActivity);
                    }
                    else
                    {
                        navigationMenuStatus=1;
                        rotateImage(180,250);
                        LinearLayout menuLayout=(LinearLayout)findViewById(R.id.menu);
                        GC.makeDynamicNavigationMenu(String.valueOf(navigationMenuStatus),menuLayout,baseActivity);

                    }
                }
            });
            if(((AppStarter) getApplication()).signIn)
            {
                loginLayout.setVisibility(View.VISIBLE);
                TypefacedTextView userNameView= (TypefacedTextView)headerView.findViewById(R.id.user_name);
                // Info entry 12 is shown as the user name. When it is empty, the name falls back
                // to "signInUser" from the app's preferences, or to an empty string.
                if(localDB.getInfoData(12).isEmpty())
                {
                    SharedPreferences getPrefs = getSharedPreferences(getString(R.string.preference_key), 0);
                    String mobilStr = getPrefs.getString("signInUser","");
                    userNameView.setText(mobilStr);
                }
                else
                {
                    userNameView.setText(localDB.getInfoData(12));
                }
            }
            else
            {
                noLoginLayout.setVisibility(View.VISIBLE);
            }
            // getIdentifier returns 0 when no drawable named "toolbar_logo" exists, so the logo is
            // shown only if logo_mode is "2" and the resource is present; otherwise the app name
            // text is shown instead.
            int drawableResourceId = this.getResources().getIdentifier("toolbar_logo", "drawable", this.getPackageName());
            if(GC.getAppStringConfig(this,"config","logo_mode").equalsIgnoreCase("2") && drawableResourceId!=0)
            {
                // Fill Logo in navigation menu

                ((ImageView)headerView.findViewById(R.id.nav_menu_logo)).setImageResource(drawableResourceId);
                ((ImageView)headerView.findViewById(R.id.nav_menu_logo)).setVisibility(View.VISIBLE);
            }
            else
            {
                ((TypefacedTextView)headerView.findViewById(R.id.app_fa_name)).setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // With the drawer disabled, locking it closed also blocks opening it by an edge swipe.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // syncState is done after the activity's state is restored, so the toggle icon matches
        // whether the drawer is open.
        super.onPostCreate(savedInstanceState);
        if (mDrawerToggle != null)
            mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null)
            mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Subclass layouts are inflated into view_stub and not set as the whole window, so the
        // drawer layout around them stays in place. If a subclass calls this before
        // super.onCreate, view_stub is still null and the call does nothing.
        if (view_stub != null) {
            LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Inflating with the stub as parent but attachToRoot false gives the inflated root
            // correct layout params; it is then added once, explicitly, with MATCH_PARENT in both
            // directions.
            View stubView = inflater.inflate(layoutResID, view_stub, false);
            view_stub.addView(stubView, matchParent);
        }
    }

    @Override
    public void setContentView(View view) {
        if (view_stub != null) {
            ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view_stub.addView(view, matchParent);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (view_stub != null) {
            // Unlike the single-argument version, this keeps the caller's layout params instead of
            // forcing MATCH_PARENT.
            view_stub.addView(view, params);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item))
            return true;

        // The toggle consumes the home/up button to open or close the drawer; any other item goes
        // to the normal menu handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer is attached to the right edge, so Back first closes an open drawer and only
        // leaves the activity when the drawer is already closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
            closeDrawer();
        else
            super.onBackPressed();
    }


    public void closeDrawer(){
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.RIGHT);
    }

    /**
     * Rotates the header arrow about its own centre. When navigationMenuStatus is 1 the arrow
     * turns from the given angle back to 0; otherwise it turns from 0 to the given angle.
     * fillAfter keeps the final angle after the animation ends, so the arrow keeps pointing the
     * way the last toggle left it.
     */
    private void rotateImage(float from,int duration) {
        RotateAnimation ra;

        if(navigationMenuStatus==1)
            ra= new RotateAnimation(from, 0,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        else
            ra = new RotateAnimation(0, from,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);

        ra.setDuration(duration);
        ra.setFillAfter(true);
        ((ImageView)((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.arrowImage)).startAnimation(ra);
    }

    /**
     * Refreshes the drawer header after the sign-in state changes. Signed in, it hides the prompt,
     * shows the user area and sets the name from info entry 12; signed out, it does the reverse.
     * It then rebuilds menu set 1 when the drawer is enabled, resets the status to 1 and snaps the
     * arrow to 0 degrees with a zero-length animation. Finally it invalidates the options menu so
     * items that depend on login are redrawn.
     */
    public void signOperation()
    {
        View headerView = ((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0);

        if(((AppStarter) getApplication()).signIn)
        {
            // Show Sign Out
            ((RelativeLayout) headerView.findViewById(R.id.no_login)).setVisibility(View.GONE);
            ((RelativeLayout) headerView.findViewById(R.id.login)).setVisibility(View.VISIBLE);
            ((TypefacedTextView) headerView.findViewById(R.id.user_name)).setText(localDB.getInfoData(12));
        }
        else
        {
            // Show Sign In
            ((RelativeLayout) headerView.findViewById(R.id.no_login)).setVisibility(View.VISIBLE);
            ((RelativeLayout) headerView.findViewById(R.id.login)).setVisibility(View.GONE);
        }

        if(! GC.getAppStringConfig(this,"config","enable_navigation_bar").equalsIgnoreCase("1"))
            GC.makeDynamicNavigationMenu("1",(LinearLayout) findViewById(R.id.menu),baseActivity);
        navigationMenuStatus=1;
        rotateImage(180,0);
        invalidateOptionsMenu();
    }

    /**
     * Rebuilds the drawer menu for the given menu name by walking XML with a pull parser. "group"
     * tags open a vertical container, and "item" tags inside one become clickable rows. A group is
     * attached only at its end tag, and only if at least one of its items passed the filters,
     * followed by a divider. "hr_line" tags add a divider straight to the menu. Views added before
     * a parse or IO error stay in the menu, because the error is only printed.
     */
    public void makeDynamicNavigationMenu(String menuName)
    {
        LinearLayout menu=(LinearLayout) findViewById(R.id.menu);
        // Delete all Views in menu
        menu.removeAllViews();
        XmlPullParser xpp = null;
        InputStream is = null;
        try {
            xpp = XmlPullParserFactory.newInstance().newPullParser();
            // A boolean resource picks the source: the XML string kept in
            // AppStarter.dynamicMenuXml, or the bundled side_menu.xml asset. Only the asset path
            // opens a stream, which the finally block closes.
            if(getResources().getBoolean(R.bool.get_menu_from_net))
            {
                xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                xpp.setInput(new StringReader(((AppStarter)getApplication()).dynamicMenuXml));
            }
            else
            {
                is = getApplicationContext().getAssets().open("side_menu.xml");
                xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                xpp.setInput(is, null);
            }
            int eventType = xpp.getEventType();
            String name =null;
            String icon=null;
            String icon_place=null;
            String icon_type=null;
            // Counts the items added to the current group, so that groups with no visible items
            // are dropped at their end tag.
            byte counter=0;
            LinearLayout item=null;
            LinearLayout group=null;
            boolean show;
            boolean showLogin;
            String var;
            String attributeValue;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    name = xpp.getName();
                    show=false;
                    showLogin=true;
                    // The match is a substring test, so menu="12" shows the element for menu name
                    // "1" and for "2", while menu="2" shows it only for "2". An element with no
                    // "menu" attribute is never shown as an item or divider.
                    attributeValue=xpp.getAttributeValue(null,"menu");
                    if(attributeValue!=null && attributeValue.contains(menuName))
                        show=true;
                    // Without "if_login" the element ignores login state. With it, the element is
                    // shown only when the user is signed in and the value is "true"; signed-out
                    // users, or any other value, hide it.
                    attributeValue=xpp.getAttributeValue(null,"if_login");
                    if(attributeValue!=null)
                    {
                        if(((AppStarter) getApplication()).signIn)
                            showLogin=attributeValue.equalsIgnoreCase("true");
                        else
                            showLogin=false;
                    }

                    // The group test is a prefix match and ignores the menu and login filters, so
                    // every group-like tag starts a new container, replacing any that was not
                    // closed.
                    if (name.startsWith("group") ) {
                        group = new LinearLayout(this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        group.setOrientation(LinearLayout.VERTICAL);
                        group.setLayoutParams(layoutParams);
                    }
                    else if (name.equalsIgnoreCase("item") && group!=null && show && showLogin ) {
                        counter++;
                        item = new LinearLayout(this);
                        item.setOrientation(LinearLayout.HORIZONTAL);
                        item.setBackgroundResource(R.drawable.navigation_menu_selector);
                        item.setPadding(GC.dpToPx(10), GC.dpToPx(15), GC.dpToPx(10), GC.dpToPx(15));
                        item.setClickable(true);
                        item.setGravity(Gravity.CENTER_VERTICAL);
                        final String urlType = xpp.getAttributeValue(null, "url_type");
                        final String urlLink = xpp.getAttributeValue(null, "url_link");
                        final String urlTitle = xpp.getAttributeValue(null, "title");
                        icon = xpp.getAttributeValue(null, "icon");
                        icon_place= xpp.getAttributeValue(null, "icon_place");
                        icon_type = xpp.getAttributeValue(null, "icon_type");
                        // The item's attributes are captured here as a settings map, so the click
                        // handler can later pass them to CategoryProducts after the parser has
                        // moved on.
                        final HashMap<String,String> itemSetting=GC.convertXmlToSetting(xpp);
                        // An SVG-capable image view is always added as the row's first child and
                        // is reused for url, svg_base64 and png_base64 icons; for a "file" icon a
                        // plain ImageView is added after it and the SVG view is hidden.
                        SVGImageView imageView = new SVGImageView(this);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(GC.dpToPx(25),GC.dpToPx(25)));
                        item.addView(imageView);
                        if (icon_type!=null && icon_type.equalsIgnoreCase("file")) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    GC.dpToPx(25),
                                    GC.dpToPx(25));
                            ImageView addImageView = new ImageView(this);
                            addImageView.setLayoutParams(layoutParams);
                            item.addView(addImageView);
                            // The icon attribute is looked up by name as a drawable resource; an
                            // unknown name gives id 0.
                            int drawableResourceId = this.getResources().getIdentifier(icon, "drawable", this.getPackageName());
                            addImageView.setImageResource(drawableResourceId);
                            imageView.setVisibility(View.GONE);
                        } else if (icon_type!=null && icon_type.equalsIgnoreCase("url")) {
                            Glide.with(getApplicationContext())
                                 .load(icon)
                                 .placeholder(R.drawable.placeholder_square)
                                 .into(imageView);
                        } else if (icon_type!=null && icon_type.equalsIgnoreCase("svg_base64")) {
                            if (icon != null) {
                                byte[] decodedString = Base64.decode(icon, Base64.DEFAULT);
                                // The base64 payload is decoded to bytes and read as UTF-8 SVG
                                // text. A parse failure is logged and leaves the view empty, and
                                // the row is still shown.
                                String decodedStr = new String(decodedString, "UTF-8");
                                try {
                                    SVG svg = SVG.getFromString(decodedStr);
                                    imageView.setSVG(svg);
                                } catch (Exception e) {
                                    GC.monitorLog("Format of SVG Is Deprecated");
                                }
                            }
                        } else if (icon_type!=null && icon_type.equalsIgnoreCase("png_base64")) {
                            if (icon != null) {
                                try {
                                    byte[] decodedString = Base64.decode(icon, Base64.DEFAULT);
                                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                    imageView.setImageBitmap(decodedByte);
                                } catch (Exception e) {
                                    GC.monitorLog("Bug in PNG!!!");
                                }

                            }
                        } else if("false".equalsIgnoreCase(icon_place)){
                            imageView.setVisibility(View.GONE);
                        }

                        // add title of item
                        final String title = xpp.getAttributeValue(null, "title");
                        TypefacedTextView titleView = new TypefacedTextView(this);
                        titleView.setText(title);
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        titleView.setTextColor(GC.getColorWrapper(getApplicationContext(),R.color.navigationMenuColor));
                        titleView.setPadding(0,0,GC.dpToPx(10),0);
                        item.addView(titleView);

                        // Enable if item is Basket
                        var = xpp.getAttributeValue(null, "key");
                        // A "basket" item gets a badge with AppStarter.basketCount, taken when the
                        // menu is built; the number is refreshed only when the menu is rebuilt.
                        if (var!=null && var.equalsIgnoreCase("basket")) {
                            RelativeLayout relativeLayout = new RelativeLayout(this);
                            RelativeLayout.LayoutParams relLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            relativeLayout.setLayoutParams(relLayParams);
                            TypefacedTextView textView = new TypefacedTextView(this);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    GC.dpToPx(25));
                            textView.setMinWidth(GC.dpToPx(25));
                            textView.setText(String.valueOf(((AppStarter) getApplication()).basketCount));
                            // The count is first set as plain digits and then replaced by the
                            // output of GC.toPersianNumber.
                            textView.setText(GC.toPersianNumber(textView.getText().toString()));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                            textView.setGravity(Gravity.CENTER);
                            textView.setBackgroundResource(R.drawable.basket_counter);
                            // The badge is pinned to the left edge of a full-width container, so
                            // it sits at the far side of the row from the icon and title.
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            textView.setLayoutParams(layoutParams);
                            relativeLayout.addView(textView);
                            item.addView(relativeLayout);
                        }

                        // urlType, urlLink, titles and itemSetting are captured as final values
                        // per row, because the parser state they came from has changed by the time
                        // the row is clicked.
                        final LinearLayout copyItem=item;
                        copyItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click dispatches on url_type, ignoring case, and a type that
                                // matches no branch does nothing. Most branches close the drawer
                                // first so the next screen is not hidden behind it.
                                if (urlType.equalsIgnoreCase("URL")) {
                                    closeDrawer();
                                    GC.gotoWebAddress(urlLink,AppBaseActivity.this);
                                } else if (urlType.equalsIgnoreCase("Home")) {
                                    closeDrawer();
                                    // When AppStarter reports MainActivity is still in memory,
                                    // CLEAR_TOP brings it forward and removes the activities above
                                    // it. Otherwise the intro screen is started and this activity
                                    // finishes.
                                    if (((AppStarter) getApplication()).mainActivityinMemory) {
                                        Context context = getApplicationContext();
                                        Intent intent = new Intent(context, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    } else {
                                        Context context = getApplicationContext();
                                        Intent intent = new Intent(context, IntroActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else if (urlType.equalsIgnoreCase("HtmlPage")) {
                                    closeDrawer();
                                    Intent intent = new Intent(AppBaseActivity.this, HtmlPagesShow.class);
                                    // whichHtmlPage always receives the url_type text itself. A
                                    // numeric url_link, as judged by GC.isNum, is sent as pageId,
                                    // and anything else as pageUrl, so "42" goes as pageId and
                                    // "about.html" as pageUrl.
                                    intent.putExtra("whichHtmlPage",urlType);
                                    intent.putExtra("pageTitle",title);
                                    if(GC.isNum(urlLink))
                                        intent.putExtra("pageId",urlLink);
                                    else
                                        intent.putExtra("pageUrl",urlLink);
                                    startActivity(intent);
                                } else if (urlType.equalsIgnoreCase("Activity")) {
                                    closeDrawer();
                                    try {
                                        // The target class name is the app's package name, a dot
                                        // and url_link, so a url_link of "Foo" loads
                                        // "<package>.Foo". A missing class is caught, logged and
                                        // reported to the user with a toast.
                                        Class<?> classname = Class.forName(getPackageName() + "." + urlLink);
                                        Intent intent = new Intent(AppBaseActivity.this, classname);
                                        intent.putExtra("title", urlTitle);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        GC.monitorLog(e.toString());
                                        GC.makeToast(AppBaseActivity.this,getString(R.string.use_this_item_need_update));
                                    }
                                } else if (urlType.equalsIgnoreCase("IfLoginActivity")) {
                                    closeDrawer();
                                    if(((AppStarter) getApplicationContext()).signIn)
                                    {
                                        try {
                                            Class<?> classname = Class.forName(getPackageName() + "." + urlLink);
                                            Intent intent = new Intent(AppBaseActivity.this, classname);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            GC.monitorLog(e.toString());
                                            GC.makeToast(AppBaseActivity.this,getString(R.string.use_this_item_need_update));
                                        }
                                    }
                                    else
                                    {
                                        // Signed-out users are sent to login with url_link as
                                        // "extra" under REQ_CODE_SideLoginActivity, so
                                        // onActivityResult can open the gated activity after a
                                        // successful login. Here a "signin_method" of "1" means
                                        // the regular login screen, and any other value means the
                                        // mobile-code screen.
                                        if(GC.getAppStringConfig(AppBaseActivity.this,"config","signin_method").equalsIgnoreCase("1"))
                                        {
                                            Intent intent = new Intent(AppBaseActivity.this,LoginActivity.class);
                                            intent.putExtra("extra",urlLink);
                                            startActivityForResult(intent,REQ_CODE_SideLoginActivity);
                                        }
                                        else
                                        {
                                            Intent intent = new Intent(AppBaseActivity.this,RecieveMobileCode.class);
                                            intent.putExtra("extra",urlLink);
                                            startActivityForResult(intent,REQ_CODE_SideLoginActivity);
                                        }
                                    }
                                } else if (urlType.equalsIgnoreCase("Product")) {
                                    // Unlike the other branches, this one starts the product page
                                    // before closing the drawer.
                                    Intent intent = new Intent(AppBaseActivity.this, ProductPage.class);
                                    intent.putExtra("uniqueId", urlLink);
                                    intent.putExtra("productTitle", title);
                                    startActivity(intent);
                                    closeDrawer();
                                } else if (urlType.equalsIgnoreCase("CategoryProducts")) {
                                    closeDrawer();
                                    Intent intent = new Intent(AppBaseActivity.this, CategoryProducts.class);
                                    intent.putExtra("pageTitle", title);
                                    intent.putExtra("itemSetting", itemSetting);
                                    startActivity(intent);
                                }
                                else if (urlType.equalsIgnoreCase("SignIn")) {
                                    if(GC.getAppStringConfig(AppBaseActivity.this,"config","signin_method").equalsIgnoreCase("1"))
                                    {
                                        Context context = getApplicationContext();
                                        Intent intent = new Intent(context,LoginActivity.class);
                                        startActivityForResult(intent, REQ_CODE_LoginActivity);
                                    }
                                    else
                                    {
                                        Context context = getApplicationContext();
                                        Intent intent = new Intent(context,RecieveMobileCode.class);
                                        startActivityForResult(intent, REQ_CODE_LoginActivity);
                                    }

                                    closeDrawer();
                                }
                                else if (urlType.equalsIgnoreCase("SignOut")) {
                                    closeDrawer();
                                    // Sign-out only happens after a yes/no confirmation. Yes hides
                                    // the user area, shows the sign-in prompt, calls GC.signOut,
                                    // refreshes the options menu and rebuilds menu set 1; No just
                                    // dismisses the dialog.
                                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    {
                                                        View headerView=((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0);
                                                        //Clear login info
                                                        ((RelativeLayout)headerView.findViewById(R.id.login)).setVisibility(View.GONE);
                                                        ((RelativeLayout)headerView.findViewById(R.id.no_login)).setVisibility(View.VISIBLE);
                                                        GC.signOut(getApplicationContext());
                                                        invalidateOptionsMenu();
                                                        makeDynamicNavigationMenu("1");
                                                     }
                                                    break;

                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    break;
                                            }
                                        }
                                    };
                                    AlertDialog.Builder alertDialog=new AlertDialog.Builder(AppBaseActivity.this,R.style.MyAlertDialogStyle);
                                    alertDialog.setMessage(getString(R.string.are_you_sure_signout)).setPositiveButton(getString(R.string.yes), dialogClickListener)
                                            .setNegativeButton(getString(R.string.no), dialogClickListener).show();
                                }
                            }
                        });

                    } else if (name.startsWith("hr_line") && show) {
                        // Dividers are added to the menu at their start tag. An open group is
                        // added only at its end tag, so a divider placed inside a group appears
                        // above that group.
                        menu.addView(makeDivider());
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    name = xpp.getName();
                   // End tags matter only while a group is open: a group end attaches the group if
                   // it has items and resets the counter, and an item end moves the pending row
                   // into the group.
                   if (group!=null) {
                       if (name.startsWith("group") ) {
                           // Add Divider Line after Group (if counter upper than zero(0) )
                           if (counter > 0) {
                               menu.addView(group);
                               menu.addView(makeDivider());
                           }
                           counter = 0;
                           group =null;
                       }
                       else if(item!=null)
                       {
                           if ( name.equalsIgnoreCase("item")) {
                               group.addView(item);
                               item=null;
                           }
                       }
                    }

                }
                eventType = xpp.next();
            }
        }
        catch (XmlPullParserException error) {
            error.printStackTrace();
        } catch (IOException error) {
            error.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
    /**
     * Starts the login flow with an activity name to open afterwards. It uses the same
     * "signin_method" rule and request code as the IfLoginActivity menu branch, so the result is
     * handled the same way in onActivityResult.
     */
    public void sideRunLogin(String extra)
    {
        if(GC.getAppStringConfig(AppBaseActivity.this,"config","signin_method").equalsIgnoreCase("1"))
        {
            Intent intent = new Intent(AppBaseActivity.this,LoginActivity.class);
            intent.putExtra("extra",extra);
            startActivityForResult(intent,REQ_CODE_SideLoginActivity);
        }
        else
        {
            Intent intent = new Intent(AppBaseActivity.this,RecieveMobileCode.class);
            intent.putExtra("extra",extra);
            startActivityForResult(intent,REQ_CODE_SideLoginActivity);
        }
    }

    @Override
    public void getPageInfoFinished(PageInfoItem value) {
        GC.gotoPageByInfo(this,value);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login started with REQ_CODE_SideLoginActivity, the login screen's
        // result intent must carry "extra" with the activity's simple name, which is resolved
        // against the package name as in the menu. A missing class, or a null result intent, is
        // caught inside the try and ends in a log entry and a toast.
        if(requestCode==REQ_CODE_SideLoginActivity){
            if(resultCode== Activity.RESULT_OK ) {
                try {
                    Intent intent = new Intent(AppBaseActivity.this, Class.forName(getPackageName() + "." +data.getStringExtra("extra")));
                    startActivity(intent);
                } catch (Exception e) {
                    GC.monitorLog(e.toString());
                    GC.makeToast(AppBaseActivity.this,getString(R.string.use_this_item_need_update));
                }
            }
        }
    }

    /**
     * Builds a full-width divider 1 dp tall, used after non-empty groups and for hr_line tags.
     */
    private View makeDivider(){
        View divider = new View(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GC.dpToPx(1));
        divider.setLayoutParams(lp);
        divider.setBackgroundResource(R.color.dividerColor);
        return divider;
    }
}
