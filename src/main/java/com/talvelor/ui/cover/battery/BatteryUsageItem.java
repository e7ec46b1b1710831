/*
 * One usage row: icon and title resource ids, plus a usage string built once, when the item is
 * made.
 */
package com.talvelor.ui.cover.battery;

import com.drarivik.screensavernew.R;
import com.talvelor.adswitch.TimeUtils;

final class BatteryUsageItem {
    private BatteryDisconnectedCover owner;
    private int iconRes;
    private int titleRes;
    private String usageText;

    public BatteryUsageItem(BatteryDisconnectedCover batteryDisconnectedCover, int iconRes,
            int titleRes, int batteryUsage) {
        owner = batteryDisconnectedCover;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        // Built as hour part, hour label, minute part and minute label, using the owner's context,
        // so the cover's createView must run before any item is made.
        usageText = TimeUtils.toHours(batteryUsage)
                + batteryDisconnectedCover.context.getString(R.string.locker_tag_hour)
                + TimeUtils.remainderMinutes(batteryUsage)
                + batteryDisconnectedCover.context.getString(R.string.locker_tag_minute);
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final String getUsageText() {
        return usageText;
    }
}
