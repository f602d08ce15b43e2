/*
 * Robolectric tests for the wallet: a signed-in user opens ManageWallet from the profile menu,
 * charges it online, redeems gift cards, and pages through WalletTransactions. openWallet signs
 * in, builds the wallet from the intent the menu tap started, and keeps its controller, so a later
 * newIntent can deliver the gateway's return to the running screen. The return intent comes from
 * fetching the gateway page, pulling out its intent: link and parsing it, and the server's
 * shop.setPaid decides whether that return counts as paid. Balances are compared as numbers read
 * from the balance text.
 */
package com.brareza.aec297;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.customclasses.GC;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The wallet (issue 13): ManageWallet opened from the profile menu by ali, the online charge
 * through the bank gateway's stand-in and the browser's return intent, gift cards and
 * WalletTransactions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJobsTest {

    /**
     * This field is set by openWallet or by the test itself, and key() reads through it, so key()
     * works only after sign-in.
     */
    private MainActivity main;
    /**
     * The controller is kept so newIntent can reach the same ManageWallet instance.
     */
    private ActivityController<ManageWallet> controller;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        AppRun.server();
    }

    /** Ali signs in and taps Wallet in the profile menu; waits for the balance and the gateways. */
    private ManageWallet openWallet() {
        main = AppRun.signIn("ali", "secret123");
        AppRun.tap(main.findViewById(R.id.menu), "Wallet");
        // Robolectric records the menu's start rather than launching it, so the wallet is built
        // from that recorded intent.
        controller = Robolectric.buildActivity(ManageWallet.class, shadowOf(main).getNextStartedActivity()).setup();
        ManageWallet wallet = controller.get();
        // The balance and the gateway list load separately, and the test waits for both before
        // going on.
        AppRun.waitFor("the balance and the gateways", () -> balanceText(wallet).length() > 0
                && wallet.findViewById(R.id.banks_rv) != null && ((RecyclerView) wallet.findViewById(R.id.banks_rv)).getChildCount() > 0);
        return wallet;
    }

    private static String balanceText(ManageWallet wallet) {
        return ((TextView) wallet.findViewById(R.id.wallet_ballance)).getText().toString();
    }

    private static long balance(ManageWallet wallet) {
        // The first space-separated token is taken as the amount, for example "1500000 Toman"
        // gives 1500000; it has to be plain digits or parsing throws.
        return Long.parseLong(balanceText(wallet).split(" ")[0]);
    }

    private String key() {
        // The private key of the signed-in session authorizes the direct API calls these tests
        // make.
        return ((AppStarter) main.getApplication()).privateKey;
    }

    /** The browser loads the gateway page and follows its link back to the shop. */
    private static Intent returnFromGateway(Uri page) throws Exception {
        // The capture takes everything inside the quotes of an href that starts with intent:.
        Matcher link = Pattern.compile("href=\"(intent:[^\"]+)\"").matcher(AppRun.read(page.toString()));
        assertTrue(link.find());
        return Intent.parseUri(link.group(1), Intent.URI_INTENT_SCHEME);
    }

    @Test
    public void showsTheBalanceAndTheGatewaysTheServerGives() throws Exception {
        ManageWallet wallet = openWallet();

        // The screen must show the server's balance followed by " Toman".
        assertEquals(AppRun.api("wallet/balance", key(), null).getString("balance") + " Toman", balanceText(wallet));
        String gateways = AppRun.texts(wallet.findViewById(R.id.card_online));
        assertTrue(gateways, gateways.contains("Online bank gateway"));
        assertFalse(gateways, gateways.contains("Pay on delivery"));
    }

    @Test
    public void chargesOnlineThroughTheBankGatewayAndItsReturn() throws Exception {
        ManageWallet wallet = openWallet();
        long before = balance(wallet);
        ((EditText) wallet.findViewById(R.id.charge_amount_txt)).setText("250000");
        wallet.findViewById(R.id.online_payment_btn).performClick();
        Intent[] browser = new Intent[1];
        // The charge is asked of the server first, so the browser start is polled for.
        AppRun.waitFor("the gateway in the browser", () -> (browser[0] = shadowOf(wallet).getNextStartedActivity()) != null);
        Uri page = browser[0].getData();
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());

        // the bank says unpaid; its return reaches the running ManageWallet (singleTask)
        Intent unpaid = returnFromGateway(page);
        // The unpaid return is delivered to the wallet already on screen, not to a new instance.
        controller.newIntent(unpaid);
        assertEquals("The payment was not done.", ShadowToast.getTextOfLatestToast());
        // A condition that is already true just gives AppRun.waitFor one pass before the checks
        // that nothing happened.
        AppRun.waitFor("idle", () -> true);
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertEquals(before, balance(wallet));

        // only a test may tell the bank it is paid
        assertTrue(AppRun.server().shop.setPaid(new JSONObject(page.getQueryParameter("data")).getString("session")));
        controller.newIntent(returnFromGateway(page));
        SuccessWalletPayment success = AppRun.next(wallet, SuccessWalletPayment.class);
        String shown = AppRun.texts(success.getWindow().getDecorView());
        assertTrue(shown, shown.contains(GC.toPersianMoney("250000") + " Toman"));
        // The balance grows by exactly the 250000 charged.
        AppRun.waitFor("the new balance", () -> balance(wallet) == before + 250000);
    }

    @Test
    public void refusesAChargeWithoutAnAmountOrBelowTheLeast() {
        ManageWallet wallet = openWallet();
        wallet.findViewById(R.id.online_payment_btn).performClick();
        // With no amount, the click is refused at once, before any request locks the buttons.
        assertFalse(wallet.lockButtons);

        ((EditText) wallet.findViewById(R.id.charge_amount_txt)).setText("5000");
        wallet.findViewById(R.id.online_payment_btn).performClick();
        // A 5000 charge does go to the server; lockButtons clears when the answer returns.
        AppRun.waitFor("the answer", () -> !wallet.lockButtons);
        assertEquals("The least charge is 10000 toman.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    private static void redeem(ManageWallet wallet, String code) {
        ((EditText) wallet.findViewById(R.id.gift_code_edt)).setText(code);
        wallet.findViewById(R.id.gift_card_btn).performClick();
        // Each redeem waits for the buttons to unlock, so the next toast comes from this request.
        AppRun.waitFor("the gift card", () -> !wallet.lockButtons);
    }

    @Test
    public void redeemsAGiftCardOnceAndRefusesUsedAndWrongCodes() {
        ManageWallet wallet = openWallet();
        long before = balance(wallet);

        redeem(wallet, "GIFT-5000");
        assertEquals(wallet.getString(R.string.wallet_done_charge), ShadowToast.getTextOfLatestToast());
        // This code adds 500000 to the balance.
        AppRun.waitFor("the new balance", () -> balance(wallet) == before + 500000);

        redeem(wallet, "GIFT-5000");
        assertEquals("This gift card has already been used.", ShadowToast.getTextOfLatestToast());
        redeem(wallet, "GIFT-0000");
        assertEquals("This gift card is not valid.", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor("idle", () -> true);
        // The used and invalid codes leave the balance at the single redemption's total.
        assertEquals(before + 500000, balance(wallet));
    }

    @Test
    public void pagesThroughTheDepositsAndWithdrawals() throws Exception {
        main = AppRun.signIn("ali", "secret123");
        // ten paid online charges, then an order paid from the wallet
        for (int i = 0; i < 10; i++)
            AppRun.server().shop.setPaid(AppRun.api("wallet/charge", key(), "pay_amount=100000&pay_method=10&app=test").getString("session"));
        String basket = AppRun.api("basket/add", key(), "id=111").getString("session");
        AppRun.api("basket/set-payment?session=" + basket, key(), "payment_method=50");
        // A null error shows the order was paid from the wallet, which adds a withdrawal.
        assertTrue(AppRun.api("basket/checkout?session=" + basket, key(), "").isNull("error"));
        // The expected total is whatever the server's first two pages hold together.
        int ledger = AppRun.api("wallet/transactions", key(), null).getJSONArray("transactions").length()
                + AppRun.api("wallet/transactions", key(), "page=2").getJSONArray("transactions").length();

        AppRun.tap(main.findViewById(R.id.menu), "Wallet");
        ManageWallet wallet = Robolectric.buildActivity(ManageWallet.class, shadowOf(main).getNextStartedActivity()).setup().get();
        wallet.findViewById(R.id.transactions_list_btn).performClick();
        WalletTransactions transactions = AppRun.next(wallet, WalletTransactions.class);
        RecyclerView list = transactions.findViewById(R.id.transaction_recycler_view);
        AppRun.waitFor("the first page", () -> list.getChildCount() > 0);
        // The first page holds 10 entries.
        assertEquals(10, list.getAdapter().getItemCount());
        String newest = AppRun.texts(list.getChildAt(0));
        // The newest entry is the withdrawal for the order just checked out.
        assertTrue(newest, newest.contains("Transaction withdraw") && newest.contains("Order " + basket));

        // Scrolling well past the end makes the list fetch its second page.
        list.scrollBy(0, 100000);
        AppRun.waitFor("the second page", () -> list.getAdapter().getItemCount() > 10);
        assertEquals(ledger, list.getAdapter().getItemCount());
    }
}
