package com.drarivik.krcmd.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET of a text reply, tried up to retryCount times.
 */
public class HttpRequester {

	/**
	 * Returns the body of the first 200 reply, or null when every try failed.
	 */
	public static String request(String url, int timeoutMs, int retryCount) {
		if (url == null || url.length() == 0) {
			return null;
		}
		for (int i = 0; i < Math.max(1, retryCount); i++) {
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(timeoutMs);
				conn.setReadTimeout(timeoutMs);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
					}
					in.close();
					return out.toString("UTF-8");
				}
			} catch (Exception e) {
				LogUtil2.log("HttpRequester", url + " : " + e);
			} finally {
				if (conn != null) conn.disconnect();
			}
		}
		return null;
	}
}
