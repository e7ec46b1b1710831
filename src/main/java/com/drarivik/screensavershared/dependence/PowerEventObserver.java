/*
 * Handles plug and screen-on events, decides whether the screen saver should open, and if so
 * broadcasts a trigger to the UI process. onEvent stores the plug state from each FlagEvent in
 * mCharging. shouldOpenScreenSaver then reads that state together with shared preferences and
 * system state. In several of the cases where the saver is not opened, the attempt is reported
 * through ChargingSaverStateHolder. One instance is created lazily and keeps the application
 * context.
 */
package com.drarivik.screensavershared.dependence;

import android.content.Context;
import android.content.Intent;

import client.core.model.ModelEvent;
import client.core.model.ModelEventListener;

import com.drarivik.screensavershared.ScreenSaverNullReceiver;
import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavershared.base.event.FlagEvent;
import com.drarivik.screensavershared.base.event.ScreenEvent;
import com.drarivik.screensavershared.mutual.ChargingSaverStateHolder;
import com.drarivik.screensavershared.util.MLog;
import com.drarivik.screensavershared.util.SystemUtils;

import java.util.Observable;
import java.util.Observer;

public final class PowerEventObserver implements ModelEventListener, Observer {
    private boolean mCharging;

    private static PowerEventObserver sInstance = null;
    private Context mAppContext;

    /**
     * Creates the single instance on the first call, under the class lock; later calls return it
     * and ignore their argument.
     */
    public static synchronized PowerEventObserver getInstance(Context appContext) {
        if (sInstance == null) {
            sInstance = new PowerEventObserver(appContext);
        }
        return sInstance;
    }

    private PowerEventObserver(Context context) {
        // Stores the application context rather than the given one, so the long-lived singleton
        // holds no shorter-lived context.
        mAppContext = context.getApplicationContext();
    }

    /**
     * Observer notifications are accepted but do nothing; only ModelEvents delivered through
     * onEvent have an effect.
     */
    @Override
    public final void update(Observable observable, Object data) {

    }

    /**
     * Sends an explicit broadcast to ScreenSaverNullReceiver in this package, with the trigger
     * type under SCREENSAVER_TRIGGER; onEvent passes 2 for a plug event and 1 for screen on.
     */
    private void sendTriggerBroadcast(int type) {
        Intent intent = new Intent(mAppContext, ScreenSaverNullReceiver.class);
        intent.putExtra("SCREENSAVER_TRIGGER", type);
        intent.setAction("com.drarivik.screensaveshared.StartUIProcess");
        mAppContext.sendBroadcast(intent);
    }

    /**
     * Returns true only when all of these hold: the device is charging, the mutual judge result
     * pref equals 1, the saver is enabled, the lock screen is showing, and show-again (default
     * true) is set. Example: charging with a judge result of 0 sends a report with op 0 and
     * returns false.
     */
    private boolean shouldOpenScreenSaver() {

        boolean result = false;
        MLog.d(ScreenSaverSharedDepend.class.getSimpleName(), "mCharging: " + mCharging);

        SystemUtils.logState(mAppContext);

        if (mCharging) {

            // Any stored judge result other than 1, including the default 0 when the key is
            // absent, means no opening here; the attempt is only reported.
            if (ScreenSaverSharedDepend.getSharedInstance().getPrefInt("tag_mutual_judge_result", 0) != 1) {

                ChargingSaverStateHolder.getInst().onTryOpenSaverInService(0);
            } else {
                boolean isSaverEnabled = SystemUtils.isScreenSaverEnabled2();
                if (!isSaverEnabled) {

                    ChargingSaverStateHolder.getInst().onTryOpenSaverInService(0);
                } else {

                    boolean shouldShow = ScreenSaverSharedDepend.getSharedInstance().getPrefBoolean(ScreenSaverSharedDepend.PREF_KEY_SCREENSAVER_SHOW_AGAIN, true);

                    if (SystemUtils.isLockScreenShowing(mAppContext) && shouldShow) {
                        result = true;
                    } else {
                        // With the lock screen hidden or show-again cleared, a report with package
                        // "0" is sent only when isAnyAppOnTop returns true for a list holding this
                        // package's name; otherwise nothing is reported.
                        if (ScreenSaverUtils.isAnyAppOnTop(mAppContext, new String[]{mAppContext.getPackageName()})) {

                            ChargingSaverStateHolder.getInst().onTryOpenSaverInService(0, "0");
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final void onEvent(ModelEvent event) {
        if (event instanceof FlagEvent) {

            FlagEvent flagEvent = (FlagEvent) event;
            // Kept so that later ScreenEvents are judged against the latest plug state; it stays
            // false until the first FlagEvent arrives.
            mCharging = flagEvent.isEnabled();

            // reset showed flag
            if (!flagEvent.isEnabled()) {
                if (mAppContext != null) {
                    PowerEventObserver.getInstance(mAppContext);
                }
                // Unplugging sets show-again back to true, so the next charging session may show
                // the saver again.
                ScreenSaverSharedDepend.getSharedInstance().setPrefBoolean(ScreenSaverSharedDepend.PREF_KEY_SCREENSAVER_SHOW_AGAIN, true);
            }

            if (flagEvent.isEnabled()) {
                boolean shouldOpen = shouldOpenScreenSaver();
                if (shouldOpen) {
                    MLog.d("stephli", "service: phone is plugged, notify screensaver to open");
                    // The trigger goes out only in two-process mode; setSharedInstance clears this
                    // flag when it is called twice in one process.
                    if (ScreenSaverSharedDepend.sServiceInSeperateProcess)
                        sendTriggerBroadcast(2);
                }
            }

        } else if (event instanceof ScreenEvent) {

            ScreenEvent screenEvent = (ScreenEvent) event;

            // Screen-off events are ignored; screen on reruns the same check, so the saver can
            // open on wake while charging.
            if (screenEvent.isScreenOn()) {

                boolean shouldOpen = shouldOpenScreenSaver();
                if (shouldOpen) {
                    MLog.d("stephli", "service: screen is ON, notify screensaver to open");
                    if (ScreenSaverSharedDepend.sServiceInSeperateProcess)
                        sendTriggerBroadcast(1);
                }

            }

        }
    }
}
