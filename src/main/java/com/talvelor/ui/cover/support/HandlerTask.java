/*
 * Base for a check-then-act task. onIntent clears the stopped flag, calls onStart and posts a
 * check to the background thread; that check runs onTick there and, if the task is still not
 * stopped, posts onTimeout to the main looper. stopTask, also run on any state change, sets the
 * flag under the lock the check uses and removes both pending runnables.
 */
package com.talvelor.ui.cover.support;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.drarivik.screensavershared.base.BackgroundThread;
import com.talvelor.ui.cover.widget.WidgetLifecycle;

// 定时器
public abstract class HandlerTask implements WidgetLifecycle {
	/**
	 * One main-looper handler shared by every task.
	 */
	public static Handler mainHandler = new Handler(Looper.getMainLooper());
	Handler handler = null;
	boolean stopped = false;
	Runnable stopRunnable;
	private Runnable checkRunnable;

	public HandlerTask() {
		handler = mainHandler;
		checkRunnable = new StopCheckRunnable(this);
		stopRunnable = new ActionRunnable(this);
	}

	@Override
	public void onStateChanged(int state) {
		stopTask();
	}

	@Override
	public final void onIntent(Intent intent) {
		stopped = false;
		onStart(intent);
		BackgroundThread.getHandler().post(checkRunnable);
	}

	protected abstract void onStart(Intent intent);

	protected abstract void onTick();

	protected abstract void onTimeout();

	protected void stopTask() {
		synchronized (this) {
			stopped = true;
		}
		BackgroundThread.getHandler().removeCallbacks(checkRunnable);
		handler.removeCallbacks(stopRunnable);
	}
}
