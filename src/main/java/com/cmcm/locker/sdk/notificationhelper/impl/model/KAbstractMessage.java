/*
 * Message model that the notification message types build on. Its setters normalise the IMessage
 * fields: null title, content and package become empty strings, titles are trimmed, and negative
 * times become the current time. Parcel reading and writing use one fixed field order. Ordering is
 * by time, and equals and hashCode work over the type, package, title, content and time.
 * isSameMessage is a looser match on type, title and, for some types, package.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.cmcm.locker.sdk.notificationhelper.impl.util.PackageUtil;

public class KAbstractMessage implements com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage {
   private int mId;
   private com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction mAction;
   private android.graphics.Bitmap mBitmap;
   private android.graphics.Bitmap mPkgIcon;
   private String mContent;
   private long mTime;
   private String mTitle;
   private String mTag;
   private String mPackageName;
   private int mType;
   private boolean needUnlock;
   private boolean needRemove;
   /**
    * Parcelable requires this factory; it rebuilds instances through the Parcel constructor.
    */
   public static final android.os.Parcelable.Creator CREATOR;

   static {
      CREATOR = new android.os.Parcelable.Creator() {
         @Override
         public KAbstractMessage createFromParcel(android.os.Parcel parcel) {
            return new KAbstractMessage(parcel);
         }

         @Override
         public KAbstractMessage[] newArray(int size) {
            return new KAbstractMessage[size];
         }
      };
   }

   public KAbstractMessage() {
      super();
      this.needUnlock = true;
      this.needRemove = false;
      this.setType(0);
      // clear() goes through the setters, so title, content and package start as empty strings
      // while the tag stays null; equals and hashCode call methods on those strings and rely on
      // them not being null.
      this.clear();
   }

   public KAbstractMessage(int type) {
      super();
      this.needUnlock = true;
      this.needRemove = false;
      this.setType(type);
      this.clear();
   }

   /**
    * Reads the fields in exactly the order writeToParcel writes them. The action and the two flags
    * are not parcelled, so a copy has no action, needUnlock true and needRemove false.
    */
   protected KAbstractMessage(android.os.Parcel parcel) {
      super();
      this.needUnlock = true;
      this.needRemove = false;
      this.mType = parcel.readInt();
      this.mPackageName = parcel.readString();
      this.mTime = parcel.readLong();
      this.mTitle = parcel.readString();
      this.mContent = parcel.readString();
      this.mBitmap = ((android.graphics.Bitmap)parcel.readParcelable(android.graphics.Bitmap.class.getClassLoader()));
      this.mPkgIcon = ((android.graphics.Bitmap)parcel.readParcelable(android.graphics.Bitmap.class.getClassLoader()));
      this.mId = parcel.readInt();
      this.mTag = parcel.readString();
   }

   private void clear() {
      this.setPackageName(null);
      this.setTime(0);
      this.setTitle(null);
      this.setContent(null);
      this.setAction(null);
      this.setBitmap(null);
      this.setPkgIcon(null);
      this.setId(0);
      this.setTag(null);
      this.setNeedUnlock(true);
   }

   /**
    * Orders by time ascending: 5 against 9 gives -1, and equal times give 0. Comparing explicitly
    * avoids the overflow that subtracting two longs could cause.
    */
   public int compareTo(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message) {
      int result;
      if(mTime > message.getTime()) {
         result = 1;
      }
      else {
         if(mTime < message.getTime()) {
            result = -1;
         }
         else {
            result = 0;
         }
      }

      return result;
   }

   public int compareTo(Object o) {
      // Bridge for the raw Comparable; an argument that is not an IMessage throws
      // ClassCastException.
      return this.compareTo(((com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage)o));
   }

   /**
    * Copies the shared fields through the setters, so normalisation is applied again; the package
    * icon and needRemove are not copied.
    */
   protected void copyFromMessage(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message) {
      this.setType(message.getType());
      this.setPackageName(message.getPackageName());
      this.setTime(message.getTime());
      this.setTitle(message.getTitle());
      this.setContent(message.getContent());
      this.setAction(message.getAction());
      this.setBitmap(message.getBitmap());
      this.setId(message.getId());
      this.setTag(message.getTag());
      this.setNeedUnlock(message.needUnlock());
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Strict form: time, id and tag must all match as well.
    */
   protected boolean equals(KAbstractMessage message) {
      return this.equals(message, false, false);
   }

   // The flags skip the time check and the id/tag check respectively.
   protected final boolean equals(KAbstractMessage message, boolean ignoreTime, boolean ignoreIdAndTag) {
      if(message == null || this.getType() != message.getType()) {
         return false;
      }

      if(!ignoreTime && this.getTime() != message.getTime()) {
         return false;
      }

      if(!ignoreIdAndTag) {
         // Tags match when both are null or when they are equal strings; a null tag never matches
         // a non-null one, in either order.
         boolean sameTag = this.getTag() == null && message.getTag() == null
               || this.getTag() != null && this.getTag().equals(message.getTag());
         if(this.getId() != message.getId() || !sameTag) {
            return false;
         }
      }

      // Title and content are compared exactly, but the package is compared ignoring case, which
      // lines up with hashCode lower-casing it.
      return this.getContent().equals(message.getContent())
            && this.getTitle().equals(message.getTitle())
            && this.getPackageName().equalsIgnoreCase(message.getPackageName());
   }

   public final boolean equals(Object o) {
      boolean result;
      if(o == null) {
         result = false;
      }
      else if(!(o instanceof KAbstractMessage)) {
         result = false;
      }
      else {
         // Any KAbstractMessage subclass is accepted, and the protected overload decides;
         // subclasses may override that overload.
         result = this.equals(((KAbstractMessage)o));
      }

      return result;
   }

   public com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction getAction() {
      return mAction;
   }

   public android.graphics.Bitmap getBitmap() {
      return mBitmap;
   }

   public final String getContent() {
      return mContent;
   }

   public final int getId() {
      return mId;
   }

   public final String getPackageName() {
      return mPackageName;
   }

   public android.graphics.Bitmap getPkgIcon() {
      // The stored mPkgIcon is ignored here; the icon is looked up from the package name on every
      // call.
      return PackageUtil.getPackageIcon(Commons.getBaseContext(), mPackageName);
   }

   public final String getTag() {
      return mTag;
   }

   public final long getTime() {
      return mTime;
   }

   public final String getTitle() {
      return mTitle;
   }

   public final int getType() {
      return mType;
   }

   /**
    * The hash uses only fields that equals also compares, and lower-cases the package to line up
    * with equalsIgnoreCase.
    */
   public int hashCode() {
      return this.hashCode(false);
   }

   protected final int hashCode(boolean ignoreTime) {
      // For type 2 the shift gives 2 << 10 = 2048, and the hash of the string "2048" is used.
      int typeHash = String.valueOf(mType << (mType + 8)).hashCode();
      int packageHash = mPackageName.toLowerCase().hashCode();
      int hash = (typeHash ^ 0x735df9b1) << 1;
      hash = (hash ^ packageHash) >> 1;
      hash = (hash ^ mTitle.hashCode()) << 2;
      hash = (hash ^ mContent.hashCode()) << 1;
      // Folds both 32-bit halves of the time into the hash; with ignoreTime the time is left out,
      // for subclasses that ignore it.
      return !ignoreTime ? hash ^ ((int)mTime) ^ ((int)(mTime >> 32)) : hash;
   }

   public boolean isDuplicated(KAbstractMessage message) {
      // Never reports a duplicate at this level.
      return false;
   }

   /**
    * Looser than equals: the types must match, and for types 0, 100 and 2 the package too, with
    * case counted; the overload then compares titles. For example, two type-2 messages from one
    * package, both titled "A", match even when their times differ.
    */
   public boolean isSameMessage(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message) {
      if(!(message instanceof KAbstractMessage) || this.getType() != message.getType()) {
         return false;
      }

      // Only these types must also come from the same package.
      boolean checkPackage = this.getType() == 0 || this.getType() == 100 || this.getType() == 2;
      if(checkPackage && !this.getPackageName().equals(message.getPackageName())) {
         return false;
      }

      // Dispatches to the protected overload, which subclasses replace.
      return this.isSameMessage(((KAbstractMessage)message));
   }

   protected boolean isSameMessage(KAbstractMessage message) {
      return this.getTitle().equals(message.getTitle());
   }

   public boolean isSupportPrivacy() {
      return true;
   }

   @Override
   public boolean needRemove() {
      return this.needRemove;
   }

   @Override
   public boolean needUnlock() {
      return this.needUnlock;
   }

   protected final void setAction(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction action) {
      mAction = action;
   }

   protected final void setBitmap(android.graphics.Bitmap bitmap) {
      mBitmap = bitmap;
   }

   protected final void setContent(String content) {
      if(content == null) {
         content = "";
      }

      mContent = content;
   }

   protected final void setId(int id) {
      mId = id;
   }

   public void setNeedRemove(boolean needRemove) {
      this.needRemove = needRemove;
   }

   public void setNeedUnlock(boolean needUnlock) {
      this.needUnlock = needUnlock;
   }

   protected final void setPackageName(String packageName) {
      if(packageName == null) {
         packageName = "";
      }

      mPackageName = packageName;
   }

   public void setPkgIcon(android.graphics.Bitmap pkgIcon) {
      this.mPkgIcon = pkgIcon;
   }

   protected final void setTag(String tag) {
      mTag = tag;
   }

   /**
    * Only negative times are replaced by the clock; 0, which clear() sets, is kept.
    */
   protected final void setTime(long time) {
      long value;
      if(time < 0) {
         value = System.currentTimeMillis();
      }
      else {
         value = time;
      }

      mTime = value;
   }

   protected final void setTitle(String title) {
      String value;
      if(title == null) {
         value = "";
      }
      else {
         // " Bob " is stored as "Bob", so title matching sees trimmed titles.
         value = title.trim();
      }

      mTitle = value;
   }

   protected final void setType(int type) {
      mType = type;
   }

   public void writeToParcel(android.os.Parcel parcel, int flags) {
      // The order must stay in step with the Parcel constructor.
      parcel.writeInt(mType);
      parcel.writeString(mPackageName);
      parcel.writeLong(mTime);
      parcel.writeString(mTitle);
      parcel.writeString(mContent);
      parcel.writeParcelable(mBitmap, flags);
      parcel.writeParcelable(mPkgIcon, flags);
      parcel.writeInt(mId);
      parcel.writeString(mTag);
   }
}
