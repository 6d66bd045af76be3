/*
 * Compile-time constants that name the custom capture, with its debug flag and a distribution mode
 * string.
 */
package com.tordenix.rum.android.sdk.custom;

public final class CustomCaptureConstants {
    public static final String CUSTOM_CAPTURE_NAME = "com.tordenix.rum.capture.custom";
    public static final boolean DEBUG = false;
    public static final String DISTRIBUTE_MODE = "distribute";
}
