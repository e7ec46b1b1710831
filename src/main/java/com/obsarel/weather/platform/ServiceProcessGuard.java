/*
 * Keeps a static flag telling whether the code runs in the service process; ensureServiceProcess
 * throws a RuntimeException when the flag is false and otherwise returns.
 */
package com.obsarel.weather.platform;

public class ServiceProcessGuard {

    private static boolean serviceProcess = true;

    public static boolean isServiceProcess() {
        return serviceProcess;
    }

    public static void ensureServiceProcess() {
        if (!isServiceProcess()) {
            throw new RuntimeException("Must run in Service Process");
        }
    }

}
