/*
 * Receives the ScreenSaverConfig produced by a fetch; ConfigUpdateHandler implements it.
 */
package com.drarivik.screensavershared.mutual;

/** 配置监听器 */
public abstract interface ConfigFetchListener
{
    public abstract void onConfigFetched(ScreenSaverConfig config);
}
