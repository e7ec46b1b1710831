/*
 * Deferred step queued by RcmdDispatcher.dispatchRetry; when run, it passes the item to the host's
 * onDismiss with DeviceStatus's context.
 */
package com.drarivik.krcmd.callback;

import com.drarivik.krcmd.quickrcmd.RcmdItem;
import com.drarivik.krcmd.statistics.DeviceStatus;

class ReportCallback implements StepCallback {
    private final RcmdItem request;

    ReportCallback(RcmdItem request) {
        this.request = request;
    }

    @Override
    public void onFinish() {
        RcmdDispatcher.callback.onDismiss(DeviceStatus.getContext(), this.request);
    }
}
