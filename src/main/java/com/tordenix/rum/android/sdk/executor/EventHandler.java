package com.tordenix.rum.android.sdk.executor;

import java.util.Map;

/**
 * Receives the page's events by type, each with the page view it happened on.
 */
public interface EventHandler {
    void onView(Map<String, Object> event, Map<String, String> view);

    void onAction(Map<String, Object> event, Map<String, String> view);

    void onResource(Map<String, Object> event, Map<String, String> view);

    void onException(Map<String, Object> event, Map<String, String> view);

    void onLongTask(Map<String, Object> event, Map<String, String> view);
}
