package com.cmcm.support.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtil {

    /**
     * Writes the stream to the file and closes both.
     */
    private static void copy(InputStream input, File dest) throws IOException {
        try {
            OutputStream output = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = input.read(buffer)) > 0) {
                    output.write(buffer, 0, count);
                }
            } finally {
                // The output is closed before the input, and the input is closed even if opening
                // the output fails.
                output.close();
            }
        } finally {
            input.close();
        }
    }

    /**
     * Copies the asset of that name into the app's files directory under the same name; a missing
     * asset throws.
     */
    public static void copyAsset(Context context, String name) throws IOException {
        // Overwrites any file of that name already there.
        copy(context.getAssets().open(name), new File(context.getFilesDir(), name));
    }

    /**
     * Writes one entry of the APK (a zip) to destFile, making its folder; false when the entry is
     * missing or anything fails.
     */
    public static boolean extractFromApk(String apkFile, String entryName, String destFile) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(apkFile);
            ZipEntry entry = zip.getEntry(entryName);
            if (entry == null) {
                return false;
            }
            File dest = new File(destFile);
            // A destFile with no parent folder throws here, which is caught below and gives false.
            dest.getParentFile().mkdirs();
            copy(zip.getInputStream(entry), dest);
            return true;
        } catch (Exception e) {
            // The cause is not passed on; only false comes back.
            return false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Total bytes of the files directly in the folder; 0 when it is missing.
     */
    public static int getDirSize(String dirPath) {
        int size = 0;
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    // Sums as an int and counts only plain files, not subfolders or their
                    // contents.
                    size += (int) file.length();
                }
            }
        }
        return size;
    }
}
