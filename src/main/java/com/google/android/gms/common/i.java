/*
 * Holds a two-element static array of e, a j then a k, created at class initialization.
 */
package com.google.android.gms.common;

final class i {
   static final e[] a = new e[]{new j(e.a("")), new k(e.a(""))};
}
