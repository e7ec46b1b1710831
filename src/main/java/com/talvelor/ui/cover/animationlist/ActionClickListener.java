/*
 * Turns a swipe into a DismissCallback: when the swipe library reports a swiped view, the stored
 * callback's onClick runs, if a callback was given.
 */
package com.talvelor.ui.cover.animationlist;

import android.view.View;

import com.dorvonix.swipedismiss.SwipeListener;

final class ActionClickListener implements SwipeListener {
    private DismissCallback action;

    ActionClickListener(DynamicListView dynamicListView, DismissCallback listener) {
        action = listener;
    }

    @Override
    public final void onViewSwiped(View dismissView) {
        if (action != null) {
            action.onClick();
        }
    }
}
