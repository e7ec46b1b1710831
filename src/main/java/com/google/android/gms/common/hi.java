package com.google.android.gms.common;

/**
 * Holds one static two-element e array, built from an hj and an hk instance.
 */
final class hi {

    static final e[] a = {
        new hj(e.a("")),
        new hk(e.a(""))
    };

}
