/*
 * Builds a list of this package's RunningAppProcessInfo objects describing running processes, and
 * stubs out the other ActivityManager queries. From Lollipop on, the ActivityManager list is used
 * only if it holds a process of another uid. Failing that, the RTApiClient source is tried, but
 * only if setSkeyclient was called first with a connected client. The last source is a scan of
 * /proc through ProcessScanner and ProcessEntry, which reads each process's name, uid, parent pid
 * and OOM adjustment. Below Lollipop the ActivityManager list is copied as is.
 */
package com.alterel.activitymanagerhelper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug.MemoryInfo;

import com.alterel.activitymanagerhelper.parser.ProcessEntry;
import com.alterel.activitymanagerhelper.parser.ProcessScanner;
import com.cmcm.rtstub.RTApiClient;
import com.cmcm.rtstub.RTRunningAppProcessInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * This class wrappers several functions of ActivityManager, the functions
 * it's not supported will return an null or empty list, caller should be noticed
 * to it.
 *
 */
public class ActivityManagerHelper {

    /**
     * Only its null and connected state is checked; the process list itself is fetched through
     * RTApiClient.getInst(), not through this reference.
     */
    RTApiClient skeyclient = null;

    public void setSkeyclient(RTApiClient client){
        skeyclient = client;
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void killBackgroundProcesses(String packageName) {
    }


    /**
     * Returns null for every input.
     */
    public MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        return null;
    }

