/*
 * Adapts a byte-bounded LRU map of bitmaps to the untyped BitmapCache interface by casting keys to
 * String and values to Bitmap. Each access is synchronized on this object, so the LRU order and
 * size stay consistent across loader threads.
 */
package com.alterel.bitloader;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class LruBitmapCache implements BitmapCache {
    private LruCache cache;

    static {
        LruBitmapCache.class.getSimpleName();
    }

    public LruBitmapCache(int maxSize) {
        this.cache = new SizedBitmapCache(this, maxSize);
    }

    @Override
    public final void remove(Object key) {
        removeBitmap((String) key);
    }

    @Override
    public final boolean put(Object key, Object value) {
        return putBitmap((String) key, (Bitmap) value);
    }

    @Override
    public final Object get(Object key) {
        return getBitmap((String) key);
    }

    @Override
    public String toString() {
        if (this.cache != null) {
            return this.cache.toString();
        }
        return "Cache is empty";
    }

    private synchronized boolean putBitmap(String key, Bitmap value) {
        this.cache.put(key, value);
        return true;
    }

    private synchronized Bitmap getBitmap(String key) {
        Bitmap bm;
        bm = (Bitmap) this.cache.get(key);
        // A bitmap recycled while still cached reads as a miss, so the caller reloads it. The
        // stale entry stays until it is evicted or overwritten.
        if (bm != null && bm.isRecycled()) {
            bm = null;
        }
        return bm;
    }

    /**
     * Removal recycles the bitmap. A view still holding it would then hold a recycled bitmap,
     * which BitmapSetter checks for before drawing.
     */
    private synchronized void removeBitmap(String key) {
        Bitmap bitmap = (Bitmap) this.cache.remove(key);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
