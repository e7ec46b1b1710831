/*
 * Serves the cover UI's preference queries through one shared instance. getInstance stores its
 * argument in a static context field on every call, and each stored setting is read or written
 * through ScreenSaverPrefs for that latest context. The optional listener receives the
 * settings-menu click. Most getters return fixed values and most setters discard their input, so a
 * value set through them does not come back from the matching getter.
 */
package com.alterel.screensaversdk.screensaver.impl;

import android.content.Context;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.alterel.screensaversdk.screensaver.callback.ScreenSaverListener;
import com.alterel.screensaversdk.screensaver.util.ScreenSaverPrefs;
import com.talvelor.ui.cover.support.CoverPreferences;

import java.util.Date;
import java.util.Locale;

/**
 * Preferences bridge for the cover UI; only notification settings, the screen saver switch and the
 * message-guide time are stored, while everything else returns a fixed value or does nothing.
 */
public class ScreenSaverManager implements CoverPreferences {
    /**
     * Shared by every caller and replaced on each getInstance call; it holds null until
     * getInstance is first called, and methods that reach ScreenSaverPrefs use whatever context
     * was passed last.
     */
    static Context context;
    private static ScreenSaverManager instance = new ScreenSaverManager();

    /**
     * Set only through setListener; jumpToSettings checks it for null, so clicks that arrive
     * before setListener are ignored.
     */
    ScreenSaverListener listener;

    public static ScreenSaverManager getInstance(Context c) {
        context = c;
        return instance;
    }

    public void setListener(ScreenSaverListener listener) {
        this.listener = listener;
    }


    @Override
    public Locale getCMLocale() {
        // The default locale at call time, not a stored preference.
        return Locale.getDefault();
    }

    @Override
    public String getNotificationApps() {
        return ScreenSaverPrefs.getInstance(context).getLockerNotificationApps();
    }

    @Override
    public boolean isMessageNotifyOn() {
        ScreenSaverPrefs prefs = ScreenSaverPrefs.getInstance(context);
        // True only when both the message-notify preference and the saver switch are on; turning
        // the saver off hides messages without changing the notify preference.
        return prefs.isChargeScreenMessageNotifyOn() && prefs.isSaverSwitchOn();
    }

    public boolean isCloudNotificationGuideOpen() {
        return false;
    }

    @Override
    public void setNotificationEnable(boolean on) {
        // Writes the same preference as enableMessageNotify, so enableMessageNotify behaves
        // exactly like setNotificationEnable(true).
        ScreenSaverPrefs.getInstance(context).setChargeScreenMessageNotify(on);
    }

    @Override
    public void enableMessageNotify() {
        ScreenSaverPrefs.getInstance(context).setChargeScreenMessageNotify(true);
    }

    /**
     * Reads the preference that saveScreenSaverNotifyMsgGuideLastShowTime writes; among the time
     * getters in this class it is the only one not fixed at 0.
     */
    public long getScreenSaverNotifyMsgGuideLastShowTime() {
        return ScreenSaverPrefs.getInstance(context).getNotifyMsgGuideShowTime();
    }

    public void saveScreenSaverNotifyMsgGuideLastShowTime(
            long screenSaverNotifyMsgGuideLastShowTime) {
        ScreenSaverPrefs.getInstance(context).setNotifyMsgGuideShowTime(screenSaverNotifyMsgGuideLastShowTime);
    }

    /**
     * Stores the string that getNotificationApps reads back from the same preference.
     */
    public void setNotificationApp(String notificationApp) {
        ScreenSaverPrefs.getInstance(context).setLockerNotificationApps(notificationApp);
    }

    @Override
    public long getChargeScreenUIGuideLastTime() {
        // Fixed at 0; setChargeScreenUIGuideLastTime stores nothing, so this value never moves.
        return 0;
    }

    @Override
    public void setChargeScreenUIGuideLastTime() {
    }

    @Override
    public long getFirstInstallTime() {
        // First install time and new-user state are not tracked, so callers get 0 and false.
        return 0;
    }

    @Override
    public boolean isNewUser() {
        return false;
    }

    @Override
    public long getScreenSaverNotifyLastShowTime() {
        return 0;
    }

    @Override
    public boolean hadShowCleanResultMsgGuide() {
        return false;
    }

