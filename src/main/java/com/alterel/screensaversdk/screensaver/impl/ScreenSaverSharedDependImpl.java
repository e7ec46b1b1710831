/*
 * Supplies the shared screen saver library with the app context, preference storage through
 * ScreenSaverPrefs, the shared image cache, a process check and report delivery. report()
 * initializes the reporting API once, guarded by a PrefFlags flag. It then turns a table name and
 * column map into one of the SDK's report objects, attaching the result listeners defined in this
 * package. Several feature switches and the cloud-config getters return fixed values.
 */
package com.alterel.screensaversdk.screensaver.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.android.volley.toolbox.ImageLoader;
import com.alterel.screensaversdk.report.ChargeActReport;
import com.alterel.screensaversdk.report.ChargeUserClickReport;
import com.alterel.screensaversdk.report.DailyActiveReport;
import com.alterel.screensaversdk.report.PublicInfoReport;
import com.alterel.screensaversdk.screensaver.util.ImageLoaderHolder;
import com.alterel.screensaversdk.screensaver.util.ProcessUtil;
import com.alterel.screensaversdk.screensaver.util.ScreenSaverPrefs;
import com.alterel.screensaversdk.screensaver.util.GlobalFlags;
import com.alterel.screensaversdk.util.PrefFlags;
import com.cm.kinfoc.api.KInfocApi;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.util.HashMap;

public class ScreenSaverSharedDependImpl implements ScreenSaverSharedDepend.ScreenSaverSharedInterface{

	/**
	 * Used for preference lookups, report objects and the package name; getVersionName uses its
	 * own parameter instead.
	 */
	private Context context;

    public ScreenSaverSharedDependImpl(Context context){
        this.context = context;
    }

    /**
     * Builds a JSON string with three lists, guide_prority, show_prority and locker_priority. Each
     * holds the same package names in the same order, with this app's own package name first.
     */
    @Override
    public String getDefaultScreenSaverConfigRule() {
        String pkgName = getSelfPackageName();
        String result = "{ \"version\":\"20150929.3\", \"detail\": { \"guide_prority\":[ \""
        + pkgName + "\", \"com.drarivik.kbatterydoctor_en\", \"com.drarivik.kbatterydoctor\","
        + "\"com.alterel.mguard_cn\", \"com.alterel.mguard\", "
        + "\"com.alterel.security\", \"com.alterel.security_cn\", \"com.cmcm.locker\"], "
        + "\"show_prority\":[\"" + pkgName + "\", \"com.drarivik.kbatterydoctor_en\", \"com.drarivik.kbatterydoctor\",\"com.alterel.mguard_cn\", \"com.alterel.mguard\", \"com.alterel.security\", \"com.alterel.security_cn\", \"com.cmcm.locker\"], "
        + "\"locker_priority\":[ \"" + pkgName + "\", \"com.drarivik.kbatterydoctor_en\", \"com.drarivik.kbatterydoctor\", \"com.alterel.mguard_cn\", \"com.alterel.mguard\",\"com.alterel.security\", \"com.alterel.security_cn\", \"com.cmcm.locker\" ] } }";
        return  result;
    }

    /**
     * The three cloud-config getters read no configuration: the int getter hands back defaultVal,
     * while the boolean and string getters return false and null whatever default is passed.
     */
    @Override
    public boolean getCloudCfgBooleanValue(String section, String key, boolean defaultVal) {
        return false;
    }

    @Override
    public int getCloudCfgIntValue(String section, String key, int defaultVal) {
        return defaultVal;
    }

    @Override
    public String getCloudCfgStringValue(String section, String key, String defaultVal) {
        return null;
    }

    /**
     * Each preference getter and setter delegates to the ScreenSaverPrefs instance for this
     * context, passing key and default through unchanged.
     */
    @Override
    public String getPrefString(String key, String defaultVal) {
        return ScreenSaverPrefs.getInstance(context).getString(key, defaultVal);
    }

    @Override
    public void setPrefString(String key, String val) {
        ScreenSaverPrefs.getInstance(context).setString(key, val);
    }

    @Override
    public int getPrefInt(String key, int defaultVal) {
        return ScreenSaverPrefs.getInstance(context).getInt(key, defaultVal);
    }

    @Override
    public void setPrefInt(String key, int val) {
        ScreenSaverPrefs.getInstance(context).setInt(key, val);
    }

    @Override
    public long getPrefLong(String key, long defaultVal) {
        return ScreenSaverPrefs.getInstance(context).getLong(key, defaultVal);
    }

    @Override
    public void setPrefLong(String key, long val) {
        ScreenSaverPrefs.getInstance(context).setLong(key, val);
    }

