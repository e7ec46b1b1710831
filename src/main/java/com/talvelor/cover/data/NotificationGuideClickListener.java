/*
 * Click handler for the first-charge guide: sets a static click flag, reports the click, dismisses
 * the guide, then after three seconds runs the notification enable step.
 */
package com.talvelor.cover.data;

import android.os.Handler;
import android.view.View;

import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.talvelor.chargereport.GuideOpenReport;

final class NotificationGuideClickListener implements View.OnClickListener {
    final FirstChargeGuideView owner;

    NotificationGuideClickListener(FirstChargeGuideView firstChargeGuideView) {
        owner = firstChargeGuideView;
    }

    @Override
    public final void onClick(View view) {
        ScreenSaver2Activity.sScreenSaverGuideClick = true;
        GuideOpenReport.create((byte) 0, (short) 3, (short) 2).report2(true);
        if (owner.guideListener != null) {
            owner.guideListener.onDismiss();
        }
        // new Handler() binds to the current thread's looper, so this must run on a looper thread,
        // as view clicks on the UI thread do.
        Handler handler = new Handler();
        handler.postDelayed(new EnableNotificationRunnable(this), 3000L);
    }
}
