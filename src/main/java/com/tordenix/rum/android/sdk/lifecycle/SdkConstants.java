/*
 * Holds fixed values: a debug switch, a view-capture package name and a channel label.
 */
package com.tordenix.rum.android.sdk.lifecycle;

public final class SdkConstants {

    public final static boolean DEBUG=false;

    public final static String VIEW_CAPTURE_PACKAGE="com.tordenix.rum.capture.view";

    public final static String DISTRIBUTE_CHANNEL = "distribute";
}
