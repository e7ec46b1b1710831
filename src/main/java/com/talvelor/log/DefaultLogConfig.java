/*
 * Lazily created singleton LogConfig. It supplies the app context from the shared dependency, one
 * log file name, a fixed file prefix and two directories: a logs folder under external storage and
 * a debug folder that it creates on first request. Each directory value is cached once it has been
 * computed.
 */
package com.talvelor.log;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.io.File;

public class DefaultLogConfig implements LogConfig{
	private static DefaultLogConfig instance = null;

	private  String logDir = null;
	private String debugDir = null;
	private DefaultLogConfig(){}
	
	public static synchronized DefaultLogConfig getInstance(){
		if(instance == null){
			instance = new DefaultLogConfig();
		}
		return instance;
	}
	
	@Override
	public final Context getContext() {
		return ScreenSaverSharedDepend.getSharedInstance().getAppContext();
	}
	
	@Override
	public final String[] getLogFileNames() {
		return new String[] { 
				"OpLog.java"
		};
	}

	@Override
	public final String getLogDirectory() {
		// Computed only on the first call and reused afterwards.
		if(logDir == null){
			String path = new File(Environment.getExternalStorageDirectory().getAbsolutePath()).getAbsolutePath();
			if(TextUtils.isEmpty(path)){
				path = ScreenSaverSharedDepend.getSharedInstance().getAppContext().getFilesDir().getAbsolutePath()+"/files";
			} 			
			logDir = path+"/logs";		
		}
		return logDir;
	}

	@Override
	public final String getDebugDirectory() {
		if(debugDir == null ){
			String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			if(path != null ){
				path += "/debug/";
				File file=new File(path);
				// A missing path, or a plain file in its place, is deleted and replaced by a
				// directory. If the directory still does not exist, debugDir stays null and the
				// next call tries again.
				if(!file.exists() || file.isFile()) {
					file.delete();
					file.mkdir();
				}
				
				if (file.exists() && file.isDirectory()) {
					debugDir = path;
				}
			}
			
			
		}
		return debugDir;
	}

	@Override
	public final String getLogFilePrefix() {
		return "charging_widget_log";
	}
}
