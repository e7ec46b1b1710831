/*
 * Subclass of fe that hands its constructor bytes straight to fe and overrides b to call e.a
 * afresh on every call.
 */
package com.google.android.gms.common;

final class eu extends fe {

	eu(byte[] keyBytes) {
		super(keyBytes);
	}

	@Override
	protected byte[] b() {
		return e.a("");
	}
}
