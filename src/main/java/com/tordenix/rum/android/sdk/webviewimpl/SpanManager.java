/*
 * Creates and ends spans for the WebView code through TracingManager's static helpers, catching
 * exceptions so that callers get a null or a log line instead of a throw.
 */
package com.tordenix.rum.android.sdk.webviewimpl;

import com.tordenix.rum.android.sdk.webview2.SpanFactory;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.log.Logger2;

import io.opentelemetry.api.trace.Span;

import java.util.HashMap;

/**
 * Implementation of SpanFactory that creates and ends spans through TracingManager.
 */
public class SpanManager implements SpanFactory {
    public static final String TAG = "WebView [SpanManager]";

    @Override
    public Span createSpan(String spanName) {
        try {
            // Passes a new, empty attribute map and false, and returns whatever span
            // TracingManager gives back.
            return TracingManager.recordEventAndEnd(spanName, new HashMap(), false);
        } catch (Exception e) {
            Logger2.e(TAG, "<createSpan> error creating span: %s", e.getMessage());
            // Callers must handle a null result when creation fails.
            return null;
        }
    }

    @Override
    public void endSpan(Span span) {
        try {
            TracingManager.endSpan(span);
        } catch (Exception e) {
            Logger2.e(TAG, "<endSpan> error ending span: %s", e.getMessage());
        }
    }
}
