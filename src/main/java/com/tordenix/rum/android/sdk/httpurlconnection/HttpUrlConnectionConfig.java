/*
 * Constants for the HttpURLConnection capture module: a debug flag fixed to false, its capture
 * name and a distribution label.
 */
package com.tordenix.rum.android.sdk.httpurlconnection;

public final class HttpUrlConnectionConfig {

    public static final boolean DEBUG_ENABLED = false;
    public static final String CAPTURE_NAME = "com.tordenix.rum.capture.network.httpurlconnection";
    public static final String DISTRIBUTION = "distribute";
}
