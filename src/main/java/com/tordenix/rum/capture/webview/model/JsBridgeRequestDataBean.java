package com.tordenix.rum.capture.webview.model;

import java.util.ArrayList;
import java.util.Map;

/**
 * A batch of page events, as the page sends it: {"events": [...], "view": {"id": ..., "name": ...}}.
 */
public class JsBridgeRequestDataBean {
    public ArrayList<Map<String, Object>> events;
    public Map<String, String> view;

    public ArrayList<Map<String, Object>> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Map<String, Object>> events) {
        this.events = events;
    }

    public Map<String, String> getView() {
        return view;
    }

    public void setView(Map<String, String> view) {
        this.view = view;
    }
}
