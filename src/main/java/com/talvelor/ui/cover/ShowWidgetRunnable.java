package com.talvelor.ui.cover;

final class ShowWidgetRunnable implements Runnable {
    private MainLayout mainLayout;

    /**
     * Runnable to show widgets (registers MainLayout.widgetController)
     *
     * @param _layout
     */
    ShowWidgetRunnable(MainLayout _layout) {
        mainLayout = _layout;
    }

    @Override
    public final void run() {
        // Runs on the UI thread 300 ms after MainLayout.onShow posts it.
        mainLayout.widgetController.register();
    }
}
