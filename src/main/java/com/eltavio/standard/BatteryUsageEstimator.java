/*
 * Supplies the screen saver with an estimated remaining battery time and per-activity figures
 * derived from it. refresh() asks BatteryTimeHelper to work out the available time for the current
 * battery level. It then reads the stored time back from BatteryLevelSharedPref and scales it into
 * one cached field per activity. The module getters return those fields, so they read 0 until
 * refresh() has run. getUsedMemoryPercentage is computed live on each call. The constructor
 * registers a BatteryTimeDependence, through which the library reads device state and storage.
 */
package com.eltavio.standard;

import android.content.Context;

import com.eltavio.standard.support.DeviceStatus;
import com.drarivik.batterytime.BatteryLevelSharedPref;
import com.drarivik.batterytime.BatteryTimeHelper;
import com.drarivik.batterytime.KBatteryTimeDependence;
import com.drarivik.screensavernew.depend.IPhoneModulesBatteryUsageDepend;

public class BatteryUsageEstimator implements IPhoneModulesBatteryUsageDepend {
    private static final String logTag = BatteryUsageEstimator.class.getSimpleName();
    /**
     * Cached results of refresh(): batteryUsage holds the raw available time and every other field
     * holds one activity's estimate scaled from it.
     */
    private int batteryUsage, call3GUsage, wifiUsage, moviesUsage, call2GUsage, internet3GUsage, musicUsage, bluetoothUsage, gpsUsage, games3DUsage, games2DUsage, readingUsage, onlineVideosUsage, takePhotosUsage, voiceMemosUsage, recordVideosUsage;
    /**
     * Scale factor from the last recompute; starting at 0 means a first refresh that yields a time
     * of 0 leaves every estimate at 0.
     */
    private float lastLevel = 0f;

    private Context context;

    public BatteryUsageEstimator(Context context) {
        this.context = context;

        initDependence(context);
    }

    private void initDependence(Context context) {
        BatteryPrefs batteryPrefs = new BatteryPrefs(context);
        // Registration happens in the constructor, so the dependence is in place before refresh()
        // first asks the library for a time.
        KBatteryTimeDependence.initialize(new BatteryTimeDependence(this, context, batteryPrefs));
    }

    @Override
    public int get2DGamesModuleBatteryUsage() {
        return games2DUsage;
    }

    @Override
    public int get2GCallModuleBatteryUsage() {
        return call2GUsage;
    }

    @Override
    public int get3DGamesModuleBatteryUsage() {
        return games3DUsage;
    }

    @Override
    public int get3GCallModuleBatteryUsage() {
        return call3GUsage;
    }

    @Override
    public int get3GInterneModuleBatteryUsage() {
        return internet3GUsage;
    }

    @Override
    public int getBatteryUsage() {
        return batteryUsage;
    }

    @Override
    public int getBluetoothModuleBatteryUsage() {
        return bluetoothUsage;
    }

    @Override
    public int getGPSLocationModuleBatteryUsage() {
        return gpsUsage;
    }

    @Override
    public int getMoviesModuleBatteryUsage() {
        return moviesUsage;
    }

    @Override
    public int getMusicModuleBatteryUsage() {
        return musicUsage;
    }

    @Override
    public int getOnlineVideosModuleBatteryUsage() {
        return onlineVideosUsage;
    }

    @Override
    public int getReadingModuleBatteryUsage() {
        return readingUsage;
    }

    @Override
    public int getRecordVideosModuleBatteryUsage() {
        return recordVideosUsage;
    }

    @Override
    public int getTakePhotosModuleBatteryUsage() {
        return takePhotosUsage;
    }

    /**
     * Example: 1024 available of 4096 total gives 1024*100/4096 = 25, so 75 is returned; integer
     * division truncates, which rounds the used share up.
     */
    @Override
  public int getUsedMemoryPercentage() {
    // Used memory: 100 less available memory as a percent of total.
    // The 100L multiplier keeps the product in long arithmetic.
    return 100 - (int)(DeviceStatus.getAvailableMemory(context)*100L/DeviceStatus.getTotalMemory());
  }

    @Override
    public int getVoiceMemosModuleBatteryUsage() {
        return voiceMemosUsage;
    }

    @Override
    public int getWiFiModuleBatteryUsage() {
        return wifiUsage;
    }

    @Override
    public void refresh() {
        // The return value is ignored; the time used below is read from BatteryLevelSharedPref
        // instead.
        BatteryTimeHelper.getAvailableTimeByLevel(DeviceStatus.getBatteryLevel(), true);

        int batteryTime = (int)BatteryLevelSharedPref.getInstance(context).getBatteryAvailableTime();
        batteryUsage = batteryTime;
        // level is the available time as a fraction of 1500; for example, a time of 750 gives 0.5,
        // and wifiUsage becomes (int)(0.5*474.8) = 237.
        float level = (float)batteryTime/1500f;
        // Recomputes only when the fraction moved by more than 0.00001, so repeated refreshes with
        // the same time leave the cached estimates untouched.
        if(Math.abs(lastLevel - level) > 0.00001f){
            lastLevel = level;
            // Each int cast truncates toward zero; at level 1.0 (time 1500) each field is the
            // integer part of its multiplier, for example gpsUsage 197.
            call3GUsage = (int)(lastLevel*443.7f);
            wifiUsage = (int)(lastLevel*474.8f);
            moviesUsage = (int)(lastLevel*464.8f);
            call2GUsage = (int)(lastLevel*507f);
            internet3GUsage = (int)(lastLevel*344.6f);
            musicUsage = (int)(lastLevel*916.9f);
            bluetoothUsage = (int)(lastLevel*739.4f);
            gpsUsage = (int)(lastLevel*197.9f);
            games3DUsage = (int)(lastLevel*242.4f);
            games2DUsage = (int)(lastLevel*296.2f);
            readingUsage = (int)(lastLevel*739.4f);
            onlineVideosUsage = (int)(lastLevel*359.2f);
            takePhotosUsage = (int)(lastLevel*270.1f);
            voiceMemosUsage = (int)(lastLevel*633.9f);
            recordVideosUsage = (int)(lastLevel*252.1f);
        }

    }
}
