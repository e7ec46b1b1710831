/*
 * Lazily created singleton that fetches native ads for each AdStyle, keeps only valid ones, fills
 * in locally cached cover and icon paths, and queues downloads for images that are missing or
 * older than one hour. The URL-to-path maps and the per-style download-ID maps are shared with
 * AdDownloadListener, and every access to them is made while holding sLock. requestAd enqueues
 * downloads through a per-style DownloadDispatcher. The listener's callbacks fill the downloaded
 * cache that later requestAd calls read. A separate last-shown cache is written by setAdLastShowed
 * and read back by getAdLastShowed.
 */
package com.obsarel.weather.bussiness;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;

import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.infoc.AdGetResultEvent;
import com.obsarel.weather.internal.logic.WeatherLogger;
import com.talvelor.net.thindownloader.DownloadDispatcher;
import com.talvelor.net.thindownloader.DownloadListener;
import com.talvelor.net.thindownloader.DownloadPriority;
import com.talvelor.net.thindownloader.DownloadRequest;
import com.talvelor.net.thindownloader.RetryPolicy;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class AdManager {
    /**
     * Threads per dispatcher; with one dispatcher for each of the three styles, up to nine
     * download threads exist.
     */
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 3;


    /**
     * Shared with AdDownloadListener. It must be reentrant because requestAd holds it while
     * calling downloadAdImages, which locks it again.
     */
    static final Lock sLock = new ReentrantLock();

    // 永远只该有一个实例
    private static AdManager sInstance = null;

    // 缓存的Ad，最近一次显示，以及其他图片下载的缓存
    Map mAdsImageCacheDownloaded;
    /**
     * Maps a URL to its save path while the download is in flight; a URL found here is not
     * enqueued again.
     */
    Map mAdsImageDownloading;
    /**
     * Keyed by style value, holding the list last passed to setAdLastShowed; not guarded by sLock.
     */
    private SparseArray mAdsLastShowedCache;

    // 下载文件的编号，用于生成保存路径
    private static long sDownloadFileId = 1000;
    // key是AdStyle的int value，value是一个map,key是Download ID, val是下载的URL
    SparseArray mDownloadIdCache;

    private final Context mContext;

    // 图片下载的属性
    private RetryPolicy mRetryPolicy;
    // key是AdStyle的int value,value是DownloadDispatcher对象, 全局共用3个DownloadMananger
    private SparseArray mDownloadManagers;
    // key是AdStyle的int value,value是DownloadListener对象,全局共用3个释放下载监听器用,分别管理各自的下载
    private SparseArray mDownloadListeners;

    /**
     * Every per-style table is filled for all AdStyle values here, because later lookups cast the
     * result of get(style.value()) with no null check.
     */
    public AdManager(Context context) {
        this.mContext = context;

        mRetryPolicy = new RetryPolicy();

        mAdsLastShowedCache = new SparseArray();
        mAdsImageCacheDownloaded = new HashMap();
        mAdsImageDownloading = new HashMap();

        mDownloadIdCache = new SparseArray();
        for (AdStyle adStyle : AdStyle.values()) {
            mDownloadIdCache.put(adStyle.value(), new HashMap());
        }

        mDownloadManagers = new SparseArray();
        for (final AdStyle adStyle : AdStyle.values()) {
            // Each style gets its own DownloadDispatcher with 3 threads and its own listener, so
            // download IDs are only unique within one style; mDownloadIdCache is keyed by style
            // for that reason.
            mDownloadManagers.put(adStyle.value(), new DownloadDispatcher(AdManager.DOWNLOAD_THREAD_POOL_SIZE));
        }

        mDownloadListeners = new SparseArray();
        for (final AdStyle adStyle : AdStyle.values()) {
            mDownloadListeners.put(adStyle.value(), new AdDownloadListener(this, adStyle));
        }
    }

    /**
     * For NORMAL_2 and ID 1001 this gives "<cacheDir>/2_ad_1001"; distinct names rely on the
     * caller bumping sDownloadFileId first.
     */
    private String buildNewDownloadPath(final AdStyle adStyle, final long downloadId) {
        return mContext.getCacheDir() + "/" + adStyle.value() + "_ad_" + downloadId;
    }

    /**
     * A null URL or path is ignored. Enqueueing and recording the ID happen under one lock, so a
     * callback arriving on a dispatcher thread waits on sLock until the ID-to-URL entry exists.
     */
    private void downloadAdImages(final AdStyle adStyle, final String url, final String savePath) {

        if (url != null && savePath != null) {
            sLock.lock();
            try {
                if (!mAdsImageDownloading.containsKey(url)) {

                    Uri uri = Uri.parse(url);
                    Uri download_uri = Uri.parse(savePath);

                    DownloadRequest downloadRequest =
                            new DownloadRequest(uri)
                                    .setDestinationUri(download_uri)
                                    .setPriority(DownloadPriority.HIGH)
                                    .setRetryPolicy(mRetryPolicy)
                                    .setCallback((DownloadListener) mDownloadListeners.get(adStyle.value()));

                    // The returned ID is only unique within this style's dispatcher, which is why
                    // it is stored under the style key.
                    int downloadId = ((DownloadDispatcher) mDownloadManagers.get(adStyle.value())).enqueue(downloadRequest);

                    mAdsImageDownloading.put(url, savePath);
                    ((Map) mDownloadIdCache.get(adStyle.value())).put(downloadId, url);
                }
            } finally {
                sLock.unlock();
            }
        }
    }

    /**
     * Checks, locks, then checks again, so two threads racing in on first use build only one
     * instance.
     */
    public static AdManager getInstance() {
        if (sInstance == null) {
            sLock.lock();
            try {
                if (sInstance == null) {
                    sInstance = new AdManager(PlatformEnvManager.getInstance()
                            .getApplicationContext());
                }
            } finally {
                sLock.unlock();
            }
        }
        return sInstance;
    }

    /**
     * A style-aware fetcher returns its list as is, possibly null. The older single-ad fetcher is
     * used only for NORMAL_1, so other styles, or a null fetcher, yield an empty list.
     */
    private List innerLoadAd(AdStyle style) {
        INativeAdFetcher nativeAdFetcher = WeatherDataManager.getInstance()
                .getNativeAdFetcher();
        List result = null;
        if (nativeAdFetcher instanceof INativeAdFetcher2) {
            result = ((INativeAdFetcher2) nativeAdFetcher).getAd(style);
        } else {
            result = new ArrayList();
            if (style == AdStyle.NORMAL_1 && nativeAdFetcher != null) {
                INativeAd nativeAd = nativeAdFetcher.getAd();
                if (nativeAd != null) {
                    result.add(nativeAd);
                }
            }
        }
        return result;
    }

    // 检测图片缓存，是否过期
    private boolean isExpired(final long oldValue, final long newValue) {
        // One hour in milliseconds: 3,600,000.
        long delta = 60 * 60 * 1000L;
        // A non-positive stored time never expires. For example, old = 1,000 and new = 3,601,001
        // gives delta 3,600,001, which is expired; a delta of exactly 3,600,000 is not.
        return (oldValue > 0 && (newValue - oldValue > delta));
    }

    // ----------- 供外部使用 ----------

    public final void Init() {
        // Running a request for every style at start queues the image downloads so later displays
        // can find cached paths.
        for (final AdStyle adStyle : AdStyle.values()) {
            preloadAd(adStyle);
        }
    }

    /**
     * 获取上次缓存的广告
     *
     * @param adStyle 广告类型
     *
     * @return 广告信息列表
     */
    public final List getAdLastShowed(final AdStyle adStyle) {
        List nativeAdItems = (List) mAdsLastShowedCache.get(adStyle.value(), null);
        boolean isExpired;
        // A null or empty cached list is never treated as expired and is returned unchanged.
        if (nativeAdItems == null || nativeAdItems.size() <= 0) {
            isExpired = false;
        } else {
            isExpired = false;
            for (NativeAdItem nativeAdItem : (List<NativeAdItem>) nativeAdItems) {
                // One invalid item is enough to drop the whole cached list.
                if (!nativeAdItem.isValid()) {
                    isExpired = true;
                    break;
                }
            }
        }
        if (isExpired) {
            WeatherLogger.logDebug("AdManager", "[4]. 上次显示的广告已过期");
            // After eviction the method returns null until setAdLastShowed stores a new list.
            mAdsLastShowedCache.remove(adStyle.value());
            nativeAdItems = null;
        }
        return nativeAdItems;
    }

    /**
     * 显示页面前，预加载广告
     *
     * @param adStyle 广告类型
     */
    public final void preloadAd(final AdStyle adStyle) {
        // The returned list is discarded; the call's useful effect is queuing the image downloads.
        requestAd(adStyle);
    }

    /**
     * 拉取广告
     *
     * @param adStyle 广告类型
     */
    public final List requestAd(final AdStyle adStyle) {
        // The whole request runs under sLock, so the cache checks and download bookkeeping cannot
        // interleave with listener callbacks.
        sLock.lock();
        try {
            WeatherLogger.logDebug("AdManager",
                    "[1]. " + adStyle + " 检查是否外部打开了广告");
            final IWeatherSettingDataFetcher weatherSettingDataFetcher =
                    WeatherDataManager.getInstance().getWeatherSettingDataFetcher();
            // Only the style-aware settings fetcher can turn ads off per style; any other fetcher
            // leaves ads enabled.
            if (weatherSettingDataFetcher instanceof IWeatherSettingDataFetcher2) {
                IWeatherSettingDataFetcher2 f2 = (IWeatherSettingDataFetcher2) weatherSettingDataFetcher;
                if (!f2.isAdDataAvailable(adStyle)) {
                    // 外面返回，不显示广告
                    WeatherLogger.logDebug("AdManager",
                            "[2]. " + adStyle + " 外部关闭了广告");
                    // Returns a fresh empty list without reporting a result.
                    return new ArrayList();
                } else {
                    // 显示广告
                    WeatherLogger.logDebug("AdManager",
                            "[2]. " + adStyle + " 外部打开了广告");
                }
            } else {
                // 显示广告
                WeatherLogger.logDebug("AdManager",
                        "[2]. " + adStyle + " 外部状态未知，默认打开了广告");
            }

            // 拉取原始数据
            final List nativeAdsRaw = innerLoadAd(adStyle);

            // 判定广告是否合法
            List nativeAds = new ArrayList();
            // A null or empty raw result reports result 3 and returns the empty list.
            if (nativeAdsRaw == null || nativeAdsRaw.size() == 0) {
                WeatherLogger.logDebug("AdManager",
                        "[3]. " + adStyle + " 未能拿到广告数据");
                AdGetResultEvent.reportResult(3);
                return nativeAds;
            } else {
                WeatherLogger.logDebug("AdManager",
                        "[3]. " + adStyle + " 拿到了广告数据");
            }

            // Each raw ad is wrapped, and items failing isValid are dropped without any report.
            for (INativeAd nativeAd : (List<INativeAd>) nativeAdsRaw) {
                NativeAdItem nativeAdItem = new NativeAdItem();
                nativeAdItem.ad = nativeAd;
                if (nativeAdItem.isValid()) {
                    // 是合法广告，加入广告列表
                    nativeAds.add(nativeAdItem);
                }
            }

            // The same URL can be added twice, for example when an icon and a cover share a URL.
            // The second downloadAdImages call skips it because the first has already marked it in
            // flight.
            List newDownload = new ArrayList();
            long currentTime = System.currentTimeMillis();
            for (NativeAdItem nativeAdItem : (List<NativeAdItem>) nativeAds) {
                String coverUrl = nativeAdItem.ad.getCoverUrl();
                // There are four outcomes. A fresh cache hit sets the path. An expired hit is
                // evicted and queued. A URL neither cached nor in flight is queued. A URL in
                // flight is left alone, and its path stays null for this call.
                if (mAdsImageCacheDownloaded.containsKey(coverUrl)) {
                    Map.Entry entry = (Map.Entry) mAdsImageCacheDownloaded.get(coverUrl);
                    if (isExpired((Long) entry.getValue(), currentTime)) {
                        // 过期了，删除
                        mAdsImageCacheDownloaded.remove(coverUrl);
                        // 加入下载列表
                        newDownload.add(coverUrl);
                    } else {
                        // 取到了coverPath
                        nativeAdItem.coverPath = (String) entry.getKey();
                    }
                } else if (!mAdsImageDownloading.containsKey(coverUrl)) {
                    // 加入下载队列
                    newDownload.add(coverUrl);
                }
                // The icon URL goes through the same four cases as the cover.
                String iconUrl = nativeAdItem.ad.getIconUrl();
                if (mAdsImageCacheDownloaded.containsKey(iconUrl)) {
                    Map.Entry entry = (Map.Entry) mAdsImageCacheDownloaded.get(iconUrl);
                    if (isExpired((Long) entry.getValue(), currentTime)) {
                        // 过期了，删除
                        mAdsImageCacheDownloaded.remove(iconUrl);
                        // 加入下载列表
                        newDownload.add(iconUrl);
                    } else {
                        // 取到了iconPath
                        nativeAdItem.iconPath = (String) entry.getKey();
                    }
                } else if (!mAdsImageDownloading.containsKey(iconUrl)) {
                    // 加入下载队列
                    newDownload.add(iconUrl);
                }

            }
            if (newDownload.size() != 0) {
                for (String url : (List<String>) newDownload) {
                    // The counter is bumped before the path is built, so the first download gets
                    // 1001 and each later one a new number.
                    sDownloadFileId += 1;
                    String savePath = buildNewDownloadPath(adStyle, sDownloadFileId);
                    downloadAdImages(adStyle, url, savePath);
                }
            }
            // Items whose images are still downloading have null paths; the listener's refresh
            // lets the views pick the paths up later.
            return nativeAds;
        } finally {
            sLock.unlock();
        }
    }

    /**
     * 广告上次已显示过了，缓存下
     *
     * @param adStyle 广告类型
     */
    public final void setAdLastShowed(final AdStyle adStyle, final List list) {
        // A null or empty list is ignored, so the earlier cached list is kept.
        if (list != null && list.size() > 0) {
            mAdsLastShowedCache.put(adStyle.value(), list);
        }
    }
}
