/*
 * Holds a two-element static array of e, an hu then an hv, created at class initialization.
 */
package com.google.android.gms.common;

final class ht {
   static final e[] a = new e[]{new hu(e.a("")), new hv(e.a(""))};
}
