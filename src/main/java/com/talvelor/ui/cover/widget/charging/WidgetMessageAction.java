/*
 * Handles an action from a message: sets the report card type to 1, records a result state for the
 * action type, marks the clean-result guide as shown and sends the report, always returning 0.
 */
package com.talvelor.ui.cover.widget.charging;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.talvelor.chargereport.ResultsReport;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.cover.recommend.KillProcessManager;
import com.talvelor.ui.cover.battery.BatteryKilledResultCover;
import com.talvelor.ui.cover.battery.CoverManager;

final class WidgetMessageAction implements IMessageAction {

    private ChargingWidget widget;

    WidgetMessageAction(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final int onAction(int actionType) {
        ResultsReport.getInstance().setCardType(1);
        // Types 2, 1 and 0 map to result states 3, 4 and 5; only type 2 also shows the
        // killed-result cover, and any other type records no state but still reports.
        if (actionType == 2) {
            KillProcessManager.getInstance();
            // Takes 20% of the remaining time, with a minimum of 1. For example, 37 gives 7.4,
            // which becomes 7, and 3 gives 0, which becomes 1.
            double value = KillProcessManager.getRemainingTime() * 0.2;
            int percent = Math.max(1, (int) value);
            // The cover gets the derived percent together with the widget's cleanResultList.
            BatteryKilledResultCover killedCover = BatteryKilledResultCover.create(percent, widget.cleanResultList);
            CoverManager cm = CoverManager.getInstance();
            cm.show(killedCover, true);
            ResultsReport.getInstance().setResultState(3);
        } else if (actionType == 1) {
            ResultsReport.getInstance().setResultState(4);
        } else if (actionType == 0) {
            ResultsReport.getInstance().setResultState(5);
        }
        CoverConfigManager.getInstance().getConfig().sethadShowCleanResultMsgGuide(true);
        ResultsReport.getInstance().report4();
        return 0;
    }
}
