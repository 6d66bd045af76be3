/*
 * Null and zero-length text both count as empty.
 */
package com.tordenix.rum.android.sdk.util;

public final class StringUtils2 {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
