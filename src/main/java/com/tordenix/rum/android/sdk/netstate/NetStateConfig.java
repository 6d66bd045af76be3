/*
 * Constants for the network state capture module: a debug flag fixed to false, its capture name
 * and a distribution label.
 */
package com.tordenix.rum.android.sdk.netstate;

public final class NetStateConfig {

    public static final boolean DEBUG_ENABLED = false;
    public static final String CAPTURE_NAME = "com.tordenix.rum.capture.netstate";
    public static final String DISTRIBUTION = "distribute";
}
