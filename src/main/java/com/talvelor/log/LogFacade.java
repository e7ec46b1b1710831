/*
 * Static entry points that pass initialization and shutdown straight to LogHub.
 */
package com.talvelor.log;

public abstract class LogFacade {
	public static void shutdown() {
		LogHub.shutdown();
	}

	public static void init(LogConfig config)
	{
		LogHub.init(config);
	}
}
