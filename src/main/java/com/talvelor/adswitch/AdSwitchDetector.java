/*
 * Schedules a delayed ad switch on the main thread. start records the trigger, cancels any pending
 * run and posts the shared AdSwitchTask after the interval from AdPlaceConfig. When the task
 * fires, it hands the recorded trigger to the listener. An interval of 0 or less posts nothing, so
 * no callback arrives.
 */
package com.talvelor.adswitch;

import android.os.Handler;
import android.os.Looper;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.talvelor.cover.data.RequestTrigger;

public final class AdSwitchDetector {
    private Handler handler;
    AdSwitchListener listener;
    /**
     * Read by AdSwitchTask when it runs, not when it is posted, so the latest start call decides
     * which trigger is reported.
     */
    RequestTrigger pendingType;
    private Runnable switchTask;

    public AdSwitchDetector(AdSwitchListener adSwitchListener ) {
        this.switchTask = new AdSwitchTask(this);
        this.handler = new Handler(Looper.getMainLooper());
        this.listener = adSwitchListener;
    }
    /**
     * Maps the battery-connect, battery-disconnect and auto-bright triggers to 3, 4 and 6.
     * User-bright and every other trigger map to 5.
     */
    public static int typeToId(RequestTrigger requestTrigger) {
        AdPlaceConfig instance = AdPlaceConfig.getInstance();
        return requestTrigger == RequestTrigger.Type_Battery_Connect ? 3 :
                requestTrigger == RequestTrigger.Type_Battery_DisConnect ? 4 :
                        requestTrigger == RequestTrigger.Type_Msg_AutoBright ? 6 :
                                requestTrigger == RequestTrigger.Type_User_Bright ? 5 : 5;
    }

    public final void stop() {
        ScreenSaverUtils.logVerbose("KAdSwitchDetect", " stop: ");
        this.handler.removeCallbacks(this.switchTask);
    }

    public final void start(RequestTrigger requestTrigger) {
        this.pendingType = requestTrigger;
        // Removes any earlier post of the same task, so repeated start calls restart the delay
        // instead of stacking callbacks.
        stop();
        int switchInterval = AdPlaceConfig.getInstance().getSwitchInterval();
        ScreenSaverUtils.logVerbose("KAdSwitchDetect", " start: ");
        // A zero interval, meaning an immediate switch, schedules nothing here.
        if (switchInterval > 0) {
            this.handler.postDelayed(this.switchTask, (long) switchInterval);
        }
    }
}