    /**
     * Discards guideTime, so getScreenSaverNotifyLastShowTime keeps returning 0.
     */
    public void saveScreenSaverNotifyLastShowTime(long guideTime) {
    }

    @Override
    public int getMessageGuideShowedCount() {
        return 0;
    }

    @Override
    public void setMessageGuideShowedCount(int count) {
    }

    @Override
    public void sethadShowCleanResultMsgGuide(boolean b) {
    }

    /**
     * This and the next three getters return null, so callers must handle null for the kill list,
     * both bright-period dates and the accessibility package.
     */
    @Override
    public String getKillProcessPkgNames() {
        return null;
    }

    @Override
    public Date getLockerScreenBrightStartDate() {
        return null;
    }

    @Override
    public Date getLockerScreenBrightEndDate() {
        return null;
    }

    @Override
    public String getAccessibilityServicePkg() {
        return null;
    }

    @Override
    public boolean getScreenSaverEnabled() {
        // The same switch the settings screen writes.
        return ScreenSaverPrefs.getInstance(context).isSaverSwitchOn();
    }

    /**
     * Unlike the getter above, the write goes through ScreenSaverConfigManager instead of calling
     * ScreenSaverPrefs directly.
     */
    @Override
    public void setScreenSaverEnabled(boolean value) {
        ScreenSaverConfigManager.getInstance(context).setScreenSaverEnabled(value);
    }

    @Override
    public boolean isTempF() {
        return false;
    }

    @Override
    public void jumpToSettings() {
        // Forwards only when a listener is set; with none, the settings request is dropped.
        if (listener != null) {
            listener.OnMenuSettingClicked();
        }
    }

    /**
     * Does nothing, unlike jumpToSettings, since there is no listener callback for it.
     */
    @Override
    public void jumpToAbout() {
    }

    @Override
    public void saveFirstShowScreenSaver() {
    }

    /**
     * saveFirstShowScreenSaver stores nothing, so this returns false even right after that call.
     */
    @Override
    public boolean isFirstShowScreenSaver() {
        return false;
    }

    /**
     * Both control checks return false and their save methods discard the value, so neither the
     * screensaver button nor the message button is ever reported as allowed to control.
     */
    @Override
    public boolean isAllowControlFromScreenSaverButton() {
        return false;
    }

    public void saveAllowControlFromScreenSaverButton(boolean value) {
    }

    @Override
    public boolean isAllowControlFromMessageButton() {
        return false;
    }

    public void saveAllowControlFromMessageButton(boolean value) {
    }

    public boolean isFirstShowScreenSaverSetting() {
        return false;
    }

    public void saveFirstShowScreenSaverSetting(boolean value) {
    }

    public long getUserInitiativeCloseScreenSaverTime() {
        return 0;
    }

    public void setUserInitiativeCloseScreenSaverTime(long time) {
    }

    public boolean isUserInitiativeCloseScreenSaver() {
        return false;
    }

    public void setUserInitiativeCloseScreenSaver(boolean value) {
    }

    public int getScreenSaverNotifyLastResetNumber() {
        return 0;
    }

    public void saveScreenSaverNotifyLastResetNumber(int num) {
    }

    public boolean isScreenSaverNotifyClick() {
        return false;
    }

    public void saveScreenSaverNotifyClick(boolean value) {
    }

    public int getScreenSaverNotifyTipType() {
        return 0;
    }

    public void saveScreenSaverNotifyTipType(int type) {
    }

    public long getScreenSaverNotifyTime() {
        return 0;
    }

    public void saveScreenSaverNotifyTime(long time) {
    }

    public int getScreenSaverNotifyResidueShowCount() {
        return 0;
    }

    public void saveScreenSaverNotifyResidueShowCount(int count) {
    }

    public boolean isFirstShowScreenSaverFromSetting() {
        return false;
    }

    public void saveFirstShowScreenSaverFromSetting(boolean value) {
    }

    @Override
    public boolean isBatteryChargeGuided() {
        return false;
    }

    @Override
    public void setBatteryChargeGuide(boolean value) {
    }

    /**
     * The five tip-index setters discard their index and the matching getters return 0, so each
     * tip index reads back as 0 whatever was set.
     */
    @Override
    public void setWeatherTip1Index(int index) {
    }

    @Override
    public void setWeatherTip2Index(int index) {
    }

    ;

    @Override
    public void setWeatherTip3Index(int index) {
    }

    ;

