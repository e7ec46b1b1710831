package com.alterel.activitymanagerhelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagerHelperTest {

    /**
     * When ActivityManager reports another app's process, its list is used as is.
     */
    @Test
    public void listWithAnotherAppsProcessIsCopied() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[] {app.getPackageName()});
        own.uid = android.os.Process.myUid();
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                "com.android.deskclock", 4321, new String[] {"com.android.deskclock"});
        other.uid = android.os.Process.myUid() + 1;
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class))
                .setProcesses(Arrays.asList(own, other));

        List result = new ActivityManagerHelper().getRunningAppProcesses(app);

        assertEquals(2, result.size());
        RunningAppProcessInfo top = (RunningAppProcessInfo) result.get(1);
        assertEquals("com.android.deskclock", top.processName);
        assertEquals(4321, top.pid);
        assertEquals(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, top.importance);
        assertArrayEquals(new String[] {"com.android.deskclock"}, top.pkgList);
    }
}
