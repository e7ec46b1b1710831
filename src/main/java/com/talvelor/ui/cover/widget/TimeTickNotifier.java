package com.talvelor.ui.cover.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Simple class that monitors time tick change and update the listeners
 */
public final class TimeTickNotifier {

    private BroadcastReceiver timeTickReceiver = new TimeTickReceiver(this);
    /**
     * Guards against registering the receiver twice; unregister resets it.
     */
    private boolean registered = false;
    private Set listeners;

    /**
     * Register this notifier.
     * First call will register the time tick receiver and notify listeners.
     * Other calls to this method will send timetick updates to listeners.
     */
    public final void register() {
        // Repeat calls skip registration and only notify.
        if (registered) {
            notifyListeners();
        } else {
            registered = true;
            Context context = ScreenSaverSharedDepend.getSharedInstance().getAppContext();
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_TIME_TICK);
                // A registration failure is ignored, but registered stays true and listeners are
                // still notified.
                context.registerReceiver(timeTickReceiver, filter);
            } catch (IllegalArgumentException e) {
            }
            notifyListeners();
        }
    }

    public final void addListener(final CoverWidget clientView) {
        if (listeners == null) {
            // A HashSet, so adding the same widget twice keeps one entry; nulls are ignored.
            listeners = new HashSet();
        }

        if (clientView != null) {
            listeners.add(clientView);
        }
    }

    public final void unregister() {
        if (registered) {
            Context context = ScreenSaverSharedDepend.getSharedInstance().getAppContext();
            try {
                // Unregistering an unknown receiver throws IllegalArgumentException, which is
                // ignored.
                context.unregisterReceiver(timeTickReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            registered = false;
        }
    }

    /**
     * Clear listeners, if exits.
     */
    public final void clearListeners() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    /**
     * Send update to all listeners, if exits.
     */
    public final void notifyListeners() {
        if (listeners != null) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                CoverWidget card = (CoverWidget) it.next();
                // Each tick calls hide() on every listener.
                card.hide();
            }
        }
    }
}
