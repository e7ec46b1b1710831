/*
 * Shares one static e array, built once at class initialization from an eo then an ep.
 */
package com.google.android.gms.common;

final class en {

    static final e[] a = {
            new eo(e.a("")),
            new ep(e.a(""))
    };
}
