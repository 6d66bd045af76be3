/*
 * Turns each batch of OpenTelemetry spans into one JSON payload and posts it over HTTP. export
 * first builds batch-level fields (app, device, os, workspace, _v, user, net, properties) from the
 * first span's resource and attributes. It then converts every span into one entry of an "events"
 * array through convertSpan. convertSpan writes the fields common to all events, then dispatches
 * on the span's event_type attribute to one helper that copies that type's attributes. The
 * endpoint and request headers are static, so every instance shares them, and both are read again
 * at each export.
 */
package com.tordenix.rum.android.sdk.exporter2;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tordenix.rum.android.sdk.logging.RumLogger;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A SpanExporter whose instances hold no state of their own. Anything configured through
 * setEndpoint or addHeader on one instance applies to every instance, including those returned by
 * create.
 */
public class HttpSpanExporter implements SpanExporter {
    public static final String TAG = "HttpSpanExporter";

    /**
     * Shared by all instances and written only through setEndpoint. It is not read until
     * postWithRetry runs, and it stays null until something sets it.
     */
    public static String endpoint;
    /**
     * Static and shared by every instance. addHeader replaces it with an updated copy, so a map
     * already handed to an export is never changed while it is posting.
     */
    public static volatile Map<String, String> headers = new HashMap<>();

    public static HttpSpanExporter create() {
        return new HttpSpanExporter();
    }

    @Override
    public CompletableResultCode export(Collection<SpanData> collection) {
        RumLogger.debug(TAG, "export events  " + collection.size());
        // An empty batch sends no request and reports success.
        if (collection.size() > 0) {
            JSONObject spanJSONObject = new JSONObject();
            try {
                // Batch-level fields come only from the first span, so the shown code relies on
                // every span in one batch sharing the same resource and user, net and properties
                // values. The resource and attributes of later spans feed only their own events.
                SpanData span = collection.iterator().next();
                putResourceInfo(span, spanJSONObject);
                JSONArray jsonArray = new JSONArray();
                // Each span becomes one element of "events", in the collection's iteration order.
                // convertSpan handles its own JSONException, so a span that fails part-way still
                // adds the object it had filled so far.
                for (SpanData spanData : collection) {
                    jsonArray.add(convertSpan(spanData, spanJSONObject));
                }
                RumLogger.debug(TAG, "export events jsonObject " + JSON.toJSONString(jsonArray));
                spanJSONObject.put("events", jsonArray);
                RumLogger.debug(TAG, "export spanJSONObject jsonObject " + JSON.toJSONString(spanJSONObject));
            } catch (Exception e) {
                // Any exception while building the payload ends the export with a failure before a
                // request is made. This includes the RuntimeException that putResourceInfo
                // rethrows from its span-attribute pass.
                String error = Log.getStackTraceString(e);
                RumLogger.error(TAG, "export Exception " + e.getMessage() + ", StackTrace:" + error);
                return CompletableResultCode.ofFailure();
            }
            // The static headers reference is read once here, so a concurrent addHeader takes
            // effect on the next export, not this one. A false result from the post becomes a
            // failure code.
            boolean reportSuccess = HttpUtils.postWithRetry(endpoint, headers, spanJSONObject);
            if (!reportSuccess) {
                return CompletableResultCode.ofFailure();
            }
        }
        RumLogger.debug(TAG, "export success");
        return CompletableResultCode.ofSuccess();
    }

