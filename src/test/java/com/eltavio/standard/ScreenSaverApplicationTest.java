package com.eltavio.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.alterel.screensaversdk.screensaver.WeatherSDKHelper;
import com.drarivik.screensavernew.ChargingScreenTest;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.eltavio.standard.location.LocationController;
import com.eltavio.standard.support.DeviceStatus;
import com.eltavio.standard.support.PreferencesManager;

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
     * In ":worker", the cover attaching to its activity asks for a location; with no Google Play
     * services and no Baidu fix, Android's fix reaches the weather's location source and is kept
     * for the next start.
     */
    @Test
    @Config(application = WorkerProcessApplication.class)
    public void coverAttachFeedsTheWeatherAFix() {
        ChargingScreenTest.locate(48.85, 2.35);

        ScreenSaverNewDepend.getScreenSaverCardInflater().onActivityAttach(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(48.85, WeatherSDKHelper.getInst().getLatitude(), 1e-9);
        assertEquals(2.35, WeatherSDKHelper.getInst().getLongitude(), 1e-9);
        assertEquals("48.85&2.35", PreferencesManager.getInstance().getLocationPointStr());
    }

    /**
     * With no last known fix, a live GPS fix arriving after the request started ends the request
     * and is kept for the next start.
     */
    @Test
    @Config(application = WorkerProcessApplication.class)
    public void liveGpsFixEndsTheRequest() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ScreenSaverNewDepend.getScreenSaverCardInflater().onActivityAttach(null);
        shadowOf(Looper.getMainLooper()).idle();

        ChargingScreenTest.locate(40.42, -3.7);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("40.42&-3.7", PreferencesManager.getInstance().getLocationPointStr());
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
