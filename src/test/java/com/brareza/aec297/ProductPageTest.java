/*
 * Robolectric tests that drive the product page, the basket dialog, the cart and the wish list
 * against the shop server that AppRun.server() brings up before each test. Each test builds
 * activities from intents and polls the UI with AppRun.waitFor until asynchronous loads land. It
 * follows navigation by taking the started intents off the shadow activity, since Robolectric
 * records those starts instead of launching the screens. The helpers at the end bring up the home
 * screen (start), a product page whose title has filled (open, build, loaded), and a basket add
 * whose result is handed back to the page (add). Server settings changed through shop.setConfig
 * are restored in finally blocks, so the changed value lasts only for the call that needs it.
 */
package com.brareza.aec297;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brareza.aec297.customclasses.GC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** ProductPage, BasketDialog, Cart and the wish list against the shop server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    @Before
    public void setUp() {
        // Pausing the choreographer keeps frame callbacks from running until the Robolectric clock
        // is advanced, so layout and animation move only when the test lets the looper run.
        ShadowChoreographer.setPaused(true);
        // The server has to be up before any activity is built, because every screen here loads
        // its data from it.
        AppRun.server();
    }

    @Test
    public void showsTheProductAndAddsItToTheBasket() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProductPage.class);
        // The product title is left empty, so the title the assertions read below has to come from
        // the server's answer and not from the intent.
        intent.putExtra("uniqueId", "113");
        intent.putExtra("productTitle", "");
        ProductPage page = Robolectric.buildActivity(ProductPage.class, intent).setup().get();

        TextView title = page.findViewById(R.id.fa_title);
        // A non-empty title is the sign that the product request has completed, so the later
        // checks don't read half-filled views.
        AppRun.waitFor("the product", () -> title.getText().length() > 0);
        assertEquals("Power bank 10000", title.getText().toString());
        // The price text is the server price in Persian money format, then a space, then the toman
        // string.
        assertEquals(GC.toPersianMoney("1200000") + " " + page.getString(R.string.toman),
                ((TextView) page.findViewById(R.id.price_text)).getText().toString());

        // The expected count is taken relative to the current basket, so the check holds whatever
        // earlier adds left there; for example, before = 0 gives an expected "1" in Persian
        // digits.
        int before = ((AppStarter) page.getApplication()).basketCount;
        page.findViewById(R.id.add_to_basket).performClick();
        TextView count = page.findViewById(R.id.count_text);
        String expected = GC.toPersianNumber(String.valueOf(before + 1));
        // Adding to the basket is asynchronous, so the count is polled rather than asserted right
        // after the click.
        AppRun.waitFor("the basket count", () -> count.getText().toString().equals(expected));
    }

    @Test
    public void aProductClosedWhileItLoadsStaysClosed() {
        // with its picture loaded as the page fills
        Object had = AppRun.server().shop.setConfig("share_image_transition", true);
        try {
            start();
        } finally {
            AppRun.server().shop.setConfig("share_image_transition", had);
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProductPage.class).putExtra("uniqueId", "113");
        // The page is set up and handed over at once, while its product request is still
        // outstanding.
        AppRun.closeWhileLoading(Robolectric.buildActivity(ProductPage.class, intent).setup());
    }

    // ------------------------------------------------------------------ view a product

    @Test
    public void aHomeCardOpensTheProductAndAComingProductOffersNotifyMe() {
        MainActivity main = start();
        // Tapping the home card by its text starts ProductPage, and AppRun.next picks up the
        // started activity.
        AppRun.tap(main.getWindow().getDecorView(), "iPhone 15");
        ProductPage page = loaded(AppRun.next(main, ProductPage.class));

        // Status code 2 is passed to GC.getProductStatus, and the resulting text is what the page
        // must show for this product.
        assertEquals(GC.getProductStatus(page, 2), text(page, R.id.noexist_txt));
        assertEquals(page.getString(R.string.alarm_to_me), text(page, R.id.add_to_basket));
        page.findViewById(R.id.add_to_basket).performClick();
        AlarmDialog alarm = AppRun.next(page, AlarmDialog.class);
        // The first send has an empty email, so it must be refused with the required-fields toast
        // before the address is typed.
        alarm.findViewById(R.id.send_alarm).performClick();
        assertEquals(page.getString(R.string.fill_require_fields), ShadowToast.getTextOfLatestToast());
        ((EditText) alarm.findViewById(R.id.email_address)).setText("buyer@example.com");
        alarm.findViewById(R.id.send_alarm).performClick();
        // The dialog finishes only after the alarm request is answered, so its finishing marks
        // that the registration went through.
        AppRun.waitFor("the alarm to be registered", alarm::isFinishing);
        assertEquals(page.getString(R.string.request_registered), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkOpensTheProductWithItsOfferAndBackGoesHome() {
        Context context = ApplicationProvider.getApplicationContext();
        // The link is the site address plus product/103, opened through IntroActivity the way the
        // system would deliver a VIEW intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.site_address) + "product/103"));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).setup().get();
        ProductPage page = loaded(AppRun.next(intro, ProductPage.class));

        assertEquals("Redmi Note 13", text(page, R.id.fa_title));
        assertEquals(GC.toPersianMoney("6970000") + " " + page.getString(R.string.toman), text(page, R.id.price_text));
        assertEquals(GC.toPersianMoney("8200000"), text(page, R.id.old_price_text));
        // The percentage agrees with the two prices: (8200000 - 6970000) / 8200000 = 1230000 /
        // 8200000 = 0.15.
        assertEquals(GC.toPersianNumber("15") + "% " + page.getString(R.string.off), text(page, R.id.off_text));
        page.onBackPressed();
        // Back from a linked product has to start IntroActivity again; it does not just close the
        // page.
        AppRun.next(page, IntroActivity.class);
    }

    @Test
    public void variantsDetailsShareAndCommentsOfAProduct() {
        ProductPage page = open("101");
        assertEquals(GC.toPersianMoney("9500000") + " " + page.getString(R.string.toman), text(page, R.id.price_text));
        // Models load after the product itself, so the test waits for the variant label before
        // tapping it.
        AppRun.waitFor("the models", () -> AppRun.texts(page.getWindow().getDecorView()).contains("Blue 256GB"));
        AppRun.tap(page.getWindow().getDecorView(), "Blue 256GB");
        // Choosing the Blue 256GB model moves the price from 9500000 to 10900000, which shows that
        // the price follows the selected model.
        assertEquals(GC.toPersianMoney("10900000") + " " + page.getString(R.string.toman), text(page, R.id.price_text));

        page.findViewById(R.id.details_button).performClick();
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRun.waitFor("the details", () -> AppRun.texts(details).contains("Super AMOLED"));
        // The text dump is the failure message, so a failing check prints what the dialog actually
        // showed.
        assertTrue(AppRun.texts(details), AppRun.texts(details).contains("Screen\n"));

        page.findViewById(R.id.share_product).performClick();
        // Sharing starts a chooser, and the intent it wraps is taken from EXTRA_INTENT.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(page.getString(R.string.site_address) + "product/101"));

        page.findViewById(R.id.comment_button).performClick();
        // The comments button starts the Comment screen, and the module extra it sends is checked
        // as given.
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(Comment.class.getName(), comments.getComponent().getClassName());
        assertEquals("2102", comments.getStringExtra("module"));
    }

    @Test
    public void aProductTheShopDoesNotHaveOpensNoInternetWithTheShopsMessage() {
        ProductPage page = build("999");
        // An unknown product id sends the page to NoInternet, carrying the server's message and
        // the name of the screen to return to.
        NoInternet error = AppRun.next(page, NoInternet.class);
        assertEquals("Product not found.", error.getIntent().getStringExtra("errorMessage"));
        assertEquals("ProductPage", error.getIntent().getStringExtra("whichActivity"));
    }

    // ------------------------------------------------------------------ add to basket

    @Test
    public void theBasketDialogAddsAModelAndTheBasketIsKept() {
        // The home screen is started first so the app's launch state exists before the basket is
        // touched.
        start();
        ProductPage page = open("101");
        page.findViewById(R.id.add_to_basket).performClick();
        BasketDialog dialog = AppRun.next(page, BasketDialog.class);
        // The dialog count starts at one, so one up click makes it 2; that is the quantity the
        // cart line shows below.
        dialog.findViewById(R.id.numeric_up).performClick();
        add(page, dialog);

        AppStarter app = (AppStarter) page.getApplication();
        assertEquals(GC.toPersianNumber("1"), text(page, R.id.count_text));
        // Info rows 15 and 14 of the app database must hold the basket count and the same session
        // the application holds in memory.
        assertEquals("1", app.appDB.getInfoData(15));
        assertEquals(app.basketSession, app.appDB.getInfoData(14));
        // Adding to the basket must also leave a uid in the app's private preferences.
        assertNotNull(page.getSharedPreferences(page.getString(R.string.preference_key), Context.MODE_PRIVATE).getString("uid", null));
        // basket_method 1: the first product opens the basket
        Cart cart = AppRun.next(page, Cart.class);
        AppRun.waitFor("the basket", () -> AppRun.texts(cart.getWindow().getDecorView()).contains("Black 128GB"));
        // The cart has one line (basket count 1), and that line carries quantity 2.
        assertTrue(AppRun.texts(cart.getWindow().getDecorView()).contains(GC.toPersianNumber("2") + " " + page.getString(R.string.number)));
    }

    @Test
    public void theBasketDialogKeepsItsLimitsStartsAFreshBasketForAClosedOneAndShowsRefusals() {
        ProductPage page = open("101");
        AppStarter app = (AppStarter) page.getApplication();
        app.basketSession = "ORD1001"; // an order that was delivered: the shop answers 4
        page.findViewById(R.id.add_to_basket).performClick();
        BasketDialog dialog = AppRun.next(page, BasketDialog.class);
        // The count is already at its least value, so going down is refused with a toast.
        dialog.findViewById(R.id.numeric_down).performClick();
        assertEquals(page.getString(R.string.limit_on_min), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.numeric_up).performClick();
        dialog.findViewById(R.id.numeric_up).performClick();
        // The second up click is refused: from 1 the first click reaches 2 and the next hits the
        // maximum, so the count stays 2.
        assertEquals(page.getString(R.string.limit_on_max), ShadowToast.getTextOfLatestToast());
        assertEquals(GC.toPersianNumber("2"), text(dialog, R.id.count));
        add(page, dialog);
        // Because the server refused the stored session, the add must have opened a new, non-empty
        // basket session.
        assertNotEquals("ORD1001", app.basketSession);
        assertNotEquals("", app.basketSession);

        ProductPage cases = open("109");
        cases.findViewById(R.id.add_to_basket).performClick();
        BasketDialog refused = AppRun.next(cases, BasketDialog.class);
        ((Spinner) refused.findViewById(R.id.spinner_model)).setSelection(1);
        AppRun.waitFor("the out of stock model", () -> text(refused, R.id.txt_status).equals(page.getString(R.string.no_exist)));
        refused.findViewById(R.id.add_to_basket).performClick();
        // The refusal comes back from the server as text and is shown as a toast.
        AppRun.waitFor("the refusal", () -> "Only 0 left in stock.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused add leaves the dialog open so the user can pick another model.
        assertFalse(refused.isFinishing());
    }

    // ------------------------------------------------------------------ manage the basket

    @Test
    public void cartListsRemovesEmptiesAndGoesOnToCheckout() {
        // The normal theme only needs to be in force while the app starts, and is restored before
        // the basket is built.
        Object theme = AppRun.server().shop.setConfig("global_theme", "normal");
        MainActivity main;
        try {
            main = start();
        } finally {
            AppRun.server().shop.setConfig("global_theme", theme);
        }
        AppStarter app = (AppStarter) main.getApplication();
        open("113").findViewById(R.id.add_to_basket).performClick();
        // Each add is awaited through basketCount, so the second add starts after the first is
        // counted.
        AppRun.waitFor("the first product", () -> app.basketCount == 1);
        ProductPage page = open("110");
        page.findViewById(R.id.add_to_basket).performClick();
        AppRun.waitFor("the second product", () -> app.basketCount == 2);
        // Switching show_basket_text on in the application's cached config makes the cart show the
        // free-post message.
        app.dynamicConfigXml = app.dynamicConfigXml.replace("\"show_basket_text\":false", "\"show_basket_text\":true");
        while (shadowOf(page).getNextStartedActivity() != null) ; // the basket the first product opened
        page.findViewById(R.id.basket_icon).performClick();
        Cart cart = AppRun.next(page, Cart.class);
        View screen = cart.getWindow().getDecorView();
        AppRun.waitFor("the basket", () -> AppRun.texts(screen).contains("Fast charger 25W"));
        // The remaining amount for free post is server text, checked as it stands.
        assertTrue(AppRun.texts(screen), AppRun.texts(screen).contains("Add 18080000 toman more for free post."));
        assertNotNull(cart.findViewById(R.id.count_parent)); // the "normal" theme's basket lines
        assertEquals(page.getString(R.string.sum_price) + " " + GC.toPersianMoney("1920000") + " " + page.getString(R.string.toman), text(cart, R.id.price_text));

        // Each cart line's remove control carries the product id as its view id; the click asks
        // for confirmation, and the positive button confirms.
        cart.findViewById(110).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the line to go", () -> !AppRun.texts(screen).contains("Fast charger 25W"));
        assertEquals(page.getString(R.string.sum_price) + " " + GC.toPersianMoney("1200000") + " " + page.getString(R.string.toman), text(cart, R.id.price_text));
        assertEquals(1, app.basketCount);

        cart.findViewById(R.id.register_order).performClick();
        // The checkout screen starts after a server answer, so the test polls for the start
        // instead of reading it at once.
        Intent checkout = waitForStart(cart);
        assertEquals(PropertyForm.class.getName(), checkout.getComponent().getClassName());
        // Checkout goes to PropertyForm asking it to add an address.
        assertEquals("addAddress", checkout.getStringExtra("whichOperation"));

        cart.findViewById(113).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removing the last line must show the empty-basket text and bring the count to zero.
        AppRun.waitFor("the empty basket", () -> cart.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);
        assertEquals(0, app.basketCount);
    }

    @Test
    public void cartDropsABasketTheShopNoLongerHasOrHasClosed() {
        start();
        // One session the shop has never had and one it has closed must both be dropped the same
        // way.
        for (String session : new String[]{"SNOSUCHBASKET", "ORD1001"}) {
            Context context = ApplicationProvider.getApplicationContext();
            ((AppStarter) context).basketSession = session;
            Cart cart = Robolectric.buildActivity(Cart.class, new Intent(context, Cart.class)).setup().get();
            // The cart finishes itself once the server rejects the session, and it clears the
            // stored session to the empty string.
            AppRun.waitFor("the basket to be dropped", cart::isFinishing);
            assertEquals("", ((AppStarter) context).basketSession);
        }
    }

    // ------------------------------------------------------------------ wish list

    @Test
    public void aWishedProductIsListedRemovedAndTheListCleared() {
        // Clock-based names keep repeated runs from signing up a user that already exists.
        String name = "wisher" + System.nanoTime() % 1_000_000_000L;
        // The mobile number is 091 followed by eight zero-padded digits, for example a remainder
        // of 42 gives 09100000042.
        AppRun.api("user/signup", null, "user_name=" + name + "&user_password=secret123&user_mobile=" + String.format("091%08d", System.nanoTime() % 100_000_000L));
        MainActivity main = AppRun.signIn(name, "secret123");
        for (String id : new String[]{"110", "113"}) {
            ProductPage page = open(id);
            page.findViewById(R.id.wish_product).performClick();
            // Each wish is confirmed by its toast; resetting the toasts afterwards stops the next
            // wait from matching the old one.
            AppRun.waitFor("the wish", () -> page.getString(R.string.product_add_to_wish).equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        AppRun.tap(main.getWindow().getDecorView(), main.getString(R.string.wish_list));
        WishProductList list = AppRun.next(main, WishProductList.class);
        View screen = list.getWindow().getDecorView();
        AppRun.waitFor("the wish list", () -> AppRun.texts(screen).contains("Power bank 10000"));
        assertTrue(AppRun.texts(screen).contains("Fast charger 25W"));

        AppRun.tap(screen, "Power bank 10000");
        // Tapping a wish row opens that product.
        assertEquals(ProductPage.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        RecyclerView rows = list.findViewById(R.id.wishlist_rv);
        // Rows are searched only once layout and adapter updates have settled, so no child views
        // are missed.
        AppRun.waitFor("the rows to settle", () -> !rows.isLayoutRequested() && !rows.hasPendingAdapterUpdates());
        for (int i = 0; i < rows.getChildCount(); i++)
            if (AppRun.texts(rows.getChildAt(i)).contains("Power bank 10000")) rows.getChildAt(i).findViewById(R.id.remove).performClick();
        // The row leaves only after the server confirms, so the test polls for its absence.
        AppRun.waitFor("the row to go", () -> !AppRun.texts(screen).contains("Power bank 10000"));
        assertTrue(AppRun.texts(screen).contains("Fast charger 25W"));

        shadowOf(list).clickMenuItem(R.id.delete_all_items);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the empty list", () -> list.findViewById(R.id.nothing_text).getVisibility() == View.VISIBLE);
        // A fresh list screen must also come up empty, showing that the clear reached the server
        // and not just the adapter.
        WishProductList again = Robolectric.buildActivity(WishProductList.class).setup().get();
        AppRun.waitFor("the reloaded list", () -> again.findViewById(R.id.nothing_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theWishListAsksAGuestToSignIn() {
        // start() signs no one in, so the wish action meets a guest.
        start();
        ProductPage page = open("110");
        page.findViewById(R.id.wish_product).performClick();
        // A guest's wish tap opens the sign-in screen instead of calling the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        WishProductList list = Robolectric.buildActivity(WishProductList.class).setup().get();
        // The list screen closes itself for a guest after showing the server's sign-in message.
        AppRun.waitFor("the refusal", list::isFinishing);
        assertEquals("Please sign in to see your wish list.", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** The app from its launcher to the home page, with the extra home starts drained. */
    private static MainActivity start() {
        // The launcher intent sends IntroActivity on to MainActivity, the way a cold start does.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        MainActivity main = AppRun.next(intro, MainActivity.class);
        // The home page is ready once its product cards show, with iPhone 15 as the marker.
        AppRun.waitFor("the home page's products", () -> AppRun.texts(main.getWindow().getDecorView()).contains("iPhone 15"));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    private static ProductPage build(String id) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProductPage.class);
        intent.putExtra("uniqueId", id);
        // An empty title means the page has to load everything from the id alone.
        intent.putExtra("productTitle", "");
        return Robolectric.buildActivity(ProductPage.class, intent).setup().get();
    }

    /** ProductPage as a product card opens it, once the product is shown. */
    private static ProductPage open(String id) {
        return loaded(build(id));
    }

    private static ProductPage loaded(ProductPage page) {
        // The page's load is finished once the title view has any text.
        AppRun.waitFor("the product", () -> text(page, R.id.fa_title).length() > 0);
        return page;
    }

    /** Adds from the dialog and hands its result back to the page, as Android does. */
    private static void add(ProductPage page, BasketDialog dialog) {
        // The dialog's add goes to the server, and the dialog finishes when the answer arrives.
        dialog.findViewById(R.id.add_to_basket).performClick();
        AppRun.waitFor("the dialog to add", dialog::isFinishing);
        // Robolectric does not deliver activity results on its own, so the recorded request is
        // answered by hand with the dialog's result code and data.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(request.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    private static Intent waitForStart(Activity from) {
        // A one-element array holds the started intent, because the lambda cannot assign a local
        // variable.
        Intent[] started = new Intent[1];
        AppRun.waitFor("a screen to start", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String text(Activity activity, int id) {
        // The view with that id has to be a TextView, or the cast throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
