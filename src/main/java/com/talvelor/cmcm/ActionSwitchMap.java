/*
 * Holds a three-slot lookup array indexed by enum state; slots 1 and 2 map to themselves and slot
 * 0 stays zero.
 */
package com.talvelor.cmcm;

// switch table over the states of ConcurrentTask.Status
final class ActionSwitchMap {
    static final int[] ordinals;

    static {
        // Calling values() loads the enum before the array is filled; the result is discarded.
        ConcurrentTask.Status.values();
        ordinals = new int[3];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
