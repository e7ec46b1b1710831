/*
 * Holds the action string used for the simulated trickle-charge broadcasts. Loading the class
 * calls IS_CN_VERSION once and does not use the result.
 */
package com.drarivik.screensavershared.base;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

/**
 * 充电监控中用到的常量
 *
 */
public final class BatteryConstants {
    public static String trickleAction = ".ACTION_BATTERY_CHANGED";

    static {
        ScreenSaverSharedDepend.getSharedInstance().IS_CN_VERSION();
    }

}
