/*
 * Runnable that shows the notification guide manager's permission guide with the widget's context,
 * so the step can be posted to run later.
 */
package com.talvelor.ui.cover.widget.charging;

import com.talvelor.cover.data.NotificationGuideManager;

final class WidgetDataSaveTask implements Runnable {

    private ChargingWidget widget;

    WidgetDataSaveTask(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void run() {
        NotificationGuideManager.getInstance().showPermissionGuide(widget.mContext);
    }
}
