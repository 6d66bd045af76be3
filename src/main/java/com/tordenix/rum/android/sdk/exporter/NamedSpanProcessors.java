/*
 * A single SpanProcessor that fans each span out to a set of processors registered by name through
 * add. For every span, route picks the targets from the span's instrumentation scope name. onStart
 * and onEnd then call only those targets that ask for that callback. Shutdown and flush are not
 * routed: they reach every registered processor, and their results are combined into one.
 */
package com.tordenix.rum.android.sdk.exporter;

import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Processors by name. The config request's span (tracer "config-client") goes only to the
 * "config-processor"; every other span goes to the other processors.
 */
public class NamedSpanProcessors implements SpanProcessor {
    public static final String CONFIG_PROCESSOR = "config-processor";
    public static final String CONFIG_TRACER = "config-client";
    /**
     * Concurrent, so add can run while spans are being routed; the iteration order, and so the
     * order in which targets are called, is not fixed.
     */
    public final Map<String, SpanProcessor> processors = new ConcurrentHashMap<>();

    public void add(String name, SpanProcessor processor) {
        // A name that is already registered is replaced by the new processor.
        processors.put(name, processor);
    }

    public final List<SpanProcessor> route(ReadableSpan span) {
        boolean config = CONFIG_TRACER.equals(span.getInstrumentationScopeInfo().getName());
        List<SpanProcessor> targets = new ArrayList<>();
        for (Map.Entry<String, SpanProcessor> entry : processors.entrySet()) {
            // A config span (true) matches only the entry keyed CONFIG_PROCESSOR, and any other
            // span (false) matches every other key; with no "config-processor" registered, a
            // config span gets an empty list and reaches no processor.
            if (config == CONFIG_PROCESSOR.equals(entry.getKey())) {
                targets.add(entry.getValue());
            }
        }
        // A new list on each call, so onStart and onEnd each route the span afresh against the map
        // as it is at that moment.
        return targets;
    }

    @Override
    public void onStart(Context parentContext, ReadWriteSpan span) {
        for (SpanProcessor processor : route(span)) {
            if (processor.isStartRequired()) {
                processor.onStart(parentContext, span);
            }
        }
    }

    @Override
    public boolean isStartRequired() {
        // Always true, so the SDK always calls in; each target's own isStartRequired is checked
        // inside onStart.
        return true;
    }

    @Override
    public void onEnd(ReadableSpan span) {
        for (SpanProcessor processor : route(span)) {
            if (processor.isEndRequired()) {
                processor.onEnd(span);
            }
        }
    }

    @Override
    public boolean isEndRequired() {
        return true;
    }

    @Override
    public CompletableResultCode shutdown() {
        List<CompletableResultCode> results = new ArrayList<>();
        for (SpanProcessor processor : processors.values()) {
            results.add(processor.shutdown());
        }
        // The combined code succeeds only when every processor's code succeeds.
        return CompletableResultCode.ofAll(results);
    }

    @Override
    public CompletableResultCode forceFlush() {
        List<CompletableResultCode> results = new ArrayList<>();
        for (SpanProcessor processor : processors.values()) {
            results.add(processor.forceFlush());
        }
        return CompletableResultCode.ofAll(results);
    }
}
