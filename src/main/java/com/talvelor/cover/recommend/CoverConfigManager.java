/*
 * Holds one process-wide CoverPreferences. getInstance creates the holder under a lock, and
 * getConfig returns null until setConfig runs, so setConfig must come first for the recommend
 * classes that call getConfig without null checks.
 */
package com.talvelor.cover.recommend;

import com.talvelor.ui.cover.support.CoverPreferences;

/**
 * 屏保持有CoverConfig的配置信息管理类
 */
public class CoverConfigManager {
    /**
     * 屏保配置
     */
    private CoverPreferences config;

    private CoverConfigManager() {
    }
    
    private static CoverConfigManager instance = null;
    private static final Object lock = new Object();
    public static CoverConfigManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
            	instance = new CoverConfigManager();
            }
        }
		return instance;
    }
    
    public void setConfig(CoverPreferences config) {
        this.config = config;
    }
    
    public CoverPreferences getConfig() {
        return config;
    }

}
