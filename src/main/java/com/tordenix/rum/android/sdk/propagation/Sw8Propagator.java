/*
 * Writes and reads one sw8 header so that a span's trace identity can travel with an HTTP request.
 * inject joins eight dash-separated fields taken from the current span, the app identity and the
 * target given at construction. extract reads back only the sample flag, the trace id and the span
 * id, and returns a context that holds a remote parent span. Each field after the first two in
 * inject's order is either Base64 text or the literal 0. Base64 output contains no dash, so
 * splitting on SEPARATOR separates the fields again.
 */
package com.tordenix.rum.android.sdk.propagation;

import android.util.Base64;

import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.identity.AppIdentity;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanContext;
import io.opentelemetry.api.trace.TraceFlags;
import io.opentelemetry.api.trace.TraceState;
import io.opentelemetry.context.Context;
import io.opentelemetry.context.propagation.TextMapGetter;
import io.opentelemetry.context.propagation.TextMapPropagator;
import io.opentelemetry.context.propagation.TextMapSetter;

import java.util.Collection;
import java.util.Collections;

/** Propagates trace context through the sw8 header. */
public class Sw8Propagator implements TextMapPropagator {

    public static final String SEPARATOR = "-";

    /**
     * The request target is set once per request: inject encodes url as the seventh field and
     * host:port as the eighth.
     */
    public String url;
    public String host;
    public Integer port;

    public Sw8Propagator(String url, String host, Integer port) {
        this.url = url;
        this.host = host;
        this.port = port;
    }

    public static Sw8Propagator of(String url, String host, Integer port) {
        return new Sw8Propagator(url, host, port);
    }

    @Override
    public Collection<String> fields() {
        // Reports the "sw8" header that inject writes.
        return Collections.singletonList("sw8");
    }

    @Override
    public <C> void inject(Context context, C carrier, TextMapSetter<C> textMapSetter) {
        SpanContext spanContext = Span.fromContext(context).getSpanContext();
        // Without a valid span there is nothing to propagate, so the carrier is left untouched.
        if (!spanContext.isValid()) {
            return;
        }
        String sw8 = "";

        // For a sampled span the header reads 1-T-S-0-N-I-U-H, where T, S, N, I, U and H are the
        // Base64 of the trace id, span id, service name, instance name, url and host:port.
        String v = spanContext.isSampled() ? "1" : "0";
        sw8 = sw8 + v + SEPARATOR;

        String traceId = encodeId(spanContext.getTraceId());
        sw8 = sw8 + traceId + SEPARATOR;

        String SpanId = encodeId(spanContext.getSpanId());
        sw8 = sw8 + SpanId + SEPARATOR;

        // The parent span field is always the plain literal 0 and is not Base64-encoded.
        String ParentSpanId = "0";
        sw8 = sw8 + ParentSpanId + SEPARATOR;

        String serviceName = encodeId(AppIdentity.getServiceName(RumConfig.getInstance().getContext()));
        sw8 = sw8 + serviceName + SEPARATOR;

        String instanceName =
                encodeId(AppIdentity.getInstanceName(RumConfig.getInstance().getContext()));
        sw8 = sw8 + instanceName + SEPARATOR;

        String peerName = encodeId(url);
        sw8 = sw8 + peerName + SEPARATOR;

        // String concatenation turns a null host into the word null, and android.net.Uri gives
        // port -1 when the URI names no port, so this field is never empty.
        String peerHost = encodeId(host + ":" + port);
        sw8 = sw8 + peerHost;

        textMapSetter.set(carrier, "sw8", sw8);
    }

    public final String encodeId(String ids) {
        if (ids == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line with no trailing newline, as a header value needs.
        // getBytes uses the platform default charset, and decodeId's new String reads the bytes
        // back with the same one.
        return Base64.encodeToString(ids.getBytes(), Base64.NO_WRAP);
    }

    @Override
    public <C> Context extract(Context context, C c, TextMapGetter<C> getter) {
        String sw8 = getter.get(c, "sw8");
        if (sw8 == null) {
            return context;
        }
        // String.split takes a regex, but a lone dash has no special meaning there, so this is a
        // literal split.
        String[] sw8s = sw8.split(SEPARATOR);

        // Field 0 is the sample flag and fields 1 and 2 are the trace and span ids; the service,
        // instance and peer fields are ignored on extract.
        String traceId = decodeId(sw8s[1]);
        String SpanId = decodeId(sw8s[2]);

        TraceFlags traceFlags = TraceFlags.getDefault();

        // Any first field other than exactly 1 leaves the flags at the unsampled default.
        if (sw8s[0].equals("1")) {
            traceFlags = TraceFlags.getSampled();
        }
        return context.with(Span.wrap(SpanContext.createFromRemoteParent(
                traceId, SpanId, traceFlags, TraceState.getDefault())));
    }

    public final String decodeId(String ids) {
        if (ids == null || ids.isEmpty()) {
            return "";
        }
        return new String(Base64.decode(ids, Base64.NO_WRAP));
    }
}
