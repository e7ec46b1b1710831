/*
 * Uploads a crash report by URL in the background. startReport uses the global context to send
 * this IntentService an intent with a fixed action and the URL as an extra. onHandleIntent checks
 * both and passes the URL to a ReportRunnable on a new thread. postCrashReport makes the HTTP
 * request and counts only status 200 as success.
 */
package com.cmcm.common.dump;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cmcm.common.log.CMLog;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * crash上报服务
 */
public class CrashReportService extends IntentService {

    /**
     * 启动crash上报
     */
    public static void startReport(String url) {
        // context 使用全局的context
        Context app = DeviceInfo.getContext();
        Intent crashService = new Intent();
        crashService.setClass(app, CrashReportService.class);
        crashService.setAction("com.cm.base.crash");
        crashService.putExtra("extra_url", url);

        app.startService(crashService);
    }

    public CrashReportService() {
        super(CrashReportService.class.getSimpleName());
    }

    /**
     * 上报数据
     *
     * @return boolean - true 上报数据成功、false上报数据失败，返回的状态码不是200也会失败
     */
    final boolean postCrashReport(String urlStr) {
        boolean result = false;
        HttpURLConnection urlConn = null;
        try {
            URL url = new URL(urlStr);
            urlConn = (HttpURLConnection) url.openConnection();

            if (urlConn != null) {
                // Both timeouts are 30 seconds, which limits how long a stalled server can hold
                // the call.
                urlConn.setConnectTimeout(30000);
                urlConn.setReadTimeout(30000);

                // 上报结果
                switch (urlConn.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:
                    result = true;
                    break;

                default:
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
        CMLog.logError(CrashReportService.class.getCanonicalName(), "reportCrash:" + result);

        return result;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && "com.cm.base.crash".equals(intent.getAction())) {
            String url = intent.getStringExtra("extra_url");
            if (!TextUtils.isEmpty(url)) {
                // The work runs on its own thread, so it continues after onHandleIntent returns,
                // even when the IntentService stops itself.
                new Thread(new ReportRunnable(this, url)).start();
            }
        }
    }
}
