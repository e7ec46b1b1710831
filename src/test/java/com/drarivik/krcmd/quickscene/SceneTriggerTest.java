package com.drarivik.krcmd.quickscene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;



import com.drarivik.krcmd.callback.RcmdCallback;
import com.drarivik.krcmd.callback.RcmdDispatcher;
import com.drarivik.krcmd.quickrcmd.RcmdActionReporter;
import com.drarivik.krcmd.quickrcmd.RcmdItem;
import com.drarivik.krcmd.quickrcmd.RcmdTrigger;
import com.drarivik.krcmd.statistics.DeviceStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import stubs.server.RcmdStub;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SceneTriggerTest {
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

    /** A host's callback that keeps the items handed to it. */
    static class RecordingCallback implements RcmdCallback {
        final List<RcmdItem> shown = new CopyOnWriteArrayList<>();
        public boolean canHandle(Context context) { return true; }
        public boolean isSupported(int eAction) { return true; }
        public void onMessage(String eMsg, int eError) {}
        public void onExtras(HashMap extras) {}
        public String getName() { return "test"; }
        public void onStart(Context context, RcmdTrigger item) { shown.add((RcmdItem) item); }
        public void onRetry(Context context, RcmdTrigger item) { shown.add((RcmdItem) item); }
        public void onSuccess(Context context, RcmdTrigger item) { shown.add((RcmdItem) item); }
        public void onFailure(Context context, RcmdTrigger item) { shown.add((RcmdItem) item); }
        public void onCancel(Context context, RcmdTrigger item) { shown.add((RcmdItem) item); }
        public void onDismiss(Context context, RcmdTrigger item) { shown.add((RcmdItem) item); }
        public void onComplete(Context context, RcmdTrigger item) { shown.add((RcmdItem) item); }
        public void onCode(int code) {}
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (!condition.call() && System.nanoTime() < end) {
            Thread.sleep(50);
        }
    }

    @Test
    public void installSceneHandsTheAdWhoseConditionsHoldToTheCallback_andActionReportReachesServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceStatus.initContext(context);
        DeviceStatus.setChannel("test");
        DeviceStatus.setSource(1);
        DeviceStatus.setEnabled(true);
        final RecordingCallback callback = new RecordingCallback();
        RcmdDispatcher.setCallback(callback);

        SceneTrigger.onInstallApp("com.example.installed", false);
        waitFor(() -> !callback.shown.isEmpty());

        // The first ad needs com.example.absent installed and is skipped; the second one, whose
        // condition (com.example.cleaner not installed) holds, reaches the host with its values.
        assertEquals(1, callback.shown.size());
        RcmdItem item = callback.shown.get(0);
        assertEquals("com.example.cleaner", item.pkgName);
        assertEquals("Free up space", item.notifyTitle);
        assertEquals("Try the cleaner", item.notifyContent);
        assertEquals("cleaner_key", item.key);
        assertEquals(102, item.type);
        assertEquals(server.url("rcmd") + "/apk/cleaner.apk", item.downloadUrl);

        RcmdActionReporter.reportClick(server.url("rcmd") + "/report?pkg=" + item.pkgName);
        waitFor(() -> !RcmdStub.reports.isEmpty());
        assertTrue(RcmdStub.reports.toString(), RcmdStub.reports.contains("pkg=com.example.cleaner&ac=60"));
    }
}
