/*
 * Settings contract for the lock cover: flags, counters, timestamps and tip indices that decide
 * when guides, recommendations and notifications are shown, plus the locale, temperature unit and
 * screen-bright window. Most values come as getter and setter pairs; timestamps are long values
 * and display counts are ints.
 */
package com.talvelor.ui.cover.support;

import java.util.Date;
import java.util.Locale;

/**
 * 设置接口
 */
public interface CoverPreferences {
    boolean shouldShowAuthDialog(boolean force);

    Date getLockerScreenBrightStartDate();

    Date getLockerScreenBrightEndDate();

    long getLastRcmdLockerBoostPostTime();

    void setLastRcmdLockerBoostPostTime(long time);

    long getLastRcmdLockerNotifyPostTime();

    void setLastRcmdLockerNotifyPostTime(long time);

    void setRcmdLockerNotifyShowNum(int num);

    int getRcmdLockerNotifyShowNum();

    void setRcmdLockerMemoryShowNum(int num);

    int getRcmdLockerMemoryShowNum();

    boolean isAllowControlFromMessageButton();

    void enableMessageNotify();

    String getAccessibilityServicePkg();

    boolean isMessageNotifyOn();

    String getKillProcessPkgNames();

    String getNotificationApps();

    Locale getCMLocale();

    void setNotificationEnable(boolean enable);

    void setScreenSaverEnabled(boolean enable);

    boolean getScreenSaverEnabled();

    boolean isAllowControlFromScreenSaverButton();

    void setBatteryChargeGuide(boolean enabled);

    boolean isBatteryChargeGuided();

    void sethadShowCleanResultMsgGuide(boolean had);

    boolean hadShowCleanResultMsgGuide();

    boolean isNewUser();

    void setShowRecommendCMLockerMsgId(int msgid);

    int getShowRecommendCMLockerMsgId();

    int getMessageGuideShowedCount();

    void setMessageGuideShowedCount(int displayCount);

    boolean isFirstShowScreenSaver();

    /**
     * Takes no argument, so only the implementation decides what is stored to mark the first
     * screen-saver showing.
     */
    void saveFirstShowScreenSaver();

    long getFirstInstallTime();

    void setCoolAlertDegrees(int i);

    void setCoolAlertDay(int day);

    int getCoolAlertDay();

    int getCoolAlertDegrees();

    int getWeatherGuiderDay();

    void setWeatherGuiderDay(int d);

    boolean isTempF();

    boolean isWeatherNotifyOn();

    void jumpToSettings();

    void jumpToAbout();

    boolean shouldShowViewNotifyGuide();
    /**
     * Takes no value, so through this interface the view-notify guide can only be marked as shown,
     * never reset.
     */
    void setHasShowViewNotifyGuide();

    long getChargeScreenUIGuideLastTime();
    /**
     * Takes no time argument, so the implementation supplies the time itself.
     */
    void setChargeScreenUIGuideLastTime();
    /**
     * Has no getter here; the count it keeps is not readable through this interface.
     */
    void setChargeScreenUnlockCount();

    int getChargeScreenUIGuideTimes();
    void setChargeScreenUIGuideTimes(int times);

    boolean isCurrentDesktop();

    void setChargeScreenMessageAutoLightState(boolean enabled);

    boolean hadShowNotifyGuideGesture();

    void setShowNotifyGuideGesture(boolean hadShowed);

    void setNeedResetChargeScreenBtStats(boolean need);

    void checkForResetSettingBtStats();

    void setNeedShowedWeatherGuide(boolean b);

    /**
     * Five independent getter and setter pairs, one index per weather tip slot.
     */
    int getWeatherTip1Index();

    void setWeatherTip1Index(int weatherTip1Index);

    int getWeatherTip2Index();

    void setWeatherTip2Index(int weatherTip2Index);

    int getWeatherTip3Index();

    void setWeatherTip3Index(int weatherTip3Index);

    int getWeatherTip4Index();

    void setWeatherTip4Index(int weatherTip4Index);

    int getWeatherTip5Index();

    void setWeatherTip5Index(int weatherTip5Index);

    /**
     * Read-only here; no setter for this time is part of the interface.
     */
    long getScreenSaverNotifyLastShowTime();
}
