/*
 * Holds a two-element static array of e, holding an hr then an hs, each built from e.a output;
 * this compiles only because fe is a subtype of e.
 */
package com.google.android.gms.common;

final class hq {
   static final e[] a = new e[]{new hr(e.a("")), new hs(e.a(""))};
}
