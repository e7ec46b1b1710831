package com.talvelor.chargereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.alterel.screensaversdk.report.ReportAlarmScheduler;
import com.alterel.screensaversdk.report.ReportPrefs;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.eltavio.standard.ScreenSaverApplicationTest;
import com.eltavio.standard.boot.BootActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ReportStub;
import stubs.server.StubServer;

/**
 * Every test here shares one stub server, started once for the class, and reads the report bodies
 * it receives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenSaverApplicationTest.WorkerProcessApplication.class)
public class ChargeReportTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server must be running before ReportStub installs its handler on it.
        server = StubServer.start();
        ReportStub.install(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // The report.server property is cleared together with the stopped server, so it does not
        // outlive this class.
        System.clearProperty("report.server");
    }

    /**
     * The record is a pattern (\d+ and .* in the callers). The newlines on both sides make it
     * match one whole report line, not a prefix of a longer line.
     */
    private static boolean awaitReport(String record) throws InterruptedException {
        return ReportStub.await("\n" + record + "\n") != null;
    }

    /**
     * The screen saver shown from the launcher sends the charge report (main page, shown while
     * the screen is on) once, the user-click report of that show and the daily active report
     * through the report SDK. A show count kept under this day of the month, as from an earlier
     * month, restarts at 1.
     */
    @Test
    public void screenSaverShowSendsTheChargeAndUserClickReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReportStub.received.clear();
        // Each test starts with an empty received list and the holder at state 0.
        SharedIntHolder.setState(0);
        // A count of 5 kept under today's day of the month must still come back as
        // daily_show_counter=1, not 6.
        ReportPrefs.getInstance(app).setLastReportDay(ReportAlarmScheduler.getDayOfMonth());
        ReportPrefs.getInstance(app).setPvCount(5);
        // BootActivity starts the screen saver. Its intent is then replayed into
        // ScreenSaver2Activity, so the cover opens as it would from the launcher.
        Robolectric.buildActivity(BootActivity.class).create();
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<ScreenSaver2Activity> cover =
                Robolectric.buildActivity(ScreenSaver2Activity.class, started).setup();
        // The reports are posted to the main looper, and they only go out once it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(awaitReport("table=oemboostcharge_charge_act_26&uptime2=\\d+"
                + "&page=4&from_page=10&notice_service=\\d&ad_type=\\d&resorce=0"));
        assertTrue(awaitReport("table=oemboostcharge_charge_userclick&uptime2=\\d+"
                + "&resorce=0&homeclick=1&show_ad=0&show_locker=0"));
        assertTrue(awaitReport("table=oemboostcharge_active&uptime2=\\d+&daily_show_counter=1&.*"));
        // Exactly one charge report is allowed per show; a second record would fail here.
        assertEquals(1, ReportStub.count("\ntable=oemboostcharge_charge_act_26&"));
        cover.pause().stop().destroy();
    }

    /**
     * A card opened (type 5) swallows the one main-page click (type 2) that follows it; the next
     * one is reported again.
     */
    @Test
    public void clickAfterOpeningACardIsNotReportedTwice() throws Exception {
        ReportStub.received.clear();
        SharedIntHolder.setState(0);
        // The type 5 click swallows the type 2 click after it, which has show_locker=1. The type 2
        // click with show_locker=4 is reported again.
        ScreenSaver2Activity.reportUserClick(5, 1, 1);
        ScreenSaver2Activity.reportUserClick(2, 1, 1);
        ScreenSaver2Activity.reportUserClick(2, 1, 4);

        assertTrue(awaitReport("table=oemboostcharge_charge_userclick&uptime2=\\d+&resorce=0&homeclick=5&show_ad=1&show_locker=1"));
        assertTrue(awaitReport("table=oemboostcharge_charge_userclick&uptime2=\\d+&resorce=0&homeclick=2&show_ad=1&show_locker=4"));
        // The stub appends to received from its own thread, so the list is iterated under its
        // lock.
        synchronized (ReportStub.received) {
            for (String body : ReportStub.received) {
                // The trailing newline restricts the match to the record that ends in
                // show_locker=1, which is the swallowed one.
                assertFalse(body, body.contains("&homeclick=2&show_ad=1&show_locker=1\n"));
            }
        }
    }

    /**
     * As the daily active report, the click report goes out only where the android id ends in
     * 'e' or 'f'.
     */
    @Test
    public void clickIsReportedOnlyForTheSampledAndroidIds() throws Exception {
        ReportStub.received.clear();
        SharedIntHolder.setState(0);
        // An id ending in '0' is outside the sample, so this click must not be reported. The id
        // ending in 'e' below is inside it.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c0");
        ScreenSaver2Activity.reportUserClick(2, 1, 1);
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a3ce");
        ScreenSaver2Activity.reportUserClick(2, 1, 4);

        assertTrue(awaitReport("table=oemboostcharge_charge_userclick&uptime2=\\d+&resorce=0&homeclick=2&show_ad=1&show_locker=4"));
        // This is checked only after the sampled click has arrived.
        assertEquals(0, ReportStub.count("&show_locker=1\n"));
    }

    /**
     * The report SDK is set up once, under flags the app keeps in its preferences; a later start
     * of the app's process still sends its reports.
     */
    @Test
    public void reportsAreSentAfterTheProcessStartsAgain() throws Exception {
        ReportStub.received.clear();
        SharedIntHolder.setState(0);
        ScreenSaver2Activity.reportUserClick(2, 1, 1);
        assertTrue(awaitReport("table=oemboostcharge_charge_userclick&uptime2=\\d+&resorce=0&homeclick=2&show_ad=1&show_locker=1"));

        // Calling onCreate again stands in for a new start of the process. The setup flags are
        // already in the preferences when it runs.
        RuntimeEnvironment.getApplication().onCreate();
        ScreenSaver2Activity.reportUserClick(2, 1, 3);
        assertTrue(awaitReport("table=oemboostcharge_charge_userclick&uptime2=\\d+&resorce=0&homeclick=2&show_ad=1&show_locker=3"));
    }
}
