/*
 * Builds the absolute paths of the final and temporary blurred wallpaper images, both in a blur
 * subfolder of the app's files directory; BlurSaveTask writes the temporary file first and renames
 * it onto the final one.
 */
package com.talvelor.blur;

import android.content.Context;
import android.text.TextUtils;

import com.talvelor.adswitch.FileUtils2;

public class BlurPaths {

    public static String getBlurPath(Context context) {
        // A null context yields a null path, which callers must handle.
        if (context == null)
            return null;
        String filesDirPath = FileUtils2.getFilesDirPath(context);
        // Falls back to the conventional /data/data/<package>/files path when the helper returns
        // null or an empty string.
        if(TextUtils.isEmpty(filesDirPath)){
            filesDirPath = "/data/data/" + context.getPackageName() + "/files";
        }

        return filesDirPath + "/blur/blur.jpg";
    }

    public static String getTempBlurPath(Context context) {
        if (context == null)
            return null;
        String filesDirPath = FileUtils2.getFilesDirPath(context);
        if(TextUtils.isEmpty(filesDirPath)){
            filesDirPath = "/data/data/" + context.getPackageName() + "/files";
        }

        return filesDirPath + "/blur/tempblur.jpg";
    }
}
