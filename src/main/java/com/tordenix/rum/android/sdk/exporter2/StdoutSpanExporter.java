/*
 * Turns each exported span into a multi-line text block and writes it through Logger2 as one info
 * entry under TAG. The block holds the span's ids, kind, timing, resource and span attributes, and
 * events. Nothing is buffered, so flush and shutdown have no work, and export reports success for
 * every batch, including an empty one.
 */
package com.tordenix.rum.android.sdk.exporter2;

import com.tordenix.rum.android.sdk.log.Logger2;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.EventData;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.Collection;
import java.util.List;

public class StdoutSpanExporter implements SpanExporter {

    public static final String TAG = "AlibabaCloudStdoutSpanExporter";

    public static final String NEW_LINE = "\r\n";

    public static StdoutSpanExporter create() {
        return new StdoutSpanExporter();
    }

    @Override
    public CompletableResultCode export(Collection<SpanData> spans) {

        for (SpanData span : spans) {
            StringBuilder builder = new StringBuilder();
            // Starts each block with a blank line, then a separator.
            builder.append("").append(NEW_LINE);
            builder.append("__________________").append(NEW_LINE);
            builder.append("Span " + span.getName()).append(NEW_LINE);
            builder.append("TraceId: ").append(span.getTraceId()).append(NEW_LINE);
            builder.append("SpanId: ").append(span.getSpanId()).append(NEW_LINE);
            builder.append("Span Kind: ").append(span.getKind().name()).append(NEW_LINE);
            builder.append("ParentSpanId: ").append(span.getParentSpanId()).append(NEW_LINE);
            // Start is the raw epoch time in nanoseconds, printed unformatted.
            builder.append("Start: ").append(span.getStartEpochNanos()).append(NEW_LINE);
            // End minus start in nanoseconds, divided by 1000, so the value is in microseconds. A
            // span from 1,000,000,000 to 1,250,000,000 ns prints 250000.
            builder.append("Duration: ").append((span.getEndEpochNanos() - span.getStartEpochNanos()) / 1000L).append(NEW_LINE);
            Attributes resourceAttributes = span.getResource().getAttributes();
            builder.append("Resource: {").append(NEW_LINE);
            if (resourceAttributes != null) {
                // Each resource attribute prints as an indented "key: value" line, with the value
                // in its toString form.
                resourceAttributes.forEach((k, v) -> {
                    builder.append("    ").append(k.getKey()).append(": ").append(v).append(NEW_LINE);
                });
            }
            builder.append("}").append(NEW_LINE);

            Attributes attributes = span.getAttributes();
            builder.append("Attributes: {").append(NEW_LINE);
            if (attributes != null) {
                attributes.forEach((k, v) -> {
                    builder.append("    ").append(k.getKey()).append(": ").append(v).append(NEW_LINE);
                });
            }
            builder.append("}").append(NEW_LINE);

            List<EventData> events = span.getEvents();
            builder.append("Events: {").append(NEW_LINE);
            // Each event prints its name, its raw epoch-nanosecond time and its own attributes,
            // nested one level inside the Events block.
            for (EventData event : events) {
                builder.append("    ").append(event.getName()).append(NEW_LINE);
                builder.append("    Time: ").append(event.getEpochNanos()).append(NEW_LINE);
                // Reuses the attributes variable for the event's attributes; the span's own
                // attributes have already been written above.
                attributes = event.getAttributes();
                builder.append("    Attributes: {").append(NEW_LINE);
                if (attributes != null) {
                    attributes.forEach((k, v) -> {
                        builder.append("                    ").append(k.getKey()).append(": ").append(v).append(NEW_LINE);
                    });
                }
                builder.append("    }").append(NEW_LINE);
            }
            builder.append("}").append(NEW_LINE);
            builder.append("------------------").append(NEW_LINE);

            // One log call per span, so a batch of n spans produces n entries.
            Logger2.info(TAG, builder.toString());
        }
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
}
