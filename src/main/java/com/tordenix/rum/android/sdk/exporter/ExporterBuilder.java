/*
 * Collects an endpoint, extra headers and a config callback through chained setters, and build()
 * passes all three to a new OtlpHttpSpanExporter.
 */
package com.tordenix.rum.android.sdk.exporter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ExporterBuilder {
    public String endpoint;
    public final Map<String, String> headers = new HashMap<>();
    public OtlpHttpSpanExporter.ConfigCallback callback;

    public ExporterBuilder setEndpoint(String endpoint) {
        Objects.requireNonNull(endpoint, "endpoint");
        this.endpoint = endpoint;
        return this;
    }

    public ExporterBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public ExporterBuilder setCallback(OtlpHttpSpanExporter.ConfigCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The headers map itself is handed over, so headers added after build() also reach the
     * exporter; endpoint stays null if setEndpoint was never called.
     */
    public OtlpHttpSpanExporter build() {
        return new OtlpHttpSpanExporter(endpoint, headers, callback);
    }
}
