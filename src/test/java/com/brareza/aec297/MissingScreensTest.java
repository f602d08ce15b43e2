/*
 * Robolectric tests that start NoInternet, ContactUs, Map and NotificationReceiver directly, with
 * the intents and extras their callers build, and check what each one hands on: the screen
 * NoInternet reopens, the error ContactUs sets, the point Map returns and the notification
 * NotificationReceiver cancels. The choreographer is paused before each test, so frame callbacks
 * such as Map's first layout run only when a test advances the main looper.
 */
package com.brareza.aec297;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.HashMap;

/** NoInternet, ContactUs, Map and NotificationReceiver, as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class MissingScreensTest {

    /**
     * Application context, used only to build intents and to reach the notification service.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // While paused, frame callbacks wait for the looper clock to move, which is why the Map
        // test idles for 100 ms before confirming.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void noInternetShowsADeletedAccountAndReopensTheScreenByName() {
        // as PurchaseFilesList sends it
        Intent intent = new Intent(context, NoInternet.class);
        intent.putExtra("whichActivity", "PurchaseFilesList");
        // The screen chooses its message from this code; 401 is the case that must show the
        // deleted-account text checked below.
        intent.putExtra("errorCode", 401);
        NoInternet screen = Robolectric.buildActivity(NoInternet.class, intent).setup().get();
        assertEquals(screen.getString(R.string.account_deleted), ((TextView) screen.findViewById(R.id.error_text)).getText().toString());

        // Retry starts the class named by the "whichActivity" string and finishes the error
        // screen, so the user does not come back to it.
        screen.findViewById(R.id.btnAgainTry).performClick();
        assertEquals(PurchaseFilesList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noInternetHandsCategoryProductsItsStateBack() {
        HashMap<String, String> itemSetting = new HashMap<>();
        itemSetting.put("id", "12");
        Intent intent = new Intent(context, NoInternet.class);
        intent.putExtra("whichActivity", "CategoryProducts");
        // The map goes in as a Serializable extra, and the equality check below compares it entry
        // by entry, so "id" → "12" must arrive unchanged in the retry intent.
        intent.putExtra("itemSetting", itemSetting);
        intent.putExtra("pageTitle", "Phones");
        intent.putExtra("switchExistStatus", "1");
        NoInternet screen = Robolectric.buildActivity(NoInternet.class, intent).setup().get();

        screen.findViewById(R.id.btnAgainTry).performClick();
        Intent retry = shadowOf(screen).getNextStartedActivity();
        assertEquals(CategoryProducts.class.getName(), retry.getComponent().getClassName());
        assertEquals(itemSetting, retry.getSerializableExtra("itemSetting"));
        assertEquals("Phones", retry.getStringExtra("pageTitle"));
        assertEquals("1", retry.getStringExtra("switchExistStatus"));
    }

    @Test
    public void contactUsRefusesAnInvalidEmail() {
        ContactUs screen = Robolectric.buildActivity(ContactUs.class).setup().get();
        ((EditText) screen.findViewById(R.id.user_name)).setText("Ali");
        EditText email = screen.findViewById(R.id.email);
        // The name and message are filled, so only the email can fail; this value has no '@' and
        // must be refused.
        email.setText("ali-at-example");
        ((EditText) screen.findViewById(R.id.suggest_message)).setText("More phones, please");

        screen.findViewById(R.id.register_suggest).performClick();
        assertEquals(screen.getString(R.string.email_isnt_correct), String.valueOf(email.getError()));
        // The suggestion request is only created after validation passes, so it stays null here.
        assertNull(screen.mSendSuggestion);
    }

    @Test
    public void mapReturnsThePointItWasGivenWhenConfirmed() {
        // as PropertyForm sends it
        Intent intent = new Intent(context, Map.class);
        // The point is passed as "lat,lon" text and comes back in the same form under the same
        // extra name.
        intent.putExtra("mapLocation", "35.7,51.4");
        Map screen = Robolectric.buildActivity(Map.class, intent).setup().get();
        // the map centres itself at its first layout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Confirming sets RESULT_OK with the map's current centre, which is the given point once
        // the first layout has centred it.
        screen.findViewById(R.id.confirm_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String[] latLon = shadowOf(screen).getResultIntent().getStringExtra("mapLocation").split(",");
        // The tolerance allows for rounding on the way through the map's centre, so 35.70003 would
        // pass while 35.701 would not.
        assertEquals(35.7, Double.parseDouble(latLon[0]), 1e-4);
        assertEquals(51.4, Double.parseDouble(latLon[1]), 1e-4);
    }

    @Test
    public void notificationReceiverCancelsTheDownloadNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 100 is the download notification's id that the receiver is expected to cancel.
        manager.notify(100, new NotificationCompat.Builder(context, "download")
                .setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("Downloading").build());
        // the Cancel action's intent, as PurchaseFilesList builds it
        Intent cancelIntent = new Intent(context, NotificationReceiver.class);
        cancelIntent.putExtra("action", "cancel");

        // onReceive is called directly, so no broadcast delivery or manifest registration is
        // involved in the check.
        new NotificationReceiver().onReceive(context, cancelIntent);
        assertNull(shadowOf(manager).getNotification(100));
    }
}
