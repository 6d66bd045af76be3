/*
 * Starts a StringBuilder that holds the given text; a null text throws NullPointerException.
 */
package com.tordenix.rum.android.sdk.text;

public final class TextBuilder {
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
