package com.drarivik.krcmd.util;

import android.content.Context;

/**
 * Opens the link UrlResolver ended on: a market link in the Play Store, any other in a browser.
 */
public class UrlResolveCallback {
	private final Context context;

	public UrlResolveCallback(Context context) {
		this.context = context;
	}

	/**
	 * Called on UrlResolver's worker thread, so both openers run there and not on the main thread.
	 */
	public void onResolved(String url) {
		if (RecommendBaseUtils.isGooglePlayUrl(url)) {
			RecommendBaseUtils.openMarketUrl(context, url);
		} else {
			RecommendBaseUtils.openInBrowser(context, url);
		}
	}
}
