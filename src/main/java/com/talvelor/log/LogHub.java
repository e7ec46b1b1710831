/*
 * Owns the single shared queue and logger and connects them to a config. init stores the config,
 * points the cache and debug file appenders at the config's directories, creates the queue and
 * starts the logger. shutdown stops the logger, clears and drops the queue, and forgets the
 * config. Both lock on the LogFacade class, so they cannot interleave.
 */
package com.talvelor.log;

public abstract class LogHub {
	
	private static LogQueue queue = new LogQueue();
	
	private static LogQueueHolder holder = new LogQueueHolder(queue);
	
	private static Logger2 logger = new Logger2(queue);
	
	private static LogConfig config;
	
	public static void shutdown()
	  {
	    synchronized (LogFacade.class)
	    {
	      logger.stop();
	      queue.reset();
	      config = null;
	    }
	 }
	
	  public static void init(LogConfig cfg)
	  {
		  if (cfg == null) {
	          return;
	      }
		  synchronized (LogFacade.class)
		    {
		      config = cfg;
		      cfg.getLogFileNames();
		      // Without an app context, init keeps the config but leaves the appenders, queue and
		      // logger untouched.
		      if (config.getContext() == null) {
		        return;
		      }
		      CacheFileLogAppender.getInstance(cfg).setLogDir(config.getLogDirectory());
		      DebugFileLogAppender.getInstance(cfg).setLogDir(config.getDebugDirectory());
		      queue.create();
		      logger.start(cfg);
		    }
	  }
}
