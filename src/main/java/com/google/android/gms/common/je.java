/*
 * Static two-element e array holding a jf and a jg, each built from e.a(""), created once at class
 * initialization.
 */
package com.google.android.gms.common;

final class je {
    static final e[] a = {new jf(e.a("")), new jg(e.a(""))};
}
