/*
 * Receives one NoOpRunnable list item as a result.
 */
package com.talvelor.ui.cover.support;

import com.talvelor.ui.cover.NoOpRunnable;

/**
 * List item回调
 */
public interface ResultCallback {
	void onResult(NoOpRunnable listItem);
}
