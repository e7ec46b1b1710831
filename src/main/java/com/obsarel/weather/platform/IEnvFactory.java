/*
 * Lets platform code get the application context, a logger, the app identifiers and new reporter
 * instances from a single factory.
 */
package com.obsarel.weather.platform;

import android.content.Context;

public interface IEnvFactory {

    Context getApplicationContext();

    ISDKLogger getLogger();

    IAppInfo getAppInfo();

    IInfocReporter productInfocReporter();

}
