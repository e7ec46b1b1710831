/*
 * Collects one download's outcome for a statistics event. The worker first sets a start time and a
 * click code, then records a result code with setExtra, which also samples the network type and
 * the elapsed seconds. reportAndReset sends these values as string fields through
 * RcmdDispatcher.onExtras. It then restores the defaults so the same object can serve the next
 * download.
 */
package com.drarivik.krcmd.download.logic.basic;

import android.content.Context;

import com.drarivik.krcmd.callback.RcmdDispatcher;
import com.drarivik.krcmd.statistics.DeviceStatus;

import java.util.HashMap;
import java.util.Map;

public class DownloadResultStats {
    private int clickCode = 0;
    /**
     * -1 means no result code has been recorded yet.
     */
    private int extra = -1;
    private int netType = 0;

    private int useTime = 0;
    private long startTime = 0;

    /**
     * Prefixed to the click code, so click code 42 is reported as downloadresult42.
     */
    private final static String STAT_KEY_PREFIX = "downloadresult";

    private boolean enabled = true;
    /** 成功 */
    public final static int RESULT_CODE_0 = 0;

    public final static int RESULT_CODE_1 = 1;
    /** 暂停下载 */
    public final static int RESULT_CODE_2 = 2;
    /** 取消下载 */
    public final static int RESULT_CODE_3 = 3;
    /** 无法建立连接 */
    public final static int RESULT_CODE_4 = 4;
    /** HTTP 响应错误 */
    public final static int RESULT_CODE_5 = 5;
    /** 无法获取文件存储 */
    public final static int RESULT_CODE_6 = 6;
    /** 无法打开文件存储 */
    public final static int RESULT_CODE_7 = 7;
    /** 恢复下载失败 */
    public final static int RESULT_CODE_8 = 8;
    /** 下载内容不是 APK */
    public final static int RESULT_CODE_9 = 9;
    /** 进度异常 */
    public final static int RESULT_CODE_10 = 10;
    /** 文件被意外删除 */
    public final static int RESULT_CODE_11 = 11;
    /** 下载内容为空 */
    public final static int RESULT_CODE_12 = 12;
    /** 存储空间不足 */
    public final static int RESULT_CODE_13 = 13;
    /** 其它网络异常 */
    public final static int RESULT_CODE_14 = 14;
    /** 程序内部错误 */
    public final static int RESULT_CODE_15 = 15;

    public final static int RESULT_CODE_16 = 16;

    public final static int RESULT_CODE_17 = 17;

    public final static int RESULT_CODE_18 = 18;

    public DownloadResultStats() {

    }

    /**
     * Sends nothing while clickCode is 0 but resets every field either way. Nothing shown here
     * changes enabled, so in practice the click code alone gates reporting.
     */
    public void reportAndReset() {
        if (enabled && clickCode != 0) {
            String clickCodeString = STAT_KEY_PREFIX + clickCode;
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("click", clickCodeString);
            map.put("extra", String.valueOf(extra));
            map.put("nettype", String.valueOf(netType));
            map.put("usetime", String.valueOf(useTime));
          
            RcmdDispatcher.onExtras(map);
            
        }
        clickCode = 0;
        startTime = 0;

        useTime = 0;
        netType = 0;
        extra = -1;
    }

    /**
     * A later call overwrites the earlier code and recomputes the time. useTime is in whole
     * seconds, truncated: a start at 10,000 ms and an end at 12,900 ms gives 2. Without a start
     * time useTime stays 0, and without a context netType keeps its previous value.
     */
    public void setExtra(int extra) {
        this.extra = extra;
        Context context = DeviceStatus.getContext();
        if (context != null) {
            netType = DeviceStatus.getNetworkType(context);
        }
        if (0 != startTime) {
            long endTime = System.currentTimeMillis();
            useTime = (int) ((endTime - startTime) / 1000);
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setClickCode(int clickCode) {
        this.clickCode = clickCode;
    }
}
