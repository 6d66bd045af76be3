/*
 * Acts as an OpenTelemetry SpanExporter whose export call builds a JSON body of app and device
 * details, read from RumConfig and AlrDeviceInfo, and hands it with the configured endpoint and
 * headers to HttpUtils.postAsync. The code that export returns is decided at once from the boolean
 * postAsync gives back. handleResponse and handleException turn a finished HTTP exchange into a
 * ConfigCallback call or a failed result. The endpoint, header map and callback come from
 * ExporterBuilder and are kept as given. findHttpSenderProvider picks one HttpSenderProvider from
 * the service loader, and shutdown only flips a once-only flag.
 */
package com.tordenix.rum.android.sdk.exporter;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;

import com.tordenix.rum.android.sdk.exporter2.HttpUtils;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.device.AlrDeviceInfo;
import com.tordenix.rum.android.sdk.deviceinfo.OsInfo;
import com.tordenix.rum.android.sdk.log.Logger2;

import io.opentelemetry.api.internal.ConfigUtil;
import io.opentelemetry.exporter.internal.FailedExportException;
import io.opentelemetry.exporter.internal.TlsConfigHelper;
import io.opentelemetry.exporter.internal.compression.Compressor;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpSender;
import io.opentelemetry.exporter.internal.http.HttpSenderProvider;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.common.export.ProxyOptions;
import io.opentelemetry.sdk.common.export.RetryPolicy;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

public class OtlpHttpSpanExporter implements SpanExporter {

    public static final long EXPORT_TIMEOUT_SECONDS = 10L;
    public static final long DEFAULT_TIMEOUT_SECONDS = 10L;

    public static final String TAG = "CustomOtlpHttpSpanExporter";
    public ProxyOptions proxyOptions;
    public long exportTimeoutNanos;

    public Compressor compressor;
    public ExecutorService executor;
    public boolean enabled;
    public long connectTimeoutNanos;
    public Supplier<Map<String, String>> headersSupplier;
    public TlsConfigHelper tlsConfigHelper;
    public RetryPolicy retryPolicy;
    public String endpoint;
    /**
     * The empty initial map is replaced by the builder's map in the constructor, and export passes
     * that same map to postAsync on every call.
     */
    public Map<String, String> headers = new HashMap<>();
    public final AtomicBoolean isShutdown;
    public ConfigCallback callback;

    public OtlpHttpSpanExporter(String endpoint, Map<String, String> headers, ConfigCallback callback) {
        this.isShutdown = new AtomicBoolean();
        // Both timeouts are 10 seconds, stored as 10,000,000,000 nanoseconds.
        this.exportTimeoutNanos = TimeUnit.SECONDS.toNanos(EXPORT_TIMEOUT_SECONDS);
        this.connectTimeoutNanos = TimeUnit.SECONDS.toNanos(DEFAULT_TIMEOUT_SECONDS);
        this.enabled = false;
        // An empty default means the supplier built in buildHeaders adds nothing before the
        // builder headers.
        this.headersSupplier = Collections::emptyMap;
        this.tlsConfigHelper = new TlsConfigHelper();
        this.retryPolicy = RetryPolicy.getDefault();
        this.endpoint = endpoint;
        this.headers = headers;
        this.callback = callback;
        buildHeaders();
    }

    public static ExporterBuilder builder() {
        return new ExporterBuilder();
    }

    /**
     * Loads every HttpSenderProvider through ServiceLoader with HttpExporterBuilder's class
     * loader, then returns the only one found or the one named by the
     * io.opentelemetry.exporter.internal.http.HttpSenderProvider setting.
     */
    public static HttpSenderProvider findHttpSenderProvider() {
        Map<String, HttpSenderProvider> providers = new HashMap<>();
        for (HttpSenderProvider provider :
                ServiceLoader.load(
                        HttpSenderProvider.class, HttpExporterBuilder.class.getClassLoader())) {
            // Keyed by class name, so several instances of one provider class collapse into a
            // single entry that counts once below.
            providers.put(provider.getClass().getName(), provider);
        }

        if (providers.isEmpty()) {
            throw new IllegalStateException(
                    "No HttpSenderProvider found on classpath. Please add dependency on opentelemetry-exporter-sender-okhttp or opentelemetry-exporter-sender-jdk");
        }

        // A single provider is returned directly on every API level.
        if (providers.size() == 1) {
            return providers.values().iterator().next();
        }

        // An unset property yields the empty string, which the next check treats as no preference.
        String configuredProvider =
                ConfigUtil.getString("io.opentelemetry.exporter.internal.http.HttpSenderProvider", "");
        if (configuredProvider.isEmpty()) {
            Logger2.warn(
                    TAG,
                    "Multiple HttpSenderProvider found. Please include only one, or specify preference setting"
                            + " io.opentelemetry.exporter.internal.http.HttpSenderProvider to the FQCN of the preferred provider.");

            // On API 24 and up the first value in HashMap order is returned, which need not be the
            // first one loaded. Below API 24 control falls through with an empty name,
            // containsKey("") is false and the method throws; two providers, no setting, API 23
            // ends in IllegalStateException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return providers.values().stream().findFirst().get();
            }
        }

