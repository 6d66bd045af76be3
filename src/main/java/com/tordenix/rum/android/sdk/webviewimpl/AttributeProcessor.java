/*
 * Writes one key/value pair onto an OpenTelemetry span, mapping Java values to the attribute types
 * a span accepts. TracingManager.canSetAttribute gates each write first. Supported values are
 * stored directly or turned into strings, and any other type is logged and dropped. Every failure
 * is caught and logged, so callers never see an exception.
 */
package com.tordenix.rum.android.sdk.webviewimpl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.tordenix.rum.android.sdk.webview2.AttributeSetter;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.log.Logger2;

import io.opentelemetry.api.trace.Span;

import java.math.BigDecimal;

/**
 * Implementation of AttributeSetter that safely sets attributes on OpenTelemetry spans.
 */
public class AttributeProcessor implements AttributeSetter {
    public static final String TAG = "WebView [AttributeProcessor]";

    @Override
    public void setAttribute(Span span, String key, Object value) {
        try {
            // A false result skips the write without logging anything.
            if (!TracingManager.canSetAttribute(span, key, value)) {
                return;
            }

            if (value instanceof Integer) {
                // There is no int overload for a String key, so Java widens the value and an
                // Integer 5 is stored as the long 5.
                span.setAttribute(key, (int) value);
            } else if (value instanceof Long) {
                span.setAttribute(key, (long) value);
            } else if (value instanceof Double) {
                span.setAttribute(key, (double) value);
            } else if (value instanceof Boolean) {
                span.setAttribute(key, (boolean) value);
            } else if (value instanceof String) {
                span.setAttribute(key, (String) value);
            } else if (value instanceof JSONObject) {
                // Serialize the JSONObject to a JSON string
                String jsonString = JSON.toJSONString(value);
                span.setAttribute(key, jsonString);
            } else if (value instanceof BigDecimal) {
                // toPlainString avoids exponent notation, so 1E+3 becomes "1000", and the value
                // stays a string rather than a double, so no digits are lost.
                span.setAttribute(key, ((BigDecimal) value).toPlainString());
            } else if (value != null) {
                Logger2.e(TAG, "<setAttribute> unsupported attribute type: %s, value: %s",
                        value.getClass().getSimpleName(), value);
            }
        } catch (Throwable e) {
            // Catches Throwable rather than just Exception, so errors thrown by serialization or
            // by the span are logged here instead of propagating.
            Logger2.e(TAG, "<setAttribute> error setting attribute %s: %s", key, e.getMessage());
        }
    }
}
