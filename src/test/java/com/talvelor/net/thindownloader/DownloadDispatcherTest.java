/*
 * Runs DownloadDispatcher against a local StubServer whose "files" handler serves a fixed body for
 * paths ending in /cover.png and a 404 for any other path. The listener records each outcome as a
 * string in results. waitForResults polls that list while running the main looper, so the ids
 * returned by enqueue can be matched against the callbacks. The server is started fresh before
 * each test and stopped after it.
 */
package com.talvelor.net.thindownloader;

import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadDispatcherTest {
    private StubServer server;
    /**
     * Synchronized because waitForResults reads its size while the listener's callbacks add to it.
     */
    private final List<String> results = Collections.synchronizedList(new ArrayList<String>());
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onSuccess(int downloadId) {
            results.add("success " + downloadId);
        }

        @Override
        public void onFailure(int downloadId, int errorCode, String errorMessage) {
            results.add("failure " + downloadId + " " + errorCode);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.handle("files", exchange -> {
            byte[] body = "image bytes".getBytes("UTF-8");
            boolean found = exchange.getRequestURI().getPath().endsWith("/cover.png");
            // A length of -1 tells HttpExchange there is no body, so the 404 sends headers only;
            // close ends the exchange in both cases.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void waitForResults(int count) throws Exception {
        // Sets a 20 s deadline. Each pass fails with "timed out" once the deadline has passed,
        // runs the main looper's pending tasks so posted callbacks reach the listener, then sleeps
        // 20 ms.
        long end = System.currentTimeMillis() + 20000;
        while (results.size() < count) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * The workers write a served file to its destination and report success with the id enqueue
     * gave; a missing file is retried as the policy allows, then reported as a failure with the
     * HTTP status.
     */
    @Test
    public void downloadsToTheDestinationAndReportsFailures() throws Exception {
        DownloadDispatcher dispatcher = new DownloadDispatcher(2);
        File destination = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        int found = dispatcher.enqueue(new DownloadRequest(Uri.parse(server.url("files") + "/cover.png"))
                .setDestinationUri(Uri.parse(destination.getPath())).setCallback(listener));
        // The missing file gets its own destination, with ".icon" added, so it cannot write over
        // cover.png.
        int missing = dispatcher.enqueue(new DownloadRequest(Uri.parse(server.url("files") + "/icon.png"))
                .setDestinationUri(Uri.parse(destination.getPath() + ".icon")).setCallback(listener)
                .setRetryPolicy(new RetryPolicy(1000, 1, 1f)));

        // Waits for two results, one per request; the dispatcher is released only after both
        // arrive.
        waitForResults(2);
        dispatcher.release();

        assertTrue(results.contains("success " + found));
        assertTrue(results.contains("failure " + missing + " 404"));
        assertArrayEquals("image bytes".getBytes("UTF-8"), Files.readAllBytes(destination.toPath()));
        // Exactly two entries are expected, so a retried download must be reported once, not once
        // for each attempt.
        assertEquals(2, results.size());
    }
}
