/*
 * Shares one static e array, built once at class initialization from an ei then an ej.
 */
package com.google.android.gms.common;

final class eh {

    static final e[] a = {
            new ei(e.a("")),
            new ej(e.a(""))
    };
}
