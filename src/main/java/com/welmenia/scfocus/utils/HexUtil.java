/*
 * Converts between byte arrays and lowercase hexadecimal text at two characters per byte, high
 * nibble first; HmacSHA256Utils uses encode to render MAC output.
 */
package com.welmenia.scfocus.utils;

import android.text.TextUtils;

public class HexUtil {

    /**
     * Returns null for a null array and also for an empty one, because strHex is assigned only
     * when at least one byte is present. Example: byte 0xA3 gives higher 10, written as 'a', and
     * lower 3, written as '3', so the result is "a3".
     */
    public static String encode(byte[] bytes) {
        String strHex = null;
        if (bytes == null) {
            return null;
        }
        if (bytes.length > 0) {
            StringBuffer sb = new StringBuffer();
            // b >> 4 sign-extends negative bytes, so the mask with 0xf is what keeps only the four
            // high bits, for example 0xA3 becomes 0xA.
            for (byte b : bytes) {
                //字节高4位
                int higher = ((b >> 4) & 0xf);
                //字节低4位
                int lower = (b & 0xf);
                //根据高低位值矫正生成字符
                char chHigher = (char) (higher > 9 ? (higher - 10 + 'a') : (higher + '0'));
                char chLower = (char) (lower > 9 ? (lower - 10 + 'a') : (lower + '0'));
                //追加字符
                sb.append(chHigher).append(chLower);
            }
            strHex = sb.toString();
        }
        return strHex;
    }

    /**
     * 16进制字符串转字节数组
     */
    public static byte[] decode(String strHex) {
        if (TextUtils.isEmpty(strHex)) return null;
        int iLen = strHex.length();
        char[] ch = strHex.toCharArray();
        byte[] bytes = new byte[iLen / 2];
        int temp = 0;
        int higher = 0;
        int lower = 0;
        int arrIndex = 0;

        // Null or empty input returns null before this point. An odd-length string skips the loop,
        // so it returns an array of length iLen / 2 left all zero; for example "abc" gives one
        // zero byte.
        if (iLen > 0 && iLen % 2 == 0) {
            for (int i = 0; i < iLen - 1; ) {
                int c1 = ch[i];
                int c2 = ch[i + 1];

                if (c1 >= 'A' && c1 <= 'F') {
                    higher = c1 - 65 + 10;
                } else if (c1 >= 'a' && c1 <= 'f') {
                    higher = c1 - 97 + 10;
                } else if (c1 >= '0' && c1 <= '9') {
                    higher = c1 - 48;
                }

                if (c2 >= 'A') {
                    lower = c2 - 65 + 10;
                } else if (c2 >= 'a') {
                    lower = c2 - 97 + 10;
                } else if (c2 >= '0') {
                    lower = c2 - 48;
                }

                // Packs the two nibbles into one byte. Example: "3F" gives higher 3 and lower 'F'
                // - 65 + 10 = 15, so temp is 0x3F.
                temp = ((higher & 0xf) << 4) | (lower & 0xf);
                bytes[arrIndex] = (byte) temp;
                i = i + 2;
                arrIndex++;
            }
        }
        return bytes;
    }
}