    /**
     * Builds the JSON object for a single span. Order matters here: common fields go in first,
     * then event_type, then the type-specific fields. A type helper writing a key of the same name
     * therefore replaces the common value; for example, custom.properties replaces the properties
     * object built by putCommonAttributes. A span whose type matches no branch keeps only the
     * common fields and event_type.
     */
    public final JSONObject convertSpan(SpanData span, JSONObject spanJSONObject) {
        // 构建 JSONObject
        JSONObject jsonObject = new JSONObject();
        // getEventType returns "unknown" when the span has no event_type attribute, so the value
        // is never null.
        String eventType = getEventType(span);

        putCommonAttributes(span, jsonObject);
        if (eventType != null) {
            try {
                jsonObject.put("event_type", eventType);
                // Types are matched ignoring case, but event_type is sent exactly as stored. A
                // span typed "VIEW" is therefore handled as a view and sent with event_type
                // "VIEW".
                if (eventType.equalsIgnoreCase("exception")) {
                    putExceptionAttributes(span, jsonObject);
                } else if (eventType.equalsIgnoreCase("view")) {
                    putViewAttributes(span, jsonObject);
                } else if (eventType.equalsIgnoreCase("action")) {
                    putActionAttributes(span, jsonObject);
                } else if (eventType.equalsIgnoreCase("resource")) {
                    putResourceAttributes(span, jsonObject);
                } else if (eventType.equalsIgnoreCase("longTask")) {
                    putLongTaskAttributes(span, jsonObject);
                } else if (eventType.equalsIgnoreCase("custom")) {
                    putCustomAttributes(span, jsonObject);
                } else if (eventType.equalsIgnoreCase("application")) {
                    putApplicationAttributes(span, jsonObject);
                }

            } catch (JSONException e) {
                // After this is logged, the object is returned as it stands, with whatever fields
                // were written before the error.
                RumLogger.error(TAG, "export getAttributesForOneSpan JSONException " + e.getMessage());
            }
        }
        return jsonObject;
    }

