/*
 * Runnable that clears the news-card click flag on the live ScreenSaver2Activity instance, if one
 * exists, then dispatches a new StateEvent through EventDispatcher.
 */
package com.drarivik.screensavernew;

import com.drarivik.screensavernew.util.EventDispatcher;
import com.drarivik.screensavershared.base.event.StateEvent;

final class NewsCardResetRunnable implements Runnable {
    NewsCardResetRunnable(ScreenSaver2Helper screenSaver2Helper) {

    }

    @Override
    public final void run() {
        if (ScreenSaver2Activity.sSelf != null) {
            ScreenSaver2Activity.sSelf.setNewsCardClick(false);
        }
        EventDispatcher.dispatchEvent(new StateEvent());
    }
}
