/*
 * Constants for the native crash capture module: a debug flag fixed to false, its capture name and
 * a distribution label.
 */
package com.tordenix.rum.android.sdk.nativecrash;

public final class NativeCrashConfig {

    public static final boolean DEBUG_ENABLED = false;
    public static final String CAPTURE_NAME = "com.tordenix.rum.capture.nativecrash";
    public static final String DISTRIBUTION = "distribute";
}
