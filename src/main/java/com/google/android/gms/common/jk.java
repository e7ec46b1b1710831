/*
 * Static two-element e array holding a jl and a jm, both fe subclasses, each built from e.a("").
 */
package com.google.android.gms.common;

final class jk {
    static final e[] a = {new jl(e.a("")), new jm(e.a(""))};
}
