/*
 * Sends action reports by appending an action code to a caller-supplied URL and posting the
 * request to WorkingThreads.reportHandler. Besides the immediate report methods, it keeps one
 * pending open report per product key. flushPending sends that report later, but only if it was
 * recorded within the last hour.
 */
package com.drarivik.krcmd.quickrcmd;

import android.text.TextUtils;

import com.drarivik.krcmd.thread.WorkingThreads;

import java.util.HashMap;

public class RcmdActionReporter {

	private static final int TIMEOUT_MS = 2 * 1000;
    private static final int RETRY_COUNT = 10;
    
    private static final int ACTION_CODE_50  = 50;
    private static final int ACTION_CODE_60  = 60;
    private static final int ACTION_CODE_61  = 61;
    private static final int ACTION_CODE_101 = 101;
    private static final int ACTION_CODE_36  = 36;
    private static final int ACTION_CODE_38  = 38;
    /**
     * Appended directly, so reportClick("u?x=1") requests "u?x=1&ac=60".
     */
    private static final String PARAM_ACTION_SUFFIX = "&ac=";

    private static RcmdActionReporter instance              = null;
    private static HashMap pendingReports = new HashMap();
    private static HashMap pendingTimes   = new HashMap();
    /**
     * One hour, 3,600,000 ms.
     */
    public  static final int DUPLICATE_WINDOW_MS = 3600*1000;

    public static RcmdActionReporter getInstance() {
        if ( instance == null ) {
            synchronized ( RcmdActionReporter.class ) {
                if ( instance == null ) {
                    instance = new RcmdActionReporter();
                }
            }
        }

        return instance;
    }

    public static void reportExposure( String api ) {
        if (!TextUtils.isEmpty(api)) sendReport(api + PARAM_ACTION_SUFFIX + ACTION_CODE_50);
    }

    public static void reportClick( String api ) {
        if ( !TextUtils.isEmpty( api ) ) sendReport( api + PARAM_ACTION_SUFFIX + ACTION_CODE_60);
    }

    public static void reportClose(String api) {
        if (!TextUtils.isEmpty( api ) ) sendReport(api + PARAM_ACTION_SUFFIX + ACTION_CODE_61);
    }

    public static void reportDownload(String api) {
        if (!TextUtils.isEmpty(api) ) sendReport(api + PARAM_ACTION_SUFFIX + ACTION_CODE_101);
    }

    public static void reportInstall( String api ) {
        if ( !TextUtils.isEmpty(api) ) sendReport(api + PARAM_ACTION_SUFFIX + ACTION_CODE_36);
    }

    public static void reportOpen( String api ) {
    	if ( !TextUtils.isEmpty(api) ) sendReport(api + PARAM_ACTION_SUFFIX + ACTION_CODE_38);
    }
    
    public static void sendReport(String api) {
        WorkingThreads.reportHandler.post( new RcmdRequestTask( api ) );
    }
    
    /**
     * isPendingFresh runs first and removes any time entry, so a stale or repeated flush sends
     * nothing. Example: addPending at T and a flush at T+30 min sends the stored URL with ac=38. A
     * flush at T+2 h sends nothing and leaves the URL stored without a time, so it goes out only
     * after another addPending.
     */
    public static void flushPending(String productKey) {
        if ( isPendingFresh(productKey) && pendingReports.containsKey(productKey)) {
            String api = (String)pendingReports.get( productKey );
            pendingReports.remove( productKey );
            if ( !TextUtils.isEmpty(api) ) {
            	sendReport(api + PARAM_ACTION_SUFFIX + ACTION_CODE_38);
            }
        }
    }
    
    private static boolean isPendingFresh(String productKey) {
        boolean good = false;
        if ( pendingTimes.containsKey( productKey ) ) {
            long time = (Long)pendingTimes.get( productKey );
            pendingTimes.remove( productKey );
            good = time > System.currentTimeMillis() - DUPLICATE_WINDOW_MS;
        }
        
        return good;
    }
    
    /**
     * Each call refreshes the time, but the first stored URL for a key is kept until a flush sends
     * it.
     */
    public synchronized void addPending( String productKey, String api ) {
        pendingTimes.put(productKey, System.currentTimeMillis() );
        if ( !pendingReports.containsKey(productKey) ) {
            pendingReports.put(productKey, api );
        }
    }
}
