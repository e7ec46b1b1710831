/*
 * Stores its array through BaseByteKeyBlob; getBytes returns freshly decoded bytes from
 * CertificateDecoder.
 */
package com.google.android.gms.common;

final class KeyBlobTwo extends BaseByteKeyBlob {
    KeyBlobTwo(byte[] DATA) {
        super(DATA);
    }

    @Override
    protected byte[] getBytes() {
        return CertificateDecoder.decode("");
    }
}
