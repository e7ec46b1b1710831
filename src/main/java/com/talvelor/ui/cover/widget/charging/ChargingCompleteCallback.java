/*
 * Callback with one no-argument method, which the phase center and the widget use to signal
 * completion.
 */
package com.talvelor.ui.cover.widget.charging;

public interface ChargingCompleteCallback {

    void onComplete();

}
