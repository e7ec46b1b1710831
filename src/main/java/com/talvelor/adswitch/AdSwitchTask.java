/*
 * Runnable that AdSwitchDetector posts. When it runs, it passes the detector's current pendingType
 * to the detector's listener.
 */
package com.talvelor.adswitch;

import com.drarivik.screensavernew.ScreenSaverUtils;

final class AdSwitchTask implements Runnable {

    private AdSwitchDetector detector;

    AdSwitchTask(AdSwitchDetector detector) {
        this.detector = detector;
    }
    @Override
    public final void run() {
        ScreenSaverUtils.logVerbose("KAdSwitchDetect", " mRunnableAd switch onAction");
        detector.listener.onAction(detector.pendingType);
    }

}
