/*
 * Keeps one shared instance holding two string-keyed concurrent maps, ResourceBean entries and
 * OpenTelemetry spans, which any thread can read and write without extra locking.
 */
package com.tordenix.rum.android.sdk.manager;

import com.tordenix.rum.core.model.network.ResourceBean;

import io.opentelemetry.api.trace.Span;

import java.util.concurrent.ConcurrentHashMap;

public class InnerManager {
    public static final String TAG = "RumInnerManager";

    public static InnerManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM runs this holder's initializer once, on first access, so every caller gets the same
     * INSTANCE.
     */
    public static class InstanceHolder {
        public static final InnerManager INSTANCE = new InnerManager();

        public static InnerManager getInstance() {
            return INSTANCE;
        }
    }

    public final ConcurrentHashMap<String, ResourceBean> resources = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Span> spans = new ConcurrentHashMap<>();
}
