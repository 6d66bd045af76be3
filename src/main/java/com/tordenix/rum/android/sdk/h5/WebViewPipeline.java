/*
 * Adds no behaviour to CapturePipeline; it gives WebViewCaptureService a distinct pipeline type to
 * cast to in its constructor.
 */
package com.tordenix.rum.android.sdk.h5;

import com.tordenix.rum.android.sdk.capture2.CapturePipeline;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

public class WebViewPipeline extends CapturePipeline {
    public WebViewPipeline(RumConfig config, TracingManager environment) {
        super(config, environment);
    }
}
