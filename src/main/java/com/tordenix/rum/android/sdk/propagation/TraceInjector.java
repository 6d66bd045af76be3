/*
 * Adds trace headers for one outgoing request to a carrier of any type, through a Carrier adapter
 * that creates, fills and finishes it. The span's context is placed on the current context and a
 * propagator is chosen by name. The propagator's header writes go to the adapter, a RUM tracestate
 * entry carrying the configured app version is then set, and the adapter's build result is
 * returned.
 */
package com.tordenix.rum.android.sdk.propagation;

import android.net.Uri;

import com.tordenix.rum.android.sdk.config.RumConfig;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator;
import io.opentelemetry.context.Context;
import io.opentelemetry.context.propagation.TextMapPropagator;

public class TraceInjector {
    public static final String TAG = "TraceInjector";

    public static <T> T inject(
            T carrier, Uri uri, Span span, String propagation, Carrier carrierAdapter) {
        Context buildSpanContext =
                Context.current().with(Span.wrap(span.getSpanContext()));
        Object buildCarrier = carrierAdapter.createCarrier();
        TextMapPropagator propagator;
        // Only the exact name sw8 selects Sw8Propagator, and any other value falls back to W3C
        // traceparent. The switch throws NullPointerException on a null name.
        switch (propagation) {
            case ("sw8"):
                propagator =
                        Sw8Propagator.of(
                                uri.toString(), uri.getHost(), uri.getPort());
                break;
            default:
                propagator = W3CTraceContextPropagator.getInstance();
                break;
        }
        propagator.inject(
                buildSpanContext,
                buildCarrier,
                (c, key, value) -> {
                    // The propagator sees the carrier only as Object, so each of its writes is
                    // routed to the adapter along with the carrier the adapter created.
                    carrierAdapter.set(c, key, value);
                });
        // 添加rum具体的状态
        String state =
                String.format(
                        "alibabacloud_rum=Android/%s/%s_APK", "0.0.0.99-SNAPSHOT", RumConfig.getInstance().getAppVersion());
        carrierAdapter.set(buildCarrier, "tracestate", state);
        // This is an unchecked cast, so the caller's T must match what build returns.
        return (T) carrierAdapter.build(buildCarrier);
    }

    /** Carrier for supporting generics based on different target requests */
    public interface Carrier {
        <T> T createCarrier();

        <T> void set(T carrier, String key, String value);

        <T> T build(T carrier);
    }
}
