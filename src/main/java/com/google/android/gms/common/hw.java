package com.google.android.gms.common;

/**
 * Holds a two-element static array of e, an hx then an hy, created at class initialization.
 */
final class hw {
   static final e[] a = new e[]{new hx(e.a("")), new hy(e.a(""))};
}
