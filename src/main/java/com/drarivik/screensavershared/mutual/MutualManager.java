/*
 * Decides which of several cooperating apps may show the screen saver, and which one leads the
 * guide when none shows it. CandidateState entries per package are ranked by config.showPriority;
 * the map is synchronized on itself for writes and iteration. The config comes from stored or
 * default rules and is replaced by newer cloud versions. A flag set when a package in
 * versionThresholds is installed below its versionCode disables both decisions. updateCandidate,
 * an accepted updateConfig and a flip of that flag call notifyStateChanged, which recomputes both
 * decisions for this app and fires StateCallback only on a change.
 */
package com.drarivik.screensavershared.mutual;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.drarivik.screensavershared.util.MLog;
import com.drarivik.screensavershared.util.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 管理所有候选者的信息 候选着的顺序既是优先级 (1) 管理所有候选者的信息 (2)
 * 记录已经存在的candidate以避免重复增加重复的candidate (3) 当候选者状态发生变化时通知StateCallback
 * 
 */
public final class MutualManager
{
    /** 候选者信息，包括开关信息、展示信息等 */
    private HashMap<String, CandidateState /** Candidate */
    > candidateMap = new HashMap<String, CandidateState>();

    /** 是否安装了低于阈值版本的KBatteryDoctor */
    private boolean oldKBatteryDoctorExisted = false;

    private Context context;

    private StateCallback callback;

    /**
     * Package name to minimum versionCode; an installed package from this map with a lower
     * versionCode sets the old-version flag, which makes isShowTarget and isGuidePackage return
     * false for every package.
     */
    private Map<String /** packageName */
    , Integer /** versionCode */
    > versionThresholds = new HashMap<String, Integer>();

    private ScreenSaverConfig config;
    
    /** 上一次保存的判定结果 */
    private boolean judgeResult = false;
    /** 上一次保存的使用外部判定 */
    private boolean useExternalGuide = false;
    /** 当前命中的候选者*/
    private String matchedPackage;

    public MutualManager(Context context, StateCallback callback)
    {
        this.context = context;
        this.callback = callback;
        // 初始化
        versionThresholds.put("com.drarivik.kbatterydoctor_en", 4180000);
        versionThresholds.put("com.drarivik.kbatterydoctor", 4180000);

        config = loadLocalConfig();
        
        // 重置外部引导的判定
        ScreenSaverSharedDepend.getSharedInstance().setPrefInt("tag_use_external_guide_by_mutual", 0);
        // The guide pref was just reset to 0, so useExternalGuide reads back false while
        // judgeResult keeps the last persisted decision; PrefStateCallback writes 1 for true and 2
        // for false, so only 1 counts as true here.
        judgeResult = ScreenSaverSharedDepend.getSharedInstance().getPrefInt("tag_mutual_judge_result", 0) == 1;
        useExternalGuide = ScreenSaverSharedDepend.getSharedInstance().getPrefInt("tag_use_external_guide_by_mutual", 0) == 1;
        MLog.d("onChange.init " + judgeResult + ", " + useExternalGuide );

        // Runs after config and the saved decisions are in place, because a flag flip calls
        // notifyStateChanged, which reads config and compares against judgeResult and
        // useExternalGuide.
        checkOldKBatteryDoctor();
    }

    /**
     * Compares dot-separated versions token by token as longs and returns a negative, zero or
     * positive value; null sorts before any string, two nulls are equal, and an empty token counts
     * as 0. Example: "1.2.10" against "1.2.9" returns 1 at the third token.
     */
    public static int compareVersions(String verA, String verB)
    {
        if (verA == null && verB == null)
        {
            return 0;
        } else if (verA == null)
        {
            return -1;
        } else if (verB == null)
        {
            return 1;
        }

        String[] vtokensA = verA.split("\\.");
        String[] vtokensB = verB.split("\\.");

        if (vtokensA == null && vtokensB == null)
        {
            return 0;
        } else if (vtokensA == null)
        {
            return -1;
        } else if (vtokensB == null)
        {
            return 1;
        }

        try
        {
            for (int i = 0; i < vtokensA.length; i++)
            {
                if (i < vtokensB.length)
                {
                    MLog.d("com: " + vtokensA[i] + ", " + vtokensB[i]);
                    long a = TextUtils.isEmpty(vtokensA[i]) ? 0 : Long
                        .parseLong(vtokensA[i].trim());
                    long b = TextUtils.isEmpty(vtokensB[i]) ? 0 : Long
                        .parseLong(vtokensB[i].trim());
                    if (a > b)
                    {
                        return 1;
                    }
                    if (a < b)
                    {
                        return -1;
                    }
                } else
                {
                    break;
                }
            }
        } catch (NumberFormatException ex)
        {
            MLog.d("com:r " + ex.toString());
            ex.printStackTrace();
            // A non-numeric token in either string makes the result -1, so updateConfig takes the
            // incoming version as newer.
            return -1;
        }

        // All shared tokens matched, so the longer version wins by the token-count difference:
        // "1.2" against "1.2.0" gives 2 - 3 = -1; only the sign is meaningful.
        return vtokensA.length - vtokensB.length;
    }

