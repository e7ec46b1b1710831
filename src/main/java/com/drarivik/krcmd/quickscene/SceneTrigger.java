/*
 * Static entry points that map app and system events to recommendation work. Most events first
 * check their own flag via RecommendBaseUtils.isQuickRecommendEnabled before asking
 * QuickRcmdMgrCenter to preload or handle work. Screen-on also refreshes both remote configs
 * regardless of flags, install flushes pending action reports first, and the two tryRecommend
 * methods show immediately without a flag check.
 */
package com.drarivik.krcmd.quickscene;

import android.app.Activity;

import com.drarivik.krcmd.quickconfig.SceneRcmdConfigUpdater;
import com.drarivik.krcmd.quickrcmd.QuickRcmdConfigFetcher;
import com.drarivik.krcmd.quickrcmd.QuickRcmdMgrCenter;
import com.drarivik.krcmd.quickrcmd.RcmdActionReporter;
import com.drarivik.krcmd.util.RecommendBaseUtils;

public class SceneTrigger {
    
    public static void onScreenOn() {
        // Both config refreshes run before the flag check, so configs stay current even when the
        // screen-on recommendation is off.
        QuickRcmdConfigFetcher.getInstance().refreshIfStale();
        SceneRcmdConfigUpdater.getInstance().scheduleUpdate();
        if (RecommendBaseUtils.isQuickRecommendEnabled("screenon")) {
            QuickRcmdMgrCenter.getInstance().preloadMain();
        }
    }
    
    public static void onLeaveApp(String packageName){
        if (RecommendBaseUtils.isQuickRecommendEnabled("leaveapp")) {
            QuickRcmdMgrCenter.getInstance().onProcessExit(packageName);
        }
    }
    
    public static void onUninstallApp(String packageName, boolean isReplaced){
        if (RecommendBaseUtils.isQuickRecommendEnabled("uninstapp")) {
            // A replacement (an update of an installed package) is skipped; only a real uninstall
            // triggers the preload.
            if (!isReplaced) {
                QuickRcmdMgrCenter.getInstance().preloadStartup(packageName);
            }
        }
    }
    
    public static boolean tryRecommend(Activity activity) {
        return QuickRcmdMgrCenter.getInstance().showFloatCard(activity);
    }
    
    public static void onTipPop() {
        if (RecommendBaseUtils.isQuickRecommendEnabled("tippop")) {
            QuickRcmdMgrCenter.getInstance().preloadScan();
        }
    }
    
    public static void onEnterApp(String packageName) {
        if (RecommendBaseUtils.isQuickRecommendEnabled("enterapp")) {
            QuickRcmdMgrCenter.getInstance().onProcessOpen(packageName);
        }
    }
    
    public static void onInstallApp(String packageName, boolean isReplaced){
        // Runs before the flag check, so pending reports for the package are flushed even when
        // install recommendations are off.
        RcmdActionReporter.flushPending(packageName);
        if (RecommendBaseUtils.isQuickRecommendEnabled("installapp")) {
            // Updates are skipped; only a fresh install preloads.
            if (!isReplaced) {
                QuickRcmdMgrCenter.getInstance().preloadBrowser(packageName);
            }
        }
    }
    
    public static boolean tryRecommendOnResult(Activity activity) {
        return QuickRcmdMgrCenter.getInstance().showResultCard(activity);
    }
    
    public static void onMainReturn() {
        if (RecommendBaseUtils.isQuickRecommendEnabled("mainreturn")) {
            QuickRcmdMgrCenter.getInstance().preloadFloat();
        }
    }
    
    public static void onResultBackMain() {
        if (RecommendBaseUtils.isQuickRecommendEnabled("resultbackmain")) {
            QuickRcmdMgrCenter.getInstance().preloadResult();
        }
    }
}
