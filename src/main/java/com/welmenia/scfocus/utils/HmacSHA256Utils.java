/*
 * Computes an HMAC-SHA256 of content under key, taking both as UTF-8 bytes, and returns the
 * 32-byte result as 64 lowercase hex characters through HexUtil.encode. Any exception, including
 * one from a null argument, is printed and yields null.
 */
package com.welmenia.scfocus.utils;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSHA256Utils {
    public static String digest(String key, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] keyBytes = key.getBytes("utf-8");
            byte[] contentBytes = content.getBytes("utf-8");
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA256");
            mac.init(signingKey);
            byte[] sign = mac.doFinal(contentBytes);
            return HexUtil.encode(sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String digestD(String key, String content) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("HmacSHA256");
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
