/*
 * A process-wide singleton keeps one queue of downloaded ad card groups per placement and serves
 * them to the screensaver. requestAd wraps the fetcher's native ad in a card group and starts a
 * CacheableAdDownloader, keeping at most three downloaders and recording the cache key.
 * AdDownloadListener then posts the result to AdHandler, which appends successful groups through
 * addAdInfo2List. getAd reads the current entry of a placement, optionally advances to the next
 * entry and requests a replacement. init must supply a fetcher first, otherwise every request
 * fails for lack of a native ad.
 */
package com.drarivik.screensavernew.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.business.type.AdCardGroup;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.adswitch.AdPlaceConfig;
import com.talvelor.adswitch.AdFileUtils;
import com.talvelor.ad.policy.AdPolicyManager;
import com.talvelor.chargereport.RequestReport;
import com.talvelor.net.AdDownloadCallback;
import com.talvelor.net.CacheableAdDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScreenSaverAdManager {  
    private static final String TAG = "ScreenSaverAdManager"; 
    /**
     * Set only by init; while it is null, getNativeAd returns null and requestAd reports failure.
     */
    private ISSNativeAdFetcher mNativeAdFetcher = null; 

    /**
     * Message codes dispatched by AdHandler.handleMessage.
     */
    public static final int MSG_REQUEST_NEW_AD = 1;
    public static final int MSG_REMOVE_ADINFO = 2;
    public static final int MSG_CLEAR_ALL_ADINFO = 3;
    public static final int MSG_REINIT_ADINFO = 4;
    public static final int MSG_ENABLE_AD = 5;
    public static final int MSG_DISENABLE_AD = 6;

    private static ScreenSaverAdManager instance = null;
    /**
     * Static so AdDownloadListener can post to it; it is created by the constructor, so it stays
     * null until getInstance is first called.
     */
    static Handler mHandler = null;
    /**
     * Downloaders in start order, index 0 the oldest; changes go through synchronized(this)
     * blocks.
     */
    private List downloaderList;
    /**
     * Cache keys of downloads in flight; requestAd refuses a key already listed here.
     */
    private List downloadAdKeyList;
    private static final int DOWNLOADER_MAX_SIZE = 3;
    
    /**
     * Each placement has a list and a matching current index; -1 means nothing to show yet,
     * updateADShowIndex only moves it forward, and forceClearAllAdInfo resets it to -1.
     */
    private List mMsgBigAdList = new ArrayList();
    private List mMsgSmallAdList = new ArrayList();
    private List mWallPaperAdList = new ArrayList();
    private List mMsgBigOnMsgAdList = new ArrayList();
    private List mMsgSmallOnMsgAdList = new ArrayList();
    private List mMsgBigShowNowOnMsgAdList = new ArrayList();
    private List mMsgBigShowNowAdList = new ArrayList();
    private int mCurMsgBigIndex = -1;
    private int mCurMsgSmallIndex = -1;
    private int mCurWallPaperIndex = -1;
    private int mCurMsgBigOnMsgIndex = -1;
    private int mCurMsgSmallOnMsgIndex = -1;
    private int mCurMsgBigShowNowOnMsgIndex = -1;
    private int mCurMsgBigShowNowIndex = -1;
    /**
     * When false, requestAd builds no card group, and getAd returns null for every placement
     * except the wallpaper.
     */
    boolean mShouldShowAD = true;
        
    private ScreenSaverAdManager() {
        // Binding to the main looper makes every handler message run on the UI thread, whatever
        // thread posts it.
        mHandler = new AdHandler(this, Looper.getMainLooper());
        downloaderList = new ArrayList();
        downloadAdKeyList = new ArrayList();
    }
    
    /**
     * Called by AdHandler for result code 0; a group whose position matches no case, such as
     * POS_NONE, is dropped without being stored.
     */
    final void addAdInfo2List(AdCardGroup adInfo) {
    	if(null == adInfo) {
    		return;
    	}
    	int sourcePlace = adInfo.getPosition();
		log("addAdInfo2List -- get a full ad exclude image sourcePlace is:" + sourcePlace
				+ "   title is :" + adInfo.getNativeAd().getTitle());
    	switch(sourcePlace) {
    	case ISSNativeAdFetcher.POS_MSG_BIG:
    		mMsgBigAdList.add(adInfo);
    		break;
    	case ISSNativeAdFetcher.POS_MSG_BIG_ONMSG:
    		mMsgBigOnMsgAdList.add(adInfo);
    		break;
    	case ISSNativeAdFetcher.POS_MSG_SMALL:
    		mMsgSmallAdList.add(adInfo);
    		break;
    	case ISSNativeAdFetcher.POS_MSG_SMALL_ONMSG:
    		mMsgSmallOnMsgAdList.add(adInfo);
    		break;
    	case ISSNativeAdFetcher.POS_MSG_BIG_SHOWNOW_ONMSG:
    		mMsgBigShowNowOnMsgAdList.add(adInfo);
    		break;
    	case ISSNativeAdFetcher.POS_MSG_BIG_SHOWNOW:
    		mMsgBigShowNowAdList.add(adInfo);
    		break;
    	case ISSNativeAdFetcher.POS_WALLPAPER:
    		// Wallpaper entries may be plain AdCardGroup instances.
    		mWallPaperAdList.add(adInfo);
    		break;
    	}
    }
    
    /**
     * The second null check inside the class lock keeps two racing first callers from each
     * constructing a manager.
     */
    public static ScreenSaverAdManager getInstance() {
        if (instance == null) {
            synchronized(ScreenSaverAdManager.class) {
                if (instance == null) {
                    instance = new ScreenSaverAdManager();
                }
            }
        }
        return instance;
    }
    
    private boolean canFileDelete(File file) {
    	if(null != file) {
    		// cached ad images older than six days may be deleted
    		long aging = 1000L*3600*24*6;
    		final long now = System.currentTimeMillis();
    		if(now - file.lastModified() > aging) {
    			return true;
    		}
    	}
    	
    	return false;
    }

	/**
	 * Deletes stale files in <cacheDir>/screensaver_ad_cache/; a missing folder or a null listing
	 * leaves everything untouched.
	 */
	private void clearCacheAdImgs(Context context) {
		File cacheFile = context.getCacheDir();
		if(null != cacheFile) {
			String imgsPath = cacheFile.getAbsolutePath() + "/screensaver_ad_cache/";
			cacheFile = new File(imgsPath);
			if(cacheFile.exists()) {
				File[] imgFiles = cacheFile.listFiles();
				if(null == imgFiles) {
					return;
				}
				for(File file : imgFiles) {
					if(null != file) {
						if(canFileDelete(file)) {
							file.delete();
						}
					}
				}
			}
		}
	}

    /**
     * Removes through the iterator so entries can be dropped mid-loop without a
     * ConcurrentModificationException; files are deleted before the entry leaves the list.
     * ignoreTime true empties the list.
     */
    private void clearExpiredCache(boolean ignoreTime, List dataList) {
	    Iterator iterator = dataList.iterator();
	    AdCardGroup adCardGroup = null;
	    while (iterator.hasNext()) {
	        adCardGroup = (AdCardGroup)iterator.next();
	        if (ignoreTime || adCardGroup.isExpired()) {
	            adCardGroup.deleteFiles();
	            iterator.remove();
	        }
	    }
	}
    
    /**
     * Called from AdHandler; after it, getAd returns null for every placement until new groups
     * arrive and an index is advanced.
     */
    final void forceClearAllAdInfo() {
        clearExpiredCache(true, mMsgBigAdList);
        clearExpiredCache(true, mMsgSmallAdList);
        clearExpiredCache(true, mWallPaperAdList);
        clearExpiredCache(true, mMsgBigOnMsgAdList);
        clearExpiredCache(true, mMsgBigShowNowAdList);
        clearExpiredCache(true, mMsgBigShowNowOnMsgAdList);
        clearExpiredCache(true, mMsgSmallOnMsgAdList);
    	mCurMsgBigIndex = -1;
    	mCurMsgSmallIndex = -1;
    	mCurWallPaperIndex = -1;
        mCurMsgBigOnMsgIndex = -1;
        mCurMsgSmallOnMsgIndex = -1;
        mCurMsgBigShowNowOnMsgIndex = -1;
        mCurMsgBigShowNowIndex = -1;
    }

    /**
     * Issues one request per placement with no callback; results come back only through AdHandler
     * storing the groups.
     */
    final void initCacheData() {
		List dataList = getAvalidSourcePlaceList();
		Context context = ScreenSaverSharedDepend.getSharedInstance().getAppContext();
		// The raw list holds Integer values, each unboxed to the int placement passed to
		// requestAd.
		for (Integer sourcePlace : (List<Integer>) dataList) {
			requestAd(context, sourcePlace, null);
			
		}
	}

    private void log(String desc){
    	ScreenSaverUtils.logDebug(this, "SS_AD_REQUEST", desc);
    }
    
    final void logRelease(String desc) {
        ScreenSaverUtils.logToFile(this, "SS_AD_REQUEST", desc);
    }  
    
    /**
     * Used for the evicted oldest downloader; dropping its key lets the same ad be requested
     * again.
     */
    private void releaseDownloader(CacheableAdDownloader downloader) {
        if (downloader != null) {
            downloader.resume();
            downloader.pause();
            AdCardGroup adInfo = (AdCardGroup) downloader.getAdData();
            String cacheKey = adInfo.getCacheKey();
            downloadAdKeyList.remove(cacheKey);
            logRelease("ad download task release " + cacheKey);
        }
    }

    /**
     * Called from AdDownloadListener. The downloader is matched by identity of its ad data and is
     * taken out of downloaderList only when the group is all loaded. The cache key is removed even
     * if no downloader matched, for example one already evicted.
     */
    final void releaseDownloaderAndRemove(AdCardGroup adInfo) {
        synchronized(this) {
            int count = downloaderList.size();
            CacheableAdDownloader exit = null;
            for (int i = 0; i < count; ++i) {
                exit = (CacheableAdDownloader) downloaderList.get(i);
                if (exit.getAdData() == adInfo) {
                    if (adInfo.isAllLoaded()) {
                        // Breaking right after remove(i) keeps the loop from reading past the
                        // shortened list.
                        downloaderList.remove(i);  
                        exit.resume();
                        exit.pause();
                    }
                    break;              
                }
            }
            String cacheKey = adInfo.getCacheKey();
            downloadAdKeyList.remove(cacheKey);
            logRelease("ad image download end and release downloader - " + cacheKey);
        }
    }

    /**
     * Moves a placement's index one step if a later entry exists and returns whether it moved.
     * With size 3 and index 2, 2 < 2 fails, so the index stays and false is returned. With an
     * empty list, -1 < -1 fails and the index stays -1. Unknown placements return false.
     */
    private boolean updateADShowIndex(int sourcePlace) {
    	boolean ret = true;
		switch (sourcePlace) {
		case ISSNativeAdFetcher.POS_MSG_BIG:
			if(mCurMsgBigIndex < mMsgBigAdList.size() - 1)
				mCurMsgBigIndex++;
			else
				ret = false;
			break;
			case ISSNativeAdFetcher.POS_MSG_BIG_ONMSG:
	        if(mCurMsgBigOnMsgIndex < mMsgBigOnMsgAdList.size() - 1)
	            mCurMsgBigOnMsgIndex++;
	        else
	            ret = false;
				break;
		case ISSNativeAdFetcher.POS_MSG_SMALL:
			if(mCurMsgSmallIndex < mMsgSmallAdList.size() - 1)
				mCurMsgSmallIndex++;
			else
				ret = false;
			break;
		case ISSNativeAdFetcher.POS_MSG_SMALL_ONMSG:
	        if(mCurMsgSmallOnMsgIndex < mMsgSmallOnMsgAdList.size() - 1)
	            mCurMsgSmallOnMsgIndex++;
	        else
	            ret = false;
				break;
		case ISSNativeAdFetcher.POS_MSG_BIG_SHOWNOW_ONMSG:
	        if(mCurMsgBigShowNowOnMsgIndex < mMsgBigShowNowOnMsgAdList.size() - 1)
	            mCurMsgBigShowNowOnMsgIndex++;
	        else
	            ret = false;
				break;
		case ISSNativeAdFetcher.POS_MSG_BIG_SHOWNOW:
	        if(mCurMsgBigShowNowIndex < mMsgBigShowNowAdList.size() - 1)
	            mCurMsgBigShowNowIndex++;
	        else
	            ret = false;
				break;
		case ISSNativeAdFetcher.POS_WALLPAPER:
			if(mCurWallPaperIndex < mWallPaperAdList.size() - 1)
				mCurWallPaperIndex++;
			else
				ret = false;
			break;
		default:
			ret = false;
			break;
    }
		return ret;
    }

    public void enableADMsg(boolean enable) {
        // Posting the change instead of setting the flag keeps it ordered with other handler work
        // on the main thread.
        int msgType = enable ? MSG_ENABLE_AD : MSG_DISENABLE_AD;
        mHandler.obtainMessage(msgType).sendToTarget();
    }

    /**
     * Returns null without requesting when policy forbids cache reads. With deleteOld, the index
     * is advanced first; because the advance result is ignored, the last entry is returned again
     * when no later one exists. Example: big list [A,B] at index 0 with deleteOld gives B and also
     * requests a replacement.
     */
    public AdCardGroup getAd(Context context, int sourcePlace, boolean deleteOld, AdDownloadCallback adCacheReadyCallback) {
        if(AdPolicyManager.getInstance().canGetAdFromCache()) {
        	AdCardGroup adInfo = null;
            if (deleteOld) {
            	updateADShowIndex(sourcePlace);
            }
            switch(sourcePlace) {
            case ISSNativeAdFetcher.POS_MSG_BIG_ONMSG:
                if(mShouldShowAD && mCurMsgBigOnMsgIndex >= 0)
                    adInfo = (AdCardGroup)mMsgBigOnMsgAdList.get(mCurMsgBigOnMsgIndex);
                break;
            case ISSNativeAdFetcher.POS_MSG_SMALL_ONMSG:
                if(mShouldShowAD && mCurMsgSmallOnMsgIndex >= 0)
                    adInfo = (AdCardGroup)mMsgSmallOnMsgAdList.get(mCurMsgSmallOnMsgIndex);
                break;
            case ISSNativeAdFetcher.POS_MSG_BIG:
                if(mShouldShowAD && mCurMsgBigIndex >= 0)
                    adInfo = (AdCardGroup)mMsgBigAdList.get(mCurMsgBigIndex);
                break;
            case ISSNativeAdFetcher.POS_MSG_SMALL:
                if(mShouldShowAD && mCurMsgSmallIndex >= 0)
                    adInfo = (AdCardGroup)mMsgSmallAdList.get(mCurMsgSmallIndex);
                break;
            case ISSNativeAdFetcher.POS_MSG_BIG_SHOWNOW:
                if(mShouldShowAD && mCurMsgBigShowNowIndex >= 0)
                    adInfo = (AdCardGroup)mMsgBigShowNowAdList.get(mCurMsgBigShowNowIndex);
                break;
            case ISSNativeAdFetcher.POS_MSG_BIG_SHOWNOW_ONMSG:
                if(mShouldShowAD && mCurMsgBigShowNowOnMsgIndex >= 0)
                    adInfo = (AdCardGroup)mMsgBigShowNowOnMsgAdList.get(mCurMsgBigShowNowOnMsgIndex);
                break;
            case ISSNativeAdFetcher.POS_WALLPAPER:
                if(mCurWallPaperIndex >= 0)
                    adInfo = (AdCardGroup)mWallPaperAdList.get(mCurWallPaperIndex);
                break;
            }

            Log.e("Morgan",
                    "ScreenSaverAdManager --------------------------- cacheableAdInfo != null && cacheableAdInfo.isExpired() :::: "
                            + (adInfo != null) + "  "
                            + (adInfo != null && adInfo.isExpired()));
            
            // An expired entry is discarded only when deleteOld is set; otherwise it is still
            // returned.
            if ( deleteOld && adInfo != null && adInfo.isExpired()) {
                adInfo = null;
            }
            // A request goes out on every deleteOld call, or when nothing could be returned.
            if (deleteOld || adInfo == null) {
                requestAd(context, sourcePlace, adCacheReadyCallback);
            }
            return adInfo;
        }
		return null;
    }

    /**
     * Returns the same four placements in a fixed order after refreshing AdPlaceConfig;
     * initCacheData requests them in this order.
     */
    public List getAvalidSourcePlaceList() {
    	List<Integer> allSources = new ArrayList<Integer>();
    	AdPlaceConfig.getInstance().refresh();
            allSources.add(ISSNativeAdFetcher.POS_MSG_SMALL_ONMSG);
            allSources.add(ISSNativeAdFetcher.POS_MSG_BIG);
            allSources.add(ISSNativeAdFetcher.POS_MSG_BIG_SHOWNOW);
            allSources.add(ISSNativeAdFetcher.POS_MSG_SMALL);
    	
    	return allSources;
    }

    public ISSNativeAd getNativeAd(int sourcePlace) {  
    	if(null == mNativeAdFetcher) {
    		return null;
    	}
    	
        return mNativeAdFetcher.getAd(sourcePlace);
    }
    
    
    /**
     * Throws before any other work if the fetcher is null; stale cached images are pruned before
     * the fetcher is stored.
     */
    public void init(Context context, ISSNativeAdFetcher adFetcher) {

        if (adFetcher == null) {
            throw new IllegalArgumentException(
                    "INativeAdFetcher can not be null!!!");
        }
        
        ScreenSaverUtils.initAdLog();
        clearCacheAdImgs(context);
        mNativeAdFetcher = adFetcher;
    }
 
	public void reInitCacheData() {
	}

	/**
	 * Returns null for a null context, a policy refusal, no card group, no native ad, a duplicate
	 * key, no cache folder, or a constructor IllegalArgumentException. The callback gets
	 * onDownloadFailure(null) only in the no-card-group and no-native-ad cases.
	 */
	public CacheableAdDownloader requestAd(Context context, int sourcePlace, AdDownloadCallback adCacheReadyCallback) {
		if (context == null) {
			return null;
		}

		if (!AdPolicyManager.getInstance().canRequestAd()) {
			return null;
		}
 
		int cardType = AdPlaceConfig.getInstance().getCachedPlaceType();
        log("request ad  sourcePlace + " + sourcePlace + " cardType " + cardType + " should show " + mShouldShowAD);


		AdCardGroup adInfo = null;
        // cardType 0 builds a group with two items of importance 1 and 2; cardType 1 builds one
        // item of importance 1; any other type builds none.
        if (cardType == 0) {
            if (mShouldShowAD) {
                adInfo = new AdCardGroup();
                ScreenSaverUtils titleItem = new ScreenSaverUtils();
                titleItem.setImportance(1);
                adInfo.getItems().add(titleItem);
                ScreenSaverUtils imageItem = new ScreenSaverUtils();
                imageItem.setImportance(2);
                adInfo.getItems().add(imageItem);
            }
        } else if (cardType == 1 && mShouldShowAD) {
            adInfo = new AdCardGroup();
            ScreenSaverUtils titleItem = new ScreenSaverUtils();
            titleItem.setImportance(1);
            adInfo.getItems().add(titleItem);
        }
        if (adInfo == null) {
            if (adCacheReadyCallback != null) {
                adCacheReadyCallback.onDownloadFailure(null);
            }
            // The report uses adType 2 for cardType 0 and 1 otherwise, the same mapping as the
            // native-ad failure below.
            new RequestReport()
                    .setFailedMsg("requestAD SourceId is null")
                    .setFailedId(4)
                    .setAdType(cardType == 0 ? 2 : 1)
                    .setResultType(2).reportNetwork().setRequestCount(0)
                    .report2(true);
            logRelease("adInfo is null, sourcePlace - " + sourcePlace + "  cardType - " + cardType);
            return null;
        }

		ISSNativeAd nativeAd = getNativeAd(sourcePlace);
		if (nativeAd == null) {
			Log.e("zybAd", TAG + "requestAD getNativeAd is null");

			if (adCacheReadyCallback != null) {
				adCacheReadyCallback.onDownloadFailure(null);
			}
			new RequestReport()
					.setFailedMsg("getNativeAd is null")
					.setFailedId(1)
					.setAdType(cardType == 0 ? 2 : 1)
					.setResultType(2).reportNetwork().setRequestCount(0)
					.report2(true);
			logRelease("native ad is null, sourcePlace - " + sourcePlace 
					+ " cardType - " + cardType);
			return null;
		}
		log("native ad succeed: sourcePlace - " + sourcePlace 
				+ "  title - " + nativeAd.getTitle());
		// Position routes the finished group to its list in addAdInfo2List; all three setters run
		// before the cache key is read.
		adInfo.setNativeAd(nativeAd);
		adInfo.setPosition(sourcePlace);
		adInfo.setTimestamp(System.currentTimeMillis());
		String cacheKey = adInfo.getCacheKey();
		logRelease("ad key - " + cacheKey);
		// A duplicate request returns null and never calls the caller's callback.
		if(downloadAdKeyList.contains(cacheKey)) {
            logRelease("ad download has started key - " + nativeAd.getTitle());
			return null;
		}
		AdDownloadListener listener = new AdDownloadListener(this, adCacheReadyCallback);
        File folder = AdFileUtils.getCacheFolder(context);
		if(folder == null) {
			logRelease("ad cache folder is null");
			return null;
		}
		final String path = folder.getAbsolutePath();
		CacheableAdDownloader downloader = null;
		try {
			downloader = new CacheableAdDownloader(path, adInfo, listener);
			synchronized (this) {
				// Eviction example: with three downloaders live, a fourth request removes and
				// releases index 0, so the list stays at three.
				if(downloaderList.size() >= DOWNLOADER_MAX_SIZE) {
					releaseDownloader((CacheableAdDownloader)downloaderList.remove(0));
				}
				downloaderList.add(downloader);
			}
			downloadAdKeyList.add(cacheKey);
			downloader.startDownload();
		} catch (IllegalArgumentException e) {
            logRelease("ad star download exception - dir "
					+ path + " adInfo " + adInfo + " listener " + listener);
			e.printStackTrace();
			downloader = null;
		}
		return downloader; 
	}

	public void unInit() {
		// Clearing is posted so it runs after any result messages already queued on the handler.
		mHandler.obtainMessage(MSG_CLEAR_ALL_ADINFO).sendToTarget();
		
	}
}
