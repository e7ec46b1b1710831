/*
 * Receives an ad's image group once all of its image downloads have ended, with success or
 * failure.
 */
package com.talvelor.net;

import com.drarivik.screensavernew.business.type.AdCardGroup;

public interface AdDownloadCallback {
    void onDownloadSuccess(final AdCardGroup adData);

    void onDownloadFailure(final AdCardGroup adData);
}
