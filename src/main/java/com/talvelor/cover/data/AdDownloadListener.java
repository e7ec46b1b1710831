/*
 * Bridges ad image downloads back to CoverAdProvider: when a group's images finish after a failed
 * fetch, it retries that placement; download failures are only logged.
 */
package com.talvelor.cover.data;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.business.type.AdCardGroup;
import com.talvelor.net.AdDownloadCallback;

final class AdDownloadListener implements AdDownloadCallback {
    private CoverAdProvider owner;

    AdDownloadListener(CoverAdProvider parent) {
        owner = parent;
    }

    @Override
    public final void onDownloadSuccess(AdCardGroup info) {
        ScreenSaverUtils.logDebug(owner, "SS_AD_REQUEST",
                "download success, and last ad request is succeed - "
                        + owner.requestSucceeded);
        // Locking on the provider uses the same monitor as its synchronized refreshAd. The flag is
        // set true even if the retry finds no ad, so later downloads do not retry again until a
        // failed fetch clears it.
        synchronized (owner) {
            if (!owner.requestSucceeded) {
                owner.requestNewAd(info.getPosition());
                owner.requestSucceeded = true;
            }
        }
    }

    @Override
    public final void onDownloadFailure(AdCardGroup info) {
        ScreenSaverUtils.logDebug(owner, "SS_AD_REQUEST",
                "images download fail");
    }

}
