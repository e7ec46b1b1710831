/*
 * Small file helpers: readAsset returns an asset's full contents as UTF-8 text, or null when the
 * asset cannot be opened or read, and ensureTrailingSeparator makes a directory path ready for
 * appending a file name.
 */
package com.cmcm.common.dump;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    public static String readAsset(Context context, String name) {
        String info = null;

        try {
            InputStream is = context.getAssets().open(name);
            ByteArrayOutputStream bo = new ByteArrayOutputStream();

            int len = 0;
            byte []buf = new byte[1024];

            // read returns -1 only at end of stream; all chunks of up to 1024 bytes are collected
            // before decoding, so multibyte characters split across chunks still decode correctly.
            while((len = is.read(buf)) != -1) {
                bo.write(buf, 0, len);
            }

            info = bo.toString("UTF-8");

            bo.close();
            is.close();
        } catch(IOException e) {
        }

        return info;
    }

    public static String ensureTrailingSeparator(String dirPath) {
        String rettVal;

        if(TextUtils.isEmpty(dirPath)) {
            rettVal = File.separator;
        } else {
            rettVal = dirPath;

            int len = dirPath.length();
            // Example: "/data/dump" becomes "/data/dump/", while "/data/dump/" is returned
            // unchanged; an empty or null path gives just the separator.
            char lastChar = dirPath.charAt(len - 1);

            if(lastChar != File.separatorChar) {
                rettVal = dirPath + File.separatorChar;
            }
        }

        return rettVal;
    }
}
