package com.talvelor.ui.cover.widget.charging;

/**
 * A listener notified of an update.
 */
public interface ChargingUpdateListener {
    /**
     * Called when an update happens.
     */
    void onUpdate();
}
