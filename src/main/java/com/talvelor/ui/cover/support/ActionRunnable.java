/*
 * Main-thread step of HandlerTask's check cycle; running it calls the task's onTimeout.
 */
package com.talvelor.ui.cover.support;

/**
 * 条件检测到后，更新UI
 */
final class ActionRunnable implements Runnable {
	private HandlerTask task;


	ActionRunnable(HandlerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.onTimeout();
	}
}
