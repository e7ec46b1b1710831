/*
 * Coordinates the appenders with the worker thread that drains the shared queue. start registers
 * the cache file and console appenders and starts a worker. dispatch walks every appender,
 * possibly opening and writing to it, and closes each one afterwards. stop closes and clears the
 * appenders and interrupts the worker. The appender list is static and guarded by synchronizing on
 * itself.
 */
package com.talvelor.log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class Logger2 {
	// 采用 ArrayBlockingQueue 对输一对象
	LogQueue queue = null;

	private LogWorkerThread worker = null;
	static SimpleDateFormat dateFormat = null;
	static {
		try {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
					Locale.CHINESE);
		} catch(Exception e){
			e.printStackTrace();
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
						  Locale.getDefault());
		} catch(Error e){
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
						  Locale.getDefault());
		}

	}
	public Logger2(LogQueue queue) {
		this.queue = queue;
	}

	static ArrayList appenders = new ArrayList();

	/**
	 * ts starts at 0, so the else branch always runs and the result is the current time as
	 * yyyy-MM-dd HH:mm:ss.
	 */
	static String formatDate(long time) {
		long ts = 0;
		Date date;
		if (ts > 0) {
			date = new Date(ts);
		} else {
			date = new Date();
		}
		return dateFormat.format(date);
	}

	/**
	 * Holds the appender lock for the whole pass, so start and stop wait until it finishes. Each
	 * appender is closed after the check, whether or not it was opened.
	 */
	static void dispatch(Logger2 logger, LogMessage msg) {
		synchronized (appenders) {
			for (Object appender : appenders) {
				if ((((LogAppender) appender).getLevel() <= 0)
						&& (((LogAppender) appender).open())) {
					((LogAppender) appender).write(0, null, null);
				}
				((LogAppender) appender).close();
			}
		}
	}

	private static boolean addAppender(LogAppender appender) {
		synchronized (appenders) {
			return appenders.add(appender);
		}
	}

	public final void stop() {
		synchronized (appenders) {
			for (Object appender : appenders) {
				((LogAppender) appender).close();
			}
			appenders.clear();
			// The interrupt wakes the worker from its blocking take, which ends its loop.
			if (worker != null) {
				worker.interrupt();
				worker = null;
			}
		}
	}

	/**
	 * <p>
	 * 开启日志功能：
	 * <p>
	 * 添加日志追加类：缓存文件日志 CacheFileLogAppender 和控制台日志 ConsoleLogAppender，并启动工作线程
	 *
	 * @see LogAppender
	 */
	public final void start(LogConfig config) {
		synchronized (appenders) {
			// Adds on every call, so repeated start calls register the same singleton appenders
			// more than once.
			addAppender(CacheFileLogAppender.getInstance(config));
			addAppender(ConsoleLogAppender.INSTANCE);
			// stop sets the worker to null, so a start after stop creates a fresh thread, since a
			// finished Thread cannot be restarted.
			if (worker == null) {
				worker = new LogWorkerThread(this);
			}
			try {
				// The isAlive check, together with the caught IllegalThreadStateException, keeps a
				// repeated start from failing.
				if (!worker.isAlive()) {
					worker.start();
				}
			} catch (IllegalThreadStateException e) {
			}
		}
	}
}
