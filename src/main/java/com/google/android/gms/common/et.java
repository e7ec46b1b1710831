/*
 * Shares one static e array, filled once at class initialization with a single eu entry.
 */
package com.google.android.gms.common;

final class et {

    static final e[] a = {
            new eu(e.a("")),
    };
}
