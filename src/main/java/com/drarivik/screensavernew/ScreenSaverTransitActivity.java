/*
 * Transit screen for notification-access setup, driven by a request_code extra. Codes 1 and 2 open
 * the system notification-access settings and a mask guide, then start a TimerWorkMonitor with
 * values 60000 and 1000. When the activity resumes after being stopped, it finishes; if
 * is_show_screen_saver was set, it enables message notifications when access is on and the
 * preferences allow it, then reopens the charging screen. With no request code, it finishes on its
 * first resume.
 */
package com.drarivik.screensavernew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.notificationlib.notificationhelper.NotifySettingCallback;
import com.drarivik.notificationlib.notificationhelper.TimerWorkMonitor;
import com.drarivik.notificationlib.notificationhelper.ui.SocialMaskGuideActivity;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.ui.cover.support.CoverPreferences;

public class ScreenSaverTransitActivity extends Activity {
    /**
     * Set in onStop, so the next onResume knows the user is returning from the settings screen.
     */
    private boolean wasStopped = false;
    private int requestCode = -1;
    private boolean showScreenSaver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without the extra, requestCode stays -1 and showScreenSaver stays false.
        if (intent.hasExtra("request_code")) {
            requestCode = intent.getIntExtra("request_code", -1);
            showScreenSaver = intent.getBooleanExtra("is_show_screen_saver", false);
        }
        if (requestCode == 1 || requestCode == 2) {
            Commons.startActivity(this,
                    NotificationServiceUtil.getNotificationServiceSettingIntent());
            SocialMaskGuideActivity.startMaskGuideActivity(this);
            NotifySettingCallback callback = new NotifySettingCallback(this);
            TimerWorkMonitor timeMonitor = new TimerWorkMonitor(callback, 1 * 60 * 1000, 1000);
            timeMonitor.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(wasStopped) {
            finish();
            // Only setup launches that asked for it reopen the saver, marked with from_report_new.
            if((requestCode == 1 || requestCode == 2) && showScreenSaver){

                CoverPreferences pref = CoverConfigManager.getInstance().getConfig();
                if(NotificationServiceUtil.IsNotificationServiceEnable(this) && pref != null
                        && pref.isAllowControlFromScreenSaverButton()){
                    pref.enableMessageNotify();
                    // Auto-light is turned on only when the message button control is also
                    // allowed.
                    if(pref.isAllowControlFromMessageButton()){
                        pref.setChargeScreenMessageAutoLightState(true);
                    }
                }
                Intent intent = new Intent(this, ScreenSaver2Activity.class);
                intent.putExtra("from_report_new", true);
                startActivity(intent);
            }
        } else if(requestCode == -1) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        wasStopped = true;
    }
}
