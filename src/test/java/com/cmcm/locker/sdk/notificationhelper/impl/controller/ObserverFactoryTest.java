/*
 * Checks that ObserverFactory.getObserver maps a package name to a message class. For the SMS
 * package it picks the class from the brand set on ShadowBuild, and it falls back to
 * KDefaultMessage for an unknown brand or an unknown package.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.controller;

import static org.junit.Assert.assertEquals;

import com.cmcm.locker.sdk.notificationhelper.impl.model.KDefaultMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KSamsungSmsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KSkypeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ObserverFactoryTest {
    @Test
    public void smsParserFollowsTheBrandAndOtherAppsFallBackToTheDefault() {
        ShadowBuild.setBrand("Samsung");
        assertEquals(KSamsungSmsMessage.class, ObserverFactory.getObserver("com.android.mms"));
        // The same SMS package gives the default class after the brand changes, so the result is
        // not fixed by the first lookup.
        ShadowBuild.setBrand("nokia");
        assertEquals(KDefaultMessage.class, ObserverFactory.getObserver("com.android.mms"));

        assertEquals(KSkypeMessage.class, ObserverFactory.getObserver("com.skype.raider"));
        assertEquals(KDefaultMessage.class, ObserverFactory.getObserver("org.example.unknown"));
    }
}
