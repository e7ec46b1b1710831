/*
 * Shows the screensaver as a full-screen activity over the lock screen, hosting a
 * ScreenSaverFragment and sending a stream of usage reports. Static start helpers launch it with a
 * start-reason extra, and initIntent copies that reason into the static sStartReason. That reason
 * then decides the charge guide, the show and action reports, and which trigger the ad request
 * uses. Lifecycle callbacks keep the static created, onstart, onresume and startActivity flags
 * under the class lock, and canCallStartActivity reads them so a launch is skipped while an
 * instance is both created and started. Receivers and the event-bus registration made in onCreate
 * are released in onDestroy, and the first window focus after creation can request an ad.
 */
package com.drarivik.screensavernew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.drarivik.screensavernew.util.EventDispatcher;
import com.drarivik.screensavernew.util.EventFence;
import com.drarivik.screensavernew.util.EventProvider;
import com.drarivik.screensavershared.base.BatteryStatusUtil;
import com.drarivik.screensavershared.base.event.StatusEvent;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.drarivik.screensavershared.util.SystemUtils;
import com.talvelor.adswitch.AdPlaceConfig;
import com.talvelor.chargereport.Act26Report;
import com.talvelor.chargereport.AdShowReport;
import com.talvelor.chargereport.GuideOpenReport;
import com.talvelor.chargereport.OperationReport;
import com.talvelor.chargereport.SetReport;
import com.talvelor.chargereport.SharedIntHolder;
import com.talvelor.chargereport.UserClickReport;
import com.talvelor.cover.data.CoverAdProvider;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.cover.data.RequestTrigger;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.cover.recommend.CoverMessageProvider;
import com.talvelor.log.DefaultLogConfig;
import com.talvelor.log.LogFacade;
import com.talvelor.ui.cover.support.CoverPreferences;
import com.talvelor.ui.cover.widget.AdListController;
import com.talvelor.ui.fragment.ScreenSaverFragment;

