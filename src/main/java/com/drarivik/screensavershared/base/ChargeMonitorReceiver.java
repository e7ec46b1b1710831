/*
 * Follows system battery broadcasts to track charging sessions, the time spent full and a short
 * "trickle" period after full charge. It also relays screen on and off as events and broadcasts.
 * On a changed battery reading it adjusts the level, updates plug and full timers, derives a
 * status number through updateChargeStatus and dispatches FlagEvent and BatteryEvent. Once the
 * level reaches scale while plugged, startChargingAlarm schedules repeating trickle-action
 * broadcasts, either through AlarmManager or through TrickleHandler. Each tick adds a minute until
 * updateChargeStatus returns 6. register must run first because it sets appContext and
 * alarmManager. Several flags are static and shared by every instance.
 */
package com.drarivik.screensavershared.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.drarivik.batterytime.BatteryTimeHelper;
import com.drarivik.screensavernew.StatusChangedListener;
import com.drarivik.screensavernew.business.ScreenSaverAdManager;
import com.drarivik.screensavernew.util.EventDispatcher;
import com.drarivik.screensavershared.base.event.BatteryEvent;
import com.drarivik.screensavershared.base.event.ChangeEvent;
import com.drarivik.screensavershared.base.event.FlagEvent;
import com.drarivik.screensavershared.dependence.InternalLogHelper;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.chargereport.CutPowerReport;
import com.talvelor.chargereport.SharedIntHolder;

import java.util.ArrayList;

/**
 * 接收系统电池变化广播，对计算剩余时间及充电完成提醒进行管理
 *
 */

public final class ChargeMonitorReceiver extends BroadcastReceiver {
    /**
     * Static, so it reflects the last register or unregister call on any instance.
     */
    private static boolean registered = false;

    private Context appContext;

    /**
     * -100 means no battery broadcast has been seen yet. The first broadcast therefore always
     * counts as a change, and the plug-transition check skips it.
     */
    private int lastPlugged = -100;

    private int lastLevel = -100;

    private int lastStatus = -100;

    /**
     * Set by register for models in the blacklist or manufacturers containing "motorola", and
     * cleared for MIUI and DXROM builds. It turns on the unplug-within-five-minutes fix to 100 and
     * the resetLastLevel(100) call on trickle ticks.
     */
    private boolean specialDevice = false;

    private long chargeStartTime = 0;

    private long chargeEndTime;

    /**
     * Time of unplugging from a session that had reached full; it is 0 while plugged.
     */
    private long unpluggedAt;

    private int startLevel = 0;

    private int batteryLevel;

    private int pluggedType;

    private TrickleHandler trickleHandler;

    /**
     * Time the level was last seen at scale while plugged with a charging or full status; 0 means
     * not full. It is cleared on an unplugged reading below scale.
     */
    private static long afterFullStart;

    /**
     * Counts trickle ticks that arrive at least one minute after afterFullStart.
     * updateChargeStatus treats 10 or more, or a negative value, as trickle finished.
     */
    private static int trickleMinutes;

    private StatusChangedListener traceLog;

    private AlarmManager alarmManager;

    private static boolean fullReported = false;

    private static boolean trickleDone = false;
    private static boolean fullStuck = false;
    private static boolean chargedAfterTrickle = false;
    private static boolean charging = false;

    /**
     * Time the level first read exactly 95 in this plug session. With pendingFullCheck, it gates
     * the 30-minute force to 100.
     */
    private long fullSince;
    private long lastChargeCheck;
    private boolean pendingFullCheck = true;
    /**
     * Time of the last unplugged battery reading. The full-time logic measures whole minutes from
     * it.
     */
    private static long lastCheckTime = System.currentTimeMillis();

    /**
     * Entries are compared against Build.MODEL after upper-casing.
     */
    private static final ArrayList modelBlacklist = new ArrayList();


