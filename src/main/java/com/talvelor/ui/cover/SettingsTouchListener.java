package com.talvelor.ui.cover;

import android.view.MotionEvent;
import android.view.View;

final class SettingsTouchListener implements View.OnTouchListener {
    private MainLayout mainLayout;

    /**
     * Settings OnTouchListener, hide settings if they are visible
     *
     * @param _layout MainLayout instance
     */
    SettingsTouchListener(MainLayout _layout) {
        mainLayout = _layout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consumes the touch only when it closed a visible settings panel; otherwise the touch
        // passes through.
        return mainLayout.settingsLayout.hideSettings();
    }
}
