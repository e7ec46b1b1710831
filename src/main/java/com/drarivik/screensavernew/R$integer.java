package com.drarivik.screensavernew;

/**
 * Integer resource ids. custom_fill_parent is 2131427329 = 0x7f0b0001, type 0x0b, entry 1. It
 * names a value read through Resources, not a view id.
 */
public final class R$integer {
    public static final int custom_fill_parent = 2131427329;
}
