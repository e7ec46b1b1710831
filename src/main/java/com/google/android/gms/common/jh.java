/*
 * Static two-element e array holding a ji and a jj, each built from e.a(""), filled once when the
 * class initializes.
 */
package com.google.android.gms.common;

final class jh {
    static final e[] a = {new ji(e.a("")), new jj(e.a(""))};
}
