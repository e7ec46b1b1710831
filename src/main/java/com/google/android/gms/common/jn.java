/*
 * Static one-element e array holding a single jo built from e.a(""), created once at class
 * initialization.
 */
package com.google.android.gms.common;

final class jn {
    static final e[] a = {new jo(e.a(""))};
}
