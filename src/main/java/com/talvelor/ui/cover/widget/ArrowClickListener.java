/*
 * Handles taps on the big-ad arrow: while the layout is fading, it runs the shared swipe-down
 * callback, which moves the list back to zero translation.
 */
package com.talvelor.ui.cover.widget;

import android.view.View;

final class ArrowClickListener implements View.OnClickListener {
    private View arrowView;
    private AdListController owner;

    ArrowClickListener(AdListController controller, View arrow) {
        owner = controller;
        arrowView = arrow;
    }

    @Override
    public final void onClick(View view) {
        if (WidgetMainLayout.isFading()) {
            owner.swipeCallback.onSwipeDown(arrowView);
        }
    }
}
