/*
 * Sets up the screen saver SDK in whichever app process it runs in and offers shared helpers.
 * getInst stores the application context in a static field, and init uses it: the :worker process
 * gets cloud config, the ad SDK, the depend implementations, the ad and cover policies, the blur
 * wallpaper and weather, while other processes only register battery info. Both paths then start
 * ScreenSaverService and set up reporting once. The listener setters may be called before or after
 * init, because they share a lazily built ScreenSaverNewDependImpl with it.
 */
package com.alterel.screensaversdk.screensaver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.alterel.screensaversdk.cloudconfig.CloudConfigApplier;
import com.alterel.screensaversdk.cloudconfig.CloudConfigHelper;
import com.alterel.screensaversdk.report.PublicInfoReport;
import com.alterel.screensaversdk.screensaver.ad.AdDisplayController;
import com.alterel.screensaversdk.screensaver.callback.ScreenSaverListener;
import com.alterel.screensaversdk.screensaver.callback.WeatherUIListener;
import com.alterel.screensaversdk.screensaver.callback.WeatherUiCallbackHub;
import com.alterel.screensaversdk.screensaver.impl.PackageManagerStub;
import com.alterel.screensaversdk.screensaver.impl.ScreenSaverManager;
import com.alterel.screensaversdk.screensaver.impl.ScreenSaverNewDependImpl;
import com.alterel.screensaversdk.screensaver.impl.ScreenSaverSharedDependImpl;
import com.alterel.screensaversdk.screensaver.impl.WeatherDependImpl;
import com.alterel.screensaversdk.screensaver.impl.WeatherManager;
import com.alterel.screensaversdk.screensaver.util.GlobalFlags;
import com.alterel.screensaversdk.screensaver.util.ProcessUtil;
import com.alterel.screensaversdk.screensaver.util.ScreenSaverService;
import com.alterel.screensaversdk.util.DeviceUtil;
import com.cmcm.common.dump.DeviceInfo;
import com.alterel.screensaversdk.util.PrefFlags;
import com.cm.kinfoc.api.KInfocApi;
import com.drarivik.screensavernew.business.ISSNativeAdFetcher;
import com.drarivik.screensavernew.business.ScreenSaverAdManager;
import com.drarivik.screensavernew.depend.IPhoneModulesBatteryUsageDepend;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.drarivik.screensavershared.dependence.ScreenSaverUIDepend;
import com.drarivik.screensavershared.mutual.ChargingSaverStateHolder;
import com.talvelor.ad.policy.AdPolicyManager;
import com.talvelor.adswitch.FileUtils2;
import com.talvelor.blur.BlurPaths;
import com.talvelor.cover.WallpaperChangeReceiver;
import com.talvelor.cover.recommend.CoverConfigManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Objects;

public class ScreenSaverHelper {

    /**
     * The static block below starts this thread before sWorkerHandler is initialized, because
     * static initializers run in textual order; getLooper on a thread that has not started returns
     * null.
     */
    private static final HandlerThread sWorkerHandlerThread = new HandlerThread("main_working");

    static {
        sWorkerHandlerThread.start();
    }

    public static final Handler sWorkerHandler = new Handler(sWorkerHandlerThread.getLooper());

    private static final String TAG = "ScreenSaverHelper";

    /**
     * Cache for getProcessName: once it is non-empty, it is returned without reading /proc again.
     */
    static String mMyProcessName = null;

    private static Context mContext;
    /**
     * Created eagerly; init replaces it with whichever instance init is called on.
     */
    private static ScreenSaverHelper sInstance = new ScreenSaverHelper();
	/**
	 * Built lazily by init or by setScreenSaverListener, whichever runs first, so the card
	 * inflater and the listener holder are the same object.
	 */
	private ScreenSaverNewDependImpl mScreenSaverNew;

	public static Context getContext() {
        return mContext;
    }

    public static ScreenSaverHelper getInst(Context context) {
        // Stores the application context rather than the caller's context, so an activity passed
        // here is not held by the static field.
        mContext = context.getApplicationContext();
        return sInstance;
    }

    private void initADSDK(Context context) {
        com.cmcm.adsdk.a.a(context, DeviceUtil.getProductId(context), DeviceInfo.getChannel());
    }

    public static boolean isDebug() {
        return GlobalFlags.enabled;
    }

    public static void makeBlurWallPaper(Context context) {
        // A null context does nothing, and a rebuild starts on a fresh thread only when no file
        // exists yet at the blur path.
        if (context != null) {
            String blurPath = BlurPaths.getBlurPath(context);
            Context applicationContext = context.getApplicationContext();
            if (!FileUtils2.isExistingFile(blurPath)) {
                new Thread(new BlurWallPaperTask(applicationContext)).start();
            }
        }
    }

    public static void setDebug(boolean enable) {
        GlobalFlags.enabled = enable;
    }

