package com.eltavio.standard;

import com.alterel.screensaversdk.report.ReportPrefs;
import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.alterel.screensaversdk.screensaver.impl.WeatherManager;
import com.cm.kinfoc.ReportCore;
import com.cm.kinfoc.api.KInfocApi;
import com.cmcm.common.dump.CrashHandler;
import com.cmcm.common.log.CMLog;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.eltavio.standard.location.LocationController;
import com.eltavio.standard.support.DeviceStatus;
import com.eltavio.standard.support.PreferencesManager;
import com.obsarel.weather.controler.PlatformEnvManager;

import java.lang.reflect.Field;
import java.util.logging.Handler;

/**
 * Robolectric as the app's host: each test's Application starts as a new process of the app would.
 * Robolectric runs every test in one JVM, so what a process keeps in static fields (the log file
 * and the crash handler with its uncaught-exception hook, set up once per process; the shared
 * screen-saver instance; the preferences, location and process-name singletons) is cleared before
 * ScreenSaverApplication.onCreate and again when the test ends.
 */
public class TestScreenSaverApplication extends ScreenSaverApplication {

    @Override
    public void onCreate() {
        // The order matters. Clearing comes first so that processStarting() can set process state
        // that survives. Then super.onCreate builds every singleton afresh.
        newProcess();
        processStarting();
        super.onCreate();
    }

    /**
     * What Android has set up for the process before the Application's onCreate.
     */
    protected void processStarting() {
    }

    /**
     * Robolectric ends each test with onTerminate: the process ends, so the next test (of any
     * part) finds no state of this one.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Runs after super.onTerminate so nothing the app tears down there is recreated from
        // cleared state.
        newProcess();
    }

    static void newProcess() {
        // Closes the log file before dropping the handler, so its file is released and the next
        // process opens its own.
        Handler logFile = (Handler) getStatic(CMLog.class, "fileHandler");
        if (logFile != null) {
            logFile.close();
        }
        setStatic(CMLog.class, "fileHandler", null);
        setStatic(CMLog.class, "logger", null);
        // Restores the handler that was in place before CrashHandler wrapped it. Without this,
        // each test would wrap the last one's crash handler.
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(
                    (Thread.UncaughtExceptionHandler) getStatic(CrashHandler.class, "defaultHandler"));
        }
        setStatic(CrashHandler.class, "instance", null);
        setStatic(ScreenSaverSharedDepend.class, "sSharedInterface", null);
        setStatic(DeviceStatus.class, "cachedProcessName", null);
        setStatic(ScreenSaverHelper.class, "mMyProcessName", null);
        setStatic(PreferencesManager.class, "instance", null);
        setStatic(LocationController.class, "instance", null);
        setStatic(KInfocApi.class, "instance", null);
        setStatic(ReportCore.class, "instance", null);
        setStatic(WeatherManager.class, "instance", null);
        setStatic(PlatformEnvManager.class, "instance", null);
        setStatic(ReportPrefs.class, "instance", null);
    }

    /**
     * Reflects on private statics. A renamed or missing field fails the test with an
     * AssertionError instead of leaving state behind.
     */
    static Object getStatic(Class<?> owner, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Public so that process setups in other test classes can seed cached statics.
     */
    public static void setStatic(Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
