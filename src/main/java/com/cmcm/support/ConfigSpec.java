/*
 * Names the file names, preference store name and timing values the support client reads;
 * DefaultConfig supplies the fallback set.
 */
package com.cmcm.support;

public interface ConfigSpec {
    public abstract String getFormatFileName();

    public abstract String getControlFileName();

    public abstract String getFilePrefix();

    public abstract String getPreferencesName();

    public abstract int getConnectTimeout();

    public abstract int getRetryDelay();

    public abstract int getReportInterval();

    public abstract int getMaxReportInterval();
}
