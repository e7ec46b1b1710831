/*
 * Fetches a remote recommendation config and stores the returned request URL and cache time in
 * shared preferences, refreshing at most once per 24 hours. Callers go through the singleton's
 * refreshIfStale, which checks staleness, network availability and the in-flight flag, then posts
 * the instance itself as a Runnable to the main handler. run does the HTTP request and parsing,
 * then clears the flag. RcmdUrlBuilder reads the stored "quick_rcmd_url" as its URL prefix.
 */
package com.drarivik.krcmd.quickrcmd;

import android.content.Context;
import android.text.TextUtils;

import com.drarivik.krcmd.sharedprefs.PrefsManager;
import com.drarivik.krcmd.statistics.DeviceStatus;
import com.drarivik.krcmd.thread.WorkingThreads;
import com.drarivik.krcmd.util.HttpRequester;

import org.json.JSONObject;

public class QuickRcmdConfigFetcher implements Runnable{
    
    private static final int TIMEOUT_MS = 2000;
    private static final int RETRY_COUNT = 5;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in an int.
     */
    private static final int CACHE_TIME_MS = 24 * 60 * 60 * 1000;
    
    private static final String REQUEST_URL_KEY = "request_url";
    private static final String FAST_PROMOTION_CACHE_TIME_KEY = "fast_promotion_cache_time";
    
    private Context context = null;
    /**
     * Volatile because run writes it on the handler's thread while refreshIfStale reads it.
     */
    private volatile boolean fetching = false;
    /**
     * Zero means no successful fetch yet. It is set only when the reply has a non-empty request
     * URL, so a reply carrying only a cache time leaves the config stale and the next call fetches
     * again.
     */
    private long lastFetchTime = 0;
    private static QuickRcmdConfigFetcher instance = null;
    private String configUrl = "";
    
    public QuickRcmdConfigFetcher() {
        context = DeviceStatus.getContext();
        if (DeviceStatus.isEnabled()) {
            // The server base comes from the "rcmd.server" system property when it is set,
            // otherwise from a default chosen by DeviceStatus.isEnabled; the get_config action is
            // appended in both cases.
            StringBuilder builder = new StringBuilder(System.getProperty("rcmd.server", "http://sdk-a.example") + "/b/?action=get_config");
            configUrl = builder.toString();
        } else {
            StringBuilder builder = new StringBuilder(System.getProperty("rcmd.server", "http://sdk-b.example") + "/b/?action=get_config");
            configUrl = builder.toString();
        }
    }
    
    /**
     * Creates the shared instance lazily, under the class lock, on first use.
     */
    public static QuickRcmdConfigFetcher getInstance() {
        if (null == instance) {
            synchronized (QuickRcmdConfigFetcher.class) {
                if (null == instance) {
                    instance = new QuickRcmdConfigFetcher();
                }
            }
        }
        return instance;
    }
    
    private void fetchConfig() {
        // Uses a 2000 ms timeout and 5 retries; a null or empty response skips parsing entirely.
        String response = HttpRequester.request(configUrl, TIMEOUT_MS, RETRY_COUNT);
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                int code = json.optInt("code");
                // optInt yields 0 when "code" is absent, so a reply without a code field is
                // treated the same as code 0.
                if (code == 0) {
                    String requestUrl = json.optString(REQUEST_URL_KEY);
                    // optLong yields 0 when the field is absent, and the check below then leaves
                    // the stored cache time unchanged.
                    long cacheTime = json.optLong(FAST_PROMOTION_CACHE_TIME_KEY);
                    if (!TextUtils.isEmpty(requestUrl)) {
                        PrefsManager.getInstance().putString("quick_rcmd_url", requestUrl);
                        lastFetchTime = System.currentTimeMillis();
                    }
                    if (cacheTime > 0) {
                        PrefsManager.getInstance().putLong("quick_rcmd_cache_time", cacheTime);
                    }
                }
            } catch (Exception e) {
                // Ignore
            }
        }
    }
    
    public synchronized void refreshIfStale() {
        // Example: if lastFetchTime is 0 it fetches; if the last fetch was 10 h ago it skips; at
        // 24 h or more it fetches.
        boolean needFetch = (0 == lastFetchTime) || (System.currentTimeMillis() - lastFetchTime >= CACHE_TIME_MS);
        
        if (!needFetch) {
            return;
        }
        
        if (!DeviceStatus.isNetworkAvailable(context)) {
            return;
        }
        
        // Prevents a second post while a previous run has not finished; the flag is set before
        // posting and cleared in run.
        if (fetching) {
            return;
        }
        
        fetching = true;
        WorkingThreads.mainHandler.post(this);
    }
    
    @Override
    public void run() {
        fetchConfig();
        // Cleared once fetchConfig returns, whether or not the fetch produced data, so a later
        // call can fetch again.
        fetching = false;
    }
}