    static {
        modelBlacklist.add("GT-S5830I");
        modelBlacklist.add("GT-S5830");
        modelBlacklist.add("G3");
        modelBlacklist.add("HERO");
        modelBlacklist.add("HERO200");
        modelBlacklist.add("XZD_HERO_CDMA");
        modelBlacklist.add("G6");
        modelBlacklist.add("LEGEND");
        modelBlacklist.add("HTC LEGEND");
        modelBlacklist.add("G12");
        modelBlacklist.add("DESIRE S");
        modelBlacklist.add("HTC DESIRE S");
        modelBlacklist.add("HD7");
        modelBlacklist.add("WILDFIRE S");
        modelBlacklist.add("HTC WILDFIRE S");
        modelBlacklist.add("HTC CHACHA A810B");
        modelBlacklist.add("GT-I9003");
        modelBlacklist.add("GT-I9003L");
        modelBlacklist.add("vivo V2");
        modelBlacklist.add("U8860");
    }

    /**
     * Trickle和充电相关，对充电状态更新
     *
     * @return 返回需要更新到BatteryConfigManager的新状态
     */

    private int updateChargeStatus(int status, Context ctx) {
        // Maps a status to the number saved in BatteryConfigManager. CHARGING gives 1 at 80% or
        // below and 2 above. FULL gives 3 while trickleMinutes is 0–9 and the trickle is not done,
        // and 6 otherwise. Any other status gives 0. Example: FULL with trickleMinutes 4 gives 3;
        // at 10 it gives 6. The remaining time is recalculated after each save.
        int ret = 0;

        StringBuilder traceString = null;
        if (traceLog != null) {
            traceString = new StringBuilder();
        }

        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {

            if (batteryLevel <= 80) { //充电由低电量到80%
                ret = 1;

            } else { //电池电量在80%以上
                ret = 2;
            }


        } else if (status == BatteryManager.BATTERY_STATUS_FULL) {

            // 涓流时长在有效范围内且涓流未完成时为涓流充电状态
            if (trickleMinutes >= 10 || trickleMinutes < 0 || trickleDone) {
                ret = 6;
            } else {
                ret = 3;
            }

        }

        BatteryConfigManager.getInstance(appContext).setBatteryStatus(ret);

        RemainingTimeCalculator.getRemainingTime(ctx);
        if (traceLog != null) {
            traceString.append(String.valueOf(ret)).append("\r\n");
        }

        return ret;
    }

    /**
     * Undoes whichever timer startChargingAlarm set. In the self-package case it cancels the two
     * alarms. Otherwise it removes both message kinds and drops the handler, so a later start
     * builds a new one.
     */
    private void cancelTrickleAlarm(Context ctx) {
        if (InternalLogHelper.isLogOpen()) {
            Log.d("BatteryStatusRaw", "endChargingAlarm()");
        }

        if ("com.drarivik.kbatterydoctor".equals(ScreenSaverSharedDepend.getSharedInstance().getSelfPackageName())) {
            if (alarmManager == null) {
                alarmManager = (AlarmManager) ctx
                        .getSystemService(Context.ALARM_SERVICE);
            }
            if (alarmManager != null) {

                Intent i = new Intent(BatteryConstants.trickleAction);
                // Uses the same action, request codes 0 and 1 and flags as startChargingAlarm, so
                // the PendingIntents match the scheduled alarms. Failures from cancel are ignored.
                PendingIntent one = PendingIntent.getBroadcast(ctx,
                        0, i, 0);
                try {
                    alarmManager.cancel(one);
                } catch (Exception ignore) {
                }

                PendingIntent two = PendingIntent.getBroadcast(ctx,
                        1, i, 0);
                try {
                    alarmManager.cancel(two);
                } catch (Exception ignore) {
                }
            }
        } else {
            if (trickleHandler != null) {
                trickleHandler.removeMessages(0);
                trickleHandler.removeMessages(1);
                trickleHandler = null;
            }
        }
    }

    /**
     * Does nothing before register or after an earlier unregister. It ignores errors from
     * unregisterReceiver and then clears the flag.
     */
    public final void unregister() {
        if (appContext == null || !registered) {
            return;
        }
        try {
            appContext.unregisterReceiver(this);
        } catch (Exception ignore) {
        }
        registered = false;
    }

