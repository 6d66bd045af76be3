/*
 * Tracks HTTP requests as spans in a process-wide singleton keyed by a caller-chosen id.
 * startResource opens the span and stores it, setResourceParams adds the method with either the
 * status and size or the error, and setNetStatus parks the phase timings. finishResource then
 * removes both entries, turns the timings into millisecond durations and ends the span. Calls for
 * an id that was never started or is already finished do nothing to any span, and both maps are
 * concurrent so the steps may come from different threads.
 */
package com.tordenix.rum.capture.resource;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.time.ClockSync;
import com.tordenix.rum.core.model.network.NetStatusBean;
import com.tordenix.rum.core.model.network.ResourceParams;

import io.opentelemetry.api.trace.Span;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One "resource" span per request, keyed by the request's resource id. The span starts with the
 * request, takes the request and response facts, then the timings, and ends with finishResource.
 */
public class ResourceManager {
    public final Map<String, Span> spans = new ConcurrentHashMap<>();
    public final Map<String, NetStatusBean> netStatus = new ConcurrentHashMap<>();

    /**
     * A lazy holder: the instance is created on the first getInstance call, and class
     * initialisation makes that thread-safe.
     */
    public static class Holder {
        public static final ResourceManager INSTANCE = new ResourceManager();
    }

    public static ResourceManager getInstance() {
        return Holder.INSTANCE;
    }

    public Span startResource(String id, String url) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("event_type", "resource");
        attributes.put("timestamp", ClockSync.currentMillis());
        attributes.put("resource.type", "api");
        attributes.put("resource.url", url);
        attributes.put("resource.name", Uri.parse(url).getPath());
        attributes.put("resource.provider_domain", Uri.parse(url).getHost());
        Span span = TracingManager.recordEventAndEnd("resource", attributes, false);
        TracingManager.setStringAttribute(span, "resource.trace_id", span.getSpanContext().getTraceId());
        // Starting again with an id already in flight replaces the stored span.
        spans.put(id, span);
        return span;
    }

    public void setResourceParams(String id, ResourceParams params) {
        Span span = spans.get(id);
        if (span == null || params == null) {
            return;
        }
        TracingManager.setStringAttribute(span, "resource.method", params.resourceMethod);
        // An error message marks the request as failed and skips status and size.
        if (params.requestErrorMsg != null) {
            TracingManager.setBooleanAttribute(span, "resource.success", false);
            TracingManager.setStringAttribute(span, "resource.message", params.requestErrorMsg);
            return;
        }
        TracingManager.setIntAttribute(span, "resource.status_code", params.resourceStatus);
        // Example: a 302 counts as success, a 404 does not.
        TracingManager.setBooleanAttribute(span, "resource.success", params.resourceStatus >= 200 && params.resourceStatus < 400);
        TracingManager.setLongAttribute(span, "resource.size", params.responseContentLength);
    }

    public void setNetStatus(String id, NetStatusBean bean) {
        if (bean != null) {
            netStatus.put(id, bean);
        }
    }

    /**
     * Durations are in milliseconds; a phase that did not happen is left out.
     */
    public void finishResource(String id) {
        Span span = spans.remove(id);
        // Both entries are removed before the null check, so timings stored for an unknown id do
        // not linger.
        NetStatusBean timings = netStatus.remove(id);
        if (span == null) {
            return;
        }
        if (timings != null) {
            // With no response end time, the current ClockSync nanoseconds close the overall
            // duration.
            long end = timings.responseEndTime > 0 ? timings.responseEndTime : ClockSync.currentNanos();
            putDuration(span, "resource.duration", timings.fetchStartTime, end);
            putDuration(span, "resource.dns_duration", timings.dnsStartTime, timings.dnsEndTime);
            putDuration(span, "resource.conntect_duration", timings.tcpStartTime, timings.tcpEndTime);
            putDuration(span, "resource.ssl_duration", timings.sslStartTime, timings.sslEndTime);
            putDuration(span, "resource.first_byte.duration", timings.requestStartTime, timings.responseStartTime);
            putDuration(span, "resource.download_duration", timings.responseStartTime, timings.responseEndTime);
            TracingManager.setStringAttribute(span, "resource.timing_data", JSON.toJSONString(timings));
        }
        span.end();
    }

    public static void putDuration(Span span, String key, long start, long end) {
        // Example: start 1000000000 ns and end 1250000000 ns give 250 ms; a zero start, or an end
        // before the start, leaves the key out.
        if (start > 0 && end >= start) {
            TracingManager.setLongAttribute(span, key, (end - start) / 1000000L);
        }
    }
}
