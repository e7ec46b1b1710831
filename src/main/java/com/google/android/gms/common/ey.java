/*
 * Shares one static e array, built once at class initialization from an ez then an fa.
 */
package com.google.android.gms.common;

final class ey {

    static final e[] a = {
            new ez(e.a("")),
            new fa(e.a(""))
    };
}
