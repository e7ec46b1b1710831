/*
 * Click handler for the style widget that jumps the cover's scroll view to its message page and
 * reports the click along with which message kinds are present.
 */
package com.talvelor.ui.cover;

import android.view.View;

import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.talvelor.cover.data.CoverMessageManager;

final class ReportClickListener implements View.OnClickListener {
    private MainLayout mainLayout;

    /**
     * Click listener that switches the scroll view state
     * Also reports the click
     *
     * @param _layout MainLayout instance
     */
    ReportClickListener(MainLayout _layout) {
        mainLayout = _layout;
    }

    @Override
    public final void onClick(View v) {
        int currentChildCount = mainLayout.widgetListener.getScrollView().getChildCount();
        // Acts only when the scroll view has more than two pages and the style widget is shown: it
        // sets window type 3001, scrolls to page 2 and resets the widget's own scroll.
        if (currentChildCount > 2 && mainLayout.styleController.getWidget().isShown()) {
            mainLayout.widgetListener.getScrollView().setWindowType(3001);
            mainLayout.widgetListener.getScrollView().scrollToPage(2);
            mainLayout.styleController.getWidget().resetScroll();
            // The second argument is 1 when an ad or tip message exists, else 2; the third is 1
            // when a recommend message exists, else 4.
            ScreenSaver2Activity.reportUserClick(3,
                    !(CoverMessageManager.getInstance().hasAdOrTipMessage()) ? 2 : 1,
                    !(CoverMessageManager.getInstance().hasRecommendMessage()) ? 4 : 1);
        }
    }

}