    /** 加载本地保存的cloudscreen或者本地的默认screen配置文件 */
    public static ScreenSaverConfig loadLocalConfig()
    {
        // The stored raw config falls back to the shared default rule and the stored version to an
        // empty string; parse prefers the JSON's own version and uses the stored one only when the
        // JSON has none.
        String defaultConifg = ScreenSaverSharedDepend.getSharedInstance().getDefaultScreenSaverConfigRule();
        String configStr = ScreenSaverSharedDepend.getSharedInstance().getPrefString(
            "tag_screen_saver_local_config", defaultConifg);
        String configVersion = ScreenSaverSharedDepend.getSharedInstance().getPrefString(
            "tag_screen_saver_local_config_version", "");
        ScreenSaverConfig config = ScreenSaverConfig.parse(configStr,
            configVersion);
        if (config == null)
        { // 解析失败时再解析一次
            config = ScreenSaverConfig.parse(configStr, configVersion);
        }

        if (config != null)
        {
            if (TextUtils.isEmpty(config.version)
                && !TextUtils.isEmpty(configVersion))
            {
                config.version = configVersion;
            }
        }

        return config;
    }

    /**
     * Sets the old-version flag when any package in versionThresholds is installed with a
     * versionCode below its entry, and a null PackageInfo counts as not old. Example: 4170000
     * against 4180000 sets the flag. Only a change of the flag triggers notifyStateChanged.
     */
    private void checkOldKBatteryDoctor()
    {

        boolean hasOldVersion = false;

        for (String pkgName : versionThresholds.keySet())
        {
            PackageInfo installedKBDInfo = SystemUtils.getPackageInfo3(context, pkgName);
            Integer thresholdCode = versionThresholds.get(pkgName);
            if (installedKBDInfo != null
                && installedKBDInfo.versionCode < thresholdCode)
            {
                hasOldVersion = true;
                break;
            }
        }
        if (hasOldVersion != oldKBatteryDoctorExisted)
        {
            oldKBatteryDoctorExisted = hasOldVersion;
            MLog.d("mOldKBatteryDoctorExisted " + oldKBatteryDoctorExisted);
            notifyStateChanged();
        }
    }

