/*
 * Type-2 SMS message for its package, parsed from the ticker text. rebuild splits the ticker at
 * the first ": " into title and content and records whether that rule matched. It marks the
 * message private when sIsAndroid40 is false and the big content view has no texts. For matched
 * messages that are not private, it attaches a contact photo looked up by the title.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KAsusSmsMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "com.asus.message";
   private boolean mIsPrivateMessage;

   public KAsusSmsMessage() {
      super(2);
      this.mIsPrivateMessage = false;
   }

   public final int getChangeType() {
      // Private messages report change type 0 instead of the inherited value.
      int changeType = this.mIsPrivateMessage ? 0 : super.getChangeType();
      return changeType;
   }

   protected final boolean isDuplicated(KAbstractNotificationMessage message) {
      return super.isDuplicated(message, KNotificationMessageClassBase.sIsAndroid40, true, true);
   }

   public final boolean isSameMessage(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message) {
      boolean same = false;
      // Two messages match only when both are private or both are not, and the inherited
      // isSameMessage also agrees.
      if(message instanceof KAsusSmsMessage && (this.mIsPrivateMessage && ((KAsusSmsMessage)message).mIsPrivateMessage && super.isSameMessage(message) || !this.mIsPrivateMessage && !((KAsusSmsMessage)message).mIsPrivateMessage && super.isSameMessage(message))) {
         same = true;
      }

      return same;
   }

   protected final void rebuild(List list) {
      boolean matched = true;
      if(!KNotificationMessageClassBase.sIsAndroid40 && this.getNotificationBigContentViewTexts().size() == 0) {
         this.mIsPrivateMessage = true;
      }

      String tickerText = this.getNotificationTickerText();
      if(!StringUtils.isEmpty(tickerText)) {
         // "Ann: hi there" has the separator at index 3, giving title "Ann" and content "hi
         // there". A ticker that starts with ": " or lacks it is left unmatched.
         int separator = tickerText.indexOf(": ");
         if(separator == -1 || separator == 0) {
            matched = false;
         }
         else {
            this.setTitle(tickerText.substring(0, separator));
            this.setContent(tickerText.substring(separator + 2));
         }
      }
      else {
         matched = false;
      }

      this.setRuleMatched(matched);
      if(!this.mIsPrivateMessage && matched) {
         android.graphics.Bitmap contactPhoto = KSamsungSmsMessage.getContactPhoto(this.getTitle());
         if(contactPhoto != null) {
            this.setBitmap(contactPhoto);
         }
      }
   }

   protected final void rebuild5x(List list) {
   }
}
