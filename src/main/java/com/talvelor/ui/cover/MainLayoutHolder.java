/*
 * Holds the scroll view and the MainLayout found in it by id, and forwards isSettingsShown, which
 * closes an open settings panel and reports whether it was open.
 */
package com.talvelor.ui.cover;

import com.drarivik.screensavernew.R;
import com.talvelor.ui.cover.widget.ScrollableView;

public final class MainLayoutHolder {
    private MainLayout mainLayout;
    private ScrollableView scrollView;

    public MainLayoutHolder(ScrollableView _view) {
        scrollView = _view;
        mainLayout = (MainLayout) scrollView.findViewById(R.id.layout_middle);
    }

    public final boolean isSettingsShown() {
        return mainLayout.isSettingsShown();
    }
}
