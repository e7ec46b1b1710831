/*
 * Follows the message switch in the settings screen from its first click to the listener being
 * switched off and on. The first click sends the user to the system's notification-access screen,
 * and the guide follows it. Access is then granted through the secure setting, and the test waits
 * until the app stores the message setting. Two more clicks turn messages off and on again. The
 * test observes each step through notifications posted straight to a created NotificationListener,
 * watching which of them reach the observer registered with the message manager. Because observer
 * callbacks may arrive off the test thread, messages pass through a blocking queue and are read
 * with timeouts.
 */
package com.eltavio.standard.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.drarivik.notificationlib.notificationhelper.ui.SocialMaskGuideActivity;
import com.eltavio.standard.TestScreenSaverApplication;
import com.eltavio.standard.launcher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * J19–J21 from the settings: the message switch asks for notification access through the guide,
 * the granted access turns the message setting on, and the switch then turns the manifest's
 * listener off and on through its config receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestScreenSaverApplication.class)
public class MessageSwitchTest {
    /**
     * Used as both the package and the op package of every test notification.
     */
    private static final String ICQ = "com.icq.mobile.client";

    /**
     * A blocking queue, so the test thread can wait for a message handed over by another thread
     * and give up after a set time.
     */
    private final BlockingQueue<IMessage> messages = new LinkedBlockingQueue<IMessage>();
    /**
     * Records only added or changed messages. Removals are ignored because the test checks only
     * whether a posted notification arrives.
     */
    private final KMessageObserver observer = new KMessageObserver() {
        @Override
        public void onChange(int type, IMessage message) {
            messages.add(message);
        }

        @Override
        public void onRemove(IMessage message) {
        }
    };

    /**
     * All tests share one JVM, so this undoes what the test left in statics. It unregisters the
     * observer, empties the manager's stored messages and puts the listener's static enabled flag
     * back to true.
     */
    @After
    public void tearDown() {
        KMessageManagerInterface.getMessageManager().unRegisterObserver(observer);
        KMessageManagerImpl.getInstance().clear();
        ReflectionHelpers.setStaticField(NotificationListener.class, "isEnabled", true);
    }

    @Test
    public void grantedAccessTurnsMessagesOnAndTheSwitchGovernsTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The listener service exists before the settings screen, so notifications can be posted
        // to it directly later on.
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // Registered before the activity is set up, so no message reaching the manager during the
        // test is missed.
        KMessageManagerInterface.getMessageManager().registerObserver(null, observer);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Runs the work the setup posted to the main looper, so the toggle is read in its settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        ToggleButton toggle = (ToggleButton) activity.findViewById(R.id.setting_switch_notification_enable);

        // With no access yet, the first click starts the system's notification-listener settings
        // instead of storing the choice.
        toggle.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        // The guide shows over the system settings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A second getNextStartedActivity call is needed here; the first one already removed the
        // settings intent.
        assertEquals(SocialMaskGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The user grants access in the system settings; the app sees it on its next check, a
        // second later.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        // Waits at most 200 rounds. Each round advances the main looper by 250 ms and sleeps 50 ms
        // of real time, so background threads can run. In total that is 50 s of looper time and at
        // least 10 s of wall time. The loop stops as soon as the setting turns on.
        for (int i = 0; i < 200 && !ScreenSaverConfigManager.getInstance(app).isChargeScreenMessageNotifyEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        // Checked again after the loop, because the loop also ends when its 200 rounds run out.
        assertTrue(ScreenSaverConfigManager.getInstance(app).isChargeScreenMessageNotifyEnabled());
        assertTrue(toggle.isChecked());

        // Second click turns messages off. The idle lets main-looper work from the click run
        // before the stored setting is read.
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ScreenSaverConfigManager.getInstance(app).isChargeScreenMessageNotifyEnabled());
        // With messages off, a posted notification should produce nothing within half a second.
        listener.onNotificationPosted(notification(1, "Alice"));
        assertNull(messages.poll(500, TimeUnit.MILLISECONDS));

        // Third click turns messages back on.
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        listener.onNotificationPosted(notification(2, "Bob"));
        // Waits up to ten seconds, since delivery to the observer may pass through other threads.
        IMessage message = messages.poll(10, TimeUnit.SECONDS);
        assertNotNull(message);
        assertEquals("Bob", message.getTitle());
    }

    /**
     * Builds a chat notification from the given id. Its post time is 1000 ms × id, so id 1 gives
     * 1000 and id 2 gives 2000, and no two test notifications carry the same time.
     */
    private static StatusBarNotification notification(int id, String title) {
        Notification.Builder builder = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText("Hello")
                .setWhen(1000L * id);
        Notification notification = builder.build();
        // build() does not fill contentView for a plain notification on newer Android, so it is
        // set from the builder. The notification then carries remote views as well as its extras.
        notification.contentView = builder.createContentView();
        // Arguments in order are package, op package, id, a null tag, uid 10001, initial pid 0,
        // the notification, the current user, a null group key and the post time.
        return new StatusBarNotification(ICQ, ICQ, id, null, 10001, 0, notification, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }
}
