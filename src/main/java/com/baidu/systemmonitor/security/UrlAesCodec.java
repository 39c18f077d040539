/*
 * Turns a string into a URL-safe token and back. encrypt runs AES over the string's bytes,
 * Base64-encodes the result and URL-encodes that text, and decrypt undoes the three steps in
 * reverse order. Both methods derive the key the same way, from the MD5 hex of a fixed seed, and
 * pass the same fixed first argument to AESUtil. A token therefore round-trips only while both of
 * those stay unchanged.
 */
package com.baidu.systemmonitor.security;

import com.baidu.android.common.security.AESUtil;
import com.baidu.android.common.security.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * URL AES 加解密工具
 */
public final class UrlAesCodec
{
    /**
     * Indexed by a nibble from 0 to 15, so the hex text is upper case; changing the case would
     * change the derived key.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
            'F'};

    /**
     * 加密URL
     */
    public static String encrypt(String url)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {
        String md5 = "";
        try
        {
            md5 = md5Hex("KEY_SEED_PLACEHOLDER");
        }
        catch (NoSuchAlgorithmException e)
        {
            // ignore
        }
        // An MD5 digest gives 32 hex characters, so this keeps the last 16 as the key text;
        // decrypt must derive the key in exactly the same way.
        String keyString = md5.substring(md5.length() / 2);

        // Both getBytes here and new String in decrypt use the platform default charset.
        return URLEncoder.encode(
                Base64.encode(AESUtil.encrypt("2013010111143000", keyString, url.getBytes()),
                        "utf-8"), "utf-8");
    }

    /**
     * 解密URL
     */
    public static String decrypt(String url)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {

        String md5 = "";
        try
        {
            md5 = md5Hex("KEY_SEED_PLACEHOLDER");
        }
        catch (NoSuchAlgorithmException e)
        {
            // ignore
        }
        String keyString = md5.substring(md5.length() / 2);

        String urlDesc2 = URLDecoder.decode(url, "utf-8");
        byte[] urlDesc3 = null;
        try
        {
            urlDesc3 = Base64.decode(urlDesc2.getBytes());
        }
        catch (Exception e)
        {
            // Any Base64 failure surfaces as IllegalArgumentException, with the original exception
            // attached as its cause.
            throw new IllegalArgumentException("url is not valid Base64", e);
        }

        byte[] bo = AESUtil.decrypt("2013010111143000", keyString, urlDesc3);

        return new String(bo);

    }

    private static String md5Hex(String text) throws NoSuchAlgorithmException
    {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(text.getBytes());
        byte[] digestBytes = digest.digest();

        StringBuilder postSignature = new StringBuilder(digestBytes.length * 2);

        for (int i = 0; i < digestBytes.length; ++i)
        {
            // For byte 0xAB (-85), (b & 0xf0) >>> 4 is 10, giving 'A', and b & 0xf is 11, giving
            // 'B'; masking before the shift keeps negative bytes in range.
            postSignature.append(HEX_DIGITS[(digestBytes[i] & 0xf0) >>> 4]);
            postSignature.append(HEX_DIGITS[digestBytes[i] & 0xf]);
        }

        return postSignature.toString();
    }
}