    /**
     * 注册广播接收器
     */
    public final void register(Context c) {
        // appContext comes from the shared dependency, while the receiver itself is registered on
        // the passed context c.
        appContext = ScreenSaverSharedDepend.getSharedInstance().getAppContext();
        // 注册广播接收
        IntentFilter filter = new IntentFilter();
        // 注册充电广播接收
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        //注册充电广播接收
        filter.addAction(BatteryConstants.trickleAction);

        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.setPriority(1000);
        c.registerReceiver(this, filter);
        registered = true;
        alarmManager = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);

        // 使用黑名单确定是否特殊设备
        if (modelBlacklist.contains(Build.MODEL.toUpperCase()) || Build.MANUFACTURER.contains("motorola")) {
            specialDevice = true;
        }
        if (Build.MANUFACTURER.contains("MIUI") ||
                Build.ID.contains("MIUI") ||
                Build.MODEL.contains("MIUI") ||
                Build.MANUFACTURER.contains("DXROM") ||
                Build.ID.contains("DXROM") ||
                Build.MODEL.contains("DXROM")) {
            specialDevice = false;
        }
    }

    @Override
    public final void onReceive(final Context ctx, final Intent intent) {
        final long current = System.currentTimeMillis();
        final String action = intent.getAction();

        // The listener is fetched once and then kept.
        if (traceLog == null) {
            traceLog = InternalLogHelper.getActivityState();
        }

        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // Screen events are relayed only after register has set appContext.
            if (appContext != null) {

                EventDispatcher.dispatchEvent(new ChangeEvent());

                Intent intent1 = new Intent();
                intent1.putExtra("screen_lock_screen", "on");
                intent1.setAction("com.cmcm.screensaver.screen_on");
                this.appContext.sendBroadcast(intent1);
            }

        } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // Missing extras read as level 0, plugged 0 (treated as unplugged) and status UNKNOWN.
            final int level = intent.getIntExtra("level", 0);
            final int plugged = intent.getIntExtra("plugged", 0);
            final int s = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);

            // A broadcast with the same level, plug and status as the last one is ignored
            // completely, and no BatteryEvent is sent for it.
            if (lastPlugged != plugged || lastLevel != level || lastStatus != s) {

                if (InternalLogHelper.isLogOpen()) {
                    Log.d("BatteryStatusRaw", " 普通充电逻辑：" +
                            "batteryLevel = " + level + " mLastBatteryLevel = " + lastLevel
                            + "& plugged =  " + plugged + "  mLastPlugged =  " + lastPlugged +
                            "& batteryStatus =" + s + " mLastBatteryStatus =" + lastStatus);
                }

                // The drain time of each level is learnt in the screen saver's process only, so that
                // two processes don't both record the same drop.
                if (ScreenSaverSharedDepend.getSharedInstance().isCurrentProcessForScreenSaverWork()) {
                    BatteryTimeHelper.onBatteryChanged(level, plugged != 0);
                }

                //电池信息变化给外部发广播
                int diff = level - batteryLevel;  //算电量变化的增量
                if (level > batteryLevel && diff > 0 && appContext != null) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("screen_lock_data_update", "battery");
                    intent1.setAction("com.cmcm.screensaver.update_data_battery");
                    this.appContext.sendBroadcast(intent1);
                }

                batteryLevel = level;

                batteryLevel = BatteryStatusUtil.normalizeLevel(batteryLevel, plugged);

                //保存状态
                BatteryStatusUtil.saveLastStatus(batteryLevel, plugged, s);

                // The scale extra defaults to 100 before scaleLevel adjusts it.
                final int scale = BatteryStatusUtil.scaleLevel(intent.getIntExtra("scale", 100));

                this.pluggedType = plugged;

                // On an unplugged reading the trickle flags are reset only below 100, so
                // unplugging at 100 keeps trickleDone and fullReported.
                if (plugged == 0) {
                    fullStuck = false;
                    chargedAfterTrickle = false;
                    if (batteryLevel != 100) {
                        trickleDone = false;
                        fullReported = false;
                    }
                    // charging still holds the previous reading's value here, because it is
                    // cleared further down. The unplug time is therefore recorded only when
                    // leaving a full session.
                    if (charging) {
                        unpluggedAt = System.currentTimeMillis();
                    }

                    if (specialDevice) {
                        // 充满后5分钟内拔出线，会修复电量为100%。
                        chargeEndTime = System.currentTimeMillis();
                        if (batteryLevel != 100 && unpluggedAt != 0) {
                            // Example: unplugged at t with a reading of 99 at t+3 min gives 100; a
                            // reading of 99 at t+6 min stays 99.
                            if ((chargeEndTime - unpluggedAt < 5 * 60 * 1000)) {
                                batteryLevel = 100;
                            }
                        }
                    }

                    // Resets the 95% timer so that the next plug session starts it again.
                    pendingFullCheck = true;
                    fullSince = 0;
                    lastChargeCheck = 0;

                } else {
                    // Clears the unplug times so that the five-minute fix cannot use a value from
                    // an earlier session.
                    chargeEndTime = 0;
                    unpluggedAt = 0;
                    // The timer starts only on a reading of exactly 95. Until then
                    // pendingFullCheck stays true and blocks the forcing below, even though
                    // fullSince is 0.
                    if (batteryLevel == 95 && pendingFullCheck) {
                        pendingFullCheck = false;
                        fullSince = System.currentTimeMillis();
                    }

                    lastChargeCheck = System.currentTimeMillis();
                    // Example: level 95 at t, then a reading of 97 at t+31 min is reported as 100
                    // and fullStuck is set.
                    if ((lastChargeCheck - fullSince) > (30 * 60 * 1000)) {
                        if (batteryLevel != 100 && !pendingFullCheck) {
                            batteryLevel = 100;

                            if (!fullStuck) {
                                fullStuck = true;
                            }
                        }

                    }
                }

                long currentTimeMillis = System.currentTimeMillis();
                // Unplugged: stops the trickle timer. Below scale, and with a status other than
                // FULL, it also clears the full start time and the trickle count.
                if (plugged == 0) {
                    lastCheckTime = currentTimeMillis;
                    charging = false;
                    cancelTrickleAlarm(appContext);
                    if (batteryLevel < scale && s != BatteryManager.BATTERY_STATUS_FULL) {
                        if (InternalLogHelper.isLogOpen()) {
                            Log.d("BatteryStatusRaw", "设置 sAfterFullStartTime = 0;");
                        }
                        afterFullStart = 0;
                        trickleMinutes = 0;
                    }
                } else {
                    if (batteryLevel == scale &&
                            (s == BatteryManager.BATTERY_STATUS_CHARGING || s == BatteryManager.BATTERY_STATUS_FULL)) {
                        // Refreshed on every changed reading at scale. startChargingAlarm is
                        // skipped once the trickle is done.
                        afterFullStart = currentTimeMillis;
                        charging = true;
                        if (!trickleDone) {
                            // do timer start here!
                            startChargingAlarm(appContext);
                        }

                        if (!trickleDone && charging && !fullReported) {
                            fullReported = true;
                        }

                    }
                }

                // Whole minutes since the last unplugged reading. When the level is not at scale,
                // or more than 5 minutes have passed (0 when logging is on), the trickle count is
                // reset and saved. Example: at scale 7 minutes after the last unplugged reading,
                // the count goes back to 0.
                int estimated_time = (int) ((currentTimeMillis - lastCheckTime) / (60 * 1000));
                if (batteryLevel != scale || estimated_time > (InternalLogHelper.isLogOpen() ? 0 : 5)) {
                    trickleMinutes = 0;
                    BatteryConfigManager.getInstance(appContext).setAfterFullTime(
                            trickleMinutes);
                }

                int statusForUpdate;
                // A FULL status below scale is treated as CHARGING. A CHARGING status while the
                // full flag is set is treated as FULL, so updateChargeStatus returns 3 or 6
                // instead of 1 or 2.
                if (s == BatteryManager.BATTERY_STATUS_FULL && batteryLevel != scale) {
                    statusForUpdate = BatteryManager.BATTERY_STATUS_CHARGING;
                } else {
                    statusForUpdate = s;
                }
                if (statusForUpdate == BatteryManager.BATTERY_STATUS_CHARGING && charging) {
                    // 这里由广播接收者手工伪造一个状态
                    statusForUpdate = BatteryManager.BATTERY_STATUS_FULL;
                }
                updateChargeStatus(statusForUpdate, appContext);

                // Only the plugged versus unplugged state matters. A change from one nonzero plug
                // type to another also dispatches FlagEvent(true) and restarts the session timer
                // and start level.
                if (lastPlugged != -100 && lastPlugged != plugged) {
                    boolean plug = plugged != 0;
                    EventDispatcher.dispatchEvent(new FlagEvent(plug));

                    //充电状态变化给外部发广播
                    if (plug) {
                        if (appContext != null) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("screen_lock_battery", "connect");
                            intent1.setAction("com.cmcm.screensaver.battery_connect");
                            this.appContext.sendBroadcast(intent1);
                        }

                        /**
                         * 充电时长
                         */
                        chargeStartTime = System.currentTimeMillis();
                        startLevel = BatteryStatusUtil.getBatteryLevel();

                        // 正在充电的状态标记
                        SharedIntHolder.setState(1);

                    } else {
                        if (appContext != null) {
                            Intent intent11 = new Intent();
                            intent11.putExtra("screen_lock_battery", "disconnect");
                            intent11.setAction("com.cmcm.screensaver.battery_disconnect");
                            this.appContext.sendBroadcast(intent11);
                        }

                        // 未充电的状态标记
                        SharedIntHolder.setState(2);

                        if (chargeStartTime > 0) {
                            // This local variable shadows the field, so the field chargeEndTime is
                            // left unchanged. The duration in milliseconds is narrowed to int for
                            // the report.
                            long chargeEndTime = System.currentTimeMillis();
                            long chargeTotalTime = chargeEndTime - chargeStartTime;

                            CutPowerReport pt = new CutPowerReport();
                            pt.putParam("charge_time", (int) chargeTotalTime + "");
                            pt.putParam("begin_charge", startLevel + "");
                            pt.putParam("end_charge", BatteryStatusUtil.getBatteryLevel() + "");
                            pt.report2(false);
                        }
                    }
                    // Runs on every plug transition, in either direction.
                    ScreenSaverAdManager.getInstance().enableADMsg(true);
                }

                // Dispatches and remembers the raw level, not the adjusted batteryLevel, so later
                // change checks compare raw readings.
                EventDispatcher.dispatchEvent(new BatteryEvent(level, plugged, s));
                lastPlugged = plugged;
                lastLevel = level;
                lastStatus = s;
            }

        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (appContext != null) {

                Intent intent1 = new Intent();
                intent1.putExtra("screen_lock_screen", "off");
                intent1.setAction("com.cmcm.screensaver.screen_off");
                this.appContext.sendBroadcast(intent1);
            }

        } else {
            // Reached by the trickle action, or by any other action while plugged with a full
            // start time recorded.
            boolean isIntentFromAlarm = BatteryConstants.trickleAction.equals(action);
            boolean canBeTrickle = pluggedType != 0 && afterFullStart != 0;
            final long n;
            if (isIntentFromAlarm || canBeTrickle) {

                if (InternalLogHelper.isLogOpen()) {
                    Log.d("BatteryStatusRaw", "处理涓流充电逻辑 handleTrickleProcess()");
                }
                n = System.currentTimeMillis();
                // Counts above 10 or below 0 are reset and saved. Exactly 10 is kept, so
                // updateChargeStatus can report 6.
                if (trickleMinutes > 10 || trickleMinutes < 0) {
                    // 涓流时长数据异常时重置
                    trickleMinutes = 0;
                    BatteryConfigManager.getInstance(appContext).setAfterFullTime(
                            trickleMinutes);
                }

                // Each tick adds one minute once at least a minute has passed since
                // afterFullStart, whatever the real elapsed time. Example: a tick at start+30 s
                // adds nothing, and a tick at start+90 s adds 1.
                int minutes = (int) ((n - afterFullStart) / (60 * 1000));
                if (minutes > 0) {
                    trickleMinutes++;
                    if (InternalLogHelper.isLogOpen()) {
                        Log.d("BatteryStatusRaw", "更新涓流充电时长 sTrickleTimeLength=" + trickleMinutes);
                    }
                } else {
                    if (InternalLogHelper.isLogOpen()) {
                        long l = 60 - (n - afterFullStart) / 1000;
                        Log.d("BatteryStatusRaw", "还差【" + l + "秒】可以开始用广播模拟涓流");
                    }
                }

                BatteryConfigManager.getInstance(appContext).setAfterFullTime(
                        trickleMinutes);
                // On special devices every tick while plugged resets the saved last level to 100.
                if (specialDevice && pluggedType != 0) {
                    BatteryStatusUtil.resetLastLevel(100);
                }
                // The first time the status comes back as 6, the timer is cancelled and the
                // trickle is marked done. chargedAfterTrickle is also set if the adjusted level is
                // not 100.
                if (updateChargeStatus(BatteryManager.BATTERY_STATUS_FULL,
                        appContext) == 6) {

                    // 10分钟涓流充电已完成
                    if (!trickleDone) {

                        if (InternalLogHelper.isLogOpen()) {
                            Log.d("BatteryStatusRaw", "涓流充电完成！");
                        }

                        cancelTrickleAlarm(appContext);
                        trickleDone = true;
                        if (100 != batteryLevel) {
                            if (!chargedAfterTrickle) {
                                chargedAfterTrickle = true;
                            }
                        }
                    }
                }

                // Each handled tick ends with a BatteryEvent built from the stored battery intent.
                EventDispatcher.dispatchEvent(new BatteryEvent(BatteryStatusUtil
                        .getBatteryIntent()));
            }
        }
    }

    /**
     * Schedules the trickle ticks for the rest of the 10-minute window after afterFullStart. If
     * the window has already passed, it schedules nothing.
     */
    private void startChargingAlarm(Context ctx) {
        if (InternalLogHelper.isLogOpen()) {
            Log.d("BatteryStatusRaw", "开启涓流充电闹钟 startChargingAlarm()");
        }

        final long n = System.currentTimeMillis();
        long alarm_interval = 1000 * 60 * 10;

        if ((n - afterFullStart) >= alarm_interval) {
            return;
        }

        Intent i = new Intent(BatteryConstants.trickleAction);
        if ("com.drarivik.kbatterydoctor".equals(ScreenSaverSharedDepend.getSharedInstance().getSelfPackageName())) {
            // Self-package case: request code 0 repeats every 60 s on RTC, and request code 1
            // repeats on RTC_WAKEUP at the remaining window length. Both use the request codes and
            // flags that cancelTrickleAlarm matches.
            PendingIntent one = PendingIntent.getBroadcast(ctx, 0, i, 0);
            alarmManager.setRepeating(
                    android.app.AlarmManager.RTC,
                    n, 60 * 1000, one);
            // 10分钟后认为充电完成，并注销alarm
            PendingIntent two = PendingIntent.getBroadcast(ctx, 1, i, 0);
            alarmManager.setRepeating(
                    android.app.AlarmManager.RTC_WAKEUP,
                    n, alarm_interval - (n - afterFullStart), two);

        } else {
            // A new handler is created only if none exists, so repeated full readings do not stack
            // timers. Message 0 fires now; message 1 fires after the remaining window, for example
            // 480000 ms when afterFullStart was two minutes ago.
            if (trickleHandler == null) {
                trickleHandler = new TrickleHandler(this, ctx);
                trickleHandler.sendEmptyMessage(0);
                long nextScheduleTime = alarm_interval - (n - afterFullStart);
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = (int) nextScheduleTime;
                trickleHandler.sendMessageDelayed(msg, nextScheduleTime);
            }
        }
    }
}
