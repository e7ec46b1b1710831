package com.eltavio.standard;

import android.content.Context;

import com.cmcm.common.dump.CrashReportConfig;

/**
 * The app's crash settings: its product id and the upload addresses of the crash, minidump and
 * ANR zips. The setting crashupload.server points the uploads at another host.
 */
public class CrashConfig extends CrashReportConfig {

    public CrashConfig(Context context) {
        super(context);
    }

    private static String uploadServer() {
        // A JVM system property, not an app setting; when unset the default host is used.
        return System.getProperty("crashupload.server", "http://up.crashreport.example");
    }

    @Override
    public String getProductId() {
        return "1043";
    }

    @Override
    public String getCrashUploadKey() {
        // The three addresses differ only by their last path; a trailing slash on the property
        // gives a double slash.
        return uploadServer() + "/upload/crash";
    }

    @Override
    public String getMinidumpUploadKey() {
        return uploadServer() + "/upload/minidump";
    }

    @Override
    public String getAnrUploadKey() {
        return uploadServer() + "/upload/anr";
    }
}
