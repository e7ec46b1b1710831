/*
 * Message class for this package's notifications, fixed to message type 1050.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

public final class KTaggedMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "com.taggedapp";

   public KTaggedMessage() {
      super(1050);
   }
}
