/*
 * One step that dispatchWithDelay either runs at once or posts for later.
 */
package com.drarivik.krcmd.callback;

interface StepCallback {
	void onFinish();
}
