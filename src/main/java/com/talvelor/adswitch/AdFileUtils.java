package com.talvelor.adswitch;

import android.content.Context;

import java.io.File;

/**
 * Where the cover's ad images are cached: CacheableAdDownloader keeps them in a
 * screensaver_ad_cache folder under this one.
 */
public final class AdFileUtils {

    /**
     * Only static helpers; no instances.
     */
    private AdFileUtils() {
    }

    /**
     * The app's cache directory, or null when the system gives none.
     */
    public static File getCacheFolder(Context context) {
        // Ad images go in a screensaver_ad_cache folder under this one.
        return context.getCacheDir();
    }
}
