/*
 * Replacement for the config SDK (which can't be had): its setup, which keeps the country and
 * module that go with each fetch.
 */
package com.drarivik.cloudconfig.init;

import android.content.Context;

public class CloudConfigInit {
    private static String country;
    private static String module;

    public static void init(Context ctx) {
    }

    public static void start(String countryCode, String moduleName, boolean debug, boolean enabled) {
        country = countryCode;
        module = moduleName;
    }

    public static void finish() {
    }

    public static String getCountry() {
        return country;
    }

    public static String getModule() {
        return module;
    }
}
