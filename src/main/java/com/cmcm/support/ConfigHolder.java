/*
 * Keeps the active ConfigSpec behind synchronized accessors, starting with DefaultConfig; a null
 * replacement is ignored and the current config stays.
 */
package com.cmcm.support;

public class ConfigHolder
{

    private ConfigSpec config;

    public ConfigHolder()
    {
        config = new DefaultConfig(this);
    }

    public synchronized ConfigSpec getConfig()
    {
        return config;
    }

    public synchronized void setConfig(ConfigSpec configspec)
    {
        if (configspec != null)
        {
            config = configspec;
        }
    }
}
