/*
 * Builds the "charge_ads_download" report, whose six fields default to "0" and are overwritten by
 * the setters or by putParam. It also keeps one process-wide download duration in a static field,
 * which setDownloadDuration writes under the class lock.
 */
package com.talvelor.chargereport;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

public class DownloadReport extends BaseReport {
    private static long downloadDuration = 0;

    public DownloadReport() {
        super("charge_ads_download");
        setDefaults();
    }

    public static void setDownloadDuration(long duration) {
        synchronized (DownloadReport.class) {
            downloadDuration = duration;
        }
    }

    public static long getDownloadDuration() {
        return downloadDuration;
    }

    @Override
    public final void setDefaults() {
        putParam("network", "0");
        putParam("url", "0");
        putParam("file_size", "0");
        putParam("down_type", "0");
        putParam("result_id", "0");
        putParam("down_time", "0");
    }

    public final void setResultId(int resultId) {
        putParam("result_id", resultId + "");
    }

    public final void setFileSize(long fileSize) {
        putParam("file_size", fileSize + "");
    }

    /**
     * Stores the code from RequestReport.getNetworkType for the app context, for example 1 for an
     * active Wi-Fi connection or 6 when nothing is connected.
     */
    public final void reportNetwork() {
        putParam("network", RequestReport.getNetworkType(ScreenSaverSharedDepend.getSharedInstance().getAppContext()) + "");
    }
}
