/*
 * Tests what a TypefacedTextView does when a link in its HTML text is clicked. A link to the app's
 * own site goes through GetPageInfo, which hands the page's info back to the hosting activity's
 * getPageInfoFinished. Any other link starts a chooser wrapping a VIEW intent for the address.
 * Each test builds a fresh PageActivity and view. setUp also sets the application's static folder
 * to the site address read from resources.
 */
package com.brareza.aec297.customviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.brareza.aec297.AppRun;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.items.PageInfoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;


@RunWith(RobolectricTestRunner.class)
public class TypefacedTextViewTest {

    /** A screen that takes GetPageInfo's answer, as Article and HtmlPagesShow do. */
    public static class PageActivity extends Activity implements GetPageInfo.GetInfo {
        /**
         * Stays null until getPageInfoFinished runs; the site-link test polls on this to know the
         * answer arrived.
         */
        PageInfoItem info;

        @Override
        public void getPageInfoFinished(PageInfoItem p) {
            info = p;
        }
    }

    PageActivity activity;
    TypefacedTextView view;
    String site;

    @Before
    public void setUp() {
        // With the Choreographer paused, frame callbacks run only as the main looper's clock is
        // advanced, not on their own.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(PageActivity.class).setup().get();
        view = new TypefacedTextView(activity);
        // Read from the string resource so that links built by the tests carry the same address
        // the app is configured with.
        site = activity.getString(R.string.site_address);
        ((AppStarter) activity.getApplicationContext()).siteStaticFolder = site + "static/";
    }

    void clickLinkIn(String html) {
        view.setTextViewHTML(html);
        Spanned text = (Spanned) view.getText();
        // Clicks only the first ClickableSpan; HTML without a link would leave the array empty and
        // this index would throw.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
    }

    @Test
    public void siteLinkIsLookedUpOnTheSite() {
        AppRun.server();
        clickLinkIn("<p>See <a href=\"" + site + "product/113\">this</a></p>");
        // GetPageInfo asks the site for the page's info (page2api) and hands it to the screen
        AppRun.waitFor("the page info", () -> activity.info != null);
        assertEquals("113", activity.info.getPostId());
    }

    @Test
    public void otherLinkOpensTheBrowser() {
        String address = "https://example.org/page";
        // Registering a resolvable activity gives the package manager a handler for a VIEW intent
        // on this address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), browser);

        clickLinkIn("<a href=\"" + address + "\">out</a>");

        // The started intent is a chooser, so the VIEW intent the link built is read from its
        // EXTRA_INTENT extra.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals(address, target.getDataString());
    }
}
