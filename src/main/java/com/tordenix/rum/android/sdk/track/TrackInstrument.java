package com.tordenix.rum.android.sdk.track;

import android.app.Application;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.ViewCompat;

import com.alibaba.fastjson.JSON;
import com.tordenix.rum.android.sdk.capture.CaptureManager;
import com.tordenix.rum.android.sdk.config.ConfigManager;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.custom.CustomCrashCapture;
import com.tordenix.rum.android.sdk.custom.CustomEventCapture;
import com.tordenix.rum.android.sdk.custom.CustomLogCapture;
import com.tordenix.rum.android.sdk.h5.WebViewCaptureService;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.network.NetworkCaptureService;
import com.tordenix.rum.android.sdk.okhttp.OkHttp3CaptureService;
import com.tordenix.rum.android.sdk.time.ClockSync;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.util.ErrorUtil2;
import com.tordenix.rum.capture.action.CaptureActionService;

import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;

/**
 * The app's entry to the SDK. Each track call only tells the SDK what the app is about to do; the
 * app then does it itself. Nothing here throws into the app, and before the SDK has started every
 * call does nothing (trackOkHttpBuilder just builds the client).
 */
public final class TrackInstrument {
    public static final String TAG = "TrackInstrument";
    /** The click delegate of each view registered by trackViewOnClick. */
    private static final Map<View, ClickDelegate> clickDelegates = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Starts the SDK when an endpoint is set (see RumConfig); without one nothing starts and
     * nothing is sent.
     */
    public static void startApp(Application application) {
        try {
            RumConfig config = RumConfig.create(application);
            if (TextUtils.isEmpty(config.getEndpoint())) {
                Logger2.info(TAG, "no rum.endpoint set, SDK not started");
                return;
            }
            TracingManager tracingManager = new TracingManager();
            tracingManager.init(config);
            ConfigManager configManager = ConfigManager.getInstance();
            configManager.setup(config, tracingManager);
            // Listening before the fetch starts, so an early answer is not missed.
            CaptureManager captureManager = new CaptureManager(config, tracingManager);
            configManager.addListener(captureManager);
            config.apiResponse = configManager.loadConfig();
            captureManager.install();
        } catch (Throwable t) {
            Logger2.error(TAG, "start failed: %s", ErrorUtil2.getStackTrace(t));
        }
    }

    public static void trackViewOnClick(View view) {
        trackViewOnClick(null, view);
    }

    /**
     * Registers the view: each later click on it is reported once, attributed to source. The
     * report follows the TYPE_VIEW_CLICKED event that performClick sends after the listener, so a
     * call from inside onClick reports that click too. A view is registered once: a later call only
     * sets the source and puts the delegate back if it was removed. A RecyclerView removes an item
     * view's delegate when its holder goes into the recycled pool; the delegate puts itself back
     * when the view is attached to a window again without one.
     */
    public static void trackViewOnClick(Class<?> source, View view) {
        if (TracingManager.sdk == null || view == null) {
            return;
        }
        ClickDelegate delegate = clickDelegates.get(view);
        if (delegate == null) {
            delegate = new ClickDelegate();
            clickDelegates.put(view, delegate);
            view.addOnAttachStateChangeListener(delegate);
            view.setAccessibilityDelegate(delegate);
        } else {
            delegate.putBack(view);
        }
        delegate.source = source;
    }

    /**
     * The accessibility delegate of a registered view. It leaves in place a delegate set since
     * (with accessibility on, RecyclerView's own, which passes the events on to this one).
     */
    private static final class ClickDelegate extends View.AccessibilityDelegate implements View.OnAttachStateChangeListener {
        Class<?> source;

        @Override
        public void sendAccessibilityEvent(View host, int eventType) {
            if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                CaptureActionService.track(source, host, "click");
            }
            super.sendAccessibilityEvent(host, eventType);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            putBack(view);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }

        void putBack(View view) {
            if (!ViewCompat.hasAccessibilityDelegate(view)) {
                view.setAccessibilityDelegate(this);
            }
        }
    }

    /**
     * A touch is reported when the finger lifts.
     */
    public static void trackViewOnTouch(View view, MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            CaptureActionService.track(null, view, "touch");
        }
    }

    public static void loadUrl(View view, String url) {
        WebViewCaptureService.captureEvaluate(view, url, null);
    }

    public static void loadUrl(View view, String url, Map<String, String> headers) {
        WebViewCaptureService.captureEvaluate(view, url, headers);
    }

    public static void loadDataWithBaseURL(View view, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        WebViewCaptureService.captureFormSubmit(view, baseUrl, data, mimeType, encoding, historyUrl);
    }

    public static void setWebViewClient(WebView view, WebViewClient client) {
        WebViewCaptureService.hookClient(view, client);
    }

    public static void setWebChromeClient(WebView view, WebChromeClient client) {
        WebViewCaptureService.hookChromeClient(view, client);
    }

    public static void onProgressChanged(WebView view, int progress) {
        WebViewCaptureService.reportProgress(view, progress);
    }

    public static URLConnection trackHttpUrlConnection(URLConnection connection) {
        NetworkCaptureService.track(connection);
        return connection;
    }

    /**
     * The client built from the builder, with the SDK's interceptor and event listener when the
     * OkHttp capture is on.
     */
    public static OkHttpClient trackOkHttpBuilder(OkHttpClient.Builder builder) {
        OkHttpClient client = OkHttp3CaptureService.instrument(builder);
        return client != null ? client : builder.build();
    }

    /**
     * A custom event; properties go out as JSON.
     */
    public static void setCustomEvent(String name, String group, double value, Map<String, Object> properties) {
        if (TracingManager.sdk == null || !CustomEventCapture.getEnabledState()) {
            return;
        }
        Map<String, Object> attributes = customAttributes("event", name);
        TracingManager.putIfAbsent(attributes, "custom.group", group);
        attributes.put("custom.value", value);
        if (properties != null) {
            attributes.put("custom.properties", JSON.toJSONString(properties));
        }
        TracingManager.recordEvent("custom", attributes);
    }

    /**
     * A custom log line, e.g. level "info".
     */
    public static void setCustomLog(String name, String level, String content) {
        if (TracingManager.sdk == null || !CustomLogCapture.getEnabledState()) {
            return;
        }
        Map<String, Object> attributes = customAttributes("log", name);
        TracingManager.putIfAbsent(attributes, "custom.log_level", level);
        TracingManager.putIfAbsent(attributes, "custom.log_content", content);
        TracingManager.recordEvent("custom", attributes);
    }

    /**
     * An exception the app caught but wants reported.
     */
    public static void reportException(Throwable throwable) {
        if (TracingManager.sdk == null || !CustomCrashCapture.getEnabledState() || throwable == null) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("event_type", "exception");
        attributes.put("timestamp", ClockSync.currentMillis());
        attributes.put("exception.type", "custom");
        attributes.put("exception.name", throwable.getClass().getName());
        attributes.put("exception.message", ErrorUtil2.getMessage(throwable));
        attributes.put("exception.stack", ErrorUtil2.getStackTrace(throwable));
        attributes.put("exception.escaped", false);
        TracingManager.recordEvent("exception", attributes);
    }

    public static Map<String, Object> customAttributes(String type, String name) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("event_type", "custom");
        attributes.put("timestamp", ClockSync.currentMillis());
        attributes.put("custom.type", type);
        TracingManager.putIfAbsent(attributes, "custom.name", name);
        return attributes;
    }
}
