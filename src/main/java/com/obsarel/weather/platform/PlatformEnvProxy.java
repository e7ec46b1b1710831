package com.obsarel.weather.platform;

import android.content.Context;

import com.obsarel.weather.controler.PlatformEnvManager;

/**
 * Reads values about the host from the registered env factory.
 */
public class PlatformEnvProxy {
    private static PlatformEnvProxy instance;

    /**
     * Created on first use; synchronized so all threads share one instance.
     */
    public static synchronized PlatformEnvProxy getInstance() {
        if (instance == null) {
            instance = new PlatformEnvProxy();
        }
        return instance;
    }

    /**
     * The host's package name: the key of the host's tables in kfmt.conf.
     */
    public String getProductName() {
        // Null when no env factory is registered or when it has no context.
        IEnvFactory factory = PlatformEnvManager.getInstance().getEnvFactory();
        Context context = factory != null ? factory.getApplicationContext() : null;
        return context != null ? context.getPackageName() : null;
    }
}
