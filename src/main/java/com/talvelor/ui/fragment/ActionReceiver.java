/*
 * Turns the screensaver's battery, screen and weather broadcasts into updates on the owning
 * fragment's shared fields and its card manager. Each broadcast is dropped once the host activity
 * is gone or finishing. A charger connect stamps lastBatteryChangeTime and goes through
 * sendRefreshMessage, which hands the work to the fragment's handler. A disconnect clears
 * chargerConnected and needsRefresh directly. Screen-on uses the time since the last charger
 * change to decide whether to schedule the notification guide.
 */
package com.talvelor.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.cover.recommend.RecommendMessageProvider;
import com.talvelor.ui.cover.support.CoverPreferences;

final class ActionReceiver extends BroadcastReceiver {
    
    private ScreenSaverFragment owner;

    ActionReceiver(ScreenSaverFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (owner.isActivityGone()) {
            return;
        } else if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Log.e("Action", String.valueOf(action));
        // Action names are compared without regard to case, and an action that matches no branch
        // is ignored.
        if ("com.cmcm.screensaver.update_data_battery".equalsIgnoreCase(action)) {
            if (owner.cardManager != null) {
                owner.cardManager.exitMainLayout();
            }
        } else if ("com.cmcm.screensaver.battery_connect".equalsIgnoreCase(action)) {
            // The stamp lets the screen-on branch skip a screen-on that arrives within 2500 ms of
            // a charger change.
            owner.lastBatteryChangeTime = System.currentTimeMillis();
            owner.sendRefreshMessage();
        } else if ("com.cmcm.screensaver.battery_disconnect".equalsIgnoreCase(action)) {
            owner.lastBatteryChangeTime = System.currentTimeMillis();
            owner.chargerConnected = false;
            RecommendMessageProvider.getInstance().removeMemoryMessage();
            if (owner.cardManager != null) {
                owner.cardManager.onMainLayoutFocus();
            }
            // Clearing this lets the next charger-connect message (code 10) post a DataLoadTask
            // again.
            owner.needsRefresh = false;
        } else if ("com.cmcm.screensaver.screen_off".equalsIgnoreCase(action)) {
            owner.handleScreenIntent(intent);
        } else if ("com.cmcm.screensaver.screen_on".equalsIgnoreCase(action)) {
            owner.handleScreenIntent(intent);
            // Math.abs keeps the interval positive if the clock moves backwards. Example: a change
            // at t=1000 and screen-on at t=3000 give 2000, which is under 2500, so the block below
            // is skipped and lastBatteryLevel is not updated.
            long interval = Math.abs(System.currentTimeMillis() - owner.lastBatteryChangeTime);
            // The CoverMessageManager total, not a battery reading, is what gets stored in
            // lastBatteryLevel below.
            int count = CoverMessageManager.getInstance().totalCount();
            if (ScreenSaver2Activity.fromSettingPage == false && !owner.guideShowing && interval >= 2500L) {
                // When the count has changed, auto screen-on is set and notification access is on,
                // only the count is recorded. In every other case the guide may be offered.
                if (count != owner.lastBatteryLevel && ScreenSaverSharedDepend.isAutoScreenOn()
                        && NotificationServiceUtil.IsNotificationServiceEnable(owner.getActivity())) {
                    owner.lastBatteryLevel = count;
                } else {
                    owner.lastBatteryLevel = count;
                    CoverPreferences cfg = CoverConfigManager.getInstance().getConfig();
                    // getConfig returns null until the cover config has loaded.
                    if (cfg != null && cfg.shouldShowViewNotifyGuide()) {
                        // Set before posting, so that later screen-on broadcasts skip this whole
                        // block while the guide flag stays true.
                        owner.guideShowing = true;
                        new Handler().postDelayed(new NotificationGuideTask(owner), 500);
                    }
                }
            }
        } else if ("action_com_cmcm_cmlocker_weather_7days_weatherdatas_change".equalsIgnoreCase(action)) {
            if (owner.cardManager != null) {
                owner.cardManager.startMainLayout();
            }
        }
    }
}
