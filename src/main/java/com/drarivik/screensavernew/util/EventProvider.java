/*
 * Applies the one-owner-per-event rule through a ContentProvider, whose records live in
 * SharedPreferences of the process hosting it. The static createEvent, closeEvent and queryEvent
 * run in the caller's process and send ContentValues through ContentResolver.update with a "type"
 * of 1, 2 or 3. The provider's synchronized update performs the operation and returns a status
 * code in place of a row count. Records are "pid&processName" or, in the older format, a bare pid.
 * An entry whose process is no longer running counts as free.
 */
package com.drarivik.screensavernew.util;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 一项工作只允许一个生产线进行的约束和保证。提供方法： 1.告知系统哪个生产线开始了某项工作(createEvent) 2.某条生产线是否可以进行某项工作(queryEvent)
 * 3.结束某项工作(closeEvent)
 * 
 * 
 */
public final class EventProvider extends ContentProvider {
    /**
     * Each client method sends to this URI, and an IllegalArgumentException from the resolver is
     * mapped to 244.
     */
    private static Uri eventUri = Uri.parse("content://com.drarivik.kbackup.eventprovider");

    /**
     * 告知系统哪个生产线开始了什么事
     * 
     * @param context 当前进程上下文，推荐ApplicationContext
     * @param event 指定事件名称
     * @return 结果状态码 <br>
     * 	240	- 有权进行某项任务(没有进程在工作) 241	- 其它生产线正在进行该任务 242	- 参数不合法 244 - ContentProvider未成功加载
     */
    public static int createEvent(Context context, String event) {
        // 1.参数检查
        if (TextUtils.isEmpty(event)) {
            return 242;
        }

        // 2.查询事件当前拥有者
        int recordedPid = -1;
        try {
            recordedPid = queryEvent(context, event);
            // A 241 (live owner elsewhere) or a 244 from the query is returned unchanged; only 240
            // goes on to claim the event.
            if (recordedPid != 240) { // 已有进程持有锁
                return recordedPid;
            }

            ContentValues values = new ContentValues();
            values.put("event", event);
            values.put("type", 1);
            values.put("pid", android.os.Process.myPid());
            values.put("pname", getCurrentProcessName(context));
            ensureProviderAcquired(context);
            // The query and the write are two separate provider calls, so the provider checks the
            // record again before it writes the claim.
            recordedPid = context.getContentResolver().update(eventUri, values, null, null);
        } catch (IllegalArgumentException e) {

            return 244;
        }
        // Holds the provider's answer: 240 when the claim was written, 241 when the recheck inside
        // the provider found a live owner.
        return recordedPid;
    }

