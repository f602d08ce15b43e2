/*
 * Robolectric tests that drive the app's real activities through account tasks: password sign-in
 * and recovery, sign-up from a server-listed form, sign-in by mobile code or e-mail, sign-out from
 * the menu and from the drawer, profile editing, settings, about, and prefilling from sign-in
 * details. The UI clock is paused, and the test advances it itself with frames(). A finished child
 * activity's result reaches its parent only through back(), which copies it into the parent as
 * Android would. Some tests rewrite the application's config string to switch the sign-in method
 * or hide the navigation bar before the screens that read it.
 */
package com.brareza.aec297;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brareza.aec297.customclasses.GC;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Sign in, sign up, sign out, the profile tab, profile editing, settings and about. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * Runs before each test: the clock is paused first, then the shared test server is reached
     * through AppRun.server(), which tests later use again to read SMS codes.
     */
    @Before
    public void setUp() {
        // With the choreographer paused, layout and animation frames run only when the test idles
        // the main looper, so each test decides when the UI catches up.
        ShadowChoreographer.setPaused(true);
        AppRun.server();
    }

    // ---------------------------------------------------------------- helpers

    private static void frames() {
        // Twenty 20 ms steps advance the main looper by 400 ms in total, letting posted work,
        // delayed runnables and frame callbacks within that window run.
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Settles the UI first, so the collected text reflects the latest layout rather than the state
     * before pending frames.
     */
    private static String texts(Activity a) {
        frames();
        return AppRun.texts(a.getWindow().getDecorView());
    }

    /**
     * Robolectric records every toast shown; this reads the text of the most recent one, so an
     * earlier message is overwritten by any later toast.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Only sets the field's text and presses nothing; the cast fails with ClassCastException if
     * the id is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Hands the finished child's result to the activity that started it, as Android does. */
    private static void back(Activity parent, Activity child) {
        // Waits until the child has called finish, so its result code and data are set before they
        // are copied to the parent.
        AppRun.waitFor(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        // Robolectric does not route results between activities on its own, so the child's
        // starting intent, result code and data are passed to the parent's result handling here.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Lets the parent's reaction to the result lay out and draw before the caller inspects it.
        frames();
    }

    /** The shop's config with sign-in by mobile code (signin_method "2"). */
    private static void mobileSignIn(Activity a) {
        AppStarter app = (AppStarter) a.getApplication();
        // The config is held as a string on the application; if it does not contain exactly
        // "signin_method":"1", the replace changes nothing and the assertion below fails, so the
        // test cannot silently run with the wrong method.
        app.dynamicConfigXml = app.dynamicConfigXml.replace("\"signin_method\":\"1\"", "\"signin_method\":\"2\"");
        // Confirms that GC reads the live, edited string and not a cached copy.
        assertEquals("2", GC.getAppStringConfig(a, "config", "signin_method"));
    }

    private static LoginActivity loginScreen(MainActivity main) {
        // While signed out, this view on the profile tab is the entry point to the sign-in screen.
        main.findViewById(R.id.login_status).performClick();
        LoginActivity login = AppRun.next(main, LoginActivity.class);
        // The form's views are not guaranteed to exist as soon as the activity starts, so the
        // helper waits until the username field appears.
        AppRun.waitFor("the sign-in form", () -> login.findViewById(R.id.userName) != null);
        return login;
    }

    private static String newMobile() {
        // The suffix is 1000000 plus a value in 0..8999998, so it always has seven digits and the
        // whole number has eleven digits starting 0935; for example, a floorMod of 234 gives
        // 09351000234. floorMod keeps the value non-negative even if nanoTime is negative, and the
        // number varies with the clock between calls.
        return "0935" + (1000000 + Math.floorMod(System.nanoTime(), 8999999));
    }

    // ---------------------------------------------------------------- sign in with a password

    @Test
    public void passwordSignInFromTheProfileTab() {
        // Starts signed out, which is why the sign-in entry text is expected before anything is
        // typed.
        MainActivity main = AppRun.profileTab();
        assertTrue(texts(main).contains("Sign in / Sign up"));
        LoginActivity login = loginScreen(main);

        type(login, R.id.userName, "ali");
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.sign_in_button).performClick();
        // The request field is read as an in-flight marker: once it is back to null, the server's
        // reply has been handled and the toast can be checked.
        AppRun.waitFor("the refusal", () -> login.mloginByPassAsync == null);
        assertEquals("Invalid username or password", toast());
        // A refused sign-in leaves the screen open for another try.
        assertFalse(login.isFinishing());

        // Only the password changes; the username typed earlier is still in its field.
        type(login, R.id.password, "secret123");
        login.findViewById(R.id.sign_in_button).performClick();
        // A successful sign-in finishes LoginActivity, and back() carries its result to
        // MainActivity so the profile tab refreshes.
        back(main, login);
        String profile = texts(main);
        // Requiring "Ali\n" rather than "Ali" ties the check to text that ends right after the
        // name; the failure message prints the whole profile text.
        assertTrue(profile, profile.contains("Ali\n") && profile.contains("Sign out") && !profile.contains("Sign in / Sign up"));
        // Sign-in also sets the application-wide flag, not just the profile screen's text.
        assertTrue(((AppStarter) main.getApplication()).signIn);
    }

    @Test
    public void forgottenPasswordNeedsAnAccountTheServerKnows() {
        LoginActivity login = loginScreen(AppRun.profileTab());
        EditText user = login.findViewById(R.id.userName);
        // With an empty username, recovery is refused locally: the field gets an error and no task
        // is created.
        login.findViewById(R.id.forget_password_text).performClick();
        assertEquals("Please enter your email", String.valueOf(user.getError()));
        // A null task shows that validation stopped the click before any request was sent.
        assertNull(login.mForgetPasswordTask);

        user.setText("nobody@example.com");
        login.findViewById(R.id.forget_password_text).performClick();
        // An unknown address passes the local check, so the refusal comes from the server once the
        // task clears.
        AppRun.waitFor("the refusal", () -> login.mForgetPasswordTask == null);
        assertEquals("No account has this email or username.", toast());

        // A username is accepted in the same field as an e-mail address for recovery.
        user.setText("ali");
        login.findViewById(R.id.forget_password_text).performClick();
        AppRun.waitFor("the recovery", () -> login.mForgetPasswordTask == null);
        assertEquals("A recovery e-mail was sent", toast());
    }

    // ---------------------------------------------------------------- sign up

    @Test
    public void signUpWithTheFieldsTheServerLists() {
        MainActivity main = AppRun.profileTab();
        LoginActivity login = loginScreen(main);
        ((TabLayout) login.findViewById(R.id.tabs)).getTabAt(0).select();
        // Both the container and at least one child must exist, because the fields are added after
        // the server replies.
        AppRun.waitFor("the sign-up fields", () -> login.findViewById(R.id.dynamic_fields) != null
                && ((ViewGroup) login.findViewById(R.id.dynamic_fields)).getChildCount() > 0);
        ViewGroup fields = login.findViewById(R.id.dynamic_fields);
        // five enabled fields, each followed by a divider; "About you" is disabled
        assertEquals(10, fields.getChildCount());
        // Each field is found by a tag that joins the field name and a position, for example
        // user_mobile_2.
        assertEquals("Mobile", ((EditText) fields.findViewWithTag("user_mobile_2")).getHint().toString());

        // The user name is u followed by up to six digits from the clock, so it varies between
        // runs.
        String name = "u" + Math.floorMod(System.nanoTime(), 1000000);
        ((EditText) fields.findViewWithTag("user_name_0")).setText(name);
        // With only the name filled in, the required-field check answers at once, and the toast is
        // asserted without waiting.
        login.findViewById(R.id.register_button).performClick();
        assertEquals("Please fill in the required fields", toast());

        ((EditText) fields.findViewWithTag("user_password_1")).setText("pass1234");
        ((EditText) fields.findViewWithTag("user_mobile_2")).setText("0912");
        ((EditText) fields.findViewWithTag("user_nickname_4")).setText("Nick " + name);
        login.findViewById(R.id.register_button).performClick();
        // A four-digit mobile passes the local check but is refused by the server, so the test
        // waits for that toast to appear.
        AppRun.waitFor("the refusal", () -> "The mobile number is not valid.".equals(toast()));
        assertFalse(login.isFinishing());

        ((EditText) fields.findViewWithTag("user_mobile_2")).setText(newMobile());
        login.findViewById(R.id.register_button).performClick();
        // Registering finishes the sign-in screen, and its result is handed to MainActivity before
        // the toast and profile are checked.
        back(main, login);
        assertEquals("Your registration is done", toast());
        // The profile then shows the nickname just registered, proving the new account is the one
        // signed in.
        assertTrue(texts(main).contains("Nick " + name));
    }

    // ---------------------------------------------------------------- sign in with a mobile code

    @Test
    public void mobileCodeSignInOpensTheItemThatAskedForIt() {
        MainActivity main = AppRun.profileTab();
        // Switches the shop to mobile-code sign-in before any sign-in screen is opened.
        mobileSignIn(main);
        // While signed out, choosing My profile leads to the mobile-number screen rather than the
        // profile.
        AppRun.tap(main.findViewById(R.id.menu), "My profile");
        RecieveMobileCode ask = AppRun.next(main, RecieveMobileCode.class);
        String mobile = newMobile();
        type(ask, R.id.mobile_number, mobile);
        ask.findViewById(R.id.mobile_reg_btn).performClick();
        SendMobileCode code = AppRun.next(ask, SendMobileCode.class);
        // The code screen shows the number in Persian digits, so the expected text is converted
        // the same way.
        assertTrue(texts(code).contains(GC.toPersianNumber(mobile)));

        // The code the test server recorded for this number is typed in, and no button is pressed,
        // so entering the text alone triggers sending it.
        type(code, R.id.code_edt, AppRun.server().shop.smsCode(mobile));
        // Results travel back one level at a time, the code screen to the number screen first,
        // then the number screen to MainActivity.
        back(ask, code);
        back(main, ask);
        // After sign-in, MainActivity goes on to open Profile, the item the user first chose.
        Profile profile = AppRun.next(main, Profile.class);
        // The mobile field fills only after the user's details arrive, so the test waits for a
        // non-empty value.
        AppRun.waitFor("the user's details", () -> ((EditText) profile.findViewById(R.id.mobile)).length() > 0);
        assertEquals(mobile, ((EditText) profile.findViewById(R.id.mobile)).getText().toString());
    }

    @Test
    public void mobileCodeRefusalsAndResend() {
        MainActivity main = AppRun.profileTab();
        mobileSignIn(main);
        main.findViewById(R.id.login_status).performClick();
        RecieveMobileCode ask = AppRun.next(main, RecieveMobileCode.class);
        // An empty number is refused locally with a toast, before any request.
        ask.findViewById(R.id.mobile_reg_btn).performClick();
        assertEquals("Please enter mobile number", toast());
        type(ask, R.id.mobile_number, "0912");
        ask.findViewById(R.id.mobile_reg_btn).performClick();
        // The short number goes to the server, so the test waits for the request task to clear
        // before reading the refusal.
        AppRun.waitFor("the refusal", () -> ask.mGetCodeAsynTask == null);
        assertEquals("The mobile number is not valid.", toast());

        String mobile = newMobile();
        type(ask, R.id.mobile_number, mobile);
        ask.findViewById(R.id.mobile_reg_btn).performClick();
        SendMobileCode code = AppRun.next(ask, SendMobileCode.class);
        // The first code is read before resending so it can be compared with the new one.
        String first = AppRun.server().shop.smsCode(mobile);
        code.findViewById(R.id.resend_code).performClick();
        AppRun.waitFor("the new code", () -> code.mGetCodeAsynTask == null);
        // A resend replaces the stored code with a different one.
        assertNotEquals(first, AppRun.server().shop.smsCode(mobile));

        // The superseded first code is typed; entering it starts the check without a click.
        type(code, R.id.code_edt, first);
        AppRun.waitFor("the refusal", () -> code.mSendCodeAsynTask == null);
        assertEquals("The code is wrong.", toast());
        assertFalse(code.isFinishing());
        // A wrong code leaves the screen open and the application-wide sign-in flag false.
        assertFalse(((AppStarter) code.getApplication()).signIn);
    }

    @Test
    public void emailAndPasswordSignIn() {
        MainActivity main = AppRun.profileTab();
        mobileSignIn(main);
        main.findViewById(R.id.login_status).performClick();
        RecieveMobileCode ask = AppRun.next(main, RecieveMobileCode.class);
        // A value containing an e-mail address sends the flow to the password screen instead of
        // requesting an SMS code.
        type(ask, R.id.mobile_number, "ali@example.com");
        ask.findViewById(R.id.mobile_reg_btn).performClick();
        SignInWithPass pass = AppRun.next(ask, SignInWithPass.class);

        type(pass, R.id.password_edt, "nope");
        pass.findViewById(R.id.signin).performClick();
        // The refusal arrives once the request task is cleared back to null.
        AppRun.waitFor("the refusal", () -> pass.mloginByPassAsync == null);
        assertEquals("The username or password is wrong.", toast());

        type(pass, R.id.password_edt, "secret123");
        pass.findViewById(R.id.signin).performClick();
        // Two results are passed back in order, the password screen to the number screen and then
        // the number screen to MainActivity, before the profile is read.
        back(ask, pass);
        back(main, ask);
        assertTrue(texts(main).contains("Ali\n"));
    }

    // ---------------------------------------------------------------- sign out

    @Test
    public void signOutFromTheProfileMenu() {
        // AppRun.signIn returns MainActivity already signed in as this user.
        MainActivity main = AppRun.signIn("ali", "secret123");
        AppRun.tap(main.findViewById(R.id.menu), "Sign out");
        // Sign-out asks for confirmation first, and the positive button confirms it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String profile = texts(main);
        assertTrue(profile, profile.contains("Sign in / Sign up") && !profile.contains("Sign out"));
        assertFalse(((AppStarter) main.getApplication()).signIn);
        // Sign-out empties stored info entry 11 as well as clearing the flag.
        assertEquals("", ((AppStarter) main.getApplication()).appDB.getInfoData(11));
    }

    /** In the shop's own right-to-left locale, where the side menu's drawer is the start drawer. */
    @Test
    public void signOutFromTheDrawer() {
        // The fa qualifier gives a right-to-left layout, which is the case this test exists for.
        RuntimeEnvironment.setQualifiers("fa");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the started intent as soon as one appears; a
        // one-element array is used because a lambda cannot assign a local variable.
        AppRun.waitFor("MainActivity to start", () -> (started[0] = shadowOf(intro).getNextStartedActivity()) != null);
        AppStarter app = (AppStarter) intro.getApplication();
        // The navigation bar is turned off in the config before MainActivity is built, so the new
        // activity reads the changed value and uses the side drawer.
        app.dynamicConfigXml = app.dynamicConfigXml.replace("\"enable_navigation_bar\":\"1\"", "\"enable_navigation_bar\":\"0\"");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        // Lets the first layout finish before the drawer is opened.
        frames();
        // START rather than LEFT matches the drawer on either side; in this right-to-left layout,
        // start is the right edge.
        drawer.openDrawer(Gravity.START);
        header.findViewById(R.id.no_login).performClick();
        LoginActivity login = AppRun.next(main, LoginActivity.class);
        AppRun.waitFor("the sign-in form", () -> login.findViewById(R.id.userName) != null);
        type(login, R.id.userName, "ali");
        type(login, R.id.password, "secret123");
        login.findViewById(R.id.sign_in_button).performClick();
        back(main, login);
        // After sign-in, the header's signed-in view becomes visible in place of the sign-in
        // prompt.
        assertEquals(View.VISIBLE, header.findViewById(R.id.login).getVisibility());

        drawer.openDrawer(Gravity.START);
        AppRun.tap(main.findViewById(R.id.menu), "Sign out");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames();
        // After confirming, the header shows the sign-in prompt again, and the menu no longer
        // lists Sign out.
        assertEquals(View.VISIBLE, header.findViewById(R.id.no_login).getVisibility());
        assertFalse(app.signIn);
        assertFalse(AppRun.texts(main.findViewById(R.id.menu)).contains("Sign out"));
    }

    // ---------------------------------------------------------------- profile, settings, about

    @Test
    public void editTheProfile() throws Exception {
        String name = "p" + Math.floorMod(System.nanoTime(), 1000000);
        // The account is created straight through the API with a fresh name and mobile; a
        // private_key in the reply marks success, and the whole reply is printed if it is missing.
        JSONObject made = AppRun.api("user/signup", null, "user_name=" + name + "&user_password=pass1234&user_mobile=" + newMobile());
        assertTrue(String.valueOf(made), made.has("private_key"));

        MainActivity main = AppRun.signIn(name, "pass1234");
        AppRun.tap(main.findViewById(R.id.menu), "My profile");
        Profile profile = AppRun.next(main, Profile.class);
        AppRun.waitFor("the user's details", () -> ((EditText) profile.findViewById(R.id.mobile)).length() > 0);
        // Saving at once is refused locally: the name field gets an error and mSetUserInfo stays
        // null, meaning no request started.
        profile.findViewById(R.id.register_profile).performClick();
        assertNotNull(((EditText) profile.findViewById(R.id.userName)).getError());
        assertNull(profile.mSetUserInfo);

        type(profile, R.id.userName, "Reza Karimi");
        type(profile, R.id.email, "not-an-email");
        profile.findViewById(R.id.register_profile).performClick();
        // The e-mail format is checked on the screen, with the message set as the field's error.
        assertEquals("The e-mail address is not valid", String.valueOf(((EditText) profile.findViewById(R.id.email)).getError()));

        type(profile, R.id.email, name + "@example.com");
        ((RadioButton) profile.findViewById(R.id.femaleRadio)).setChecked(true);
        profile.findViewById(R.id.register_profile).performClick();
        // A successful save finishes the Profile screen, and the toast is checked after that.
        AppRun.waitFor("the save", profile::isFinishing);
        assertEquals("Your profile was updated", toast());

        // Reopening the profile reloads the user's details, so the assertions check what was
        // saved, not what is still on the old screen.
        AppRun.tap(main.findViewById(R.id.menu), "My profile");
        Profile again = AppRun.next(main, Profile.class);
        AppRun.waitFor("the user's details", () -> ((EditText) again.findViewById(R.id.mobile)).length() > 0);
        assertEquals("Reza Karimi", ((EditText) again.findViewById(R.id.userName)).getText().toString());
        assertEquals(name + "@example.com", ((EditText) again.findViewById(R.id.email)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.femaleRadio)).isChecked());
    }

    @Test
    public void settingsSwitchesChangeWhatTheAppReads() {
        MainActivity main = AppRun.profileTab();
        // The settings button may appear only after the profile tab loads, so the test waits for
        // it.
        AppRun.waitFor("the settings button", () -> main.findViewById(R.id.settingBtnAction) != null);
        main.findViewById(R.id.settingBtnAction).performClick();
        Setting setting = AppRun.next(main, Setting.class);
        Switch browser = setting.findViewById(R.id.internal_browser), notifications = setting.findViewById(R.id.get_notification);
        // Both switches start on, and the internal browser reads as active.
        assertTrue(browser.isChecked() && notifications.isChecked());
        assertTrue(GC.internalBrowserIsActive(setting));

        // Clicking toggles each switch, and the new states are stored where GC reads them.
        browser.performClick();
        notifications.performClick();
        assertFalse(GC.internalBrowserIsActive(setting));
        // The default passed is true, so getting false proves a stored false rather than a missing
        // value.
        assertFalse(GC.getBooleanPreference(setting, "getNotification", true));
        // A new Setting instance reads the stored state, so its switch starts unchecked.
        Setting again = Robolectric.buildActivity(Setting.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.internal_browser)).isChecked());
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        MainActivity main = AppRun.profileTab();
        AppRun.tap(main.findViewById(R.id.menu), "About the app");
        About about = AppRun.next(main, About.class);
        // The version shown comes from the application's appVersion, so the check follows whatever
        // version the app reports.
        assertTrue(texts(about).contains("Brareza Shop - Version " + ((AppStarter) about.getApplication()).appVersion));
    }

    /** What sign-in stores is what the screens that prefill the user's details read. */
    @Test
    public void signInDetailsPrefillTheBackInStockAlarm() {
        MainActivity main = AppRun.signIn("ali", "secret123");
        // AlarmDialog is built directly with a product id and title as extras, without going
        // through a product screen.
        AlarmDialog alarm = Robolectric.buildActivity(AlarmDialog.class,
                new Intent(main, AlarmDialog.class).putExtra("uniqueId", "104").putExtra("productTitle", "Galaxy")).setup().get();
        // The e-mail and mobile fields are prefilled from the details that sign-in stored for this
        // user.
        assertEquals("ali@example.com", ((EditText) alarm.findViewById(R.id.email_address)).getText().toString());
        assertEquals("09120000001", ((EditText) alarm.findViewById(R.id.phone_number)).getText().toString());
    }
}
