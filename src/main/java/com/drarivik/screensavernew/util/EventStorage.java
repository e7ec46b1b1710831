/*
 * Works out the storage root once per process and caches it: the first directory StorageDirFinder
 * returns, or the external storage directory when it returns none.
 */
package com.drarivik.screensavernew.util;

import android.os.Environment;

import java.util.List;

/**
 * 存储根目录：优先使用找到的第一个目录，否则使用外部存储目录
 */
public final class EventStorage {
    private static String cachedDir = null;

    public static String getStorageDir() {
        if (null == cachedDir) {
            List<String> l = new StorageDirFinder().find();
            if (l != null && !l.isEmpty()) {
                cachedDir = l.get(0);
            } else {
                cachedDir = Environment.getExternalStorageDirectory().getPath();
            }
        }
        return cachedDir;
    }
}
