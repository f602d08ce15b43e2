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

import com.brareza.aec297.customclasses.GC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

/** NoInternet, FailVersion, ContactUs, Comment, Map and NotificationReceiver, as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class MissingScreensTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void noInternetShowsADeletedAccountAndReopensTheScreenByName() {
        // as PurchaseFilesList sends it
        Intent intent = new Intent(context, NoInternet.class);
        intent.putExtra("whichActivity", "PurchaseFilesList");
        intent.putExtra("errorCode", 401);
        NoInternet screen = Robolectric.buildActivity(NoInternet.class, intent).setup().get();
        assertEquals(screen.getString(R.string.account_deleted), ((TextView) screen.findViewById(R.id.error_text)).getText().toString());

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
    public void noInternetReopensAnHtmlPageThroughHtmlPagesShow() {
        // HtmlPagesShow names itself by its whichHtmlPage, "HtmlPage"
        Intent intent = new Intent(context, NoInternet.class);
        intent.putExtra("whichActivity", "HtmlPage");
        intent.putExtra("pageTitle", "Privacy");
        intent.putExtra("pageId", "7");
        NoInternet screen = Robolectric.buildActivity(NoInternet.class, intent).setup().get();

        screen.findViewById(R.id.btnAgainTry).performClick();
        Intent retry = shadowOf(screen).getNextStartedActivity();
        assertEquals(HtmlPagesShow.class.getName(), retry.getComponent().getClassName());
        assertEquals("HtmlPage", retry.getStringExtra("whichHtmlPage"));
        assertEquals("7", retry.getStringExtra("pageId"));
        assertEquals("Privacy", retry.getStringExtra("pageTitle"));
    }

    @Test
    public void failVersionOpensTheStorePageOfTheApp() {
        FailVersion screen = Robolectric.buildActivity(FailVersion.class).setup().get();
        screen.findViewById(R.id.update).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
    }

    @Test
    public void contactUsRefusesAnInvalidEmail() {
        ContactUs screen = Robolectric.buildActivity(ContactUs.class).setup().get();
        ((EditText) screen.findViewById(R.id.user_name)).setText("Ali");
        EditText email = screen.findViewById(R.id.email);
        email.setText("ali-at-example");
        ((EditText) screen.findViewById(R.id.suggest_message)).setText("More phones, please");

        screen.findViewById(R.id.register_suggest).performClick();
        assertEquals(screen.getString(R.string.email_isnt_correct), String.valueOf(email.getError()));
        assertNull(screen.mSendSuggestion);
    }

    @Test
    public void commentListsTheArticlesCommentsAndPostsTheOneSaveCommentReturns() {
        AppRun.server();
        // as Article's comment button sends it
        Intent intent = new Intent(context, Comment.class);
        intent.putExtra("uniqueId", "203");
        intent.putExtra("itemTitle", "How to choose a laptop");
        intent.putExtra("module", "2101");
        Comment screen = Robolectric.buildActivity(Comment.class, intent).setup().get();
        AppRun.waitFor("the comments", () -> AppRun.texts(screen.findViewById(R.id.commentRecycler)).contains("Useful guide."));

        screen.findViewById(R.id.fab).performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(SaveComment.class.getName(), form.getComponent().getClassName());
        assertEquals("203", form.getStringExtra("uniqueId"));
        assertEquals("2101", form.getStringExtra("module"));

        // SaveComment saves a guest's name, then returns the text
        GC.setStringPreference(screen, "signInUser", "Sara");
        Intent result = new Intent();
        result.putExtra("commentMessage", "Thanks for the tips");
        result.putExtra("subjectMessage", "");
        result.putExtra("module", "2101");
        shadowOf(screen).receiveResult(form, Activity.RESULT_OK, result);
        String saved = screen.getString(R.string.comment_saved);
        AppRun.waitFor("the saved comment", () -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mapReturnsThePointItWasGivenWhenConfirmed() {
        // as PropertyForm sends it
        Intent intent = new Intent(context, Map.class);
        intent.putExtra("mapLocation", "35.7,51.4");
        Map screen = Robolectric.buildActivity(Map.class, intent).setup().get();
        // the map centres itself at its first layout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        screen.findViewById(R.id.confirm_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String[] latLon = shadowOf(screen).getResultIntent().getStringExtra("mapLocation").split(",");
        assertEquals(35.7, Double.parseDouble(latLon[0]), 1e-4);
        assertEquals(51.4, Double.parseDouble(latLon[1]), 1e-4);
    }

    @Test
    public void notificationReceiverCancelsTheDownloadNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(100, new NotificationCompat.Builder(context, "download")
                .setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("Downloading").build());
        // the Cancel action's intent, as PurchaseFilesList builds it
        Intent cancelIntent = new Intent(context, NotificationReceiver.class);
        cancelIntent.putExtra("action", "cancel");

        new NotificationReceiver().onReceive(context, cancelIntent);
        assertNull(shadowOf(manager).getNotification(100));
    }
}
