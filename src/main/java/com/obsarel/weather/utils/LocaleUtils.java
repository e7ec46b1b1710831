/*
 * Reads the default locale's language code and full locale text, such as "en" and "en_US".
 */
package com.obsarel.weather.utils;

import java.util.Locale;

public class LocaleUtils {
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }
}
