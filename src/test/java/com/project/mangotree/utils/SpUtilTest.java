/*
 * Robolectric tests for SpUtil's typed put and get, contains, remove and clear, and for init's
 * single instance. Instances built with the constructor share one preferences file named
 * myPreferences. Values written through one instance are read through another and through the
 * platform API directly.
 */
package com.project.mangotree.utils;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void whatOneInstanceWritesAnotherReads() {
        SpUtil writer = new SpUtil(context);
        writer.putString("s", "v");
        writer.putBoolean("b", true);
        writer.putFloat("f", 1.5f);
        writer.putInt("i", 7);
        writer.putLong("l", 8L);
        SpUtil reader = new SpUtil(context);
        assertEquals("v", reader.getString("s", null));
        assertTrue(reader.getBoolean("b", false));
        assertEquals(1.5f, reader.getFloat("f", 0f), 0f);
        assertEquals(7, reader.getInt("i", 0));
        assertEquals(8L, reader.getLong("l", 0L));
        // Reading through getSharedPreferences checks the file name and private mode that SpUtil
        // writes to.
        assertEquals("v", context.getSharedPreferences("myPreferences", Context.MODE_PRIVATE).getString("s", null));
    }

    @Test
    public void absentKeysRemoveAndClear() {
        SpUtil sp = new SpUtil(context);
        // An absent key returns the given default, here "d", and contains reports it as missing.
        assertEquals("d", sp.getString("s", "d"));
        assertFalse(sp.contains("s"));
        sp.putString("s", "v");
        sp.putInt("i", 1);
        assertTrue(sp.contains("s"));
        sp.remove("s");
        assertFalse(sp.contains("s"));
        // remove drops only its own key; clear then empties the rest.
        assertTrue(sp.contains("i"));
        sp.clear();
        assertFalse(sp.contains("i"));
    }

    @Test
    public void initHandsOutOneInstance() {
        SpUtil sp = SpUtil.init(context);
        // Repeated init calls and getPreferences must all return the one instance that the first
        // init created.
        assertSame(sp, SpUtil.init(context));
        assertSame(sp, SpUtil.getPreferences());
    }
}
