/*
 * Confirm-button handler for the app guide card: schedules notification setup 300 ms later on the
 * card's view, then dismisses the card right away.
 */
package com.talvelor.cover.data;

import android.view.View;

final class GuideConfirmClickListener implements View.OnClickListener {
    final AppGuideCard owner;
    private View rootView;

    GuideConfirmClickListener(AppGuideCard appGuideCard, View guideItemView) {
        owner = appGuideCard;
        rootView = guideItemView;
    }

    @Override
    public final void onClick(View view) {
        GuideConfirmRunnable runnable = new GuideConfirmRunnable(this);
        // The runnable reaches the card through this listener's owner field.
        rootView.postDelayed(runnable, 300L);
        if (owner.listener != null) {
            owner.listener.onDismiss();
        }
    }
}
