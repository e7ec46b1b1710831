/*
 * Drives the widget's message list through the charging view's move to its big state. The list is
 * hidden while the move is prepared, scheduled to reappear when it starts, and refreshed once it
 * finishes. Each step is skipped when the layout has no message controller.
 */
package com.talvelor.ui.cover.widget;

import android.app.Activity;
import android.content.Context;

import com.obsarel.weather.controler.PlatformEnvManager;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.talvelor.cover.data.NotificationGuideManager;
import com.talvelor.ui.cover.widget.charging.ChargingStateListener;

final class WidgetChargingCallback implements ChargingStateListener {
	private WidgetMainLayout layout;

	WidgetChargingCallback(WidgetMainLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onToBigPrepare() {
		if (layout.messageController != null) {
			layout.messageController.hideList();
		}

		if (ScreenSaver2Activity.isPrepositive()) {
			NotificationGuideManager.getInstance().showPermissionGuide(PlatformEnvManager.getInstance().getApplicationContext());
		}
	}

	@Override
	public final void onToBigStart() {
		if (layout.messageController != null) {
			layout.messageController.scheduleDelayShow(10L);
		}		
	}

	@Override
	public final void onToBigFinish() {
		if (layout.messageController != null) {
			Context context = layout.getContext();
			// Refreshing and pending processing run only while the host Activity is not finishing;
			// a context that is not an Activity skips both.
			if (context != null && context instanceof Activity
					&& !((Activity) context).isFinishing()) {
				layout.messageController.refreshState();
				// Message changes queued while the widget animated are handled now.
				layout.messageController.processPending();
			}
		}
	}
}