import client.core.EventBus;
import client.core.model.ModelEvent;
import client.core.model.ModelEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ScreenSaver2Activity extends FragmentActivity implements
        ModelEventListener {

    public static final String EXTRA_MODE = "mode";
    public static final String MODE_GUIDE = "guide";
    public static final String FROM_REPORT_ARROW = "from_report_arrow";
    public static final String FROM_BATTERY_CHARGING_PAGE = "battery_charging_page";
    public static final String FROM_REPORT_NEW = "from_report_new";
    public static final int REQUEST_CODE_NOTIFICATION_PERMISSION = 1;

    private static final int CON_OR_DISCON_TIME = 2800;
    private ScreenSaverFragment fragment = null;
    private boolean mShouldShowChargeGuide = false;

    public static final String START_SCREEN_SAVER_REASON = "start_screen_saver_reason";
    public static final int START_SCREEN_SAVER_REASON_UNKONW = -1;
    public static final int START_SCREEN_SAVER_REASON_SCREEN_OFF = 100;
    public static final int START_SCREEN_SAVER_REASON_SCREEN_ON = 101;
    public static final int START_SCREEN_SAVER_REASON_PLUGGIN_ON = 102;
    public static final int START_SCREEN_SAVER_REASON_RESULT_PAGE = 103;// 扫描结果页跳入
    public static final int START_SCREEN_SAVER_REASON_SETTING_AUTH_CALLBACK = 104;// 扫描结果页权限成功开启屏保跳入
    public static final int START_SCREEN_SAVER_REASON_SETTING_SWITCH = 105;// 设置页面成功开启屏保
    public static final int START_SCREEN_SAVER_REASON_PREPOSITIVE = 200;
    public static final int START_SCREEN_SAVER_REASON_WEATHER_GUIDER = 106;// 天气跳入引导
    /**
     * Static, so each initIntent call (onCreate or onNewIntent) overwrites it and the newest
     * intent wins; a missing extra leaves it at START_SCREEN_SAVER_REASON_UNKONW.
     */
    public static int sStartReason = START_SCREEN_SAVER_REASON_UNKONW;
    /**
     * Example: reason 200 with the screensaver disabled gives true, reason 200 with it enabled
     * gives false, and reason 106 gives true regardless of the setting; requestAdByType skips the
     * ad request whenever this is true.
     */
    public static boolean isPrepositive() {
        CoverPreferences prefs = CoverConfigManager.getInstance().getConfig();
        return (sStartReason == START_SCREEN_SAVER_REASON_PREPOSITIVE && !prefs
                .getScreenSaverEnabled()) || sStartReason == START_SCREEN_SAVER_REASON_WEATHER_GUIDER;
    }
    static long mPreBatteryDisconnectTime = 0;
    static long mPreBatteryConnectTime = 0;
    public static Context context = null;
    public static boolean fromSettingPage = false;
    static boolean isAutoScreenSwitchOn = false;
    static boolean mHasOnResumeRequest = false;
    private boolean isNewsCardClicked = false;
    private boolean isRecommendCardClicked = false;
    private boolean isWeatherConfigOpen = false;
    private boolean isjumpedToWeather = false;

    /**
     * Set true at the end of onCreate and cleared after the first onWindowFocusChanged, so only
     * the first focus callback after creation can take the "first start" ad-request path.
     */
    private static boolean mHasOnCreate = false;

    public static boolean isStartFromSettingPage() {
        return fromSettingPage;
    }

    /**
     * When true, any later gain of window focus with the screen on repeats the ad request;
     * onDestroy resets it to false.
     */
    public static boolean mNeedRequestAfterClick = false;
    public static boolean sScreenSaverGuideClick = false;

    private static long reportSettingTime = 0;

    ArrayList mFocusListenerList;

    /**
     * 判断是否需要避让消息引导条目展示
     * @return 当前屏保配置了消息类型展示时返回 true
     */
    private boolean isNeedAvoidMsgGuide(){
        boolean result;
        // Returns true only when message type 3008 has been placed; the other branch queries
        // notification enablement and then returns false.
        if (CoverMessageManager.getInstance().hasPlacedType(3008) == false){
            CoverMessageProvider.isNotificationEnabled(context);
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    public static ScreenSaver2Activity sSelf = null;
    /**
     * Set to null after unregistering, so a second call to unRegisterHomeKeyListener does nothing
     * instead of unregistering twice.
     */
    private BroadcastReceiver mReceiver = new HomeKeyReceiver(this);
    private boolean mbStarted = false;
    /**
     * These four flags are written inside synchronized(ScreenSaver2Activity.class); startActivity
     * marks a launch requested by a start helper and is cleared once onCreate runs.
     */
    public static volatile boolean startActivity = false;
    public static volatile boolean created = false;
    public static volatile boolean onstart = false;
    public static volatile boolean onresume = false;
    /**
     * Holds the time of the last onPause and is reset to 0 in onResume, so a nonzero value means
     * the activity is currently paused.
     */
    public static long closeTime = 0;

    private long start = 0L;
    /**
     * Counts onResume calls for this instance; onDestroy saves the total with setScreenShowCount.
     */
    private int showCount = 0;
    private boolean mIsCMLockerInstalled = false;
    private boolean mHasShowNotifyGuide = false;

    public void setNewsCardClick(boolean b){
        isNewsCardClicked = b;
    }

    public boolean isNewsCardClick(){
        return isNewsCardClicked;
    }

    public void setRecommendCardClick(boolean b){
        isRecommendCardClicked = b;
    }

    public boolean isRecommendCardClick(){
        return isRecommendCardClicked;
    }

    public boolean isWeatherConfigOpen(){
        return isWeatherConfigOpen;
    }

    public void setWeatherConfig(boolean isWeatherConfigClicked){
        this.isWeatherConfigOpen = isWeatherConfigClicked;
    }

    /**
     * The list is created lazily on first add; ArrayList.add accepts the same listener more than
     * once.
     */
    public void addStatusChangedListener(StatusChangedListener listener) {
        if(null == mFocusListenerList){
            mFocusListenerList = new ArrayList();
        }
        mFocusListenerList.add(listener);
    }

    /**
     * Returns false when no listener was ever added or when the listener is absent;
     * ArrayList.remove drops only the first matching entry.
     */
    public boolean removeStatusChangedListener(StatusChangedListener listener) {
        boolean result;
        if(null==mFocusListenerList){
            result = false;
        } else {
            result = mFocusListenerList.remove(listener);
        }
        return result;
    }

    /**
     * Initializes logging only when internal logging is switched on, and catches both Exception
     * and Error so a failing log setup cannot abort onCreate; the return value reports whether
     * initialization succeeded.
     */
    private boolean initLog(){
        boolean result = false;
        final ScreenSaverSharedDepend.ScreenSaverSharedInterface screenSaverSharedDepend = ScreenSaverSharedDepend.getSharedInstance();
        if (screenSaverSharedDepend.isInternalLogOpen()) {
            try {
                LogFacade.init(DefaultLogConfig.getInstance());
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private boolean releaseLog(){
        try{
            LogFacade.shutdown();
        } catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    boolean mIsScreenOn = false;
    private BroadcastReceiver sScreenSaverOnListener = new ScreenStateReceiver(this);

    /**
     * Clears the started, resumed and sSelf state before super.finish, then sets a fade-out
     * transition, which has to follow finish to apply to the closing animation.
     */
    @Override
    public void finish() {
        mbStarted = false;
        synchronized (ScreenSaver2Activity.class) {
            onresume = false;
        }
        sSelf = null;
        if (mFocusListenerList != null) {
            for (int i = 0; i < mFocusListenerList.size(); i++) {
                mFocusListenerList.get(i);
            }
        }
        // Paired with startOnDefault, which sets this flag when it launches the activity from
        // inside the app.
        ScreenSaver2Helper.bFlagInsideApp = false;
        ScreenSaverNewDepend.getScreenSaverCardInflater().onCollapsing();
        super.finish();
        overridePendingTransition(0, R.anim.locker_screensaver2_fade_out);
    }


    /**
     * Only start reasons 103 and 200 produce a show report; every other reason reports nothing.
     */
    private void reportShow() {
        if (sStartReason == START_SCREEN_SAVER_REASON_RESULT_PAGE) {
            GuideOpenReport.create(0, 2, 1).report2(true);
        } else if (sStartReason == START_SCREEN_SAVER_REASON_PREPOSITIVE) {
            GuideOpenReport.create(0, 3, 1).report2(true);
        }
    }

    /**
     * Runs from onDestroy and reports only for reason 200 when the screensaver guide was not
     * clicked during the session.
     */
    private void reportAction() {
        if (sStartReason == START_SCREEN_SAVER_REASON_PREPOSITIVE && !sScreenSaverGuideClick) {
           GuideOpenReport.create(0, 3, 4).report2(true);
        }
    }

    /**
     * Broadcasts whether the screensaver function is currently enabled; onDestroy calls it first,
     * before tearing anything down.
     */
    private void refleshMutualState() {
        boolean isFunctionOn;
        ScreenSaverSharedDepend.ScreenSaverSharedInterface screenSaverSharedDepend = ScreenSaverSharedDepend.getSharedInstance();
        isFunctionOn = screenSaverSharedDepend.isScreenSaverEnabled();

        ScreenSaverUtils.sendBatteryStateBroadcast(ScreenSaverSharedDepend
                        .getSharedInstance().getAppContext(),
                isFunctionOn);
    }

    /**
     * 检查是否需要开屏充电展示
     * @param reason 屏保打开原因
     */
    private void checkShowChargeGuide(int reason) {
        // Example: reasons 104, 105 or 103 give true and reason 100 gives false; the result also
        // makes requestAdByType require a plugged charger.
        mShouldShowChargeGuide = reason == START_SCREEN_SAVER_REASON_SETTING_AUTH_CALLBACK
                || reason == START_SCREEN_SAVER_REASON_SETTING_SWITCH
                || reason == START_SCREEN_SAVER_REASON_RESULT_PAGE;
        CoverMessageProvider.getInstance().setBatteryGuideEnabled(mShouldShowChargeGuide);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marking created before super.onCreate makes canCallStartActivity refuse another launch
        // only once onstart is also set, and clears the pending-launch flag.
        synchronized (ScreenSaver2Activity.class) {
            startActivity = false;
            created = true;
        }
        super.onCreate(savedInstanceState);
        start = System.currentTimeMillis();
        Intent in = getIntent();
        // Must run before checkShowChargeGuide, because it sets sStartReason, and early enough for
        // its fade-in transition to apply.
        initIntent(in);
        // These two window flags let the activity show over the keyguard and dismiss it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        sSelf = this;
        // Status events reach the activity on the "screensaver" channel; onDestroy unregisters.
        EventBus.getInstance().register(EventDispatcher.channelName, this);
        isNewsCardClicked = false;
        isRecommendCardClicked = false;

        checkShowChargeGuide(sStartReason);

        setContentView(R.layout.screensaver_container);
        fragment = ScreenSaverFragment.newInstance();
        // An IllegalStateException from commit is printed and ignored, and the fragment field
        // keeps the new instance either way.
        try {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        registerHomeKeyListener();

        ScreenSaverNewDepend.IWeatherDepend mWeatherDepend = ScreenSaverNewDepend.getsScreenSaverWeatherDepend();
        if (mWeatherDepend != null){mWeatherDepend.initWeatherPanel();}

        // The static application context is later read by doScreenSaverShowReport,
        // isNeedAvoidMsgGuide and onWindowFocusChanged.
        ScreenSaver2Activity.context = getApplicationContext();
        // The package check runs once here; its result decides whether onResume and onStop create
        // and close the show event on API 21 and above.
        mIsCMLockerInstalled = ScreenSaverUtils.isPackageInstalled(getApplicationContext(), "com.cmcm.locker");

        isAutoScreenSwitchOn = ScreenSaverSharedDepend.isAutoScreenOn();
        registerScreeOnReceiver();
        mHasOnCreate = true;

        ScreenSaverNewDepend.getScreenSaverCardInflater().startScreenSaverPullWeather();
        initLog();

        reportShow();
    }

    private void initIntent(Intent in) {
        if (in != null) {
            // This local shadows the static field of the same name, which is assigned further down
            // from the same extra.
            boolean fromSettingPage = in.getBooleanExtra(FROM_BATTERY_CHARGING_PAGE, false);
            if (!fromSettingPage) {
                overridePendingTransition(R.anim.locker_screensaver2_fade_in, 0);
            }
            // If both report extras are set, the FROM_REPORT_NEW value 5 is written last and
            // replaces 7.
            boolean fromReportBtn = in.getBooleanExtra(FROM_REPORT_ARROW, false);
            if (fromReportBtn){
                SharedIntHolder.setState(7);
            }
            boolean fromReportNew = in.getBooleanExtra(FROM_REPORT_NEW, false);
            if(fromReportNew) {
                SharedIntHolder.setState(5);
            }
            sStartReason = in.getIntExtra(START_SCREEN_SAVER_REASON, START_SCREEN_SAVER_REASON_UNKONW);
            // Calling equals on the constant means a missing mode extra (null) gives false rather
            // than throwing.
            mGuideMode = MODE_GUIDE.equals(in.getStringExtra(EXTRA_MODE));
            ScreenSaver2Activity.fromSettingPage = in.getBooleanExtra(
                    ScreenSaver2Activity.FROM_BATTERY_CHARGING_PAGE, false);
        }
    }

    public boolean mGuideMode = false;

    private void registerHomeKeyListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mReceiver, filter);
    }

    private void registerScreeOnReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Besides screen on and off, the receiver listens for two custom battery connect and
        // disconnect broadcast actions.
        filter.addAction("com.cmcm.screensaver.battery_disconnect");
        filter.addAction("com.cmcm.screensaver.battery_connect");
        registerReceiver(sScreenSaverOnListener, filter);
    }

    private void unRegisterHomeKeyListener() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private void unRegisterScreenOnReceiver() {
        unregisterReceiver(sScreenSaverOnListener);
    }

    /**
     * Equivalent to !(created && onstart): a launch is refused only while an instance is both
     * created and started. Example: created true with onstart false returns true. Callers hold the
     * class lock.
     */
    private static boolean canCallStartActivity() {
        return (created && !onstart) || !created;
    }

    public static boolean isGlobalEventWindowChanged = false;

    @Override
    protected void onDestroy() {
        refleshMutualState();
        super.onDestroy();
        unRegisterHomeKeyListener();

        ScreenSaver2Helper.isRestartLoadAd = false;
        fromSettingPage = false;
        mHasOnResumeRequest = false;
        mNeedRequestAfterClick = false;
        mHasOnCreate = false;
        // The literal channel must match EventDispatcher.channelName used when registering in
        // onCreate.
        EventBus.getInstance().unregister("screensaver",this);
        // Saves this instance's resume count and increments the unlock counter as the screensaver
        // goes away.
        ScreenSaverSharedDepend.setScreenShowCount(showCount);
        ScreenSaverSharedDepend.addUnlockCount();
        synchronized (ScreenSaver2Activity.class) {
            created = false;
        }

        unRegisterScreenOnReceiver();
        releaseLog();
        // Runs after the static flags are reset but still reads the static sStartReason, which
        // this method does not clear.
        reportAction();
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // While the cover is ready, back is swallowed entirely: no finish and no key report.
        if (fragment != null && fragment.isCoverReady()) {
            return;
        }

        if (!isFinishing()) {
            // super.onBackPressed runs only while started and not finishing, but finish and the
            // key report run in every case that passes the cover check.
            if (mbStarted) {
                try {
                    super.onBackPressed();
                }  catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
        finish();

        reportKeyAction();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (fragment != null) {
            // The fragment gets the first chance to consume the key; otherwise the default
            // handling decides.
            return fragment.canHandleBack(keyCode) || super.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    final void reportKeyAction() {
        CoverMessageManager coverMessageManager = CoverMessageManager.getInstance();
        boolean hasAdOrTipMessage = coverMessageManager.hasAdOrTipMessage();
        boolean hasRecommendMessage = coverMessageManager.hasRecommendMessage();
        // Example: an ad or tip message present with no recommend message reports
        // reportUserClick(13, 1, 4).
        reportUserClick(13, hasAdOrTipMessage ? 1 : 2, hasRecommendMessage ? 1 : 4);
    }

    /**
     * The resource value comes from SharedIntHolder. Example: type 5 is reported and sets
     * hasClicked; a following type 2 only clears the flag; a second type 2 is reported normally.
     */
    public static void reportUserClick(int homeClick, int showAd, int showLocker) {
        int resource = SharedIntHolder.getState();
        if (homeClick == 5 || homeClick == 10) {
            UserClickReport.hasClicked = true;
        }
        // a click of type 2 right after type 5 or 10 is not reported
        if (homeClick == 2 && UserClickReport.hasClicked) {
            UserClickReport.hasClicked = false;
        } else {
            UserClickReport report = new UserClickReport();
            report.putParam("resorce", "" + resource);
            report.putParam("homeclick", "" + homeClick);
            report.putParam("show_ad", "" + showAd);
            report.putParam("show_locker", "" + showLocker);
            report.report2(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the extras are re-read here; the charge-guide flag and the show report keep the
        // values set in onCreate.
        initIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screensaver as not running, records the pause time and resets the ad-show
        // start time, undoing what onResume set.
        ScreenSaver2Helper.getInstance(this).setIsScreenSaverRunning(false);
        closeTime = System.currentTimeMillis();
        synchronized (ScreenSaver2Activity.class) {
            onresume = false;
        }
        ScreenSaverNewDepend.getScreenSaverCardInflater().onUIPause(this);
        AdShowReport.showStartTime = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenSaverNewDepend.getScreenSaverCardInflater().onUIResume(this);

        // Clears the recommend-card flag that onEventMainThread may have set.
        if (isRecommendCardClick()){
            setRecommendCardClick(false);
        }
        OperationReport.lastStartTime = System.currentTimeMillis();
        closeTime = 0;
        showCount++;
        ScreenSaver2Helper.getInstance(this).setIsScreenSaverRunning(true);
        ScreenSaverNewDepend.getScreenSaverCardInflater().openScreenSaver();
        doScreenSaverShowReport();
        reportWeatherEntranceShow();

        // On API 21+ with that package installed, the show event goes through EventFence when
        // external storage is mounted and through EventProvider otherwise; onStop closes it the
        // same way.
        if(Build.VERSION.SDK_INT >= 21 && mIsCMLockerInstalled){
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                EventFence.createEvent(this, "screensavershow_4ACSL8NE7B6B99");
            } else {
                EventProvider.createEvent(this, "screensavershow_4ACSL8NE7B6B99");
            }
        }

        synchronized (ScreenSaver2Activity.class) {
            onresume = true;
        }

        // The flag stays true while the activity lives and is reset to false in onDestroy.
        if (!ScreenSaver2Helper.isRestartLoadAd) {
            ScreenSaver2Helper.isRestartLoadAd = true;
        }

        // For the weather-guide reason the fragment view is reset once per instance;
        // isjumpedToWeather blocks repeats on later resumes.
        if (sStartReason == START_SCREEN_SAVER_REASON_WEATHER_GUIDER
                && fragment != null
                && !isjumpedToWeather) {
            fragment.resetView();
            isjumpedToWeather = true;
        }
    }

    @Override
    protected void onStart() {
        // mbStarted is set before super.onStart; onBackPressed reads it, and onStop and finish
        // clear it.
        mbStarted = true;
        super.onStart();

        CoverPreferences coverPreferences = CoverConfigManager.getInstance().getConfig();
        coverPreferences.checkForResetSettingBtStats();
        isGlobalEventWindowChanged = false;
        synchronized (ScreenSaver2Activity.class) {
            onstart = true;
        }
    }

    public void doScreenSaverShowReport() {
        // Nothing is reported while the screen is off.
        if (ScreenSaver2Helper.isScreenOn(context)) {
            long now = System.currentTimeMillis();
            Act26Report report = new Act26Report();
            report.setPage(4);
            // From-page 11 marks a show within 1000 ms of an automatic screen-on; any later show
            // reports 10.
            if (now - AdListController.lastAutoScreenOnTime < 1000L) {
                report.setFromPage(11);
            } else {
                report.setFromPage(10);
            }
            // Example: cached place type 0 with switch interval 0 gives 2, a nonzero place type
            // gives 3, and any nonzero switch interval gives 1 whatever the place type.
            int adType = AdPlaceConfig.getInstance().getCachedPlaceType() == 0 ? 2 : 3;
            adType = 0 != AdPlaceConfig.getInstance().getSwitchInterval() ? 1 : adType;
            report.setAdType(adType);
            report.setNoticeService(CoverConfigManager.getInstance().getConfig().isMessageNotifyOn() ?
                    1 : 2);// 1则是开启了，2则是关闭了
            report.setResource(SharedIntHolder.getState());
            report.report2(true);

            HashMap<String, String> attributes = new HashMap<String, String>();
            attributes.put("k_id", "" + 2);
            attributes.put("theme", "" + 2);

            try {
                // Failures of the online report are swallowed so the remaining reports still run.
                ScreenSaverSharedDepend.getSharedInstance().onlineReportPoint("kbd6_sh", attributes);
            } catch (Exception e) {
            }

            reportUserClick(1, 0, 0);

            // reportSettingTime is static and starts at 0, so the first show in a process always
            // sends the settings report; later ones wait at least 22 hours (79,200,000 ms).
            if(now - reportSettingTime >= 22 * 3600 * 1000L){
                reportSettingTime = now;

                SetReport reportSet = new SetReport();

                Context context = ScreenSaver2Activity.context;
                boolean charge_reminder = ScreenSaverSharedDepend.getScreenSaverEnabled();
                boolean message_reminder = CoverConfigManager.getInstance().getConfig().isMessageNotifyOn();
                boolean auto_wake_screen = ScreenSaverSharedDepend.isAutoScreenOn();
                boolean notice_service = NotificationServiceUtil.IsNotificationServiceEnable(context);

                int app_selection = 0;

                try {
                    String packages = CoverConfigManager.getInstance().getConfig().getNotificationApps();
                    if(!TextUtils.isEmpty(packages)){
                        // Counts '#'-separated package entries: "a#b#c" gives 3, and "a#b#" gives
                        // 2 because split drops trailing empty strings; an empty string or an
                        // exception leaves 0.
                        app_selection = packages.split("#").length;
                    }
                } catch (Exception e){}

                int light_time = ScreenSaverSharedDepend.getScreenShowCount();
                int auto_light_time = ScreenSaverSharedDepend.getAutoScreenOnFlag();

                int sys_lock = ScreenSaverUtils.getLockPasswordType(context);

                //events
                reportSet.putParam("boost_charge", "" + (charge_reminder ? 1 : 2));
                reportSet.putParam("message_reminder", "" + (message_reminder ? 1 : 2));
                reportSet.putParam("auto_wake_screen", "" + (auto_wake_screen ? 1 : 2));
                reportSet.putParam("notice_service", "" + (notice_service ? 1 : 2));
                reportSet.putParam("app_selection", "" + app_selection);
                reportSet.putParam("light_time", "" + light_time);
                reportSet.putParam("auto_light_time", "" + auto_light_time);

                reportSet.putParam("sys_lock", "" + sys_lock);

                reportSet.report2(false);
            }
        }
    }
    private void reportWeatherEntranceShow() {
    }

    @Override
    protected void onStop() {
        super.onStop();

        if(Build.VERSION.SDK_INT >= 21 && mIsCMLockerInstalled){
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                EventFence.closeEvent(this, "screensavershow_4ACSL8NE7B6B99");
            } else {
                EventProvider.closeEvent(this, "screensavershow_4ACSL8NE7B6B99");
            }


            // The exit broadcast is sent only on the API 21+ path where the package check passed.
            sendExitBroadcast();
        }
        mbStarted = false;
        synchronized (ScreenSaver2Activity.class) {
            onstart = false;
        }
    }

    private void sendExitBroadcast() {
        Intent i = new Intent("com.screensaver.stop.exit_ACTION");
        getApplicationContext().sendBroadcast(i);
    }

    boolean isFirstShow = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        fragment.onScreenVisibilityChanged(hasFocus);
        new StringBuilder("hasfocus")
                .append(hasFocus);

        // The card manager is refreshed on every focus change, gained or lost.
        if (fragment != null && fragment.getCardManager() != null)
            fragment.getCardManager().refresh();
        if (null != mFocusListenerList) {
            for (int i = 0; i < mFocusListenerList.size(); i++) {
                mFocusListenerList.get(i);
            }
        }
        boolean isScreenOn = SystemUtils.isScreenOn2(context);

        // Example: focus arrives after onCreate with the screen off, so nothing is requested and
        // mHasOnCreate is then cleared; later focus gains request ads only when
        // mNeedRequestAfterClick is set.
        if (isScreenOn && ((mHasOnCreate && !mHasOnResumeRequest)
                || (mNeedRequestAfterClick && hasFocus))) {
            ScreenSaverUtils.logVerbose("ssdev",
                    "on First start activity and request ad, the start reason is :" + sStartReason);
            mHasOnResumeRequest = true;
            // The plug-in start reason uses the battery-connect trigger; every other reason counts
            // as a user-brightened screen.
            if (sStartReason == START_SCREEN_SAVER_REASON_PLUGGIN_ON) {
                requestAdByType(RequestTrigger.Type_Battery_Connect);
            } else {
                requestAdByType(RequestTrigger.Type_User_Bright);
            }
        }

        mHasOnCreate = false;
        super.onWindowFocusChanged(hasFocus);
    }

    final void requestAdByType(RequestTrigger triggerType) {
        // Example: reason 103 turns on the charge guide, so while unplugged no request is made;
        // reason 200 with the screensaver disabled never requests, since isPrepositive is true.
        if ((BatteryStatusUtil.isPlugged() || !mShouldShowChargeGuide) && !isPrepositive()) {
            CoverAdProvider.getInstance().onBrightScreenRequest(triggerType);
        }
    }

    private void bindAdLoader() {
        Intent intent = new Intent();
        // Broadcasts an intent whose action is CoverAdProvider.lockerPackage.
        intent.setAction(CoverAdProvider.lockerPackage);
        this.sendBroadcast(intent);
    }

    private void handleOldUserNotificationNotify() {
        // Runs at most once per instance and never when started from the setting page; the guide
        // runnable is posted 500 ms later on a Handler bound to the calling thread's looper.
        if (!isStartFromSettingPage() && !mHasShowNotifyGuide) {
            mHasShowNotifyGuide = true;
            CoverPreferences config = CoverConfigManager.getInstance().getConfig();
            if (config.shouldShowViewNotifyGuide()) {
                new Handler().postDelayed(new NotificationGuideRunnable(this), 500);
            }
        }
    }

    @Override
    public void onEvent(ModelEvent event) {
        // Event-bus events other than StatusEvent are ignored.
        if (event instanceof StatusEvent) {
            onEventMainThread((StatusEvent) event);
        }
    }

    public void onEventMainThread (StatusEvent event) {
        // When onPreShowScreenSaver(1) returns true the recommend-card flag is set, and the next
        // onResume clears it.
        if (ScreenSaverSharedDepend.getSharedInstance().onPreShowScreenSaver(1)) {
            setRecommendCardClick(true);
        }
    }


    /**
     * Under the class lock, launches only when canCallStartActivity allows it. NEW_TASK lets a
     * non-activity context start the activity, and CLEAR_TOP is added only when requested.
     */
    public static void startDefaultIfClearTopFlag(Context context,
                                                  boolean clearTop, int startReason) {
        synchronized (ScreenSaver2Activity.class) {
            if (canCallStartActivity()) {
                startActivity = true;
                Intent in = new Intent();
                in.setClass(context, ScreenSaver2Activity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                in.putExtra(START_SCREEN_SAVER_REASON, startReason);
                if (clearTop) {
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                context.startActivity(in);
            }
        }
    }

    public static void startOnDefault(boolean fromSettingPage, boolean isGuideMode) {
        startOnDefault(fromSettingPage, isGuideMode, START_SCREEN_SAVER_REASON_UNKONW);
    }

    public static void startOnDefault(boolean fromSettingPage, boolean isGuideMode, int startReason) {
        synchronized (ScreenSaver2Activity.class) {
            if (canCallStartActivity()) {
                startActivity = true;
                Context context = ScreenSaverSharedDepend.getSharedInstance().getAppContext();
                // Guide mode takes precedence, so the setting-page extra is left out when both
                // flags are true. When neither is set, the helper opens the screensaver instead,
                // and startActivity is still set to true on that path.
                if (isGuideMode || fromSettingPage) {
                    Intent it = new Intent(context, ScreenSaver2Activity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (isGuideMode) {
                        it.putExtra(EXTRA_MODE, MODE_GUIDE);
                        ScreenSaverUtils.collapseStatusBar(context);
                    } else if (fromSettingPage){
                        it.putExtra(FROM_BATTERY_CHARGING_PAGE, fromSettingPage);
                    }
                    it.putExtra(START_SCREEN_SAVER_REASON, startReason);
                    context.startActivity(it);
                    ScreenSaver2Helper.bFlagInsideApp = true;
                } else {
                    ScreenSaver2Helper.getInstance(context).openScreenSaverFromSdkInterface();
                }
            }
        }
    }

}
