/*
 * Message class for this package's notifications; it only sets message type 1045.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

public final class KTwitterMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "com.twitter.android";

   public KTwitterMessage() {
      super(1045);
   }
}
