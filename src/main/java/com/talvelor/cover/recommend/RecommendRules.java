/*
 * Decides whether the notify or the boost recommendation card may be shown. Both checks fail fast
 * on shared gates: a specific package installed, SDK below 14, screensaver disabled, the
 * clean-result guide not yet shown or a promo message present, a native ad in the checked slot, or
 * the other card's id recorded in CoverPreferences. They then apply cloud settings from the
 * screen_saver_rcmd_locker_key box: a feature switch, an interval in days since the last post,
 * whether ads or tips may coexist, and a show-count cap. Notify also needs at least 3 unlocks, and
 * boost needs used memory above a cloud percentage.
 */
package com.talvelor.cover.recommend;

import android.content.Context;
import android.os.Build;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.ui.cover.support.CoverPreferences;

/**
 * 此类规定了屏保空白时候显示的内容卡片
 */
public final class RecommendRules {

    private static RecommendRules instance;
    
    public static RecommendRules getInstance() {
        if (instance == null) {
            instance = new RecommendRules();
        }
        return instance;
    }

    public boolean shouldNotifyRecommend(Context context) {
        if (ScreenSaverNewDepend.getIPackageManager().isHasPackage(context, "com.cmcm.locker")) {
            // 安装cm锁屏直接返回false
            return false;
        }

        if (Build.VERSION.SDK_INT < 14) {
            return false;
        }
        
        if (!isScreenSaverReady()) {
            return false;
        }

        if (shouldSkipGuide()) {
            return false;
        }

        boolean shouldNotify = false;
        CoverPreferences coverPreferences = CoverConfigManager.getInstance().getConfig();

        // Notify yields to a first-slot native ad, while shouldBoostRecommend checks the second
        // slot instead.
        if (CoverMessageManager.getInstance().hasFirstNativeAd()) {
            //如果广告缓存有广告
            return false;
        }

        // CoverProvider writes id 1 when it posts the boost card, and the boost card's action
        // clears it to 0, so notify waits while boost is recorded.
        if (coverPreferences.getShowRecommendCMLockerMsgId() == 1) {
            return false;
        }

        int count = ScreenSaverSharedDepend.getUnlockCount();

        final int UNLOCK_COUNT_THRESHOLD = 3;
        if (count < UNLOCK_COUNT_THRESHOLD){
            return false;
        }

        /* 云配置是否开启推荐 */
        final String BOX = "screen_saver_rcmd_locker_key";
        final String NOTIFY_CHANCE_KEY = "screen_saver_rcmd_notify_chance";
        // The default false means a missing cloud entry keeps this card off.
        if (!ScreenSaverUtils.isCloudFeatureEnabled(
                BOX, NOTIFY_CHANCE_KEY, false)) {
            return false;
        }

        final String NOTIFY_INTERVAL_KEY = "screen_saver_rcmd_notify_interval";
        long lastPostTime = coverPreferences.getLastRcmdLockerNotifyPostTime();
        int defaultInterval = 10; // 默认10天
        int notifyInterval = getCloudIntValue(NOTIFY_INTERVAL_KEY, defaultInterval);

        // 时间可用check
        long now = System.currentTimeMillis();
        // Days become milliseconds: the default 10 days is 864,000 seconds times 1000L, which is
        // 864,000,000 ms. A last post time later than now makes delta negative and blocks the
        // card.
        long offset = notifyInterval * 24 * 60 * 60 * 1000L;
        long delta = now - lastPostTime;
        if (delta >= offset) {
            final String KEY = "screen_saver_rcmd_notify_allow_ad";
            // A cloud value of 1 for allow_ad lets the card appear next to ads or tips; otherwise
            // none may be present.
            if (isCloudEnabled(KEY) || !CoverMessageManager.getInstance().hasAdOrTipMessage()) {
                final String PUSH_COUNT_KEY = "screen_saver_rcmd_notify_show_count"; 
                int showMax = getCloudIntValue(PUSH_COUNT_KEY,
                        1);
                // With the default cap of 1, a show count of 0 allows the card and 1 blocks it; a
                // cap of -1 never blocks.
                if (!isWithinLimit(showMax, coverPreferences.getRcmdLockerNotifyShowNum())) {

                    shouldNotify = true;
                }
            }
        }
        return shouldNotify;
    }

