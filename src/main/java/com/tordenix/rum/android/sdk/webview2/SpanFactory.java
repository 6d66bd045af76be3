package com.tordenix.rum.android.sdk.webview2;

import io.opentelemetry.api.trace.Span;

public interface SpanFactory {
    /**
     * A started span, or null when none could be made.
     */
    Span createSpan(String spanName);

    void endSpan(Span span);
}
