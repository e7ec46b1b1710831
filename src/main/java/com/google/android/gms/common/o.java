/*
 * Holds one static array with two elements, a p and a q, each built from e.a's result.
 */
package com.google.android.gms.common;

final class o {
  static final e[] a = new e[] { new p(e.a("")), new q(e.a("")) };
}
