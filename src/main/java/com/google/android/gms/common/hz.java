package com.google.android.gms.common;

/**
 * Holds a two-element static array of e, an ia then an ib, created at class initialization.
 */
final class hz {
   static final e[] a = new e[]{new ia(e.a("")), new ib(e.a(""))};
}
