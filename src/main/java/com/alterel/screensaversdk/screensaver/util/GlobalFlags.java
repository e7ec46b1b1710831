/*
 * One public mutable static flag that starts false.
 */
package com.alterel.screensaversdk.screensaver.util;

public class GlobalFlags {
    public static boolean enabled = false;
}
