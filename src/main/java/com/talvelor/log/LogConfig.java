/*
 * What a logging setup must supply: app context, file names, log and debug directories, and file
 * prefix.
 */
package com.talvelor.log;

import android.content.Context;

public abstract interface LogConfig {
	
	public Context getContext();
	public String[] getLogFileNames();
	public String getLogDirectory();
	public String getDebugDirectory();
	public String getLogFilePrefix();
}
