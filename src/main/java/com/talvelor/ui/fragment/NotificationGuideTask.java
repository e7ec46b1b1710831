/*
 * Delayed task from the screen-on broadcast that opens the notification guide on the fragment's
 * activity, and does nothing if the fragment is no longer attached.
 */
package com.talvelor.ui.fragment;

import com.drarivik.screensavernew.ui.NotificationGuideActivity;

final class NotificationGuideTask implements Runnable {

    private ScreenSaverFragment owner;

    NotificationGuideTask(ScreenSaverFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        if (owner.getActivity() != null) {
            NotificationGuideActivity.startGuide(owner.getActivity(), true, (byte) 1);
        }
    }
}
