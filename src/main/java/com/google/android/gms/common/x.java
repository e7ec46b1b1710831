/*
 * Holds one static array with two elements, a y and a z, each built from e.a's result.
 */
package com.google.android.gms.common;

final class x {
  static final e[] a = new e[] { new y(e.a("")), new z(e.a("")) };
}
