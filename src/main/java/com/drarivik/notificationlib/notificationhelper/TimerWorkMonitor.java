/*
 * Polls a callback on its own background thread until the callback reports the work done or a
 * timeout passes. start() creates a HandlerThread, records the start time, calls onWorkStart and
 * posts mCheck once per mInternalTick ms. Each run of mCheck ends with onWorkFinish(false) after
 * mTimeOut ms, or with onWorkFinish(true) when onWorkSchedule returns true, and quits the thread
 * in both cases. The thread field is guarded by the instance lock and serves as the running flag
 * that isWorking reads.
 */
package com.drarivik.notificationlib.notificationhelper;

import android.os.Handler;
import android.os.HandlerThread;

public class TimerWorkMonitor {
	private HandlerThread mHandlerThread;
	ITimerCallback mCallback;
	Handler mHandler;
	int mTimeOut;
	int mInternalTick;
	/**
	 * Wall-clock time in ms at which start() began the current run.
	 */
	long mStartTick = 0;
	
	Runnable mCheck = new Runnable() {
		
		@Override
		public void run() {
			long now = System.currentTimeMillis();
			// The timeout is checked before polling, so a tick past the deadline fails without
			// asking onWorkSchedule. With timeout 10000 and tick 1000 the callback is polled about
			// ten times.
			if (now - mStartTick > mTimeOut) {
				synchronized (TimerWorkMonitor.this) {
					mCallback.onWorkFinish(false);
					if (mHandlerThread != null) {
						mHandlerThread.quit();
						mHandlerThread = null;
					}
					return;
				}	
			}

			if (mCallback.onWorkSchedule()) {
				synchronized (TimerWorkMonitor.this) {
					mCallback.onWorkFinish(true);
					if (mHandlerThread != null) {
						mHandlerThread.quit();
						mHandlerThread = null;
					}
					return;
				}
			}
			// Reached only when neither ending fired; the returns above are what stop the loop.
			mHandler.postDelayed(mCheck, mInternalTick);
		}
	};
	

	public TimerWorkMonitor(ITimerCallback callback, int timeout, int schedule) {
		mCallback = callback;
		mTimeOut = timeout;
		mInternalTick = schedule;
	}
	
	public boolean isWorking() {
		synchronized(this) {
			return (mHandlerThread != null);
		}
	}
	
	public void onDestroy() {
		synchronized(this) {
			if (mHandlerThread != null) {
				// Dropping the queued check means no callback fires after onDestroy.
				mHandler.removeCallbacks(mCheck);
				mHandlerThread.quit();
				mHandlerThread = null;
			}
		}
	}

	public void start() {
		synchronized (this) {
			// A second start() while running does nothing, and because the field is reset to null
			// on finish, the monitor can be started again.
			if (mHandlerThread == null) {
				mHandlerThread = new HandlerThread("work_monitor");
				mHandlerThread.start();
				mHandler = new Handler(mHandlerThread.getLooper());
				mStartTick = System.currentTimeMillis();
				mCallback.onWorkStart();
				// The first poll comes one tick after start, not right away.
				mHandler.postDelayed(mCheck,  mInternalTick);
			}
		}
		
	}

	public interface ITimerCallback {
		/**
		 * 
		 * @return 当检测到任务完成之时返回true, 否则返回false
		 */
		public boolean onWorkSchedule();
		/**
		 * 任务开始
		 */
		public void onWorkStart();
		/**
		 * 任务结束
		 * @param success 是否应为检测到任务完成而结束
		 */
		public void onWorkFinish(boolean success);
	}
}
