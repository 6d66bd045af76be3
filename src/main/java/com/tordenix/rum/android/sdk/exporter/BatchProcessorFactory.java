/*
 * Wraps a span exporter so that a callback learns which spans were exported successfully, then
 * returns a batch processor builder around the wrapper. The wrapper forwards export, flush and
 * shutdown to the real exporter unchanged; only export adds the completion hook.
 */
package com.tordenix.rum.android.sdk.exporter;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor;
import io.opentelemetry.sdk.trace.export.BatchSpanProcessorBuilder;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.Collection;

/**
 * Batch processors whose callback hears of each batch the exporter took.
 */
public final class BatchProcessorFactory {
    public static BatchSpanProcessorBuilder create(SpanExporter exporter, ExportCallback callback) {
        return BatchSpanProcessor.builder(new SpanExporter() {
            @Override
            public CompletableResultCode export(Collection<SpanData> spans) {
                CompletableResultCode result = exporter.export(spans);
                // The hook runs when the export completes, on the thread that completes it, or at
                // once if the result is already done; failed exports never reach the callback.
                result.whenComplete(() -> {
                    if (result.isSuccess()) {
                        callback.onExported(spans);
                    }
                });
                // Returns the same result object, so the processor still sees the real outcome and
                // timing.
                return result;
            }

            @Override
            public CompletableResultCode flush() {
                return exporter.flush();
            }

            @Override
            public CompletableResultCode shutdown() {
                return exporter.shutdown();
            }
        });
    }

    public interface ExportCallback {
        void onExported(Collection<SpanData> spans);
    }
}
