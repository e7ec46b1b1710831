/*
 * Starts a fixed Intent as an activity when the user slides right. Every other action code is
 * ignored, and the result is always 0.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.content.Intent;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;

public final class DefaultMessageAction implements com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction {
   private final android.content.Intent mIntent;
   private final android.content.Context mContext;

   public DefaultMessageAction(android.content.Context context, android.content.Intent intent) {
      super();
      this.mContext = context;
      this.mIntent = intent;
   }

   public final int onAction(int action) {
      if(action != IMessageAction.ACTION_SLIDE_RIGHT) {
         return 0;
      }

      if(mIntent != null) {
         // A Context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity;
         // the flag is added to the stored intent itself on each call.
         mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         try {
            mContext.startActivity(mIntent);
         }
         catch(Exception e) {
            e.printStackTrace();
         }
      }

      return 0;
   }
}
