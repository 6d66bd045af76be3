/*
 * Fixed constants for WebView capture: an off flag, a package-style name and a type label.
 */
package com.tordenix.rum.android.sdk.h5;

public final class WebViewConstants {

    public static final boolean ENABLED = false;
    public static final String CAPTURE_PACKAGE = "com.tordenix.rum.capture.webview";
    public static final String DISTRIBUTE_TYPE = "distribute";
}
