/*
 * Tests CrashHandler against a stub crash server under the plain Application. The first test
 * crashes a thread while offline and checks the written file. It then restores the network and
 * feeds a BinderProxy finalize timeout to the default handler, which writes a second file with
 * thread stacks and uploads both files. It also starts the ping service that sends the dump key.
 * The second test checks that pruning keeps the three newest crash_ files by name and leaves other
 * files alone.
 */
package com.cmcm.common.dump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltavio.standard.CrashConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import stubs.server.CrashStub;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
// The part on its own, without the app's start.
@Config(application = Application.class)
public class CrashHandlerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        CrashStub.install(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Offline, the crash stays in its file; with the network back, a timeout crash is written with
     * the threads' stacks attached and uploaded with it, and the ping service sends the dump key.
     */
    @Test
    public void crashFileIsWrittenThenUploadedAndPinged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        CrashConfig config = new CrashConfig(app);
        // init installs the default uncaught-exception handler that both the thread below and the
        // direct timeout call go through.
        CrashHandler.init(app, config);

        // The thrown exception is kept so its dump key can be computed here the same way and
        // matched against the file and the ping.
        final IllegalStateException[] crash = new IllegalStateException[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                crash[0] = new IllegalStateException("test crash");
                throw crash[0];
            }
        });
        thread.start();
        // join returns only after the dying thread's uncaught handler has run, so the crash file
        // exists when it is listed.
        thread.join();

        File[] files = new File(CrashHandler.getLogDir()).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("crash_"));
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        String dumpKey = DumpKeyUtils.computeDumpKey(crash[0]);
        assertTrue(text, text.contains("java.lang.IllegalStateException: test crash"));
        assertTrue(text, text.contains("at com.cmcm.common.dump.CrashHandlerTest$1.run"));
        assertTrue(text, text.contains("dumpkey=" + dumpKey + "\n"));
        assertTrue(CrashStub.uploads.isEmpty());

        // a second apart, so that the first file stays
        Thread.sleep(1000);
        shadowOf(cm).setActiveNetworkInfo(network);
        // Calls the installed handler directly with a finalize timeout; the file it writes carries
        // an attachinfo section that starts with a Thread[ line.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread,
                new TimeoutException("android.os.BinderProxy.finalize() timed out after 10 seconds"));
        for (int i = 0; i < 100 && CrashStub.uploads.isEmpty(); i++) {
            Thread.sleep(100);
        }
        // Index 0 is the newer timeout file here, so the list comes back newest first.
        File timeout = CrashHandler.getInstance().listCrashFiles(CrashHandler.getLogDir(), "crash_")[0];
        String timeoutText = new String(Files.readAllBytes(timeout.toPath()), StandardCharsets.UTF_8);
        assertTrue(timeoutText, timeoutText.contains("\n----attachinfo----\n\nThread["));
        Map<String, String> upload = CrashStub.uploads.get(0);
        // One upload carries both files, each keyed by its file name.
        assertEquals("/crash/upload/crash", upload.get("path"));
        assertEquals(text, upload.get(files[0].getName()));
        assertEquals(timeoutText, upload.get(timeout.getName()));

        Intent ping = shadowOf(app).getNextStartedService();
        assertNotNull(ping);
        // Robolectric only records started services, so the recorded intent is replayed into
        // CrashReportService by hand.
        Robolectric.buildService(CrashReportService.class, ping).create().startCommand(0, 1);
        for (int i = 0; i < 100 && CrashStub.pings.isEmpty(); i++) {
            Thread.sleep(100);
        }
        // The ping carries the dump key of the first crash and product id 1043.
        assertTrue(CrashStub.pings.get(0), CrashStub.pings.get(0).contains("&dumpkey=" + dumpKey + "&prod_id=1043&"));
    }

    /**
     * Of the files with the prefix, the three newest by name stay; other files are not touched.
     */
    @Test
    public void oldCrashFilesBeyondThreeAreDeleted() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crashes");
        dir.mkdirs();
        // Five crash files in mixed time order plus an anr file; the names sort by their
        // timestamps.
        String[] names = {"crash_1_20260101_000005.txt", "crash_1_20260101_000001.txt", "crash_1_20260101_000004.txt",
                "crash_1_20260101_000002.txt", "crash_1_20260101_000003.txt", "anr_1_20260101_000000.txt"};
        for (String name : names) {
            new File(dir, name).createNewFile();
        }
        CrashHandler handler = new CrashHandler();
        // Only the crash_ list is handed over, so the anr file is outside pruning; of 000001 to
        // 000005, the two oldest are deleted.
        handler.deleteOldFiles(false, handler.listCrashFiles(dir.getPath(), "crash_"));

        String[] left = dir.list();
        // dir.list has no set order, so it is sorted before comparing.
        java.util.Arrays.sort(left);
        assertEquals(java.util.Arrays.asList("anr_1_20260101_000000.txt", "crash_1_20260101_000003.txt",
                "crash_1_20260101_000004.txt", "crash_1_20260101_000005.txt"), java.util.Arrays.asList(left));
    }
}
