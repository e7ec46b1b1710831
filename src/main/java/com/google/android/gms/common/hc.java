package com.google.android.gms.common;

/**
 * Holds one static two-element e array, built from an hd and an he instance.
 */
final class hc {

    static final e[] a = {
        new hd(e.a("")),
        new he(e.a(""))
    };

}
