/*
 * Drives the app in Robolectric from IntroActivity to the home page, then checks category browsing
 * in each page_list_mode, the category landing page, product lists (sorting, the in-stock filter,
 * grid and list modes, paging, the basket), brands, and search (typed, live, voice and its saved
 * history). Each test starts at home() and reaches later screens with AppRun.next on the activity
 * that started them. Shop config or rows changed through AppRun.server().shop are put back in a
 * finally block once the start has read them, so the next test sees the original values. The
 * helpers find views by their shown text and tap them the way a user would.
 */
package com.brareza.aec297;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Categories, product lists, brands and search, from the start against the stand-in. A tall
 * screen keeps every row of a short list on it (a list binds only the rows it shows).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
public class CatalogJobsTest {

    @Before
    public void setUp() {
        // With the Choreographer paused, Robolectric runs frame callbacks only as the main
        // looper's clock moves forward, not as soon as they are posted.
        ShadowChoreographer.setPaused(true);
        // AppRun.server() is called before any activity is built; the tests make the same call
        // later to read and change the shop's config and rows.
        AppRun.server();
    }

    // ------------------------------------------------------------------ helpers

    /** Taps what shows this text: its row in a list, or the nearest view that handles clicks. */
    static void tap(View root, String text) {
        // Fails with every text under root in the message, so a wrong label or a list that is not
        // loaded yet shows what was actually on screen.
        View v = AppRun.findText(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text + " in\n" + AppRun.texts(root));
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.hasOnClickListeners()) {
            v.performClick();
            return;
        }
        // Reached only when the climb stopped at a row: a ListView row is clicked through its
        // list, so the list's OnItemClickListener gets the row's position and id, as a real tap
        // would.
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        // getPositionForView gives the adapter position, not the child index; after scrolling the
        // two differ, and the item listener expects the adapter position.
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
    }

    /**
     * The assertions read this text as shown strings, each one followed by a newline, in layout
     * order, such as "Gaming\nLaptops\nUltrabooks\n".
     */
    static String texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    static String texts(Activity a, int id) {
        return AppRun.texts(a.findViewById(id));
    }

    /**
     * findViewById is checked for null first because the view with this id may not be inflated
     * yet, for example just after a tab click.
     */
    static void waitText(Activity a, int id, String text) {
        AppRun.waitFor(text, () -> a.findViewById(id) != null && AppRun.findText(a.findViewById(id), text) != null);
    }

    /**
     * Starts as the launcher would, with ACTION_MAIN, then follows IntroActivity to MainActivity;
     * "iPhone 15" showing is the sign that the home page's data has arrived.
     */
    private static MainActivity home() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        MainActivity main = AppRun.next(intro, MainActivity.class);
        AppRun.waitFor("the home page", () -> texts(main).contains("iPhone 15"));
        return main;
    }

    /** The start with one key of the downloaded config changed, then the categories tab. */
    private static MainActivity categoriesWith(String key, Object value) {
        // setConfig returns the previous value, which is kept so the finally block can put it
        // back.
        Object old = AppRun.server().shop.setConfig(key, value);
        try {
            MainActivity main = home();
            main.findViewById(R.id.tab2).performClick();
            return main;
        } finally {
            // The start reads the config while home() runs, so restoring right after it still
            // leaves this run with the changed value; because the restore sits in finally, a
            // failed start cannot leak the change into later tests.
            AppRun.server().shop.setConfig(key, old);
        }
    }

    /**
     * Waits until the product list started by from shows the expected product, which shows that
     * the list's data loaded and not just the empty screen.
     */
    private static CategoryProducts products(Activity from, String shown) {
        CategoryProducts list = AppRun.next(from, CategoryProducts.class);
        waitText(list, R.id.category_recycler_view, shown);
        return list;
    }

    /**
     * The title sits in a custom action bar view, so it is read from that view's R.id.title and
     * not from getTitle().
     */
    private static String title(Activity a) {
        return ((TextView) ((androidx.appcompat.app.AppCompatActivity) a).getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString();
    }

    /**
     * The list screens receive their query as a serialized HashMap under "itemSetting"; the tests
     * read its "page_id" or "brand_id" to check which category or brand was asked for.
     */
    @SuppressWarnings("unchecked")
    private static HashMap<String, String> setting(Activity a) {
        return (HashMap<String, String>) a.getIntent().getSerializableExtra("itemSetting");
    }

    private static EditText searchTab(MainActivity main) {
        main.findViewById(R.id.tab3).performClick();
        // Waits until the box is shown, not just present, because the tab's view may exist before
        // its page is visible.
        AppRun.waitFor("the search tab", () -> main.findViewById(R.id.search_in_site) != null && main.findViewById(R.id.search_in_site).isShown());
        return main.findViewById(R.id.search_in_site);
    }

    private static String history() {
        Context app = RuntimeEnvironment.getApplication();
        // Search history is kept as one comma-separated string with a trailing comma, for example
        // "case,phone,"; an empty history returns "".
        return app.getSharedPreferences(app.getString(R.string.preference_key), Context.MODE_PRIVATE).getString("recently_search_texts", "");
    }

    // ------------------------------------------------------------------ browse categories

    @Test
    public void categoriesTabOpensAProductListOrALandingPage() {
        MainActivity main = home();
        main.findViewById(R.id.tab2).performClick();
        waitText(main, R.id.stickyList, "Android");
        // In the default mode all children of a category are listed together, in this order.
        assertTrue(texts(main, R.id.stickyList), texts(main, R.id.stickyList).contains("Gaming\nLaptops\nUltrabooks"));

        // Android has no children of its own, so it opens a product list for page 11.
        tap(main.findViewById(R.id.stickyList), "Android");
        CategoryProducts android = products(main, "Galaxy S24");
        assertEquals("Android", title(android));
        assertEquals("11", setting(android).get("page_id"));

        // Phones has children, so it opens the ShowCategory landing page with id 1 instead of a
        // product list.
        tap(main.findViewById(R.id.stickyList), "Phones");
        ShowCategory phones = AppRun.next(main, ShowCategory.class);
        assertEquals("Phones", title(phones));
        assertEquals("1", phones.getIntent().getStringExtra("uniqueId"));
    }

    @Test
    public void togetherModeShowsEachCategoryWithItsChildren() {
        // Mode "2" lists each top category followed by its children, so Laptops comes before
        // Gaming and Ultrabooks.
        MainActivity main = categoriesWith("page_list_mode", "2");
        waitText(main, R.id.categories, "Gaming");
        assertTrue(texts(main, R.id.categories).contains("Laptops\nGaming\nUltrabooks"));
        tap(main.findViewById(R.id.categories), "Gaming");
        CategoryProducts gaming = products(main, "Legion 5");
        assertEquals("21", setting(gaming).get("page_id"));
    }

    @Test
    public void sidebarModeShowsThePickedCategory() {
        MainActivity main = categoriesWith("page_list_mode", "3");
        waitText(main, R.id.categories, "All category");
        // In sidebar mode the first child of the categories view is the side list of top
        // categories.
        RecyclerView side = (RecyclerView) ((ViewGroup) main.findViewById(R.id.categories)).getChildAt(0);
        tap(side, "Books");
        CategoryProducts books = products(main, "Laptop buying e-book");
        assertEquals("4", setting(books).get("page_id"));

        // Laptops has children, so tapping it starts ShowCategory; the started intent's class is
        // checked without waiting for the activity.
        tap(side, "Laptops");
        assertEquals(ShowCategory.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsModeListsTheChildrenOfTheSelectedCategory() {
        // Mode "4" shows one tab per top category, with Phones selected first and its children
        // iPhones and Android listed below.
        MainActivity main = categoriesWith("page_list_mode", "4");
        waitText(main, R.id.container, "iPhones");
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("Phones", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        tap(main.findViewById(R.id.container), "iPhones");
        CategoryProducts iphones = products(main, "iPhone 13");
        assertEquals("12", setting(iphones).get("page_id"));
    }

    @Test
    public void expandableModeOpensGroupsAndTheirChildren() {
        // Mode "5" shows expandable groups: Laptops has children, so tapping it expands the group,
        // and Gaming only appears after that.
        MainActivity main = categoriesWith("page_list_mode", "5");
        waitText(main, R.id.list, "Books");
        tap(main.findViewById(R.id.list), "Laptops");
        waitText(main, R.id.list, "Gaming");
        tap(main.findViewById(R.id.list), "Gaming");
        CategoryProducts gaming = products(main, "Legion 5");
        assertEquals("21", setting(gaming).get("page_id"));

        // Books is a group with no children, so tapping its header opens its product list at once.
        tap(main.findViewById(R.id.list), "Books");
        CategoryProducts books = products(main, "Laptop buying e-book");
        assertEquals("4", setting(books).get("page_id"));
    }

    @Test
    public void menuSourceCategoriesOpenTheirLinks() {
        // main_menu_source is set as an integer, not a string; with it the categories come from
        // the menu source, which shows "Samsung accessories", and Android's list then shows Redmi
        // Note 13.
        MainActivity main = categoriesWith("main_menu_source", 2);
        waitText(main, R.id.stickyList, "Samsung accessories");
        tap(main.findViewById(R.id.stickyList), "Android");
        CategoryProducts android = products(main, "Redmi Note 13");
        assertEquals("11", setting(android).get("page_id"));
    }

    @Test
    public void tabsModeCategoriesComeBackWhenTheAppIsRestored() {
        // The config is changed by hand here, not through categoriesWith, because the test needs
        // the ActivityController to save and rebuild the activity.
        Object old = AppRun.server().shop.setConfig("page_list_mode", "4");
        ActivityController<MainActivity> main;
        try {
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            main = Robolectric.buildActivity(MainActivity.class, AppRun.started(intro)).setup();
            AppRun.waitFor("the home page", () -> texts(main.get()).contains("iPhone 15"));
        } finally {
            AppRun.server().shop.setConfig("page_list_mode", old);
        }
        AppStarter app = (AppStarter) main.get().getApplication();
        main.get().findViewById(R.id.tab2).performClick();
        waitText(main.get(), R.id.container, "iPhones");
        // CategoryList is opened directly on top of the main screen, so both are shown in tabs
        // mode before being saved.
        ActivityController<CategoryList> list = Robolectric.buildActivity(CategoryList.class, new Intent(main.get(), CategoryList.class)).setup();
        waitText(list.get(), R.id.container, "iPhones");
        // the system restores both screens in a new process, where the start has not yet told
        // that the shop's pages are saved
        Bundle listState = new Bundle(), mainState = new Bundle();
        // Each controller is taken through pause, save, stop and destroy, which matches what the
        // system does before a process is killed.
        list.pause().saveInstanceState(listState).stop().destroy();
        main.pause().saveInstanceState(mainState).stop().destroy();
        // With pagesSaved false, both restored screens are created before the start has reported
        // that pages are saved.
        app.pagesSaved = false;
        ActivityController<MainActivity> restoredMain = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(mainState);
        ActivityController<CategoryList> restoredList = Robolectric.buildActivity(CategoryList.class, list.getIntent()).setup(listState);
        // pagesSaved turns true only after both screens are set up, so the waits below pass only
        // if the restored screens fill their lists once it turns true, and not only in onCreate.
        app.pagesSaved = true;
        waitText(restoredList.get(), R.id.container, "iPhones");
        AppRun.waitFor("the home page", () -> texts(restoredMain.get()).contains("iPhone 15"));
    }

    @Test
    public void categoryListOfOneCategory() {
        MainActivity main = home();
        // CategoryList reads the saved pages, so the test waits for them before opening it
        // directly.
        AppRun.waitFor("the saved pages", () -> ((AppStarter) main.getApplication()).pagesSaved);
        // as the home page's category widget opens it for a category with children
        Intent intent = new Intent(main, CategoryList.class).putExtra("isFullCategory", false).putExtra("parentId", "2")
                .putExtra("parentModule", "2102").putExtra("parentTitle", "Laptops").putExtra("parentMenuTitle", "Laptops")
                .putExtra("parentImage", "").putExtra("parentOrder", "2").putExtra("parentParent", "0");
        // The extras are the ones the home widget sends for Laptops, with isFullCategory false so
        // that only this category's part is listed.
        CategoryList list = Robolectric.buildActivity(CategoryList.class, intent).setup().get();
        waitText(list, R.id.stickyList, "Ultrabooks");
        assertEquals("Laptops", title(list));
        // The parent itself appears among its children, in this order: Gaming, Laptops,
        // Ultrabooks.
        assertEquals("Gaming\nLaptops\nUltrabooks\n", texts(list, R.id.stickyList));
        tap(list.findViewById(R.id.stickyList), "Ultrabooks");
        products(list, "ZenBook 14");
        // The back button finishes the screen; no new activity is expected.
        list.findViewById(R.id.back_button).performClick();
        assertTrue(list.isFinishing());
    }

    // ------------------------------------------------------------------ category landing page

    @Test
    public void landingPageShowsItsWidgets() {
        // a sub-category with one of its own
        Map<String, Object> pro = new HashMap<>(Map.of("id", 121, "parent", "12",
                "title", "Pro iPhones", "menu_title", "Pro", "module", "2102", "order", 1));
        // rows("pages") gives the live list, so adding the map adds a page for the start to save.
        List<Map<String, Object>> pages = AppRun.server().shop.rows("pages");
        pages.add(pro);
        MainActivity main;
        try {
            main = home();
            // The extra page must be saved by the app before it is removed from the rows in
            // finally; only this run's saved pages still hold Pro.
            AppRun.waitFor("the saved pages", () -> ((AppStarter) main.getApplication()).pagesSaved);
        } finally {
            pages.remove(pro);
        }
        main.findViewById(R.id.tab2).performClick();
        waitText(main, R.id.stickyList, "Phones");
        tap(main.findViewById(R.id.stickyList), "Phones");
        ShowCategory phones = AppRun.next(main, ShowCategory.class);
        // Both products must show, because the landing page fills several sections at different
        // times.
        AppRun.waitFor("the product rows", () -> texts(phones).contains("iPhone 13") && texts(phones).contains("iPhone 15"));
        // The wait ends when the slider has an adapter and the dynamic layout holds five widgets:
        // the banner, the slider, the sub categories and the two product rows.
        AppRun.waitFor("the slider and the banner", () -> ((com.brareza.aec297.customviews.InfiniteViewPager) phones.findViewById(R.id.slider_pager)).getAdapter() != null
                && ((ViewGroup) phones.findViewById(R.id.dynamicLayout)).getChildCount() == 5);
        String shown = texts(phones, R.id.dynamicLayout);
        assertTrue(shown, shown.contains("Sub categories\nAndroid\niPhones"));
        // (?s) lets .* cross newlines, so this checks that Newest lists iPhone 15 before Most
        // viewed lists iPhone 13, each with its See all link.
        assertTrue(shown, shown.matches("(?s).*Newest\nSee all\niPhone 15.*Most viewed\nSee all\niPhone 13.*"));
        assertFalse(phones.findViewById(R.id.please_wait_text).isShown());

        tap(phones.findViewById(R.id.dynamicLayout), "Android");
        assertEquals("11", setting(AppRun.next(phones, CategoryProducts.class)).get("page_id"));
        // a group with children of its own opens below its title
        tap(phones.findViewById(R.id.dynamicLayout), "iPhones");
        waitText(phones, R.id.dynamicLayout, "Pro");
        tap(phones.findViewById(R.id.dynamicLayout), "Pro");
        assertEquals("121", setting(AppRun.next(phones, CategoryProducts.class)).get("page_id"));
        // Tapping a product in a row opens ProductPage with that product's id, here 105 for iPhone
        // 13.
        tap(phones.findViewById(R.id.dynamicLayout), "iPhone 13");
        assertEquals("105", AppRun.next(phones, ProductPage.class).getIntent().getStringExtra("uniqueId"));
        // the banner above the slider links to the Android page of the site
        View banner = ((ViewGroup) phones.findViewById(R.id.dynamicLayout)).getChildAt(0);
        while (!banner.hasOnClickListeners()) banner = ((ViewGroup) banner).getChildAt(0);
        // The climb down by first children stops at the first view with a click listener, which is
        // the banner's clickable image.
        banner.performClick();
        assertEquals("11", setting(products(phones, "Galaxy A15")).get("page_id"));
        // the slider opens on the first slide, Android's
        androidx.viewpager.widget.ViewPager slider = phones.findViewById(R.id.slider_pager);
        View slide = null;
        // The slide on screen is the child whose left edge equals the pager's scroll offset; other
        // cached children lie left or right of it.
        for (int i = 0; i < slider.getChildCount(); i++)
            if (slider.getChildAt(i).getLeft() == slider.getScrollX()) slide = slider.getChildAt(i).findViewById(R.id.image);
        slide.performClick();
        CategoryProducts slid = AppRun.next(phones, CategoryProducts.class);
        assertEquals("11", setting(slid).get("page_id"));
    }

    // ------------------------------------------------------------------ product lists

    @Test
    public void productListSortsFiltersSwitchesModeAndOpensSubPages() {
        MainActivity main = home();
        main.findViewById(R.id.tab2).performClick();
        waitText(main, R.id.stickyList, "Phones");
        tap(main.findViewById(R.id.stickyList), "Phones");
        ShowCategory phones = AppRun.next(main, ShowCategory.class);
        waitText(phones, R.id.dynamicLayout, "Newest");
        // See all on the Newest section opens a product list titled Newest, with the category's
        // sub pages shown above it.
        phones.findViewById(R.id.full_list).performClick();
        CategoryProducts list = products(phones, "iPhone 13");
        assertEquals("Newest", title(list));
        assertTrue(texts(list, R.id.sub_pages_rv).contains("Android phones\niPhones"));

        list.findViewById(R.id.sort_button).performClick();
        // The sort button opens a dialog, and the latest dialog's ascending price option is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.asc_price_sort).performClick();
        AppRun.waitFor("the cheapest first", () -> texts(list, R.id.category_recycler_view).startsWith("Redmi Note 13"));
        assertEquals(list.getString(R.string.asc_price), ((TextView) list.findViewById(R.id.sort_text)).getText().toString());
        // After sorting, the rows run from cheapest to dearest: Redmi Note 13, Galaxy A15, iPhone
        // 13, Galaxy S24, iPhone 15.
        assertTrue(texts(list, R.id.category_recycler_view).matches("(?s)Redmi Note 13.*Galaxy A15.*iPhone 13.*Galaxy S24.*iPhone 15.*"));

        list.findViewById(R.id.switch_exist).performClick();
        // The in-stock switch drops both iPhones and keeps the price order of the rest.
        AppRun.waitFor("in stock only", () -> texts(list, R.id.category_recycler_view).matches("(?s)Redmi Note 13.*Galaxy A15.*Galaxy S24.*")
                && !texts(list, R.id.category_recycler_view).contains("iPhone"));

        RecyclerView rv = list.findViewById(R.id.category_recycler_view);
        // Grid mode uses two columns; the view button swaps in a linear layout, whose rows are
        // wider than half the list.
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        list.findViewById(R.id.category_view_button).performClick();
        assertFalse(rv.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        AppRun.waitFor("the rows", () -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.product_thumb) != null
                && rv.getChildAt(0).getWidth() > rv.getWidth() / 2);

        // The page id is read before a sub page is opened, to check afterwards that the first
        // list's query was not changed.
        String own = setting(list).get("page_id");
        tap(list.findViewById(R.id.sub_pages_rv), "iPhones");
        CategoryProducts iphones = AppRun.next(list, CategoryProducts.class);
        assertEquals("12", setting(iphones).get("page_id"));
        // the first list keeps its own category
        assertEquals(own, setting(list).get("page_id"));
        // the in-stock filter goes along, and no iPhone is in stock
        AppRun.waitFor("the empty list", () -> iphones.findViewById(R.id.nothing_text).isShown());
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void productListLoadsTheNextPageAtTheEnd() {
        EditText box = searchTab(home());
        box.setText("a");
        // "a" matches enough products that the first page is full and a second one exists.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CategoryProducts found = products((Activity) box.getContext(), "Galaxy A15");
        RecyclerView rv = found.findViewById(R.id.category_recycler_view);
        // The first load holds exactly one page, as many items as number_item_page.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.number_item_page), rv.getAdapter().getItemCount());
        // Scrolls 400 px at a time, at most 20 times, pausing after each scroll, until the adapter
        // holds 12 items; the wait below fails if the second page never arrives.
        for (int i = 0; i < 20 && rv.getAdapter().getItemCount() < 12; i++) {
            rv.scrollBy(0, 400);
            AppRun.waitFor("a scroll", () -> true);
        }
        AppRun.waitFor("the second page", () -> rv.getAdapter().getItemCount() == 12);
    }

    private static View card(Activity list, String title) {
        View card = AppRun.findText(list.findViewById(R.id.category_recycler_view), title);
        while (card.getId() != R.id.thumb_box) card = (View) card.getParent();
        return card;
    }

    @Test
    public void productCardsAddToTheBasketAndOpenTheProduct() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.tab2).performClick();
        waitText(main, R.id.stickyList, "Android");
        tap(main.findViewById(R.id.stickyList), "Android");
        CategoryProducts android = products(main, "Galaxy S24");
        // a product with variants is added from its page, where a variant is chosen
        assertFalse(card(android, "Galaxy A15").findViewById(R.id.add_to_basket).isShown());

        // Adding from the card opens the basket and shows the added toast; the basket kept on the
        // server is then read with the app's session to check one item, product 102.
        card(android, "Galaxy S24").findViewById(R.id.add_to_basket).performClick();
        AppRun.next(android, Cart.class);
        assertEquals(android.getString(R.string.product_add_to_basket), ShadowToast.getTextOfLatestToast());
        AppRun.waitFor("the basket count", () -> "\u06f1".contentEquals(((TextView) android.findViewById(R.id.cart_badge_text)).getText()));
        String session = ((AppStarter) android.getApplication()).basketSession;
        JSONArray items = AppRun.api("basket?session=" + session, null, null).getJSONArray("items");
        assertEquals(1, items.length());
        assertEquals("102", items.getJSONObject(0).getString("product_id"));

        // one Galaxy S24 at most an order: the server's refusal is shown and the basket stays
        card(android, "Galaxy S24").findViewById(R.id.add_to_basket).performClick();
        // The refusal text comes from the server, which allows one Galaxy S24 per order; no Cart
        // opens and the count stays 1.
        AppRun.waitFor("the refusal", () -> "At most 1 per order.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(android).getNextStartedActivity());
        assertEquals("1", AppRun.api("basket?session=" + session, null, null).getJSONArray("items").getJSONObject(0).getString("count"));

        // Tapping the card itself, not its button, opens ProductPage with the product's id and
        // title as extras.
        card(android, "Redmi Note 13").performClick();
        ProductPage page = AppRun.next(android, ProductPage.class);
        assertEquals("103", page.getIntent().getStringExtra("uniqueId"));
        assertEquals("Redmi Note 13", page.getIntent().getStringExtra("productTitle"));
    }

    // ------------------------------------------------------------------ brands

    @Test
    public void brandsListOpensABrandsProducts() {
        MainActivity main = home();
        AppRun.waitFor("the brands row", () -> AppRun.findText(main.getWindow().getDecorView(), "Brands") != null);
        View header = AppRun.findText(main.getWindow().getDecorView(), "Brands");
        while (header.findViewById(R.id.full_list) == null) header = (View) header.getParent();
        header.findViewById(R.id.full_list).performClick();
        Brands brands = AppRun.next(main, Brands.class);
        waitText(brands, R.id.brands_rv, "Anker");
        // Brands are listed in this order.
        assertTrue(texts(brands, R.id.brands_rv).contains("Samsung\nXiaomi\nApple\nLenovo\nAsus\nAnker"));
        tap(brands.findViewById(R.id.brands_rv), "Apple");
        CategoryProducts apple = products(brands, "iPhone 15");
        assertEquals(brands.getString(R.string.brand_products_list) + " Apple", title(apple));
        // Apple's list shows each product followed by its stock state, in this order.
        assertEquals("iPhone 15\nComing soon\niPhone 13\nProduction ended\n", texts(apple, R.id.category_recycler_view));
    }

    // ------------------------------------------------------------------ search

    @Test
    public void searchShowsResultsAndKeepsTheHistory() {
        MainActivity main = home();
        EditText box = searchTab(main);
        box.setText("galaxy");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CategoryProducts found = products(main, "Galaxy S24");
        assertEquals("galaxy", title(found));
        // The replaceAll keeps only the first line, so this checks that Galaxy A15 is the first
        // result.
        assertEquals("Galaxy A15\n", texts(found, R.id.category_recycler_view).replaceAll("(?s)\n.*", "\n"));
        // The query is saved to history only once the search is sent.
        assertEquals("galaxy,", history());

        found.findViewById(R.id.searchBtnAction).performClick();
        SearchActivity search = AppRun.next(found, SearchActivity.class);
        waitText(search, R.id.history_search_rv, "galaxy");
        // The history list starts with the recent search heading, then one row per saved text.
        assertEquals(search.getString(R.string.recent_search) + "\ngalaxy\n", texts(search, R.id.history_search_rv));
        // Tapping a history row puts its text back into the search box.
        tap(search.findViewById(R.id.history_search_rv), "galaxy");
        assertEquals("galaxy", ((EditText) search.findViewById(R.id.search_in_site)).getText().toString());
        search.findViewById(R.id.back_button).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void historyKeepsNewTextsOnceAndNoNumbers() {
        EditText box = searchTab(home());
        // "PHONE" repeats "phone" apart from case, "12345" is all digits and "  " is blank, so
        // none of them is saved; newer texts come first, giving "case,phone,".
        for (String text : new String[] {"phone", "PHONE", "12345", "  ", "case"}) {
            box.setText(text);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertEquals("case,phone,", history());
    }

    @Test
    public void liveSearchShowsProductsCategoriesAndBrands() {
        MainActivity main = home();
        EditText box = searchTab(main);
        box.setText("sam");
        // Typing alone starts the live search; no search action is sent.
        waitText(main, R.id.live_brands_rv, "Samsung");
        assertTrue(texts(main, R.id.live_products_list).startsWith("Galaxy A15\nGalaxy S24\n"));
        // "sam" matches no page, so the pages list stays hidden.
        assertFalse(main.findViewById(R.id.live_pages_rv).isShown());
        tap(main.findViewById(R.id.live_brands_rv), "Samsung");
        CategoryProducts samsung = products(main, "Galaxy S24");
        // A live brand opens its product list with brand_id in the query rather than page_id.
        assertEquals("1", setting(samsung).get("brand_id"));

        box.setText("phone");
        waitText(main, R.id.live_pages_rv, "iPhones");
        // The pages section starts with its heading, then each matching page title.
        assertEquals(main.getString(R.string.pages) + "\nAndroid phones\nPhones\niPhones\n", texts(main, R.id.live_pages_rv));
        tap(main.findViewById(R.id.live_pages_rv), "Phones");
        assertEquals("1", AppRun.next(main, ShowCategory.class).getIntent().getStringExtra("uniqueId"));
        tap(main.findViewById(R.id.live_products_list), "iPhone 13");
        assertEquals("105", AppRun.next(main, ProductPage.class).getIntent().getStringExtra("uniqueId"));

        // an emptied box clears the results without asking the server
        box.setText("");
        // The product list is a ListView and the pages list a RecyclerView, so their counts are
        // read differently.
        AppRun.waitFor("no results", () -> ((android.widget.ListView) main.findViewById(R.id.live_products_list)).getCount() == 0);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.live_pages_rv)).getAdapter().getItemCount());
    }

    @Test
    public void voiceSearchFillsTheSearchBox() {
        MainActivity main = home();
        EditText box = searchTab(main);
        main.findViewById(R.id.voice_button).performClick();
        // The mic starts the recognizer for a result, and the intent that was started is taken
        // from the shadow to answer it.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // The recognizer is asked for the "fa" language.
        assertEquals("fa", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The recognizer returns two guesses; only the first, "iphone", goes into the box, and the
        // live search then runs on it.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("iphone", "i phone"))));
        assertEquals("iphone", box.getText().toString());
        waitText(main, R.id.live_products_list, "iPhone 13");

        // a cancelled recognizer leaves the box as it was
        main.findViewById(R.id.voice_button).performClick();
        // A cancelled result comes with no data; the box keeps its earlier text.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("iphone", box.getText().toString());
    }

    @Test
    public void voiceSearchWithoutARecognizerSaysSo() {
        MainActivity main = home();
        searchTab(main);
        // With checkActivities on, starting an intent that no activity resolves throws, as on a
        // device without a speech recognizer, and the app must answer with the not-supported
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.voice_button).performClick();
        assertEquals(main.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }
}
