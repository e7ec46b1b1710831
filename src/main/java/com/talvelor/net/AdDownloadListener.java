/*
 * Handles download results from the dispatcher for the images of one CacheableAdDownloader. Each
 * result updates that image's entry in taskStatusMap and sends a per-image DownloadReport looked
 * up by importance. An entry's getOomScore holds its state: 0 is not finished, 1 is set after a
 * successful download and 2 on failure. After each event every entry is scanned. Once none is 0,
 * the owner's callback reports success only if all are 1, and then the request report is sent and
 * reset and eventMap is cleared.
 */
package com.talvelor.net;

import android.text.TextUtils;
import android.util.Log;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.talvelor.chargereport.DownloadReport;
import com.talvelor.net.thindownloader.DownloadListener;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

final class AdDownloadListener implements DownloadListener {
    private CacheableAdDownloader downloader;

    AdDownloadListener(CacheableAdDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void onSuccess(int downloadId) {
        // Keyed by the id the dispatcher returned at enqueue time. An unknown id skips the
        // per-image work but still runs the completion scan below.
        ScreenSaverUtils info = (ScreenSaverUtils)this.downloader.taskStatusMap.get(downloadId);
        if(info != null) {
            // Marked done first, then set back to 2 below when no final file is found.
            info.setOomScore(1);
            String path = info.getPkgName();
            String newPath = null;
            // 去掉 _temp 后缀并重命名文件
            if(!TextUtils.isEmpty(path)) {
                File f = new File(path);
                if(f.exists()) {
                    // Downloads land at the hashed name plus _temp, so .../abc_temp is renamed to
                    // .../abc, the name startDownload checks for a cache hit. A path without _temp
                    // is kept as it is.
                    if(!path.contains("_temp")) {
                        newPath = path;
                    } else {
                        newPath = path.substring(0, path.lastIndexOf("_temp"));
                        f.renameTo(new File(newPath));
                    }
                }
            }

            ScreenSaverUtils.logDebug(this.downloader, "SS_AD_REQUEST", "download complete downloadId - " + downloadId + " imageType - " + info.getImportance());
            ScreenSaverUtils.logDebug(this.downloader, "SS_AD_REQUEST", "download complete image temp path " + path);
            ScreenSaverUtils.logDebug(this.downloader, "SS_AD_REQUEST", "download complete image new  path " + newPath);
            // An empty newPath means the path was empty or the file did not exist, so the image
            // counts as failed.
            if(!TextUtils.isEmpty(newPath)) {
                info.setPkgName(newPath);
                DownloadReport event = (DownloadReport) this.downloader.eventMap.get(info.getImportance());
                if(event != null) {
                    event.reportNetwork();
                    event.setFileSize((new File(newPath)).length());
                    event.setResultId(1);
                    // Milliseconds elapsed since the time startDownload stored with
                    // setDownloadDuration right after enqueueing. All images of that request share
                    // this start time.
                    int downTime = (int) (System.currentTimeMillis() - DownloadReport.getDownloadDuration());
                    event.putParam("down_time", downTime + "");
                    event.report2(true);
                }
            } else {
                info.setOomScore(2);
                DownloadReport event = (DownloadReport) this.downloader.eventMap.get(info.getImportance());
                if(event != null) {
                    event.setFileSize(0L);
                    event.reportNetwork();
                    event.setResultId(2);
                    event.report2(true);
                }
            }
        } else {
            ScreenSaverUtils.logDebug(this.downloader, "SS_AD_REQUEST", "download complete but image status == null ");
        }

        Log.e("CacheableAdDownloader", "下载广告成功:" + downloadId);
        boolean isSuccess = true;
        boolean isFinished = true;
        // Both flags start true. A pending item clears isFinished, and any state other than 1
        // clears isSuccess. Every item is checked.
        Iterator iterator = this.downloader.taskStatusMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry stat = (Map.Entry)iterator.next();
            int state = ((ScreenSaverUtils)stat.getValue()).getOomScore();
            if(state == 0) {
                isFinished = false;
            } else if(state != 1) {
                isSuccess = false;
            }
        }

        // Runs only when no entry is pending, so the callback fires after the last image ends,
        // whether that last event was a success or a failure.
        if(isFinished) {
            if(isSuccess) {
                this.downloader.callback.onDownloadSuccess(this.downloader.adData);
                this.downloader.statusReporter.setResultType(1);
            } else {
                this.downloader.callback.onDownloadFailure(this.downloader.adData);
                this.downloader.statusReporter.setResultType(2);
            }

            this.downloader.statusReporter.reportNetwork();
            this.downloader.statusReporter.report2(true);
            // The request report is reset for the next request. eventMap is cleared because its
            // DownloadReport objects belong to this request only.
            this.downloader.statusReporter.setDefaults();
            this.downloader.eventMap.clear();
            ScreenSaverUtils.logDebug(this.downloader, "SS_AD_REQUEST", "download all end ");
        }

    }

