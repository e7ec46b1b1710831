/*
 * Replacement for the config SDK (which can't be had): holds the host's provider, whose ids go
 * with each fetch.
 */
package com.drarivik.cloudconfig.callback;

public class CloudConfigCallbacks {
    private static volatile CloudConfigProvider provider;

    public static void register(CloudConfigProvider callback) {
        provider = callback;
    }

    public static CloudConfigProvider getProvider() {
        return provider;
    }
}
