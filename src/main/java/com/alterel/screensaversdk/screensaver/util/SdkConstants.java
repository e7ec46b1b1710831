/*
 * Defines one public constant, SDK_CODE, with the value 1043.
 */
package com.alterel.screensaversdk.screensaver.util;

public class SdkConstants {
    public static final int SDK_CODE = 1043;
}
