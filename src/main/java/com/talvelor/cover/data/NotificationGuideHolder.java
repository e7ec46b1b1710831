/*
 * Holds the manager singleton, created when this holder class is first loaded.
 */
package com.talvelor.cover.data;

final class NotificationGuideHolder {
    static final NotificationGuideManager instance =
            new NotificationGuideManager();
}
