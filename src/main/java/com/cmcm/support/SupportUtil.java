/*
 * Static helpers for the report cache on disk and for the native data read. Directories live in
 * the app's files dir and are named by a prefix plus a priority index. prepareDataDir creates them
 * for writing, while getValidDir and getFileSize only look at existing ones. getDataLength
 * measures the native bytes used to trim saved reports.
 */
package com.cmcm.support;

import android.content.Context;

import com.cmcm.support.common.FileUtil;

import java.io.File;

public class SupportUtil {

    public static boolean enabled = true;

    /**
     * Whole days elapsed since the given millisecond time, by long division: a time 1.5 days ago
     * gives 1.
     */
    public static long daysSince(long time) {
        long daysOfTime = (long) ((System.currentTimeMillis() - time)
                / 86400000 + 0.5);
        return daysOfTime;
    }

    /**
     * Returns the data directory for this index only if it already exists as a directory,
     * otherwise null.
     */
    public static File getValidDir(Context context, int idx, String path) {
        File file = getDataFile(context, idx, path);
        return validateDirectory(file);
    }

    public static File validateDirectory(File f) {
        File dir = null;
        if (f == null) {
            dir = null;
        } else {
            boolean isDir = f.isDirectory();
            boolean exist = f.exists();
            if (!isDir || !exist) {
                dir = null;
            } else {
                dir = f;
            }
        }
        return dir;
    }

    public static void onNativeLoadError() {

    }

    /**
     * Returns null when appId, token or configPath is null, or when the native method is not
     * linked.
     */
    public static byte[] readNativeData(String appId, String token,
                                        int version, String configPath) {
        byte bytes[] = null;
        if (appId != null) {
            if (token != null && configPath != null) {
                try {
                    bytes = NativeCodec.c(appId, token, configPath);
                } catch (UnsatisfiedLinkError e) {
                    bytes = null;
                    onNativeLoadError();
                }
            }
        }
        return bytes;
    }

    /**
     * Length of the native bytes, or 0 when readNativeData returns null.
     */
    public static int getDataLength(String appId, String token, int version,
                                    String configPath) {
        byte bytes[] = readNativeData(appId, token, version, configPath);
        int length = 0;
        if (bytes != null) {
            length = bytes.length;
        }
        return length;
    }

    /**
     * Builds the path files dir plus path plus idx, for example support_2 for prefix support_ and
     * idx 2, without touching the disk; null without a context or files dir.
     */
    public static File getDataFile(Context context, int idx, String path) {
        File file = null;
        if (context != null) {
            File dir = context.getFilesDir();
            if (dir != null) {
                file = new File(dir, path + Integer.toString(idx));
            }
        }
        return file;
    }

    /**
     * Total size reported by FileUtil.getDirSize for an existing data directory, or 0 when it is
     * absent.
     */
    public static int getFileSize(Context context, int idx, String path) {
        File file = getValidDir(context, idx, path);
        int size = 0;
        if (file != null) {
            String dirStr = file.getAbsolutePath();
            size = FileUtil.getDirSize(dirStr);
        }
        return size;
    }

    // Makes sure the data directory exists, replacing a plain file of the same name.
    public static File prepareDataDir(Context context, int idx, String path) {
        File file = getDataFile(context, idx, path);
        if (file != null) {
            if (file.exists()) {
                // A plain file of that name is deleted and replaced by a directory; an existing
                // directory is kept as is.
                if (file.isFile()) {
                    file.delete();
                    file.mkdir();
                }
            } else {
                file.mkdir();
            }
            // Returns null when the directory could not be created.
            if (!file.exists()) {
                file = null;
            }
        }
        return file;
    }
}
