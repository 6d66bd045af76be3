/*
 * Bridges WebView activity into a ProgressListener while the webview capture service is installed.
 * onInstall creates the listener and publishes the instance in a static field, and onUninstall
 * clears that field. The static hooks pass views through isValidView, so they reach the listener
 * only between those two calls. The hooks forward page progress, client objects and URLs; the
 * evaluate, request, form-submit and bytes methods each report just the URL. update restarts the
 * listener on every new setting.
 */
package com.tordenix.rum.android.sdk.h5;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.webview.ProgressListener;
import com.tordenix.rum.core.capture.ICapturePipeline;

import java.util.Map;

public class WebViewCaptureService extends BaseCaptureService {

    public static final String TAG = "WebView [CaptureService]";
    public ProgressListener progressListener;
    public final WebViewPipeline webViewPipeline;
    /**
     * Static and not volatile; set by onInstall and cleared by onUninstall.
     */
    public static WebViewCaptureService INSTANCE;

    public WebViewCaptureService(RumConfig config, TracingManager environment, ICapturePipeline<?> pipeline) {
        super(config, environment, pipeline);
        // The cast assumes the pipeline is a WebViewPipeline, which create always passes.
        webViewPipeline = (WebViewPipeline) pipeline;
    }

    public static WebViewCaptureService create(RumConfig config, TracingManager tracingManager) {
        WebViewPipeline pipeline = new WebViewPipeline(config, tracingManager);
        return new WebViewCaptureService(config, tracingManager, pipeline);
    }

    @Override
    public void update(CaptureSetting setting) {
        super.update(setting);
        // Before the first install there is no listener, so update only runs the base behaviour.
        if (progressListener == null) {
            return;
        }
        progressListener.start();
    }

    @Override
    public void onUninstall(CaptureSetting config) {
        // Only the static instance is cleared; the listener object is kept, so instance methods
        // called directly still reach it.
        INSTANCE = null;
    }

    @Override
    public void onInstall(CaptureSetting setting) {
        progressListener = new ProgressListener(config);
        INSTANCE = this;
    }

    @Override
    public String getName() {
        // This name is the key under which CaptureManager stores the service, so it must stay
        // unique among registered services.
        return "webview";
    }

    @Override
    public String getTypeName() {
        return "h5";
    }

    /**
     * Each instance method does nothing until onInstall has created the listener.
     */
    public final void handleUrl(WebView view, String url) {
        if (progressListener == null) {
            return;
        }
        progressListener.onUrl(view, url);
    }

    public final void handleProgress(WebView view, int progress) {
        if (progressListener == null) {
            return;
        }
        progressListener.onProgressChanged(view, progress);
    }

    public final void reportUrl(WebView view, String url) {
        handleUrl(view, url);
    }

    public final void setClient(WebView view, WebViewClient client) {
        if (progressListener == null) {
            return;
        }
        progressListener.onClient(view, client);
    }

    public final void setChromeClient(WebView view, WebChromeClient client) {
        if (progressListener == null) {
            return;
        }
        progressListener.onChromeClient(view, client);
    }

    public static void reportProgress(WebView view, int progress) {
        if (!isValidView(view)) {
            return;
        }
        INSTANCE.handleProgress(view, progress);
    }

    public static void hookClient(WebView view, WebViewClient client) {
        if (!isValidView(view)) {
            return;
        }
        INSTANCE.setClient(view, client);
    }

    public static void hookChromeClient(WebView view, WebChromeClient chromeClient) {
        if (!isValidView(view)) {
            return;
        }
        INSTANCE.setChromeClient(view, chromeClient);
    }

    public static void captureEvaluate(View view, String url, Map<String, String> header) {
        if (!isValidView(view)) {
            return;
        }
        // The cast is covered by the instanceof test in isValidView; the header map is ignored and
        // only the URL is reported.
        WebView webView = (WebView) view;
        INSTANCE.reportUrl(webView, url);
    }

    public static void captureRequest(View view, String url, String body, String method) {
        if (!isValidView(view)) {
            return;
        }
        WebView webView = (WebView) view;
        INSTANCE.reportUrl(webView, url);
    }

    public static void captureFormSubmit(View view, String url, String method, String formData, String boundary, String extra) {
        if (!isValidView(view)) {
            return;
        }
        WebView webView = (WebView) view;
        INSTANCE.reportUrl(webView, url);
    }

    public static void captureBytes(View view, String url, byte[] bytes) {
        if (!isValidView(view)) {
            return;
        }
        WebView webView = (WebView) view;
        INSTANCE.reportUrl(webView, url);
    }

    // The static entry points only act while the service is running and the view is a WebView
    public static boolean isValidView(View view) {
        // A missing service is logged at info level, while a null or non-WebView view is logged as
        // an error. Because INSTANCE is checked first, calls made before install never reach the
        // view checks.
        if (INSTANCE == null) {
            Logger2.info(TAG, "<commonCheck> capture service is not supported now. sdk may not be started or service is down");
            return false;
        }
        if (view == null) {
            Logger2.error(TAG, "<commonCheck> webview is null");
            return false;
        }
        if (!(view instanceof WebView)) {
            Logger2.error(TAG, "<commonCheck> view should be an instance of webview");
            return false;
        }
        return true;
    }
}
