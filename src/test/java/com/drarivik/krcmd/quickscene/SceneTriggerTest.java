/*
 * Runs the scene recommendation flow against a local StubServer. SceneTrigger events (screen on,
 * entering an app, installing an app) lead to items from RcmdStub being handed to a
 * RecordingCallback that is set on RcmdDispatcher. Setup sends a sticky battery broadcast,
 * configures DeviceStatus and points SceneRcmdConfigUpdater at the stub's version and data URLs.
 * The test then waits for each event's callback before firing the next. It ends by checking that
 * click and cached reports reach the stub and that HotTaskFetcher reads its task.
 */
package com.drarivik.krcmd.quickscene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;


import com.drarivik.krcmd.callback.RcmdCallback;
import com.drarivik.krcmd.callback.RcmdDispatcher;
import com.drarivik.krcmd.quickconfig.SceneRcmdConfigUpdater;
import com.drarivik.krcmd.quickrcmd.RcmdActionReporter;
import com.drarivik.krcmd.quickrcmd.RcmdItem;
import com.drarivik.krcmd.quickrcmd.RcmdTrigger;
import com.drarivik.krcmd.statistics.DeviceStatus;
import com.drarivik.krcmd.unifiedreport.ReportCache;
import com.drarivik.krcmd.util.HotTaskFetcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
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

    /**
     * A host's callback that keeps the items and the failed condition ids handed to it; its phone
     * manager's day limit has not passed.
     */
    static class RecordingCallback implements RcmdCallback {
        /**
         * Every lifecycle callback appends here, so shown counts items handed over through any of
         * them.
         */
        final List<RcmdItem> shown = new CopyOnWriteArrayList<>();
        /**
         * Each entry is the message and the error code joined by a colon.
         */
        final List<String> messages = new CopyOnWriteArrayList<>();
        public boolean canHandle(Context context) { return true; }
        public boolean isSupported(int eAction) { return false; }
        public void onMessage(String eMsg, int eError) { messages.add(eMsg + ":" + eError); }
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

    /**
     * Polls every 50 ms for up to 60 s; on timeout it returns quietly and the next assertion
     * reports the failure.
     */
    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (!condition.call() && System.nanoTime() < end) {
            Thread.sleep(50);
        }
    }

    @Test
    public void scenesHandTheAdWhoseConditionsHoldToTheCallback_sceneConfigAndReportsGoThroughTheServer()
            throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A sticky battery intent with level 50 of scale 100 gives any code that reads battery
        // state a 50 percent charge.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        DeviceStatus.initContext(context);
        DeviceStatus.setChannel("test");
        DeviceStatus.setSource(1);
        // DeviceStatus gets its context, channel, source and enabled flag before any trigger
        // fires.
        DeviceStatus.setEnabled(true);
        final RecordingCallback callback = new RecordingCallback();
        RcmdDispatcher.setCallback(callback);
        String base = server.url("rcmd");
        // The version and data URLs both point at the stub's cloud routes.
        SceneRcmdConfigUpdater.getInstance().init(base + "/cloud/version", base + "/cloud/data", "scenercmd");

        // Screen on fetches the scene-switch config into getDir("rcmd") and runs the main scene.
        SceneTrigger.onScreenOn();
        final File config = new File(context.getDir("rcmd", Context.MODE_PRIVATE), "SceneRcmdConfig.json");
        // Waits for both the first item and the config file in the app-private rcmd directory.
        waitFor(() -> callback.shown.size() == 1 && config.exists());
        assertTrue(config.exists());
        // The ads that fail on the battery range and on the day limit tell the host those ids, once.
        assertEquals("[ad-3:40, ad-4:37]", callback.messages.toString());

        // Entering an app recommends only when that config lets the app's process in.
        SceneTrigger.onEnterApp("com.example.game");
        // Each later event waits for exactly one more item, so counts 2 and 3 mark that event's
        // own recommendation.
        waitFor(() -> callback.shown.size() == 2);

        SceneTrigger.onInstallApp("com.example.installed", false);
        waitFor(() -> callback.shown.size() == 3);

        // The first ad needs com.example.absent installed and, as the next two, never reaches the
        // host; the last one, whose condition (com.example.cleaner not installed) holds, does, with
        // its values.
        assertEquals(3, callback.shown.size());
        // All three items are the same ad, the one whose condition holds.
        for (RcmdItem item : callback.shown) {
            assertEquals("com.example.cleaner", item.pkgName);
        }
        RcmdItem item = callback.shown.get(2);
        assertEquals("Free up space", item.notifyTitle);
        assertEquals("Try the cleaner", item.notifyContent);
        assertEquals("cleaner_key", item.key);
        assertEquals(102, item.type);
        // The download URL is expected to point at the stub's apk route.
        assertEquals(base + "/apk/cleaner.apk", item.downloadUrl);

        // reportClick sends one report, and addReport followed by reportAndRemove sends the cached
        // one. The stub should then log exactly two queries, with the 36 given to addReport
        // showing up as ac=36.
        RcmdActionReporter.reportClick(base + "/report?pkg=" + item.pkgName);
        ReportCache.getInstance().addReport(base + "/report?ad=" + item.advertId, 36);
        ReportCache.getInstance().reportAndRemove(base + "/report?ad=" + item.advertId);
        waitFor(() -> RcmdStub.reports.size() == 2);
        assertTrue(RcmdStub.reports.toString(), RcmdStub.reports.contains("pkg=com.example.cleaner&ac=60"));
        assertTrue(RcmdStub.reports.toString(), RcmdStub.reports.contains("ad=ad-2&ac=36"));

        HotTaskFetcher hotTask = new HotTaskFetcher();
        // requestHotTask has to succeed before the title and active flag can be read.
        assertTrue(hotTask.requestHotTask());
        assertEquals("Hot", hotTask.getTitle());
        assertTrue(hotTask.isActive());
    }
}
