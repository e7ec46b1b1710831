/*
 * Handles, on the fragment's handler thread, the three codes the fragment posts: 10 applies a
 * charger connect, 11 retries sendRefreshMessage until the battery status is nonzero, and 12 shows
 * the cover once it becomes visible. Codes 10 and 12 can start a DataLoadTask on the background
 * thread.
 */
package com.talvelor.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.drarivik.screensavershared.base.BackgroundThread;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.cover.recommend.RecommendMessageProvider;

final class MessageHandler extends Handler {
    
    private ScreenSaverFragment owner;

    MessageHandler(ScreenSaverFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (owner.isActivityGone())
            return;
        
        switch (msg.what) {
        case 10:
            owner.chargerConnected = true;
            CoverMessageManager.getInstance().removeBannerMessage();
            RecommendMessageProvider.getInstance().removeBatteryMessage();
            if (owner.cardManager != null) {
                owner.cardManager.onMainLayoutBlur();
            }
            // needsRefresh becomes true at the first visible show, so from then on connects skip
            // the reload until a disconnect clears the flag.
            if (!owner.needsRefresh) {
                BackgroundThread.post(new DataLoadTask(owner));
            }
            break;
        case 11:
            owner.sendRefreshMessage();
            break;
        case 12:
            if (owner.cardManager != null) {
                owner.cardManager.onShow();
            }
            if (owner.notifyPanel != null) {
                owner.notifyPanel.onShow();
            }
            // onScreenVisibilityChanged sets arg1 to 1, which asks for the first data load.
            if (msg.arg1 == 1) {
                BackgroundThread.post(new DataLoadTask(owner));
            }
            break;
        }
    }
}
