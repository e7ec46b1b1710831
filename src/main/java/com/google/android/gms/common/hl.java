/*
 * Holds one static array of two e values, an hm and an hn, each built from e.a output.
 */
package com.google.android.gms.common;

final class hl {
    static final e[] a = new e[]{new hm(e.a("")), new hn(e.a(""))};
}
