package com.drarivik.screensavershared.mutual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;

import com.drarivik.screensavernew.ChargingTriggerTest;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavershared.base.BackgroundThread;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import stubs.server.CloudConfigStub;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = SiblingAppTest.SiblingInstalledApplication.class)
public class SiblingAppTest {
    static final String SIBLING = "com.example.chargingsaver";

    /**
     * The ":worker" process on a phone where a second charging-screen app, answering
     * com.charingsaver.state.action, is installed.
     */
    public static class SiblingInstalledApplication extends ChargingTriggerTest.ChargingApplication {
        @Override
        protected void processStarting() {
            super.processStarting();
            PackageInfo sibling = new PackageInfo();
            sibling.packageName = SIBLING;
            sibling.applicationInfo = new ApplicationInfo();
            sibling.applicationInfo.packageName = SIBLING;
            ShadowPackageManager packages = shadowOf(getPackageManager());
            packages.installPackage(sibling);
            ComponentName receiver = new ComponentName(SIBLING, SIBLING + ".StateReceiver");
            packages.addReceiverIfNotPresent(receiver);
            // Only a receiver for this action counts as an installed sibling.
            packages.addIntentFilterForReceiver(receiver, new IntentFilter(CharingSaverStateReceiver.ACTION));
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * What the sibling sends back to this app's query: its switch, and its own priority list.
     */
    private void siblingAnswers(boolean switchOn, String version, String... showPriority) {
        // For ("a", "b") this gives "a", "b", each name quoted.
        String list = "\"" + String.join("\", \"", showPriority) + "\"";
        Intent answer = new Intent(CharingSaverStateReceiver.ACTION);
        // Addressed to this app alone, as the sibling's answer would be.
        answer.setPackage(app.getPackageName());
        answer.putExtra(StateBroadcaster.from, SIBLING);
        answer.putExtra(StateBroadcaster.saverSwitchState, switchOn);
        answer.putExtra(StateBroadcaster.configVersion, version);
        // The version inside the detail matches the version extra. The same list serves as both
        // the guide and the show priority.
        answer.putExtra(StateBroadcaster.configDetail, "{\"version\":\"" + version + "\", \"detail\": {"
                + "\"guide_prority\":[" + list + "], \"show_prority\":[" + list + "]}}");
        app.sendBroadcast(answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String plugInAndOut() {
        // Plugs in at 50% and records what opened, then unplugs so the next call starts on
        // battery.
        ChargingTriggerTest.plug(app, 50, BatteryManager.BATTERY_PLUGGED_AC);
        Intent started = shadowOf(app).getNextStartedActivity();
        ChargingTriggerTest.plug(app, 50, 0);
        return started == null ? null : started.getComponent().getClassName();
    }

    /**
     * The app asks the sibling at start; while the sibling's switch is on and its newer priority
     * list puts it first, plugging in opens nothing here; once it reports its switch off, this
     * app opens its screen again.
     */
    @Test
    public void aSiblingWithHigherPriorityShowsInstead() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent query = null;
        // Keeps the last broadcast addressed to the sibling's package, which is the query.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (SIBLING.equals(sent.getPackage())) {
                query = sent;
            }
        }
        assertEquals(true, query.getBooleanExtra(StateBroadcaster.needReply, false));

        // The sibling's version is newer than the local one, so its list, which puts the sibling
        // first, wins while its switch is on.
        siblingAnswers(true, "20991231.1", SIBLING, app.getPackageName());
        assertNull(plugInAndOut());

        // Same list, with the switch off: this app shows again.
        siblingAnswers(false, "20991231.1", SIBLING, app.getPackageName());
        assertEquals(ScreenSaver2Activity.class.getName(), plugInAndOut());
    }

    /**
     * A sibling that never answers is counted out when the query's time is up, and this app
     * opens its screen.
     */
    @Test
    public void aSiblingThatNeverAnswersIsCountedOut() {
        shadowOf(Looper.getMainLooper()).idle();
        // Until the sibling answers or times out, plugging in opens nothing.
        assertNull(plugInAndOut());

        // Ten seconds of main-looper time passes the query's limit; the background thread then
        // runs what that released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        shadowOf(BackgroundThread.getHandler().getLooper()).idle();
        assertEquals(ScreenSaver2Activity.class.getName(), plugInAndOut());
    }

    /**
     * Seven hours after the start's config check, its alarm checks again; the config server now
     * has a newer screen-saver config that puts the sibling first, so the sibling shows instead.
     */
    @Test
    public void aNewerCloudConfigFetchedOnTheAlarmPutsTheSiblingFirst() throws Exception {
        StubServer server = StubServer.start();
        CloudConfigStub.install(server);
        shadowOf(Looper.getMainLooper()).idle();
        // The sibling's list is older and puts this app first, so this app shows.
        siblingAnswers(true, "20150929.3", app.getPackageName(), SIBLING);
        assertEquals(ScreenSaver2Activity.class.getName(), plugInAndOut());

        // The start's background work is finished before the stub's config changes.
        shadowOf(BackgroundThread.getHandler().getLooper()).idle();
        // The stub now serves a newer version that puts the sibling first. The last-check time
        // below is stored in whole seconds: 25201 s back is seven hours (25200 s) plus one second.
        CloudConfigStub.setScreenConfig("20160301.1", "{\"version\":\"20160301.1\", \"detail\": {\"guide_prority\":[\""
                + SIBLING + "\"], \"show_prority\":[\"" + SIBLING + "\", \"" + app.getPackageName() + "\"]}}");
        // Seven hours on, the last check's time lets the alarm's check through.
        ScreenSaverSharedDepend.getSharedInstance().setPrefInt("ss_config_update_task_tag",
                (int) (System.currentTimeMillis() / 1000L) - 25201);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Only the delayed-task alarm is fired; other scheduled alarms are left alone.
            if ("ss_delay_task_action".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                alarm.operation.send();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(BackgroundThread.getHandler().getLooper()).idle();
        // The alarm's check has stored the fetched version as the local one.
        assertEquals("20160301.1", ScreenSaverSharedDepend.getSharedInstance()
                .getPrefString("tag_screen_saver_local_config_version", ""));
        // The sibling gives the same answer as before, but the newer local list now puts the
        // sibling first.
        siblingAnswers(true, "20150929.3", app.getPackageName(), SIBLING);
        assertNull(plugInAndOut());
        server.stop();
        System.clearProperty("cloudconfig.server");
    }
}