    public boolean shouldBoostRecommend(Context context) {

        if (ScreenSaverNewDepend.getIPackageManager().isHasPackage(context, "com.cmcm.locker")) {
            // 安装cm锁屏直接返回false
            return false;
        }

        if (Build.VERSION.SDK_INT < 14) {
            return false;
        }

        if (!isScreenSaverReady()) {
            return false;
        }

        if (shouldSkipGuide()) {
            return false;
        }

        boolean shouldBoost = false;
        CoverPreferences coverPreferences = CoverConfigManager.getInstance().getConfig();

        // Boost yields to a second-slot native ad, the counterpart of the first-slot check in
        // shouldNotifyRecommend; it has no unlock-count requirement.
        if (CoverMessageManager.getInstance().hasSecondNativeAd()) {
            // 第二条广告位有数据,不推送锁屏推荐
            return false;
        }

        // Id 2 marks the notify card as recorded; RecommendNotifyAction resets it to 0 on any
        // action.
        if (coverPreferences.getShowRecommendCMLockerMsgId() == 2) {
            return false;
        }

        /* 云配置Module是否开启 */
        final String BOX = "screen_saver_rcmd_locker_key";
        final String BOOST_CHANCE_KEY = "screen_saver_rcmd_boost_chance";
        if (!ScreenSaverUtils.isCloudFeatureEnabled(
                BOX, BOOST_CHANCE_KEY, false)) {
            return false;
        }

        // 间隔时间判断
        final String BOOST_INTERVAL_KEY = "screen_saver_rcmd_boost_interval";
        long lastPostTime = coverPreferences.getLastRcmdLockerBoostPostTime();
        int defaultInterval = 10; // 默认10天
        int boostInterval = getCloudIntValue(BOOST_INTERVAL_KEY, defaultInterval);
        long now = System.currentTimeMillis();
        long offset = boostInterval * 24 * 60 * 60 * 1000L;
        long delta = now - lastPostTime;
        if (delta < offset) {
            return false;
        }
        final String KEY = "screen_saver_rcmd_boost_allow_ad";
        if (!isCloudEnabled(KEY) && CoverMessageManager.getInstance().hasAdOrTipMessage()) {
            // 有广告或提示消息, 而cloud的allow_ad为否, 跳过该条消息 
            return false;
        }

        // 推送次数check
        /* 云配置show_count */
        final String PUSH_COUNT_KEY = "screen_saver_rcmd_boost_show_count";
        int showMax = getCloudIntValue(PUSH_COUNT_KEY, 1); 

        if (isWithinLimit(showMax, coverPreferences.getRcmdLockerMemoryShowNum())) {
            return false;
        }

        final String MEMORY_PERCENTAGE_KEY =
                "screen_saver_rcmd_boost_memory_percentage";
        float memory = ScreenSaverNewDepend.getPhoneModulesBatteryUsageDepend().getUsedMemoryPercentage();

        // 云配置memory  
        final int TEST_VALUE = 70;
        int limitMemory = getCloudIntValue(MEMORY_PERCENTAGE_KEY, TEST_VALUE);
        // The comparison is strictly greater: with the default threshold of 70, 72% used memory
        // allows the card and exactly 70% does not.
        if (memory > limitMemory) {

            shouldBoost = true;
        }

        return shouldBoost;
    }

    private static boolean shouldSkipGuide() {
        // Skips until the clean-result guide has been shown, and whenever a promo message is
        // present.
        return !CoverConfigManager.getInstance().getConfig().hadShowCleanResultMsgGuide()
                || CoverMessageManager.getInstance().hasPromoMessage();

    }

    private static boolean isScreenSaverReady() {
        ScreenSaverSharedDepend.ScreenSaverSharedInterface interf = ScreenSaverSharedDepend.getSharedInstance();
        return interf != null && interf.isScreenSaverEnabled();
    }

    /**
     * 云配置
     * @param key
     * @param defaultValue
     * @return
     */
    private static int getCloudIntValue(String key, int defaultValue) {
        final String BOX = "screen_saver_rcmd_locker_key";
        return ScreenSaverSharedDepend.getSharedInstance()
                .getCloudCfgIntValue(BOX, key, defaultValue);
    }

    /**
     * 云配置值为1时返回true
     * @param etag
     * @return
     */
    private boolean isCloudEnabled(String etag) {
        // Only an exact 1 counts as enabled; a missing entry falls back to 0 and reads as
        // disabled.
        return getCloudIntValue(etag, 0) == 1;
    }

    private static boolean isWithinLimit(int limit, int cnt) {
        // Returns true when the count has reached the limit, which callers treat as the cap being
        // hit; -1 means no cap. Example: limit 2 with count 1 gives false, and count 2 gives true.
        if (limit == -1) return false;

        return limit <= cnt;
    }

}
