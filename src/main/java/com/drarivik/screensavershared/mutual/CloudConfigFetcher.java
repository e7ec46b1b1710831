/*
 * Downloads the screen saver config over HTTP and repeats the download about every seven hours.
 * The constructor registers a DelayTaskReceiver for DELAY_TASK_ACTION. start stores the listener,
 * posts a ConfigLoadTask to the holder's background thread and arms an alarm, and each alarm
 * broadcast reposts the task and re-arms the alarm. httpGet performs the blocking GET with retries
 * for fetchCloudConfig and fetchCloudScreenVersion. isUpdateDue and saveUpdateTime keep the last
 * update time, in seconds, in a shared int preference.
 */
package com.drarivik.screensavershared.mutual;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置下载器
 * 
 */
public final class CloudConfigFetcher
{

    /** 超时时间 */
    static int timeoutMs = 5000;

    private AlarmManager alarmManager;
    private DelayTaskReceiver receiver;
    private IntentFilter filter;
    private Context context; 

    ConfigFetchListener listener = null;
    String localConfigVersion;

    public CloudConfigFetcher(Context context, String configVersion)
    {
        this.context = context;
        this.localConfigVersion = configVersion;

        //注册广播接收器
        if (receiver == null) {
            // The receiver is registered on the given context, so the alarm set by scheduleAlarm,
            // whose intent carries this action and this app's package, reaches this instance.
            receiver = new DelayTaskReceiver(this);
            filter = new IntentFilter();
            filter.addAction(DELAY_TASK_ACTION);
            this.context.registerReceiver(receiver, filter);
        }
        //获取闹钟管理器
        if (alarmManager == null) {
            alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);            
        }
    }

    /** 从线上获取屏保配置 */
    ScreenSaverConfig fetchCloudConfig(String version)
    {
        HashMap ps = new HashMap();
        // The parameter map is empty, so httpGet adds no query string and makes up to 3 attempts;
        // the base address can be replaced through the cloudconfig.server system property.
        String content = httpGet(System.getProperty("cloudconfig.server", "http://config.example") + "/api/GetCloudScreen", timeoutMs, 3, ps, null);
        // An empty or failed response yields null; otherwise the body is parsed, with version used
        // only when the JSON has no version of its own.
        return !TextUtils.isEmpty(content) ? ScreenSaverConfig.parse(content, version) : null;
    }

    /** 获取指定URL数据 */
    static String httpGet(String path, int timeoutMs, int maxReplyCount,
            HashMap map, String timestamp)
    {
        HttpURLConnection connection;
        BufferedReader in ;
            if (path == null || timeoutMs <= 0 || maxReplyCount <= 0)
            {
                return null;
            }

            String responseText = null;
            connection = null;
            in = null;
            try
            {
                if (map != null && !map.isEmpty())
                {
                    String params = buildQueryString(map);
                    path = path + "?" + params;
                }
                URL url = new URL(path);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Charset", "utf8");
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.connect();
                final int responseCode = connection.getResponseCode();
                // Only status 200 to 207 is read; any other status leaves responseText null and so
                // counts as a failed attempt.
                if (responseCode >= 200 && responseCode <= 207)
                {
                    StringBuilder responseBuffer = new StringBuilder();
                    char[] buffer = new char[1024];
                    in = new BufferedReader(new InputStreamReader(
                        connection.getInputStream()));
                    int len = -1;
                    while ((len = in.read(buffer)) >= 0)
                    {
                        if (len > 0)
                        {
                            responseBuffer.append(buffer, 0, len);
                        }
                    }
                    // An empty body is treated like a failure, so a 2xx response with no content
                    // still leads to a retry.
                    if (responseBuffer.length() > 0)
                    {
                        responseText = responseBuffer.toString();
                    }
                }

            } catch (Exception e)
            {
                // Connection, timeout and read errors are only logged; responseText stays null and
                // the retry below takes over.
                e.printStackTrace();
            } finally
            {
                if (connection != null)
                {
                    try
                    {
                        connection.disconnect();
                    } catch (Exception e)
                    {
                    }
                    connection = null;
                }
                if (in != null)
                {
                    try
                    {
                        in.close();
                    } catch (Exception e)
                    {
                    }
                    in = null;
                }
            }
            // Each failed attempt recurses with one fewer try: with maxReplyCount 3, attempts run
            // at 3, 2 and 1, and the call with 0 returns null at the argument check.
            if (responseText == null)
            {
                responseText = httpGet(path, timeoutMs, maxReplyCount - 1, map,
                    timestamp);
            }
            return responseText;        
    }

    /** 解析HashMap为URL的参数 */
    private static String buildQueryString(final HashMap ps)
    {
        // Joins entries as key=value with '&', URL-encoding values as UTF-8 but not keys; entries
        // come in HashMap order, so parameter order is not fixed.
        StringBuffer strBuf = new StringBuffer();
        try
        {
            if (ps != null && !ps.isEmpty())
            {
                boolean first = true;
                Set<String> keys = ps.keySet();
                Iterator<String> keysIter = keys.iterator();
                while (keysIter.hasNext())
                {
                    String key = keysIter.next();
                    String val = (String) ps.get(key);
                    if (!first)
                    {
                        strBuf.append("&");
                    } 
                    if (!TextUtils.isEmpty(val))
                    {
                        strBuf.append(key).append("=")
                                .append(URLEncoder.encode(val, "UTF-8"));
                    }
                    first = false;
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return strBuf.toString();
    }

    /** 7小时之后下一次更新，AlarmManager不保证在设置的时间进行发送，所以广播有可能晚于或早于设置的时间 */
    static final String DELAY_TASK_ACTION = "ss_delay_task_action";
    final void scheduleAlarm()
    {
        Intent alarm = new Intent();
        alarm.setAction(DELAY_TASK_ACTION);
        alarm.setPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent every time, so
        // setting it again replaces a pending alarm instead of adding a second one.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC is wall-clock time and does not wake a sleeping device; 25200000 ms = 7 × 3600 ×
        // 1000, seven hours.
        alarmManager.set(AlarmManager.RTC,
            System.currentTimeMillis() + 25200000L, broadcast);
    }

    final void postFetchTask()
    {
        // The task is handed this fetcher and runs on the holder's background handler, not on the
        // caller's thread.
        ChargingSaverStateHolder.getInst().getBackgroundThreadHandler()
                .post(new ConfigLoadTask(this));
    }

    /** 从线上获取ScreenSaver信息 */
    static String fetchCloudScreenVersion()
    {
        //从线上获取组件版本配置信息
        String version = null;
        String URL = System.getProperty("cloudconfig.server", "http://update.example") + "/getversions.php";
        HashMap ps = new HashMap();
        String timestamp = null;
        String content = httpGet(URL, timeoutMs, 3, ps, timestamp);
        try
        {
            // Expects an object with a data object inside; a missing data object throws
            // JSONException and leaves version null, while a missing cloudScreen key gives an
            // empty string.
            if(!TextUtils.isEmpty(content)) {
                JSONObject root = new JSONObject(content);
                JSONObject data = root.getJSONObject("data");
                version = data.optString("cloudScreen");            
            }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        return version;
        
    }

    /** 距上次更新是否已超过7小时 */
    boolean isUpdateDue()
    {
        // The time is kept in seconds and compared with 25200 s (7 hours). Example: saved 1000,
        // now 26201, gives 25201 > 25200, so an update is due; the unsaved default 0 makes the
        // first check due.
        int lastUpdate = ScreenSaverSharedDepend.getSharedInstance().getPrefInt("ss_config_update_task_tag", 0);
        return 25200L < System.currentTimeMillis() / 1000L - lastUpdate;
    }

    /** 记录本次更新的时间（秒） */
    void saveUpdateTime()
    {
        int now = (int) (System.currentTimeMillis() / 1000L);
        ScreenSaverSharedDepend.getSharedInstance().setPrefInt("ss_config_update_task_tag", now);
    }
    
    public final void start(ConfigFetchListener listener)
    {
        this.listener = listener;
        postFetchTask();
        // The fetch is queued at once and the alarm only covers the next cycle; after that,
        // DelayTaskReceiver keeps re-arming it.
        scheduleAlarm();
    }
}
