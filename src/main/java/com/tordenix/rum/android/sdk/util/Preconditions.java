/*
 * Throws NullPointerException with the caller's message on null, otherwise returns the value so
 * the check can be used inline.
 */
package com.tordenix.rum.android.sdk.util;

public final class Preconditions {
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
