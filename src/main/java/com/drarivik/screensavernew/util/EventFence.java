/*
 * Makes sure only one process at a time owns a named event, by keeping one owner file per event
 * that holds "pid&processName", or just a pid in the older format. createEvent and closeEvent
 * first take a short cross-process guard, a ".ctlr" file beside the owner file. They then read or
 * rewrite the owner file and delete the guard before they return. Ownership counts as held only
 * while the recorded pid, and the recorded name if there is one, still matches a running process
 * other than this one, so a record left by a dead process can be taken over. The static
 * synchronized methods serialize callers within one process, and the guard file covers other
 * processes.
 */
package com.drarivik.screensavernew.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * 一项工作只允许一个生产线进行的约束和保证。提供方法： 1.告知系统哪个生产线开始了某项工作(createEvent) 2.某条生产线是否可以进行某项工作(isEventOwnerAlive)
 * 3.结束某项工作(closeEvent)
 */
public final class EventFence {
    /**
     * Owner and guard files both live here, and the path is fixed when the class loads from
     * EventStorage's root. ensureDirectory creates the directory when it is needed.
     */
    private static final String eventFenceDir = EventStorage.getStorageDir() + "/ScreenSaver/eventfence/";
    /**
     * A guard file at least this old is treated as abandoned, so a process that died while holding
     * the guard blocks others for at most this long.
     */
    private static final int BLOCK_TIMEOUT_MILLIS = 10000;

    /**
     * 告知系统哪个生产线开始了什么事
     * 
     * @param context 当前进程上下文，推荐ApplicationContext
     * @param event 指定事件名称
     * @return 结果状态码 <br>
     * 	240	- 有权进行某项任务(没有进程在工作) 241	- 其它生产线正在进行该任务 242	- 参数不合法或写入失败 243 - 内部处理失败
     */
    public synchronized static int createEvent(Context context, String event) {
        // 1.参数检查
        if (TextUtils.isEmpty(event)) {
            return 242;
        }
        // 2.进行事务保护锁定
        if (!acquireBlock(event)) {
            // The guard is not retried, so a caller that finds a fresh guard gets 243 and must
            // call again later.
            return 243;
        }
        // 3.读取事件拥有者进程号
        if (isEventOwnerAlive(context, event)) {
            // The guard is released before reporting that another live process owns the event.
            releaseBlock(event);
            return 241;
        }
        // 4.没有占用，开始占用
        FileOutputStream out = null;
        try {
            // 清除原有文件
            File eventFile = new File(eventFenceDir, event);
            if (eventFile.exists()) {
                eventFile.delete();
            }
            // 写入新文件(增加进程名称)
            if (ensureDirectory() && eventFile.createNewFile()) {
                out = new FileOutputStream(eventFile);
                if (out != null) {
                    // Writes, for example, "4321&sample.app"; readers split on '&' to get the pid
                    // and the name back.
                    out.write((android.os.Process.myPid() + "&" + getCurrentProcessName(context)).getBytes());
                    out.flush();
                }
            }
        } catch (Exception e) {
            // A failure while writing still releases the guard, so the next caller is not blocked
            // until the timeout.
            releaseBlock(event);
            return 242;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }

        releaseBlock(event);
        return 240;
    }

    /**
     * Finds this process's entry in the running-process list by pid and returns an empty string
     * when no entry matches.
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

    private static boolean ensureDirectory() {
        File dir = new File(eventFenceDir);
        // A plain file at the directory path would stop mkdirs, so it is deleted first.
        if (dir.exists() && dir.isFile()) {
            dir.delete();
        }
        return dir.exists() ? true : dir.mkdirs();
    }

    /**
     * The guard is free when no .ctlr file exists or the existing one is at least
     * BLOCK_TIMEOUT_MILLIS old. For example, a file last modified 12000 ms ago is stale and gets
     * replaced, while one modified 3000 ms ago is held, and false is returned. Taking the guard
     * recreates the file so its timestamp restarts the timeout.
     */
    private static boolean acquireBlock(String event) {
        boolean isLocked = true;
        File eventCtlFile = new File(eventFenceDir, event + ".ctlr");
        if (eventCtlFile.exists()) {
            long interval = System.currentTimeMillis() - eventCtlFile.lastModified(); // 毫秒
            if (interval >= BLOCK_TIMEOUT_MILLIS) {
                isLocked = false;
            }
        } else {
            isLocked = false;
        }

        if (!isLocked) {
            try {
                if (eventCtlFile.exists()) {
                    eventCtlFile.delete();
                }

                if (ensureDirectory() && eventCtlFile.createNewFile()) {
                    eventCtlFile.setLastModified(System.currentTimeMillis());
                }
            } catch (Exception e) {

                // An exception while recreating the guard file reports the guard as not taken.
                return false;
            }
        }

        return !isLocked;
    }

