/*
 * Sets up a capture pipeline for OkHttp3 traffic; it adds nothing to the base pipeline and only
 * passes the config and tracing manager to it.
 */
package com.tordenix.rum.android.sdk.okhttp;

import com.tordenix.rum.android.sdk.capture2.CapturePipeline;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

/**
 * 处理Okhttp3相关的拦截
 */
public class OkHttp3CapturePipeline extends CapturePipeline {

    public OkHttp3CapturePipeline(final RumConfig rumConfig,
                                  final TracingManager tracingManager) {
        super(rumConfig, tracingManager);
    }

}
