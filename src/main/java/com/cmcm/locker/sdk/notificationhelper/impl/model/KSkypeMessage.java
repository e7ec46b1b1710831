/*
 * Message class with type 1011 that serves two packages, kept in one read-only set rather than a
 * single constant.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class KSkypeMessage extends KNotificationMessageClassBase {
   /**
    * Every Skype package that ObserverFactory maps to this parser.
    */
   public static final Set PACKAGE_NAMES;

   static {
      Set packageNames = new HashSet();
      packageNames.add("com.skype.raider");
      packageNames.add("com.skype.rover");
      // Wrapping the set makes add or remove through PACKAGE_NAMES throw, so the shared mapping
      // cannot change.
      PACKAGE_NAMES = Collections.unmodifiableSet(packageNames);
   }

   public KSkypeMessage() {
      super(1011);
   }
}
