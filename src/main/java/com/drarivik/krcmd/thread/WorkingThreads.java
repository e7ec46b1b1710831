/*
 * Starts two named background looper threads when the class is first loaded, one for general work
 * and one for reporting. Each thread is exposed through a Handler, and posting a Runnable to it
 * runs that Runnable on the thread in order.
 */
package com.drarivik.krcmd.thread;

import android.os.Handler;
import android.os.HandlerThread;

public class WorkingThreads {
	private static final HandlerThread mainThread;
	public static final Handler mainHandler;
	private static final HandlerThread reportThread;
	public static final Handler reportHandler;
	static {
		mainThread = new HandlerThread("rcmd_main_working");
		mainThread.start();
		mainHandler = new Handler(mainThread.getLooper());

		reportThread = new HandlerThread("rcmd_report_working");
		reportThread.start();
		reportHandler = new Handler(reportThread.getLooper());
	}
}
