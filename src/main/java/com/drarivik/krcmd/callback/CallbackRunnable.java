/*
 * Adapts a StepCallback to Runnable so that mainHandler can run its onFinish after a delay.
 */
package com.drarivik.krcmd.callback;

class CallbackRunnable implements Runnable {
	private final StepCallback callback;

	CallbackRunnable(StepCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onFinish();
	}
}
