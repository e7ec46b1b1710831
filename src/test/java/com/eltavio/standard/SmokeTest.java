package com.eltavio.standard;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appName() {
        Context c = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals("Screen Saver", c.getString(com.eltavio.standard.launcher.R.string.app_name));
        assertEquals("com.eltavio.standard.launcher", c.getPackageName());
    }
}
