/*
 * Handles actions on the weather notification card. It records card type 5, then logs a user
 * action and a result state for each known type. It always sends report4 and returns 0. Types 2
 * and 3 also scroll the callback's scroll view to page 2, and type 2 sets the window type before
 * scrolling.
 */
package com.talvelor.ui.cover.widget;

import android.content.Context;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.talvelor.chargereport.ResultsReport;
import com.talvelor.chargereport.WeatherMsgReport;

final class WidgetNotificationHandler implements IMessageAction {
    private WidgetMainLayout layout;

    public WidgetNotificationHandler(WidgetMainLayout layout, Context context) {
        this.layout = layout;
    }

    /**
     * 上报用户操作
     */
    private static void showPanel(int value) {
        WeatherMsgReport.getInstance().setUserAction(value).report5();
    }

    @Override
    public final int onAction(int type) {
        ResultsReport.getInstance().setCardType(5);
        // Types map to user actions this way: 2 to 1, 1 to 0, 3 to 2 and 0 to 3. Other types log
        // no user action and no result state.
        if (type == 2) {
            showPanel(1);
            ResultsReport.getInstance().setResultState(3);
            // Both the window type change and the scroll are skipped when the callback has no
            // scroll view.
            if (layout.callback.getScrollView() != null) {
                layout.callback.getScrollView().setWindowType(3003);
                layout.callback.getScrollView().scrollToPage(2);
            }
        } else if (type == 1) {
            showPanel(0);
            ResultsReport.getInstance().setResultState(4);
        } else if (type == 3) {
            ResultsReport.getInstance().setResultState(2);
            showPanel(2);
            if (layout.callback.getScrollView() != null) {
                layout.callback.getScrollView().scrollToPage(2);
            }
        } else if (type == 0) {
            showPanel(3);
            ResultsReport.getInstance().setResultState(5);
        }

        ResultsReport.getInstance().report4();
        return 0;
    }
}
