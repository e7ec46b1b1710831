/*
 * Holds one process-wide int. Writes take the class lock, and reads return the field directly.
 */
package com.talvelor.chargereport;

public class SharedIntHolder {
    private static int state = 0;

    public static int getState() {
        return state;
    }

    public static void setState(int state) {
        synchronized (SharedIntHolder.class) {
            SharedIntHolder.state = state;
        }
    }
}
