/*
 * End-to-end Robolectric tests that walk from the main screen's menu through my orders, order
 * tracking, product comments and bought files, against the server AppRun.server() starts before
 * each test. Most tests compare what a screen shows with the same data fetched straight from the
 * API through AppRun.api, so they follow the server's data rather than fixed texts. Each test sets
 * main, by signing in or by opening the profile tab, before key() reads the private key from the
 * application. Native graphics give real text measuring, which the line-wrapping check on an order
 * row depends on.
 */
package com.brareza.aec297;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brareza.aec297.customclasses.GC;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders, order tracking, comments on bought products and bought files (issue 14), from the
 * profile menu of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersJobsTest {

    /**
     * Set at the start of every test; key() reads through it, so it must be set before any API
     * call that needs the key.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        // Starts the server before each test.
        AppRun.server();
    }

    private String key() {
        // The private key the app holds after sign-in; API calls for the user's data pass it, and
        // download links carry it.
        return ((AppStarter) main.getApplication()).privateKey;
    }

    private static String fa(String code) {
        // Screens show codes in Persian digits, so expected texts go through the same conversion,
        // e.g. "ORD" + fa("1001").
        return GC.toPersianNumber(code);
    }

    /** Ali opens My orders and the delivered order ORD1001 of its first tab. */
    private ShowOrder delivered(FollowOrders[] follow) {
        // Signing in leaves the main screen with the profile menu reachable.
        main = AppRun.signIn("ali", "secret123");
        AppRun.tap(main.findViewById(R.id.menu), "My orders");
        FollowOrders orders = AppRun.next(main, FollowOrders.class);
        // The caller also needs the orders screen, and the method returns only ShowOrder, so the
        // screen goes out through this one-slot array.
        follow[0] = orders;
        TabLayout tabs = orders.findViewById(R.id.tabs);
        // The tabs stay hidden until the statuses have loaded.
        AppRun.waitFor("the status tabs", () -> tabs.getVisibility() == View.VISIBLE);
        tabs.getTabAt(0).select();
        View pager = orders.findViewById(R.id.pager);
        // Orders load after the tab is chosen, so the test waits for the delivered order's code
        // before tapping it.
        AppRun.waitFor("the delivered orders", () -> AppRun.texts(pager).contains("ORD" + fa("1001")));
        AppRun.tap(pager, "ORD" + fa("1001"));
        return AppRun.next(orders, ShowOrder.class);
    }

    @Test
    public void followsMyOrdersByStatusToAnOrderAndItsProduct() throws Exception {
        FollowOrders[] follow = new FollowOrders[1];
        ShowOrder order = delivered(follow);

        // one tab per status, the server's last status first, with its count
        JSONArray statuses = AppRun.api("orders/statuses", key(), null).getJSONArray("items");
        // One tab per status, in the reverse of the server's order: with three statuses, tab 0
        // shows the server's item 2 and tab 2 its item 0.
        TabLayout tabs = follow[0].findViewById(R.id.tabs);
        assertEquals(statuses.length(), tabs.getTabCount());
        for (int i = 0; i < statuses.length(); i++) {
            JSONObject status = statuses.getJSONObject(statuses.length() - 1 - i);
            // Each tab shows the title on one line and the count on the next.
            assertEquals(status.getString("title") + "\n" + status.getInt("count") + "\n", AppRun.texts(tabs.getTabAt(i).getCustomView()));
        }

        // a code too long for one line pushes the date down and keeps clear of the sum
        View row = (View) AppRun.findText(follow[0].findViewById(R.id.pager), "ORD" + fa("1001")).getParent();
        TextView code = row.findViewById(R.id.session_txt), sum = row.findViewById(R.id.price_txt);
        // A long code and a large sum force the code onto several lines.
        code.setText(fa("ORD1001202612180000000"));
        sum.setText(fa("512,500,000") + " Toman");
        // Remeasured at the row's own width with open height, then laid out at the measured
        // height, so the row grows to fit the wrapped code.
        row.measure(View.MeasureSpec.makeMeasureSpec(row.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(row.getLeft(), row.getTop(), row.getRight(), row.getTop() + row.getMeasuredHeight());
        assertTrue(code.getLineCount() > 1);
        assertTrue(row.findViewById(R.id.date_txt).getTop() >= code.getBottom());
        // Taking the larger of the two gaps covers the sum lying on either side of the code: with
        // the sum at 10..100 and the code starting at 120, the gap is 20 and passes.
        assertTrue(Math.max(sum.getLeft() - code.getRight(), code.getLeft() - sum.getRight()) > 0);

        // With show_details=1 the baskets carry their items; the first item of the first basket is
        // the line ShowOrder lists.
        JSONObject line = AppRun.api("orders/track", null, "session=ORD1001&show_details=1")
                .getJSONArray("baskets").getJSONObject(0).getJSONArray("items").getJSONObject(0);
        String shown = AppRun.texts(order.findViewById(R.id.order_products_ll));
        // The product title and its variant title each take a line of their own.
        assertTrue(shown, shown.contains(line.getString("title") + "\n") && shown.contains(line.getString("variant_title") + "\n"));
        AppRun.tap(order.findViewById(R.id.order_products_ll), line.getString("title"));
        ProductPage product = AppRun.next(order, ProductPage.class);
        // Tapping a line opens the product page with the line's product_id as the uniqueId extra.
        assertEquals(line.getString("product_id"), product.getIntent().getStringExtra("uniqueId"));
    }

    @Test
    public void commentsOnAProductOfMyOrder() throws Exception {
        ShowOrder order = delivered(new FollowOrders[1]);
        order.findViewById(R.id.comment_btn).performClick();
        SaveComment form = AppRun.next(order, SaveComment.class);
        ((EditText) form.findViewById(R.id.comment_value)).setText("Two of them, both fit well");
        form.findViewById(R.id.btnSaveComment).performClick();
        // Saving is asynchronous; the saved-comment toast marks the end of the request.
        AppRun.waitFor("the saved comment", () -> form.getString(R.string.comment_saved).equals(ShadowToast.getTextOfLatestToast()));

        // The same module and entry ids that ShowOrder passes to SaveComment, as the next test
        // shows, so the new comment must be listed there under the signed-in user's name.
        String comments = AppRun.api("comments?module=2102&entry_id=109", null, null).getJSONArray("items").toString();
        assertTrue(comments, comments.contains("\"message\":\"Two of them, both fit well\"") && comments.contains("\"author\":\"Ali\""));
    }

    @Test
    public void doesNotSendAnEmptyComment() {
        // as ShowOrder opens it
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SaveComment.class);
        intent.putExtra("uniqueId", "109");
        intent.putExtra("module", "2102");
        intent.putExtra("noBackPage", true);
        // Built directly, without a signed-in user or a server round trip, since an empty comment
        // must be refused before anything is sent.
        SaveComment form = Robolectric.buildActivity(SaveComment.class, intent).setup().get();
        form.findViewById(R.id.btnSaveComment).performClick();
        // With no text entered, the form only shows the fill-in toast.
        assertEquals(form.getString(R.string.please_fill_empty_filed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tracksAnOrderByItsCodeAndRefusesAWrongOne() throws Exception {
        main = AppRun.profileTab();
        AppRun.tap(main.findViewById(R.id.menu), "Track an order");
        TrackOrder track = AppRun.next(main, TrackOrder.class);
        EditText code = track.findViewById(R.id.payment_code);

        code.setText("ORD0000");
        track.findViewById(R.id.track_order).performClick();
        // The button is disabled while the lookup runs and enabled again when the reply arrives,
        // which is the signal that the refusal has been handled.
        AppRun.waitFor("the refusal", () -> track.findViewById(R.id.track_order).isEnabled());
        assertEquals("No order has this payment code.", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the user on the tracking screen.
        assertNull(shadowOf(track).getNextStartedActivity());

        code.setText("ORD1001");
        track.findViewById(R.id.track_order).performClick();
        FinishTrackOrder found = AppRun.next(track, FinishTrackOrder.class);
        // show_details=0 gives the basket summary the result screen shows.
        JSONObject order = AppRun.api("orders/track", null, "session=ORD1001&show_details=0").getJSONArray("baskets").getJSONObject(0);
        String shown = AppRun.texts(found.getWindow().getDecorView());
        // Each field must appear as a line of its own in the result screen's text.
        for (String field : new String[]{"status_title", "payment_method_title", "post_method_title", "mobile"})
            assertTrue(field + " in " + shown, shown.contains(order.getString(field) + "\n"));
        // The code is shown in Persian digits, and the customer's name and family name are joined
        // by one space.
        assertTrue(shown, shown.contains("ORD" + fa("1001") + "\n") && shown.contains(order.getString("name") + " " + order.getString("family")));
    }

    @Test
    public void announcesThePaymentOfAnOrderWaitingForItsReceipt() throws Exception {
        // a card-to-card order that waits for its bank receipt
        String basket = AppRun.api("basket/add", null, "id=111").getString("session");
        AppRun.api("basket/set-payment?session=" + basket, null, "payment_method=2");
        // Checkout gives the sum the payment announcement must carry.
        String sum = AppRun.api("basket/checkout?session=" + basket, null, "").getString("sum");

        main = AppRun.profileTab();
        AppRun.tap(main.findViewById(R.id.menu), "Track an order");
        TrackOrder track = AppRun.next(main, TrackOrder.class);
        ((EditText) track.findViewById(R.id.payment_code)).setText(basket);
        // Announcing the payment, rather than tracking, opens AnnouncePay for the code typed.
        track.findViewById(R.id.announce_payment).performClick();
        AnnouncePay announce = AppRun.next(track, AnnouncePay.class);
        assertEquals(basket, announce.getIntent().getStringExtra("paymentCode"));
        // The sum comes from checkout, so it matches the server whatever the product's price is.
        assertEquals(sum, announce.getIntent().getStringExtra("sumPayment"));
    }

    @Test
    public void downloadsABoughtFileWithTheDownloadManager() throws Exception {
        main = AppRun.signIn("ali", "secret123");
        AppRun.tap(main.findViewById(R.id.menu), "My files");
        PurchaseFilesList files = AppRun.next(main, PurchaseFilesList.class);
        RecyclerView list = files.findViewById(R.id.purchase_files_list_rv);
        // The list fills after the files request returns.
        AppRun.waitFor("the files", () -> list.getChildCount() > 0);
        // The first file of the API's list is expected in the first row, with its product title on
        // the first line.
        JSONObject file = AppRun.api("user/files", key(), null).getJSONArray("items").getJSONObject(0);
        assertTrue(AppRun.texts(list.getChildAt(0)).startsWith(file.getString("product_title") + "\n"));

        // the storage permission is asked first, and the download starts once it is granted
        list.getChildAt(0).findViewById(R.id.download_btn).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(files).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer the permission request by itself, so the test grants it and
        // calls the result callback with the request's own code.
        shadowOf(files.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        files.onRequestPermissionsResult(shadowOf(files).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowDownloadManager downloads = shadowOf((DownloadManager) files.getSystemService(Context.DOWNLOAD_SERVICE));
        // Granting must start exactly one download.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        // The download link is the file link with the private key appended, so the server can tell
        // who is downloading.
        assertEquals(file.getString("file_link") + "&private_key=" + key(), request.getUri().toString());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        // The file is saved under its own title in the destination directory.
        assertTrue(request.getDestination().getPath().endsWith("/" + file.getString("file_title")));
        // Fetching the same link must return the file itself, which carries its title.
        assertTrue(AppRun.read(request.getUri().toString()).contains(file.getString("file_title")));
    }

    @Test
    public void aGuestsFilesListGivesWayToTheErrorScreen() {
        // as SuccessShopping opens it after a guest bought a file
        PurchaseFilesList files = Robolectric.buildActivity(PurchaseFilesList.class).setup().get();
        NoInternet error = AppRun.next(files, NoInternet.class);
        assertEquals("PurchaseFilesList", error.getIntent().getStringExtra("whichActivity"));
        // -1 as the default tells a missing extra apart from code 2.
        assertEquals(2, error.getIntent().getIntExtra("errorCode", -1));
        // The list finishes itself, so going back from the error screen does not return to an
        // empty list.
        assertTrue(files.isFinishing());
    }
}
