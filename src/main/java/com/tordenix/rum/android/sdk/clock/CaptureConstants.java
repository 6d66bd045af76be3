/*
 * Compile-time constants that name the clock capture, with its debug flag and a distribution mode
 * string.
 */
package com.tordenix.rum.android.sdk.clock;

public final class CaptureConstants {
    public static final String CLOCK_CAPTURE_NAME = "com.tordenix.rum.capture.clock";
    public static final boolean DEBUG = false;
    public static final String DISTRIBUTE_MODE = "distribute";
}
