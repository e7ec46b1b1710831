/*
 * Chooses and posts at most one default card per postMessage call while the session is active, in
 * a fixed priority: the boost recommendation, then the notify recommendation, then the
 * battery-charge guide, then a weather guide. RecommendRules decides the two recommendations. This
 * class writes the chosen card id, post time and show count back into the shared CoverPreferences,
 * which RecommendRules reads on later calls for its interval and count limits. init and unInit
 * open and close the window in which posting is allowed. CoverConfigManager's config must be set
 * before postMessage runs.
 */
package com.talvelor.cover.recommend;

import android.content.Context;

import com.cmcm.locker.sdk.notificationhelper.impl.controller.KMessageAbstractProvider;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.logic.KWeatherType;
import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavershared.base.BatteryStatusUtil;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.chargereport.PromoteReport;
import com.talvelor.cover.data.AdViewMessage;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.cover.data.GuideDefaultMessage;
import com.talvelor.ui.cover.support.CoverPreferences;
import com.talvelor.ui.depend.ActionMessage;

/**
 * 屏保默认消息源，用于发送推荐卡片和默认卡片；
 */
public final class CoverMessageProvider extends KMessageAbstractProvider {

    private static Object[] LOCK = new Object[0];
    private static CoverMessageProvider instance = null;

    /**
     * Set again by init and tested by unInit before it counts down showCount or skipCount.
     */
    private boolean initialized = true;
    /**
     * 是否被激活（屏保广播中）
     */
    private boolean active = false;
    /**
     * 剩余跳过次数（unInit时减1）
     */
    private int skipCount;
    /**
     * 剩余展示次数（unInit时减1）
     */
    private int showCount;
    /**
     * 需要显示充电引导的标记位
     */
    private boolean batteryGuideEnabled;
    /**
     * 引导默认卡片
     */
    private ActionMessage guideMessage;

