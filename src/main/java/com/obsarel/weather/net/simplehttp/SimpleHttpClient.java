/*
 * Both public entry points funnel into one private request method: get sends headers and no body,
 * and request sends a body and no headers. That method opens an HttpURLConnection, gives
 * connecting and reading the same timeout, and sends the body as JSON when one is present. It
 * reads a 200 response fully into memory. Every other outcome, including any exception, yields
 * null, and the finally block disconnects the connection in every case.
 */
package com.obsarel.weather.net.simplehttp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

/**
 * Plain HTTP client for the weather servers: a GET, or a POST when a body is given, returning the
 * response body as UTF-8 text.
 */
public class SimpleHttpClient {

    public static String get(String url, int timeoutMs, Map headers) {
        return request(url, timeoutMs, null, headers);
    }

    public static String request(String url, int timeoutMs, byte[] postBody) {
        return request(url, timeoutMs, postBody, null);
    }

    /**
     * Returns null when the URL is null, the connection fails or the status is not 200.
     */
    private static String request(String url, int timeoutMs, byte[] postBody, Map headers) {
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            // The read timeout bounds each read separately, so a slow body can take longer than
            // timeoutMs in total.
            connection.setReadTimeout(timeoutMs);
            if (headers != null) {
                for (Iterator i = headers.entrySet().iterator(); i.hasNext(); ) {
                    Map.Entry header = (Map.Entry) i.next();
                    // Keys and values of the raw map go through String.valueOf, so a null key or
                    // value is sent as the text null.
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            // Without a body the connection keeps its default method, GET.
            if (postBody != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(postBody);
                out.close();
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the response declares.
            return body.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
