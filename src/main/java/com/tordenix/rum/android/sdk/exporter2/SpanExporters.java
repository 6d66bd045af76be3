package com.tordenix.rum.android.sdk.exporter2;

import io.opentelemetry.sdk.trace.export.SpanExporter;

/**
 * Holds the exporter that uploads the spans stored on disk, so that it can be flushed from
 * outside the batch processor that drives it.
 */
public final class SpanExporters {
    public static volatile SpanExporter diskReader;

    public static void setDiskReader(SpanExporter reader) {
        diskReader = reader;
    }
}
