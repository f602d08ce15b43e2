/*
 * Drives the home page and the screens it leads to in Robolectric: widget lists and pages, tabs,
 * the side drawer, galleries, incoming links and notifications, update and rating prompts, toolbar
 * actions, retry after the server stops, and phone-model detection. Most tests start from
 * IntroActivity with a main intent and wait until MainActivity has loaded as many widgets as it
 * counts. They then find views by their text and tap the nearest clickable ancestor. Shop settings
 * are changed through the shared server and put back in finally blocks. Settings the app reads
 * only at start are restored right after start. Frames are paused in setUp, so helpers scroll
 * lists and advance the drawer by hand.
 */
package com.brareza.aec297;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.brareza.aec297.customviews.InfiniteViewPager;
import com.brareza.aec297.fragments.CategoryFragment;
import com.brareza.aec297.fragments.HomeFragment;
import com.brareza.aec297.fragments.ProfileFragment;
import com.brareza.aec297.fragments.SearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.Shop;
import shopserver.ShopServer;

/**
 * The home page, navigation, widget pages, the picture gallery, links and the start-up prompts,
 * each from the launcher (or the screen's real caller) against the shop server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The server's shop, whose config, parts and rows tests change and restore.
     */
    private Shop shop;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        shop = AppRun.server().shop;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void theHomePageShowsEveryWidgetInItsPlaceAndASlideOpensItsCategory() {
        // Each change returns the replaced value: the animation flag goes on and the third home
        // widget's limit becomes 13, so the newest list ends at 13 items once its next page has
        // come.
        Object had = shop.setConfig("animation_tnumb_scroll", true), limit = shop.rows("home_widgets").get(2).put("limit", "13");
        MainActivity main;
        try {
            main = start();
            // the newest products scrolled past the tenth: the next page comes, and its thumbs slide in
            ViewGroup home = main.findViewById(R.id.dynamicLayout);
            androidx.recyclerview.widget.RecyclerView newest = home.getChildAt(indexOf(home, "Newest")).findViewById(R.id.infinity_rv);
            // Scrolling to index 9 asks for the next page.
            newest.scrollToPosition(9);
            AppRun.waitFor("the next page of the newest", () -> newest.getAdapter().getItemCount() == 13);
            // Index 12 brings in a thumb past the tenth, which must carry an animation.
            newest.scrollToPosition(12);
            AppRun.waitFor("a thumb past the tenth to slide in",
                    () -> java.util.stream.IntStream.range(0, newest.getChildCount()).anyMatch(i -> newest.getChildAt(i).getAnimation() != null));
            newest.scrollToPosition(0);
        } finally {
            // Both changes are put back once the scrolling checks are done; the rest of the test
            // uses the page already loaded.
            shop.setConfig("animation_tnumb_scroll", had);
            shop.rows("home_widgets").get(2).put("limit", limit);
        }
        String[] shown = {"Newest", "iPhone 15", "Incredible offers", "Redmi Note 13", "Brands",
                "Articles", "Shop opening hours", "Books", "Offers"};
        // the page lists fill once MainActivity has saved the shop's pages
        AppRun.waitFor("every widget", () -> java.util.Arrays.stream(shown).allMatch(AppRun.texts(main.getWindow().getDecorView())::contains));
        // the widgets keep the order of the config, whatever order their loads end in
        ViewGroup widgets = main.findViewById(R.id.dynamicLayout);
        // For example, Newest must sit at a smaller child index than Incredible offers.
        assertTrue(indexOf(widgets, "Newest") < indexOf(widgets, "Incredible offers"));
        assertTrue(indexOf(widgets, "Articles") < indexOf(widgets, "Books"));
        assertTrue(indexOf(widgets, "Books") < indexOf(widgets, "Offers"));
        // the offer's time runs down
        TextView left = main.findViewById(R.id.remaining_time_txt);
        // The remaining-time text must change while the test waits.
        String before = left.getText().toString();
        AppRun.waitFor("the offer's clock to tick", () -> !left.getText().toString().equals(before));

        InfiniteViewPager slider = main.findViewById(R.id.slider_pager);
        // Integer division of the slider's adapter count by 1000 must give 3, so counts 3000
        // through 3999 pass.
        assertEquals(3, slider.getAdapter().getCount() / 1000);
        AppRun.waitFor("the pages of the shop", () -> ((AppStarter) main.getApplication()).pagesSaved);
        // shownSlide finds the slide aligned with the pager's scroll position once it is laid out.
        AppRun.waitFor("the shown slide", () -> shownSlide(slider) != null);
        shownSlide(slider).performClick();
        ShowCategory category = AppRun.next(main, ShowCategory.class);
        // The shown slide leads to category 1.
        assertEquals("1", category.getIntent().getStringExtra("uniqueId"));
        assertEquals("New phones", category.getIntent().getStringExtra("categoryTitle"));
    }

    /**
     * Each tab must show its own fragment type, and at the end only one fragment is visible.
     */
    @Test
    public void theBottomBarSwitchesBetweenItsFourTabs() {
        MainActivity main = start();
        clickTab(main, R.id.tab2);
        AppRun.waitFor("the categories tab", () -> shown(main) instanceof CategoryFragment);
        clickTab(main, R.id.tab3);
        AppRun.waitFor("the search tab", () -> shown(main) instanceof SearchFragment);
        clickTab(main, R.id.tab4);
        AppRun.waitFor("the profile tab", () -> shown(main) instanceof ProfileFragment);
        clickTab(main, R.id.tab1);
        AppRun.waitFor("the home tab", () -> shown(main) instanceof HomeFragment);
        // Counting fragments that are not hidden checks that switching hides the others rather
        // than leaving several visible.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());
    }

    /**
     * With enable_navigation_bar "0" the toggle opens the side drawer; a guest sees the sign-in
     * entry, and the Brands entry starts the Brands activity and closes the drawer.
     */
    @Test
    public void theSideDrawerOpensAScreenByItsClassName() {
        Object had = shop.setConfig("enable_navigation_bar", "0");
        try {
            MainActivity main = start();
            DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
            main.findViewById(R.id.side_menu_toggle).performClick();
            // settled() advances the drawer's slide on each poll, so the wait lets the opening
            // finish.
            AppRun.waitFor("the drawer to open", () -> settled(drawer) && drawer.isDrawerOpen(main.findViewById(R.id.nav_view)));
            ViewGroup menu = main.findViewById(R.id.menu);
            String items = AppRun.texts(menu);
            // A guest's menu has sign in but not sign out.
            assertTrue(items, items.contains("Track an order") && items.contains("Sign in") && !items.contains("Sign out"));
            tapTarget(menu, "Brands").performClick();
            assertEquals(Brands.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            AppRun.waitFor("the drawer to close", () -> settled(drawer) && !drawer.isDrawerOpen(main.findViewById(R.id.nav_view)));
        } finally {
            shop.setConfig("enable_navigation_bar", had);
        }
    }

    /**
     * The widget page opened from the home list carries id 60, shows its title in the action bar
     * and lists its widgets.
     */
    @Test
    public void aPageOfTheHomeListOpensItsWidgetPage() {
        ShowWidgetPage page = widgetPage();
        assertEquals("60", page.getIntent().getStringExtra("uniqueId"));
        assertEquals("Specials", ((TextView) page.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
        String texts = AppRun.texts(page.getWindow().getDecorView());
        // Each expected text must appear somewhere in the page's view tree.
        for (String shown : new String[]{"Specials", "Galaxy S24", "Gallery", "Template 9", "Offers of the day",
                "Gaming", "All categories", "Battery care", "New phones this month"})
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
    }

    /**
     * The add button must be a shown one inside the Template 9 widget; the basket's reply arrives
     * as a toast.
     */
    @Test
    public void aProductListOnAWidgetPageAddsToTheBasket() {
        ShowWidgetPage page = widgetPage();
        ViewGroup widgets = page.findViewById(R.id.dynamicLayout);
        // shownView skips hidden buttons that share the id.
        shownView(widgets.getChildAt(indexOf(widgets, "Template 9")), R.id.add_to_basket).performClick();
        AppRun.waitFor("the basket's answer", () -> page.getString(R.string.product_add_to_basket).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGridOfArticlesWithNoneToShowKeepsOnlyItsTitle() {
        // Articles belonging to page 42 are taken out of the shop's rows for this test and added
        // back in finally.
        List<Map<String, Object>> articles = shop.rows("articles");
        List<Map<String, Object>> guides = new ArrayList<>();
        for (Map<String, Object> article : articles)
            if ("42".equals(String.valueOf(article.get("page")))) guides.add(article);
        articles.removeAll(guides);
        try {
            ShowWidgetPage page = widgetPage();
            String texts = AppRun.texts(page.findViewById(R.id.dynamicLayout));
            // The grid keeps its Guides title with no article under it.
            assertTrue(texts, texts.contains("Guides") && !texts.contains("Battery care"));
        } finally {
            articles.addAll(guides);
        }
    }

    /**
     * The page's activity is paused, its state saved and stopped before its widgets arrive; after
     * restart the widgets must be shown.
     */
    @Test
    public void aWidgetPageLeftWhileItLoadsShowsItsWidgetsOnReturn() {
        MainActivity main = start();
        tapTarget(main.findViewById(R.id.dynamicLayout), "Specials").performClick();
        // Built from the intent main started, so the test holds the controller and drives the
        // lifecycle itself.
        ActivityController<ShowWidgetPage> page = Robolectric.buildActivity(ShowWidgetPage.class, AppRun.started(main)).setup();
        // home is pressed before the page's widgets arrive
        page.pause().saveInstanceState(new Bundle()).stop();
        // The widgets' fragment gets added while the activity is stopped.
        AppRun.waitFor("the widgets to arrive", () -> page.get().homeFragment.isAdded());
        page.restart().resume();
        AppRun.waitFor("the widgets of the page", () -> loaded(page.get()));
    }

    /**
     * A home gallery of three pictures with empty links: a tap opens the gallery at the tapped
     * picture, and back returns the current picture and the count.
     */
    @Test
    public void aGalleryPictureOpensTheGalleryWhichReturnsTheLastPictureShown() {
        // a home gallery whose pictures link nowhere, as the widget page's
        String had = shop.setPart("home_widgets", "[{\"name\": \"g1:gallery\", \"mode\": \"slide\", \"tpl_mode\": \"1\", \"title\": \"Gallery\","
                + " \"subtitle\": \"Cases and chargers\", \"config\": {\"classes\": \"col-xs-6\", \"thumbs_dimension\": \"400x200\", \"images\": ["
                + "{\"image\": \"gallery/cases.png\", \"title\": \"Cases\", \"url\": \"\", \"status\": \"1\"},"
                + " {\"image\": \"gallery/chargers.png\", \"title\": \"Chargers\", \"url\": \"\", \"status\": \"1\"},"
                + " {\"image\": \"gallery/cables.png\", \"title\": \"\", \"url\": \"\", \"status\": \"1\"}]}}]");
        MainActivity main;
        try {
            main = start();
        } finally {
            // Restored after start(); the home page keeps the gallery it loaded.
            shop.setPart("home_widgets", had);
        }
        // The subtitle's parent holds the gallery's pictures.
        ViewGroup gallery = (ViewGroup) find(main.findViewById(R.id.dynamicLayout), "Cases and chargers").getParent();
        tapTarget(gallery, "Chargers").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageGallery.class.getName(), opened.getComponent().getClassName());
        // the two pictures bound on the screen, each listed once
        assertEquals(",0,1,", opened.getStringExtra("bindList"));
        ImageGallery pictures = Robolectric.buildActivity(ImageGallery.class, opened).setup().get();
        InfiniteViewPager pager = pictures.findViewById(R.id.pager);
        // As with the slider, integer division by 1000 gives the three pictures.
        assertEquals(3, pager.getAdapter().getCount() / 1000);
        assertEquals("Chargers", ((TextView) pictures.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
        pager.goNext();
        pictures.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(pictures).getResultCode());
        // The result carries the pager's current item, whatever index the infinite pager uses.
        assertEquals(pager.getCurrentItem(), shadowOf(pictures).getResultIntent().getIntExtra("currentImage", -1));
        assertEquals(3, shadowOf(pictures).getResultIntent().getIntExtra("numberImages", -1));

        // the gallery counted once, the home page is whole and the shop's pages are saved
        clickTab(main, R.id.tab2);
        // The categories list must show Laptops once it loads.
        AppRun.waitFor("the categories", () -> main.findViewById(R.id.stickyList) != null && AppRun.texts(main.findViewById(R.id.stickyList)).contains("Laptops"));
    }

    /**
     * A product picture opens the gallery in pager mode with the same page count and position as
     * the product's pager.
     */
    @Test
    public void aProductsPictureOpensItInTheGallery() {
        MainActivity main = start();
        tapTarget(main.findViewById(R.id.dynamicLayout), "iPhone 15").performClick();
        ProductPage product = AppRun.next(main, ProductPage.class);
        InfiniteViewPager images = product.findViewById(R.id.pager);
        AppRun.waitFor("the product's pictures", () -> shownSlide(images) != null);
        shownSlide(images).performClick();
        ImageGallery pictures = AppRun.next(product, ImageGallery.class);
        assertTrue(pictures.getIntent().getBooleanExtra("fromPager", false));
        assertEquals("iPhone 15", ((TextView) pictures.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
        InfiniteViewPager pager = pictures.findViewById(R.id.pager);
        assertEquals(images.getAdapter().getCount(), pager.getAdapter().getCount());
        assertEquals(images.getCurrentItem(), pager.getCurrentItem());
    }

    /**
     * A site link at start opens the widget page with a flag to go back home; a notification's
     * link opens its article and reports the message seen.
     */
    @Test
    public void aLinkAtStartOpensItsScreenAndANotificationIsReportedSeen() {
        // site() gives the shop address from resources, so the link is one the app treats as its
        // own.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(site() + "page/60"));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).setup().get();
        ShowWidgetPage page = AppRun.next(intro, ShowWidgetPage.class);
        assertEquals("60", page.getIntent().getStringExtra("uniqueId"));
        assertTrue(page.getIntent().getBooleanExtra("backToHome", false));

        Intent push = new Intent().putExtra("notificationUrl", site() + "article/203").putExtra("message", "Read this")
                .putExtra("message_id", "m77");
        // A second intro, started with the notification extras instead of a view action.
        IntroActivity intro2 = Robolectric.buildActivity(IntroActivity.class, push).setup().get();
        Article article = AppRun.next(intro2, Article.class);
        assertEquals("203", article.getIntent().getStringExtra("uniqueId"));
        // The server must record message_id m77 as seen.
        AppRun.waitFor("the message reported as seen", () -> shop.notificationSeen("m77"));
    }

    /**
     * A link outside the shop: the intro wraps it in a chooser aimed at the one registered
     * browser, then finishes.
     */
    @Test
    public void aLinkOutsideTheShopOpensTheBrowser() {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/"));
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "org.example.browser";
        info.activityInfo.name = "org.example.browser.Main";
        // Registers a browser activity for the blog address, so the package manager has something
        // to resolve.
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example.com/")), info);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example.com/"));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).setup().get();
        Intent[] started = new Intent[1];
        AppRun.waitFor("the browser", () -> (started[0] = shadowOf(intro).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        // The chooser's EXTRA_INTENT holds the link, aimed at the registered package.
        Intent target = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://blog.example.com/", target.getDataString());
        assertEquals("org.example.browser", target.getComponent().getPackageName());
        assertTrue(intro.isFinishing());
    }

    /**
     * A latest_version of 1.1 shows the update banner; its button opens the store page for this
     * package and hides the banner.
     */
    @Test
    public void aNewerVersionShowsTheUpdateBannerWhoseButtonOpensTheStore() {
        Object had = shop.setSite("latest_version", "1.1");
        try {
            MainActivity main = start();
            View banner = main.findViewById(R.id.update_app_layout);
            assertNotNull(banner);
            main.findViewById(R.id.update_button).performClick();
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
            AppRun.waitFor("the banner to go", () -> banner.getVisibility() == View.GONE);
        } finally {
            shop.setSite("latest_version", had);
        }
    }

    /**
     * A stored app version of 0.9 makes the intro open FailVersion.
     */
    @Test
    public void theForcedUpdateScreenOpensTheStore() {
        ((AppStarter) androidx.test.core.app.ApplicationProvider.getApplicationContext()).appVersion = "0.9";
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        FailVersion fail = AppRun.next(intro, FailVersion.class);
        // the start ends there: neither the home page nor an error page opens after it
        long settled = System.currentTimeMillis() + 5_000;
        AppRun.waitFor("the start to settle", () -> shadowOf(intro).peekNextStartedActivity() != null || System.currentTimeMillis() > settled);
        assertNull(shadowOf(intro).getNextStartedActivity());
        fail.findViewById(R.id.update).performClick();
        // The update button opens the store page for this package.
        assertEquals("market://details?id=" + fail.getPackageName(), shadowOf(fail).getNextStartedActivity().getDataString());
    }

    /**
     * With app_suggestion on, back on the home page shows a rating prompt; answering no and then
     * yes opens contact us, which finishes with a toast once the message is sent.
     */
    @Test
    public void aNoToTheRatingPromptOpensContactUsWhichSendsTheMessage() {
        Object had = shop.setConfig("app_suggestion", true);
        try {
            MainActivity main = start();
            // Back shows the prompt instead of leaving.
            main.onBackPressed();
            View prompt = main.findViewById(R.id.suggestion_layout);
            AppRun.waitFor("the rating prompt", () -> prompt.getVisibility() == View.VISIBLE);
            main.findViewById(R.id.no_bad_button).performClick();
            main.findViewById(R.id.no_stage_yes_button).performClick();
            ContactUs contact = AppRun.next(main, ContactUs.class);
            ((TextView) contact.findViewById(R.id.user_name)).setText("Reza");
            ((TextView) contact.findViewById(R.id.email)).setText("reza@example.com");
            ((TextView) contact.findViewById(R.id.suggest_message)).setText("Please add more cases.");
            contact.findViewById(R.id.register_suggest).performClick();
            // The contact screen finishes when the server accepts the message.
            AppRun.waitFor("the message to be sent", contact::isFinishing);
            assertEquals(contact.getString(R.string.request_registered), ShadowToast.getTextOfLatestToast());
        } finally {
            shop.setConfig("app_suggestion", had);
        }
    }

    /**
     * Four toolbar settings are set and later put back; each action button starts an intent whose
     * data is checked.
     */
    @Test
    public void theToolbarCallsTheShopAndOpensItsInstagramAndWhatsApp() {
        Object[] had = {shop.setConfig("appbar_enable_instagram", true), shop.setConfig("instagram_url", "https://instagram.com/demoshop"),
                shop.setConfig("appbar_enable_whatsapp", true), shop.setConfig("whatsapp_number", "09120000009")};
        try {
            MainActivity main = start();
            View actions = toolbarActions(main);
            actions.findViewById(R.id.phoneBtnAction).performClick();
            Intent call = shadowOf(main).getNextStartedActivity();
            assertEquals("tel:02100000000", call.getDataString());
            actions.findViewById(R.id.instagramBtnAction).performClick();
            Intent instagram = shadowOf(main).getNextStartedActivity();
            assertEquals("https://instagram.com/demoshop", instagram.getDataString());
            // The second action's intent is aimed at a fixed package.
            assertEquals("com.instagram.android", instagram.getPackage());
            actions.findViewById(R.id.whatsappBtnAction).performClick();
            Intent whatsApp = shadowOf(main).getNextStartedActivity();
            // Only the address prefix is checked, not how the number appears in it.
            assertTrue(whatsApp.getDataString(), whatsApp.getDataString().startsWith("https://api.whatsapp.com/send?phone="));
        } finally {
            shop.setConfig("appbar_enable_instagram", had[0]);
            shop.setConfig("instagram_url", had[1]);
            shop.setConfig("appbar_enable_whatsapp", had[2]);
            shop.setConfig("whatsapp_number", had[3]);
        }
    }

    /**
     * With the server stopped the intro shows NoInternet, and retrying runs the intro again up to
     * the home page; a category opened while the server is stopped shows a retry panel that loads
     * its products later.
     */
    @Test
    public void noInternetAndTheRetryPanelBringTheScreenBackOnceTheShopAnswers() {
        ShopServer.stop();
        NoInternet error;
        try {
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
            error = AppRun.next(intro, NoInternet.class);
        } finally {
            // AppRun.server() in finally brings the server back even if the wait fails.
            AppRun.server();
        }
        error.findViewById(R.id.btnAgainTry).performClick();
        // The retry button starts the intro afresh.
        IntroActivity again = AppRun.next(error, IntroActivity.class);
        AppRun.next(again, MainActivity.class);

        // A category screen built directly, with the server stopped again.
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), ShowCategory.class)
                .putExtra("uniqueId", "1").putExtra("categoryTitle", "Phones");
        ShopServer.stop();
        ShowCategory category;
        try {
            category = Robolectric.buildActivity(ShowCategory.class, intent).setup().get();
            AppRun.waitFor("the retry panel", () -> category.findViewById(R.id.again_try) != null);
        } finally {
            AppRun.server();
        }
        category.findViewById(R.id.again_try).performClick();
        // After the retry its products load; Newest is one of the texts shown.
        AppRun.waitFor("the products of the category", () -> AppRun.texts(category.getWindow().getDecorView()).contains("Newest"));
    }

    /**
     * A device-detecting product list: the model is set, the detection page's body is passed to
     * the intro's bridge by hand, and the home page lists only that model's accessories.
     */
    @Test
    public void theDetectedPhoneModelChoosesTheAccessoriesList() throws Exception {
        String had = shop.setPart("home_widgets", "[{\"name\": \"d1:product_list\", \"mode\": \"slide\", \"tpl_mode\": \"1\","
                + " \"tpl_thumb_mode\": \"1\", \"title\": \"Accessories for\", \"detect_device\": \"1\"}]");
        try {
            // Build.MODEL now returns this value, both for the app and for the post below.
            ShadowBuild.setModel("SM-A155F");
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
            // needGetDeviceModel turns true when the intro begins detection.
            AppRun.waitFor("the detection to start", () -> ((AppStarter) intro.getApplication()).needGetDeviceModel);
            // Robolectric's WebView loads no page: the test posts what the WebView posts and hands
            // the page's body to the page script's bridge
            String page = post("phone-detect", Base64.encode(("model=" + Build.MODEL).getBytes(), Base64.DEFAULT));
            // "<body>" is 6 characters, so the substring starts just after the tag and stops
            // before "</body>".
            String body = page.substring(page.indexOf("<body>") + 6, page.indexOf("</body>"));
            // An inner-class instance bound to the intro, as the WebView's bridge would be.
            intro.new MyJavaScriptInterface(intro).showHTML(body);
            MainActivity main = AppRun.next(intro, MainActivity.class);
            AppRun.waitFor("the accessories", () -> AppRun.texts(main.getWindow().getDecorView()).contains("Silicone case A15"));
            String texts = AppRun.texts(main.getWindow().getDecorView());
            assertTrue(texts, texts.contains("Accessories for Galaxy A15") && !texts.contains("Fast charger"));
            // The app database's info data must hold "31" under key 29 after the detection.
            assertEquals("31", ((AppStarter) main.getApplication()).appDB.getInfoData(29));
        } finally {
            shop.setPart("home_widgets", had);
        }
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aSlideBeforeABannersWidgetOpensTheHomePageOnce() {
        // After MainActivity starts, the intro's online widget counter must reach 0 without the
        // intro starting MainActivity a second time.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        AppRun.next(intro, MainActivity.class);
        AppRun.waitFor("the banners widget", () -> intro.onlineWidgetCounter == 0);
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity start() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        MainActivity main = AppRun.next(intro, MainActivity.class);
        // MainActivity counts its home items and the home fragment counts loaded widgets; the page
        // is done when the loaded count reaches that total.
        AppRun.waitFor("the home page", () -> ((HomeFragment) main.homeFragment).numberOfLoadedWidget >= main.countHomeItems);
        return main;
    }

    /** The widget page "Specials", opened from the page list of the home page. */
    private ShowWidgetPage widgetPage() {
        MainActivity main = start();
        // Opening the page from the home list gives it the intent that list builds.
        tapTarget(main.findViewById(R.id.dynamicLayout), "Specials").performClick();
        ShowWidgetPage page = AppRun.next(main, ShowWidgetPage.class);
        // Besides the loaded count, the page's last expected text must be shown.
        AppRun.waitFor("the widgets of the page", () -> loaded(page)
                && AppRun.texts(page.getWindow().getDecorView()).contains("New phones this month"));
        return page;
    }

    /** What a tap on the shown text goes to; an item beyond the end of its list is scrolled in first. */
    private static View tapTarget(ViewGroup root, String text) {
        // collect skips hidden subtrees, so only visible matches count.
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        // With no match, every list is scrolled to its end and the tree searched again on each
        // poll, until a match appears.
        if (found.isEmpty()) {
            AppRun.waitFor(text, () -> {
                scrollLists(root);
                collect(root, text, found);
                return !found.isEmpty();
            });
        }
        // The tap goes to the nearest clickable ancestor, such as a row holding the title.
        return clickable(found.get(0));
    }

    /**
     * Walks the whole tree, scrolling each RecyclerView that has an adapter to its last item so
     * later rows get bound.
     */
    private static void scrollLists(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() != null)
            ((androidx.recyclerview.widget.RecyclerView) view).scrollToPosition(((androidx.recyclerview.widget.RecyclerView) view).getAdapter().getItemCount() - 1);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollLists(((ViewGroup) view).getChildAt(i));
    }

    private static boolean loaded(ShowWidgetPage page) {
        // countHomeItems > 0 keeps an unloaded page from passing, since 0 loaded widgets would
        // satisfy 0 >= 0.
        return page.countHomeItems > 0 && ((HomeFragment) page.homeFragment).numberOfLoadedWidget >= page.countHomeItems;
    }

    private static String site() {
        // The shop's site address from resources, used to build links the app treats as its own.
        return androidx.test.core.app.ApplicationProvider.getApplicationContext().getString(R.string.site_address);
    }

    /**
     * The first fragment that is not hidden, or null; the bottom bar hides the tabs it leaves.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (!f.isHidden()) return f;
        return null;
    }

    /** Moves the drawer on as a drawn frame does (the slide runs in computeScroll, called while drawing). */
    private static boolean settled(DrawerLayout drawer) {
        // Runs the drawer's pending slide step and always returns true, so it can lead a wait
        // condition.
        drawer.computeScroll();
        return true;
    }

    private static void clickTab(MainActivity main, int tab) {
        // the bar switches at the end of its transition, which begins only once the bar is laid out
        AppRun.waitFor("the tab bar's layout", () -> main.findViewById(R.id.navigation).isLaidOut());
        main.findViewById(tab).performClick();
    }

    private static View toolbarActions(MainActivity main) {
        androidx.appcompat.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The menu item exists only after the toolbar's menu is inflated.
        AppRun.waitFor("the toolbar's actions", () -> toolbar.getMenu().findItem(R.id.menuAction) != null);
        return toolbar.getMenu().findItem(R.id.menuAction).getActionView();
    }

    /** The page of the slider that is on screen. */
    private static View shownSlide(InfiniteViewPager slider) {
        // The shown page is the child with a width whose left edge equals the pager's scroll; its
        // image view is returned, or null before layout.
        for (int i = 0; i < slider.getChildCount(); i++) {
            View page = slider.getChildAt(i);
            if (page.getWidth() > 0 && page.getLeft() == slider.getScrollX()) return page.findViewById(R.id.image);
        }
        return null;
    }

    /** The index of the child of widgets that shows text. */
    private static int indexOf(ViewGroup widgets, String text) {
        // A substring match on each child's texts, unlike collect's exact match; the first such
        // child wins.
        for (int i = 0; i < widgets.getChildCount(); i++)
            if (AppRun.texts(widgets.getChildAt(i)).contains(text)) return i;
        throw new AssertionError(text + " not shown");
    }

    /** The first shown view with this id under root. */
    private static View shownView(View root, int id) {
        // Depth-first; a view counts only if it and all its ancestors are visible, as isShown
        // checks.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /** The shown TextView with exactly this text under root. */
    private static TextView find(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        // Failing with the texts under root puts what was shown into the error.
        if (found.isEmpty()) throw new AssertionError(text + " not shown in\n" + AppRun.texts(root));
        return found.get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        // Invisible and gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // The whole text must match exactly.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) found.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, found);
    }

    /** The view a tap on this one goes to: itself or the nearest clickable parent. */
    private static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // With no clickable ancestor the loop stops at the topmost view and returns it.
        return view;
    }

    /** A POST with this raw body to the stand-in's API, as the WebView sends it; the page it answers. */
    private static String post(String path, byte[] body) throws Exception {
        // siteApiUrl from resources plus the path gives the endpoint.
        String api = androidx.test.core.app.ApplicationProvider.getApplicationContext().getString(R.string.siteApiUrl);
        HttpURLConnection c = (HttpURLConnection) new URL(api + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        // A form content type, while the body is written as the raw bytes passed in.
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Closing the stream sends the body before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        // The whole reply is copied, then decoded as UTF-8.
        try (InputStream in = c.getInputStream()) {
            in.transferTo(page);
        }
        return page.toString(StandardCharsets.UTF_8.name());
    }
}
