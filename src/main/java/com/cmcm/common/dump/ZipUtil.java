/*
 * Writes the given files into one new zip archive at destFile. It returns true only if the whole
 * archive was written and closed without an IOException.
 */
package com.cmcm.common.dump;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
    public static boolean zipFiles(File []files, File destFile) {
        boolean rettVal = false;
        InputStream fis = null;

        try {
            ZipOutputStream zos;
            byte []buffer = new byte[1024];

            zos = new ZipOutputStream(new FileOutputStream(destFile));

            for(File file : files) {
                // Files that do not exist are skipped without notice and still count toward
                // success.
                if(file.exists()) {
                    fis = new FileInputStream(file);
                    // Entries are named by file name alone, so two inputs with the same name in
                    // different directories cause a duplicate-entry ZipException, and the result
                    // is false.
                    zos.putNextEntry(new ZipEntry(file.getName()));

                    int count;
                    while((count = fis.read(buffer, 0, buffer.length)) > 0) {
                        zos.write(buffer, 0, count);
                    }

                    fis.close();
                }
            }

            zos.flush();
            zos.close();

            rettVal = true;
        } catch(FileNotFoundException e) {
        } catch(IOException e) {
        }

        return rettVal;
    }

}
