/*
 * Download callback for one ad style's image downloads, run under AdManager.sLock like AdManager's
 * request path. On success it maps the download ID back to its URL, moves that URL from the
 * in-progress map into the downloaded cache as a (save path, time) entry, and asks every
 * WeatherMainLayout panel to refresh its ads. On failure it drops the ID and in-progress records
 * and reports result 1. The stored time is what AdManager later checks for its one-hour expiry.
 */
package com.obsarel.weather.bussiness;

import android.view.View;

import com.obsarel.weather.controler.WeatherPanelManager;
import com.obsarel.weather.controler.WeatherViewWrapper;
import com.obsarel.weather.infoc.AdGetResultEvent;
import com.obsarel.weather.internal.ui.WeatherMainLayout;
import com.talvelor.net.thindownloader.DownloadListener;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

class AdDownloadListener implements DownloadListener {
    final AdManager manager;
    private AdStyle style;

    public AdDownloadListener(AdManager manager, AdStyle style) {
        this.manager = manager;
        this.style = style;
    }

    @Override
    public final void onSuccess(final int downloadId) {
        AdManager.sLock.lock();
        try {
            // The ID is looked up in this style's map, since IDs come from a per-style
            // DownloadDispatcher.
            String downloadUrl = (String) ((Map) manager.mDownloadIdCache
                    .get(style.value())).remove(downloadId);

            // The in-progress entry is removed here, so a later request may enqueue this URL again
            // once the cached copy expires.
            String downloadPath = (String) manager.mAdsImageDownloading
                    .remove(downloadUrl);
            // 记录下载完成的时间
            long startTime = System.currentTimeMillis();
            // 加入缓存
            manager.mAdsImageCacheDownloaded.put(downloadUrl,
                    new AbstractMap.SimpleEntry(downloadPath, startTime));

            // 下载图片成功后，刷新界面
            List list = WeatherPanelManager.getInstance()
                    .getWeatherViewWrapperList();
            // Only views that are WeatherMainLayout instances are refreshed; other wrappers are
            // skipped.
            if (list != null && list.size() > 0) {
                for (WeatherViewWrapper weatherViewWrapper : (List<WeatherViewWrapper>) list) {
                    View weatherView = weatherViewWrapper.getWeatherView();
                    if (weatherView instanceof WeatherMainLayout) {
                        ((WeatherMainLayout) weatherView).refreshAds();
                    }
                }
            }
        } finally {
            AdManager.sLock.unlock();
        }
    }

    @Override
    public final void onFailure(final int downloadId,
                                       final int errorCode, final String errorMessage) {
        AdManager.sLock.lock();
        try {
            // Failure clears both records, so the next requestAd call treats the URL as neither
            // cached nor in flight and queues it again.
            String downloadUrl = (String) ((Map) manager.mDownloadIdCache
                    .get(style.value())).remove(downloadId);
            manager.mAdsImageDownloading.remove(downloadUrl);

            AdGetResultEvent.reportResult(1);
        } finally {
            AdManager.sLock.unlock();
        }
    }

    public final void onDownloadProgress(final int downloadId,
                                         final long downloadedBytes, final long totalBytes, final int progress) {
    }
}
