/*
 * Handles the user's action on a notification card. It records card type 1, maps action types 0, 1
 * and 2 to result states 5, 4 and 3, and then sends report4. Type 2 also shows the
 * battery-disconnected cover. Any other type leaves the result state unchanged but is still
 * reported. The constructor keeps neither of its arguments, and onAction always returns 0.
 */
package com.talvelor.ui.cover.widget;

import android.content.Context;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.talvelor.chargereport.ResultsReport;
import com.talvelor.ui.cover.battery.BatteryDisconnectedCover;
import com.talvelor.ui.cover.battery.CoverManager;

final class WidgetNotificationAction implements IMessageAction {

	public WidgetNotificationAction(WidgetMainLayout widgetMainLayout,
			Context context) {
	}

	@Override
	public final int onAction(int type) {
		ResultsReport.getInstance().setCardType(1);
		if (type == 2) {
			BatteryDisconnectedCover batteryDisconnectedCover = new BatteryDisconnectedCover();			
			final CoverManager coverManager = CoverManager.getInstance();
			coverManager.show(batteryDisconnectedCover, true);
			ResultsReport.getInstance().setResultState(3);
		}else if (type == 1) {
			ResultsReport.getInstance().setResultState(4);			
		}else if (type == 0) {
			ResultsReport.getInstance().setResultState(5);			
		}
		
		ResultsReport.getInstance().report4();
		
		return 0;
	}
}
