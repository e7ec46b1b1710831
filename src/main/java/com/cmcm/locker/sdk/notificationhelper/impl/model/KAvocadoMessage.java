/*
 * Message of type 1024 for its package; rebuild takes the content from the notification's
 * content-view texts.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KAvocadoMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "io.avocado.android";

   public KAvocadoMessage() {
      super(1024);
   }

   protected final void rebuild(List list) {
      List texts = this.getNotificationContentViewTexts();
      // Only exactly three texts are used, and the third becomes the content; two texts, for
      // example, leave the content unchanged.
      if(texts.size() == 3) {
         this.setContent((String)texts.get(2));
      }
   }
}
