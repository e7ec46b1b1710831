package com.alterel.bitloader;

/**
 * Key-value store for loaded bitmaps; LruBitmapCache keeps them by key in a size-bounded LRU.
 */
public interface BitmapCache {
    void remove(Object key);

    boolean put(Object key, Object value);

    /**
     * BitmapLoader takes null to mean the key is not held and queues a load.
     */
    Object get(Object key);
}
