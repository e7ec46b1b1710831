/*
 * Fetches the icon and cover images of one ad card into a cache folder, or reports them ready at
 * once when every final file already exists. startDownload builds one DownloadRequest per item,
 * enqueues them on a DownloadDispatcher and records each returned id with its item in
 * taskStatusMap. AdDownloadListener then receives the results, renames files and finally calls the
 * AdDownloadCallback. A RequestReport for the whole request and one DownloadReport per image
 * importance are sent along the way. Static counters track requests over rolling 24-hour windows
 * across all instances.
 */
package com.talvelor.net;

import android.net.Uri;
import android.text.TextUtils;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.business.ISSNativeAd;
import com.drarivik.screensavernew.business.type.AdCardGroup;
import com.talvelor.adswitch.AdPlaceConfig;
import com.talvelor.chargereport.DownloadReport;
import com.talvelor.chargereport.RequestReport;
import com.talvelor.net.thindownloader.DownloadDispatcher;
import com.talvelor.net.thindownloader.DownloadListener;
import com.talvelor.net.thindownloader.DownloadRequest;
import com.talvelor.net.thindownloader.RetryPolicy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CacheableAdDownloader {
    /**
     * Static, so every instance shares it. It counts requests since the current window started,
     * and its value goes into each request report before it is incremented.
     */
    private static int requestCountToday = 0;
    private static long lastRequestTime = 0L;
    private String cacheDir;
    AdCardGroup adData = null;
    private RetryPolicy retryPolicy = null;
    private DownloadDispatcher downloadDispatcher = null;
    AdDownloadCallback callback = null;
    private List pendingTasks = new ArrayList();
    /**
     * Maps download id to item. AdDownloadListener reads it, and its completion scan treats any
     * entry in state 0 as still pending.
     */
    Map taskStatusMap = new HashMap();
    RequestReport statusReporter = new RequestReport();
    /**
     * Maps image importance to its DownloadReport. There is one event per importance, so a later
     * item with the same importance replaces the earlier item's event.
     */
    Map eventMap = new HashMap();
    private DownloadListener downloadListener = new AdDownloadListener(this);

    public CacheableAdDownloader(String cacheDir, AdCardGroup noResult, AdDownloadCallback callback) {
        // cacheDir is required because every cache and temp path is built beneath it.
        if(TextUtils.isEmpty(cacheDir)) {
            throw new IllegalArgumentException("CacheableAdDownloader param can\'t be null!!!");
        } else {
            this.cacheDir = cacheDir;
            this.adData = noResult;
            this.callback = callback;
            this.retryPolicy = new RetryPolicy(20000, 3, 0.25F);
            this.downloadDispatcher = new DownloadDispatcher(2);
        }
    }

    private void finishDownload() {
        List items = this.adData.getItems();
        if(items != null) {
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                ScreenSaverUtils info = (ScreenSaverUtils)iterator.next();
                // State 3 is set only here, on the all-cached path. The _temp suffix is stripped
                // so that each path names the cached final file.
                info.setOomScore(3);
                String path = info.getPkgName();
                if(!TextUtils.isEmpty(path) && path.contains("_temp")) {
                    info.setPkgName(path.substring(0, path.lastIndexOf("_temp")));
                }
            }
        }

        this.callback.onDownloadSuccess(this.adData);
    }

    public final void startDownload() {
        ISSNativeAd noResult = this.adData.getNativeAd();
        if(noResult != null) {
            ScreenSaverUtils.logToFile(this, "SS_AD_REQUEST", "start download ad images, title - " + noResult.getTitle() + "  icon - " + noResult.getIconUrl() + "  cover - " + noResult.getCoverUrl());
            long currentTime = System.currentTimeMillis();
            // 请求计数每 24 小时重置一次
            if(currentTime - lastRequestTime > 86400000L) {
                requestCountToday = 0;
                lastRequestTime = currentTime;
            }

            int placeType = AdPlaceConfig.getInstance().getCachedPlaceType();
            // Place type 0 is reported as ad type 2, and any other value as 1.
            this.statusReporter.setAdType(placeType == 0?2:1);
            this.statusReporter.setRequestCount(requestCountToday);
            this.statusReporter.reportNetwork();
            ++requestCountToday;
            List infoList = this.adData.getItems();
            String cacheDir = this.cacheDir + "/" + "screensaver_ad_cache" + "/";
            File cacheFile = new File(cacheDir);
            if(!cacheFile.exists()) {
                cacheFile.mkdirs();
            }

            if(cacheFile.exists()) {
                boolean isCacheExists = true;
                Iterator iterator = infoList.iterator();

                while(iterator.hasNext()) {
                    ScreenSaverUtils info = (ScreenSaverUtils)iterator.next();
                    DownloadReport event = new DownloadReport();
                    String url = null;
                    int importance = info.getImportance();
                    // Importance 1 takes the icon URL and 2 takes the cover URL. Any other value
                    // leaves the URL empty, which stops the loop.
                    if(importance == 1) {
                        url = noResult.getIconUrl();
                    } else if(importance == 2) {
                        url = noResult.getCoverUrl();
                    }

                    if(url == null) {
                        url = "";
                    }

                    event.putParam("url", url.replace("&", "$$"));
                    event.putParam("down_type", "" + noResult.getAdType());
                    if(TextUtils.isEmpty(url)) {
                        ScreenSaverUtils.logToFile(this, "SS_AD_REQUEST", "ad image type -" + importance + " url is empty");
                        isCacheExists = false;
                        // Breaking here leaves fewer requests than items, so the size check below
                        // fails with id 7 and nothing is enqueued.
                        break;
                    }

                    if(isCacheExists) {
                        // A hit needs the final file named by the URL's md5Hex, without _temp.
                        // Once one image misses, later ones are not checked, but they still get
                        // requests.
                        isCacheExists = (new File(cacheDir + ScreenSaverUtils.md5Hex(url))).exists();
                    }

                    String tempFilePath = cacheDir + ScreenSaverUtils.md5Hex(url) + "_temp";
                    info.setPkgName(tempFilePath);
                    DownloadRequest req = (new DownloadRequest(Uri.parse(url))).setDestinationUri(Uri.parse(tempFilePath)).setPriority(3).setRetryPolicy(this.retryPolicy).setCallback(this.downloadListener);
                    this.pendingTasks.add(req);
                    this.eventMap.put(importance, event);
                }

                ScreenSaverUtils.logToFile(this, "SS_AD_REQUEST", "all images exist  " + isCacheExists);
                // The list must be non-empty: with no items, the else branch enqueues nothing and
                // no callback is made.
                if(isCacheExists && infoList.size() > 0) {
                    this.pendingTasks.clear();
                    this.finishDownload();
                    this.statusReporter.setResultType(1);
                    this.statusReporter.setFailedId(8);
                    this.statusReporter.reportNetwork();
                    this.statusReporter.report2(true);
                    this.statusReporter.setDefaults();
                } else {
                    ScreenSaverUtils.logDebug(this, "SS_AD_REQUEST", "downloader requests size - " + this.pendingTasks.size() + "  image size - " + infoList.size());
                    if(this.pendingTasks.size() != infoList.size()) {
                        ScreenSaverUtils.logToFile(this, "SS_AD_REQUEST", "downloader won\'t start -- ad request size is not equal to image status size");
                        this.statusReporter.setResultType(2);
                        this.statusReporter.setFailedId(7);
                        this.statusReporter.reportNetwork();
                        this.statusReporter.report2(true);
                        this.statusReporter.setDefaults();
                        return;
                    }

                    // pendingTasks and infoList were filled in the same order and checked equal in
                    // size, so index i pairs each request with its item.
                    for(int i = 0; i < infoList.size(); ++i) {
                        DownloadRequest req = (DownloadRequest)this.pendingTasks.get(i);
                        int taskId = this.downloadDispatcher.enqueue(req);
                        this.taskStatusMap.put(taskId, infoList.get(i));
                    }

                    // This start time is what AdDownloadListener subtracts from to report
                    // down_time.
                    DownloadReport.setDownloadDuration(System.currentTimeMillis());
                }
            } else {
                ScreenSaverUtils.logToFile(this, "SS_AD_REQUEST", "download image fail cache dir [" + cacheDir + "] is not exists, title - " + noResult.getTitle());
            }
        }

    }

    /**
     * Cancels the queued image downloads.
     */
    public final void resume() {
        this.downloadDispatcher.cancelAll();
    }

    /**
     * Releases the dispatcher; this downloader takes no requests afterwards.
     */
    public final void pause() {
        this.downloadDispatcher.release();
    }

    public final AdCardGroup getAdData() {
        return this.adData;
    }
}
