/*
 * Robolectric tests of the notification-access guide and of the transit activity that sends the
 * user to the notification-listener settings. setUp creates the listener service before each test.
 * openGuide launches the guide the way the message flow does. The guide shows first-visit text on
 * its first launch and the message-guide text on later launches, and it closes at once when access
 * is already granted. The transit test checks the order of steps: the settings screen opens for a
 * result, then the guide opens, and on return the target package is launched and the transit
 * finishes.
 */
package com.drarivik.notificationlib.notificationhelper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.drarivik.notificationlib.R;
import com.drarivik.notificationlib.notificationhelper.NotificationListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class AccessGuideTest {
    /**
     * One package name serves as the fake installed app and as the extra that tells the transit
     * which package to open.
     */
    private static final String ICQ = "com.icq.mobile.client";

    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The guide keeps its settings through the running listener service.
        Robolectric.buildService(NotificationListener.class).create();
    }

    /**
     * setup() runs create, start and resume, so each check sees the guide as shown; the label
     * "ICQ" is the one quoted in the second visit's title.
     */
    private SocialMaskGuideActivity openGuide() {
        Intent intent = new Intent(context, SocialMaskGuideActivity.class)
                .putExtra(SocialMaskGuideActivity.REQUEST_CODE, SocialMaskGuideActivity.REQUEST_FROM_NOTIFY_MSG_GUIDE)
                .putExtra(SocialMaskGuideActivity.PARAM_KEY_LABEL, "ICQ");
        return Robolectric.buildActivity(SocialMaskGuideActivity.class, intent).setup().get();
    }

    @Test
    public void maskGuideShowsFirstTimeTextOnceThenTheMessageGuideText() {
        SocialMaskGuideActivity first = openGuide();
        assertEquals(View.VISIBLE, first.findViewById(R.id.system_guide_layer).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_first_show_title).getVisibility());
        assertEquals("Screen Saver", ((TextView) first.findViewById(R.id.tv_first_subtitle)).getText().toString());
        assertEquals("Find Screen Saver in the list and switch on its notification access",
                ((TextView) first.findViewById(R.id.tv_first_title)).getText().toString());
        assertFalse(first.isFinishing());

        // The second launch in the same test finds the first visit already counted, so the
        // first-time title is gone and the title names the label.
        SocialMaskGuideActivity second = openGuide();
        assertEquals(View.GONE, second.findViewById(R.id.tv_first_show_title).getVisibility());
        assertEquals("Switch on notification access for Screen Saver to see ICQ messages",
                ((TextView) second.findViewById(R.id.tv_first_title)).getText().toString());
    }

    @Test
    public void maskGuideClosesOnceAccessIsOn() {
        // Android reads granted listeners from this secure setting as flattened "package/class"
        // names; with the listener's own component there, the guide finishes during setup.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        assertTrue(openGuide().isFinishing());
    }

    @Test
    public void transitAsksForAccessThenOpensThePackage() {
        ComponentName icqMain = new ComponentName(ICQ, ICQ + ".Main");
        // The activity and its MAIN/LAUNCHER filter let the package manager resolve a launch
        // intent for the ICQ package; without them the transit would have nothing to open.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(icqMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(icqMain, launcher);

        Intent intent = new Intent(context, TransitActivity.class)
                .putExtra(SocialMaskGuideActivity.PARAM_KEY_LABEL, "ICQ")
                .putExtra(TransitActivity.PARAM_KEY_PACKAGE_NAME, ICQ);
        // The controller is kept so the test can later drive the activity's return from settings
        // through its lifecycle.
        ActivityController<TransitActivity> controller = Robolectric.buildActivity(TransitActivity.class, intent).setup();
        ShadowActivity transit = shadowOf(controller.get());

        // The settings screen is started for a result, so it is read from the for-result queue.
        ShadowActivity.IntentForResult settings = transit.getNextStartedActivityForResult();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.getAction());
        // The guide is opened only after 200 ms of the main looper's posted work have run, so the
        // test idles the looper before reading it.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent guide = transit.getNextStartedActivity();
        assertEquals(SocialMaskGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("ICQ", guide.getStringExtra(SocialMaskGuideActivity.PARAM_KEY_LABEL));

        // Back from the settings screen, the transit opens the package and closes.
        controller.pause().stop().restart().start().resume();
        Intent opened = transit.getNextStartedActivity();
        assertEquals(ICQ, opened.getComponent().getPackageName());
        // Finishing after launching the package leaves no transit screen behind on return.
        assertTrue(controller.get().isFinishing());
    }
}
