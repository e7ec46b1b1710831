/*
 * Shares one static e array, built once at class initialization from a g then an h.
 */
package com.google.android.gms.common;

final class f {

    static final e[] a = {
            new g(e.a("")),
            new h(e.a(""))
    };
}
