package com.alterel.screensaversdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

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
@Config(application = TestScreenSaverApplication.class, instrumentedPackages = {"com.cmcm.support"})
public class DailyReportReceiverTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        ReportStub.install(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Boot arms the daily alarm; the alarm's broadcast sends the public-info and activity reports
     * and re-arms the alarm a day later.
     */
    @Test
    public void bootArmsTheAlarmAndTheAlarmSendsAndReschedules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));

        new DailyReportReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(ReportAlarmScheduler.ACTION_DAILY_ACTIVE_REPORT,
                shadowOf(alarm.operation).getSavedIntent().getAction());

        long before = System.currentTimeMillis();
        new DailyReportReceiver().onReceive(app, new Intent(ReportAlarmScheduler.ACTION_DAILY_ACTIVE_REPORT));
        long reported = ReportPrefs.getInstance(app).getLastReportTime();
        assertTrue(reported >= before);
        assertEquals(reported + ReportAlarmScheduler.ONE_DAY_MILLIS, alarms.peekNextScheduledAlarm().triggerAtTime);

        boolean activity = false;
        boolean publicInfo = false;
        for (int i = 0; i < 100 && !(activity && publicInfo); i++) {
            Thread.sleep(100);
            synchronized (ReportStub.received) {
                for (String body : ReportStub.received) {
                    activity |= body.contains("table=oemboostcharge_act_srv&");
                    publicInfo |= body.contains("table=oemboostcharge_public&");
                }
            }
        }
        assertTrue(activity);
        assertTrue(publicInfo);
    }
}
