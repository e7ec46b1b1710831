/*
 * Gives the process one Volley ImageLoader backed by one shared BitmapLruCache. Both are built
 * when the class loads, so ScreenSaverHelper.getContext() must already return a context at first
 * use.
 */
package com.alterel.screensaversdk.screensaver.util;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;

public class ImageLoaderHolder {
    public static BitmapLruCache cache = new BitmapLruCache();
    public static ImageLoader imageLoader = new ImageLoader(
            Volley.newRequestQueue(ScreenSaverHelper.getContext()), cache);

    /**
     * Drops every cached bitmap; when BitmapLruCache.recycleOnEvict is set, they are recycled as
     * well.
     */
    public static void clearCache() {
        cache.evictAll();
    }
}
