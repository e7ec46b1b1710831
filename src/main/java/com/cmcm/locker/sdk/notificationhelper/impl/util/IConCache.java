/*
 * Keeps one process-wide LRU cache of small square app-icon thumbnails keyed by package name.
 * getInstance builds the single instance from the first context it receives, and later contexts
 * are ignored. That first context also fixes the thumbnail edge at 12dp in pixels. Every add
 * shrinks the bitmap before storing it, and all reads and writes synchronize on the same static
 * lock that getInstance uses.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.util.LruCache;

@TargetApi(12)
public class IConCache {
    private LruCache mBitmapCache;
    private static IConCache sIConcache;
    private Context mContext;
    private final static Object sLOCK = new Object();
    /**
     * LruCache is used without overriding sizeOf, so each entry counts as 1 and at most 8192
     * thumbnails are kept before the least recently used ones are evicted.
     */
    private final static int sCacheSize = 8192;
    /**
     * Set only in the constructor, so getMiniBitmap uses the 12dp size only after getInstance has
     * run; before that the value is 0.
     */
    private static int sDefaultSize ;

    private IConCache(Context context) {
        mBitmapCache = new LruCache(sCacheSize);
        mContext = context;
        sDefaultSize = Commons.dip2px(context,12);
    }

    public static IConCache getInstance(Context context) {
        synchronized (sLOCK) {
            if (sIConcache == null) {
                sIConcache = new IConCache(context);
            }
            return sIConcache;
        }
    }
    
    public static Bitmap getMiniBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap mini = ThumbnailUtils.extractThumbnail(bitmap, sDefaultSize, sDefaultSize);
        return mini;
    }

    public void addToBitmapCache(String packageName, Bitmap icon) {
        synchronized (sLOCK) {
            // An empty package name or null icon is skipped without error. A repeated name
            // replaces the earlier thumbnail.
            if (!TextUtils.isEmpty(packageName) && icon != null){
                Bitmap mini = getMiniBitmap(icon);
                mBitmapCache.put(packageName, mini);
            }
        }
    }

    public void addToBitmapCache(String packageName, BitmapDrawable iconDrawable) {
        synchronized (sLOCK) {
            if (!TextUtils.isEmpty(packageName) && iconDrawable != null){
                Bitmap mini = getMiniBitmap(iconDrawable.getBitmap());
                mBitmapCache.put(packageName, mini);
            }
        }
    }

    /**
     * Returns null for an empty name or a cache miss. The result is always a thumbnail, never the
     * full-size icon.
     */
    public Bitmap getBitmapByCache(String packageName) {
        synchronized (sLOCK) {
            try {
                if (TextUtils.isEmpty(packageName)) {
                    return null;
                }
                return (Bitmap) mBitmapCache.get(packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
