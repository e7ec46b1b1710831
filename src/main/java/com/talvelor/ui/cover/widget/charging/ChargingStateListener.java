package com.talvelor.ui.cover.widget.charging;

/**
 * A listener interface for handling charging widget state changes.
 */
public interface ChargingStateListener {
    /**
     * Lifecycle of the change back to BIG: prepare, then start, then finish.
     */
    void onToBigPrepare();

    void onToBigStart();

    void onToBigFinish();
}
