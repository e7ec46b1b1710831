/*
 * Entry points that wire the screen saver module into the host app. Registering installs the
 * shared interface, starts the charge receiver and adds a screen-state observer; outside the
 * saver's own process it also subscribes PowerEventObserver to the event bus. Unregistering stops
 * only the charge receiver.
 */
package com.drarivik.screensavershared.dependence;

import android.content.Context;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.util.EventDispatcher;
import com.drarivik.screensavershared.base.BatteryConstants;
import com.drarivik.screensavershared.base.BatteryStatusUtil;
import com.drarivik.screensavershared.base.ChargeMonitorReceiver;
import com.drarivik.screensavershared.base.ScreenStateNotifier;
import com.drarivik.screensavershared.util.MLog;

import client.core.EventBus;

public class ScreenSaverUIDepend {

    public static boolean isNowCharging() {
        return BatteryStatusUtil.isPlugged();
    }

    public static ChargeMonitorReceiver sRawBatteryStatusReceiver;

    /**
     * Sets the shared instance first, because the receiver, the observers and the later prefs
     * helpers read it.
     */
    public static void registerBatteryInfo(Context context, ScreenSaverSharedDepend.ScreenSaverSharedInterface sharedInterface) {
        ScreenSaverSharedDepend.setSharedInstance(sharedInterface);

        // Prefixes the action with this package's name; the static field is rewritten in place, so
        // each call adds another prefix.
        BatteryConstants.trickleAction = context.getPackageName() + BatteryConstants.trickleAction;

        // receive battery status
        sRawBatteryStatusReceiver = new ChargeMonitorReceiver();
        sRawBatteryStatusReceiver.register(context);

        ScreenStateNotifier.getInstance(context).addObserver(new NoOpObserver());

        // Outside the screen saver's own process, plug-in and screen-on events go to the power
        // observer, which asks the UI process to open the screen saver.
        if (!sharedInterface.isCurrentProcessForScreenSaverWork()) {
            EventBus.getInstance().register(EventDispatcher.channelName, PowerEventObserver.getInstance(context));
        }
    }

    public static void unregisterBatteryInfo() {
        // Nulls the field after unregistering, so a second call does nothing; the event bus
        // registration and the screen observer stay in place.
        if (sRawBatteryStatusReceiver != null) {
            sRawBatteryStatusReceiver.unregister();
            sRawBatteryStatusReceiver = null;
        }
    }

    public static void onScreenSaverSwitchChanged(boolean isOn) {
        // Does nothing until setSharedInstance has run.
        if (ScreenSaverSharedDepend.getSharedInstance() != null) {
            ScreenSaverUtils.sendBatteryStateBroadcast(ScreenSaverSharedDepend.getSharedInstance().getAppContext(), isOn);
        }
    }

    // true when the stored mutual tag says the external charging guide should be used
    public static boolean shouldUseExternalGuide(){

        // An absent tag reads as 0 and gives false; only a stored 1 gives true.
        int flag = ScreenSaverSharedDepend.getSharedInstance().getPrefInt("tag_use_external_guide_by_mutual",0);
        MLog.d("queryguide.u");
        return flag==1;
    }
}