    /**
     * True when no candidate is both online (state 1) and switched on, including when the map is
     * empty.
     */
    private boolean noActiveCandidate()
    {
        if (candidateMap != null && candidateMap.size() > 0)
        {
            synchronized (candidateMap)
            {
                for (CandidateState Candidate : candidateMap.values())
                {
                    if (Candidate.state == 1)
                    {
                        if (Candidate.switchOn)
                        {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns null for an empty map, otherwise the online, switched-on candidates in HashMap
     * order; priority is applied later from config.showPriority.
     */
    private List<CandidateState> getActiveCandidates()
    {
        List<CandidateState> result = null;
        if (candidateMap != null && candidateMap.size() > 0)
        {
            result = new ArrayList<CandidateState>();
            synchronized (candidateMap)
            {
                for (CandidateState Candidate : candidateMap.values())
                {
                    if (Candidate.switchOn)
                    {
                        if (Candidate.state == 1)
                        {
                            result.add(Candidate);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Recomputes both decisions for this app's own package and fires each callback only when its
     * value flips, the show decision first; isShowTarget also updates matchedPackage along the
     * way.
     */
    private void notifyStateChanged()
    {
        boolean showStateChanged = false;
        
        boolean tempShow = isShowTarget(context.getPackageName());
        
        if (tempShow != judgeResult) {
            judgeResult = tempShow;
            showStateChanged = true;
        }

        if (showStateChanged && callback != null)
        {
            callback.onJudgeResultChanged(judgeResult);
        }

        boolean guideStateChanged = false;
        boolean tempGuide = isGuidePackage(context.getPackageName());
        
        if (tempGuide != useExternalGuide) {
            useExternalGuide = tempGuide;
            guideStateChanged = true;
        }
        
        if (guideStateChanged && callback != null)
        {
            callback.onExternalGuideChanged(useExternalGuide);
        }
    }

    /** 返回所有的候选者 */
    public final Set<String> getCandidatePackages()
    {
        // Returns the map's live key view, so later adds and removes show through it.
        return candidateMap.keySet();
    }

    /** 添加或更新候选者 */
    public final void updateCandidate(CandidateState candidate)
    {
        // 收到某个供选者，KBD的依赖会被取消
        if (oldKBatteryDoctorExisted)
        {
            // Any update from a threshold package clears the old-version flag, whatever its
            // contents; the notifyStateChanged call at the end reports the resulting change.
            if (versionThresholds.containsKey(candidate.packageName))
            {
                oldKBatteryDoctorExisted = false;
            }
        }

        synchronized (candidateMap)
        {
            // An existing entry is updated in place rather than replaced, so a CandidateState
            // obtained earlier through getCandidate sees the new values.
            CandidateState oldC = candidateMap.get(candidate.packageName);
            if (oldC == null)
            {
                oldC = candidate;
            } else
            { //复用对象
                if(candidate != null) {
                    oldC.packageName = candidate.packageName;
                    oldC.switchOn = candidate.switchOn;
                    oldC.showActual = candidate.showActual;
                    oldC.guideActual = candidate.guideActual;
                    oldC.state = candidate.state;
                }
            }
            if(oldC != null) {
                candidateMap.put(oldC.packageName, oldC);
            }
        }

        notifyStateChanged();
    }

    /** 更新CloudConfig */
    public final void updateConfig(ScreenSaverConfig config)
    {
        // With no config yet, the incoming one is adopted first; it then compares equal to itself,
        // so it is not re-parsed, persisted or notified.
        if (this.config == null)
        {
            this.config = config;
        }

        if (compareVersions(this.config.version, config.version) < 0)
        {
            // The incoming raw text is parsed again so showPriority is rebuilt from it; if that
            // fails, the current config stays.
            config = ScreenSaverConfig.parse(config.rawConfig,
                config.version);
            if (config != null)
            {
                this.config = config;
                // 有新配置
                ScreenSaverSharedDepend.getSharedInstance().setPrefString(
                    "tag_screen_saver_local_config",
                    this.config.rawConfig);
                // Together with the raw config saved just above, these are the prefs
                // loadLocalConfig reads, so a newer config survives a restart.
                ScreenSaverSharedDepend.getSharedInstance().setPrefString(
                    "tag_screen_saver_local_config_version",
                    this.config.version);

                notifyStateChanged();
            }
        }
    }

    /** 删除指定的候选者 */
    public final boolean removeCandidate(String pkgName)
    {
        // Returns true only if an entry was removed; it does not call notifyStateChanged, so the
        // saved decisions keep their values until the next update.
        CandidateState removed = null;
        if (candidateMap.containsKey(pkgName))
        {
            synchronized (candidateMap)
            {
                removed = candidateMap.remove(pkgName);
            }
        }
        return removed != null;
    }

    /** 判断自己是否是被选中的候选者（只有被选中的候选者 才能开启屏保） */
    public final boolean isShowTarget(final String packageName)
    {
        // With the old-version flag set, matchedPackage gets a fixed marker string and every
        // package is refused.
        if (oldKBatteryDoctorExisted)
        {
            // Auto disable when a KBatteryDoctor below version code 4180000 exists.
            matchedPackage = "mOldKBatteryDoctorExisted";
            return false;
        }

        List<CandidateState> activeCandidates = getActiveCandidates();
        if (activeCandidates != null && activeCandidates.size() > 0)
        {
            // Walks showPriority in order and stops at the first entry that is an active
            // candidate; only that package may show. Example: priority [app2, app3] with active
            // {app1, app3} picks app3, and app1 is never chosen because it is not listed.
            for (String showPriorityCandidate : config.showPriority)
            {
                boolean activeCandidate = false;
                for (CandidateState cs : activeCandidates)
                {
                    if (cs.packageName.equals(showPriorityCandidate))
                    {
                        if (cs.state == 1)
                        {
                            activeCandidate = true;
                            break;
                        }
                    }
                }
                if (activeCandidate)
                {
                    matchedPackage = showPriorityCandidate;
                    return showPriorityCandidate.equals(packageName);
                }
            }
        }
        matchedPackage = "";
        return false;
    }

    public final String getMatchedPackage()
    {
        return matchedPackage;
    }

    /** 组件安装事件 */
    public final void onPackageAdded(String packageName)
    {
        if (versionThresholds.containsKey(packageName))
        {
            checkOldKBatteryDoctor();
        }
    }

    /** 返回当前的策略版本 */
    public final String getConfigVersion()
    {
        return config.version;
    }

    /** 组件卸载事件 */
    public final void onPackageRemoved(String packageName)
    {
        if (versionThresholds.containsKey(packageName))
        {
            checkOldKBatteryDoctor();
        }
    }

    /** 返回当前的策略 */
    public final ScreenSaverConfig getConfig()
    {
        return config;
    }

    /**
     * 是否为引导的主导者：没有候选者开启屏保时，
     * 按展示优先级选出第一个在线的候选者
     */
    public final boolean isGuidePackage(String packageName)
    {
        if (oldKBatteryDoctorExisted)
        {
            // Auto disable when a KBatteryDoctor below version code 4180000 exists.
            return false;
        }
        boolean isGuide = false;
        // Guide leadership exists only while no candidate is online and switched on; then the
        // first showPriority entry that is online leads, switched on or not. Example: priority
        // [app2, app3] with app2 in state 3 and app3 in state 1 makes app3 the leader.
        if (noActiveCandidate())
        { //都没有屏保，此时从优先级遍历选出引导组件
            for (String guideCandidate : config.showPriority)
            {
                CandidateState state = candidateMap.get(guideCandidate);

                if (state != null && state.state == 1)
                {
                    isGuide = guideCandidate.equals(packageName);
                    break;
                }
            }
        }
        return isGuide;
    }

    /** 返回自己的 Candidate 状态 */
    public final CandidateState getSelfCandidate()
    {
        return candidateMap.get(context.getPackageName());
    }

    /** 返回指定的Candidate状态 */
    public final CandidateState getCandidate(final String packageName)
    {
        return candidateMap.get(packageName);
    }
}