    @Override
    public boolean getPrefBoolean(String key, boolean defaultVal) {
        return ScreenSaverPrefs.getInstance(context).getBoolean(key, defaultVal);
    }

    @Override
    public void setPrefBoolean(String key, boolean val) {
        ScreenSaverPrefs.getInstance(context).setBoolean(key, val);
    }

    @Override
    public ImageLoader.ImageCache getImageCache() {
        // The cache behind ImageLoaderHolder.imageLoader. After ImageLoaderHolder.clearCache, the
        // cache is empty but still the same.
        return ImageLoaderHolder.cache;
    }

    /**
     * Derived from ScreenSaverPrefs.isFirstUsage, not from package install data.
     */
    @Override
    public boolean isNewInstall() {
        return ScreenSaverPrefs.getInstance(context).isFirstUsage();
    }

    @Override
    public Context getAppContext() {
        return context;
    }

    @Override
    public boolean isInsideMainApp() {
        return false;
    }

    @Override
    public boolean IS_CN_VERSION() {
        return false;
    }

    /**
     * Follows GlobalFlags.enabled, the same switch that gates the report listeners' logging.
     */
    @Override
    public boolean isInternalLogOpen() {
        return GlobalFlags.enabled;
    }

    @Override
    public boolean isShowOncePerChargeEnabled() {
        return false;
    }

    @Override
    public boolean isUnlockWhenDischarge() {
        return false;
    }

    @Override
    public String getSelfPackageName() {
        return context.getPackageName();
    }

    @Override
    public boolean onPreShowScreenSaver(int showScene) {
        return true;
    }

    @Override
    public boolean isScreenSaverEnabled() {
        // Read from ScreenSaverPrefs on each query, so a change to the saver switch takes effect
        // on the next call.
        return ScreenSaverPrefs.getInstance(context).isSaverSwitchOn();
    }

    /**
     * Events passed here are ignored, and so are the online and offline report points below; only
     * report() sends anything.
     */
    @Override
    public void fireEvent(Object event) {

    }

    @Override
    public void onlineReportPoint(String tableName, HashMap params) {

    }

    @Override
    public boolean isCurrentProcessForScreenSaverWork() {
        // Delegates to ProcessUtil.isWorkProcess with this object's context.
        return ProcessUtil.isWorkProcess(context);
    }

    @Override
    public void offlineReportPoint(String tableName, HashMap params) {

    }
    /**
     * tableName must be non-null and is matched case-insensitively. A name that matches neither
     * branch sends nothing, and neither branch consults mustBeImmediate.
     */
    @Override
    public void report(String tableName, HashMap params,
					   boolean mustBeImmediate) {

        // Initializes the reporting API and turns its debug mode off, then sets the PrefFlags flag
        // so later calls skip this step.
        if (!PrefFlags.isKInfocInited()) {
            KInfocApi.getInstance().init(context,
                    new PublicInfoReport(context));
            KInfocApi.getInstance().setDebugMode(false);
            PrefFlags.setKInfocInited(true);
        }
        if (tableName.equalsIgnoreCase("oemboostcharge_charge_userclick")) {
            // A click row fills the click report from params and sends it without a result
            // listener.
            ChargeUserClickReport report = new ChargeUserClickReport(context);
            report.fillClickParams(params);
            report.send();
        } else if (tableName.equalsIgnoreCase("oemboostcharge_charge_act_26")) {
            // A charge activity row sends its page report with a ChargeAct26ReportListener and
            // then also sends a daily active report, so one call produces two reports.
            ChargeActReport report = new ChargeActReport(context);
            report.fillPageParams(params);
            ChargeAct26ReportListener listener = new ChargeAct26ReportListener(this);
            report.send(listener);

            DailyActiveReport ar = new DailyActiveReport(context);
            ar.send(new ActiveReportListener(this) );
        }
    }

    @Override
    public boolean isAllowAccessNetwork() {
        return true;
    }

    @Override
    public String getVersionName(Context context) {
        // Looks up the package of the passed context, not the field, and formats it as
        // versionName(versionCode); for example versionName 2.1 with versionCode 21 gives
        // "2.1(21)".
        String version = null;
        // get apk version
        ComponentName localComponentName = new ComponentName(context,
				context.getClass());
        try {
            PackageInfo localPackageInfo = context.getPackageManager()
					.getPackageInfo(localComponentName.getPackageName(), 0);
            StringBuilder localStringBuilder = new StringBuilder();
            version = localStringBuilder
                    .append(localPackageInfo.versionName)
                    .append("(")
                    .append(localPackageInfo.versionCode).append(")")
                    .toString();
        } catch (Exception e1) {
        }
        // Any exception in the lookup leaves version null, so callers must accept a null result.
        return version;
    }

}
