package com.tordenix.rum.android.sdk.webview2;

import io.opentelemetry.api.trace.Span;

/**
 * Interface for setting attributes on OpenTelemetry spans.
 */
public interface AttributeSetter {

    /**
     * Safely sets an attribute on the provided span
     *
     * @param span Span to set attribute on
     * @param key Key for the attribute
     * @param value Value for the attribute
     */
    void setAttribute(Span span, String key, Object value);
}
