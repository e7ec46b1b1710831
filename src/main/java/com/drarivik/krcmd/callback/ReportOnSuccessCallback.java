/*
 * Deferred step queued by RcmdDispatcher.dispatchSuccess; when run, it hands the item to the
 * host's onFailure with DeviceStatus's context.
 */
package com.drarivik.krcmd.callback;

import com.drarivik.krcmd.quickrcmd.RcmdItem;
import com.drarivik.krcmd.statistics.DeviceStatus;

class ReportOnSuccessCallback implements StepCallback {
	private final RcmdItem request;

	ReportOnSuccessCallback(RcmdItem request) {
		this.request = request;
	}

	@Override
	public void onFinish() {
		RcmdDispatcher.callback.onFailure(DeviceStatus.getContext(), this.request);
	}
}
