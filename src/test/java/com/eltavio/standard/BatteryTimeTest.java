package com.eltavio.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.os.BatteryManager;

import com.drarivik.screensavernew.ChargingTriggerTest;
import com.drarivik.screensavernew.depend.IPhoneModulesBatteryUsageDepend;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.eltavio.standard.support.DeviceStatus;
import com.talvelor.cover.recommend.KillProcessManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ChargingTriggerTest.ChargingApplication.class)
public class BatteryTimeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * On battery, the time left that the charging widget shows falls with the level of the
     * battery broadcasts.
     */
    @Test
    public void timeLeftFallsAsTheLevelFalls() {
        IPhoneModulesBatteryUsageDepend usage = ScreenSaverNewDepend.getPhoneModulesBatteryUsageDepend();
        // A plug value of 0 means on battery. refresh() reads the new broadcast, so the level in
        // use is the one just sent.
        ChargingTriggerTest.plug(app, 80, 0);
        usage.refresh();
        int at80 = usage.getBatteryUsage();
        ChargingTriggerTest.plug(app, 30, 0);
        usage.refresh();
        int at30 = usage.getBatteryUsage();

        // The message shows both values when the order fails.
        assertTrue(at80 + " > " + at30, at80 > at30);
        assertTrue(at30 > 0);
    }

    /**
     * While charging, the minutes to full come from the charger in the battery broadcast: the
     * missing percent of 130 minutes on AC, of 150 on USB.
     */
    @Test
    public void timeToFullDependsOnTheCharger() {
        ChargingTriggerTest.plug(app, 40, BatteryManager.BATTERY_PLUGGED_AC);
        float onAc = KillProcessManager.getRemainingTime();
        // Passes through unplugged between chargers, as swapping a cable would, so USB arrives as
        // a new plug.
        ChargingTriggerTest.plug(app, 40, 0);
        ChargingTriggerTest.plug(app, 40, BatteryManager.BATTERY_PLUGGED_USB);
        float onUsb = KillProcessManager.getRemainingTime();

        // At 40% the missing share is 60%: 0.6 × 130 = 78 minutes on AC and 0.6 × 150 = 90 on USB.
        assertEquals(78f, onAc, 0.01f);
        assertEquals(90f, onUsb, 0.01f);
    }

    /**
     * The share of memory in use, which the recommendations and the locker card read, is the
     * share that is not available.
     */
    @Test
    public void usedMemoryIsTheShareNotAvailable() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // The ×1024 turns the total into the bytes that availMem holds. With a quarter available,
        // the used share should be 75%.
        memory.availMem = DeviceStatus.getTotalMemory() * 1024 / 4;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);

        // The tolerance of 1 allows for rounding to a whole percent.
        assertEquals(75, ScreenSaverNewDepend.getPhoneModulesBatteryUsageDepend().getUsedMemoryPercentage(), 1);
    }
}
