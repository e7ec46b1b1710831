/*
 * Supplies fixed settings to the support library through ConfigSpec: names for a format file, a
 * control file, a cache file prefix and a preferences store, plus four fixed numbers for connect
 * timeout, retry delay, report interval and maximum report interval. PublicDataProvider.getConfig
 * builds a new instance on each call.
 */
package com.cmcm.common.agent;

import com.cmcm.support.ConfigSpec;

class AgentConfigProvider implements ConfigSpec {
    AgentConfigProvider() {
    }

    @Override
    public String getFormatFileName() {
        return "cm_agent_kfmt.dat";
    }

    @Override
    public String getControlFileName() {
        return "cm_agent_kctrl.dat";
    }

    @Override
    public String getFilePrefix() {
        return "cm_agent_cache";
    }

    @Override
    public String getPreferencesName() {
        return "cm_agent_pref";
    }

    @Override
    public int getConnectTimeout() {
        return 2000;
    }

    @Override
    public int getRetryDelay() {
        return 500;
    }

    @Override
    public int getReportInterval() {
        return 300000;
    }

    @Override
    public int getMaxReportInterval() {
        return 1800000;
    }
}
