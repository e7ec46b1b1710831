/*
 * Static logging wrappers that forward to android.util.Log only when the shared screen-saver
 * dependency exists and reports internal logging open. A null message becomes an empty string, and
 * an exception thrown while checking or logging is swallowed, so callers see no failure.
 */
package com.drarivik.screensavershared.util;

import android.util.Log;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.text.SimpleDateFormat;

/**
 *自定义Logger
 * */
public class MLog {
	static SimpleDateFormat sdf = null;
	public static final String TAG = "MLOG";
	public static final boolean LOG_SWITCH_FILE_ON = false;
	public static final boolean LOG_SWITCH_ON = false;
	private static StringBuilder fileLog;
	
	/**
	 * The single argument is logged as the message, under the fixed MLOG tag.
	 */
	public static void d(String tag) {
		d(TAG,tag);
	}

	public static void d(String tag, String msg) {
		try{
			if(null == msg){
				msg = "";
			}
		
		ScreenSaverSharedDepend.ScreenSaverSharedInterface sharedInterface = ScreenSaverSharedDepend.getSharedInstance();
		// Without a registered shared instance, logging is silently skipped, so calls made before
		// setup do nothing.
		if (sharedInterface == null) {
			return;
		}
		if(sharedInterface.isInternalLogOpen())
		    Log.d(tag, msg);
		}catch(Exception e){
		}
	}

	/**
	 * Like the one-argument debug call, the argument becomes the message under the MLOG tag.
	 */
	public static void e(String tag) {
		e(TAG,tag);
	}
	
	public static void e(String tag, String msg) {
		try{
			if(null == msg){
				msg = "";
			}
		
		ScreenSaverSharedDepend.ScreenSaverSharedInterface sharedInterface = ScreenSaverSharedDepend.getSharedInstance();
		if (sharedInterface == null) {
			return;
		}
		if(sharedInterface.isInternalLogOpen())
		    Log.e(tag, msg);
	}catch(Exception e){
	}
	}
	
	public static synchronized void ToLoggerFile(String tag, String msg){
	}

	public static void clearfileDump(){
	}

	public static synchronized void dfileDump(){
	}

	public static void dfile(String tag, String msg){
	}
}
