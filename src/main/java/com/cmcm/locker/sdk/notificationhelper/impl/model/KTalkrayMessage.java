/*
 * Message class for this package's notifications; it only sets message type 1028.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

public final class KTalkrayMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "com.talkray.client";

   public KTalkrayMessage() {
      super(1028);
   }
}
