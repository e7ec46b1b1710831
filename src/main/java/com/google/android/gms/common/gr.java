/*
 * Holds one static array a with a single entry, a gs built from e.a's bytes, filled once at class
 * initialization.
 */
package com.google.android.gms.common;

final class gr {
   static final e[] a;

   static {
      e[] entries = new e[]{new gs(e.a(""))};
      a = entries;
   }
}
