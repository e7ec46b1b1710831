/*
 * Replacement for the config SDK (which can't be had): its usage report. There is no report server
 * to stand in for, so this replacement sends nothing.
 */
package com.drarivik.cloudconfig.deepcloudconfig;

public class CloudConfigReporter {
    private static final CloudConfigReporter sInstance = new CloudConfigReporter();

    public static CloudConfigReporter getInstance() {
        return sInstance;
    }

    public void configure(boolean enableReport, boolean enableAutoUpdate) {
    }

    public void report() {
    }
}
