/*
 * One send call opens a connection, streams the bytes, and reads the status and body. It returns
 * whether the status was 200 and reports any other outcome to the optional listener.
 */
package com.cmcm.support.report;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs one encoded report to the report server, on the caller's thread.
 */
public class ReportStore {

    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private int timeout = 10000;

    /**
     * True when the server answered 200; otherwise the listener gets onFailure.
     */
    public boolean send(ReportResult result, String url, ReportListener listener) {
        boolean bRet = false;
        HttpURLConnection conn = null;
        try {
            byte[] data = result.getData();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            // The byte count is known in advance, so the body is streamed with a fixed
            // Content-Length.
            conn.setFixedLengthStreamingMode(data.length);
            OutputStream output = conn.getOutputStream();
            output.write(data);
            output.close();
            if (listener != null) {
                // Progress is reported once, after the whole body is written and before the
                // response is read.
                listener.onProgress(data.length, result);
            }
            // The status is read before the body. For an error status getInputStream throws, and
            // the catch turns the result into false.
            bRet = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
            InputStream input = conn.getInputStream();
            // The response body is read to its end and dropped; only the status decides the
            // result.
            while (input.read() != -1) {
            }
            input.close();
        } catch (Exception e) {
            // This also covers a null url, for which new URL throws, e.g. when getServerUrl has no
            // such server.
            bRet = false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // onFailure is called at most once per send, after the connection is closed.
        if (!bRet && listener != null) {
            listener.onFailure(result);
        }
        return bRet;
    }
}
