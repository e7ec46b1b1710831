/*
 * Each call reads the kernel mount table from scratch on the calling thread and returns a new
 * list, so results follow mounts that appear or vanish between calls. The static log method writes
 * debug lines under the same tag for code outside this class.
 */
package com.drarivik.screensavernew.util;

import android.text.TextUtils;

import com.drarivik.screensavershared.util.MLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 查找可写的存储根目录：/proc/mounts 中挂载在 /storage、/mnt 或 /sdcard 下的可写目录，按挂载顺序。
 */
public final class StorageDirFinder {
    private static final String TAG = "StorageDirFinder";

    /**
     * Mount points that exist and can be written; empty when none is found or /proc/mounts can't be
     * read.
     */
    public List<String> find() {
        List<String> dirs = new ArrayList<String>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/mounts"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line of /proc/mounts reads "device mountpoint type options ...", so
                // parts[1] is the mount point; lines with fewer fields are skipped.
                String[] parts = line.split(" ");
                if (parts.length < 2) {
                    continue;
                }
                String mountPoint = parts[1];
                // The /sdcard prefix has no trailing slash, so /sdcard itself and names such as
                // /sdcard1 pass, while /storage and /mnt only pass with something after the slash.
                if (!(mountPoint.startsWith("/storage/") || mountPoint.startsWith("/mnt/") || mountPoint.startsWith("/sdcard"))) {
                    continue;
                }
                File dir = new File(mountPoint);
                // A directory mounted more than once is kept once, at its first position.
                if (dir.isDirectory() && dir.canWrite() && !dirs.contains(mountPoint)) {
                    dirs.add(mountPoint);
                }
            }
        } catch (Exception e) {
            // A read error ends the scan, but the mount points found before it are still returned.
            MLog.d(TAG, "mounts not readable: " + e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignore) {
                }
            }
        }
        return dirs;
    }

    /**
     * Trace of the charge-screen decisions, under this class's tag.
     */
    public static void log(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            MLog.d(TAG, msg);
        }
    }
}
