/*
 * File-system helpers for an Android app's private storage: locating the files directory, saving a
 * bitmap as JPEG, and checking whether a path is an existing regular file. Errors are printed and
 * reported through null or false return values.
 */
package com.talvelor.adswitch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;

import com.drarivik.screensavernew.ScreenSaverUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils2 {
    private static final String TAG = FileUtils2.class.getSimpleName();

    /**
     * Static-only class; the constructor throws, so instances cannot be created even through
     * reflection.
     */
    private FileUtils2() {
        throw new AssertionError();
    }

    /**
     * Creates dataDir/files first, then asks the context for its files directory. If count is
     * positive, it tries up to count times and sleeps 10 ms after each null result; otherwise it
     * tries once. A null context returns null.
     */
    private static File getFilesDirWithRetry(Context context, int count) {
        File file = null;
        ensureDirectory(context, "files");
        if (context != null) {
            if (count > 0) {
                int i = 0;
                while (i < count) {
                    file = context.getFilesDir();
                    if (file != null) {
                        break;
                    }
                    SystemClock.sleep(10);
                    i++;
                }
            } else {
                file = context.getFilesDir();
            }
        }
        return file;
    }

    public static String getFilesDirPath(Context context) {
        // Three attempts, so at most about 30 ms is spent sleeping before null is returned.
        File filesDirWithRetry = getFilesDirWithRetry(context, 3);
        return filesDirWithRetry != null ? filesDirWithRetry.getPath() : null;
    }

    /**
     * Does nothing when the context, its ApplicationInfo or its dataDir is missing or empty.
     */
    private static void ensureDirectory(Context context, String dirName) {
        if (context != null) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                if (!TextUtils.isEmpty(applicationInfo.dataDir)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(applicationInfo.dataDir);
                    stringBuilder.append("/").append(dirName);
                    File file = new File(stringBuilder.toString());
                    // A regular file at the directory's path would make mkdirs fail, so it is
                    // removed first.
                    if (file.isFile()) {
                        file.delete();
                    }
                    file.mkdirs();
                }
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80, creating missing parent directories and the file
     * itself. Returns true only when the stream opened and closed without an IOException. A null
     * file returns false without touching the bitmap.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, File imageFile) {
        boolean flag = false;

        if (imageFile != null) {
            FileOutputStream fout = null;
            try {
                if (!imageFile.exists()) {
                    imageFile.getParentFile().mkdirs();
                    imageFile.createNewFile();
                }
                fout = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fout);
                fout.close();
                flag = true;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try
                {
                    if(fout != null)
                        fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * Returns false for a blank path or for a path that exists as a directory.
     */
    public static boolean isExistingFile(String path) {
        return (!ScreenSaverUtils.isBlank(path)) && new File(path).exists() && new File(path).isFile();
    }
}
