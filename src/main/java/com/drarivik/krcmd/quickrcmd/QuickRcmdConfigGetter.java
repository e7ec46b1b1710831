/*
 * Fetches recommendation ads for one scene on a background thread, turns valid entries into
 * RcmdItem objects, and passes a result code with the item list to an RcmdResultListener. request
 * either reports a fetch already in progress, starts a new worker thread, or hands back the cached
 * list while it is younger than a preference-controlled age. run clears the shared results vector,
 * builds the URL with RcmdUrlBuilder and parses the response. When reporting is enabled, it also
 * records failure reasons in reporter. getResults and the listener both receive the same vector,
 * which every fetch reuses.
 */
package com.drarivik.krcmd.quickrcmd;

import android.text.TextUtils;
import android.util.Log;

import com.drarivik.krcmd.sharedprefs.PrefsManager;
import com.drarivik.krcmd.util.HttpRequester;
import com.drarivik.krcmd.util.LogUtil2;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuickRcmdConfigGetter implements Runnable {
    private static final String TAG = "QuickRcmdConfigGetter";
    private static final boolean DEBUG = LogUtil2.isEnabled();
    private static final int REQUEST_TIMEOUT_MS = 2 * 1000;
    private static final int MAX_RETRY_COUNT = 5;
    /**
     * Upper bound on the cache age read from preferences: 86,400 s, one day.
     */
    private static final long CACHE_MAX_AGE_SEC = 60 * 60 * 24;
    /**
     * Set after every finished run, whether it succeeded or not; zero means no fetch has completed
     * yet.
     */
    private long lastFetchTime = 0L;
    /**
     * Cache age used when the "quick_rcmd_cache_time" preference is absent: 7,200 s.
     */
    private static final long DEFAULT_CACHE_AGE_SEC = 2 * 60 * 60;
    private int                      scene   = 0;
    private Thread                   worker  = null;
    private RcmdResultListener       listener= null;
    private Vector<RcmdItem>         results = new Vector<RcmdItem>();
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    
    public RcmdReporter reporter = new RcmdReporter();
    public boolean reportEnabled = false;
    
    /**
     * Copies display fields from the content JSON. Missing strings become "" and missing ints
     * become 0, except functionpage, which defaults to -1. notifyid and reportpercent go through
     * Integer.valueOf, so a non-numeric value throws and parseAd drops the whole item.
     */
    private RcmdItem fillItem( RcmdItem item, JSONObject contentJson) {
    	item.notifyTitle  = contentJson.optString( "ntitle" );
        item.notifyContent = contentJson.optString( "ncontext" );
        item.gpUrl = contentJson.optString( "gpurl" );
        item.alertContent = contentJson.optString( "acontext" );
        item.alertBtnLeft  = contentJson.optString( "abtnleft" );
        item.alertBtnRight  = contentJson.optString( "abtnright" );
        item.productKey = contentJson.optString( "productkey" );
        item.key = contentJson.optString( "rcmdkey" );
        item.productName = contentJson.optString( "productname" );
        item.webUrl = contentJson.optString( "weburl" );
        item.downloadUrl = contentJson.optString( "downloadurl" );
        item.tipContent = contentJson.optString( "tipcontent" );
        item.tipDuration = contentJson.optInt( "tipduration" );
        item.downloadIconUrl = contentJson.optString( "downloadIconUrl" );
        item.detailUrl = contentJson.optString( "detailurl" );
        item.functionPage = contentJson.optInt( "functionpage", -1 );
        item.iconUrl = contentJson.optString( "iconurl" );
        item.bigPicUrl = contentJson.optString( "bigpicurl" );
        item.notifyType = contentJson.optInt( "notifytype" );
        
        String notifyid = contentJson.optString( "notifyid" );
        if ( !TextUtils.isEmpty( notifyid ) ) {
        	item.notifyId = Integer.valueOf( notifyid );
        }
        
        String advertid  = contentJson.optString( "advertid" );
        if ( !TextUtils.isEmpty( advertid ) ) {
        	item.advertId = advertid;
        }
        
        String reporterper  = contentJson.optString( "reportpercent" );
        if ( !TextUtils.isEmpty( reporterper ) ) {
            item.reportPercent = Integer.valueOf( reporterper );
        }
        
        // A delayshow of 0 leaves delaySeconds unset. Values above 60 are capped, so "90" stores
        // 60 and "15" stores 15, while negative values are kept as given.
        String delayShow = contentJson.optString( "delayshow" );
        if ( !TextUtils.isEmpty( delayShow ) ) {
            int delayMin = Integer.valueOf( delayShow );
            if ( delayMin != 0 ) {
            	if ( delayMin > 60 ) delayMin = 60;
            	item.delaySeconds = delayMin;
            }
        }

        return item;
    }
    
    private synchronized void addResult( RcmdItem item ) {
        results.add( item );
    }
    
    private static final String KEY_ADN       = "adn";
    private static final String KEY_ADS       = "ads";
    private static final String KEY_APP_SHOW_TYPE     = "app_show_type";
    private static final String KEY_APP_ACTION_TYPE   = "app_action_type";
    private static final String KEY_PKG       = "pkg";
    private static final String KEY_DES       = "des";
    private static final String KEY_CONTENT_JSON    = "contentjson";
    private static final String KEY_CONDITIONS_JSON = "conditionsjson";
    
    /**
     * An ad becomes an item only if its show type is 100 to 104 and its description and package
     * are non-empty. Its contentjson and conditionsjson strings must also parse as a JSON object
     * and a JSON array. Any exception while filling the item drops it and is only logged.
     */
    private synchronized void parseAd( JSONObject ad ) {
        RcmdItem item =  new RcmdItem();
        item.type = ad.optInt( KEY_APP_SHOW_TYPE );
        item.description = ad.optString( KEY_DES );
        item.pkgName = ad.optString( KEY_PKG );
        item.actionType = ad.optInt( KEY_APP_ACTION_TYPE );
        if ( isValidAppType(item.type)
                && !TextUtils.isEmpty( item.description )
                && !TextUtils.isEmpty( item.pkgName ) ) {
            String contentStr = ad.optString( KEY_CONTENT_JSON );
            String condiStr   = ad.optString( KEY_CONDITIONS_JSON );
            
            if ( !TextUtils.isEmpty( contentStr )
                    && !TextUtils.isEmpty( condiStr ) ) {
                try {
                    JSONObject contentJson = new JSONObject( contentStr );
                    item.checkValues = new JSONArray( condiStr );
                    
                    fillItem( item, contentJson );
                    
                    addResult( item );
                } catch ( Exception e ) {
                    Log.e( TAG, "", e );
                }
            }
        }
    }
    
    private static final String KEY_NTITLE         = "ntitle";
    private static final String KEY_NCONTEXT       = "ncontext";
    private static final String KEY_GP_URL         = "gpurl";
    private static final String KEY_ACONTEXT       = "acontext";
    private static final String KEY_BTN_LEFT       = "abtnleft";
    private static final String KEY_BTN_RIGHT      = "abtnright";
    private static final String KEY_PRODUCT_NAME   = "productname";
    private static final String KEY_PRODUCT_KEY    = "productkey";
    private static final String KEY_RCMD_KEY       = "rcmdkey";
    private static final String KEY_WEB_URL        = "weburl";
    private static final String KEY_DOWNLOAD_URL   = "downloadurl";
    private static final String KEY_TIP_CONTENT    = "tipcontent";
    private static final String KEY_TIP_DURATION   = "tipduration";
    private static final String KEY_REPORT_PERCENT = "reportpercent";
    private static final String KEY_NOTIFY_TYPE    = "notifytype";
    private static final String KEY_NOTIFY_ID      = "notifyid";
    private static final String KEY_ADVERT_ID      = "advertid";
    private static final String KEY_BIG_PIC_URL    = "bigpicurl";
    private static final String KEY_ICON_URL       = "iconurl";
    private static final String KEY_DOWNLOAD_ICON_URL = "downloadIconUrl";
    private static final String KEY_DETAIL_URL        = "detailurl";
    private static final String KEY_FUNCTION_PAGE     = "functionpage";
    private static final String KEY_DELAY_SHOW        = "delayshow";
    
    private boolean isValidAppType( int appType ) {
        if (100 == appType
            || 101 == appType
            || 102 == appType
            || 103 == appType
            || 104 == appType
            ) {
            return true;
        }

        return false;
    }
    
    private synchronized void clearResults() {
        results.clear();
    }
    
    /**
     * Returns the live vector, not a copy; the next run clears and refills this same object.
     */
    public synchronized Vector<RcmdItem> getResults() {
        return results;
    }
    
    public void setScene( int scene ) {
        this.scene = scene;
    }

    /**
     * A non-null argument replaces the stored listener, while null reuses the previous one. If a
     * worker is still alive, the listener gets ACTION_CODE_2 with null items. Otherwise an expired
     * cache starts a new thread, and a fresh cache returns the current results with ACTION_CODE_0.
     */
    public void request(RcmdResultListener listener) {
        if (listener != null) this.listener = listener;
        if ( worker != null && worker.isAlive() ) {
            this.listener.onResult(RcmdReporter.ACTION_CODE_2, null);
            if (reportEnabled) reporter.setExtra(RcmdReporter.ACTION_CODE_2);
        } else if ( this.listener != null ) {
            if (this.isCacheExpired()) {
                worker = new Thread(this);
                worker.start();
            } else {
                this.listener.onResult(RcmdReporter.ACTION_CODE_0, results);
            }
        }
    }
    
    public void setReportEnabled( boolean enabled ) {
        reportEnabled = enabled;
    }

    /**
     * The cache is expired when nothing has been fetched yet or the last fetch is at least the
     * configured age old. Example: a preference of 100,000 s is capped to 86,400, so results
     * fetched 10 hours ago are still used; with the default 7,200 s they would be refetched after
     * two hours. Failed runs also set lastFetchTime, so a request inside the window after a
     * failure returns the cleared, empty vector with ACTION_CODE_0.
     */
    public boolean isCacheExpired() {
        if ( 0 != this.lastFetchTime ) {
            long maxAgeSec = PrefsManager.getInstance().getLong("quick_rcmd_cache_time",
                    DEFAULT_CACHE_AGE_SEC);
            if ( maxAgeSec > CACHE_MAX_AGE_SEC ) {
                maxAgeSec = CACHE_MAX_AGE_SEC;
            }
            long age = System.currentTimeMillis() - this.lastFetchTime;
            if ( age < maxAgeSec * 1000 ) {
                return false;
            }
        }

        return true;
    }
    
    @Override
    public void run() {
        // Cleared up front so items from an earlier fetch are not mixed with new ones.
        this.clearResults();
        
        // Stays ACTION_CODE_1 unless a non-empty ads array is reached and looped over.
        int code = RcmdReporter.ACTION_CODE_1;
        
        String api = RcmdUrlBuilder.getInstance().buildUrl( this.scene );
        if ( TextUtils.isEmpty( api ) ) {
            if (reportEnabled) reporter.setExtra(RcmdReporter.ACTION_CODE_3);
        }
        
        if ( !TextUtils.isEmpty( api ) ) {
            String response = HttpRequester.request( api, REQUEST_TIMEOUT_MS,
                    MAX_RETRY_COUNT );
            if ( null == response ) {
                if (reportEnabled) reporter.setExtra(RcmdReporter.ACTION_CODE_5);
            }
            
            // a null response fails to parse below and ends in the catch block
            try {
                JSONObject result = new JSONObject( response );
                
                int errno = result.optInt( "code" );
                // The server's "code" field signals failure here, not "errno". The failure reason,
                // like the adn and ads reasons below, is recorded only when debug logging is
                // enabled.
                if ( 0 != errno ) {
                    if ( DEBUG ) {
                        LogUtil2.log( TAG, "request data err!" );
                        if (reportEnabled) reporter.setExtra(RcmdReporter.ACTION_CODE_8);
                        
                    }
                } else {
                    int adn = result.optInt( KEY_ADN );
                    if ( adn == 0 ) {
                        if ( DEBUG ) {
                            LogUtil2.log( TAG, "adn is zero!" );
                            if (reportEnabled) reporter.setExtra(RcmdReporter.ACTION_CODE_9);
                        }
                    } else {
                        JSONArray ads  = result.optJSONArray( KEY_ADS );
                        
                        if ( ads == null || ads.length() == 0 ) {
                            if ( DEBUG ) {
                                LogUtil2.log( TAG, "adn is zero!" );
                                if (reportEnabled) reporter.setExtra(RcmdReporter.ACTION_CODE_10);
                            }
                        } else {
                            int len = ads.length();
                            // A non-object element makes getJSONObject throw. That skips the rest
                            // of the list and ends in the catch with ACTION_CODE_11, so the run
                            // counts as failed and any items already added are cleared.
                            for (  int i = 0; i < len; i++ ) {
                                parseAd( ads.getJSONObject( i ) );
                            }
                            
                            // Success is reported even when every ad fails parseAd's checks, in
                            // which case results is empty.
                            code = RcmdReporter.ACTION_CODE_0;
                        }
                    }
                }
            } catch ( Exception e ) {
                if (reportEnabled) reporter.setExtra(RcmdReporter.ACTION_CODE_11);
            }
        }
        // ACTION_CODE_12 replaces any more specific extra value set earlier in this run, and any
        // partial results are discarded.
        if ( code != RcmdReporter.ACTION_CODE_0 ) {
            if (reportEnabled) reporter.setExtra(RcmdReporter.ACTION_CODE_12);
            
            clearResults();
        }
        this.lastFetchTime = System.currentTimeMillis();
        // Called on the worker thread, not on the thread that called request.
        listener.onResult(code, results);
    }
}
