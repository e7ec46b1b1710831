package com.drarivik.screensavernew;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.eltavio.standard.ScreenSaverApplicationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenSaverApplicationTest.WorkerProcessApplication.class)
public class TopAppCheckTest {
    private static final String LAUNCHER = "com.android.launcher3";

    /**
     * Sets the running processes: this app's and, in the foreground, the given app's. From
     * Android 5 the check reads a process's oom_score_adj in /proc (0 in the foreground), so the
     * foreground process is given the host's pid 1, whose oom_score_adj is 0.
     */
    private static void runningInForeground(Application app, String pkg) {
        // This app's own process, with the test's real pid and uid.
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":worker", android.os.Process.myPid(), new String[] {app.getPackageName()});
        own.uid = android.os.Process.myUid();
        ActivityManager.RunningAppProcessInfo top = new ActivityManager.RunningAppProcessInfo(
                pkg, 1, new String[] {pkg});
        // One above this app's uid, so the foreground process belongs to another app.
        top.uid = android.os.Process.myUid() + 1;
        top.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(own, top));
    }

    /**
     * The check the charging trigger makes while the screen is on: the home screen is on top when
     * the running processes show a launcher (or the locker) in the foreground.
     */
    @Test
    public void homeOnTopIsFoundAmongTheRunningProcesses() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo home = new ActivityInfo();
        home.packageName = LAUNCHER;
        home.name = LAUNCHER + ".Launcher";
        ResolveInfo resolved = new ResolveInfo();
        resolved.activityInfo = home;
        // The home intent resolves to the launcher, which tells the check which package is the
        // home screen.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), resolved);
        runningInForeground(app, LAUNCHER);
        assertTrue(ScreenSaverUtils.isHomeOrLockerTop(app, true));

        // The same two processes, but with a package that is not the home screen in front, so the
        // check must fail.
        runningInForeground(app, "com.example.game");
        assertFalse(ScreenSaverUtils.isHomeOrLockerTop(app, true));
    }
}
