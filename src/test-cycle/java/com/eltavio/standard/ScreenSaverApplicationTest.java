package com.eltavio.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.eltavio.standard.location.LocationController;
import com.eltavio.standard.support.DeviceStatus;
import com.eltavio.standard.support.PreferencesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaverApplicationTest {

    /**
     * Starts as Android starts the app's ":worker" process: the process name is what both
     * ActivityManager and /proc/self/cmdline tell.
     */
    public static class WorkerProcessApplication extends TestScreenSaverApplication {
        @Override
        protected void processStarting() {
            String name = getPackageName() + ":worker";
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                    name, android.os.Process.myPid(), new String[] {getPackageName()});
            shadowOf((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                    .setProcesses(Collections.singletonList(info));
            setStatic(ScreenSaverHelper.class, "mMyProcessName", name);
        }
    }

    /**
     * The process name caches are static: the next test starts as the main process again.
     */
    @After
    public void forgetProcessName() {
        TestScreenSaverApplication.newProcess();
    }

    /**
     * The main process starts without an exception; the first run switches the screen saver on
     * and records the version; location stays in the worker.
     */
    @Test
    @Config(application = TestScreenSaverApplication.class)
    public void mainProcessFirstRunSwitchesTheScreenSaverOn() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(ScreenSaverConfigManager.getInstance(app).isScreenSaverEnabled());
        assertTrue(ScreenSaverSharedDepend.getScreenSaverEnabled());
        assertEquals(DeviceStatus.getVersionCode(app), PreferencesManager.getInstance().getOldVersionCode());
        assertNull(LocationController.getInstance());
    }

    /**
     * The ":worker" process starts without an exception and starts location and the screen
     * saver's UI side there.
     */
    @Test
    @Config(application = WorkerProcessApplication.class)
    public void workerProcessStartsLocationAndTheScreenSaverUi() {
        assertNotNull(LocationController.getInstance());
        assertNotNull(ScreenSaverNewDepend.getScreenSaverCardInflater());
    }
}
