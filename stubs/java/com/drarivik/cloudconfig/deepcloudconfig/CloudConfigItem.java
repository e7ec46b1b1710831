/*
 * Replacement for the config SDK (which can't be had): one config item as the server sends it,
 * a JSON text (data) under a function (config type) and a section.
 */
package com.drarivik.cloudconfig.deepcloudconfig;

public class CloudConfigItem {
    private final int function;
    private final String section;
    private final String data;

    public CloudConfigItem(int function, String section, String data) {
        this.function = function;
        this.section = section;
        this.data = data;
    }

    public int getFunction() {
        return function;
    }

    public String getSection() {
        return section;
    }

    public String getData() {
        return data;
    }
}