    @Override
    public final void onFailure(int downloadId, int errorCode, String errorMessage) {
        // Code 1010 is only logged. The entry keeps its state and no completion scan runs, so an
        // entry that was pending stays pending.
        if(errorCode == 1010) {
            ScreenSaverUtils.logDebug(this.downloader, "SS_AD_REQUEST", "download thread quit ");
        } else {
            ScreenSaverUtils info = (ScreenSaverUtils)this.downloader.taskStatusMap.get(downloadId);
            if(info != null) {
                // Any other failure marks the image as failed. Its path is kept only if the file
                // exists without a _temp suffix.
                info.setOomScore(2);
                String imageNewPath = info.getPkgName();
                String newPath = null;
                // 去掉 _temp 后缀并重命名文件
                if(!TextUtils.isEmpty(imageNewPath)) {
                    File imageTempFile = new File(imageNewPath);
                    // A partial file is removed and never gets its final name, since the item is
                    // marked failed.
                    if(imageTempFile.exists()) {
                        if(!imageNewPath.contains("_temp")) {
                            newPath = imageNewPath;
                        } else {
                            imageTempFile.delete();
                        }
                    }
                }

                ScreenSaverUtils.logDebug(this.downloader, "SS_AD_REQUEST", "download failed image type " + info.getImportance());
                ScreenSaverUtils.logDebug(this.downloader, "SS_AD_REQUEST", "download failed image temp path " + imageNewPath);
                ScreenSaverUtils.logDebug(this.downloader, "SS_AD_REQUEST", "download failed image new  path " + newPath);
                if(!TextUtils.isEmpty(newPath)) {
                    info.setPkgName(newPath);
                }

                DownloadReport event = (DownloadReport) this.downloader.eventMap.get(info.getImportance());
                if(event != null) {
                    event.reportNetwork();
                    event.setFileSize(0L);
                    event.setResultId(2);
                    event.report2(true);
                }
            } else {
                ScreenSaverUtils.logDebug(this.downloader, "SS_AD_REQUEST", "download failed and status is null");
            }

            // Failure details go to the shared request report, which is sent only once the scan
            // below finds every entry ended. A later failure overwrites this message.
            this.downloader.statusReporter.setFailedId(3);
            this.downloader.statusReporter.setFailedMsg(errorMessage);
            ScreenSaverUtils.logToFile(this.downloader, "SS_AD_REQUEST", "download failed image error " + this.downloader.getAdData().getNativeAd().getTitle() + "  downloadId - " + downloadId + "errorCode - " + errorCode + " errorMessage - " + errorMessage);
            boolean isSuccess = true;
            boolean isEnd = true;
            // Same scan as in onSuccess. States {1, 2} end with onDownloadFailure, {1, 0} keep
            // waiting, and {1, 1} end with onDownloadSuccess.
            Iterator iterator = this.downloader.taskStatusMap.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry taskStat = (Map.Entry)iterator.next();
                int state = ((ScreenSaverUtils)taskStat.getValue()).getOomScore();
                if(state == 0) {
                    isEnd = false;
                } else if(state != 1) {
                    isSuccess = false;
                }
            }

            if(isEnd) {
                if(isSuccess) {
                    this.downloader.callback.onDownloadSuccess(this.downloader.adData);
                    this.downloader.statusReporter.setResultType(1);
                } else {
                    this.downloader.callback.onDownloadFailure(this.downloader.adData);
                    this.downloader.statusReporter.setResultType(2);
                }

                this.downloader.statusReporter.reportNetwork();
                this.downloader.statusReporter.report2(true);
                this.downloader.statusReporter.setDefaults();
                this.downloader.eventMap.clear();
                ScreenSaverUtils.logDebug(this.downloader, "SS_AD_REQUEST", "download all end ");
            }
        }

    }
}
