/*
 * Keeps battery-related values in a private SharedPreferences file and exposes them through a
 * process-wide singleton. It stores the remaining length, a charge-status number and the time
 * since reaching full charge, and reads two charge estimates that nothing here writes. The
 * time-after-full value is also cached in a static field, so repeated reads skip the preferences.
 */
package com.drarivik.screensavershared.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.drarivik.screensavershared.dependence.InternalLogHelper;

/**
 * 电量相关Preferences的管理类
 *
 */
public final class BatteryConfigManager {

    private static BatteryConfigManager instance;

    private BatteryConfigManager(Context context) {
        // Uses the application context so that the singleton does not hold on to the caller's
        // context.
        prefs = context.getApplicationContext().getSharedPreferences("BatteryConfigManager", Context.MODE_PRIVATE);
    }

    public static synchronized BatteryConfigManager getInstance(Context c) {
        if (instance == null) {
            // Only the first caller's context is used; contexts passed later are ignored.
            instance = new BatteryConfigManager(c.getApplicationContext());
        }
        return instance;
    }

    private SharedPreferences prefs;


    /*
     * 保存电池剩余电量
     */
    final void setRemainLength(float length) {
        SharedPreferences.Editor e = prefs.edit();
        // A negative length deletes the stored key instead of saving the value.
        if (length < 0f) {
            e.remove("battery_remain_length");
        } else {
            e.putFloat("battery_remain_length", length);
        }
        // commit writes synchronously. An ArrayIndexOutOfBoundsException thrown by it is swallowed
        // and only logged when logging is on, so the write may be lost.
        try {
            e.commit();
        } catch (ArrayIndexOutOfBoundsException t) {
            if (InternalLogHelper.isLogOpen()) {
                Log.d("BatteryConfig", t.getMessage());
            }
        }
    }


    /**
     * -1 means not loaded yet. getAfterFullTime fills it from the preferences on first read, and
     * setAfterFullTime overwrites it directly.
     */
    static private long afterFullTime = -1;

    /**
     * 保存充电状态
     *
     * @param status 状态编号
     */
    public final void setBatteryStatus(int status) {
        SharedPreferences.Editor e = prefs.edit();
        e.putInt("battery_status", status);
        e.commit();
    }

    /**
     * 保存充电到电量100%之后的时长
     *
     */
    public final void setAfterFullTime(long time) {
        afterFullTime = time;
        SharedPreferences.Editor e = prefs.edit();
        e.putLong("after_full_time_length", time);
        e.commit();
    }

    /**
     * 获取当前的充电状态
     *
     * @return 状态编号
     */
    public final int getBatteryStatus(int DEFAULT) {
        // A missing key reads as 0.
        return prefs.getInt("battery_status", 0);
    }

    /**
     * 充电到电量100%之后的时间
     *
     */
    public final long getAfterFullTime(long DEFAULT) {
        // Once the cache holds a value other than -1, it is returned without reading the
        // preferences. Saving -1 makes each read go back to the stored value.
        if (afterFullTime == -1) {
            afterFullTime = prefs.getLong("after_full_time_length", 0);
        }
        return afterFullTime;
    }

    final int getAcEstimate(int DEFAULT) {
        // An absent key reads as 0.
        return prefs.getInt("analysis_ac_charge_estimate", 0);
    }

    final int getUsbEstimate(int DEFAULT) {
        return prefs.getInt("analysis_usb_charge_estimate", 0);
    }
}