    /**
     * Builds the batch-level section of the payload. The resource-attribute pass fills app,
     * device, os, workspace and _v, and the span-attribute pass fills net, user and properties.
     * Within the resource pass the four key groups are separate if chains, so each key is tested
     * against every group. Keys that match no group are dropped.
     */
    public final void putResourceInfo(SpanData span, JSONObject jsonObject) throws JSONException {

        JSONObject app = new JSONObject();
        JSONObject user = new JSONObject();
        JSONObject device = new JSONObject();
        JSONObject os = new JSONObject();
        // A one-element array lets the lambda below assign a value, since lambdas may only capture
        // effectively final locals.
        final String[] _v = new String[1];
        JSONObject net = new JSONObject();
        JSONObject properties = new JSONObject();

        //resource属性
        span.getResource().getAttributes().forEach((key, obj) -> {

            try {
                if (key.getKey().equalsIgnoreCase("app.id")) {
                    app.put("id", obj);
                } else if (key.getKey().equalsIgnoreCase("app.env")) {
                    app.put("env", obj);
                } else if (key.getKey().equalsIgnoreCase("app.type")) {
                    app.put("type", obj);
                } else if (key.getKey().equalsIgnoreCase("app.package")) {
                    app.put("package", obj);
                } else if (key.getKey().equalsIgnoreCase("app.version")) {
                    app.put("version", obj);
                } else if (key.getKey().equalsIgnoreCase("app.channel")) {
                    app.put("channel", obj);
                } else if (key.getKey().equalsIgnoreCase("app.workspace")) {
                    // workspace goes directly on the top-level object, not inside app.
                    jsonObject.put("workspace", obj);
                }

                if (key.getKey().equalsIgnoreCase("device.id")) {
                    device.put("id", obj);
                } else if (key.getKey().equalsIgnoreCase("device.brand")) {
                    device.put("brand", obj);
                } else if (key.getKey().equalsIgnoreCase("device.model")) {
                    device.put("model", obj);
                } else if (key.getKey().equalsIgnoreCase("device.name")) {
                    device.put("name", obj);
                } else if (key.getKey().equalsIgnoreCase("device.type")) {
                    device.put("type", obj);
                } else if (key.getKey().equalsIgnoreCase("device.arch")) {
                    device.put("arch", obj);
                } else if (key.getKey().equalsIgnoreCase("device.sr")) {
                    device.put("sr", obj);
                }

                if (key.getKey().equalsIgnoreCase("os.type")) {
                    os.put("type", obj);
                } else if (key.getKey().equalsIgnoreCase("os.version")) {
                    os.put("version", obj);
                } else if (key.getKey().equalsIgnoreCase("os.container_version")) {
                    os.put("container_version", obj);
                } else if (key.getKey().equalsIgnoreCase("os.user_agent")) {
                    os.put("user_agent", obj);
                } else if (key.getKey().equalsIgnoreCase("os.container")) {
                    os.put("container", obj);
                }

                if (key.getKey().equalsIgnoreCase("_v")) {
                    // Stored as its toString form. If several keys equal "_v" ignoring case, the
                    // last one visited wins.
                    _v[0] = obj.toString();
                }
            } catch (JSONException e) {
                RumLogger.error(TAG, "export getResourceAttributes JSONException " + e.getMessage());
            }

        });

        // spanData 属性
        span.getAttributes().forEach((key, obj) -> {
                    try {
                        if (key.getKey().equalsIgnoreCase("net.ip")) {
                            net.put("ip", obj);
                        } else if (key.getKey().equalsIgnoreCase("net.model")) {
                            // At batch level net.model is sent under the name "type", while
                            // putCommonAttributes sends the same attribute as "model" on each
                            // event.
                            net.put("type", obj);
                        } else if (key.getKey().equalsIgnoreCase("properties")) {
                            // The attribute holds JSON object text, and each of its entries is
                            // copied flat into properties. A null parse result leaves properties
                            // as an empty object.
                            Map customProperties = JSON.parseObject(obj.toString(), Map.class);
                            if (customProperties != null) {
                                for (Object configKeyObj : customProperties.keySet()) {
                                    properties.put(configKeyObj.toString(), customProperties.get(configKeyObj));
                                }
                            }
                        } else if (key.getKey().equalsIgnoreCase("user.id")) {
                            user.put("id", obj);
                        } else if (key.getKey().equalsIgnoreCase("user.name")) {
                            user.put("name", obj);
                        } else if (key.getKey().equalsIgnoreCase("user.tags")) {
                            Object userTagsObject = obj;
                            String tags = "";
                            if (userTagsObject != null) {
                                // Tags are flattened to "key=value" pairs joined by "#". For
                                // example, {"a":"1","b":"2"} gives "a=1#b=2", ordered as the
                                // parsed map iterates. An empty object gives "".
                                Map configInfo = JSON.parseObject(userTagsObject.toString(), Map.class);
                                boolean firstTag = true;
                                if (configInfo != null) {
                                    for (Object configKeyObj : configInfo.keySet()) {
                                        if (!firstTag) {
                                            tags += "#";
                                        }
                                        firstTag = false;
                                        tags += configKeyObj.toString() + "=" + configInfo.get(configKeyObj);
                                    }
                                }
                            }
                            user.put("tags", tags);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
        );

        // All six sub-objects are attached even when empty, so these keys appear in every payload.
        jsonObject.put("app", app);
        jsonObject.put("user", user);
        jsonObject.put("device", device);
        jsonObject.put("os", os);
        jsonObject.put("net", net);
        jsonObject.put("properties", properties);
        // Holds null when the resource carries no _v attribute.
        jsonObject.put("_v", _v[0]);

        RumLogger.debug(TAG, "export getResourceAttributes jsonObject " + JSON.toJSONString(jsonObject));

    }

    /**
     * Writes the per-event fields shared by all event types. session, net, user and properties are
     * nested objects, while timestamp, event_id and times are copied onto the event directly. The
     * source is this span's own attributes, not the batch-level ones used by putResourceInfo.
     */
    public final void putCommonAttributes(SpanData span, JSONObject jsonObject) {

        JSONObject session = new JSONObject();
        JSONObject net = new JSONObject();
        JSONObject user = new JSONObject();
        JSONObject properties = new JSONObject();
        try {
            // The keys come from asMap, and each value is then fetched with get using that same
            // typed key.
            for (AttributeKey<?> key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("session.id")) {
                    session.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("timestamp")) {
                    jsonObject.put("timestamp", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("net.ip")) {
                    net.put("ip", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("net.model")) {
                    net.put("model", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("user.id")) {
                    user.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("user.name")) {
                    user.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("user.tags")) {
                    // Uses the same "#"-joined "key=value" flattening as putResourceInfo. For
                    // example, {"vip":"1"} becomes "vip=1".
                    Object userTagsObject = span.getAttributes().get(key);
                    String tags = "";
                    if (userTagsObject != null) {
                        Map configInfo = JSON.parseObject(userTagsObject.toString(), Map.class);
                        boolean firstTag = true;
                        if (configInfo != null) {
                            for (Object configKeyObj : configInfo.keySet()) {
                                if (!firstTag) {
                                    tags += "#";
                                }
                                firstTag = false;
                                tags += configKeyObj.toString() + "=" + configInfo.get(configKeyObj);
                            }
                        }
                    }
                    user.put("tags", tags);
                } else if (key.getKey().equalsIgnoreCase("properties")) {
                    // The value's text is parsed as a JSON object. A parse error raised here is
                    // caught below like any other JSONException in this method.
                    String customPropertiesString = span.getAttributes().get(key).toString();
                    Map customProperties = JSON.parseObject(customPropertiesString, Map.class);
                    if (customProperties != null) {
                        for (Object configKeyObj : customProperties.keySet()) {
                            properties.put(configKeyObj.toString(), customProperties.get(configKeyObj));
                        }
                    }
                } else if (key.getKey().equalsIgnoreCase("event_id")) {
                    jsonObject.put("event_id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("times")) {
                    jsonObject.put("times", span.getAttributes().get(key));
                }
            }

            // These four objects are attached only after the loop completes. If the loop throws,
            // none of them reach the event, while timestamp, event_id or times already written
            // stay in place.
            jsonObject.put("session", session);
            jsonObject.put("net", net);
            jsonObject.put("user", user);
            jsonObject.put("properties", properties);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getCommonAttributes JSONException " + e.getMessage());
        }
    }

    /**
     * Copies exception.* attributes onto the event with the prefix dropped (exception.stack
     * becomes "stack"). view.id and view.name go into a nested "view" object, which is attached
     * only if the loop finishes.
     */
    public final void putExceptionAttributes(SpanData span, JSONObject jsonObject) {
        //view属性
        JSONObject view = new JSONObject();
        try {
            for (AttributeKey<?> key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("exception.binary_images")) {
                    jsonObject.put("binary_images", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.escaped")) {
                    jsonObject.put("escaped", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.type")) {
                    jsonObject.put("type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.subtype")) {
                    jsonObject.put("subtype", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.name")) {
                    jsonObject.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.caused_by")) {
                    jsonObject.put("caused_by", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.stack")) {
                    jsonObject.put("stack", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.snapshots")) {
                    jsonObject.put("snapshots", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.thread_id")) {
                    jsonObject.put("thread_id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.line")) {
                    jsonObject.put("line", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.column")) {
                    jsonObject.put("column", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.file")) {
                    jsonObject.put("file", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.source")) {
                    jsonObject.put("source", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.message")) {
                    jsonObject.put("message", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));
                }
            }
            jsonObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForException JSONException " + e.getMessage());
        }
    }

    /**
     * view.id and view.name are nested under "view". Every other view.* attribute is flattened
     * onto the event with the prefix dropped and dots turned into underscores. For example,
     * view.load.event becomes "load_event" and view.time_spent becomes "time_spent".
     */
    public final void putViewAttributes(SpanData span, JSONObject jsonObject) {

        JSONObject view = new JSONObject();
        try {
            for (AttributeKey<?> key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));

                } else if (key.getKey().equalsIgnoreCase("view.view_type")) {
                    jsonObject.put("view_type", span.getAttributes().get(key));

                } else if (key.getKey().equalsIgnoreCase("view.type")) {
                    jsonObject.put("type", span.getAttributes().get(key));

                } else if (key.getKey().equalsIgnoreCase("view.load.event")) {
                    jsonObject.put("load_event", span.getAttributes().get(key));

                } else if (key.getKey().equalsIgnoreCase("view.time_spent")) {
                    jsonObject.put("time_spent", span.getAttributes().get(key));

                } else if (key.getKey().equalsIgnoreCase("view.url")) {
                    jsonObject.put("url", span.getAttributes().get(key));

                } else if (key.getKey().equalsIgnoreCase("view.referrer")) {
                    jsonObject.put("referrer", span.getAttributes().get(key));

                } else if (key.getKey().equalsIgnoreCase("view.loading_type")) {
                    jsonObject.put("loading_type", span.getAttributes().get(key));

                } else if (key.getKey().equalsIgnoreCase("view.first_contentful_paint")) {
                    jsonObject.put("first_contentful_paint", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.first_paint")) {
                    jsonObject.put("first_paint", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.first_input_delay")) {
                    jsonObject.put("first_input_delay", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.cumulative_layout_shift")) {
                    jsonObject.put("cumulative_layout_shift", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.dom_interactive")) {
                    jsonObject.put("dom_interactive", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.dom_content_loaded")) {
                    jsonObject.put("dom_content_loaded", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.dom_complete")) {
                    jsonObject.put("dom_complete", span.getAttributes().get(key));
                }
            }
            jsonObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForView JSONException " + e.getMessage());
        }
    }

    /**
     * Copies action.* attributes onto the event with the prefix dropped and nests view.id and
     * view.name under "view". An exception in the loop leaves "view" unattached.
     */
    public final void putActionAttributes(SpanData span, JSONObject jsonObject) {
        //view属性
        JSONObject view = new JSONObject();
        try {
            for (AttributeKey<?> key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("action.type")) {
                    jsonObject.put("type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.name")) {
                    jsonObject.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.method_info")) {
                    jsonObject.put("method_info", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.target_name")) {
                    jsonObject.put("target_name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.is_custom")) {
                    jsonObject.put("is_custom", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.duration")) {
                    jsonObject.put("duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.snapshots")) {
                    jsonObject.put("snapshots", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));
                }
            }
            jsonObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForException JSONException " + e.getMessage());
        }
    }

    /**
     * Copies resource.* attributes onto the event, mostly with the prefix dropped. The key
     * resource.conntect_duration is matched as spelled and sent as "connect_duration". Request and
     * response trace headers are parsed into a separate trace_data object, and view.id and
     * view.name are nested under "view".
     */
    public final void putResourceAttributes(SpanData span, JSONObject jsonObject) {

        //view属性
        JSONObject view = new JSONObject();
        // 构造 trace_data 字段
        JSONObject traceData = new JSONObject();
        try {
            for (AttributeKey<?> key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("resource.url")) {
                    jsonObject.put("url", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.name")) {
                    jsonObject.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.provider_domain")) {
                    jsonObject.put("provider_domain", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.method")) {
                    jsonObject.put("method", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.message")) {
                    jsonObject.put("message", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.status_code")) {
                    jsonObject.put("status_code", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.type")) {
                    jsonObject.put("type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.timing_data")) {
                    jsonObject.put("timing_data", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.success")) {
                    jsonObject.put("success", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.duration")) {
                    jsonObject.put("duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.size")) {
                    jsonObject.put("size", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.dns_duration")) {
                    jsonObject.put("dns_duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.conntect_duration")) {
                    jsonObject.put("connect_duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.ssl_duration")) {
                    jsonObject.put("ssl_duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.redirect_duration")) {
                    jsonObject.put("redirect.duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.download_duration")) {
                    jsonObject.put("download_duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.first_byte.duration")) {
                    jsonObject.put("first_byte.duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.trace_id")) {
                    jsonObject.put("trace_id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.request.trace.header")) {
                    // This local headers shadows the static request-header map. It holds only this
                    // span's header attribute, as JSON text parsed into an object.
                    Object headers = span.getAttributes().get(key);
                    JSONObject headerJsonObject = new JSONObject();
                    if (headers != null) {
                        headerJsonObject = JSONObject.parseObject(headers.toString());
                    }
                    traceData.put("requestHeaders", headerJsonObject);
                } else if (key.getKey().equalsIgnoreCase("resource.response.trace.header")) {
                    Object headers = span.getAttributes().get(key);
                    JSONObject headerJsonObject = new JSONObject();
                    if (headers != null) {
                        headerJsonObject = JSONObject.parseObject(headers.toString());
                    }
                    traceData.put("responseHeaders", headerJsonObject);
                } else if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));
                }
            }

            // trace_data is added only when at least one trace-header attribute was present.
            // Without one the key is absent, whereas "view" is always attached, possibly as {}.
            if (!traceData.isEmpty()) {
                jsonObject.put("trace_data", traceData);
            }
            jsonObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForResource JSONException " + e.getMessage());
        }
    }

    /**
     * Copies longTask.* attributes onto the event with the prefix dropped (longTask.stack becomes
     * "stack") and nests view.name and view.id under "view".
     */
    public final void putLongTaskAttributes(SpanData span, JSONObject jsonObject) {
        //view属性
        JSONObject view = new JSONObject();
        try {
            for (AttributeKey<?> key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("longTask.binary_images")) {
                    jsonObject.put("binary_images", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("longTask.stack")) {
                    jsonObject.put("stack", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("longTask.source")) {
                    jsonObject.put("source", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("longTask.type")) {
                    jsonObject.put("type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("longTask.message")) {
                    jsonObject.put("message", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("longTask.snapshots")) {
                    jsonObject.put("snapshots", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                }
            }
            jsonObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForLongTask JSONException " + e.getMessage());
        }
    }

    /**
     * Copies custom.* attributes with the prefix dropped and nests view.id and view.name under
     * "view". custom.properties is written raw under "properties", replacing the object
     * putCommonAttributes set on the same event.
     */
    public final void putCustomAttributes(SpanData span, JSONObject jsonObject) {
        //view属性
        JSONObject view = new JSONObject();
        try {
            for (AttributeKey<?> key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("custom.type")) {
                    jsonObject.put("type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.name")) {
                    jsonObject.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.value")) {
                    jsonObject.put("value", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.group")) {
                    jsonObject.put("group", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.snapshots")) {
                    jsonObject.put("snapshots", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.parent_type")) {
                    jsonObject.put("parent_type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.properties")) {
                    jsonObject.put("properties", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.log_level")) {
                    jsonObject.put("log_level", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.log_content")) {
                    jsonObject.put("log_content", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));
                }
            }
            jsonObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForCustom JSONException " + e.getMessage());
        }
    }

    /**
     * application.start is sent as "state" and application.duration as "duration". Unlike the
     * other type helpers, this one adds no "view" object.
     */
    public final void putApplicationAttributes(SpanData span, JSONObject jsonObject) {
        try {
            for (AttributeKey<?> key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("application.start")) {
                    jsonObject.put("state", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("application.duration")) {
                    jsonObject.put("duration", span.getAttributes().get(key));
                }
            }

        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForApplication JSONException " + e.getMessage());
        }
    }

    /**
     * Scans every attribute key ignoring case. If several match, the last one visited wins. The
     * value goes through toString, so a long attribute 3 yields "3", and a span with no match
     * yields "unknown".
     */
    public final String getEventType(SpanData span) {
        final String[] eventType = new String[1];
        span.getAttributes().asMap().keySet().forEach(key -> {
            if (key.getKey().equalsIgnoreCase("event_type")) {
                eventType[0] = span.getAttributes().get(key).toString();
            }
        });
        if (eventType[0] == null) {
            eventType[0] = "unknown";
        }
        return eventType[0];
    }


    /**
     * export completes its post before returning, so nothing is held here waiting to be sent.
     */
    @Override
    public CompletableResultCode flush() {

        return CompletableResultCode.ofSuccess();
    }

    /**
     * Holds no resources. The static endpoint and headers remain set for any other instance.
     */
    @Override
    public CompletableResultCode shutdown() {

        return CompletableResultCode.ofSuccess();
    }

    /**
     * An instance method that writes the static field, so it changes the endpoint for every
     * instance from the next export on.
     */
    public void setEndpoint(String endpoint) {
        HttpSpanExporter.endpoint = endpoint;
    }

    /**
     * The class lock serialises writers, so two concurrent calls cannot each copy the old map and
     * lose one of the entries. Readers take the volatile reference without locking. Adding an
     * existing key replaces its value.
     */
    public void addHeader(String key, String value) {
        synchronized (HttpSpanExporter.class) {
            Map<String, String> copy = new HashMap<>(headers);
            copy.put(key, value);
            headers = copy;
        }
    }
}
