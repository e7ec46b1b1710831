/*
 * Hands its array to BaseByteKeyBlob; getBytes answers with a CertificateDecoder.decode result.
 */
package com.google.android.gms.common;

final class KeyBlobThree extends BaseByteKeyBlob {
    KeyBlobThree(byte[] DATA) {
        super(DATA);
    }

    @Override
    protected byte[] getBytes() {
        return CertificateDecoder.decode("");
    }
}
