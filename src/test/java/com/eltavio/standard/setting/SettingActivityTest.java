/*
 * Drives SettingActivity's two toggles, with the test application resetting process statics around
 * each test. The first test reaches the activity the way the cover does, through the screen-saver
 * manager's settings jump. Its charge-lock toggle must flip the one switch that the config
 * manager, the screen-saver manager and the shared dependence all report. The second test shows
 * that the message toggle only asks for notification access while access is missing. It stores the
 * choice only after the activity resumes with access granted in the secure settings.
 */
package com.eltavio.standard.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ToggleButton;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.alterel.screensaversdk.screensaver.impl.ScreenSaverManager;
import com.drarivik.notificationlib.notificationhelper.NotificationListener;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.eltavio.standard.TestScreenSaverApplication;
import com.eltavio.standard.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestScreenSaverApplication.class)
public class SettingActivityTest {

    /**
     * The cover's settings menu opens SettingActivity; its charge-lock toggle switches the screen
     * saver off and on again.
     */
    @Test
    public void settingsMenuOpensTheToggleThatSwitchesTheScreenSaver() {
        Application app = RuntimeEnvironment.getApplication();
        // The jump starts the activity from the application's context, so the application's shadow
        // holds the intent.
        ScreenSaverManager.getInstance(app).jumpToSettings();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());

        // The activity is built from the intent that was actually started, so it sees the same
        // extras the cover's menu sent.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        ToggleButton toggle = (ToggleButton) activity.findViewById(R.id.setting_switch_chargelock_enable);
        // Checked from the start, because the application's first run has already switched the
        // screen saver on.
        assertTrue(toggle.isChecked());

        // No looper idle follows the click, so the switch must be stored synchronously for these
        // reads to pass.
        toggle.performClick();
        assertFalse(ScreenSaverConfigManager.getInstance(app).isScreenSaverEnabled());
        // The cover and the charging trigger read the same switch.
        assertFalse(ScreenSaverManager.getInstance(app).getScreenSaverEnabled());
        assertFalse(ScreenSaverSharedDepend.getScreenSaverEnabled());
        toggle.performClick();
        assertTrue(ScreenSaverConfigManager.getInstance(app).isScreenSaverEnabled());
        assertTrue(ScreenSaverSharedDepend.getScreenSaverEnabled());
    }

    /**
     * Without notification access the message toggle shows off; switching it on asks for access
     * in the system settings instead of storing the choice. Back with access granted, the choice
     * is stored.
     */
    @Test
    public void messageToggleAsksForNotificationAccess() {
        Application app = RuntimeEnvironment.getApplication();
        // The controller is kept so the activity can later be paused and resumed, as when the user
        // comes back from the system settings.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToggleButton toggle = (ToggleButton) activity.findViewById(R.id.setting_switch_notification_enable);
        // A fresh install has no notification access, so the toggle starts off even before
        // anything is stored.
        assertFalse(toggle.isChecked());
        assertFalse(ScreenSaverConfigManager.getInstance(app).isChargeScreenMessageNotifyEnabled());

        // With no access, this click must only ask for it.
        toggle.performClick();

        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, request.getAction());
        // The setting is still off after the click, so asking for access did not store the choice.
        assertFalse(ScreenSaverConfigManager.getInstance(app).isChargeScreenMessageNotifyEnabled());

        // Grants access the way Android records it, as the listener component's flattened name in
        // the secure setting.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        // Going through pause and resume makes the activity check access again. The idle then runs
        // any work the resume posted before the toggle is read.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toggle.isChecked());
        assertTrue(ScreenSaverConfigManager.getInstance(app).isChargeScreenMessageNotifyEnabled());
    }
}
