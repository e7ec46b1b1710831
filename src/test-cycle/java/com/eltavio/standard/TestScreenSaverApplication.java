package com.eltavio.standard;

import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.cmcm.common.dump.CrashHandler;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.eltavio.standard.location.LocationController;
import com.eltavio.standard.support.DeviceStatus;
import com.eltavio.standard.support.PreferencesManager;

import java.lang.reflect.Field;

/**
 * Robolectric as the app's host: each test's Application starts as a new process of the app would.
 * Robolectric runs every test in one JVM, so what a process keeps in static fields (the crash
 * handler, set up once per process; the shared screen-saver instance; the preferences, location
 * and process-name singletons) is cleared before ScreenSaverApplication.onCreate.
 */
public class TestScreenSaverApplication extends ScreenSaverApplication {

    @Override
    public void onCreate() {
        newProcess();
        processStarting();
        super.onCreate();
    }

    /**
     * What Android has set up for the process before the Application's onCreate.
     */
    protected void processStarting() {
    }

    static void newProcess() {
        setStatic(CrashHandler.class, "instance", null);
        setStatic(ScreenSaverSharedDepend.class, "sSharedInterface", null);
        setStatic(DeviceStatus.class, "cachedProcessName", null);
        setStatic(ScreenSaverHelper.class, "mMyProcessName", null);
        setStatic(PreferencesManager.class, "instance", null);
        setStatic(LocationController.class, "instance", null);
    }

    static void setStatic(Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
