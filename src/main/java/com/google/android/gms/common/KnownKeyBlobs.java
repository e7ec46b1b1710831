/*
 * Static array of two key blobs, typed as CertificateDecoder, built at class initialization.
 */
package com.google.android.gms.common;

final class KnownKeyBlobs {
    static final CertificateDecoder[] blobs=new CertificateDecoder[]{
         new KeyBlobTwo(CertificateDecoder.decode("")),
         new KeyBlobThree(CertificateDecoder.decode(""))
    };
}
