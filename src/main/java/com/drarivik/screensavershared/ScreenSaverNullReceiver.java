/*
 * Turns an incoming broadcast into in-process events by reading its integer "SCREENSAVER_TRIGGER"
 * extra. A value of 1 dispatches a screen-on ScreenEvent, but only while uiActive is unset. A
 * value of 2 always dispatches a plugged-in FlagEvent. claimOnce and onReceive share the static
 * uiActive flag, and only claimOnce takes the lock.
 */
package com.drarivik.screensavershared;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarivik.screensavernew.util.EventDispatcher;
import com.drarivik.screensavershared.base.event.FlagEvent;
import com.drarivik.screensavershared.base.event.ScreenEvent;
import com.drarivik.screensavershared.util.MLog;

public class ScreenSaverNullReceiver extends BroadcastReceiver {
    /**
     * Only the first call in the process does any work: it returns false if uiActive was already
     * set, and otherwise sets uiActive and returns true. Every later call returns true and leaves
     * both flags alone.
     */
    public static boolean claimOnce() {
        synchronized (lock) {
            if (firstCall) {
                firstCall = false;
                if (uiActive) {
                    // UI is already active in this process
                    return false;
                }
                uiActive = true;
            }
            return true;
        }
    }

    private static boolean firstCall = true;
    private static boolean uiActive = false;
    private static byte[] lock = new byte[0];
    @Override
    public void onReceive(Context context, Intent intent) {
        MLog.d("stephli","ScreenSaverNullReceiver onReceive(). UI Process is on...");
        if (null == intent)
            return;
        // A missing extra reads as 0, which falls to the default case and does nothing.
        int screenState = intent.getIntExtra("SCREENSAVER_TRIGGER", 0);
        switch (screenState) {
            case 1: {
                // Once claimOnce has set uiActive, screen-on triggers are dropped and no
                // ScreenEvent is sent.
                if (!uiActive) {
                    MLog.d("wujunkai-plu", "screenon posted");
                    EventDispatcher.dispatchEvent(new ScreenEvent(true));
                    MLog.d("stephli","NullActivity SCREEN_ON intent");
                }
                break;
            }
            case 2: {
                MLog.d("stephli","NullActivity PLUG_IN intent");
                MLog.d("wujunkai-plu", "plugevent posted");
                EventDispatcher.dispatchEvent(new FlagEvent(true));
                break;
            }
            default:
                break;
        }
    }

}
