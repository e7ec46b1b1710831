package com.drarivik.screensavershared.mutual;

import android.text.TextUtils;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.drarivik.screensavershared.util.MLog;

/**
 * Background check for a newer cloud config; the result is handed to the owner's listener, not
 * returned.
 */
final class ConfigLoadTask implements Runnable {
    private CloudConfigFetcher owner;

    ConfigLoadTask(final CloudConfigFetcher cloudConfigFetcher) {
        owner = cloudConfigFetcher;
    }

    @Override
    public final void run() {
        MLog.d("ConfigHolder");
        // Returns without calling finishCheck when network access is off or no check is due.
        if (!ScreenSaverSharedDepend.getSharedInstance().isAllowAccessNetwork() || !CloudConfigFetcher.shouldCheckUpdate(owner)) {
            return;
        }
        final String remoteVersion = CloudConfigFetcher.getRemoteVersion(owner);
        // Only a strictly newer remote version triggers a fetch; an empty remote version skips it.
        if (!TextUtils.isEmpty(remoteVersion) && MutualManager.compareVersions(owner.localConfigVersion, remoteVersion) < 0) {
            final MutualManager.ScreenSaverConfig config = CloudConfigFetcher.fetchConfig(owner, remoteVersion);
            if (owner.listener != null && config != null) {
                // The fetched config is stamped with the remote version before the listener sees
                // it.
                config.version = remoteVersion;
                owner.listener.onConfigLoaded(config);
            }
        }
        // Runs whether or not a newer config was found or delivered.
        CloudConfigFetcher.finishCheck(owner);
    }
}
