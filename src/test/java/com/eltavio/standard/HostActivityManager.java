/*
 * Host shim, not the app's code: Robolectric 4.18.1's ActivityManager answers getProcessMemoryInfo
 * with null, where Android answers one Debug.MemoryInfo per pid asked. The screen saver reads it
 * each time it closes (ScreenSaverNewDependImpl.isMemoryOverThreshold). Registered for every test
 * in robolectric.properties; all else stays Robolectric's ShadowActivityManager.
 */
package com.eltavio.standard;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

@Implements(ActivityManager.class)
public class HostActivityManager extends ShadowActivityManager {

    /**
     * Only this method is replaced; every other call still reaches ShadowActivityManager.
     */
    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        // One result per pid asked, in the same order, so callers that index by pid position find
        // an entry. Each entry's fields stay at zero.
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
        }
        return infos;
    }
}
