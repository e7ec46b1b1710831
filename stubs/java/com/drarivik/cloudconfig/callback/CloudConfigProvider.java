/*
 * Replacement for the config SDK (which can't be had): what the host app tells the SDK about
 * itself. The host implements it and registers it through CloudConfigCallbacks.
 */
package com.drarivik.cloudconfig.callback;

public interface CloudConfigProvider {
    String getProductId();

    String getAppId();

    String getChannel();

    String getCountry();
}
