/*
 * Holds a static two-element e array, one fs and one ft, each constructed from the bytes e.a
 * returns.
 */
package com.google.android.gms.common;

final class fr {

    static final e[] a = new e[] {
            new fs(e.a("")),
            new ft(e.a(""))
    };
}
