/*
 * Deferred step queued by RcmdDispatcher.dispatchFailure, keeping the context given there. Scene
 * 21007 goes to onRetry and 21008 to onComplete, both with the stored context; any other scene
 * goes to onCancel with DeviceStatus's context.
 */
package com.drarivik.krcmd.callback;

import android.content.Context;

import com.drarivik.krcmd.quickrcmd.RcmdItem;
import com.drarivik.krcmd.statistics.DeviceStatus;

/**
 * Chooses the final callback from request.sceneId once the delay has passed.
 */
class RetryCallback implements StepCallback {

	private final RcmdItem request;
	private final Context context;

	RetryCallback(RcmdItem request, Context context) {
		this.request = request;
		this.context = context;
	}

	@Override
	public void onFinish() {
		if (request.sceneId == 21007) {
			RcmdDispatcher.callback.onRetry(context, this.request);
		} else if (request.sceneId == 21008) {
			RcmdDispatcher.callback.onComplete(context, this.request);
		} else {
			RcmdDispatcher.callback.onCancel(DeviceStatus.getContext(), this.request);
		}
	}
}
