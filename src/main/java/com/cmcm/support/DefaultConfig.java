/*
 * Fallback ConfigSpec that returns fixed values; ConfigHolder creates it and keeps it unless a
 * provider supplies its own config.
 */
package com.cmcm.support;

class DefaultConfig implements ConfigSpec {

    final ConfigHolder holder;

    DefaultConfig(ConfigHolder configholder) {
        holder = configholder;
    }

    @Override
    public String getFormatFileName() {
        return "kfmt.dat";
    }

    @Override
    public String getControlFileName() {
        return "kctrl.dat";
    }

    @Override
    public String getFilePrefix() {
        // With this prefix, report directories under the files dir are named support_ plus a
        // priority number, such as support_1.
        return "support_";
    }

    @Override
    public String getPreferencesName() {
        return "cmcm_support_config_name";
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
