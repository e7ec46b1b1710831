/*
 * Holds the single KSwipeMessageManagerImpl, created when this class is first used.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.controller;

final class SwipeSingletonHolder {
    static final KSwipeMessageManagerImpl sInstance = new KSwipeMessageManagerImpl();

    private SwipeSingletonHolder() {
    }
}
