/*
 * Singleton file appender whose directory is a logs folder under external storage. If the external
 * path is empty, it falls back to a folder inside the app files directory. The directory is
 * computed once, unless setLogDir has already assigned one. The LogConfig from the first
 * getInstance call is the one that is kept.
 */
package com.talvelor.log;

import android.os.Environment;
import android.text.TextUtils;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.io.File;

public final class CacheFileLogAppender extends FileLogAppender
{
  private static CacheFileLogAppender instance = null;
  
  private CacheFileLogAppender(LogConfig config)
  {
    super(config, (byte)0);
    config.getContext();
  }
  
  @Override
  public final String getLogDir() {
	  // Computed only when no directory has been set, so a value given through setLogDir, as
	  // LogHub does, takes precedence and is never replaced.
	  if (this.logDir == null) {
	      File localFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
	      String str = localFile.getAbsolutePath();
	      if (TextUtils.isEmpty(str)) {
	        str = ScreenSaverSharedDepend.getSharedInstance().getAppContext().getFilesDir().getAbsolutePath() + "/files";
	      }
	      this.logDir = (str + "/logs");
	    }
      return this.logDir;
  }
  
  public static synchronized CacheFileLogAppender getInstance(LogConfig config)
  {
    if (instance == null) {
      instance = new CacheFileLogAppender(config);
    }
    return instance;
  }
}