    public String getProcessName() {
        if (!TextUtils.isEmpty(mMyProcessName)) {
            return mMyProcessName;
        }
        // The first line of cmdline holds the current process name
        File file = new File("/proc/self/cmdline");
        // If the file is missing or reading it throws an Exception, control falls through to the
        // ApplicationInfo process name below, which is then cached as well.
        if (file.exists() && !file.isDirectory()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String readLine = bufferedReader.readLine();
                if (!TextUtils.isEmpty(readLine)) {
                    // trim also removes trailing NUL separators from cmdline, because String.trim
                    // strips every char up to U+0020.
                    mMyProcessName = readLine.trim();
                }
                String str = mMyProcessName;
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return str;
            } catch (Exception e2) {
                e2.printStackTrace();
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                throw th;
            }
        }
        mMyProcessName = mContext.getApplicationInfo().processName;
        return mMyProcessName;
    }

    /**
     * UI process (:worker) gets the full setup (cloud config, ad SDK, card inflater, ad and cover policies,
     * weather); other processes only register battery info. Both then start the service.
     */
    public void init() {
        // From now on, getInst returns this object.
        sInstance = this;
        // The screen saver's UI runs in the :worker process, beside location.
        if (ProcessUtil.isWorkProcess(mContext)) {
            if (GlobalFlags.enabled) {
                Log.d(TAG, "ui process");
            }
            CloudConfigHelper.initCloudConfig(mContext, true, true);
            CloudConfigApplier.applyConfig(mContext);
            initADSDK(mContext);
            ScreenSaverSharedDependImpl screenSaverSharedDependImpl = new ScreenSaverSharedDependImpl(mContext);
            ScreenSaverUIDepend.registerBatteryInfo(mContext, screenSaverSharedDependImpl);
            ScreenSaverSharedDepend.setSharedInstance(screenSaverSharedDependImpl);
            ScreenSaverSharedDepend.setScreenSaverType(2);
	        if (mScreenSaverNew == null) {
		        mScreenSaverNew = new ScreenSaverNewDependImpl(mContext);
	        }
            ScreenSaverNewDepend.setScreenSaverCardInflater(mScreenSaverNew);
            // The inflater may return no fetcher, and in that case ScreenSaverAdManager is left
            // uninitialized.
            ISSNativeAdFetcher addNativeAdCardsToList = ScreenSaverNewDepend.getScreenSaverCardInflater().addNativeAdCardsToList();
            if (addNativeAdCardsToList != null) {
                ScreenSaverAdManager.getInstance().init(mContext, addNativeAdCardsToList);
            }
            AdPolicyManager.getInstance().setListener(new AdDisplayController(mContext));
            CoverConfigManager.getInstance().setConfig(ScreenSaverManager.getInstance(mContext));
            ChargingSaverStateHolder.getInst().introduceMyself();
            makeBlurWallPaper(mContext);
            // Android hands WALLPAPER_CHANGED only to registered receivers; the blur is rebuilt on it.
            mContext.registerReceiver(new WallpaperChangeReceiver(), new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

	        WeatherManager weatherManager = WeatherManager.getInstance(mContext);
            // requireNonNull throws a NullPointerException here at once if WeatherManager gives
            // back no instance.
            ScreenSaverNewDepend.setsScreenSaverWeatherDepend(new WeatherDependImpl(Objects.requireNonNull(weatherManager)));
            ScreenSaverNewDepend.setIPackageManager(new PackageManagerStub());
        } else {
            // Registering battery info is the only setup step this branch shares with the UI
            // branch before the service starts.
            ScreenSaverUIDepend.registerBatteryInfo(mContext, new ScreenSaverSharedDependImpl(mContext));
        }
        ScreenSaverService.start(mContext);
        // The PrefFlags guard makes KInfocApi.init run only while the flag is unset, and the flag
        // is set right afterwards.
        if (!PrefFlags.isInitialized()) {
            KInfocApi.getInstance().init(mContext, new PublicInfoReport(mContext));
            PrefFlags.setInitialized(true);
        }
    }

    public void setPhoneModulesBatteryUsageDepend(IPhoneModulesBatteryUsageDepend featureFrom) {
        ScreenSaverNewDepend.setPhoneModulesBatteryUsageDepend(featureFrom);
    }

    public void setScreenSaverListener(ScreenSaverListener listener) {
	    // Creating the impl here lets a listener be set before init, and init then reuses this
	    // same object.
	    if (mScreenSaverNew == null) {
		    mScreenSaverNew = new ScreenSaverNewDependImpl(mContext);
	    }

	    mScreenSaverNew.setListener(listener);
        // The same listener goes both to the new-depend impl and to ScreenSaverManager.
        ScreenSaverManager.getInstance(mContext).setListener(listener);
    }

    public void setWeatherUIListener(WeatherUIListener weatherUIListener) {
        // Forwarded to WeatherUiCallbackHub; this class keeps no reference of its own.
        WeatherUiCallbackHub.getInstance().setListener(weatherUIListener);
    }

}
