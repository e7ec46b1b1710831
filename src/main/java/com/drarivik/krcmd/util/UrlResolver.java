package com.drarivik.krcmd.util;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Follows the redirects of an ad link on its own thread until it reaches a market link, a link
 * that does not redirect, or MAX_REDIRECTS, and hands the last link to the callback.
 */
public class UrlResolver {
	private static final int MAX_REDIRECTS = 10;
	private static final int TIMEOUT_MS = 5000;
	private UrlResolveCallback callback = null;

	public void setCallback(UrlResolveCallback callback) {
		this.callback = callback;
	}

	public void start(final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String resolved = resolve(url);
				if (callback != null) callback.onResolved(resolved);
			}
		}, "rcmd_url_resolver").start();
	}

	private String resolve(String url) {
		String current = url;
		// A market link is never fetched, so one passed in comes back untouched; at most 10
		// requests are made.
		for (int i = 0; i < MAX_REDIRECTS && !RecommendBaseUtils.isGooglePlayUrl(current); i++) {
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(current).openConnection();
				// Hops are taken one at a time so each new link can be checked for a market link.
				conn.setInstanceFollowRedirects(false);
				conn.setConnectTimeout(TIMEOUT_MS);
				conn.setReadTimeout(TIMEOUT_MS);
				int code = conn.getResponseCode();
				String location = conn.getHeaderField("Location");
				// Only a 3xx answer with a Location moves on; any other answer keeps the current
				// link.
				if (code < 300 || code >= 400 || location == null) {
					break;
				}
				current = new URL(new URL(current), location).toString();
			} catch (Exception e) {
				// A bad URL, a timeout or an I/O error ends the walk with the last link reached.
				break;
			} finally {
				if (conn != null) conn.disconnect();
			}
		}
		return current;
	}
}
