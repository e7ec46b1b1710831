package com.cmcm.locker.sdk.notificationhelper.impl.controller;

/**
 * Catches an error that escapes the message thread: it prints it and drops the thread's looper,
 * so the next posted notification starts a new thread.
 */
class ThreadHelperExceptionHandler implements Thread.UncaughtExceptionHandler {
	final ThreadHelper threadHelper;

	ThreadHelperExceptionHandler(ThreadHelper t) {
		threadHelper = t;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The error is not passed on, so the default handler never sees it.
		ex.printStackTrace();
		// Without this, later notifications would be posted to the looper of a dead thread.
		threadHelper.onDestroy();
	}
}
