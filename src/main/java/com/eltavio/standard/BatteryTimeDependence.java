/*
 * Adapts device state and battery preferences to the KBatteryTimeDependence.Dependence interface,
 * which the external battery-time library queries. Each device query reads live settings or radio
 * state through DeviceStatus. Key-value reads, writes and removals go to the shared BatteryPrefs
 * instance. BatteryUsageEstimator creates one of these in its constructor and registers it with
 * KBatteryTimeDependence.initialize.
 */
package com.eltavio.standard;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.eltavio.standard.support.DeviceStatus;
import com.drarivik.batterytime.KBatteryTimeDependence;

class BatteryTimeDependence implements KBatteryTimeDependence.Dependence{
        final BatteryUsageEstimator owner;
        final Context context;
        final BatteryPrefs prefs;

        BatteryTimeDependence(BatteryUsageEstimator owner, Context context, BatteryPrefs prefs){
        this.owner = owner;
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public int destScreenTimeout() {
        return DeviceStatus.getScreenOffTimeout(context.getContentResolver(), 60000);
    }

    @Override
    public Context getContext() {
        return context.getApplicationContext();
    }

    @Override
    public float getFloatValue(String key, float defaultValue) {
        return prefs.getFloatValue(key, defaultValue);
    }

    @Override
    public int getIntValue(String key, int defaultValue) {
        return prefs.getIntValue(key, defaultValue);
    }

    @Override
    public SharedPreferences getPref() {
        return prefs.getPrefs();
    }

    @Override
    public int getScreenBrightness() {
        return DeviceStatus.getScreenBrightness(context.getContentResolver());
    }

    @Override
    public float getScreenSizeIn() {
        return (float) DeviceStatus.getScreenDiagonal(context);
    }

    @Override
    public boolean isAutoBrightness() {
        return DeviceStatus.isAutoBrightness(context.getContentResolver());
    }

    @Override
    public boolean isAutomaticSync() {
        return DeviceStatus.isAutoSyncEnabled();
    }

    @Override
    public boolean isBluetooth() {
        // Bluetooth counts as on only when the device has Bluetooth and it is switched on; &&
        // short-circuits, so isBluetoothOn is not called on devices without it.
        return DeviceStatus.hasBluetooth() && DeviceStatus.isBluetoothOn();
    }

    /**
     * The region flag here and the isMIUI and isPad flags below are fixed to false, so the library
     * always gets the same answer for them on every device.
     */
    @Override
    public boolean isCnVersion() {
        return false;
    }

    @Override
    public boolean isGPRSAvailable() {
        return DeviceStatus.isMobileDataEnabled(context);
    }

    @Override
    public boolean isGpsOn() {
        return DeviceStatus.isGpsEnabled(context);
    }

    @Override
    public boolean isMIUI() {
        return false;
    }

    @Override
    public boolean isOffline() {
        // Offline means airplane mode only; a phone with Wi-Fi and mobile data both off but
        // airplane mode off reports false.
        return DeviceStatus.isAirplaneModeOn(context.getContentResolver());
    }

    @Override
    public boolean isPad() { return false; }

    @Override
  public boolean isVibrator() {
    // If getSystemService throws a NullPointerException, am stays null and is passed to
    // DeviceStatus.getRingerMode unchanged. The result is true for any ringer mode other than
    // silent, vibrate included.
    AudioManager am = null;
    try {
      am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    } catch (NullPointerException e) {

    }
    return DeviceStatus.getRingerMode(am) != AudioManager.RINGER_MODE_SILENT;
  }

        @Override
        public boolean isWifi() {
            return DeviceStatus.isWifiConnected(context);
        }

    @Override
    public void removePref(String key) {
        prefs.removeValue(key);
    }

    @Override
    public void setFloatValue(String key, float value) {
        prefs.putFloatValue(key, value);
    }

    @Override
    public void setIntValue(String key, int value) {
        prefs.putIntValue(key, value);
    }
}
