/*
 * Keeps every exported span in one static in-memory list shared by all instances, so spans can be
 * read back later as a copy or cleared. create stores the given callback in a static field and
 * replaces any earlier one. flush and shutdown do nothing, so collected spans stay in place.
 */
package com.tordenix.rum.android.sdk.exporter2;

import com.tordenix.rum.android.sdk.exporter.OtlpHttpSpanExporter;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MemorySpanExporter implements SpanExporter {
    public static OtlpHttpSpanExporter.ConfigCallback callback;

    /**
     * Copy-on-write, so export can append while other threads take snapshots. The list grows
     * without limit until clearSpans.
     */
    public static final List<SpanData> spans = new CopyOnWriteArrayList<>();

    public static MemorySpanExporter create(OtlpHttpSpanExporter.ConfigCallback callback) {
        MemorySpanExporter.callback = callback;
        return new MemorySpanExporter();
    }

    public static List<SpanData> getSpans() {
        return new ArrayList<>(spans);
    }

    @Override
    public CompletableResultCode export(Collection<SpanData> spans) {
        MemorySpanExporter.spans.addAll(spans);
        return CompletableResultCode.ofSuccess();
    }

    @Override
    public CompletableResultCode flush() {
        return CompletableResultCode.ofSuccess();
    }

    @Override
    public CompletableResultCode shutdown() {
        return CompletableResultCode.ofSuccess();
    }

    public static void clearSpans() {
        MemorySpanExporter.spans.clear();
    }
}
