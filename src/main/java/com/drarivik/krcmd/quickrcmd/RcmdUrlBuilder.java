/*
 * Builds the HTTP query URL used to request recommendations. The lazily created singleton builds a
 * base URL once in its constructor from the stored server prefix (or a default), the platform
 * type, and device, screen, carrier, channel and identifier parameters. buildUrl then appends
 * per-request values: locale, wifi state, position id and available memory. Because the base is
 * fixed at construction, later changes to the stored prefix or identifiers do not reach an
 * existing instance. Static helpers read language-keyed integers from SceneRcmdConfigMgr.
 */
package com.drarivik.krcmd.quickrcmd;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.drarivik.krcmd.facesmart.FaceSmartManager;
import com.drarivik.krcmd.quickconfig.SceneRcmdConfigMgr;
import com.drarivik.krcmd.sharedprefs.PrefsManager;
import com.drarivik.krcmd.statistics.DeviceStatus;
import com.drarivik.krcmd.util.LogUtil2;
import com.drarivik.krcmd.util.RecommendBaseUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class RcmdUrlBuilder {
    
    public static final int MID_TYPE_PRIMARY = 1;
    public static final int MID_TYPE_SECONDARY = 2;
    
    private static final String TAG = "QuickRcmdUrlGetter";
    private static final boolean DEBUG_ENABLED = LogUtil2.isDebug();
    
    /**
     * Sent as the "mid" query value; getPlatformType picks one of these.
     */
    private static final int PLATFORM_PRIMARY_ENABLED = 201;
    private static final int PLATFORM_PRIMARY = 203;
    private static final int PLATFORM_SECONDARY = 204;
    
    private static RcmdUrlBuilder instance = null;
    private Context context = null;
    /**
     * Filled once by buildBaseUrl; while it is empty, buildUrl returns "".
     */
    private String baseUrl = "";
    
    public RcmdUrlBuilder() {
        context = DeviceStatus.getContext();
        buildBaseUrl();
    }
    
    /**
     * Looks up the language-prefixed key first; for example, language "de" with key "switchgaid"
     * reads "deswitchgaid". If that value is absent or not positive, it falls back to the "en"
     * prefix, and it returns 0 when both are missing.
     */
    public static int getConfigValue(Context context, String module, String key) {
        int value = 0;
        String language = getLanguage(context);
        if (language != null && !TextUtils.isEmpty(language)) {
            value = SceneRcmdConfigMgr.getInstance().getInt(module, language + key, 0);
        }
    
        if (value <= 0) {
            value = SceneRcmdConfigMgr.getInstance().getInt(module, "en" + key, 0);
        }
    
        return value;
    }
    
    public static RcmdUrlBuilder getInstance() {
        if ( null == instance ) {
            synchronized (RcmdUrlBuilder.class) {
                if ( null == instance ) {
                    instance = new RcmdUrlBuilder();
                }
            }
        }
        return instance;
    }
    
    /**
     * Prefers the resources' configuration locale and falls back to the default locale; returns
     * only the language code, such as "en".
     */
    public static String getLanguage(Context context) {
        Locale locale = null;
        Resources res = context.getResources();
        if (res != null) {
            Configuration conf = res.getConfiguration();
            if (conf != null) {
                locale = conf.locale;
            }
            if (locale == null) {
                locale = Locale.getDefault();
            }
        } else {
            locale = Locale.getDefault();
        }
        return locale.getLanguage();
    }
    
    private void appendDeviceId(StringBuilder sb) {
        String gaid = PrefsManager.getInstance().getString("gaid", "");
        // True when the "othersetting"/"switchgaid" value is 0 or missing in both the current
        // language and English.
        boolean switchValue = getConfigValue(context, "othersetting", "switchgaid") == 0;

        // With the switch on, androidid is always sent, plus gaid when one is stored. With it off,
        // gaid alone is sent if stored, otherwise androidid; for example, gaid "abc" with the
        // switch off yields just "&gaid=abc".
        if (switchValue) {
            sb.append("&").append("androidid").append("=").append(RecommendBaseUtils.getAndroidId(context));
            if(!TextUtils.isEmpty(gaid)) {
                sb.append("&").append("gaid").append("=").append(gaid);
            }
        } else if (!TextUtils.isEmpty(gaid)) {
            sb.append("&").append("gaid").append("=").append(gaid);
        } else {
            sb.append("&").append("androidid").append("=").append(RecommendBaseUtils.getAndroidId(context));
        }
    }
    
    /**
     * Returns {type, subtype}. It gives "1"/"Unknown" without the permission, without a manager,
     * when nothing is connected, or on an exception; "2"/"Unknown" for connected wifi; and "3"
     * with the subtype name for connected mobile.
     */
    private String[] getNetworkInfo(Context context) {
        String[] status = new String[2];
        status[0] = "1";
        status[1] = "Unknown";
        try {
            PackageManager pkManager = context.getPackageManager();
            String permission = "android.permission.ACCESS_NETWORK_STATE";
            if (PackageManager.PERMISSION_GRANTED != pkManager.checkPermission(permission, context.getPackageName())) {
                status[0] = "1";
                status[1] = "Unknown";
                return status;
            }

            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == manager) {
                status[0] = "1";
                status[1] = "Unknown";
                return status;
            }

            NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                status[0] = "2"; // wifi
                status[1] = "Unknown";
                return status;
            }

            info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                status[0] = "3"; // mobile
                status[1] = info.getSubtypeName();
                return status;
            }

            status[0] = "1";
            status[1] = "Unknown";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
    
    private void buildBaseUrl() {
        int platformType = getPlatformType();
        String model = Build.MODEL;
        try {
            // URL-encodes the model so spaces and symbols survive in the query; if encoding fails,
            // the raw model is kept.
            model = URLEncoder.encode(model, "utf-8");
        } catch (UnsupportedEncodingException ignore) { }
        StringBuilder builder = new StringBuilder();
        // The URL stored by QuickRcmdConfigFetcher takes precedence. Otherwise the rcmd.server
        // property or a default host is used, followed by "/b/?". No separator is added before
        // "mid", so the stored value is used verbatim as the prefix.
        builder.append(PrefsManager.getInstance().getString("quick_rcmd_url", System.getProperty("rcmd.server", !DeviceStatus.isEnabled() ? "http://sdk-b.example" : "http://sdk-a.example") + "/b/?"));
        builder.append("mid").append("=").append(platformType);
        builder.append("&").append("sdkt").append("=").append(2);
        builder.append("&").append("pg").append("=").append(0);
        builder.append("&").append("adn").append("=").append(30);
        builder.append("&").append("offset").append("=").append(0);
        builder.append("&").append("ov").append("=").append(android.os.Build.VERSION.SDK_INT);
        builder.append("&").append("resolution").append("=").append(RecommendBaseUtils.getScreenResolution(context));
        builder.append("&").append("dpi").append("=").append(String.valueOf(context.getResources().getDisplayMetrics().density));
        builder.append("&").append("v").append("=").append(10);
        builder.append("&").append("brand").append("=").append(Build.BRAND);
        builder.append("&").append("model").append("=").append(model);
        builder.append("&").append("cver").append("=").append(RecommendBaseUtils.getOwnVersionCode(context));
        builder.append("&").append("mcc").append("=").append(RecommendBaseUtils.getMcc(context));
        builder.append("&").append("mnc").append("=").append(RecommendBaseUtils.getMnc(context));
        builder.append("&").append("ch").append("=").append(DeviceStatus.getChannel());
        builder.append("&").append("pl").append("=").append(2);
        builder.append("&").append("w").append("=").append("");
        builder.append("&").append("h").append("=").append("");
        // The FaceSmartManager parameters are appended raw after an ampersand, and only when
        // non-empty.
        if(!TextUtils.isEmpty(FaceSmartManager.getInstance().getUrlParams())){
            builder.append("&").append(FaceSmartManager.getInstance().getUrlParams());
        }
        appendDeviceId(builder);
        baseUrl = builder.toString();
    }
    
    /**
     * Counts both connected and connecting as wifi. Returns false when the manager or the wifi
     * info is missing, or when the lookup throws.
     */
    private boolean isWifiConnected(Context context){
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager == null)
            return false;
        NetworkInfo wifiInfo;
        try {
            wifiInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo == null)
                return false;
        } catch (Exception e) {
            return false;
        }

        NetworkInfo.State wifiSta = wifiInfo.getState();
        return (wifiSta == NetworkInfo.State.CONNECTED) || (wifiSta == NetworkInfo.State.CONNECTING);
    }
    
    /**
     * Multiplies block size by available blocks; for example, 4096 × 1,000,000 = 4,096,000,000.
     * Returns 0 when the data directory is missing or StatFs rejects the path.
     */
    private long getAvailableStorage() {
        File path = Environment.getDataDirectory();
        if (null == path) {
            return 0;
        }
        try {
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return blockSize * availableBlocks;
        } catch (IllegalArgumentException ignore) {
            ignore.printStackTrace();
        }
        return 0;
    }
    
    public synchronized String buildUrl(int posId) {
        if (TextUtils.isEmpty(baseUrl)) {
            if (DEBUG_ENABLED) {
                LogUtil2.debug(TAG, "base url is empty!");
            }
            return "";
        }
        
        // Appends to a copy, so baseUrl stays the same across calls and each call adds only its
        // own per-request values.
        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append("&").append("lan").append("=").append(RecommendBaseUtils.getLocaleString(context));
        builder.append("&").append("nt").append("=").append(isWifiConnected(context) ? 1 : 2);  //# 网络类型 , 1. wifi。2. 非wifi
        builder.append("&").append("posid").append("=").append(posId);
        
        // Integer division by 1,048,576 truncates; for example, 1,610,612,736 becomes 1536.
        long memoryInMB = RecommendBaseUtils.getAvailableMemory(context) / (1024 * 1024);
        builder.append("&").append("mem_size").append("=").append(memoryInMB);
        
        if (DEBUG_ENABLED) {
            LogUtil2.debug(TAG, builder.toString());
        }
        return builder.toString();
    }

    /**
     * Source 1 gives 201 when enabled and 203 otherwise; source 2 gives 204 only when not enabled;
     * every other combination gives 0.
     */
    public int getPlatformType() {
        int platformType = 0;
        if (1 == DeviceStatus.getSource()) {
            if (DeviceStatus.isEnabled()) {
                platformType = PLATFORM_PRIMARY_ENABLED;
            } else {
                platformType = PLATFORM_PRIMARY;
            }
        } else if (2 == DeviceStatus.getSource()) {
            if (!DeviceStatus.isEnabled()) {
                platformType = PLATFORM_SECONDARY;
            }
        }
        return platformType;
    }
}
