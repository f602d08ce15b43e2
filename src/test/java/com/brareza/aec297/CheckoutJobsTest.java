/*
 * Drives checkout end to end in Robolectric: from a product page through the basket, then either
 * the address form or the saved-address shipping screen, then payment and the final screens. It
 * checks what the screens show and also what the test shop server recorded. Each test calls
 * start() first so the app has loaded the shop's settings, then chains helpers. Each helper opens
 * one activity, waits for its data and passes results back to its caller with receiveResult. The
 * shared application object carries the basket session, sign-in key and chosen address between
 * screens, and the tests read those fields to query the server. Tests that change the shop's
 * config, parts, rows or stock put the old value back in a finally block.
 */
package com.brareza.aec297;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brareza.aec297.customclasses.GC;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.Shop;

/**
 * Checkout (issue 12): addresses, shipping and payment, from the basket a product page opens,
 * against the shop server's stand-in. Guests type their address; "ali" signs in on the sign-in
 * screen and has a saved address in Tehran.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    /**
     * The application object cast to AppStarter; the app writes basketSession, privateKey and
     * activeAddressId on it as checkout moves on, and the tests read them to build server queries.
     */
    private final AppStarter app = ApplicationProvider.getApplicationContext();
    private Shop shop;

    @Before
    public void setUp() {
        // With frames paused nothing lays itself out, so helpers such as layout() run a measure
        // and layout pass before rows are looked up.
        ShadowChoreographer.setPaused(true);
        // Holding the server's shop lets each test read and change its data directly.
        shop = AppRun.server().shop;
    }

    /**
     * A guest has no saved address, so going on from the basket opens the address form; offline
     * method 1 pays on delivery, and the finished order is looked up by the code the success
     * screen receives.
     */
    @Test
    public void aGuestTypesAnAddressAndPaysOnDelivery() throws Exception {
        start();
        Cart cart = cartWith("113");
        PropertyForm form = addressForm(cart);
        // the shop's fields for physical baskets: postal code required, national code optional, no map
        assertEquals(form.getString(R.string.postalcode) + "(" + form.getString(R.string.require) + ")",
                ((EditText) form.findViewById(R.id.postalcode)).getHint().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.mellicode).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.map_img).getVisibility());
        // Kashan is chosen so it can be found again in the shipping panel and in the order's city
        // field.
        fill(form, "Isfahan", "Kashan", "1234512345", "09121112222");
        form.findViewById(R.id.register_property).performClick();
        Shipping shipping = shippingAfterForm(cart, form);
        // The guest's typed address is shown in the login panel of the shipping screen.
        assertTrue(AppRun.texts(shipping.findViewById(R.id.login_panel)).contains("Kashan"));

        Payment payment = paymentAfter(shipping);
        choose(payment, "1");
        payment.findViewById(R.id.payment_button).performClick();
        SuccessShopping done = AppRun.next(payment, SuccessShopping.class);

        // The payment code doubles as the basket session: order() passes it as the session
        // parameter of the tracking call.
        String code = done.getIntent().getStringExtra("paymentCode");
        assertEquals(GC.toPersianNumber(code), ((TextView) done.findViewById(R.id.basket_id)).getText().toString());
        JSONObject order = order(code);
        assertEquals("Under review", order.getString("status_title"));
        assertEquals("Pay on delivery", order.getString("payment_method_title"));
        assertEquals("Kashan", order.getString("city"));
        // The sum passed to the success screen must equal what the server stored as the order's
        // sum.
        assertEquals(order.getString("sum_price"), done.getIntent().getStringExtra("sumPayment"));
        // A finished order clears the basket session, so the next product added starts a new
        // basket.
        assertEquals("", app.basketSession);
    }

    /**
     * The checks are hit in the order the form applies them: the name on an empty form, then
     * postal-code length, then the state, and only after those the server's own validation.
     */
    @Test
    public void theAddressFormRefusesWhatTheShopWouldNot() throws Exception {
        start();
        PropertyForm form = addressForm(cartWith("113"));
        EditText postal = form.findViewById(R.id.postalcode);

        // Nothing is typed yet, so the first check to fail is the name field's.
        form.findViewById(R.id.register_property).performClick();
        assertEquals(form.getString(R.string.name) + " " + form.getString(R.string.fill_error),
                String.valueOf(((EditText) form.findViewById(R.id.userName)).getError()));

        // Five digits for the postal code; with a null state fill() leaves both spinners on their
        // first entry.
        fill(form, null, null, "12345", "09121112222");
        form.findViewById(R.id.register_property).performClick();
        assertEquals(form.getString(R.string.postal_code_is_10), String.valueOf(postal.getError()));

        // With ten digits the postal check passes and the unchosen state is the next refusal,
        // shown as a toast.
        postal.setText("1234512345");
        form.findViewById(R.id.register_property).performClick();
        assertEquals(form.getString(R.string.state_error), ShadowToast.getTextOfLatestToast());
        // A refused form stays open, so no result goes back to the basket.
        assertFalse(form.isFinishing());

        // the shop's own refusal comes back in "info"
        fill(form, "Tehran", "Rey", "1234512345", "19121112222");
        // This mobile number passes the form's own checks but the server rejects it; the wait is
        // needed because the reply arrives asynchronously.
        form.findViewById(R.id.register_property).performClick();
        AppRun.waitFor("the shop's refusal", () -> "The mobile number is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    /**
     * setPart returns the value it replaces, so the first call yields the current fields to edit
     * and later restore; replacing "map":"0" by "map":"2" makes the form demand a map point.
     */
    @Test
    public void theMapPointIsAskedWhenTheShopRequiresIt() throws Exception {
        String fields = shop.setPart("stuff_fields", "{}");
        shop.setPart("stuff_fields", fields.replace("\"map\":\"0\"", "\"map\":\"2\""));
        try {
            start();
            Cart cart = cartWith("113");
            PropertyForm form = addressForm(cart);
            fill(form, "Tehran", "Tehran", "1234512345", "09121112222");
            form.findViewById(R.id.register_property).performClick();
            // Without a point the form refuses with a toast and stays open.
            assertEquals(form.getString(R.string.please_map_set), ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());

            form.findViewById(R.id.map_img).performClick();
            Map map = AppRun.next(form, Map.class);
            settle(); // the map centres itself at its first layout
            map.findViewById(R.id.confirm_btn).performClick();
            // The map's result goes back to the form, which keeps the point for the next submit.
            returnResult(form, map);
            String point = shadowOf(map).getResultIntent().getStringExtra("mapLocation");
            // The point is two decimals joined by a comma with integer parts 35 and 51:
            // 35.70,51.41 matches, while 35,51 does not because a fraction is required.
            assertTrue(point, point.matches("35\\.[0-9]+,51\\.[0-9]+"));

            form.findViewById(R.id.register_property).performClick();
            Shipping shipping = shippingAfterForm(cart, form);
            // The server's basket info returns the same point under location.
            assertEquals(point, AppRun.api("basket/info?session=" + app.basketSession, null, null).getString("location"));
            // Shipping started no further screen on its own.
            assertNull(shadowOf(shipping).getNextStartedActivity());
        } finally {
            shop.setPart("stuff_fields", fields);
        }
    }

    /**
     * A signed-in member goes straight from the basket to shipping; the address book then adds,
     * edits, selects and deletes one address, each step checked against the list count or the
     * server.
     */
    @Test
    public void changeAddressAddsEditsSelectsAndDeletes() throws Exception {
        start();
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
        Cart cart = cartWith("113");
        cart.findViewById(R.id.register_order).performClick();
        Shipping shipping = loaded(AppRun.next(cart, Shipping.class));

        shipping.findViewById(R.id.change_address).performClick();
        ChangeAddress book = AppRun.next(shipping, ChangeAddress.class);
        RecyclerView list = book.findViewById(R.id.address_recycler);
        // The count before adding; the new address is then expected at index saved, the last of
        // saved + 1 rows.
        int saved = list.getAdapter().getItemCount();
        book.findViewById(R.id.fab).performClick();
        PropertyForm add = AppRun.next(book, PropertyForm.class);
        AppRun.waitFor("the states", () -> ((Spinner) add.findViewById(R.id.spinner_state)).getCount() > 1);
        fill(add, "Fars", "Shiraz", "7134567890", "09120000001");
        add.findViewById(R.id.register_property).performClick();
        // Passing the form's result back makes the book reload its list.
        returnResult(book, add);
        assertEquals(saved + 1, list.getAdapter().getItemCount());

        row(book, saved).findViewById(R.id.edit_address).performClick();
        PropertyForm edit = AppRun.next(book, PropertyForm.class);
        // The edit form loads the saved city id asynchronously; 21 is the id it must reach.
        AppRun.waitFor("the address's city", () -> "21".equals(edit.cityId));
        settle(); // choosing the state again reloads its cities
        // After the state's cities reload, the city id must still be the saved one.
        assertEquals("21", edit.cityId);
        ((EditText) edit.findViewById(R.id.address)).setText("No 10, Zand St");
        edit.findViewById(R.id.register_property).performClick();
        returnResult(book, edit);

        // Tapping the receiver name picks the address and finishes the book with it as result.
        row(book, saved).findViewById(R.id.receiver_name_text).performClick();
        returnResult(shipping, book);
        // Shipping reloads its post methods for the picked address.
        AppRun.waitFor("the new address's post methods", () -> ((ViewGroup) shipping.findViewById(R.id.llSendingPanel)).getChildCount() > 0);
        assertEquals("No 10, Zand St", ((TextView) shipping.findViewById(R.id.address_text)).getText().toString());
        assertEquals("Shiraz", ((TextView) shipping.findViewById(R.id.city_text)).getText().toString());
        String id = app.activeAddressId;
        // The picked address id is the one the server's basket now holds.
        assertEquals(id, AppRun.api("basket/info?session=" + app.basketSession, null, null).getString("address_id"));

        shipping.findViewById(R.id.change_address).performClick();
        ChangeAddress again = AppRun.next(shipping, ChangeAddress.class);
        row(again, saved).findViewById(R.id.delete_address).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView shown = again.findViewById(R.id.address_recycler);
        // The row disappears once the server's answer arrives, leaving saved rows.
        AppRun.waitFor("the address to go", () -> shown.getAdapter().getItemCount() == saved);
        // The address list is searched as JSON text for "id":"<id>", so the check fails if any
        // address still has that id.
        assertFalse(AppRun.api("user/addresses", app.privateKey, null).toString().contains("\"id\":\"" + id + "\""));
    }

    /**
     * A guest address leads to a shipping screen with several post methods; the courier adds a day
     * and hour choice, and a coupon must pass the server's check before payment opens.
     */
    @Test
    public void shippingTakesTheCourierSlotMessageAndACheckedCoupon() throws Exception {
        start();
        Cart cart = cartWith("113");
        PropertyForm form = addressForm(cart);
        fill(form, "Tehran", "Tehran", "1234512345", "09121112222");
        form.findViewById(R.id.register_property).performClick();
        Shipping shipping = shippingAfterForm(cart, form);

        // Post method radio buttons are tagged postMethod_<id>.
        RadioButton courier = shipping.findViewById(R.id.llSendingPanel).findViewWithTag("postMethod_2");
        courier.performClick();
        // The methods act as one radio group: choosing 2 unchecks 1.
        assertFalse(((RadioButton) shipping.findViewById(R.id.llSendingPanel).findViewWithTag("postMethod_1")).isChecked());
        assertEquals(View.VISIBLE, shipping.findViewById(R.id.delivery_time_box).getVisibility());
        Spinner days = shipping.findViewById(R.id.spinner_days);
        assertEquals(4, days.getCount());
        // The value behind day position 1 is read from the screen's own map, so the test needs no
        // date of its own.
        String tomorrow = shipping.deliveryTimeDaysMap.get(1).get(1).getValue();
        days.setSelection(1);
        // Choosing a day writes its value into deliveryTimeDaysParams; the wait covers the
        // spinner's selection callback, which runs later.
        AppRun.waitFor("the day", () -> tomorrow.equals(shipping.deliveryTimeDaysParams.get("day")));
        ((Spinner) shipping.findViewById(R.id.spinner_hours)).setSelection(2);
        // Hour position 2 must store the 17-21 slot.
        AppRun.waitFor("the slot", () -> "17-21".equals(shipping.deliveryTimeDaysParams.get("hour")));
        ((EditText) shipping.findViewById(R.id.send_message)).setText("Ring twice");

        EditText coupon = shipping.findViewById(R.id.coupon_code);
        coupon.setText("NOPE");
        // A refused coupon stops at shipping: a toast, and no payment screen started.
        shipping.findViewById(R.id.continue_buy).performClick();
        String refused = shipping.getString(R.string.coupon_code_error);
        AppRun.waitFor("the coupon's refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(shipping).getNextStartedActivity());

        coupon.setText("FIX50");
        // With the accepted coupon, continue_buy opens payment.
        Payment payment = paymentAfter(shipping);
        String sums = AppRun.texts(payment.findViewById(R.id.info_layout));
        // The payment summary lists the coupon line, its amount followed by "- ", and an amount of
        // 60000.
        assertTrue(sums, sums.contains(GC.toPersianMoney("Coupon FIX50")) && sums.contains(GC.toPersianMoney("50000") + "- "));
        assertTrue(sums, sums.contains(GC.toPersianMoney("60000")));
        choose(payment, "1");
        payment.findViewById(R.id.payment_button).performClick();
        SuccessShopping done = AppRun.next(payment, SuccessShopping.class);
        JSONObject order = order(done.getIntent().getStringExtra("paymentCode"));
        // The chosen post method and the typed message reach the order.
        assertEquals("Courier", order.getString("post_method_title"));
        assertEquals("Ring twice", order.getString("message"));
    }

    /**
     * Card-to-card payment lists the configured card numbers with bank logos; sending a receipt
     * code then moves the order out of awaiting payment.
     */
    @Test
    public void cardToCardEndsWithTheReceiptAnnounced() throws Exception {
        // setConfig returns the value it replaced; both are put back right after start(), yet the
        // card screen still shows the test numbers, so the app holds what it read while starting.
        Object[] had = {shop.setConfig("cart_numbers", "6037-0000-0000-0001,6219-8610-0000-0002"), shop.setConfig("bank_names", "mellat,saman")};
        try {
            start();
        } finally {
            shop.setConfig("cart_numbers", had[0]);
            shop.setConfig("bank_names", had[1]);
        }
        Payment payment = paymentAsAli("113");
        // Offline method 2 opens the card-to-card screen.
        choose(payment, "2");
        payment.findViewById(R.id.payment_button).performClick();
        CartToCart cards = AppRun.next(payment, CartToCart.class);
        String code = cards.getIntent().getStringExtra("paymentCode");
        ViewGroup shown = cards.findViewById(R.id.cart_numbers);
        // The two numbers from the comma-separated config are shown one per line.
        assertTrue(AppRun.texts(shown).contains("6037-0000-0000-0001\n6219-8610-0000-0002"));
        // each card with its bank's logo (the placeholders are solid: Mellat's pink, Saman's blue)
        assertEquals(0xFFF21885, logo(shown.getChildAt(0).findViewById(R.id.bank_logo)));
        assertEquals(0xFF1885F2, logo(shown.getChildAt(1).findViewById(R.id.bank_logo)));
        // Until a receipt is announced the order waits for payment.
        assertEquals("Awaiting payment", order(code).getString("status_title"));

        cards.findViewById(R.id.send_payment_receipt).performClick();
        AnnouncePay announce = AppRun.next(cards, AnnouncePay.class);
        ((EditText) announce.findViewById(R.id.following_code)).setText("RC778899");
        // The code typed here is carried into the final screen's message.
        announce.findViewById(R.id.send_payment_receipt).performClick();
        FinishAnnouncePay finish = AppRun.next(announce, FinishAnnouncePay.class);
        assertTrue(((TextView) finish.findViewById(R.id.announce_message)).getText().toString().contains("RC778899"));
        assertEquals("Under review", order(code).getString("status_title"));
    }

    /**
     * An online gateway: the first return from the bank, before the server marks the basket paid,
     * shows an error; after setPaid the second return ends on the success screen.
     */
    @Test
    public void theGatewayAnswersUnpaidUntilTheBankSaysPaid() throws Exception {
        start();
        Shipping shipping = shippingAsAli("113");
        shipping.findViewById(R.id.continue_buy).performClick();
        // A second gateway row is in the server's payments table only while the payment screen
        // loads its methods.
        java.util.Map<String, Object> pasargad = java.util.Map.of("id", 3, "name", "pasargad", "title", "Pasargad", "online", true);
        shop.rows("payments").add(pasargad);
        ActivityController<Payment> controller;
        try {
            // Payment is built here from the intent shipping started, so the test keeps its
            // controller and can later deliver the bank's link with newIntent.
            controller = Robolectric.buildActivity(Payment.class, started(shipping, Payment.class)).setup();
            methods(controller.get());
        } finally {
            // The added row is removed in finally so later tests see the seeded methods only.
            shop.rows("payments").remove(pasargad);
        }
        Payment payment = controller.get();
        // each gateway with its bank's logo (the seed's Keshavarzi green, Pasargad teal)
        ViewGroup banks = payment.findViewById(R.id.banks_rv);
        assertEquals(0xFF2E7D32, logo(banks.getChildAt(0).findViewById(R.id.bank_logo_img)));
        assertEquals(0xFF0F9999, logo(banks.getChildAt(1).findViewById(R.id.bank_logo_img)));
        // Kept now because a successful payment clears the session.
        String session = app.basketSession;

        // the gateway is the method shown chosen
        payment.findViewById(R.id.payment_button).performClick();
        // The first row view is remembered so the wait below can tell when the panel has been
        // rebuilt.
        View shown = ((ViewGroup) payment.findViewById(R.id.llPaymentPanel)).getChildAt(0);
        // The bank's return link arrives as a new intent on the running Payment; the server knows
        // of no payment, so the screen reports it not done.
        controller.newIntent(throughTheBank(payment));
        TextView error = payment.findViewById(R.id.payment_status_error);
        assertEquals(View.VISIBLE, payment.findViewById(R.id.payment_error_cv).getVisibility());
        assertEquals("The payment was not done.", error.getText().toString());
        // A failed return leaves the order awaiting payment.
        assertEquals("Awaiting payment", order(session).getString("status_title"));

        // After the error the screen reloads its methods, replacing the panel's first row.
        AppRun.waitFor("the methods again", () -> ((ViewGroup) payment.findViewById(R.id.llPaymentPanel)).getChildAt(0) != shown);
        methods(payment).findViewById(R.id.payment_button).performClick();
        String url = browserUrl(payment);
        // The server marks the session paid before the app's second return asks about it.
        assertTrue(shop.setPaid(session));
        controller.newIntent(returnFrom(url));
        SuccessShopping done = AppRun.next(payment, SuccessShopping.class);
        // The success screen receives the same session as its payment code.
        assertEquals(session, done.getIntent().getStringExtra("paymentCode"));
        assertEquals("Paid", order(session).getString("status_title"));
        assertEquals("", app.basketSession);
    }

    /**
     * With theme 2 loaded at start, product 112 shows no post method box, and paying from the
     * wallet takes exactly the order's sum from the balance.
     */
    @Test
    public void theWalletPaysFromItsBalance() throws Exception {
        // Restored right after start(); the app keeps the theme it loaded.
        Object theme = shop.setConfig("global_theme", "2");
        try {
            start();
        } finally {
            shop.setConfig("global_theme", theme);
        }
        Shipping shipping = shippingAsAli("112");
        assertEquals(View.GONE, shipping.findViewById(R.id.post_method_box).getVisibility());
        // Balance read from the server before paying, for the difference check below.
        long before = balance();
        Payment payment = paymentAfter(shipping);
        // Offline method 50 is the wallet.
        choose(payment, "50");
        payment.findViewById(R.id.payment_button).performClick();
        SuccessShopping done = AppRun.next(payment, SuccessShopping.class);
        String code = done.getIntent().getStringExtra("paymentCode");
        assertEquals("Paid", order(code).getString("status_title"));
        // A balance of 500000 and a sum of 120000 must leave 380000.
        assertEquals(before - Long.parseLong(order(code).getString("sum_price")), balance());
    }

    /**
     * A wallet holding less than the basket's sum offers a charge; the charge screen asks for the
     * shortfall, and its result updates the wallet row.
     */
    @Test
    public void aWalletShortOfTheSumOffersTheCharge() throws Exception {
        start();
        Payment payment = paymentAsAli("113");
        View wallet = row(payment, "50");
        View charge = wallet.findViewById(R.id.wallet_charge_btn);
        assertEquals(View.VISIBLE, charge.getVisibility());

        charge.performClick();
        // The charge screen is started for a result, so it is taken from the for-result queue.
        Intent open = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals(ManageWallet.class.getName(), open.getComponent().getClassName());
        long sum = Long.parseLong(payment.infoPaymentItem.getSumPrice());
        // The amount asked is the shortfall: a sum of 90000 with a balance of 20000 asks for
        // 70000.
        assertEquals(sum - balance(), open.getIntExtra("chargeAmount", 0));

        // the wallet screen returns the new balance
        shadowOf(payment).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("walletAmount", String.valueOf(sum)));
        // Once the returned balance covers the sum the charge button hides, and the row shows the
        // new amount in toman.
        assertEquals(View.GONE, charge.getVisibility());
        assertEquals(GC.toPersianMoney(String.valueOf(sum)) + " " + payment.getString(R.string.toman),
                ((TextView) wallet.findViewById(R.id.wallent_amount)).getText().toString());
    }

    /**
     * With enable_selling 2 a guest going on from the basket is sent to sign in first; once signed
     * in, the basket opens shipping with the saved-address controls.
     */
    @Test
    public void aShopThatSellsOnlyToMembersSignsTheBuyerInFirst() throws Exception {
        Object selling = shop.setConfig("enable_selling", 2);
        try {
            start();
            Cart cart = cartWith("113");
            cart.findViewById(R.id.register_order).performClick();
            LoginActivity login = AppRun.next(cart, LoginActivity.class);
            signIn(login);
            // The sign-in result goes back to the basket, which then opens shipping.
            returnResult(cart, login);
            Shipping shipping = loaded(AppRun.next(cart, Shipping.class));
            assertFalse(app.privateKey.isEmpty());
            assertEquals(shipping.getString(R.string.change_address), ((TextView) shipping.findViewById(R.id.change_address)).getText().toString());
            assertEquals(View.VISIBLE, shipping.findViewById(R.id.login_panel).getVisibility());
        } finally {
            shop.setConfig("enable_selling", selling);
        }
    }

    /**
     * Stock set to zero after payment opened: the server refuses the order and the app returns to
     * the basket with the server's message, both as an extra and as a toast.
     */
    @Test
    public void aProductSoldOutBeforeTheBankSendsTheBuyerBackToTheBasket() throws Exception {
        start();
        Payment payment = paymentAsAli("113");
        // setStock returns the previous stock, which finally puts back.
        long stock = shop.setStock(113, 0);
        try {
            payment.findViewById(R.id.payment_button).performClick();
            Cart cart = AppRun.next(payment, Cart.class);
            assertEquals("Power bank 10000: not enough in stock.", cart.getIntent().getStringExtra("payment_error"));
            assertEquals("Power bank 10000: not enough in stock.", ShadowToast.getTextOfLatestToast());
        } finally {
            shop.setStock(113, stock);
        }
    }

    // ---------------------------------------------------------------- the way there

    /** The app from its launcher until the intro opens the home page. */
    private void start() {
        // A launcher intent runs the intro as a real start would.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        // The intro's next screen is only taken from the queue, not built, so the shop's settings
        // load without a home page running.
        AppRun.waitFor("the home page to open", () -> shadowOf(intro).getNextStartedActivity() != null);
    }

    /** ali signs in on the sign-in screen. */
    private void signIn(LoginActivity login) {
        // A one-element array lets the lambda hand out the view it finds.
        View[] tab = new View[1];
        // The sign-in fragment is added after the activity starts, so the fragment list is polled
        // until its view exists.
        AppRun.waitFor("the sign-in tab", () -> {
            for (Fragment f : login.getSupportFragmentManager().getFragments())
                if (f instanceof SignInFragment) tab[0] = f.getView();
            return tab[0] != null;
        });
        View form = tab[0];
        ((EditText) form.findViewById(R.id.userName)).setText("ali");
        ((EditText) form.findViewById(R.id.password)).setText("secret123");
        form.findViewById(R.id.sign_in_button).performClick();
        // A successful sign-in finishes the screen.
        AppRun.waitFor("the sign-in", login::isFinishing);
    }

    /** A product added on its page, and the basket the page opens. */
    private Cart cartWith(String productId) {
        // The product page needs uniqueId; productTitle is empty, so the title shown comes from
        // the server.
        Intent open = new Intent(app, ProductPage.class).putExtra("uniqueId", productId).putExtra("productTitle", "");
        ProductPage page = Robolectric.buildActivity(ProductPage.class, open).setup().get();
        // A non-empty title means the product's data has arrived before add_to_basket is pressed.
        AppRun.waitFor("the product", () -> ((TextView) page.findViewById(R.id.fa_title)).length() > 0);
        page.findViewById(R.id.add_to_basket).performClick();
        Cart cart = AppRun.next(page, Cart.class);
        // The basket list has a row once the server's basket answers.
        AppRun.waitFor("the basket", () -> ((RecyclerView) cart.findViewById(R.id.basket_recycler_view)).getAdapter().getItemCount() > 0);
        return cart;
    }

    /** A guest's "go on": the basket has no address yet, so the address form opens. */
    private PropertyForm addressForm(Cart cart) {
        cart.findViewById(R.id.register_order).performClick();
        PropertyForm form = AppRun.next(cart, PropertyForm.class);
        // More than one state entry means the loaded list is in, not only the spinner's first
        // entry.
        AppRun.waitFor("the states", () -> ((Spinner) form.findViewById(R.id.spinner_state)).getCount() > 1);
        return form;
    }

    /** Types an address; a null state leaves the state and city as they are. */
    private void fill(PropertyForm form, String state, String city, String postalCode, String mobile) {
        ((EditText) form.findViewById(R.id.userName)).setText("Reza");
        ((EditText) form.findViewById(R.id.family)).setText("Karimi");
        ((EditText) form.findViewById(R.id.address)).setText("No 5, Vali Asr St");
        ((EditText) form.findViewById(R.id.postalcode)).setText(postalCode);
        ((EditText) form.findViewById(R.id.mobile)).setText(mobile);
        if (state == null) return;
        // Choosing a state makes the form load that state's cities.
        Spinner states = form.findViewById(R.id.spinner_state), cities = form.findViewById(R.id.spinner_city);
        states.setSelection(position(states, state));
        // position() gives -1 until the city appears, and position 0 is not accepted, so the wait
        // needs the city at index 1 or above.
        AppRun.waitFor("the cities of " + state, () -> position(cities, city) > 0);
        cities.setSelection(position(cities, city));
        // The form's cityName updates from the spinner's selection callback, which runs later.
        AppRun.waitFor(city + " chosen", () -> city.equals(form.cityName));
    }

    /** Lets the app run a while longer. */
    private static void settle() {
        // A wall-clock deadline 500 ms ahead; the condition keeps the wait going until it passes.
        long until = System.currentTimeMillis() + 500;
        AppRun.waitFor("a while", () -> System.currentTimeMillis() > until);
    }

    /**
     * Index of the first entry whose string form equals item, or -1 when none does.
     */
    private static int position(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) return i;
        return -1;
    }

    /** The saved form goes back to the basket, which opens shipping. */
    private Shipping shippingAfterForm(Cart cart, PropertyForm form) {
        // The form's result goes to the basket, which reacts by opening shipping.
        returnResult(cart, form);
        return loaded(AppRun.next(cart, Shipping.class));
    }

    /**
     * Shipping counts as loaded when its post-method panel has rows, or when that layout is not
     * shown at all.
     */
    private Shipping loaded(Shipping shipping) {
        AppRun.waitFor("the post methods", () -> ((ViewGroup) shipping.findViewById(R.id.llSendingPanel)).getChildCount() > 0
                || !shipping.findViewById(R.id.post_method_layout).isShown());
        return shipping;
    }

    /** ali signs in, adds a product and goes on from the basket to shipping (his addresses are saved). */
    private Shipping shippingAsAli(String productId) {
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
        Cart cart = cartWith(productId);
        cart.findViewById(R.id.register_order).performClick();
        return loaded(AppRun.next(cart, Shipping.class));
    }

    /**
     * Signs in, fills a basket and goes through shipping to a payment screen with its methods
     * loaded.
     */
    private Payment paymentAsAli(String productId) {
        return paymentAfter(shippingAsAli(productId));
    }

    /**
     * continue_buy opens payment, whose methods are then awaited.
     */
    private Payment paymentAfter(Shipping shipping) {
        shipping.findViewById(R.id.continue_buy).performClick();
        return methods(AppRun.next(shipping, Payment.class));
    }

    /**
     * After the rows appear, a layout pass gives them bounds, since frames are paused.
     */
    private static Payment methods(Payment payment) {
        AppRun.waitFor("the payment methods", () -> ((ViewGroup) payment.findViewById(R.id.llPaymentPanel)).getChildCount() > 0);
        layout(payment);
        return payment;
    }

    /** The row of an offline payment method. */
    private static View row(Payment payment, String methodId) {
        ViewGroup panel = payment.findViewById(R.id.llPaymentPanel);
        // Offline rows are tagged radioOffline_<id>_...; the trailing underscore in the prefix
        // keeps id 5 from matching a row tagged radioOffline_50_.
        for (int i = 0; i < panel.getChildCount(); i++) {
            Object tag = panel.getChildAt(i).getTag();
            if (tag != null && tag.toString().startsWith("radioOffline_" + methodId + "_")) return panel.getChildAt(i);
        }
        // A missing method fails with the panel's texts in the message.
        throw new AssertionError("no payment method " + methodId + " in " + AppRun.texts(panel));
    }

    private static void choose(Payment payment, String methodId) {
        row(payment, methodId).performClick();
    }

    private static View row(ChangeAddress book, int position) {
        // Without a layout pass the RecyclerView has no child views and findViewByPosition returns
        // null.
        layout(book);
        return ((RecyclerView) book.findViewById(R.id.address_recycler)).getLayoutManager().findViewByPosition(position);
    }

    /** One layout pass (the Choreographer is paused), so lists show their rows. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact specs size the window at 480 by 2400 whatever its own size; layout then places it
        // at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
    }

    /**
     * Waits for the next started intent, checks it targets the expected class and returns it for
     * the caller to build.
     */
    private static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, because
        // getNextStartedActivity removes it from the queue.
        AppRun.waitFor(expected.getSimpleName() + " to start", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Hands the callee's result to the caller's onActivityResult, as Android does when a started
     * activity finishes.
     */
    private static void returnResult(Activity caller, Activity callee) {
        // Waiting for finishing first means the callee's result code and data are already set.
        AppRun.waitFor(callee.getClass().getSimpleName() + " to finish", callee::isFinishing);
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    // ---------------------------------------------------------------- the browser, the shop

    /** The page Payment hands the browser. */
    private static String browserUrl(Payment payment) {
        Intent[] view = new Intent[1];
        // The payment screen hands the bank page to the browser with an ACTION_VIEW intent.
        AppRun.waitFor("the browser", () -> (view[0] = shadowOf(payment).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        return view[0].getDataString();
    }

    /** The browser opens the bank's page and follows its link back into the app. */
    private static Intent returnFrom(String url) throws Exception {
        // The bank page is read and its first href holding an intent: URI is taken as the link
        // back.
        Matcher link = Pattern.compile("href=\"(intent:[^\"]+)\"").matcher(AppRun.read(url));
        assertTrue(link.find());
        // URI_INTENT_SCHEME turns the intent: link into the Intent the browser would send.
        return Intent.parseUri(link.group(1), Intent.URI_INTENT_SCHEME);
    }

    /**
     * The bank round trip: the page handed to the browser and the intent its link sends back.
     */
    private static Intent throughTheBank(Payment payment) throws Exception {
        return returnFrom(browserUrl(payment));
    }

    /**
     * Tracking with show_details=1 returns baskets; the first one is the order for this session.
     */
    private static JSONObject order(String session) throws Exception {
        return AppRun.api("orders/track?session=" + session + "&show_details=1", null, null).getJSONArray("baskets").getJSONObject(0);
    }

    /** The colour in the middle of a bank's logo, a picture. */
    private static int logo(View view) {
        // Throws ClassCastException if the background is not a bitmap drawable.
        android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) view.getBackground()).getBitmap();
        // The centre pixel as an ARGB int: for a 100 by 40 picture, the pixel at (50, 20).
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /**
     * The signed-in user's wallet balance, read with the sign-in key and parsed as a long.
     */
    private long balance() throws Exception {
        return Long.parseLong(AppRun.api("wallet/balance", app.privateKey, null).getString("balance"));
    }
}