    /**
     * Returns a raw List whose elements are this package's RunningAppProcessInfo. Every path
     * returns a newly built list, so the result is never null, though it can be empty.
     */
    public List getRunningAppProcesses(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Starts true so that a missing ActivityManager, a null list or an empty list all lead
            // to the other sources.
            boolean needProcFSFallback = true;

            // If the ActivityManager only reports processes of this app's own uid,
            // the list is of no use and other sources are tried instead.
            int myUid = android.os.Process.myUid();
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = null;
            if (am != null) {
                list = am.getRunningAppProcesses();
                if (list != null && list.size() != 0) {
                    needProcFSFallback = true;
                    // A single entry whose uid differs from this app's is enough to trust the
                    // list. For example, with myUid 10050, uids [10050, 10050] keep the fallback,
                    // while [10050, 1000] clear it.
                    for (ActivityManager.RunningAppProcessInfo appInfo : list) {
                        if (appInfo.uid != myUid) {
                            needProcFSFallback = false;
                            break;
                        }
                    }
                }
            }

            if (!needProcFSFallback) {
                List<RunningAppProcessInfo> results = new ArrayList<RunningAppProcessInfo>();
                // The list is non-null here, because the flag only becomes false after a non-empty
                // list was scanned.
                for (ActivityManager.RunningAppProcessInfo appInfo : list) {
                    RunningAppProcessInfo appinfo = new RunningAppProcessInfo();
                    appinfo.processName = appInfo.processName;
                    appinfo.pid = appInfo.pid;
                    appinfo.uid = appInfo.uid;
                    appinfo.importance = appInfo.importance;
                    appinfo.pkgList = appInfo.pkgList;
                    if(Build.VERSION.SDK_INT < 16){
                        appinfo.lastTrimLevel = 0;
                    }else{
                        appinfo.lastTrimLevel = appInfo.lastTrimLevel;
                    }

                    appinfo.lru = appInfo.lru;
                    appinfo.importanceReasonCode = appInfo.importanceReasonCode;
                    appinfo.importanceReasonComponent = appInfo.importanceReasonComponent;
                    appinfo.importanceReasonPid = appInfo.importanceReasonPid;

                    // processState is read by reflection from the platform object. A missing
                    // field, an access failure or a wrong-type argument sets -1, and a null value
                    // leaves the field unchanged.
                    try{
                        Class<? extends android.app.ActivityManager.RunningAppProcessInfo> cls = appInfo.getClass();
                        Field field = cls.getDeclaredField("processState");
                        field.setAccessible(true);
                        Integer integer = (Integer)field.get(appInfo);
                        if(null != integer)
                            appinfo.processState = integer.intValue();

                    }catch (NoSuchFieldException e) {
                        appinfo.processState = -1;
                    }catch(IllegalAccessException e){
                        appinfo.processState = -1;
                    }catch(IllegalArgumentException e){
                        appinfo.processState = -1;
                    }
                    results.add(appinfo);
                }
                return results;
            } else {
                // An unset or disconnected client, or a null or empty list from it, falls through
                // to the /proc scan below.
                if(null != skeyclient && skeyclient.isConnected() ){
                    List<RTRunningAppProcessInfo> rtRunningAppProcesses = RTApiClient.getInst().getRunningAppProcesses();
                    if (rtRunningAppProcesses != null
                            && rtRunningAppProcesses.size() != 0) {
                        List<RunningAppProcessInfo> rtResults =
                                new ArrayList<RunningAppProcessInfo>();
                       for (RTRunningAppProcessInfo rtAppInfo
                               : rtRunningAppProcesses){
                           RunningAppProcessInfo rtappinfo = new RunningAppProcessInfo();
                           // Each field is read through rtAppInfo.get(), which yields the platform
                           // RunningAppProcessInfo, and copied the same way as in the branch
                           // above.
                           rtappinfo.processName = rtAppInfo.get().processName;
                           rtappinfo.pid = rtAppInfo.get().pid;
                           rtappinfo.uid = rtAppInfo.get().uid;
                           rtappinfo.importance = rtAppInfo.get().importance;
                           rtappinfo.pkgList = rtAppInfo.get().pkgList;
                           if(Build.VERSION.SDK_INT < 16){
                               rtappinfo.lastTrimLevel = 0;
                           }else{
                               rtappinfo.lastTrimLevel = rtAppInfo.get().lastTrimLevel;
                           }

                           rtappinfo.lru = rtAppInfo.get().lru;
                           rtappinfo.importanceReasonCode = rtAppInfo.get().importanceReasonCode;
                           rtappinfo.importanceReasonComponent = rtAppInfo.get().importanceReasonComponent;
                           rtappinfo.importanceReasonPid = rtAppInfo.get().importanceReasonPid;

                           try{
                               Class<? extends android.app.ActivityManager.RunningAppProcessInfo> cls = rtAppInfo.get().getClass();
                               Field field = cls.getDeclaredField("processState");
                               field.setAccessible(true);
                               Integer integer = (Integer)field.get(rtAppInfo.get());
                               if(null != integer)
                                   rtappinfo.processState = integer.intValue();

                           }catch (NoSuchFieldException e) {
                               rtappinfo.processState = -1;
                           }catch(IllegalAccessException e){
                               rtappinfo.processState = -1;
                           }catch(IllegalArgumentException e){
                               rtappinfo.processState = -1;
                           }
                           rtResults.add(rtappinfo);
                       }
                        return  rtResults;
                    }
                }


                // Steps for fallback load of RunningAppProcessInfo via procFS:
                List<RunningAppProcessInfo> result =
                        new ArrayList<RunningAppProcessInfo>();
                ProcessScanner scanner = ProcessScanner.getInstance();

                // 1. Find the pid of zygote started by init (ppid 1), -1 if it can't be found.
                int zygotePid = -1;
                // An IOException anywhere in this pass, whether listing /proc or reading one
                // entry, abandons the search and leaves zygotePid at -1.
                try {
                    List<ProcessEntry> procList = scanner.listProcesses();
                    for (ProcessEntry processEntry : procList) {
                        String name = processEntry.getProcessName();
                        int parentPid = processEntry.getParentPid();
                        if (name.equals("zygote") && parentPid == 1) {
                            zygotePid = processEntry.pid;
                            break;
                        }
                    }
                } catch (IOException e) {
                    zygotePid = -1;
                }

                // 2. Collect the children of zygote (every process if zygote wasn't found).
                try {
                    // /proc is listed a second time, so processes that started or ended between
                    // the two passes can differ from the first listing.
                    List<ProcessEntry> procList = scanner.listProcesses();
                    for (ProcessEntry processEntry : procList) {
                        // When zygotePid is -1 this filter is off, and every numeric /proc entry
                        // is turned into a result.
                        if (zygotePid != -1 && processEntry.getParentPid() != zygotePid) {
                            continue;
                        }
                        RunningAppProcessInfo procInfo = new RunningAppProcessInfo();
                        procInfo.pid = processEntry.pid;
                        procInfo.processName = processEntry.getProcessName();

                        // Get pkgList
                        if (procInfo.processName.equals("system_server")) {
                            procInfo.processName = "system";
                        }

                        procInfo.uid = processEntry.getUid();
                        // Lists every package that shares the process's uid. An empty array is
                        // turned into null, so the checks below only need to test for null.
                        procInfo.pkgList = context.getPackageManager()
                                .getPackagesForUid(procInfo.uid);

                        if (procInfo.pkgList != null && procInfo.pkgList.length == 0)
                            procInfo.pkgList = null;

                        // Get processName
                        // check if any name in pkgList is same to the process name
                        boolean isTheSame = false;

                        if (procInfo.processName != null
                                && !procInfo.processName.isEmpty()
                                && procInfo.pkgList != null) {
                            for (int i = 0; i < procInfo.pkgList.length; ++i) {
                                if (procInfo.processName.equals(procInfo.pkgList[i])) {
                                    isTheSame = true;
                                    break;
                                }
                            }
                        }

                        // On an exact match, pkgList shrinks to that single name. For example,
                        // process "com.example.app" with packages ["com.example.app",
                        // "com.example.other"] ends with ["com.example.app"].
                        if (isTheSame) {
                            // keep the value of processName
                            procInfo.pkgList = new String[1];
                            procInfo.pkgList[0] = procInfo.processName;
                        } else {
                            // check if any name in pkgList matchs part of process name
                            boolean foundOne = false;
                            int idx = 0;
                            // This is a case-insensitive substring test, and the first package in
                            // array order wins. For example, "com.example.app:remote" contains
                            // "com.example.app", so pkgList becomes ["com.example.app"]. If
                            // nothing matches, the full uid package list is kept.
                            if (procInfo.processName != null
                                    && !procInfo.processName.isEmpty()
                                    && procInfo.pkgList != null) {
                                for (int i = 0; i < procInfo.pkgList.length; ++i) {
                                    if (procInfo.processName.toLowerCase()
                                            .contains(procInfo.pkgList[i]
                                                    .toLowerCase())) {
                                        foundOne = true;
                                        idx = i;
                                        break;
                                    }
                                }
                            }
                            if (foundOne) {
                                // set matched pkgName as only one element's value in pkgList
                                String pkgName = procInfo.pkgList[idx];
                                procInfo.pkgList = new String[1];
                                procInfo.pkgList[0] = pkgName;
                            }
                        }

                        // A process with an empty or missing name, such as one with an empty
                        // cmdline, takes the first remaining package as its name.
                        if ((procInfo.processName == null || procInfo.processName
                                .isEmpty()) && procInfo.pkgList != null)
                            procInfo.processName = procInfo.pkgList[0];

                        // get OOM_ADJ
                        procInfo.importance = RunningAppProcessInfo.oomAdjToImportance(processEntry.getOomAdj());

                        // /proc offers no process state, so it is marked unknown.
                        procInfo.processState = -1;
                        // Processes running as uid 0 are left out of the result.
                        if (procInfo.uid != 0)
                            result.add(procInfo);
                    }
                } catch (IOException e) {
                    // keep the processes read so far
                }
                // An IOException during the second pass stops the loop early, and whatever was
                // collected up to then is returned.
                return result;
            }
        } else {
            // Before Lollipop the list is trusted without the uid check; a missing manager, null
            // list or empty list reaches the empty list at the end.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
                if (list != null && list.size() != 0) {
                    List<RunningAppProcessInfo> results = new ArrayList<RunningAppProcessInfo>();
                    for (ActivityManager.RunningAppProcessInfo appInfo : list) {
                        RunningAppProcessInfo appinfo = new RunningAppProcessInfo();
                        appinfo.processName = appInfo.processName;
                        appinfo.pid = appInfo.pid;
                        appinfo.uid = appInfo.uid;
                        appinfo.importance = appInfo.importance;
                        appinfo.pkgList = appInfo.pkgList;
                        // lastTrimLevel is only read from API 16 onward; lower levels get 0.
                        if(Build.VERSION.SDK_INT < 16){
                            appinfo.lastTrimLevel = 0;
                        }else{
                            appinfo.lastTrimLevel = appInfo.lastTrimLevel;
                        }
                        appinfo.lru = appInfo.lru;
                        appinfo.importanceReasonCode = appInfo.importanceReasonCode;
                        appinfo.importanceReasonComponent = appInfo.importanceReasonComponent;
                        appinfo.importanceReasonPid = appInfo.importanceReasonPid;

                        try {
                            Class<? extends android.app.ActivityManager.RunningAppProcessInfo> cls = appInfo.getClass();
                            Field field = cls.getDeclaredField("processState");
                            field.setAccessible(true);
                            Integer integer = (Integer)field.get(appInfo);
                            if(null != integer)
                                appinfo.processState = integer.intValue();

                        }catch (NoSuchFieldException e) {
                            appinfo.processState = -1;
                        }catch(IllegalAccessException e){
                            appinfo.processState = -1;
                        }catch(IllegalArgumentException e){
                            appinfo.processState = -1;
                        }
                        results.add(appinfo);
                    }
                    return results;
                }
            }
        }
        // Reached only on the pre-Lollipop path when the ActivityManager is missing or reports no
        // processes.
        return new ArrayList<RunningAppProcessInfo>();
    }

    /**
     * Ignores maxNum and always returns a new empty list.
     */
    public List getRunningServices(int maxNum) {
        return new ArrayList();
    }

    /**
     * Ignores maxNum and always returns a new empty list.
     */
    public List getRunningTasks(int maxNum) {
        return new ArrayList();
    }

    /**
     * Ignores both arguments and always returns a new empty list.
     */
    public List getRecentTasks(int maxNum, int flags) {
        return new ArrayList();
    }
}
