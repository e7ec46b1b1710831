/*
 * Gathers battery helpers and the list of packages expected to be killed. getInstance stores
 * ScreenSaver2Activity.context as the static appContext used by getRemainingTime and
 * getBatteryStatus, so it must run before those. getKillProcessPkgs parses the configured names
 * and updates killProcessCount, which getKillProcessCount and getKillProcessLimit then read.
 * Before the first non-empty parse, both see 0.
 */
package com.talvelor.cover.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavershared.base.BatteryConfigManager;
import com.drarivik.screensavershared.base.BatteryStatusUtil;
import com.drarivik.screensavershared.base.RemainingTimeCalculator;

import java.util.Arrays;
import java.util.List;

/**
 * 内存预估整理，杀进程管理类
 */
public final class KillProcessManager {
    private static KillProcessManager instance = null;
    private static Context appContext = null;
    
    /**
     * 预估需要杀进程数目
     */
    private int killProcessCount = 0;

    private KillProcessManager() {}

    public static synchronized KillProcessManager getInstance() {
        if (instance == null) {
            instance = new KillProcessManager();
            appContext = ScreenSaver2Activity.context;
        }
        return instance;
    }

    /**
     * 是否需要展示授权弹窗（不在前台时才判断）
     * 
     * @param isShowNow
     *            未使用
     * @return
     */
    public static boolean shouldShowAuthDialog2(boolean isShowNow) {
		// True only when the screensaver activity is not prepositive and the stored config allows
		// the dialog; getConfig must already be set.
		return !ScreenSaver2Activity.isPrepositive()
				&& CoverConfigManager.getInstance().getConfig().shouldShowAuthDialog(false);
    }

    /**
     * 获取电剩余百分比
     * 
     * @return
     */
    public static int getBatteryPercent() {
        return BatteryStatusUtil.getBatteryLevel();
    }

    /**
     * 获取剩余时间计算值
     * 
     * @return
     */
    public static float getRemainingTime() {
        return RemainingTimeCalculator.getRemainingTime(appContext);
    }

    /**
     * 获取电池配置状态值
     * 
     * @return
     */
    public static int getBatteryStatus() {
        int status = BatteryConfigManager.getInstance(appContext).getBatteryStatus(
               0);
        return status;
    }
    
    /**
     * 获取预计杀进程数目
     * 
     * @return
     */
    public final int getKillProcessCount() {
        return killProcessCount;
    }

    public final List getKillProcessPkgs() {
        List<String> pkgNameList = null;
        String pkgNames = CoverConfigManager.getInstance().getConfig().getKillProcessPkgNames();
        if (!TextUtils.isEmpty(pkgNames)) {
            // Names are split on a literal |, escaped because split takes a regex: "a|b|c" yields
            // 3 names. An empty or null string returns null and leaves the previous count in
            // place.
            pkgNameList = Arrays.asList(pkgNames.split("\\|"));
            killProcessCount = pkgNameList.size();
        }
        return pkgNameList;
    }

    public final int getKillProcessLimit() {
        int limit = killProcessCount;
        int number = killProcessCount;
        // Tiered multiplier with truncation: 4 gives 12, 8 gives 20, 15 gives 22, and 30 gives 20
        // + 5 = 25.
        if (number <= 5) {
            limit = (3 * number);
        } else if (number <= 10) {
            limit = (int)(2.5F * number);
        } else if (number <= 20) {
            limit = (int)(1.5F * number);
        } else {
            limit = 20 + (int)(0.5F * (number - 20));
        }
        return limit;
    }

}
