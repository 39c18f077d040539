/*
 * Stand-in for the Base64 helper of the vendor's common library (not to be had), handed on to the
 * platform's android.util.Base64.
 */
package com.baidu.android.common.security;

import java.io.UnsupportedEncodingException;

public final class Base64 {
    private Base64() {
    }

    public static String encode(byte[] data, String charset) throws UnsupportedEncodingException {
        return new String(android.util.Base64.encode(data, android.util.Base64.NO_WRAP), charset);
    }

    public static byte[] decode(byte[] data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
