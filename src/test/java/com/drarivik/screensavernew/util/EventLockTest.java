/*
 * Checks that the shown screen saver holds a named show event against the app's main process. One
 * JVM plays both processes: the running-process list maps the current pid to ":worker" and the
 * next pid to the main process, and ShadowProcess.setPid switches which one the calls to
 * EventProvider come from. The activity is set up and stopped as the worker, and each event call
 * is made as the main process.
 */
package com.drarivik.screensavernew.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;

import com.drarivik.screensavernew.ChargingTriggerTest;
import com.drarivik.screensavernew.ScreenSaver2Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = ChargingTriggerTest.ChargingApplication.class)
public class EventLockTest {
    private static final String EVENT = "screensavershow_4ACSL8NE7B6B99";

    /**
     * Read at construction, before any setPid, so it stays the worker's pid for the restore after
     * the test.
     */
    private final int workerPid = Process.myPid();

    @After
    public void backToTheWorker() {
        // Later tests must run as the worker again, whatever pid the test left set.
        ShadowProcess.setPid(workerPid);
    }

    /**
     * With the locker app installed and no external storage, the shown screen saver takes the
     * show event through EventProvider: the app's main process is refused it while the screen
     * saver holds it, cannot close it, and is granted it once the screen saver has stopped.
     */
    @Test
    public void theShownScreenSaverHoldsTheEventUntilItStops() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo locker = new PackageInfo();
        locker.packageName = "com.cmcm.locker";
        shadowOf(app.getPackageManager()).installPackage(locker);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Any pid other than the worker's; the process list below names it as the package's main
        // process.
        int mainPid = workerPid + 1;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":worker", workerPid,
                        new String[] {app.getPackageName()}),
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), mainPid,
                        new String[] {app.getPackageName()})));

        // setup runs the activity through create, start and resume, so it is shown before the main
        // process asks for the event.
        ActivityController<ScreenSaver2Activity> shown = Robolectric.buildActivity(ScreenSaver2Activity.class).setup();

        // From here the event calls count as coming from the main process.
        ShadowProcess.setPid(mainPid);
        assertEquals(241, EventProvider.createEvent(app, EVENT));
        assertEquals(243, EventProvider.closeEvent(app, EVENT));

        // The activity belongs to the worker, so it is paused and stopped under the worker's pid.
        ShadowProcess.setPid(workerPid);
        shown.pause().stop();

        ShadowProcess.setPid(mainPid);
        assertEquals(240, EventProvider.createEvent(app, EVENT));
    }
}
