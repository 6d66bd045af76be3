/*
 * Records each HttpURLConnection the app hands to track as a "resource" event. onInstall publishes
 * this service in a static field and onUninstall clears it, so track records only while the
 * capture is installed. Before recording, track drops the SDK's own config and upload URLs through
 * the ResourceCallbackAdapter. It then builds the attribute map and passes it to
 * TracingManager.recordEvent.
 */
package com.tordenix.rum.android.sdk.network;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.resource.ResourceCallbackAdapter;
import com.tordenix.rum.android.sdk.time.ClockSync;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * HttpURLConnection requests: each connection the app opens becomes a "resource" event with its
 * URL and method. The connection itself is left to the app, so no response facts are recorded.
 */
public class NetworkCaptureService extends BaseCaptureService {
    /**
     * Volatile so that track, called from any thread, sees install and uninstall.
     */
    public static volatile NetworkCaptureService instance;
    public final ResourceCallbackAdapter urlHandler;

    public NetworkCaptureService(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
        this.urlHandler = new ResourceCallbackAdapter(config);
    }

    public static void track(URLConnection connection) {
        // Read once into a local, so that an uninstall between the null check and its use cannot
        // swap the reference.
        NetworkCaptureService service = instance;
        if (service == null || connection == null) {
            return;
        }
        String url = connection.getURL().toString();
        // True for a null URL and for URLs under the configured endpoint's config and upload
        // paths.
        if (service.urlHandler.isIgnored(url)) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("event_type", "resource");
        attributes.put("timestamp", ClockSync.currentMillis());
        attributes.put("resource.type", "api");
        attributes.put("resource.url", url);
        // Only the host part, without scheme, port or path.
        attributes.put("resource.provider_domain", connection.getURL().getHost());
        // Other URLConnection types get no method attribute.
        if (connection instanceof HttpURLConnection) {
            attributes.put("resource.method", ((HttpURLConnection) connection).getRequestMethod());
        }
        TracingManager.recordEvent("resource", attributes);
    }

    @Override
    public void onInstall(CaptureSetting setting) {
        instance = this;
    }

    @Override
    public void onUninstall(CaptureSetting setting) {
        instance = null;
    }

    @Override
    public String getName() {
        // A setting named either "httpurlconnection" or "network" switches this service.
        return "httpurlconnection";
    }

    @Override
    public String getTypeName() {
        return "network";
    }
}
