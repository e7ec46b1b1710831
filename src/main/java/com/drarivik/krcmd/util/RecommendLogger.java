/*
 * Appends timestamped, tagged entries to recommend.log in the app cache directory through a lazily
 * created singleton. Logging is on only if an rlog directory exists in the cache directory when
 * the logger is built, and it stays off for that instance after any write error.
 */
package com.drarivik.krcmd.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.drarivik.krcmd.statistics.DeviceStatus;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class RecommendLogger {
	private static RecommendLogger instance = null;
	private boolean enabled = false;
    private Context context = null;
	private static final String LOG_DIR_NAME = "rlog";
	private static final String LOG_FILE_NAME = "recommend.log";

	public RecommendLogger() {
		this.context = DeviceStatus.getContext();
		this.enabled = hasLogDirectory();
	}

	public synchronized static RecommendLogger getInstance() {
		if (instance == null) {
			instance = new RecommendLogger();
		}
		return instance;
	}
    
    public static void logMessage(String message) {
    	RecommendLogger.getInstance().logWithDefaultTag(message);
    }
    
    public static void logWithTag(String tag, String content) {
    	RecommendLogger.getInstance().writeLog(tag, content);
    }
    
    public synchronized void logWithDefaultTag(String content) {
    	this.writeLog("DefaultTag", content);
    }
    
	/**
	 * Each entry is a time stamp, the tag in brackets, CRLF, the content and CRLF. The file is
	 * opened in append mode on every call and closed in finally.
	 */
	public synchronized void writeLog(String tag, String content) {
		if (enabled) {
			FileWriter writer = null;
			try {
				File filesDir = context.getCacheDir();

				File srcFile = new File(filesDir
						.getAbsoluteFile() + "/" + LOG_FILE_NAME);

				String currentTime = DateFormat.format("[yyyy-MM-dd kk:mm:ss] ", System.currentTimeMillis()).toString();
				String value = currentTime + "[" + tag + "]\r\n" + content + "\r\n";

				writer = new FileWriter(srcFile.getAbsolutePath(), true);
				writer.write(value);
				writer.flush();

			} catch (IOException e) {
                e.printStackTrace();
                // Turning logging off here stops later calls from retrying a file that fails.
                enabled = false;
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException e2) {
					}
				}
			}
		}
	}

	/**
	 * Checks only that the rlog path exists; any exception, such as one from a null context,
	 * yields false.
	 */
	public boolean hasLogDirectory() {
		boolean ret = false;
		try {
			File filesDir = context.getCacheDir();

			File srcFile = new File(filesDir.getAbsolutePath() + "/" + LOG_DIR_NAME);

			ret = srcFile.exists();
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}

}
