/*
 * Owns the process-wide OpenTelemetry SDK for RUM and the static helpers that create, enrich and
 * end spans on it. init must run first: it stores the config that the URL builders and disk
 * storage read, then builds a tracer provider with two named processors. One processor exports
 * each span to the config endpoint and stdout. The other batches spans into files on disk and, in
 * a second batch pass, uploads the ready files to the RUM endpoint. Results from the config
 * exporter arrive in onResult and are passed to the listener set through setConfigListener.
 */
package com.tordenix.rum.android.sdk.tracing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.device.AlrDeviceInfo;
import com.tordenix.rum.android.sdk.deviceinfo.DeviceInfo;
import com.tordenix.rum.android.sdk.deviceinfo.OsInfo;
import com.tordenix.rum.android.sdk.exporter.BatchProcessorFactory;
import com.tordenix.rum.android.sdk.exporter.NamedSpanProcessors;
import com.tordenix.rum.android.sdk.exporter.OtlpHttpSpanExporter;
import com.tordenix.rum.android.sdk.exporter2.HttpSpanExporter;
import com.tordenix.rum.android.sdk.exporter2.MemorySpanExporter;
import com.tordenix.rum.android.sdk.exporter2.SpanExporters;
import com.tordenix.rum.android.sdk.exporter2.StdoutSpanExporter;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.monitor.ResourceMonitor;
import com.tordenix.rum.android.sdk.network.NetworkDataStore;
import com.tordenix.rum.android.sdk.resource.ResourceSnapshot;
import com.tordenix.rum.android.sdk.session.SessionInfo;
import com.tordenix.rum.android.sdk.view.ViewTracker;
import com.tordenix.rum.core.model.network.NetworkData;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanBuilder;
import io.opentelemetry.api.trace.SpanKind;
import io.opentelemetry.context.Scope;
import io.opentelemetry.contrib.disk.buffering.exporters.SpanToDiskExporter;
import io.opentelemetry.contrib.disk.buffering.storage.impl.FileSpanStorage;
import io.opentelemetry.contrib.disk.buffering.storage.impl.FileStorageConfiguration;
import io.opentelemetry.sdk.OpenTelemetrySdk;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.SpanProcessor;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;
import io.opentelemetry.sdk.trace.export.SpanExporter;
import io.opentelemetry.sdk.trace.samplers.Sampler;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TracingManager implements OtlpHttpSpanExporter.ConfigCallback {
    public static final String TAG = "AlibabaCloudOTel";
    /**
     * Each constructor call sets this, so getInstance returns the manager that was constructed
     * last.
     */
    public static TracingManager instance;
    /**
     * This is null until init runs, and every static span helper dereferences it, so the helpers
     * work only after init.
     */
    public static OpenTelemetrySdk sdk;
    public RumConfig config;
    /**
     * Receives the config results that onResult forwards; while it is null, results are dropped.
     */
    public OtlpHttpSpanExporter.ConfigCallback listener;

    public static Boolean enabled = true;

    public TracingManager() {
        instance = this;
    }

    public static SpanBuilder newSpanBuilder(String spanName) {
        // Every span comes from one tracer with a fixed instrumentation name and version.
        return sdk.getTracer("com.tordenix.rum.android", "0.0.0.99-SNAPSHOT").spanBuilder(spanName);
    }

    public synchronized static TracingManager getInstance() {
        return instance;
    }

    public static Span startSpan(String spanName) {
        return newSpanBuilder(spanName).startSpan();
    }

    public void init(RumConfig config) {
        Logger2.debug(TAG, "Init otel start");
        System.setProperty("otel.logging.level", "DEBUG");
        // This must be assigned before the provider is built, because createTracerProvider calls
        // buildConfigUrl, buildRumUrl and createStorage, and all of them read this field. Run init
        // only once, since the SDK is also registered as the global OpenTelemetry instance, and
        // that can be set only once per process.
        this.config = config;

        // 初始化 OpenTelemetry SDK
        sdk = OpenTelemetrySdk.builder()
                .setTracerProvider(createTracerProvider(config))
                .buildAndRegisterGlobal();

        Logger2.info(TAG, "Init otel success");
    }


    public final String buildRumUrl() {
        AlrDeviceInfo deviceInfo = AlrDeviceInfo.get(config.getContext());
        // For appId a1 and version 2.0 the query reads ?pid=a1&deviceId=D&version=2.0, with
        // &workspace=W appended only when a workspace is set. D is the detected device id, not the
        // config override that buildResource prefers.
        String uploadUrl = String.format("%s%s?pid=%s&deviceId=%s&version=%s", config.getEndpoint(), "/rum/web/v2", config.getAppId(), deviceInfo.getDeviceInfo().getDeviceId(), config.getAppVersion());
        if (!TextUtils.isEmpty(config.getWorkspace())) {
            uploadUrl += "&workspace=" + config.getWorkspace();
        }
        return uploadUrl;
    }

    public final String buildConfigUrl() {
        // The config URL is the endpoint plus /RUM/config, with a fixed v value, the app id as a
        // and the detected device id as d.
        return String.format("%s%s?v=%s&a=%s&d=%s", config.getEndpoint(), "/RUM/config", "20250730", config.getAppId(), AlrDeviceInfo.get(config.getContext()).getDeviceInfo().getDeviceId());
    }

    public static void endSpan(Span span) {
        // Null spans are ignored, so callers can end a span that was never started.
        if (span == null) return;

        span.end();
    }


    /**
     * A false result makes each typed setter below a silent no-op.
     */
    public static boolean canSetAttribute(Span span, String key, Object value) {
        if (span == null) return false;
        if (key == null) return false;
        if (value == null) return false;
        return true;
    }

    public static void setStringAttribute(Span span, String key, String value) {
        if (!canSetAttribute(span, key, value)) return;


        // Strings longer than 1,024,000 chars are cut to that length, so a 1,500,000-char value
        // keeps only its first 1,024,000 chars.
        span.setAttribute(key, value.length() > 1024000 ? value.substring(0, 1024000) : value);
    }

    public static void setBooleanAttribute(Span span, String key, Boolean value) {
        if (!canSetAttribute(span, key, value)) return;
        span.setAttribute(key, value);
    }

    public static void setLongAttribute(Span span, String key, Long value) {
        if (!canSetAttribute(span, key, value)) return;
        span.setAttribute(key, value);
    }

    public static void setIntAttribute(Span span, String key, Integer value) {
        if (!canSetAttribute(span, key, value)) return;
        span.setAttribute(key, value);
    }

    public static Span recordEvent(String eventName, Map<String, Object> attributes) {
        // Ends the span at once but does not force a flush.
        return recordEventAndFlush(eventName, attributes, true, false);
    }

    /**
     * When needEnd is false, the span is returned still open and the caller must end it.
     */
    public static Span recordEventAndEnd(String eventName, Map<String, Object> attributes, boolean needEnd) {
        return recordEventAndFlush(eventName, attributes, needEnd, false);
    }

    public static SdkTracerProvider getSdkTracerProvider() {
        return sdk.getSdkTracerProvider();
    }

    /**
     * The caller's map is changed in place: context keys are added only where the caller has not
     * already set them.
     */
    public static Span recordEventAndFlush(String eventName, Map<String, Object> attributes, boolean needEnd, boolean forceFlush) {
        SpanBuilder builder = TracingManager.newSpanBuilder(eventName);

        if (attributes != null) {
            putIfAbsent(attributes, "session.id", SessionInfo.getSessionId());
            putIfAbsent(attributes, "view.id", ViewTracker.getViewId());
            putIfAbsent(attributes, "view.name", ViewTracker.getViewName());
            putIfAbsent(attributes, "user.id", RumConfig.getInstance().getUserId());
            putIfAbsent(attributes, "user.name", RumConfig.getInstance().getUserName());
            putIfAbsent(attributes, "user.tags", RumConfig.getInstance().getUserTags());
            // Properties are stored as a single JSON string, because only scalar values are copied
            // onto the span below.
            putIfAbsent(attributes, "properties", JSON.toJSONString(RumConfig.getInstance().getProperties()));

            NetworkData networkData = NetworkDataStore.getNetworkData();
            // Network keys are added only when a network snapshot exists.
            if (networkData != null) {
                putIfAbsent(attributes, "net.model", networkData.getConnectionType());
                putIfAbsent(attributes, "net.ip", networkData.getLocalAddress());
            }
            AttributesBuilder attributesBuilder = Attributes.builder();
            // Each value is put with the attribute type that matches its boxed class, and Strings
            // are capped at the same length as in setStringAttribute.
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    attributesBuilder.put(entry.getKey(), (Integer) entry.getValue());
                } else if (entry.getValue() instanceof Long) {
                    attributesBuilder.put(entry.getKey(), (Long) entry.getValue());
                } else if (entry.getValue() instanceof Double) {
                    attributesBuilder.put(entry.getKey(), (Double) entry.getValue());
                } else if (entry.getValue() instanceof Boolean) {
                    attributesBuilder.put(entry.getKey(), (Boolean) entry.getValue());
                } else if (entry.getValue() instanceof String) {
                    String value = (String) entry.getValue();
                    attributesBuilder.put(entry.getKey(), value != null && value.length() > 1024000 ? value.substring(0, 1024000) : value);
                } else {
                    // Other types, such as Float, lists or maps, are logged and left off the span.
                    Logger2.warn(TAG, "attribute value not support, value: " + entry.getValue());
                }
            }
            builder.setAllAttributes(attributesBuilder.build());
        }

        // With null attributes the span starts with none, and this log prints null.
        Logger2.info(TAG, "recordEvent attribute value: " + JSON.toJSONString(attributes));
        Span span = builder.startSpan();
        // The span id is known only once the span has started, so event_id is set afterwards.
        TracingManager.setStringAttribute(span, "event_id", span.getSpanContext().getSpanId());
        if (needEnd) {
            TracingManager.endSpan(span);
            // A flush is forced only for spans ended here. forceFlush pushes pending spans through
            // both processors, including the disk batches.
            if (forceFlush) {
                sdk.getSdkTracerProvider().forceFlush();
            }
        }
        return span;
    }



    public final SdkTracerProvider createTracerProvider(RumConfig config) {

        // 创建 OTLP 导出器
        SpanExporter otlpExporter = OtlpHttpSpanExporter.builder()
                .setEndpoint(buildConfigUrl())
                .setCallback(this)
                .addHeader("alr-key", "YOUR_ALR_KEY").
                build();

        HttpSpanExporter onlineExporter = HttpSpanExporter.create();
        onlineExporter.setEndpoint(buildRumUrl());
        onlineExporter.addHeader("alr-key", "YOUR_ALR_KEY");
        // SimpleSpanProcessor exports each span as soon as it ends, without batching. The config
        // exporter's callback is this object, so its results reach onResult.
        SpanProcessor otlpSpanProcessor = SimpleSpanProcessor.builder(SpanExporter.composite(otlpExporter, StdoutSpanExporter.create())).build();
        // online exporter 代表真正的 span 导出的地址

        // send span to disk, then load from disk to online
        SpanToDiskExporter diskExporter = createDiskExporter(onlineExporter, config.getContext());

        // The reader's export ignores the spans it is given and uploads whatever stored files are
        // ready instead, so the second batch processor only sets the pace of uploads.
        SpanExporter networkExporter = createDiskReader(onlineExporter, config.getContext());
        SpanExporters.setDiskReader(networkExporter);

        StdoutSpanExporter.create();

        MemorySpanExporter.create(this);

        // 为不同的ExporterN配置不同的处理器
        SpanProcessor networkSpanProcessor = SpanProcessor.composite(
                // 使用 composite 支持多个导出器
                BatchProcessorFactory.create(
                        SpanExporter.composite(diskExporter, StdoutSpanExporter.create()),
                        exportedSpans -> { /* custom exporter 的回调逻辑 */ }
                ).build(),

                BatchProcessorFactory.create(
                        SpanExporter.composite(networkExporter),
                        exportedSpans -> { /* custom exporter 的回调逻辑 */ }
                ).build()

        );


        NamedSpanProcessors namedSpanProcessors = new NamedSpanProcessors();
        namedSpanProcessors.add("config-processor", otlpSpanProcessor);
        namedSpanProcessors.add("upload-processor", networkSpanProcessor);
        // 构建 Tracer Provider
        return SdkTracerProvider.builder()
                .addSpanProcessor(namedSpanProcessors)
                .setSampler(Sampler.alwaysOn())
                .addResource(buildResource(config))
                .build();

    }

    /**
     * The disk writer and the disk reader share this storage, made on first use, in the root
     * folder cacheDir/<appId>. Per file the limit is 8 MiB (8,388,608 bytes); for the folder it
     * is 200 MiB.
     */
    public FileSpanStorage spanStorage;

    /**
     * This method is synchronized and caches its result, so the writer and reader, built one after
     * the other, get the same storage. The folder name comes from config, so init must already
     * have stored it.
     */
    public final synchronized FileSpanStorage createStorage(Context context) {
        if (spanStorage != null) {
            return spanStorage;
        }
        String path = context.getApplicationContext().getCacheDir().getAbsolutePath();
        File file = new File(path, config.getAppId());
        if (!file.exists()) {
            file.mkdirs();
        }

        int maxCacheSize = 8 * 1024 * 1024;
        int maxFolderSize =
                200 * 1024 * 1024;// How much space the root folder storing all the files should use. If the limit is surpassed, no new files are
        // created until space is freed

        FileStorageConfiguration storageConfig = FileStorageConfiguration.builder()
                .setMaxFileSize(maxCacheSize)
                .setMaxFolderSize(maxFolderSize)
                .setMaxFileAgeForWriteMillis(TimeUnit.SECONDS.toMillis(5))
                .setMinFileAgeForReadMillis(TimeUnit.SECONDS.toMillis(6))
                .setMaxFileAgeForReadMillis(TimeUnit.HOURS.toMillis(24 * 7))
                .build();

        // A file takes writes for up to 5 s, becomes readable only once it is at least 6 s old,
        // and stops being read after 168 hours. A span written now can therefore be uploaded about
        // 6 s later at the earliest.
        spanStorage = FileSpanStorage.create(file, storageConfig);
        return spanStorage;
    }

    public final SpanToDiskExporter createDiskExporter(SpanExporter onlineExporter, Context context) {
        // Writes each exported batch into the shared storage, where the files wait for the reader
        // made by createDiskReader.
        return SpanToDiskExporter.builder(createStorage(context)).build();
    }

    public final SpanExporter createDiskReader(HttpSpanExporter onlineExporter, Context context) {
        // Shares the writer's storage, so files the writer made become readable here once they
        // reach their minimum age.
        FileSpanStorage fromDisk = createStorage(context);
            return new SpanExporter() {
                @Override
                public CompletableResultCode export(Collection<SpanData> spans) {
                    // Loops until no ready batch remains, so one export call can upload many
                    // stored files. A batch read is deleted from the disk.
                    for (Collection<SpanData> batch : fromDisk) {
                        // join blocks the export thread until the upload finishes or 7 days pass,
                        // and only a successful upload is logged.
                        if (onlineExporter.export(batch).join(7, TimeUnit.DAYS).isSuccess()) {
                            Logger2.debug(TAG, "export from disk success ");
                        }
                    }
                    // Reports success whatever the uploads returned, so the batch processor never
                    // sees a failure from this exporter.
                    return CompletableResultCode.ofSuccess();
                }

                @Override
                public CompletableResultCode flush() {
                    // Flush uploads at most one stored batch and removes it only after its upload
                    // succeeds, so a failed batch stays for a later pass.
                    Iterator<Collection<SpanData>> batches = fromDisk.iterator();
                    if (batches.hasNext() && onlineExporter.export(batches.next()).join(7, TimeUnit.DAYS).isSuccess()) {
                        batches.remove();
                        Logger2.info(TAG, "flush disk success ");
                    }
                    return CompletableResultCode.ofSuccess();
                }

                @Override
                public CompletableResultCode shutdown() {
                    try {
                        // The storage is shared, so closing it here also closes it for the disk
                        // writer.
                        fromDisk.close();
                        return CompletableResultCode.ofSuccess();
                    } catch (IOException e) {
                        Logger2.error(TAG, "shutdown disk exception ", e);
                        return CompletableResultCode.ofFailure();
                    }
                }
            };
    }

    /**
     * Builds the resource attached to every span from app, protocol, performance, device, OS and
     * optional limit attributes. No key appears in more than one group, so the order of the merges
     * does not change any value.
     */
    public final Resource buildResource(RumConfig config) {
        Resource resource = Resource.create(
                Attributes.builder()
                        .put("app.id", config.getAppId())
                        .put("app.name", config.getAppName())
                        .put("app.version", config.getAppVersion())
                        .put("app.channel", config.getChannel())
                        .put("app.type", config.getAppType())
                        .put("app.package", config.getAppPackage())
                        .put("app.env", config.getEnv())
                        .put("app.workspace", config.getWorkspace())
                        .build());

        // RUM label resource
        resource = resource.merge(Resource.create(Attributes.builder()
                .put("_v", "1.0.7")
                .put("alr.protocol.version", "0.1.0-2025011401")
                .build()));

        // system performance
        ResourceSnapshot resourceSnapshot = ResourceMonitor.getSnapshot();
        // Performance values are read once, when the provider is built, and only when both CPU and
        // memory readings exist, so later changes never reach the resource.
        if (resourceSnapshot != null && resourceSnapshot.getCpu() != null && resourceSnapshot.getMemory() != null) {
            resource = resource.merge(Resource.create(Attributes.builder()
                    .put("system.cpu.utilization", resourceSnapshot.getCpu().systemUtilization)
                    .put("process.cpu.utilization", resourceSnapshot.getCpu().processUtilization)
                    .put("system.memory.utilization", resourceSnapshot.getMemory().getSystemUtilization())
                    .put("process.memory.utilization", resourceSnapshot.getMemory().processUtilization).
                    build()));
        }

        // device attributes
        AlrDeviceInfo alrDeviceInfo = AlrDeviceInfo.get(config.getContext());
        DeviceInfo deviceInfo = alrDeviceInfo.getDeviceInfo();
        // A non-empty device id from config wins over the detected one. The chosen id is written
        // back to RumConfig so that later readers see the same value.
        String deviceId = TextUtils.isEmpty(config.getDeviceId()) ? deviceInfo.getDeviceId() : config.getDeviceId();
        resource = resource.merge(Resource.create(Attributes.builder()
                .put("device.id", deviceId)
                .put("device.brand", deviceInfo.getBrand())
                .put("device.model", deviceInfo.getModel())
                .put("device.name", deviceInfo.getName())
                .put("device.arch", deviceInfo.getArch())
                .put("device.sr", deviceInfo.getSr())
                .put("device.type", "mobile")
                .build()));


        RumConfig.getInstance().setDeviceId(deviceId);

        OsInfo osInfo = alrDeviceInfo.getOsInfo();
        resource = resource.merge(Resource.create(Attributes.builder()
                .put("os.build_id", osInfo.getBuildId())
                .put("os.description", osInfo.getDescription())
                .put("os.type", osInfo.getType())
                .put("os.version", osInfo.getVersion())
                .put("os.container", config.getAppName())
                .put("os.container_version", config.getAppVersion())
                .put("android.os.api_level", osInfo.getApiLevel().intValue())
                .put("system.uptime", osInfo.getUptime().intValue())
                .put("system.language", osInfo.getLanguage())
                .put("os.user_agent", "")
                .put("signal.strength", osInfo.getSignalStrength().intValue())
                .build()));
        // Memory limit, disk limit and battery are each added only when known, so the resource may
        // lack any of these keys.
        if (osInfo.getMemoryLimit() != null) {
            resource = resource.merge(Resource.create(Attributes.builder()
                    .put("system.memory.limit", osInfo.getMemoryLimit().longValue())
                    .build()));
        }

        if (osInfo.getDiskLimit() != null) {
            resource = resource.merge(Resource.create(Attributes.builder()
                    .put("system.disk.limit", osInfo.getDiskLimit().longValue())
                    .build()));
        }

        if (osInfo.getBattery() != null) {
            resource = resource.merge(Resource.create(Attributes.builder()
                    .put("system.battery", osInfo.getBattery().floatValue())
                    .build()));
        }

        // user setting properties
        SharedPreferences ALRPreferenceManager =
                RumConfig.getInstance()
                        .getContext()
                        .getSharedPreferences(RumConfig.getInstance().getAppId() + "_rum", Context.MODE_PRIVATE);
        // Saves the current user id under user.id in the appId_rum preferences, and apply writes
        // it asynchronously.
        if (ALRPreferenceManager != null) {
            SharedPreferences.Editor editor = ALRPreferenceManager.edit();
            editor.putString("user.id", RumConfig.getInstance().getUserId());
            editor.apply();
        }

        return resource;
    }

    public static void putIfAbsent(Map<String, Object> attributes, String key, Object value) {
        // A key that is already present is kept even when its value is null, and a null value is
        // never added.
        if (!attributes.containsKey(key) && value != null) {
            attributes.put(key, value);
        }
    }

    /**
     * Stores the listener first, then records a root CLIENT span that ends at once. When it ends,
     * the span passes through the config processor, whose exporter reports through onResult to
     * this listener.
     */
    public void setConfigListener(OtlpHttpSpanExporter.ConfigCallback listener) {
        this.listener = listener;

        // Records an empty root span for the config request.
        String instrumentationName = "config-client";
        Span configSpan = sdk.getTracer(instrumentationName)
                .spanBuilder("alr-config-span")
                .setNoParent()
                .setSpanKind(SpanKind.CLIENT)
                .startSpan();

        // makeCurrent puts the span in context only while the event is added, and finally ends the
        // span even if adding the event throws.
        try (Scope scope = configSpan.makeCurrent()) {
            configSpan.addEvent("config.request.sent");
        } catch (Exception e) {
            configSpan.recordException(e);
        } finally {
            configSpan.end();
        }
    }

    // 回调方法，调用注册的监听器
    @Override
    public void onResult(String responseBody, String errorMessage) {
        // Results that arrive before a listener is set are dropped.
        if (listener != null) {
            listener.onResult(responseBody, errorMessage);
        }
    }

}
