/*
 * Classifies a caught Throwable so crash handling can skip it. isIgnorableException matches a
 * fixed set of exception types and message phrases, and isTimeoutError matches one timeout message
 * on API 17 and above. Both methods are static and keep no state.
 */
package com.cmcm.common.dump;

import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import java.util.concurrent.TimeoutException;

public class CrashFilter {
	public static boolean isIgnorableException(Throwable th) {
		// 1: out of memory
		// 2: sqlite database corrupted
		// 3: window bad token
		// 4: security exception, service process is bad
		// 5: Couldn't expand RemoteViews for
		// 6: bad notification posted from
		// 7: CRITICAL ERROR
		boolean ignoreit = false;

		if (th != null) {
			if (th instanceof OutOfMemoryError) { // 1
				ignoreit = true;
			} else if (th instanceof SQLiteDatabaseCorruptException) { // 2
				ignoreit = true;
			} else if (th instanceof WindowManager.BadTokenException) { // 3
				ignoreit = true;
			} else if (th instanceof SecurityException  && th.getMessage() != null && th.getMessage().contains("Not allowed to start service Intent") 
					&& th.getMessage().contains("Service process is bad")) { // 4
				ignoreit = true;
			} else if (th.getMessage() != null && th.getMessage().contains("Couldn't expand RemoteViews for")) { // 5
				ignoreit = true;
			} else if (th.getMessage() != null && th.getMessage().contains("Bad notification posted from")) { // 6
				ignoreit = true;
			} else if (th.getMessage() != null && th.getMessage().contains("CRITICAL ERROR")) { // 7
				ignoreit = true;
			}
		}
		return ignoreit;
	}
	
	public static boolean isTimeoutError(Throwable th) {
		boolean isMatch = false;
		if(th instanceof TimeoutException) {
			// Below API 17 a TimeoutException never matches, whatever its message says.
			if(Build.VERSION.SDK_INT >= 17) {
				if(!TextUtils.isEmpty(th.getMessage())) {
					if(th.getMessage().contains("timed out after 10 seconds")) {
						isMatch = true;
					}
				}
			}
		}
		
		return isMatch;
	}
}
