/*
 * Background step: runs onTick, then, under the task's lock, posts onTimeout to the main handler
 * unless stopped.
 */
package com.talvelor.ui.cover.support;

/**
 * 轮询条件是否满足
 */
final class StopCheckRunnable implements Runnable {
	private HandlerTask task;

	StopCheckRunnable(HandlerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.onTick();
		synchronized (task) {
			if (!task.stopped) {
				task.handler.post(task.stopRunnable);
			}
		}
	}
}
