package com.tordenix.rum.capture.view;

import com.tordenix.rum.android.sdk.time.ClockSync;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.view.ViewTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Native views (activities, fragments): entering one makes it the current view; leaving it and
 * its load time are recorded as "view" events.
 */
public class ViewManager {
    public final Map<String, Long> enterTimes = new ConcurrentHashMap<>();

    public static class Holder {
        public static final ViewManager INSTANCE = new ViewManager();
    }

    public void enter(String viewName) {
        ViewTracker.enter(viewName);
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
        if (viewName != null && viewName.equals(ViewTracker.getViewName())) {
            attributes.put("view.id", ViewTracker.getViewId());
        }
        attributes.put("view.name", viewName);
        return attributes;
    }
}
