package com.google.android.gms.common;

/**
 * Holds one static two-element e array, built from an hg and an hh instance.
 */
final class hf {

    static final e[] a = {
        new hg(e.a("")),
        new hh(e.a(""))
    };

}
