/*
 * Passes its array to BaseByteKeyBlob; getBytes returns a CertificateDecoder.decode result.
 */
package com.google.android.gms.common;

final class KeyBlobOne extends BaseByteKeyBlob {
    KeyBlobOne(byte[] DATA) {
        super(DATA);
    }

    @Override
    protected byte[] getBytes() {
        return CertificateDecoder.decode("");
    }
}