    /**
     * 在 API 16-18 上预先获取一次 provider 客户端
     */
    private static void ensureProviderAcquired(Context context) {
        // Only the first call in a process does anything, because the flag is set before the
        // version check and later calls skip on every version.
        synchronized (lock) {
            if (!clientAcquired) {
                clientAcquired = true;
                if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 18) {
                    context.getContentResolver().acquireContentProviderClient(eventUri);
                }
            }
        }
    }

    /**
     * Set once per process by ensureProviderAcquired, under lock.
     */
    private static boolean clientAcquired = false;
    private static Object lock = new Object();

    /**
     * 判断是否有进程PID在当前进程列表中运行
     * 
     * @param pid
     * @return
     */
    private boolean isPidRunning(String pid) {
        // Used for bare-pid records; input that is empty or not numeric counts as not running.
        if (TextUtils.isEmpty(pid) || !TextUtils.isDigitsOnly(pid)) {
            return false;
        }

        // A recorded pid equal to the provider's own process counts as not running when that
        // process asks, so its record can be reclaimed.
        if (Binder.getCallingPid() == android.os.Process.myPid()
                && String.valueOf(android.os.Process.myPid()).equalsIgnoreCase(pid)) {
            return false;
        }

        // Any running process with the recorded pid counts as the owner, whatever its name.
        List<?> procList =
                ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE))
                        .getRunningAppProcesses();
        for (Iterator<?> iterator = procList.iterator(); iterator.hasNext();) {
            ActivityManager.RunningAppProcessInfo info =
                    (ActivityManager.RunningAppProcessInfo) iterator.next();
            if (info.pid == Integer.parseInt(pid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Both fields must match one running process, so a pid reused under a different name reads as
     * free.
     */
    private boolean isPidAndNameRunning(String pid, String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pid)) {
            return false;
        }

        // 如果是自己进程，认为是自己服务在持有该锁
        String mypid = String.valueOf(android.os.Process.myPid());
        // Runs inside the provider, so this is the host process's own name.
        String myName = getCurrentProcessName(getContext());
        // Applies only when the caller is the provider's own process, because this check runs
        // inside the provider.
        if (Binder.getCallingPid() == android.os.Process.myPid()
                && mypid.equalsIgnoreCase(pid) && myName.equalsIgnoreCase(name)) {
            return false;
        }

        // 在系统其他进程列表中查找
        List<?> procList =
                ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE))
                        .getRunningAppProcesses();
        for (Iterator<?> iterator = procList.iterator(); iterator.hasNext();) {
            ActivityManager.RunningAppProcessInfo info =
                    (ActivityManager.RunningAppProcessInfo) iterator.next();
            if (info.pid == Integer.parseInt(pid) && info.processName.equalsIgnoreCase(name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 告知系统哪个生产线结束了什么事
     * 
     * @param context 当前进程上下文，推荐ApplicationContext
     * @param event 指定事件名称
     * @return 结果状态码 <br>
     * 	240	- 成功 241	- （预留） 242	- 参数不合法 244 - ContentProvider未成功加载
     */
    public static int closeEvent(Context context, String event) {
        // 参数检查
        if (TextUtils.isEmpty(event)) {
            return 242;
        }

        int recordedPid = -1;
        try {
            // The provider clears the record only when both pid and name match the stored owner.
            ContentValues values = new ContentValues();
            values.put("event", event);
            values.put("type", 2);
            values.put("pid", android.os.Process.myPid());
            values.put("pname", getCurrentProcessName(context));
            ensureProviderAcquired(context);
            recordedPid = context.getContentResolver().update(eventUri, values, null, null);
        } catch (IllegalArgumentException e) {

            return 244;
        }
        // This is 240 after clearing the record, or 243 when this process is not the recorded
        // owner.
        return recordedPid;
    }

    /**
     * Finds the name of the running process whose pid is this process's, or returns an empty
     * string if none matches.
     */
    private static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager mActivityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
                break;
            }
        }
        return processName;
    }

    /**
     * Sends only the event name with type 3, so the answer depends on the stored record alone: 240
     * when free, 241 when a live process holds it.
     */
    private static int queryEvent(Context context, String event) {
        if (TextUtils.isEmpty(event)) {
            return 242;
        }
        try {

            ContentValues values = new ContentValues();
            values.put("event", event);
            values.put("type", 3);
            ensureProviderAcquired(context);
            return context.getContentResolver().update(eventUri, values, null, null);
        } catch (IllegalArgumentException e) {

            return 244;
        }
    }

    /**
     * The protocol goes through update only, and the other provider operations do nothing.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Nothing is set up here, because update opens the preferences on each call.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    /**
     * type: 1 创建事件，2 关闭事件，3 查询当前事件拥有者；返回结果状态码
     */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection,
                                   String[] selectionArgs) {
        // This is the provider's context, so the records belong to the host process, not the
        // caller.
        Context context = getContext();
        int opId = values.getAsInteger("type");

        String pockName = context.getPackageName();
        // One private preferences file, named after the package plus "_event", holds one key per
        // event name.
        SharedPreferences pref = context.getSharedPreferences(pockName + "_event", 0);

        int result = 241;
        if (opId == 1) { // 创建事件
            // The copy with type 3 reruns the ownership check inside this call. The monitor is
            // re-entrant, so the recursive call holds the same lock and no other update can run
            // between the check and the write.
            ContentValues check = new ContentValues(values);
            check.put("type", 3);
            if (update(uri, check, selection, selectionArgs) != 240) {
                return 241;
            }
            String name = values.getAsString("pname");
            // For pid 4321 and name sample.app this builds "4321&sample.app"; with an empty name
            // it stays "4321", the older bare-pid form.
            StringBuilder recorder = new StringBuilder(values.getAsString("pid"));
            if (!TextUtils.isEmpty(name)) {
                recorder.append("&" + name);
            }

            // commit writes synchronously before 240 is returned.
            pref.edit().putString(values.getAsString("event"), recorder.toString()).commit();
            result = 240;
        } else if (opId == 2) { // 关闭事件
            // A missing key reads as an empty string.
            String recordedProcess = pref.getString(values.getAsString("event"), "");
            if (TextUtils.isDigitsOnly(recordedProcess)) { // 是否仅仅为数字,兼容旧版本
                if (!recordedProcess.equalsIgnoreCase(values.getAsString("pid"))) {
                    result = 243;
                } else {
                    // Closing stores an empty string instead of removing the key, and the query
                    // treats that value as free.
                    pref.edit().putString(values.getAsString("event"), "").commit();
                    result = 240;
                }
            } else {
                // For example, a stored "4321&sample.app" closes only for pid 4321 with name
                // sample.app; a value with fewer than two tokens also gives 243.
                String[] token = recordedProcess.split("&");
                if (token == null || token.length < 2
                        || !token[0].equalsIgnoreCase(values.getAsString("pid"))
                        || !token[1].equalsIgnoreCase(values.getAsString("pname"))) {
                    result = 243;
                } else {
                    pref.edit().putString(values.getAsString("event"), "").commit();
                    result = 240;
                }
            }
        } else if (opId == 3) { // 查询当前事件拥有者
            String recordedProcess = pref.getString(values.getAsString("event"), "");
            if (TextUtils.isDigitsOnly(recordedProcess)) { // 是否仅仅为数字,兼容旧版本
                // A stored 0 means free. Any other pid, such as "4321", is free only when pid 4321
                // is no longer running, or when the provider's own process asks about itself.
                if (!TextUtils.isEmpty(recordedProcess)
                        && Integer.parseInt(recordedProcess) != 0) {
                    if (isPidRunning(recordedProcess)) {
                        result = 241; // 其它进程占用
                    } else {
                        result = 240; // 不被其它进程占用，已被系统销毁，可以占用
                    }
                } else { // 可以占用
                    result = 240;
                }
            } else {
                String[] token = recordedProcess.split("&");
                // A value with fewer than two tokens has no usable owner, so the event is free.
                if (token == null || token.length < 2) {
                    result = 240;
                } else {
                    if (isPidAndNameRunning(token[0], token[1])) {
                        result = 241; // 其它进程占用
                    } else {
                        result = 240; // 不被其它进程占用，已被系统销毁，可以占用
                    }
                }
            }
        } else {
            // An unknown type answers 240 without touching the preferences.
            result = 240;
        }
        return result;
    }
}
