/*
 * Holds a one-element static array of e, built once when the class is initialized.
 */
package com.google.android.gms.common;

final class ho {
   static final e[] a = new e[]{new hp(e.a(""))};
}
