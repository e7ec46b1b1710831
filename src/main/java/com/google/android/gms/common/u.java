/*
 * Holds one static array with two elements, a v and a w, each built from e.a's result.
 */
package com.google.android.gms.common;

final class u {
  static final e[] a = new e[] { new v(e.a("")), new w(e.a("")) };
}
