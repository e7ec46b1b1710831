/*
 * Holds a static two-element e array, one fp and one fq, built once when fo is initialized.
 */
package com.google.android.gms.common;

final class fo {

    static final e[] a = new e[] {
            new fp(e.a("")),
            new fq(e.a(""))
    };
}
