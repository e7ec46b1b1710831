/*
 * run blocks on the shared queue, finishes requests that are already canceled, and hands the rest
 * to download. download loops over transfer attempts until one returns 200, the request is
 * canceled, or the RetryPolicy throws RetryExceededException. Each attempt arms a Timer with
 * UriTimerTask. onTimeout runs on the timer thread and disconnects the stored connection if it
 * still belongs to the same source URI. quit interrupts a blocked take, and the thread leaves its
 * loop only when the quit flag is set.
 */
package com.talvelor.net.thindownloader;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;

/**
 * One download thread. It takes requests from the dispatcher's shared queue, writes each source to
 * its destination file, retries under the request's RetryPolicy, and reports the result through
 * the delivery.
 */
final class DownloadWorker extends Thread {
    private final BlockingQueue queue;
    private final DownloadDelivery delivery;
    /**
     * Volatile, so the flag written by quit is seen by this thread when the interrupt wakes it.
     */
    private volatile boolean quit = false;
    private Timer timer;
    /**
     * Set for the length of one attempt and read from the timer thread in onTimeout.
     */
    private HttpURLConnection connection;
    DownloadRequest request;

    DownloadWorker(BlockingQueue queue, DownloadDelivery delivery) {
        this.queue = queue;
        this.delivery = delivery;
    }

    public final void quit() {
        quit = true;
        interrupt();
    }

    /**
     * Called by UriTimerTask when a transfer outlives the policy's timeout: the connection is
     * closed, so the blocked read fails and the request is retried.
     */
    final void onTimeout(String uri) {
        HttpURLConnection current = connection;
        // The URI check keeps a late timer from closing the connection of a request with a
        // different source.
        if (current != null && request != null && uri.equals(request.getSourceUri().toString())) {
            current.disconnect();
        }
    }

    @Override
    public final void run() {
        while (true) {
            try {
                request = (DownloadRequest) queue.take();
            } catch (InterruptedException e) {
                // An interrupt without quit is ignored, and the worker goes back to waiting.
                if (quit) {
                    return;
                }
                continue;
            }
            if (request.isCanceled()) {
                request.finish();
                continue;
            }
            download(request);
        }
    }

    private void download(DownloadRequest downloadRequest) {
        RetryPolicy retryPolicy = downloadRequest.getRetryPolicy();
        while (true) {
            int statusCode = 0;
            try {
                statusCode = transfer(downloadRequest, retryPolicy.getTimeoutMs());
                // Only 200 counts as success. Any other status, or an IOException recorded as
                // status 0, falls through to the cancel check and then to a retry.
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    downloadRequest.finish();
                    delivery.postSuccess(downloadRequest);
                    return;
                }
            } catch (IOException e) {
                statusCode = 0;
            }
            if (downloadRequest.isCanceled()) {
                downloadRequest.finish();
                return;
            }
            try {
                // retry either allows another attempt or throws; the exception's message and the
                // last status code go into the failure callback.
                retryPolicy.retry();
            } catch (RetryExceededException e) {
                downloadRequest.finish();
                delivery.postFailure(downloadRequest, statusCode, e.getMessage());
                return;
            }
        }
    }

    /**
     * Returns the HTTP status; the body is written only for 200.
     */
    private int transfer(DownloadRequest downloadRequest, int timeoutMs) throws IOException {
        Uri destination = downloadRequest.getDestinationUri();
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadRequest.getSourceUri().toString()).openConnection();
        conn.setConnectTimeout(timeoutMs);
        conn.setReadTimeout(timeoutMs);
        // Stored before getResponseCode, so a timeout can also cut off a connect or a wait for the
        // response.
        connection = conn;
        timer = new Timer();
        // Scheduled once, timeoutMs after the attempt starts; the finally block cancels it when
        // the attempt ends first.
        timer.schedule(new UriTimerTask(this), timeoutMs);
        InputStream in = null;
        OutputStream out = null;
        try {
            int statusCode = conn.getResponseCode();
            if (statusCode != HttpURLConnection.HTTP_OK) {
                return statusCode;
            }
            in = conn.getInputStream();
            // -1 when the server sends no length, and then no progress is posted.
            long totalBytes = conn.getContentLength();
            File file = new File(destination.getPath());
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            long downloadedBytes = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Cancellation becomes an IOException, so download finds the request canceled and
                // finishes without a failure callback.
                if (downloadRequest.isCanceled()) {
                    throw new IOException("canceled");
                }
                out.write(buffer, 0, read);
                downloadedBytes += read;
                if (totalBytes > 0) {
                    // 1024 of 4096 bytes gives 25 percent; the long multiplication keeps large
                    // sizes from overflowing.
                    delivery.postProgress(downloadRequest, downloadedBytes, totalBytes, (int) (downloadedBytes * 100 / totalBytes));
                }
            }
            return statusCode;
        } finally {
            // The finally block runs for every outcome, including an early non-200 return: it
            // stops the timer, clears connection for onTimeout, closes both streams and
            // disconnects.
            timer.cancel();
            connection = null;
            if (in != null) {
                try { in.close(); } catch (IOException ignored) { }
            }
            if (out != null) {
                try { out.close(); } catch (IOException ignored) { }
            }
            conn.disconnect();
        }
    }
}
