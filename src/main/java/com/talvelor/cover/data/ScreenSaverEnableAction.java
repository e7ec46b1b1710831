/*
 * Message action for the permission guide: action id 2 turns the screen saver on in the cover
 * config, other ids do nothing, and it always returns 0.
 */
package com.talvelor.cover.data;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.talvelor.cover.recommend.CoverConfigManager;

final class ScreenSaverEnableAction implements IMessageAction {
    /**
     * The manager argument is accepted but not stored.
     */
    ScreenSaverEnableAction(NotificationGuideManager notificationGuideManager) {
    }

    @Override
    public final int onAction(int actionId) {
        switch (actionId) {
            case 2:
                CoverConfigManager.getInstance().getConfig().setScreenSaverEnabled(true);
                break;
            default:
                break;
        }
        return 0;
    }
}
