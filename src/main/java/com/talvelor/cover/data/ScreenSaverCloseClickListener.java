/*
 * Close-button handler for the first-charge guide: sets the shared guide-click flag, reports the
 * close, dismisses the guide, then turns the screen saver off through the helper.
 */
package com.talvelor.cover.data;

import android.view.View;

import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavernew.ScreenSaver2Helper;
import com.talvelor.chargereport.GuideOpenReport;

final class ScreenSaverCloseClickListener implements View.OnClickListener {
    private FirstChargeGuideView owner;

    ScreenSaverCloseClickListener(FirstChargeGuideView firstChargeGuideView) {
        owner = firstChargeGuideView;
    }

    @Override
    public final void onClick(View view) {
        ScreenSaver2Activity.sScreenSaverGuideClick = true;
        GuideOpenReport.create((byte) 0, (short) 3, (short) 3).report2(true);
        if (owner.guideListener != null) {
            owner.guideListener.onDismiss();
        }
        // Runs after dismissal and uses the guide view's context to obtain the helper.
        ScreenSaver2Helper.getInstance(owner.context).closeScreenSaver(true);
    }
}
