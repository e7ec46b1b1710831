/*
 * Shares one static e array, filled once at class initialization with a single eg entry.
 */
package com.google.android.gms.common;

final class ef {

    static final e[] a = {
            new eg(e.a("")),
    };
}
