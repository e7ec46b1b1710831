/*
 * Singleton appender that sends messages at or above its level to logcat, with the tag appended in
 * brackets after the message.
 */
package com.talvelor.log;

import android.util.Log;

public final class ConsoleLogAppender extends LogAppender {
	public static final ConsoleLogAppender INSTANCE = new ConsoleLogAppender();

	private ConsoleLogAppender() {
		//默认配置
		setLevel(2000);
	}

	@Override
	public final void write(int level, String tag, String message) {
		if (level < getLevel()) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(message);
		sb.append(" [ ");
		sb.append(tag);
		sb.append(" ] ");

		// Level bands: 3000 or more logs as error, 2000 to 2999 as info, and 1000 to 1999 as
		// debug; for example, 2500 logs as info.
		if (level >= 3000) {
			Log.e("KLog.ERROR", sb.toString());
		} else if (level >= 2000) {
			Log.i("KLog.INFO", sb.toString());
		} else if (level >= 1000) {
			Log.d("KLog.DEBUG", sb.toString());
		}
	}

	@Override
	public final boolean open() {
		return true;
	}

	@Override
	public final void close() {
	}
}
