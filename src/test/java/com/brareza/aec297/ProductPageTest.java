package com.brareza.aec297;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brareza.aec297.customclasses.GC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** ProductPage against the shop server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        AppRun.server();
    }

    @Test
    public void showsTheProductAndAddsItToTheBasket() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProductPage.class);
        intent.putExtra("uniqueId", "113");
        intent.putExtra("productTitle", "");
        ProductPage page = Robolectric.buildActivity(ProductPage.class, intent).setup().get();

        TextView title = page.findViewById(R.id.fa_title);
        AppRun.waitFor("the product", () -> title.getText().length() > 0);
        assertEquals("Power bank 10000", title.getText().toString());
        assertEquals(GC.toPersianMoney("1200000") + " " + page.getString(R.string.toman),
                ((TextView) page.findViewById(R.id.price_text)).getText().toString());

        int before = ((AppStarter) page.getApplication()).basketCount;
        page.findViewById(R.id.add_to_basket).performClick();
        TextView count = page.findViewById(R.id.count_text);
        String expected = GC.toPersianNumber(String.valueOf(before + 1));
        AppRun.waitFor("the basket count", () -> count.getText().toString().equals(expected));
    }
}
