/*
 * Decides when the charging screen saver activity opens or closes, reacting to events posted on
 * the shared event bus. A single lazily built instance registers for those events only in the
 * process picked for screen saver work, and onEvent routes each event type to its handler. A
 * plug-in event runs a chain of cloud-configured checks that chooses between a guide launch and a
 * normal launch. Screen on/off events reopen the saver while the phone still charges. Opens made
 * through openScreenSaver first refresh the saver type and then require shouldShowScreenSaver,
 * while the running flags set from outside hold back saver-type updates until they are cleared.
 */
package com.drarivik.screensavernew;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.Toast;

import client.core.EventBus;
import client.core.model.ModelEvent;
import client.core.model.ModelEventListener;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.drarivik.screensavershared.ScreenSaverNullReceiver;
import com.drarivik.screensavershared.base.BatteryStatusUtil;
import com.drarivik.screensavershared.base.CallStateMonitor;
import com.drarivik.screensavershared.base.event.CallStateEvent;
import com.drarivik.screensavershared.base.event.ChangeEvent;
import com.drarivik.screensavershared.base.event.FlagEvent;
import com.drarivik.screensavershared.base.event.NoticeEvent;
import com.drarivik.screensavershared.base.event.ScreenEvent;
import com.drarivik.screensavershared.base.event.SignalEvent;
import com.drarivik.screensavershared.base.event.TickEvent;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.drarivik.screensavershared.dependence.ScreenSaverUIDepend;
import com.drarivik.screensavershared.util.MLog;
import com.drarivik.screensavershared.util.SystemUtils;
import com.drarivik.screensavernew.util.EventDispatcher;
import com.drarivik.screensavernew.util.StorageDirFinder;
import com.drarivik.weatherexp.event.WeatherEvent;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.cover.recommend.KillProcessManager;
import com.talvelor.chargereport.OperationReport;
import com.talvelor.ui.cover.support.CoverPreferences;
import com.talvelor.adswitch.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class ScreenSaver2Helper implements ModelEventListener {
    /**
     * When true, updateSaverType also shows a toast with the saver type it applied.
     */
    public static boolean DEG = false;
    /**
     * Five minutes in milliseconds (300000). It is the delay before the news-card reset runs and
     * the minimum time off before a screen-on reopens the saver.
     */
    public static final int AutoResetTime;
    private static final String TAG = "stephli";
    private static final long SYSTEM_ALARM_DURATION = 1000 * 10;
    /**
     * Preference key for the time the screen went off while the weather config was open; on
     * screen-on it is compared against AutoResetTime.
     */
    public static final String SS_SCREEN_OFF_START_TIME = "ss_screen_off_start_time";
    /**
     * Preference key for the pending saver type, read by getTempSaverType and copied into the
     * enabled type by updateSaverType.
     */
    public static final String PREF_TEMP_TYPE_KEY = "screen_tmp_type";
    /**
     * Preference key; any nonzero value makes updateSaverType leave the enabled type alone.
     */
    public static final String KEY_MANUAL_SWITCH_MODE = "manual_switch_type";
    private static ScreenSaver2Helper sInst;
    /**
     * Time of the last home key press in milliseconds. Starting at 0 keeps
     * IsHomeKeyPressIn5Seconds false until the first press.
     */
    private static long s_home_key_pressed = 0;
    /**
     * Copied from isInnerType on each openScreenSaver call and reset to false when the screen goes
     * off.
     */
    public static boolean bFlagInsideApp = false;
    /**
     * Set on plug-in while the saver is enabled and reset on unplug.
     */
    public static boolean isRestartLoadAd = false;

    static {
        AutoResetTime = 300000;
    }

    private long mAlarmLastRingTime;
    /**
     * Starts false. CallStateEvent sets it to the opposite of "call active", and
     * shouldShowScreenSaver asks CallStateMonitor again whenever it is still false.
     */
    private boolean mIsPhoneIdle;
    /**
     * While this or mIsScreenSaverRunning is true, updateSaverType returns without changing
     * anything.
     */
    private boolean mIsTabRunning = false;
    private boolean mIsScreenSaverRunning = false;
    private boolean isPlugged = false;
    /**
     * Created lazily on the first claimed ScreenEvent, on that thread's looper.
     */
    private Handler mHandler;

    private Context mCtx;

    /**
     * Keeps the application context, so the long-lived singleton does not hold the caller's
     * context. If bus registration throws, the error is logged and dumped, and the instance stays
     * unregistered.
     */
    private ScreenSaver2Helper(Context ctx) {
        mCtx = ctx.getApplicationContext();
        CallStateMonitor.getInstance(ctx);

        MLog.dfile("Plugged_locker", "screenon register");
        try {
            if (ScreenSaverSharedDepend.getSharedInstance().isCurrentProcessForScreenSaverWork()) {
                EventBus.getInstance().register(EventDispatcher.channelName, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.dfileDump();
        }
    }

    /**
     * True for 5000 ms after setHomekeyPressed. For example, a press at time t gives true until
     * t+5000.
     */
    public static boolean IsHomeKeyPressIn5Seconds() {
        return System.currentTimeMillis() < s_home_key_pressed + 5000;
    }

    /**
     * Synchronized so that concurrent first calls build one instance. The ctx passed on later
     * calls is ignored.
     */
    public synchronized static ScreenSaver2Helper getInstance(Context ctx) {
        if (sInst == null)
            sInst = new ScreenSaver2Helper(ctx);

        return sInst;
    }

    /**
     * Reopens the saver only while the battery reports plugged, and never as a notification
     * launch.
     */
    private void isPhoneStillCharging(boolean clearTop, int enterType) {
        if (BatteryStatusUtil.isPlugged())
            openScreenSaver(clearTop, false, enterType);
    }

    /**
     * Uses PowerManager.isScreenOn; any exception, including a missing service, is reported as
     * screen off.
     */
    public static boolean isScreenOn(Context context) {
        boolean isOn1;
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            isOn1 = powerManager.isScreenOn();
        } catch (Exception e) {
            e.printStackTrace();
            isOn1 = false;
        }
        return isOn1;
    }

    /**
     * Also finishes the running saver activity, so the home key closes it.
     */
    public static void setHomekeyPressed() {
        s_home_key_pressed = System.currentTimeMillis();
        if (ScreenSaver2Activity.sSelf != null) {
            ScreenSaver2Activity.sSelf.finish();
        }
    }

    /**
     * Flags the window change and posts a NoticeEvent before finishing the activity.
     * updateSaverType then applies the pending type unless a running flag is still set.
     */
    public void closeScreenSaver(boolean force) {
        MLog.d("stephli", "closeScreenSaver()");
        ScreenSaver2Activity.isGlobalEventWindowChanged = true;
        EventDispatcher.dispatchEvent(new NoticeEvent());
        if (ScreenSaver2Activity.sSelf != null) {
            ScreenSaver2Activity.sSelf.finish();
        }
        updateSaverType();
    }

    /**
     * Subtype 1 reports click code 11 with a last value of 1 or 4, depending on whether a
     * recommend message exists. Subtype 2 reports code 7 with a middle value of 1 or 2, depending
     * on ad/tip messages. Other subtypes only close.
     */
    public void closeScreenSaverForReport(int subtype) {
        closeScreenSaver(true);
        if (subtype == 1) {
            ScreenSaver2Activity.reportUserClick(
                    11, 1,
                    CoverMessageManager.getInstance().hasRecommendMessage() ? 1 : 4);
        } else if (subtype == 2) {
            ScreenSaver2Activity.reportUserClick(
                    7,
                    CoverMessageManager.getInstance().hasAdOrTipMessage() ? 1 : 2,
                    1);
        }
    }

    /**
     * defVal is returned when the key is unset. updateSaverType passes the current enabled type,
     * so a missing key leaves the type unchanged.
     */
    public int getTempSaverType(int defVal) {
        return ScreenSaverSharedDepend.getSharedInstance().getPrefInt(ScreenSaver2Helper.PREF_TEMP_TYPE_KEY, defVal);
    }

    public boolean isScreenSaverRunning() {
        return mIsScreenSaverRunning;
    }

    public boolean isTabRunning() {
        return mIsTabRunning;
    }

    /**
     * Each cast picks the matching overload. Event types not listed here are ignored.
     */
    @Override
    public void onEvent(ModelEvent modelEvent) {
        if (modelEvent instanceof TickEvent) {
            onEvent((TickEvent) modelEvent);
        } else if (modelEvent instanceof SignalEvent) {
            onEventMainThread((SignalEvent) modelEvent);
        } else if (modelEvent instanceof WeatherEvent) {
            onEventMainThread((WeatherEvent) modelEvent);
        } else if (modelEvent instanceof ScreenEvent) {
            onEventMainThread((ScreenEvent) modelEvent);
        } else if (modelEvent instanceof ChangeEvent) {
            onEventMainThread((ChangeEvent) modelEvent);
        } else if (modelEvent instanceof FlagEvent) {
            onEventMainThread((FlagEvent) modelEvent);
        } else if (modelEvent instanceof CallStateEvent) {
            onEventMainThread((CallStateEvent) modelEvent);
        }
    }

    /**
     * Every tick clears the news-card click flag on the live activity.
     */
    public void onEvent(TickEvent event) {
        if (ScreenSaver2Activity.sSelf != null) {
            ScreenSaver2Activity.sSelf.setNewsCardClick(false);
        }
    }

    public void onEventMainThread(SignalEvent event) {
    }

    public void onEventMainThread(CallStateEvent callStateEvent) {
        MLog.dfile("Plugged_locker", "onEvent PhoneStateEvent - " + callStateEvent.isCallActive());
        mIsPhoneIdle = !callStateEvent.isCallActive();
    }

    /**
     * An enabled FlagEvent means plugged in, a disabled one means unplugged. The guide/open logic
     * runs only when force charging was not already set, so repeated plug events before an unplug
     * do not reopen the saver.
     */
    public void onEventMainThread(FlagEvent flagEvent) {
        if (flagEvent.isEnabled()) {
            isPlugged = true;
            if (!BatteryStatusUtil.isForceCharging()) {
                BatteryStatusUtil.setForceCharging(true);
                StorageDirFinder.log("ready start prepositive screen saver");

                CoverPreferences coverPrefs = CoverConfigManager.getInstance().getConfig();
                // A last-show time of 0, or one on an earlier day, lets the guide checks proceed;
                // otherwise the guide is skipped for the rest of the day.
                long timeToNofityGuide = CoverConfigManager.getInstance().getConfig().getScreenSaverNotifyLastShowTime();

                // decides whether the charge screen guide is shown on this plug-in
                boolean isGuideShowed = false;
                //notify guide expore time is per day;
                if (timeToNofityGuide == 0 || TimeUtils.isDifferentDay(timeToNofityGuide)) {
                    if (coverPrefs.isCurrentDesktop()) {
                        // Guide needs versionCode/1000 to reach the cloud threshold. Integer
                        // division drops the last three digits; for example, 4280123 gives 4280,
                        // which passes against the default 4274.
                        int pushVersionInt = ScreenSaverSharedDepend.getSharedInstance().getCloudCfgIntValue("screen_saver_guide_key",
                                "screen_saver_guide_version_start", 4274);
                        int versionInt = SystemUtils.getVersionCode(PlatformEnvManager.getInstance()
                                .getApplicationContext()) / 1000;

                        StorageDirFinder.log("cloud versionInt : " + pushVersionInt + " versionInt : " + versionInt);

                        boolean isVersionStart = versionInt >= pushVersionInt;
                        if (isVersionStart) {
                            boolean isNewUserAvoid = false;
                            boolean isOldUserAoid = false;
                            // New and old users read different cloud keys but apply the same test:
                            // time since first install must be at least the avoid window in hours.
                            // With the default 48, that is 172800000 ms, so an install 30 hours
                            // old (108000000 ms) is still avoided.
                            if(coverPrefs.isNewUser()) {
                                int newUserAvoid = ScreenSaverSharedDepend.getSharedInstance().
                                        getCloudCfgIntValue("screen_saver_guide_key", "screen_saver_guide_newuser_avoid", 48);
                                CoverPreferences cover = CoverConfigManager.getInstance().getConfig();
                                isNewUserAvoid = (System.currentTimeMillis() - cover.getFirstInstallTime() < newUserAvoid * 60 * 60 * 1000L);
                            }else {
                                int oldUserAvoid = ScreenSaverSharedDepend.getSharedInstance().
                                        getCloudCfgIntValue("screen_saver_guide_key", "screen_saver_guide_olduser_avoid", 48);
                                CoverPreferences cover = CoverConfigManager.getInstance().getConfig();
                                isOldUserAoid = (System.currentTimeMillis() - cover.getFirstInstallTime() < oldUserAvoid * 60 * 60 * 1000L);
                            }
                            if (!isNewUserAvoid && !isOldUserAoid) {
                                boolean isSmartAssistantEnable = ScreenSaverUIDepend.shouldUseExternalGuide();
                                if (isSmartAssistantEnable) {
                                    KillProcessManager.getInstance();
                                    // A remaining value strictly between 0 and 5 blocks the guide;
                                    // 0 or below, and 5 or above, let it continue.
                                    float remainTime = KillProcessManager.getRemainingTime();
                                    StorageDirFinder.log("battery remain time: " + remainTime);
                                    boolean isEstimateLeftTime = (remainTime > 0 && remainTime < 5);
                                    if (!isEstimateLeftTime) {
                                        int batteryLevel = BatteryStatusUtil.getBatteryLevel();
                                        int cloudBatteryLevel = ScreenSaverSharedDepend.getSharedInstance().getCloudCfgIntValue("screen_saver_guide_key",
                                                "screen_saver_guide_cloud_battery_percent", 50);

                                        // Battery level must be at or below the cloud percent,
                                        // default 50.
                                        if (batteryLevel <= cloudBatteryLevel) {
                                            // The guide is offered only while the screen saver
                                            // setting is off.
                                            boolean isOpenFromSetting = !coverPrefs.getScreenSaverEnabled();
                                            if (isOpenFromSetting) {
                                                String cloudMMC = "screen_saver_guide_mcc";
                                                boolean castCloudMMC = ScreenSaverUtils.isCloudConfigMatched("screen_saver_guide_key", cloudMMC, true);
                                                String cloudPercentage = "screen_saver_guide_percent";
                                                boolean casePercentage = castCloudMMC && ScreenSaverUtils.isCloudFeatureEnabled("screen_saver_guide_key", cloudPercentage, false);
                                                // Both the MCC match and the percent feature check
                                                // must hold.
                                                boolean NewUserOrPercentage = castCloudMMC && casePercentage;
                                                if (NewUserOrPercentage) {
                                                    int times = coverPrefs.getChargeScreenUIGuideTimes();
                                                    int cloudReportTimes = ScreenSaverSharedDepend.getSharedInstance().getCloudCfgIntValue("screen_saver_guide_key",
                                                            "screen_saver_guide_ui_times", 1);
                                                    // Shown-count must stay below the cloud limit,
                                                    // default 1, so by default the guide appears once.
                                                    if (times < cloudReportTimes) {
                                                        long lastTime = coverPrefs.getChargeScreenUIGuideLastTime();
                                                        int cloudReportTime = ScreenSaverSharedDepend.getSharedInstance().getCloudCfgIntValue("screen_saver_guide_key",
                                                                "screen_saver_guide_ui_interval", 72);
                                                        // A last time of 0 or less lets the guide through.
                                                        // Otherwise it passes only once the cloud interval
                                                        // (default 72 hours, 259200000 ms) has fully elapsed
                                                        // since the last show.
                                                        boolean isOverTime = true;
                                                        if (lastTime <= 0) isOverTime = false;
                                                        else {
                                                            isOverTime = (System.currentTimeMillis() - lastTime < cloudReportTime * 60 * 60 * 1000);
                                                        }
                                                        if (!isOverTime) {
                                                            // Records this show and bumps the count, so the
                                                            // limits above apply to the next plug-in.
                                                            coverPrefs.setChargeScreenUIGuideLastTime();
                                                            times += 1;
                                                            coverPrefs.setChargeScreenUIGuideTimes(times);
                                                            isGuideShowed = true;
                                                        } else
                                                            StorageDirFinder.log("error11 -> interval time not match");
                                                    } else {
                                                        StorageDirFinder.log("guide times : " + times + " cloud guide times : " + cloudReportTimes);
                                                        StorageDirFinder.log("error10 -> guide times not match");
                                                    }
                                                } else
                                                    StorageDirFinder.log("error9 -> mcc or range not match");
                                            } else
                                                StorageDirFinder.log("error8 -> screensaver state switch not match");
                                        } else {
                                            StorageDirFinder.log("battery percent : " + batteryLevel + " cloud percent : " + cloudBatteryLevel);
                                            StorageDirFinder.log("error7 -> battery percent not match");
                                        }
                                    } else
                                        StorageDirFinder.log("error6 -> isEstimateLeftTime");
                                } else
                                    StorageDirFinder.log("error5 -> shouldUseExternalGuide");
                            } else if (isNewUserAvoid)
                                StorageDirFinder.log("error3 -> isNewUserAvoid");
                            else
                                StorageDirFinder.log("error4 -> isOldUserAoid");
                        } else
                            StorageDirFinder.log("error2 -> isVersionStart");
                    } else
                        StorageDirFinder.log("error1 -> isCurrentDesktop");
                } else
                    StorageDirFinder.log("error0 -> notification guide showed");
                boolean openSS;
                // The guide path launches through ScreenSaverNewDepend with clearTop and entry
                // type 200, and counts as opened without this class's show checks. Otherwise the
                // normal open uses fromNotification true and entry type 102, and its result goes
                // to the card inflater.
                if (isGuideShowed) {
                    ScreenSaverNewDepend.openScreenSaver(true, false, 200);
                    openSS = true;
                } else {
                    openSS = openScreenSaver(false, true, 102);
                }
                ScreenSaverNewDepend.getScreenSaverCardInflater().onPlugWithScreenSaver(openSS);
            }
            if (ScreenSaverSharedDepend.getScreenSaverEnabled()) {
                if (!isRestartLoadAd) {
                    isRestartLoadAd = true;
                }
            }
        } else {
            // Clearing force charging here is what re-arms the plug-in branch above for the next
            // connection.
            isPlugged = false;
            ScreenSaverNewDepend.getScreenSaverCardInflater().onUnplug();
            BatteryStatusUtil.setForceCharging(false);
            isRestartLoadAd = false;
        }
    }

    public void onEventMainThread(ChangeEvent event) {
        if (!ScreenSaverSharedDepend.getScreenSaverEnabled()) {
        }
    }

    /**
     * Handled only when ScreenSaverNullReceiver.claimOnce returns true. Looper.prepare is called
     * when the thread has no looper, since the Handler needs one.
     */
    public void onEventMainThread(ScreenEvent event) {
        if (ScreenSaverNullReceiver.claimOnce()) {
            if (mHandler == null) {
                if (Looper.myLooper() == null)
                    Looper.prepare();

                mHandler = new Handler(Looper.myLooper());
            }
            // Screen off with a live activity depends on its state. A clicked news card stores the
            // time and schedules its reset after AutoResetTime. A clicked recommend card is
            // cleared and the saver restarted. An open weather config only stores the off time.
            // Any other state reopens the saver if still charging, with entry type 100.
            if (!event.isScreenOn()) {
                MLog.d("stephli", "screen is OFF");
                bFlagInsideApp = false;
                OperationReport.reportOperation(4);
                if (ScreenSaver2Activity.sSelf != null) {
                    if (ScreenSaver2Activity.sSelf.isNewsCardClick()) {
                        ScreenSaverSharedDepend.getSharedInstance()
                                .setPrefLong("ShowRecommendAdTime", System.currentTimeMillis());
                        // Runs NewsCardResetRunnable once AutoResetTime has passed after the
                        // screen went off.
                        new Handler().postDelayed(new NewsCardResetRunnable(this), AutoResetTime);
                    } else if (ScreenSaver2Activity.sSelf.isRecommendCardClick()) {
                        ScreenSaver2Activity.sSelf.setRecommendCardClick(false);
                        ScreenSaver2Activity.sSelf.finish();
                        isPhoneStillCharging(false, 100);
                    } else if (ScreenSaver2Activity.sSelf.isWeatherConfigOpen()) {
                        ScreenSaverSharedDepend.getSharedInstance()
                                .setPrefLong(ScreenSaver2Helper.SS_SCREEN_OFF_START_TIME, System.currentTimeMillis());
                    } else
                        isPhoneStillCharging(false, 100);
                } else
                    isPhoneStillCharging(false, 100);
            } else {	//ScreenEvent is ON
                if (ScreenSaver2Activity.sSelf != null) {
                    // On screen-on, each card state is reset and the saver reopened with clearTop
                    // only after at least AutoResetTime off. For example, off at t and on at
                    // t+360000 ms passes, since 360000 is at least 300000.
                    long mOcpSsTime = ScreenSaverSharedDepend.getSharedInstance().getPrefLong("ShowRecommendAdTime", 0);
                    if (ScreenSaver2Activity.sSelf.isNewsCardClick() &&
                            (System.currentTimeMillis() - mOcpSsTime) >= AutoResetTime) {
                        ScreenSaver2Activity.sSelf.setNewsCardClick(false);
                        isPhoneStillCharging(true, 101);
                    }
                    if (ScreenSaver2Activity.sSelf.isWeatherConfigOpen() &&
                            (System.currentTimeMillis() - ScreenSaverSharedDepend.getSharedInstance()
                                    .getPrefLong(ScreenSaver2Helper.SS_SCREEN_OFF_START_TIME, 0)) >= AutoResetTime) {
                        ScreenSaver2Activity.sSelf.setWeatherConfig(false);
                        isPhoneStillCharging(true, 101);
                    }
                } else
                    isPhoneStillCharging(false, 101);
            }
        }
    }

    public void onEventMainThread(WeatherEvent event) {
    }

    /**
     * Entry type -1 marks a launch with no specific source.
     */
    public void openScreenSaver() {
        openScreenSaver(false, false, -1);
    }

    public boolean openScreenSaver(boolean clearTop, boolean fromNotification, int enterType) {
        return openScreenSaver(clearTop, fromNotification, false, enterType);
    }

    /**
     * Returns true only when the enabled type is nonzero and shouldShowScreenSaver passes.
     * bFlagInsideApp and the saver type are updated even when nothing opens. For notification
     * launches the status bar is collapsed before the activity starts.
     */
    public boolean openScreenSaver(boolean clearTop, boolean fromNotification,
                                   boolean isInnerType, int enterType) {
        MLog.d("stephli", "openScreenSaver()");
        boolean result = false;
        bFlagInsideApp = isInnerType;
        updateSaverType();
        MLog.d("stephli", "getEnabledType: " + ScreenSaverSharedDepend.getEnabledType());
        if (ScreenSaverSharedDepend.getEnabledType() != 0 && shouldShowScreenSaver()) {
            if (fromNotification) {
                ScreenSaverUtils.collapseStatusBar(mCtx);
            }
            ScreenSaver2Activity.startDefaultIfClearTopFlag(mCtx.getApplicationContext(),
                    clearTop, enterType);
            result = true;
        }
        return result;
    }

    /**
     * Same as a plain open, but marks the launch as inner through bFlagInsideApp.
     */
    public void openScreenSaverFromSdkInterface() {
        openScreenSaver(false, false, true, -1);
    }

    /**
     * Sends the kbd6_charge point: switch is 1 or 0, op is the info type, opt is the given string.
     */
    public void reportOnCharge(boolean isSSOpened, int infoType, String type) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("switch", isSSOpened ? "1" : "0");
        map.put("op", Integer.toString(infoType));
        map.put("opt", type);
        ScreenSaverSharedDepend.getSharedInstance().onlineReportPoint("kbd6_charge", map);
    }

    /**
     * Clearing the flag applies any pending saver type right away.
     */
    public void setIsScreenSaverRunning(boolean flag) {
        MLog.d("stephli", "setIsScreenSaverRunning flag: " + flag);
        mIsScreenSaverRunning = flag;
        if (!mIsScreenSaverRunning)
            updateSaverType();
    }

    /**
     * Clearing the flag applies any pending saver type right away.
     */
    public void setIsTabRunning(boolean flag) {
        MLog.d("stephli", "setIsTabRunning flag: " + flag);
        mIsTabRunning = flag;
        if (!mIsTabRunning)
            updateSaverType();
    }

    public void setTempSaverType(int type) {
        ScreenSaverSharedDepend.getSharedInstance().setPrefInt(ScreenSaver2Helper.PREF_TEMP_TYPE_KEY, type);
    }

    /**
     * Two gates come first: onPreShowScreenSaver(1) and a stored mutual-judge result of exactly 1.
     * Then the saver must be enabled, the phone idle, and show-again allowed. Home or the locker
     * must also be on top, or the keyguard must be active. When isScreenOn2 reports off, the top
     * check counts as passed.
     */
    public boolean shouldShowScreenSaver() {
        boolean result = false;
        if (ScreenSaverSharedDepend.getSharedInstance().onPreShowScreenSaver(1)) {
            int judgeResult = ScreenSaverSharedDepend.getSharedInstance().getPrefInt("tag_mutual_judge_result", 0);
            MLog.d("queryshow.u");
            boolean isQueryShow = judgeResult == 1;

            if (isQueryShow) {
                boolean enabledFlag = ScreenSaverSharedDepend.getSharedInstance().isScreenSaverEnabled();

                KeyguardManager mKeyguardManager = (KeyguardManager) mCtx.getSystemService(Context.KEYGUARD_SERVICE);
                boolean bGurdLock = mKeyguardManager.inKeyguardRestrictedInputMode();

                boolean isHomeTop = SystemUtils.isScreenOn2(mCtx)
                        ? ScreenSaverUtils.isHomeOrLockerTop(mCtx, true) : true;
                boolean canShowAgain = true;

                canShowAgain = ScreenSaverSharedDepend.getSharedInstance().getPrefBoolean(
                        "ss_pref_key_screensaver_show_again", true);
                // A cached false is checked again against the monitor, so a missed call-ended
                // event does not block the saver for good.
                if (!mIsPhoneIdle) {
                    mIsPhoneIdle = !CallStateMonitor.getInstance(mCtx).isInCall();
                }
                boolean idleFlag = mIsPhoneIdle;
                if (!idleFlag) {
                    // A busy phone reports op 0, and a successful check reports op 2.
                    reportOnCharge(SystemUtils.isScreenSaverEnabled2(), 0, "0");
                }

                result = enabledFlag && idleFlag && canShowAgain &&
                        (isHomeTop || bGurdLock);

                if (result) {
                    reportOnCharge(SystemUtils.isScreenSaverEnabled2(), 2, "0");
                }
            }
        }
        return result;
    }

    /**
     * Copies the pending type into the enabled type unless the tab or saver is running, or manual
     * switch mode is set. The current type is the default, so an unset preference changes nothing.
     */
    public void updateSaverType() {
        MLog.d("stephli", "updateSaverType()");
        if (mIsTabRunning || mIsScreenSaverRunning)
            return;

        if (ScreenSaverSharedDepend.getSharedInstance().getPrefInt(ScreenSaver2Helper.KEY_MANUAL_SWITCH_MODE, 0) != 0)
            return;

        MLog.d("stephli", "will update type from temp val");
        ScreenSaverSharedDepend.setEnabledType(
                getTempSaverType(ScreenSaverSharedDepend.getEnabledType()));
        if (ScreenSaver2Helper.DEG)
            Toast.makeText(ScreenSaverSharedDepend.getSharedInstance().getAppContext(),
                    "update style " + ScreenSaverSharedDepend.getEnabledType() +
                            " to " + Integer.toString(getTempSaverType(ScreenSaverSharedDepend.getEnabledType())),
                    Toast.LENGTH_SHORT).show();
    }
}
