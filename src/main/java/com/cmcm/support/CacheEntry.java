/*
 * Pairs a cached file with its recorded size and the FileCache that owns it. The size is stored at
 * construction, not read from the file.
 */
package com.cmcm.support;

import java.io.File;

public class CacheEntry {

    final FileCache cache;
    private long size;
    private File file;

    public CacheEntry(FileCache cache, long size, File file) {
        this.cache = cache;
        this.size = size;
        this.file = file;
    }

    public long getSize() {
        return size;
    }

    public File getFile() {
        return file;
    }
}
