package com.tordenix.rum.capture.view;

import com.tordenix.rum.android.sdk.time.ClockSync;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.view.ViewTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Native views (activities, fragments): entering one makes it the current view; leaving it and
 * its load time are recorded as "view" events.
 */
public class ViewManager {
    public final Map<String, Long> enterTimes = new ConcurrentHashMap<>();
    /**
     * Each view's id, from its first event (its load may come before its enter) until it is left.
     */
    public final Map<String, String> viewIds = new ConcurrentHashMap<>();

    public static class Holder {
        public static final ViewManager INSTANCE = new ViewManager();
    }

    public void enter(String viewName) {
        ViewTracker.enter(viewName, viewId(viewName));
        enterTimes.put(viewName, ClockSync.currentMillis());
    }

    public void leave(String viewName) {
        Long enterTime = enterTimes.remove(viewName);
        if (enterTime == null) {
            return;
        }
        Map<String, Object> attributes = viewAttributes(viewName);
        attributes.put("view.time_spent", ClockSync.currentMillis() - enterTime);
        TracingManager.recordEvent("view", attributes);
        viewIds.remove(viewName);
    }

    /**
     * durationMs is the time from the view's creation to its first display.
     */
    public void reportViewLoadTime(String viewName, long durationMs) {
        Map<String, Object> attributes = viewAttributes(viewName);
        attributes.put("view.loading_type", "initial_load");
        attributes.put("view.load.event", durationMs);
        TracingManager.recordEvent("view", attributes);
    }

    public final Map<String, Object> viewAttributes(String viewName) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("event_type", "view");
        attributes.put("timestamp", ClockSync.currentMillis());
        attributes.put("view.view_type", "native");
        attributes.put("screen.is_custom", false);
        attributes.put("view.id", viewId(viewName));
        attributes.put("view.name", viewName);
        return attributes;
    }

    public String viewId(String viewName) {
        return viewIds.computeIfAbsent(viewName, name -> UUID.randomUUID().toString());
    }
}
