/*
 * Records one network resource per OkHttp call. It looks up the id that
 * ResourceEventListener.Factory stored for the call, starts a resource span under that id, may
 * inject trace headers into a copy of the request, and then proceeds down the chain. When proceed
 * returns or throws, it builds ResourceParams from the original request and from the response or
 * exception, and stores them under the same id. The event listener later reports timings and
 * finishes that resource. URLs the handler ignores pass through with nothing recorded.
 */
package com.tordenix.rum.android.sdk.okhttp;

import android.net.Uri;
import android.text.TextUtils;

import com.tordenix.rum.android.sdk.propagation.TraceInjector;
import com.tordenix.rum.android.sdk.resource.ResourceUrlHandler;
import com.tordenix.rum.android.sdk.resource.ResourceUrlResult;
import com.tordenix.rum.android.sdk.util.ErrorUtil2;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.capture.resource.ResourceManager;
import com.tordenix.rum.core.model.network.ResourceParams;

import io.opentelemetry.api.trace.Span;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpResourceInterceptor implements Interceptor {
    public static final String TAG = "OkhttpResourceInterceptor";
    public final static int MAX_CAPTURE_SIZE = 32 * 1024 * 1024;
    public final CaptureCallback callback;
    public final ResourceUrlHandler urlHandler;

    public OkhttpResourceInterceptor(final CaptureCallback callback, final ResourceUrlHandler urlHandler) {
        this.callback = callback;
        this.urlHandler = urlHandler;
    }

    /**
     * Only one of response and ex is expected to be non-null. With no exception, headers, content
     * details and status are read from the response. Otherwise only request data and error details
     * are filled. When a callback is set, the error goes to it instead of into the params, and its
     * attributes are copied into property.
     */
    public final ResourceParams buildParams(final Request request,
                                            final Response response,
                                            final IOException ex) throws IOException {
        String url = request.url().toString();
        final ResourceParams resourceParams = new ResourceParams();
        resourceParams.url = url;
        resourceParams.requestHeader = request.headers().toString();
        resourceParams.resourceMethod = request.method();
        resourceParams.requestHeaderMap = request.headers().toMultimap();
        if (ex == null) {
            resourceParams.responseHeader = response.headers().toString();
            resourceParams.responseHeaderMap = response.headers().toMultimap();
            resourceParams.responseContentType = response.header("Content-Type");
            resourceParams.responseConnection = response.header("Connection");
            resourceParams.responseContentEncoding = response.header("Content-Encoding");
            String contentLength = response.header("Content-Length");
            // A missing or empty Content-Length, such as on a chunked response, is stored as 0;
            // any other value must parse as a long, or parseLong throws NumberFormatException.
            if (TextUtils.isEmpty(contentLength)) {
                contentLength = "0";
            }
            resourceParams.responseContentLength = Long.parseLong(contentLength);
            resourceParams.resourceStatus = response.code();
        } else {
            // ex is not null
            if (callback != null) {
                callback.onError(ex, CaptureCallback.getAttributes(callback));
            } else {
                resourceParams.requestErrorStack = ErrorUtil2.getStackTrace(ex);
                resourceParams.requestErrorMsg = ErrorUtil2.getMessage(ex);
            }
        }

        if (callback != null) {
            if (resourceParams.property == null) {
                resourceParams.property = new HashMap<>();
            }
            if (CaptureCallback.getAttributes(callback) != null) {
                resourceParams.property.putAll(CaptureCallback.getAttributes(callback));
            }
        }
        return resourceParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final String url = request.url().toString();

        // Ignored URLs proceed with no span, no params and no trace headers.
        final boolean ignored = urlHandler.isIgnored(url);
        if (ignored) {
            Logger2.info(TAG, "%s, ignore by ResourceUrlHandler", url);
            return chain.proceed(request);
        }
        String id = ResourceEventListener.Factory.getResourceId(chain.call());
        // No stored id means the factory did not register this call, so a fresh UUID keeps the
        // resource recordable, but no event listener holds this id to report timings for it.
        if (id == null) {
            id = UUID.randomUUID().toString();
            Logger2.error(TAG, "resourceId not found for call: %s. Generating new one.", url);
        }

        Logger2.debug(TAG, "intercept id: %s", id);

        Response response = null;
        IOException exception = null;
        final Span span = ResourceManager.getInstance().startResource(id, request.url().toString());

        final ResourceUrlResult urlMatch = urlHandler.match(url);
        // The original request is kept for buildParams, so the recorded request headers leave out
        // any injected trace headers.
        Request tracedRequest = request;
        if (urlMatch.shouldInject) {
            // The carrier copies the request into a builder, adds each trace header with
            // addHeader, and builds a new request; the unchecked casts hold because B is a
            // Request.Builder in set and a Request after build.
            tracedRequest = TraceInjector.inject(request, Uri.parse(url), span,
                    urlMatch.injectName, new TraceInjector.Carrier() {
                        @Override
                        public <B> B createCarrier() {
                            return (B) request.newBuilder();
                        }

                        @Override
                        public <B> void set(B carrier, String key, String value) {
                            Request.Builder builder = (Request.Builder) carrier;
                            builder.addHeader(key, value);
                        }

                        @Override
                        public <B> B build(B carrier) {
                            Request.Builder builder = (Request.Builder) carrier;
                            return (B) builder.build();
                        }
                    });
        }

        // The finally block drops this call's id from the static factory map whether proceed
        // returns or throws.
        try {
            response = chain.proceed(tracedRequest);
        } catch (IOException ex) {
            exception = ex;
            if (ignored) {
                throw new IOException(ex);
            }
        } finally {
            // drop the id registered by ResourceEventListener.Factory
            ResourceEventListener.Factory.removeResourceId(chain.call());
        }

        // When proceed threw, response is null and buildParams takes the error branch.
        ResourceParams resourceParams = buildParams(request, response, exception);
        ResourceManager.getInstance().setResourceParams(id, resourceParams);
        if (exception != null) {
            // The failure is rethrown only after its params are recorded, as the original
            // exception.
            throw exception;
        }
        return response;
    }

    /**
     * Attribute map held by the callback; buildParams copies whatever it holds at that moment into
     * the resource's property map.
     */
    public static abstract class CaptureCallback {
        public final ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<>();

        public abstract void onRequest(Request request, ConcurrentHashMap<String, Object> attributes);

        public abstract void onResponse(Response response, ConcurrentHashMap<String, Object> attributes) throws IOException;

        public abstract void onError(Exception exception, ConcurrentHashMap<String, Object> attributes);

        public static ConcurrentHashMap<String, Object> getAttributes(CaptureCallback callback) {
            return callback.attributes;
        }
    }
}
