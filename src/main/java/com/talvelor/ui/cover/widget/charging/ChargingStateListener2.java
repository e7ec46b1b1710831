/*
 * Four callbacks for the hide, progress, dismiss and reappear steps of a charging view.
 */
package com.talvelor.ui.cover.widget.charging;

public interface ChargingStateListener2 {

    void onDismiss();
    void onReappear();
    void onHide();
    void onProgress(int current, int total);

}
