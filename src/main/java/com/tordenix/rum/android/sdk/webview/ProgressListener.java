package com.tordenix.rum.android.sdk.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordenix.rum.android.sdk.bridge.ConfigBuilder;
import com.tordenix.rum.android.sdk.bridge.EventProcessor;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.time.ClockSync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Times page loads in the web views the app reports: a load starts with the URL it loads (or, for a
 * view that loads its page itself, with its first progress report, URL from the view) and ends
 * when the page's progress reaches 100, as one h5 "view" event.
 */
public class ProgressListener {
    public static final String TAG = "WebView [ProgressListener]";
    public final RumConfig config;
    public final ConfigBuilder configBuilder;
    public final EventProcessor eventProcessor = new EventProcessor();
    /**
     * Loads in progress by web view; weak keys, so a dropped web view is not kept.
     */
    public final Map<WebView, PageLoad> loads = Collections.synchronizedMap(new WeakHashMap<>());
    public final Set<WebView> views = Collections.newSetFromMap(Collections.synchronizedMap(new WeakHashMap<>()));

    public ProgressListener(RumConfig config) {
        this.config = config;
        this.configBuilder = new ConfigBuilder(config);
    }

    /**
     * The config changed: the pages of the web views seen so far are handed the new one.
     */
    public void start() {
        String script = configBuilder.getUpdateConfig();
        for (WebView view : new ArrayList<>(views)) {
            view.post(() -> view.loadUrl(script));
        }
    }

    public void onUrl(WebView view, String url) {
        if (url != null && url.startsWith("javascript:")) {
            return;
        }
        views.add(view);
        loads.put(view, new PageLoad(url == null ? "about:blank" : url, ClockSync.currentMillis()));
    }

    public void onProgressChanged(WebView view, int progress) {
        if (progress < 100) {
            if (!loads.containsKey(view)) {
                onUrl(view, view.getUrl());
            }
            return;
        }
        PageLoad load = loads.remove(view);
        if (load == null) {
            return;
        }
        Map<String, Object> event = new HashMap<>();
        event.put("event_type", "view");
        event.put("timestamp", load.startMillis);
        event.put("url", load.url);
        event.put("loading_type", "initial_load");
        event.put("load_event", ClockSync.currentMillis() - load.startMillis);
        Map<String, String> page = new HashMap<>();
        page.put("id", UUID.randomUUID().toString());
        page.put("name", view.getTitle() != null && !view.getTitle().isEmpty() ? view.getTitle() : load.url);
        eventProcessor.onView(event, page);
        Logger2.d(TAG, "page loaded: %s", load.url);
    }

    public void onClient(WebView view, WebViewClient client) {
        Logger2.d(TAG, "client set: %s", client);
    }

    public void onChromeClient(WebView view, WebChromeClient client) {
        Logger2.d(TAG, "chrome client set: %s", client);
    }

    public static class PageLoad {
        public final String url;
        public final long startMillis;

        public PageLoad(String url, long startMillis) {
            this.url = url;
            this.startMillis = startMillis;
        }
    }
}
