package com.cmcm.locker.sdk.notificationhelper.impl.controller;

/**
 *
 * A SingleT holder to hold a unique instance of KMessageManagerImpl.
 *
 */
final class SingletonHolder {

    /**
     * Created when this holder class is initialized. It is reached through
     * KMessageManagerImpl.getInstance.
     */
    static final KMessageManagerImpl sInstance = new KMessageManagerImpl();

    private SingletonHolder() {}
}
