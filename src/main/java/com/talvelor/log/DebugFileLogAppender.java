/*
 * Singleton file appender that writes to a debug folder under external storage, or under the app's
 * data files path when the external path is empty.
 */
package com.talvelor.log;

import android.os.Environment;
import android.text.TextUtils;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.io.File;

public final class DebugFileLogAppender extends FileLogAppender {
    private static DebugFileLogAppender instance = null;

    /**
     * 使用 单例模式
     */
    private DebugFileLogAppender(LogConfig paramLogConfig) {
        super(paramLogConfig, (byte) 0);
    }

    /**
     * Unlike the cache appender, this recomputes and overwrites logDir on every call, so a
     * directory given through setLogDir is replaced whenever this runs, including inside open.
     */
    @Override
    public final String getLogDir() {
        File localFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        String str = localFile.getAbsolutePath();
        if ((TextUtils.isEmpty(str))) {
            str = "/data/data/" + ScreenSaverSharedDepend.getSharedInstance().getAppContext().getPackageName() + "/files";
        }
        this.logDir = str + "/debug";
        return this.logDir;
    }

    public static synchronized DebugFileLogAppender getInstance(LogConfig paramLogConfig)
    {
        if (instance == null) {
            instance = new DebugFileLogAppender(paramLogConfig);
        }
        return instance;
    }
}
