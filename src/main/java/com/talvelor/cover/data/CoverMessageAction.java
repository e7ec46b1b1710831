/*
 * Message action that, for action code 2, shows a new BatteryDisconnectedCover through
 * CoverManager; every code is returned unchanged.
 */
package com.talvelor.cover.data;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.talvelor.ui.cover.battery.BatteryDisconnectedCover;
import com.talvelor.ui.cover.battery.CoverManager;

/**
 * 重新设置 icon点击事件,点击显示电池盖子
 *
 */
public final class CoverMessageAction implements IMessageAction {

    @Override
    public final int onAction(int action) {
        // CoverMessageManager.detach calls onAction(0) on each entry, which passes through here
        // without showing anything.
        if (action == 2) {
            BatteryDisconnectedCover cover = new BatteryDisconnectedCover();
            CoverManager.getInstance().show(cover, true);
        }
        return action;
    }
}
