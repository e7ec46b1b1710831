/*
 * Runs one cloud configuration check for a CloudConfigFetcher. It skips the check when network
 * access is disallowed or no check is due. Otherwise it fetches the remote version and downloads
 * the config only when that version is newer than the fetcher's local version. It then hands the
 * config to the fetcher's listener with the version stamped on, and records the check time.
 */
package com.drarivik.screensavershared.mutual;

import android.text.TextUtils;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.drarivik.screensavershared.util.MLog;

final class ConfigLoadTask implements Runnable {
    private CloudConfigFetcher owner;

    ConfigLoadTask(final CloudConfigFetcher cloudConfigFetcher) {
        owner = cloudConfigFetcher;
    }

    @Override
    public final void run() {
        MLog.d("ConfigHolder");
        // Returns without calling saveUpdateTime when network access is off or no check is due.
        if (!ScreenSaverSharedDepend.getSharedInstance().isAllowAccessNetwork() || !owner.isUpdateDue()) {
            return;
        }
        final String remoteVersion = CloudConfigFetcher.fetchCloudScreenVersion();
        if (!TextUtils.isEmpty(remoteVersion) && MutualManager.compareVersions(owner.localConfigVersion, remoteVersion) < 0) {
            final ScreenSaverConfig config = owner.fetchCloudConfig(remoteVersion);
            if (owner.listener != null && config != null) {
                // The listener receives the remote version string inside the config, so it can
                // tell which version arrived.
                config.version = remoteVersion;
                owner.listener.onConfigFetched(config);
            }
        }
        // Runs whether the remote version was empty, older or newer, and whether the download
        // returned null, so any of these counts as a completed check.
        owner.saveUpdateTime();
    }
}
