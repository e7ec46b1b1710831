/*
 * Stand-in for the native report codec (libcmcm_support_eltavio_standard.so, loaded by
 * SupportClient), which is outside code that can't be had. It encodes nothing: a report is plain
 * UTF-8 text, the public part "product=<app id>&<public data>\n" followed by
 * "table=<table>&<data>\n".
 */
package com.cmcm.support;

import java.nio.charset.Charset;

class NativeCodec {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * The public part of every report of this app id and public data.
     */
    static byte[] c(String appId, String token, String configPath) {
        return ("product=" + appId + "&" + token + "\n").getBytes(UTF8);
    }

    /**
     * One whole report: the public part, then the table and its data.
     */
    static byte[] a(String key, String data, String appId, String token, int level, String configPath) {
        byte[] head = c(appId, token, configPath);
        byte[] body = ("table=" + key + "&" + data + "\n").getBytes(UTF8);
        byte[] result = new byte[head.length + body.length];
        System.arraycopy(head, 0, result, 0, head.length);
        System.arraycopy(body, 0, result, head.length, body.length);
        return result;
    }
}
