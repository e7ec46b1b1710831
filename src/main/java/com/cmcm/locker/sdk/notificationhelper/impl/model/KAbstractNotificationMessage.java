/*
 * Message built from an Android notification that also serves as its own gesture handler.
 * Subclasses implement buildFromStatusBarNotification and ruleMatched. onAction maps slide-left to
 * sending the delete PendingIntent and slide-right to sending the content PendingIntent, and then
 * notifies the message manager. If the content intent was cancelled, it falls back to the wrapped
 * Intent and then to the app's launch intent. The class also keeps the notification's ticker text,
 * flags, content-view texts, raw wrapper and a not-a-message flag, which copyFromMessage carries
 * between instances.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.content.Intent;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.INotificationWrapper;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageManagerInterface;
import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.cmcm.locker.sdk.notificationhelper.impl.util.PackageUtil;
import com.cmcm.locker.sdk.notificationhelper.impl.util.ReflectHelper;
import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public abstract class KAbstractNotificationMessage extends KAbstractMessage implements com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction {
   private String mNotificationTickerText;
   private int mNotificationFlags;
   private android.app.PendingIntent mContentIntent;
   private android.app.PendingIntent mDeleteIntent;
   private List mNotificationContentViewTexts;
   private List mNotificationBigContentViewTexts;
   private boolean mIsNotMessage;
   private INotificationWrapper mRawNotification;

   protected KAbstractNotificationMessage(int type) {
      super(type);
      this.mRawNotification = null;
      this.mNotificationTickerText = "";
      this.mNotificationFlags = 0;
      this.mContentIntent = null;
      this.mDeleteIntent = null;
      this.mNotificationContentViewTexts = null;
      this.mNotificationBigContentViewTexts = null;
      this.mIsNotMessage = false;
      // Registering itself as the action means gestures on getAction() reach onAction below.
      this.setAction(this);
   }

   public abstract List buildFromStatusBarNotification(INotificationWrapper notification);

   protected void copyFromMessage(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message) {
      super.copyFromMessage(message);
      if(message instanceof KAbstractNotificationMessage) {
         KAbstractNotificationMessage notificationMessage = (KAbstractNotificationMessage)message;
         // super.copyFromMessage copied the source's action, which would send gestures to the
         // other message, so the action is bound back to this object.
         this.setAction(this);
         this.setContentIntent(notificationMessage.mContentIntent);
         this.setDeleteIntent(notificationMessage.mDeleteIntent);
         this.setNotificationTickerText(notificationMessage.getNotificationTickerText());
         this.setNotificationBigContentViewTexts(notificationMessage.getNotificationBigContentViewTexts());
         this.setNotificationContentViewTexts(notificationMessage.getNotificationContentViewTexts());
         this.setRawNotification(notificationMessage.getRawNotification());
         this.setNotificationFlags(notificationMessage.getNotificationFlags());
         // The flag can only be set, never cleared, so copying a regular message leaves an
         // existing true in place.
         if(notificationMessage.isNotMessage()) {
            this.setIsNotMessage();
         }
      }
   }

   /**
    * Default change type; KAsusSmsMessage returns 0 instead for its private messages.
    */
   public int getChangeType() {
      return 1;
   }

   public final List getNotificationBigContentViewTexts() {
      List texts;
      // An empty list is created on first use, so callers never get null, even after the setter
      // stored null.
      if(this.mNotificationBigContentViewTexts == null) {
         texts = new ArrayList();
         this.mNotificationBigContentViewTexts = texts;
      }

      return this.mNotificationBigContentViewTexts;
   }

   public final List getNotificationContentViewTexts() {
      List texts;
      if(this.mNotificationContentViewTexts == null) {
         texts = new ArrayList();
         this.mNotificationContentViewTexts = texts;
      }

      return this.mNotificationContentViewTexts;
   }

   public final int getNotificationFlags() {
      return this.mNotificationFlags;
   }

   public final String getNotificationTickerText() {
      return this.mNotificationTickerText;
   }

   protected final INotificationWrapper getRawNotification() {
      return this.mRawNotification;
   }

   protected void handleAction(android.content.Context context) {
      if(this.mContentIntent == null) {
         return;
      }

      try {
         this.mContentIntent.send();
      }
      catch(android.app.PendingIntent.CanceledException e) {
         e.printStackTrace();
         // Fall back to the wrapped intent, then to the app's launch intent.
         Intent intent = null;
         // getIntent is reached through reflection; any result that is not an Intent, null
         // included, skips this fallback.
         Object result = ReflectHelper.invokeMethod(this.mContentIntent, "getIntent", null, null);
         if(result instanceof android.content.Intent) {
            intent = ((android.content.Intent)result);
         }

         // When Commons.startActivity reports success, the launch-intent fallback is skipped.
         if(intent != null && Commons.startActivity(context, intent)) {
            return;
         }

         Intent appIntent = PackageUtil.getAppIntentWithPackageName(context, this.getPackageName());
         if(appIntent != null) {
            Commons.startActivity(context, appIntent);
         }
      }
   }

   /**
    * Sends the delete PendingIntent if one is set; a cancelled intent is only logged.
    */
   protected void handleDismiss(android.content.Context context) {
      if(this.mDeleteIntent == null) {
         return;
      }

      try {
         this.mDeleteIntent.send();
      }
      catch(android.app.PendingIntent.CanceledException e) {
         e.printStackTrace();
      }
   }

   public final boolean isNotMessage() {
      return this.mIsNotMessage;
   }

   protected final boolean isSameMessage(KAbstractMessage message) {
      // Only another notification message can match; any other kind gives false.
      boolean same = message instanceof KAbstractNotificationMessage ? this.isSameMessage(((KAbstractNotificationMessage)message)) : false;
      return same;
   }

   protected boolean isSameMessage(KAbstractNotificationMessage message) {
      return this.getTitle().equals(message.getTitle());
   }

   public final boolean isValid() {
      // Requires a non-blank title; setContent never stores null, so the content check only
      // rejects content that was set some other way.
      boolean valid = !StringUtils.isBlank(this.getTitle()) && this.getContent() != null;
      return valid;
   }

   /**
    * Returns -1 when a handler throws a RuntimeException, and the observer is then not notified.
    * Otherwise, for every action code including unknown ones, the message manager is notified and
    * 0 is returned.
    */
   public final int onAction(int action) {
      switch(action) {
         case 1: {
            try {
               this.handleDismiss(Commons.getBaseContext());
               break;
            }
            catch(RuntimeException e) {
               e.printStackTrace();
               return -1;
            }
         }
         case 2: {
            try {
               this.handleAction(Commons.getBaseContext());
               break;
            }
            catch(RuntimeException e) {
               e.printStackTrace();
               return -1;
            }
         }
         default: {
            break;
         }
      }

      KMessageManagerInterface.getMessageManager().notifiObserver(this);
      return 0;
   }

   public abstract boolean ruleMatched();

   protected final void setContentIntent(android.app.PendingIntent contentIntent) {
      this.mContentIntent = contentIntent;
   }

   protected final void setDeleteIntent(android.app.PendingIntent deleteIntent) {
      this.mDeleteIntent = deleteIntent;
   }

   protected final void setIsNotMessage() {
      this.mIsNotMessage = true;
   }

   public final void setNotificationBigContentViewTexts(List texts) {
      this.mNotificationBigContentViewTexts = texts;
   }

   public final void setNotificationContentViewTexts(List texts) {
      this.mNotificationContentViewTexts = texts;
   }

   protected final void setNotificationFlags(int flags) {
      this.mNotificationFlags = flags;
   }

   protected final void setNotificationTickerText(CharSequence tickerText) {
      String text;
      if(tickerText == null) {
         text = "";
      }
      else {
         text = tickerText.toString();
      }

      this.mNotificationTickerText = text;
   }

   protected final void setRawNotification(INotificationWrapper rawNotification) {
      this.mRawNotification = rawNotification;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getContent());
      builder.append("\uff1b ");
      if(this.getNotificationTickerText() != null) {
         builder.append(this.getNotificationTickerText());
      }

      builder.append("\uff1b ");
      if(this.getNotificationContentViewTexts() != null) {
         org.json.JSONArray array = new JSONArray();
         // The unchecked cast requires the list to hold Strings; any other element type throws
         // ClassCastException.
         for(String text : (List<String>)this.getNotificationContentViewTexts()) {
            array.put(text);
         }

         builder.append(array.toString());
      }

      builder.append("\uff1b ");
      if(this.getNotificationBigContentViewTexts() != null) {
         org.json.JSONArray bigArray = new JSONArray();
         for(String text : (List<String>)this.getNotificationBigContentViewTexts()) {
            bigArray.put(text);
         }

         builder.append(bigArray.toString());
      }

      return builder.toString();
   }
}
