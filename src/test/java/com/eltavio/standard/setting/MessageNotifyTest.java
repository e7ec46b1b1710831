package com.eltavio.standard.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.widget.ToggleButton;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.cmcm.locker.sdk.notificationhelper.impl.controller.KMessageManagerImpl;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageManagerInterface;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageObserver;
import com.drarivik.notificationlib.notificationhelper.NotificationListener;
import com.drarivik.notificationlib.notificationhelper.NotificationUtils;
import com.eltavio.standard.TestScreenSaverApplication;
import com.eltavio.standard.launcher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestScreenSaverApplication.class)
public class MessageNotifyTest {
    private static final String ICQ = "com.icq.mobile.client";

    private final BlockingQueue<IMessage> messages = new LinkedBlockingQueue<IMessage>();
    private final KMessageObserver observer = new KMessageObserver() {
        @Override
        public void onChange(int type, IMessage message) {
            messages.add(message);
        }

        @Override
        public void onRemove(IMessage message) {
        }
    };

    @After
    public void tearDown() {
        KMessageManagerInterface.getMessageManager().unRegisterObserver(observer);
        KMessageManagerImpl.getInstance().clear();
        NotificationUtils.enableNotificationListener(RuntimeEnvironment.getApplication(), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StatusBarNotification chat(Application app, int id, String text) {
        Notification.Builder builder = new Notification.Builder(app, "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Alice").setContentText(text).setWhen(1000L * id);
        Notification notification = builder.build();
        // The system fills the content view for apps built before Android N.
        notification.contentView = builder.createContentView();
        return new StatusBarNotification(ICQ, ICQ, id, null, 10001, 0, notification, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    /**
     * Switching message notification on asks for notification access; once the user grants it,
     * the setting is on and the app's listener passes messages on. Switching it off again stops
     * them.
     */
    @Test
    public void grantedAccessTurnsTheSettingOnAndTheListenerFollowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The message manager keeps only its first observer, which an earlier test's cover may hold.
        KMessageManagerInterface.getMessageManager().unRegisterObserver(observer);
        KMessageManagerImpl.getInstance().clear();
        KMessageManagerInterface.getMessageManager().registerObserver(null, observer);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ToggleButton toggle = (ToggleButton) activity.findViewById(R.id.setting_switch_notification_enable);

        toggle.performClick();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        for (int i = 0; i < 50 && !ScreenSaverConfigManager.getInstance(app).isChargeScreenMessageNotifyEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ScreenSaverConfigManager.getInstance(app).isChargeScreenMessageNotifyEnabled());
        assertTrue(toggle.isChecked());
        listener.onNotificationPosted(chat(app, 1, "See you at eight"));
        assertEquals("See you at eight", messages.poll(10, TimeUnit.SECONDS).getContent());

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ScreenSaverConfigManager.getInstance(app).isChargeScreenMessageNotifyEnabled());
        listener.onNotificationPosted(chat(app, 2, "Are you there?"));
        assertNull(messages.poll(500, TimeUnit.MILLISECONDS));
    }
}
