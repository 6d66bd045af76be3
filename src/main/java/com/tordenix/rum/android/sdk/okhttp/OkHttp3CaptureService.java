/*
 * Installs OkHttp3 network capture. While the service is installed it can be reached through a
 * static field. Instrumenting a builder puts a resource interceptor at the head of its
 * interceptors and wraps the built client's event listener factory in
 * ResourceEventListener.Factory. Those two pieces share a per-call resource id, so install must
 * happen before instrument can return a client.
 */
package com.tordenix.rum.android.sdk.okhttp;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.resource.ResourceCallbackAdapter;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.core.capture.ICapturePipeline;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttp3CaptureService extends BaseCaptureService {
    public static final String TAG = "CaptureOkHttp3Service";

    /**
     * Set by onInstall and cleared by onUninstall; the static instrument method reads it, so only
     * the most recently installed service is used.
     */
    public static OkHttp3CaptureService instance;
    public final OkHttp3CapturePipeline okHttpPipeline;

    public OkHttp3CaptureService(final RumConfig rumConfig, final TracingManager tracingManager,
                                 final ICapturePipeline<?> capturePipeline) {
        super(rumConfig, tracingManager, capturePipeline);
        // The pipeline passed in must be an OkHttp3CapturePipeline, or this cast throws
        // ClassCastException; create always passes one.
        this.okHttpPipeline = (OkHttp3CapturePipeline) capturePipeline;
    }

    public static OkHttp3CaptureService create(
            final RumConfig rumConfig,
            final TracingManager tracingManager
    ) {
        final OkHttp3CapturePipeline pipeline = new OkHttp3CapturePipeline(rumConfig, tracingManager);
        return new OkHttp3CaptureService(
                rumConfig,
                tracingManager,
                pipeline);
    }

    @Override
    public String getTypeName() {
        return "network";
    }

    @Override
    public String getName() {
        return "okhttp3";
    }

    /**
     * Returns null, not an uninstrumented client, when no service is installed, so callers must
     * handle a null result.
     */
    public static OkHttpClient instrument(OkHttpClient.Builder builder) {
        OkHttp3CaptureService service = OkHttp3CaptureService.instance;
        if (service == null) {
            return null;
        }
        return service.instrumentClient(builder);
    }

    @Override
    public void onUninstall(CaptureSetting settings) {
        OkHttp3CaptureService.instance = null;
    }

    @Override
    public void onInstall(CaptureSetting settings) {
        OkHttp3CaptureService.instance = this;
    }

    public final OkHttpClient instrumentClient(OkHttpClient.Builder builder) {
        // Scanning first means that instrumenting the same builder twice still leaves only one
        // OkhttpResourceInterceptor.
        boolean added = false;
        for (Interceptor interceptor : builder.interceptors()) {
            if (interceptor instanceof OkhttpResourceInterceptor) {
                added = true;
                break;
            }
        }
        // Index 0 makes it the outermost application interceptor, so it sees the request before
        // other interceptors change it.
        if (!added) {
            // add to first
            builder.interceptors().add(0, new OkhttpResourceInterceptor(null, new ResourceCallbackAdapter(this.config)));
        } else {
            Logger2.info(TAG, "Skip OkhttpResourceInterceptor setting");
        }

        OkHttpClient client = builder.build();
        // The existing factory, which may be the library default, becomes the delegate so every
        // event still reaches it; newBuilder copies all other settings of the first build.
        EventListener.Factory delegate = client.eventListenerFactory();
        if (delegate instanceof ResourceEventListener.Factory) {
            Logger2.info(TAG, "Skip default ResourceEventListener.Factory setting");
        } else {
            OkHttpClient.Builder newBuilder = client.newBuilder();
            newBuilder.eventListenerFactory(new ResourceEventListener.Factory(true, new ResourceCallbackAdapter(this.config), delegate));
            client = newBuilder.build();
        }
        return client;
    }
}
