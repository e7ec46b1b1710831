/*
 * Turns a completed swipe into a request to hide the message guide: onViewSwiped calls hideGuide
 * on the stored controller, and does nothing when the controller is null.
 */
package com.talvelor.ui.cover.animationlist;

import android.view.View;

import com.dorvonix.swipedismiss.SwipeListener;
import com.talvelor.ui.cover.MessageGuideController;

final class CoverClickListener implements SwipeListener {
    private MessageGuideController coverCallback;

    CoverClickListener(DynamicListView dynamicListView, MessageGuideController callback) {
        coverCallback = callback;
    }

    @Override
    public final void onViewSwiped(View dismissView) {
        if (coverCallback != null) {
            coverCallback.hideGuide();
        }
    }
}
