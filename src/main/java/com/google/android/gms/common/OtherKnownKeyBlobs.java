/*
 * A second static CertificateDecoder array of two blobs, each constructed from decoded bytes.
 */
package com.google.android.gms.common;

final class OtherKnownKeyBlobs {
    static final CertificateDecoder[] blobs=new CertificateDecoder[]{
         new KeyBlobFour(CertificateDecoder.decode("")),
         new KeyBlobFive(CertificateDecoder.decode(""))
    };
}
