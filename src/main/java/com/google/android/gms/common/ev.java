/*
 * Shares one static e array, built once at class initialization from an ew then an ex.
 */
package com.google.android.gms.common;

final class ev {

    static final e[] a = {
            new ew(e.a("")),
            new ex(e.a(""))
    };
}
