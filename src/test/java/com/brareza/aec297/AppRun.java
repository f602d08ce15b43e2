package com.brareza.aec297;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Drives the app under Robolectric as Android would, against the shop server's stand-in. */
public final class AppRun {
    private AppRun() {}

    /** Starts the stand-in on this machine (once per JVM). */
    public static ShopServer server() {
        return ShopServer.start();
    }

    /** Lets the main looper and the clock run (the Choreographer stays paused) until done. */
    public static void waitFor(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity that {@code from} starts next, and returns its intent. */
    public static Intent started(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Closes the screen at once, as back does while it still loads, and lets its replies arrive. */
    public static void closeWhileLoading(ActivityController<? extends Activity> screen) {
        screen.get().finish();
        screen.pause().stop().destroy();
        long end = System.currentTimeMillis() + 2000;
        waitFor("the replies", () -> System.currentTimeMillis() > end);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    /** Waits for the activity that {@code from} starts next, and creates it from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent started = started(from);
        assertNotNull(started.getComponent());
        if (!started.getComponent().getClassName().equals(expected.getName()))
            fail("started " + started.getComponent().getClassName() + " instead of " + expected.getName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Starts the app and opens the profile tab, with its menu. */
    public static MainActivity profileTab() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        MainActivity main = next(intro, MainActivity.class);
        // the tab bar switches at the end of its transition, which a bar not laid out yet never begins
        waitFor("the tab bar's layout", () -> main.findViewById(R.id.navigation).isLaidOut());
        main.findViewById(R.id.tab4).performClick();
        waitFor("the profile tab", () -> main.findViewById(R.id.login_status) != null);
        return main;
    }

    /**
     * Starts the app, signs in on the profile tab's sign-in screen and returns the main screen,
     * still on the profile tab (its menu now holds the signed-in items).
     */
    public static MainActivity signIn(String user, String password) {
        MainActivity main = profileTab();
        main.findViewById(R.id.login_status).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        waitFor("the sign-in form", () -> login.findViewById(R.id.userName) != null);
        ((android.widget.EditText) login.findViewById(R.id.userName)).setText(user);
        ((android.widget.EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        waitFor("the sign-in", login::isFinishing);
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        while (shadowOf(main).getNextStartedActivity() != null) ; // starts before this point are done with
        return main;
    }

    /**
     * Asks the stand-in directly, for test data and to read its state: {@code path} under
     * siteApiUrl, as the user of {@code key} (or none), POSTing {@code form} (url-encoded) or GET.
     */
    public static org.json.JSONObject api(String path, String key, String form) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
                    org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.siteApiUrl) + path).openConnection();
            if (key != null) http.setRequestProperty("Private-Key", key);
            if (form != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                http.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return new org.json.JSONObject(read(http));
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** The body of a plain GET of {@code url}, as a browser or the download manager would fetch it. */
    public static String read(String url) throws java.io.IOException {
        return read((java.net.HttpURLConnection) new java.net.URL(url).openConnection());
    }

    private static String read(java.net.HttpURLConnection http) throws java.io.IOException {
        try (java.io.InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Clicks the view that shows {@code text} under {@code root}, or its nearest clickable parent. */
    public static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) fail("no \"" + text + "\" on the screen");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The shown view under {@code view} whose text is exactly {@code text}, or null. */
    public static View findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The texts of the shown TextViews under {@code root}, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Draws the activity's window into a PNG file. */
    public static void png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
