package com.cmcm.locker.sdk.notificationhelper.impl.model;

/**
 * Parser for apps whose notifications need no rules: the title and content come straight from the
 * notification. Several packages share it, so it has the shared type 100.
 */
public final class KSimpleMessage extends KNotificationMessageClassBase {
   public KSimpleMessage() {
      // Type 100 is shared, so it does not name the source app.
      super(100);
   }
}