        if (!providers.containsKey(configuredProvider)) {
            throw new IllegalStateException(
                    "No HttpSenderProvider matched configured io.opentelemetry.exporter.internal.http.HttpSenderProvider: "
                            + configuredProvider);
        }
        return providers.get(configuredProvider);
    }


    public final void buildHeaders() {
        // The supplier turns each header into a one-element list. A key present in both sources
        // keeps both values: supplier A=x and headers A=y give A=[x, y], with the supplier's value
        // first.
        Supplier<Map<String, List<String>>> headerSupplier =
                () -> {
                    Map<String, List<String>> allHeaders = new HashMap<>();
                    // Map.forEach and Map.merge need API 24, so on older devices the supplier
                    // yields an empty map.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Map<String, String> headersFromSupplier = headersSupplier.get();
                        if (headersFromSupplier != null) {
                            headersFromSupplier.forEach(
                                    (key, value) -> allHeaders.put(key, Collections.singletonList(value)));
                        }

                        headers.forEach(
                                (key, value) -> {
                                    allHeaders.merge(
                                            key,
                                            Collections.singletonList(value),
                                            (v1, v2) -> {
                                                List<String> combined = new ArrayList<>(v1);
                                                combined.addAll(v2);
                                                return combined;
                                            });
                                });
                    }
                    return allHeaders;
                };
    }

    @Override
    public CompletableResultCode export(Collection<SpanData> spans) {
        JSONObject data = new JSONObject();
        addDeviceAndAppInfo(data);
        // The returned code reflects only the boolean from postAsync; the callback is passed along
        // for HttpUtils to use.
        boolean success = HttpUtils.postAsync(endpoint, headers, data, callback);
        if (success) {
            return CompletableResultCode.ofSuccess();
        } else {
            return CompletableResultCode.ofFailure();
        }
    }

    @Override
    public CompletableResultCode flush() {
        return CompletableResultCode.ofSuccess();
    }

    @Override
    public CompletableResultCode shutdown() {
        // compareAndSet lets only the first caller flip the flag, and later calls just log. Both
        // paths report success, and nothing else is released.
        if (!isShutdown.compareAndSet(false, true)) {
            Logger2.info(TAG, "Calling shutdown() multiple times.");
            return CompletableResultCode.ofSuccess();
        }

        return CompletableResultCode.ofSuccess();
    }

    /**
     * Fills data with app info under ai, device info under di and a fixed version string under v;
     * changing any key changes the JSON that export hands to postAsync.
     */
    public final void addDeviceAndAppInfo(JSONObject data) {
        RumConfig config = RumConfig.getInstance();
        // app info
        JSONObject appInfo = new JSONObject();
        appInfo.put("ae", 0);
        appInfo.put("ai", config.getAppId());
        appInfo.put("av", config.getAppVersion());
        appInfo.put("an", config.getAppName());
        data.put("ai", appInfo);


        // device info
        AlrDeviceInfo di = AlrDeviceInfo.get(config.getContext());
        OsInfo os = di.getOsInfo();
        JSONObject deviceInfo = new JSONObject();
        deviceInfo.put("di", di.getDeviceInfo().getDeviceId());
        deviceInfo.put("a", "user");
        deviceInfo.put("omv", os.getVersion());
        deviceInfo.put("ot", 1);
        // total memory and storage in MB; left out when unknown
        deviceInfo.put("ram", os.getMemoryLimit() == null ? null : os.getMemoryLimit() / 1048576.0);
        deviceInfo.put("rom", os.getDiskLimit() == null ? null : os.getDiskLimit() / 1048576.0);
        deviceInfo.put("l", os.getLanguage());
        deviceInfo.put("ds", di.getDeviceInfo().getSr());
        data.put("di", deviceInfo);


        // version
        data.put("v", "0.0.0.99-SNAPSHOT");
    }

    public void handleResponse(
            CompletableResultCode result,
            int attemptCount,
            HttpSender.Response response) {
        // Only 2xx counts as success, so 200 and 204 read the body while 304 or 500 take the else
        // branch.
        int statusCode = response.statusCode();
        if (statusCode >= 200 && statusCode < 300) {
            try {
                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android.
                String httpBody = new String(response.responseBody());
                Logger2.info(TAG, "config body: %s", httpBody);
                // The callback is optional; each branch checks it for null, and on success the
                // error argument is null.
                if (callback != null) {
                    callback.onResult(httpBody, null);
                }
            } catch (IOException e) {
                Logger2.error(TAG, "config body failed, %s", e.getMessage());
                if (callback != null) {
                    callback.onResult(null, e.getLocalizedMessage());
                }
            }
        } else {
            Logger2.warn(TAG, "The request was not successful. Status code: %d", statusCode);
            if (callback != null) {
                callback.onResult(null, response.statusMessage());
            }
        }
    }

    /**
     * Unlike handleResponse, this path completes result as failed, wrapping the throwable in
     * FailedExportException, and does not call the callback.
     */
    public void handleException(CompletableResultCode result, int attemptCount, Throwable throwable) {
        Logger2.warn(TAG, "The request could not be executed. Full error message: %s", throwable.getMessage());
        result.failExceptionally(FailedExportException.httpFailedExceptionally(throwable));
    }

    /**
     * handleResponse calls it with a body and a null error after a 2xx read, or with a null body
     * and an error text otherwise.
     */
    public interface ConfigCallback {
        void onResult(String responseBody, String errorMessage);
    }
}
