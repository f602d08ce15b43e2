package com.brareza.aec297;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The committed R.java is the app's R: every field that has a resource must name it in the apk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void committedIdsAreTheApkIds() throws Exception {
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        String pkg = "com.brareza.aec297";
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String kind = type.getSimpleName();
            if (kind.equals("styleable")) continue;
            for (Field f : type.getDeclaredFields()) {
                int id = f.getInt(null);
                String name = null;
                try {
                    name = res.getResourceEntryName(id).replace('.', '_');
                } catch (Resources.NotFoundException absent) {
                    // no resource at all under the committed id
                }
                if (f.getName().equals(name) && kind.equals(res.getResourceTypeName(id))) {
                    checked++;
                } else {
                    // the app has no such resource: a library's may fill the slot, but nothing may
                    // carry the field's name under another id
                    assertEquals(kind + "/" + f.getName(), 0, res.getIdentifier(f.getName(), kind, pkg));
                }
            }
        }
        assertTrue("resources checked: " + checked, checked > 800);
        assertEquals(pkg + ":attr/colorPrimary", res.getResourceName(androidx.appcompat.R.attr.colorPrimary));
    }
}