    /**
     * 告知系统哪个生产线结束了什么事
     * 
     * @param context 当前进程上下文，推荐ApplicationContext
     * @param event 指定事件名称
     * @return 结果状态码	 <br>
     * 	240	- 成功 241	- （预留） 242	- 参数不合法 243 - 内部处理失败
     */
    public synchronized static int closeEvent(Context context, String event) {
        if (TextUtils.isEmpty(event)) {
            return 242;
        }

        if (!acquireBlock(event)) {
            return 243;
        }

        boolean delResult = false;
        String recordedProcess = "";
        // 如果正在持有业务锁的服务在自己进程中，则执行后续删除操作
        recordedProcess = readRecordedProcess(event);
        if (TextUtils.isDigitsOnly(recordedProcess)) { // 是否仅仅为数字,兼容旧版本
            // 解除事件锁定
            if (String.valueOf(android.os.Process.myPid()).equalsIgnoreCase(recordedProcess)) {
                File eventFile = new File(eventFenceDir, event);
                delResult = eventFile.exists() && eventFile.delete();
            }
        } else {
            String[] token = recordedProcess.split("&");
            if (token != null && token.length >= 2) {
                String recordedPid = token[0];
                String recordedName = token[1];
                String mypid = String.valueOf(android.os.Process.myPid());
                String myName = getCurrentProcessName(context);
                if (mypid.equalsIgnoreCase(recordedPid) && myName.equalsIgnoreCase(recordedName)) {
                    // 解除事件锁定
                    File eventFile = new File(eventFenceDir, event);
                    delResult = eventFile.exists() && eventFile.delete();
                }
            }
        }

        releaseBlock(event);
        // A record owned by another process, or an owner file that could not be deleted, both give
        // 243.
        return delResult ? 240 : 243;
    }

    /**
     * Deletes the guard file and returns true when there was none to delete.
     */
    private static boolean releaseBlock(String event) {
        File eventCtlFile = new File(eventFenceDir, event + ".ctlr");
        if (eventCtlFile.exists()) {
            return eventCtlFile.delete();
        }
        return true;
    }

    /**
     * 从本地文件中获取执行某事件的进程记录
     * 
     * @param event
     * @return 异常时返回空字符串
     */
    private static String readRecordedProcess(String event) {
        // Reads the whole file in one read sized by available(). A missing file or any exception
        // gives an empty string, which isEventOwnerAlive treats as no owner.
        File eventFile = new File(eventFenceDir, event);
        if (eventFile.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(eventFile);
                byte[] data = new byte[in.available()];
                in.read(data);
                return new String(data);
            } catch (Exception e) {

                return "";
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            return "";
        }

    }

    /**
     * Legacy bare-pid records match on pid alone. Newer records need both pid and name to match
     * one running process, so a pid reused by a differently named process is not taken for the
     * owner. A record naming this very process returns false, which lets createEvent rewrite it.
     */
    private static synchronized boolean isEventOwnerAlive(Context context, String event) {
        String recordedProcess = readRecordedProcess(event);
        if (TextUtils.isDigitsOnly(recordedProcess)) { // 是否仅仅为数字,兼容旧版本
            if (TextUtils.isEmpty(recordedProcess) || !TextUtils.isDigitsOnly(recordedProcess)) {
                return false;
            }

            if (String.valueOf(android.os.Process.myPid()).equalsIgnoreCase(recordedProcess)) {
                return false;
            }

            List<?> procList =
                    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                            .getRunningAppProcesses();
            for (Iterator<?> iterator = procList.iterator(); iterator.hasNext();) {
                ActivityManager.RunningAppProcessInfo info =
                        (ActivityManager.RunningAppProcessInfo) iterator.next();
                if (info.pid == Integer.parseInt(recordedProcess)) {
                    return true;
                }
            }

            return false;
        } else {
            String[] token = recordedProcess.split("&");
            if (token == null || token.length < 2) {
                return false;
            }

            String recordedPid = token[0];
            String recordedName = token[1];

            if (TextUtils.isEmpty(recordedName) || TextUtils.isEmpty(recordedPid)) {
                return false;
            }
            // 如果是自己进程，认为是自己服务在持有该锁
            String mypid = String.valueOf(android.os.Process.myPid());
            String myName = getCurrentProcessName(context);

            if (mypid.equalsIgnoreCase(recordedPid) && myName.equalsIgnoreCase(recordedName)) {
                return false;
            }

            // 在系统其他进程列表中查找
            List<?> procList =
                    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                            .getRunningAppProcesses();
            for (Iterator<?> iterator = procList.iterator(); iterator.hasNext();) {
                ActivityManager.RunningAppProcessInfo info =
                        (ActivityManager.RunningAppProcessInfo) iterator.next();
                if (info.pid == Integer.parseInt(recordedPid)
                        && info.processName.equalsIgnoreCase(recordedName)) {
                    return true;
                }
            }

            return false;
        }

    }

}
