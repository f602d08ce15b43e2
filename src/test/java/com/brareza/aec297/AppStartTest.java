package com.brareza.aec297;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;

/**
 * The start: the shop server's stand-in on this machine, then the app from its launcher
 * (AppStarter, IntroActivity) to MainActivity with its home page. Prints the screen's texts and
 * writes target/start-home.png. Run it alone with: mvn -B test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        AppRun.server();
    }

    @Test
    public void startsAndShowsTheHomePage() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        MainActivity main = AppRun.next(intro, MainActivity.class);
        AppRun.waitFor("the home page's products", () -> AppRun.texts(main.getWindow().getDecorView()).contains("iPhone 15"));

        String texts = AppRun.texts(main.getWindow().getDecorView());
        System.out.println("---- home page ----\n" + texts + "-------------------");
        AppRun.png(main, new File("target/start-home.png"));
        assertTrue(texts, texts.contains("iPhone 15"));
        // the first start takes the shop's time zone too
        assertEquals(3.5, ((AppStarter) main.getApplication()).timeZone, 0.0);
    }
}
