/*
 * Relays image-download results for an ad card group from CacheableAdDownloader to the manager's
 * main-looper handler. It does nothing until the group's isAllLoaded() reports true. At that point
 * it packs an outcome code, the group and the caller's callback into an AdMessage and posts
 * MSG_REQUEST_NEW_AD to ScreenSaverAdManager.mHandler. It then asks the manager to drop the
 * finished downloader and its cache key.
 */
package com.drarivik.screensavernew.business;

import com.drarivik.screensavernew.business.type.AdCardGroup;
import com.talvelor.net.AdDownloadCallback;

final class AdDownloadListener implements AdDownloadCallback {
	private ScreenSaverAdManager manager = null;
	private AdDownloadCallback listener = null;
	
	AdDownloadListener(ScreenSaverAdManager mgr, AdDownloadCallback l) {
		manager = mgr;
		listener = l;
	}

    @Override
    public final void onDownloadSuccess(AdCardGroup adInfo) {
        if (adInfo.isAllLoaded()) {
            manager.logRelease("ad images download succeed  " + adInfo.getNativeAd().getTitle());
            AdMessage message = new AdMessage();
            // Code 0 is sent only when nothing is pending. A finished group that still has pending
            // items gets 1, which AdHandler treats like a failure and deletes the group's files.
            message.resultCode = adInfo.hasNoPending() ? 0 : 1;
            message.adInfo = adInfo;
            message.listener = listener;
            ScreenSaverAdManager.mHandler
                    .obtainMessage(ScreenSaverAdManager.MSG_REQUEST_NEW_AD,
                            message).sendToTarget();
            // Removing the cache key here lets requestAd start a new download for the same key
            // later.
            manager.releaseDownloaderAndRemove(adInfo);
        }
    }

	@Override
    public final void onDownloadFailure(AdCardGroup adInfo) {
        if (adInfo.isAllLoaded()) {
            manager.logRelease("ad images download fail     "
                    + adInfo.getNativeAd().getTitle() + "  icon "
                    + adInfo.getNativeAd().getIconUrl()
                    + "  cover " + adInfo.getNativeAd().getCoverUrl());
            AdMessage message = new AdMessage();
            message.resultCode = 1;
            message.adInfo = adInfo;
            message.listener = listener;
            ScreenSaverAdManager.mHandler
                    .obtainMessage(ScreenSaverAdManager.MSG_REQUEST_NEW_AD,
                            message).sendToTarget();
            // The release happens on every finished failure too, so a failed key does not block a
            // later request.
            manager.releaseDownloaderAndRemove(adInfo);
        }
    }
}
