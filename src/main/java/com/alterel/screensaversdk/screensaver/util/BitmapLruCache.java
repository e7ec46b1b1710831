/*
 * In-memory bitmap cache for Volley's ImageLoader, keyed by URL and measured in kilobytes.
 * LruCache calls sizeOf to weigh each entry against the kilobyte budget. It calls entryRemoved
 * when an entry leaves, and evicted bitmaps are recycled only when the static recycleOnEvict flag
 * is set.
 */
package com.alterel.screensaversdk.screensaver.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
	/**
	 * Shared by all instances; when it is true, an evicted bitmap is recycled and must not be
	 * drawn after that.
	 */
	public static boolean recycleOnEvict = false;
	
    public BitmapLruCache() {
        this(getDefaultCacheSize());
    }

    public BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    // One eighth of the maximum heap, in kilobytes.
    public static int getDefaultCacheSize() {
        // For example, a 256 MB heap gives 262144 KB and a default budget of 32768 KB.
        final int max = (int) (Runtime.getRuntime().maxMemory()/1024);
        return max/8;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
    }
    
    /**
     * @param key The key of the entry
     * @param value The bitmap of the entry
     * @return The size of the bitmap in kilobytes
     */
    protected int sizeOfBitmap(String key, Bitmap value) {
      if (value == null) {
    	  return 0;
      }
      // Integer division rounds down, so a bitmap under 1 KB weighs 0 and takes nothing from the
      // budget.
      return value.getRowBytes() * value.getHeight() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

    protected void handleEntryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
    	super.entryRemoved(evicted, key, oldValue, newValue);
    	// Only evictions, including those from evictAll, can recycle. A bitmap replaced by put or
    	// removed with remove stays usable.
    	if (evicted) {
    	  if (oldValue != null && recycleOnEvict && !oldValue.isRecycled()) {
    		oldValue.recycle();
    	  }
    	}
    }
    
    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
    	handleEntryRemoved(evicted, key, oldValue, newValue);
    }

}
