/*
 * Runs DownloadManagerImpl against a local StubServer carrying RcmdStub's routes, with APKs
 * written into a temporary folder supplied by the path provider. One test walks several tasks in
 * turn: the mobile-data gate, a download cut mid-reply and resumed with a Range header, a 404 that
 * is fetched from the backup server, and a pause followed by a resume. Completion is judged by
 * polling for the final .apk and for the appstate column of the download database to reach 2.
 * Progress broadcasts are collected by a listener and drained from the main looper.
 */
package com.drarivik.krcmd.download.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;

import com.drarivik.krcmd.download.broadcast.DownloadProgressReceiver;
import com.drarivik.krcmd.download.broadcast.ProgressListener;
import com.drarivik.krcmd.download.logic.bean.AppReportItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import stubs.server.RcmdStub;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerImplTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started before each test and stopped after it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        RcmdStub.install(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads appstate for an app id straight from the SQLite file. It returns Integer.MIN_VALUE
     * when there is no database yet or no row for that id, so callers can poll before the first
     * write.
     */
    private static int storedState(Application app, int appId) {
        File db = app.getDatabasePath("shoujikongDownload.db");
        if (!db.exists()) {
            return Integer.MIN_VALUE;
        }
        // The database is opened read-only and closed on every call, so polling never keeps a
        // handle open between reads.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = database.rawQuery("select appstate from marketdownloadingapplist where appid=?",
                new String[] {String.valueOf(appId)})) {
            return c.moveToFirst() ? c.getInt(0) : Integer.MIN_VALUE;
        } finally {
            database.close();
        }
    }

    private static void waitForDone(Application app, File apk, int appId) throws InterruptedException {
        // Polls every 100 ms for up to 30 s, and on timeout returns quietly, leaving the
        // assertions that follow to report the failure.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        // The loop waits for both the file and state 2, because the test checks both straight
        // afterwards.
        while ((!apk.exists() || storedState(app, appId) != 2) && System.nanoTime() < end) {
            Thread.sleep(100);
        }
    }

    @Test
    public void mobileGate_interruptedDownloadResumesToTheServedApkWithRowDone_backupServerServesMissingFile()
            throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the external storage directory non-zero block counts in the StatFs shadow, for any
        // storage query the download makes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        final File dir = folder.newFolder("apks");
        DownloadSdk.getInstance().init(app);
        DownloadSdk.getInstance().setPathProvider(new DownloadPathProvider() {
            @Override
            public String getPath() {
                return dir.getPath();
            }
        });
        // Each entry reads "id:status:percent", so "5:2:100" means app 5 at status 2 and 100
        // percent.
        final List<String> progress = new CopyOnWriteArrayList<>();
        DownloadProgressReceiver.addListener(new ProgressListener() {
            @Override
            public void onProgress(int percent, String pkname, int id, int status) {
                progress.add(id + ":" + status + ":" + percent);
            }
        });
        DownloadApi api = new DownloadManagerImpl();
        AppReportItem item = new AppReportItem(5, "Cleaner", "com.example.cleaner",
                server.url("rcmd") + "/apk/cleaner.apk");
        // On mobile data nothing is queued until the host allows it.
        api.startTask(item, null, null);
        // No task info exists, which shows the first startTask queued nothing while downloads were
        // disabled.
        assertNull(api.loadTaskInfo(5));
        api.setDownloadEnabled(true);

        // The connection drops after 300000 bytes of the first reply.
        RcmdStub.cutNextAfter = 300000;
        // With cutNextAfter at 300000, the resumed request has to start at byte 300000, as the
        // range assertions check.
        api.startTask(item, null, null);

        // The expected name joins the package with dots turned to underscores, the app id 5 and 0,
        // ending in .apk when done and .tem while downloading.
        File apk = new File(dir, "com_example_cleaner_5_0.apk");
        waitForDone(app, apk, 5);

        assertArrayEquals(RcmdStub.apkBytes(), Files.readAllBytes(apk.toPath()));
        assertEquals(2, storedState(app, 5));
        // ranges holds each request's Range header in order: the first starts at 0 and the second
        // at the cut point.
        assertTrue(RcmdStub.ranges.toString(), RcmdStub.ranges.get(0).startsWith("bytes=0-"));
        assertTrue(RcmdStub.ranges.toString(), RcmdStub.ranges.get(1).startsWith("bytes=300000-"));
        // Once the apk is in place, its temp file must be gone.
        assertTrue(!new File(dir, "com_example_cleaner_5_0.tem").exists());
        // The worker stores the done state before it broadcasts it.
        for (int i = 0; i < 100 && !progress.contains("5:2:100"); i++) {
            Thread.sleep(50);
            // Each pass waits 50 ms and runs queued main-looper work so the broadcast can reach
            // the listener, for up to 100 passes (about 5 s).
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(progress.toString(), progress.contains("5:2:100"));

        // A file the first server does not have (404) is fetched from the backup server.
        AppReportItem other = new AppReportItem(6, "Other", "com.example.other",
                server.url("rcmd") + "/gone/other.apk");
        // The /gone/ path is what the first server answers with 404.
        api.startTask(other, null, null);
        File otherApk = new File(dir, "com_example_other_6_0.apk");
        waitForDone(app, otherApk, 6);
        assertArrayEquals(RcmdStub.apkBytes(), Files.readAllBytes(otherApk.toPath()));

        // Paused, a download stops writing its temp file; started again, it goes on from there.
        AppReportItem paused = new AppReportItem(7, "Paused", "com.example.paused",
                server.url("rcmd") + "/apk/paused.apk");
        api.startTask(paused, null, null);
        File tem = new File(dir, "com_example_paused_7_0.tem");
        // Waits up to 5 s for the temp file's first bytes, so the pause lands mid-download.
        for (int i = 0; i < 100 && tem.length() == 0; i++) {
            Thread.sleep(50);
        }
        api.pauseTask(paused);
        Thread.sleep(1000);
        long atPause = tem.length();
        Thread.sleep(1000);
        // Two reads a second apart after the pause give equal lengths, which shows writing has
        // stopped.
        assertEquals(atPause, tem.length());
        // While paused, the row holds appstate 1.
        assertEquals(1, storedState(app, 7));
        api.startTask(paused, null, null);
        File pausedApk = new File(dir, "com_example_paused_7_0.apk");
        waitForDone(app, pausedApk, 7);
        assertArrayEquals(RcmdStub.apkBytes(), Files.readAllBytes(pausedApk.toPath()));
        // The resumed request's Range starts at the length the temp file had when it was paused.
        assertTrue(RcmdStub.ranges.toString(), RcmdStub.ranges.toString().contains("bytes=" + atPause + "-"));
    }
}
