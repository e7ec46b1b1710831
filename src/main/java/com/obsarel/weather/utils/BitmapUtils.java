package com.obsarel.weather.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class BitmapUtils {
    /**
     * Decodes the file, halving it while it is wider than maxWidth; 0 keeps the full size. Null
     * when the path is empty or the file can't be decoded.
     */
    public static Bitmap decodeBitmap(String path, int maxWidth) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxWidth > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            // A width of 3000 with maxWidth 1000 gives 2, then 4, so the result is 750 wide. An
            // unreadable file reports width -1, so 1 is kept.
            while (options.outWidth / sampleSize > maxWidth) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