    @Override
    public void setWeatherTip4Index(int index) {
    }

    ;

    @Override
    public void setWeatherTip5Index(int index) {
    }

    ;

    @Override
    public int getWeatherTip1Index() {
        return 0;
    }

    ;

    @Override
    public int getWeatherTip2Index() {
        return 0;
    }

    ;

    @Override
    public int getWeatherTip3Index() {
        return 0;
    }

    ;

    @Override
    public int getWeatherTip4Index() {
        return 0;
    }

    ;

    @Override
    public int getWeatherTip5Index() {
        return 0;
    }

    /**
     * Guide day is fixed at 0, and setWeatherGuiderDay ignores its argument.
     */
    @Override
    public int getWeatherGuiderDay() {
        return 0;
    }

    @Override
    public void setWeatherGuiderDay(int currentTimeInDay) {
    }

    ;

    @Override
    public void setNeedShowedWeatherGuide(boolean isShowed) {
    }

    public boolean needShowWeatherGuide() {
        return false;
    }

    @Override
    public int getShowRecommendCMLockerMsgId() {
        return 0;
    }

    @Override
    public void setShowRecommendCMLockerMsgId(int id) {
    }


    /**
     * Returns false for either hasAccessibility value, and getAuthDialogShowCount is fixed at 0.
     */
    @Override
    public boolean shouldShowAuthDialog(boolean hasAccessibility) {

        return false;
    }

    public int getAuthDialogShowCount() {
        return 0;
    }

    @Override
    public void checkForResetSettingBtStats() {

    }

    @Override
    public void setNeedResetChargeScreenBtStats(boolean need) {

    }

    @Override
    public boolean hadShowNotifyGuideGesture() {

        return false;
    }

    @Override
    public void setShowNotifyGuideGesture(boolean isShow) {

    }

    @Override
    public void setHasShowViewNotifyGuide() {

    }

    @Override
    public boolean shouldShowViewNotifyGuide() {

        return false;
    }

    @Override
    public int getChargeScreenUIGuideTimes() {

        return 0;
    }

    @Override
    public void setChargeScreenUIGuideTimes(int value) {

    }

    @Override
    public void setChargeScreenUnlockCount() {

    }

    public int getChargeScreenUnlockCount() {

        return 0;
    }

    public void setChargeScreenUnlockCount(int value) {

    }

    /**
     * Weather notification is reported off regardless of the message-notify preference that
     * isMessageNotifyOn reads.
     */
    @Override
    public boolean isWeatherNotifyOn() {

        return false;
    }

    @Override
    public boolean isCurrentDesktop() {

        return false;
    }

    /**
     * The recommendation counters and post times below all read 0 and their setters discard input,
     * so repeated sets never raise them.
     */
    @Override
    public int getRcmdLockerMemoryShowNum() {

        return 0;
    }

    @Override
    public void setRcmdLockerMemoryShowNum(int num) {

    }

    @Override
    public int getRcmdLockerNotifyShowNum() {

        return 0;
    }

    @Override
    public void setRcmdLockerNotifyShowNum(int num) {

    }

    @Override
    public long getLastRcmdLockerNotifyPostTime() {
        return 0;
    }

    @Override
    public void setLastRcmdLockerNotifyPostTime(long lastPostTime) {

    }

    @Override
    public long getLastRcmdLockerBoostPostTime() {
        return 0;
    }

    @Override
    public void setLastRcmdLockerBoostPostTime(long lastPostTime) {

    }

    @Override
    public void setChargeScreenMessageAutoLightState(boolean isOn) {

    }

    /**
     * Cool alert degrees and day both read 0, and their setters ignore the value.
     */
    @Override
    public int getCoolAlertDegrees() {

        return 0;
    }

    @Override
    public void setCoolAlertDegrees(int degrees) {

    }

    @Override
    public int getCoolAlertDay() {

        return 0;
    }

    @Override
    public void setCoolAlertDay(int day) {

    }

    public boolean isAutoScreenSaverAd() {
        return false;
    }


    /**
     * Returns null, so no weather data is offered from here.
     */
    public String getWeatherData(){
        return null;
    }

    /**
     * Returns false, and setHasShowFlowNotifyGuide does nothing, so this state never changes.
     */
    public boolean shouldShowFlowNotifyGuide () {
        return false;
    }

    public void setHasShowFlowNotifyGuide() {}
}
