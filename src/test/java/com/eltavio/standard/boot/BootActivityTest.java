/*
 * Checks that the launcher entry point only hands over to the charging screen saver. The activity
 * is only created, never started or resumed, and the test then reads what it left behind: its
 * finishing flag and the first activity started from the application. The test application clears
 * process-wide statics before and after the test.
 */
package com.eltavio.standard.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.eltavio.standard.TestScreenSaverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestScreenSaverApplication.class)
public class BootActivityTest {

    /**
     * The launcher activity finishes at once and opens the charging screen saver.
     */
    @Test
    public void launcherOpensTheScreenSaver() {
        Application app = RuntimeEnvironment.getApplication();
        // Only create() is driven, so finishing and starting the screen saver must both happen
        // during onCreate for the assertions below to hold.
        BootActivity activity = Robolectric.buildActivity(BootActivity.class).create().get();

        assertTrue(activity.isFinishing());
        // Takes the earliest intent started from the application's context. It is null if nothing
        // was started, and the next line would then throw instead of failing an assertion.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenSaver2Activity.class.getName(), started.getComponent().getClassName());
    }
}
