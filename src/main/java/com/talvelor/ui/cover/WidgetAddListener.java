package com.talvelor.ui.cover;

import com.talvelor.ui.cover.support.ResultCallback;

final class WidgetAddListener implements ResultCallback {
    private MainLayout mainLayout;

    /**
     * @param layout MainLayout
     */
    WidgetAddListener(MainLayout layout) {
        mainLayout = layout;
    }

    @Override
    public final void onResult(NoOpRunnable result) {
        // Requires setWidgetListener to have been called. Hands the result to the scroll view as
        // its hide task, then scrolls to page 0.
        mainLayout.widgetListener.getScrollView().setHideTask(result);
        mainLayout.widgetListener.getScrollView().scrollToPage(0);
    }
}
