/*
 * Handles vertical swipes on the message list and keeps its translationY in step with the layout's
 * fading flag. Swipe down animates the list back to 0 over 400 ms, clears fading, starts charging
 * and reports a click. Swipe up moves a lone big ad to the same offset applyChargingLayout uses
 * and resumes charging; for anything else it only unpauses swipe dismissal. Vertical swipes are
 * refused while the charging widget is animating.
 */
package com.talvelor.ui.cover.widget;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.dorvonix.swipedismiss.VerticalSwipeCallback;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.ui.cover.widget.charging.ChargingWidget;

final class SwipeCallback implements VerticalSwipeCallback {
    final AdListController owner;

    SwipeCallback(AdListController controller) {
        owner = controller;
    }

    @Override
    public final void onSwipeDown(View view) {
        ValueAnimator animator = ObjectAnimator.ofFloat(owner.listView, "translationY", new float[]{0.0f});
        animator.setDuration(400);
        animator.addListener(new PageEndResetListener(this));
        animator.start();
        owner.mainLayout.setFading(false);
        owner.mainLayout.startCharging();
        // Click 15 is reported with 1 or 2 for ad or tip presence, and 1 or 4 for whether a
        // recommend message exists.
        int cmp = CoverMessageManager.getInstance().hasAdOrTipMessage() ? 1 : 2;
        short cmp2 = !CoverMessageManager.getInstance().hasRecommendMessage() ? (short) 4 : 1;
        ScreenSaver2Activity.reportUserClick(15, cmp, cmp2);
    }

    @Override
    public final boolean canSwipeVertically() {
        ChargingWidget chargingWidget = owner.mainLayout.getChargingWidget();
        boolean result = chargingWidget == null || !chargingWidget.isAnimating();
        return result;
    }

    @Override
    public final void onSwipeUp(View view) {
        if (owner.isSingleBigAd()) {
            ChargingWidget chargingWidget = owner.mainLayout.getChargingWidget();
            int h1 = owner.mainLayout.getHeight();
            int h2 = chargingWidget == null ? 0 : chargingWidget.getTopWidgetHeight();
            int maxDistance = owner.computeMaxHeight();
            // The target offset is computeMaxHeight() minus (layout height minus top widget
            // height), with the widget height taken as 0 when it is absent.
            ValueAnimator animator = ObjectAnimator.ofFloat(owner.listView, "translationY", new float[]{(float) (maxDistance - (h1 - h2))});
            animator.setDuration(400);
            animator.addListener(new PageEndFinishListener(this));
            animator.start();
            owner.mainLayout.setFading(true);
            owner.mainLayout.resumeCharging();
            return;
        }
        owner.listView.setSwipeDismissPaused(false);
    }
}