    /**
     * 获取此实例
     * @return
     */
    public static CoverMessageProvider getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new CoverMessageProvider();
            }
        }
        return instance;
    }

    public static boolean isNotificationEnabled(Context ctx) {
        ScreenSaverSharedDepend.ScreenSaverSharedInterface sharedInstance = ScreenSaverSharedDepend.getSharedInstance();
        if (sharedInstance == null) {
            return false;
        }

        if (!sharedInstance.isScreenSaverEnabled()) {
            return false;
        }

        NotificationServiceUtil.IsNotificationServiceEnable(ctx);

        return false;
    }

    /**
     * Accepts exactly four message types, 10, 3007, 3008 and 3009; null or any other type returns
     * false.
     */
    public static boolean isCoverMessageType(KMultiMessage msg) {
        if (null == msg) {
            return false;
        } else if (msg.getType() == 10) {
            return true;
        } else if (msg.getType() == 3008) {
            return true;
        } else if (msg.getType() == 3007) {
            return true;
        } else if (msg.getType() == 3009) {
            return true;
        }
        return false;
    }

    /**
     * One of four conditions for the battery-charge guide card in postMessage. The others are that
     * no higher-priority card was posted, the charger is unplugged and the guide is not yet marked
     * as shown.
     */
    public void setBatteryGuideEnabled(boolean batteryGuideEnabled) {
        this.batteryGuideEnabled = batteryGuideEnabled;
    }
    
    /**
     * Returns false without posting when the provider is inactive, the screensaver activity
     * reports isPrepositive, or an ad message is already present. Otherwise it returns true only
     * if one of the four cards was posted.
     */
    public boolean postMessage(Context context, IMessageAction action) {
    	if (!active) {
            return false;
        }

        if (ScreenSaver2Activity.isPrepositive()) {
            return false;
        }

        if (CoverMessageManager.getInstance().hasAdMessage()) {
            return false;
        }
        
        // 外接入的通知栏的开关
        isNotificationEnabled(context);

        // controller is the shared RecommendRules instance handed to the icon setter and the card
        // actions, while the checks below run on a new RecommendRules. The class keeps no
        // per-instance state, so both give the same answers.
        RecommendRules controller = RecommendRules.getInstance();
        AdViewMessage navMessage = null;
        RecommendRules recommendRules = new RecommendRules();
        boolean isPosted = false;

        CoverPreferences coverSettings = CoverConfigManager.getInstance().getConfig();
        if (recommendRules.shouldBoostRecommend(context)) {
            // Records which recommendation is on screen. While it is 1, shouldNotifyRecommend
            // refuses on later calls, and RecommendBoostAction sets it back to 0 on any card
            // action.
            coverSettings.setShowRecommendCMLockerMsgId(1);
            String title = context.getString(
                    R.string.locker_tag_cm_locker_booster_msg_guide_title);
            String summary = context.getString(
                    R.string.locker_tag_cm_locker_booster_msg_guide_sunmary);
            navMessage = new AdViewMessage(1, title, summary,
                    new RecommendIconSetter(controller),
                    new RecommendBoostAction(controller, context, coverSettings));
            // Both recommendation cards are flagged as needing unlock, unlike the guide and
            // weather cards below; all four are removable.
            navMessage.setNeedUnlock(true);
            navMessage.setNeedRemove(true);
        } else if (recommendRules.shouldNotifyRecommend(context)) {
            coverSettings.setShowRecommendCMLockerMsgId(2);
            String title = context.getString(
                    R.string.locker_tag_cm_locker_msg_guide_title);
            String summary = context.getString(
                    R.string.locker_tag_cm_locker_msg_guide_sunmary);
            navMessage = new AdViewMessage(2, title, summary,
                    new RecommendIconSetter(controller),
                    new RecommendNotifyAction(controller, context, coverSettings));
            navMessage.setNeedUnlock(true);
            navMessage.setNeedRemove(true);
        }
        if (navMessage != null) {
            onMessageChange(0, navMessage);
            // Post time and show count feed the interval and show_count checks in RecommendRules.
            // With the default cap of 1, the first post raises the count from 0 to 1, and the same
            // card is then refused until the cap or the count changes.
            CoverPreferences postedSettings = CoverConfigManager.getInstance().getConfig();
            if (postedSettings != null) {
                if (navMessage.getId() == 1) {
                    postedSettings.setLastRcmdLockerBoostPostTime(System.currentTimeMillis());
                    postedSettings.setRcmdLockerMemoryShowNum(
                            postedSettings.getRcmdLockerMemoryShowNum() + 1);
                } else if (navMessage.getId() == 2) {
                    postedSettings.setLastRcmdLockerNotifyPostTime(System.currentTimeMillis());
                    postedSettings.setRcmdLockerNotifyShowNum(
                            postedSettings.getRcmdLockerNotifyShowNum() + 1);
                }
            }

            // Card type 1 is boost and 2 is notify. Info type 1 marks the post itself, while the
            // card actions report types 2 to 5 for later actions.
            int cardType = navMessage.getId() == 1 ? 1 : 2;
            new PromoteReport()
            .setCardType((byte) cardType)
            .setInfocType((byte) 1).report2(false);
            isPosted = true;
        }
        if (!isPosted) {
            
            CoverPreferences guideSettings = CoverConfigManager.getInstance().getConfig();
            if (!isPosted && batteryGuideEnabled && !BatteryStatusUtil.isPlugged()
                    && !guideSettings.isBatteryChargeGuided()) {
                GuideDefaultMessage guideMessage = new GuideDefaultMessage();
                guideMessage.setNeedUnlock(false);
                guideMessage.setNeedRemove(true);
                onMessageChange(0, guideMessage);
                // Sets the battery-charge guide flag in the same shared preferences that the
                // isBatteryChargeGuided condition above reads.
                CoverConfigManager.getInstance().getConfig().setBatteryChargeGuide(true);
                isPosted = true;
            }
            
            if (!isPosted) {
                //天气默认卡片
                WeatherTipManager wtm = WeatherTipManager.getInstance();
                if (wtm.shouldShowGuider(context)) {
                    String title = context.getString(R.string.weather_msg_guider_title);
                    WeatherDataManager wdm = WeatherDataManager.getInstance();
                    String city = wdm.getWeatherDataFetcher().getCityName();
                    StringBuilder formatText; 
                    // Builds text such as 【city】description, 12-20°C. tip, with the tip appended
                    // only when nextTip returns non-null.
                    formatText = new StringBuilder().append(String.format("\u3010%1$s\u3011", city));

                    int weatherType = wdm.getCurWeatherType();
                    String weather = KWeatherType.getWeatherType(weatherType).getWeatherDesc(context);
                    formatText.append(weather);
                    formatText.append(", ");
                    StringBuilder temp = new StringBuilder();
                    int minTmp = wdm.getTodayTmpLow();
                    int maxTmp = wdm.getTodayTmpHigh();
                    boolean isFahter = WeatherDataManager.getInstance().getWeatherSettingDataFetcher().getIsFahrenheit();
                    if (isFahter) {
                        // Fahrenheit is computed from the Celsius values and truncated toward
                        // zero: 12 gives 53.6 → 53, 20 gives 68, and -3 gives 26.6 → 26.
                        minTmp = (int) (minTmp * 1.8 + 32);
                        maxTmp = (int) (maxTmp * 1.8 + 32);
                        temp.append(minTmp + "-" + maxTmp + "\u00b0F");
                    } else {
                        temp.append(minTmp + "-" + maxTmp + "\u00b0C");
                    }
                    formatText.append(temp.toString());
                    formatText.append(".");
                    String summary = wtm.nextTip(context);
                    if(summary != null) {
                        formatText.append(" ").append(summary);
                    }
                    String str = formatText.toString();
                    ActionMessage message =
                            new ActionMessage(ActionMessage.DEFAULT_WEIGHT,
                                              System.currentTimeMillis(),
                                              "com.cmcm.locker:weather_guider",
                                              title,
                                              str,
                                              action);
                    message.setNeedUnlock(false);
                    message.setNeedRemove(true);
                    this.onMessageChange(0, message);
                    isPosted = true;
                }
                // Reached only when none of the recommendation, guide or weather cards was posted.
                if (!isPosted) {
                    return false;
                }
            }
        }
       return true;
    }

    @Override
    protected void init() {
        // Opens the posting window; postMessage refuses every call while active is false.
        active = true;
        initialized = true;
    }

    @Override
    protected void unInit() {
        // Closing a session counts down showCount first, and skipCount only when showCount is
        // already 0. The count that reaches 0 drops guideMessage, so with showCount 2 the second
        // unInit clears it.
        this.active = false;
        if (this.initialized) {
            if (showCount > 0) {
                showCount--;
                if (showCount == 0) {
                    guideMessage = null;
                }
            } else if (skipCount > 0) {
                skipCount--;
                if (skipCount == 0) {
                    guideMessage = null;
                }
            }
        }
    }

}
