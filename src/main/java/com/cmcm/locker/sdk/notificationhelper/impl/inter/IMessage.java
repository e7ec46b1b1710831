/*
 * Describes one displayable message: its source package, title, content, time, images, id, tag and
 * type, plus an action that receives user gestures. Implementations can be parcelled and ordered,
 * and expose privacy, removal and unlock flags.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.inter;

public interface IMessage extends android.os.Parcelable, java.lang.Comparable {
   public static final String MESSAGEINTENT = "com.liebao.message";
   public static final String MESSAGEINTENT_KEY = "msg";

   public IMessageAction getAction();

   public android.graphics.Bitmap getBitmap();

   public android.graphics.Bitmap getPkgIcon();

   public String getContent();

   public int getId();

   public String getPackageName();

   public String getTag();

   public long getTime();

   public String getTitle();

   public int getType();

   /**
    * A match test separate from equals; each implementation chooses which fields must agree.
    */
   public boolean isSameMessage(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message);

   public boolean isSupportPrivacy();

   public boolean needRemove();

   public boolean needUnlock();

}
