/*
 * Builds the "charge_ads_request" report with ad type, request count, result type, failure id,
 * failure message and a network code. The static getNetworkType turns the active connection into
 * that code and is also used by DownloadReport.
 */
package com.talvelor.chargereport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

/**
 * 请求广告数据上报
 */
public final class RequestReport extends BaseReport {
    public RequestReport() {
        super("charge_ads_request");
        setDefaults();
    }

    /**
     * Returns 6 when there is no active or connected network, and 1 when the active type is 1
     * (TYPE_WIFI). For type 0 (TYPE_MOBILE) the code depends on the TelephonyManager subtype, and
     * any other type gives 4. Example: LTE has type 0 and subtype 13, so it returns 4.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !isNetworkConnected(context)) {
            return 6;
        }
        switch (info.getType()) {
            case 0:
                switch (info.getSubtype()) {
                    // Unknown (0), LTE (13) and any subtype not listed all share code 4.
                    case 0:
                        return 4;
                    // UMTS, EVDO 0/A/B, HSDPA, HSUPA, HSPA, eHRPD and HSPA+ return 2.
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return 2;
                    // GPRS, EDGE, CDMA, 1xRTT and iDEN return 3.
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        return 3;
                    case 13:
                        return 4;
                    default:
                        return 4;
                }
            case 1:
                return 1;
            default:
                return 4;
        }
    }

    /**
     * Returns true when the mobile or Wi-Fi network is connected or still connecting; otherwise it
     * returns what the active network reports. A null context, a missing service or any thrown
     * error gives false.
     */
    private static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = null;
        try {
            connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
        }
        if (connectivity == null) {
            return false;
        }
        try {
            NetworkInfo info = connectivity.getNetworkInfo(0);
            if (info != null) {
                State mobile = info.getState();
                if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
                    return true;
                }
            }
            info = connectivity.getNetworkInfo(1);
            if (info != null) {
                State wifi = info.getState();
                if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
                    return true;
                }
            }
            info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.isConnected();
            }
            return false;
        } catch (Throwable th) {
        }
        return false;
    }

    public final RequestReport setAdType(int adType) {
        putParam("ad_type", adType + "");
        return this;
    }

    public final RequestReport setFailedMsg(String failed_msg) {
        // Each "&" becomes "$$", so "a&b" is sent as "a$$b". A null message throws
        // NullPointerException.
        putParam("failed_msg", failed_msg.replace("&", "$$") + "");
        return this;
    }

    @Override
    public final void setDefaults() {
        putParam("ad_type", "0");
        putParam("request_count", "0");
        putParam("result_type", "0");
        putParam("faild_id", "0");
        putParam("failed_msg", "");
        putParam("network", "0");
    }

    public final RequestReport reportNetwork() {
        putParam("network", getNetworkType(ScreenSaverSharedDepend.getSharedInstance().getAppContext()) + "");
        return this;
    }

    public final RequestReport setRequestCount(int requestCount) {
        putParam("request_count", requestCount + "");
        return this;
    }

    public final RequestReport setResultType(int resultType) {
        putParam("result_type", resultType + "");
        return this;
    }

    public final RequestReport setFailedId(int failedId) {
        putParam("faild_id", failedId + "");
        return this;
    }
}
