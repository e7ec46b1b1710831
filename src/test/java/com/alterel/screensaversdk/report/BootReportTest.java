/*
 * Runs the report path from boot. A BOOT_COMPLETED broadcast to the test application arms an
 * alarm, and firing that alarm's PendingIntent sends the public-info and activity tables to the
 * report stub. The next alarm is then set one day after the last report time. The stub server is
 * shared by the class, and its system property is removed afterwards.
 */
package com.alterel.screensaversdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.eltavio.standard.TestScreenSaverApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.server.ReportStub;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestScreenSaverApplication.class)
public class BootReportTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        ReportStub.install(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("report.server");
    }

    /**
     * The system's BOOT_COMPLETED reaches the receiver, which arms the daily alarm; when the alarm
     * goes off, the public-info and the activity reports reach the report server, the activity
     * report once, and the alarm is armed for a day later.
     */
    @Test
    public void bootArmsTheAlarmThatSendsThePublicAndActivityReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReportStub.received.clear();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));

        // Broadcasts are delivered through the main looper, so it is drained before the alarm is
        // read.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Sending the alarm's operation acts as the alarm going off; the looper is drained again
        // so the receiver it reaches runs.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ReportStub.await("\ntable=oemboostcharge_public&") != null);
        // The activity row must match in full, with \d+ accepting any uptime; brand and model are
        // Robolectric's values, and android_ver=15 follows from the SDK the test runs on.
        assertTrue(ReportStub.await("\ntable=oemboostcharge_act_srv&uptime2=\\d+&pkgname=com.eltavio.standard.launcher"
                + "&brand_name=robolectric&model_name=robolectric&android_ver=15&enable_auto_popup=1&first_usage=1\n") != null);
        // A second copy would follow at once.
        Thread.sleep(1000);
        // Counting rows after the wait shows the activity report went out exactly once.
        assertEquals(1, ReportStub.count("\ntable=oemboostcharge_act_srv&"));
        assertEquals(ReportPrefs.getInstance(app).getLastReportTime() + ReportAlarmScheduler.ONE_DAY_MILLIS,
                alarms.peekNextScheduledAlarm().triggerAtTime);
    }
}
