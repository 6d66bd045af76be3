/*
 * Turns web page events into OpenTelemetry spans, one span per event. Each on* callback from
 * EventHandler goes through processEvent with a fixed type label and an AttributeWriter.
 * processEvent first validates the event with the EventValidator, which also supplies the span
 * name. It then asks the SpanFactory for a span, writes the common attributes and the
 * type-specific ones through the AttributeSetter, and always ends the span. The three
 * collaborators are final fields set once in the constructor and shared by all event types.
 * Failures are logged and never thrown back to the caller.
 */
package com.tordenix.rum.android.sdk.bridge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tordenix.rum.android.sdk.session.SessionInfo;
import com.tordenix.rum.android.sdk.webview2.AttributeSetter;
import com.tordenix.rum.android.sdk.webview2.EventValidator;
import com.tordenix.rum.android.sdk.webview2.SpanFactory;
import com.tordenix.rum.android.sdk.webview2.ValidationResult;
import com.tordenix.rum.android.sdk.webviewimpl.AttributeProcessor;
import com.tordenix.rum.android.sdk.webviewimpl.ExceptionAttributes;
import com.tordenix.rum.android.sdk.webviewimpl.SpanManager;
import com.tordenix.rum.android.sdk.executor.EventHandler;
import com.tordenix.rum.android.sdk.util.StringUtils2;
import com.tordenix.rum.android.sdk.log.Logger2;

import io.opentelemetry.api.trace.Span;

import java.util.Map;

/**
 * 事件处理实现类
 * 负责处理各类事件的处理和发送
 */
public class EventProcessor implements EventHandler {
    /**
     * 日志标签
     */
    public static final String logTag = "WebView [EventProcessor]";

    /**
     * Span工厂
     */
    public final SpanFactory spanFactory;

    /**
     * 属性设置器
     */
    public final AttributeSetter attributeSetter;

    /**
     * 事件验证器
     */
    public final EventValidator validator;

    /**
     * 构造函数
     *
     */
    public EventProcessor() {
        // The default wiring uses ExceptionAttributes as the event validator, together with
        // SpanManager and AttributeProcessor.
        this(new SpanManager(), new AttributeProcessor(),new ExceptionAttributes());
    }

    /**
     * 构造函数
     *
     * @param spanFactory     span工厂
     * @param attributeSetter 属性设置器
     * @param validator       事件验证器
     */
    public EventProcessor(SpanFactory spanFactory, AttributeSetter attributeSetter, EventValidator validator) {
        this.spanFactory = spanFactory;
        this.attributeSetter = attributeSetter;
        this.validator = validator;
    }

    /**
     * 处理 view 事件
     *
     * @param event view 属性
     * @param view  view 视图
     */
    public void processViewEvent(Map<String, Object> event,
                                  Map<String, String> view) {
        // Each call creates a new writer; the writers are inner, non-static classes, so they use
        // this instance's attributeSetter.
        processEvent(event, view, "view", new ViewAttributeHandler());
    }

    /**
     * 处理 action 事件
     *
     * @param event 行为属性
     * @param view  view 视图
     */
    public void processActionEvent(Map<String, Object> event,
                                    Map<String, String> view) {
        processEvent(event, view, "action", new ActionAttributeHandler2());
    }

    /**
     * 处理 resource 事件
     *
     * @param event 资源属性
     * @param view  view 视图
     */
    public void processResourceEvent(Map<String, Object> event,
                                      Map<String, String> view) {
        processEvent(event, view, "resource", new ResourceAttributeHandler());
    }

    /**
     * 处理异常事件
     *
     * @param event 异常属性
     * @param view  view 视图
     */
    public void processExceptionEvent(Map<String, Object> event,
                                       Map<String, String> view) {
        processEvent(event, view, "exception", new ExceptionAttributeHandler());
    }

    /**
     * 处理长任务事件
     *
     * @param event 长任务属性
     * @param view  view 视图
     */
    public void processLongTaskEvent(Map<String, Object> event,
                                      Map<String, String> view) {
        // The label written to event_type is "longTask", whatever spelling the incoming event_type
        // had.
        processEvent(event, view, "longTask", new LongTaskAttributeHandler());
    }

    /**
     * 处理返回 view 事件
     *
     * @param event 视图事件属性
     * @param view  view 视图
     */
    @Override
    public void onView(Map<String, Object> event, Map<String, String> view) {
        processViewEvent(event, view);
    }

    /**
     * 处理返回 action 事件
     *
     * @param event 事件属性
     * @param view  view 视图
     */
    @Override
    public void onAction(Map<String, Object> event, Map<String, String> view) {
        processActionEvent(event, view);
    }

    /**
     * 处理返回 resource 事件
     *
     * @param event 事件属性
     * @param view  view 视图
     */
    @Override
    public void onResource(Map<String, Object> event, Map<String, String> view) {
        processResourceEvent(event, view);
    }

    /**
     * 处理异常事件
     *
     * @param event 事件属性
     * @param view  view 视图
     */
    @Override
    public void onException(Map<String, Object> event, Map<String, String> view) {
        processExceptionEvent(event, view);
    }

    /**
     * 处理长任务事件
     *
     * @param event 事件属性
     * @param view  view 视图
     */
    @Override
    public void onLongTask(Map<String, Object> event, Map<String, String> view) {
        processLongTaskEvent(event, view);
    }

    /**
     * 执行事件处理，统一处理所有事件类型
     *
     * @param event       事件数据
     * @param view        view 数据
     * @param eventType   事件类型
     * @param attrHandler 属性写入器
     */
    public void processEvent(Map<String, Object> event, Map<String, String> view,
                              String eventType, AttributeWriter attrHandler) {
        // The outer try catches errors from validation, span creation and ending, so one bad event
        // only produces a log line.
        try {
            // 验证事件数据
            ValidationResult result = validator.validate(event, view);
            // An invalid event is dropped before any span exists, so nothing needs to be ended.
            if (!result.isValid()) {
                Logger2.e(logTag, "<processEvent> validation failed: %s", result.getErrorMessage());
                return;
            }

            // 获取事件名称
            String eventName = result.getEventName();

            // 创建span
            Span span = spanFactory.createSpan(eventName);
            // A null span from the factory ends processing without writing attributes.
            if (span == null) {
                Logger2.e(logTag, "<processEvent> failed to create span for: %s", eventName);
                return;
            }

            // Common attributes are written before the type-specific ones, so if a writer sets the
            // same key it is applied last.
            try {
                // 设置通用属性
                addCommonAttributes(span, event, view, eventType);

                // 设置特定类型的属性
                attrHandler.write(span, event);
            } finally {
                // The span is ended in finally, so it is closed even when writing an attribute
                // throws; the error then reaches the outer catch.
                spanFactory.endSpan(span);
            }
        } catch (Exception e) {
            // Only the message of the exception is logged; the stack trace is not.
            Logger2.e(logTag, "<processEvent> error processing %s event: %s", eventType, e.getMessage());
        }
    }

    /**
     * 设置 view 属性写入器
     */
    public class ViewAttributeHandler implements AttributeWriter {
        /**
         * 执行属性写入
         *
         * @param span  跟踪范围
         * @param event 事件数据
         */
        @Override
        public void write(Span span, Map<String, Object> event) {
            // Delegates to the outer addViewAttributes; the other writers delegate the same way to
            // their add*Attributes method.
            addViewAttributes(span, event);
        }
    }

    /**
     * action 属性写入器
     */
    public class ActionAttributeHandler2 implements AttributeWriter {
        /**
         * 执行属性写入
         *
         * @param span  跟踪范围
         * @param event 事件数据
         */
        @Override
        public void write(Span span, Map<String, Object> event) {
            addActionAttributes(span, event);
        }
    }

    /**
     * resource 属性写入器
     */
    public class ResourceAttributeHandler implements AttributeWriter {
        /**
         * 执行属性写入
         *
         * @param span  跟踪范围
         * @param event 资源事件数据
         */
        @Override
        public void write(Span span, Map<String, Object> event) {
            addResourceAttributes(span, event);
        }
    }

    /**
     * 异常属性写入器
     */
    public class ExceptionAttributeHandler implements AttributeWriter {
        /**
         * 执行属性写入
         *
         * @param span  跟踪范围
         * @param event 异常事件数据
         */
        @Override
        public void write(Span span, Map<String, Object> event) {
            addExceptionAttributes(span, event);
        }
    }

    /**
     * 长任务属性写入器
     */
    public class LongTaskAttributeHandler implements AttributeWriter {
        /**
         * 执行属性写入
         *
         * @param span  跟踪范围
         * @param event 长任务事件数据
         */
        @Override
        public void write(Span span, Map<String, Object> event) {
            addLongTaskAttributes(span, event);
        }
    }

    /**
     * 添加 view 属性
     *
     * @param span  span 跟踪 span
     * @param event 事件数据
     */
    public void addViewAttributes(Span span, Map<String, Object> event) {
        // Values are passed as raw objects from the event map, so a missing key passes null to the
        // setter. view_type is always "h5".
        attributeSetter.setAttribute(span, "view.view_type", "h5");
        attributeSetter.setAttribute(span, "view.url", event.get("url"));
        attributeSetter.setAttribute(span, "view.referrer", event.get("referrer"));
        // Web views are marked as not custom, because they come from the page and not from manual
        // instrumentation.
        attributeSetter.setAttribute(span, "screen.is_custom", false);
        attributeSetter.setAttribute(span, "view.loading_type", event.get("loading_type"));
        attributeSetter.setAttribute(span, "view.load.event", event.get("load_event"));
        attributeSetter.setAttribute(span, "view.time_spent", event.get("time_spent"));
        attributeSetter.setAttribute(span, "view.first_contentful_paint", event.get("first_contentful_paint"));
        attributeSetter.setAttribute(span, "view.first_paint", event.get("first_paint"));
        attributeSetter.setAttribute(span, "view.first_input_delay", event.get("first_input_delay"));
        attributeSetter.setAttribute(span, "view.first_input_time", event.get("first_input_time"));
        attributeSetter.setAttribute(span, "view.cumulative_layout_shift", event.get("cumulative_layout_shift"));
        attributeSetter.setAttribute(span, "view.dom_interactive", event.get("dom_interactive"));
        attributeSetter.setAttribute(span, "view.dom_content_loaded", event.get("dom_content_loaded"));
        attributeSetter.setAttribute(span, "view.dom_complete", event.get("dom_complete"));
    }

    /**
     * 添加行为属性
     *
     * @param span  span 跟踪 span
     * @param event 事件数据
     */
    public void addActionAttributes(Span span, Map<String, Object> event) {
        // Action type and name come from the event's "type" and "name" keys, the same generic keys
        // the resource and exception writers read.
        attributeSetter.setAttribute(span, "action.type", event.get("type"));
        attributeSetter.setAttribute(span, "action.name", event.get("name"));
        attributeSetter.setAttribute(span, "action.is_custom", false);
        attributeSetter.setAttribute(span, "action.method_info", event.get("method_info"));
        attributeSetter.setAttribute(span, "action.target_name", event.get("target_name"));
        attributeSetter.setAttribute(span, "action.duration", event.get("duration"));
        attributeSetter.setAttribute(span, "action.snapshots", event.get("snapshots"));
    }

    /**
     * 添加资源事件属性
     *
     * @param span  span 跟踪 span
     * @param event 事件数据
     */
    public void addResourceAttributes(Span span, Map<String, Object> event) {
        // Resource attributes are written first; trace data is added afterwards only if the event
        // carries parseable trace headers.
        attributeSetter.setAttribute(span, "resource.type", event.get("type"));
        attributeSetter.setAttribute(span, "resource.url", event.get("url"));
        attributeSetter.setAttribute(span, "resource.name", event.get("name"));
        attributeSetter.setAttribute(span, "resource.method", event.get("method"));
        attributeSetter.setAttribute(span, "resource.message", event.get("message"));
        attributeSetter.setAttribute(span, "resource.status_code", event.get("status_code"));
        attributeSetter.setAttribute(span, "resource.timing_data", event.get("timing_data"));
        attributeSetter.setAttribute(span, "resource.success", event.get("success"));
        attributeSetter.setAttribute(span, "resource.duration", event.get("duration"));
        attributeSetter.setAttribute(span, "resource.size", event.get("size"));
        attributeSetter.setAttribute(span, "resource.first_byte.duration", event.get("first_byte_duration"));
        // 处理追踪数据
        addTraceData(span, event);
    }

    /**
     * 添加异常事件属性
     *
     * @param span  span 跟踪 span
     * @param event 事件数据
     */
    public void addExceptionAttributes(Span span, Map<String, Object> event) {
        // escaped is fixed to false for every web exception event.
        attributeSetter.setAttribute(span, "exception.escaped", false);
        attributeSetter.setAttribute(span, "exception.type", event.get("type"));
        attributeSetter.setAttribute(span, "exception.name", event.get("name"));
        // The event's "message" is stored as caused_by, not as a message attribute.
        attributeSetter.setAttribute(span, "exception.caused_by", event.get("message"));
        attributeSetter.setAttribute(span, "exception.stack", event.get("stack"));
        attributeSetter.setAttribute(span, "exception.file", event.get("file"));
        attributeSetter.setAttribute(span, "exception.line", event.get("line"));
        attributeSetter.setAttribute(span, "exception.column", event.get("column"));
    }

    /**
     * 添加长任务事件属性
     *
     * @param span  span 跟踪 span
     * @param event 事件数据
     */
    public void addLongTaskAttributes(Span span, Map<String, Object> event) {
        // Long task fields are copied as they are, with no checks on their values.
        attributeSetter.setAttribute(span, "longTask.binary_images", event.get("binary_images"));
        attributeSetter.setAttribute(span, "longTask.stack", event.get("stack"));
        attributeSetter.setAttribute(span, "longTask.source", event.get("source"));
        attributeSetter.setAttribute(span, "longTask.type", event.get("type"));
        attributeSetter.setAttribute(span, "longTask.message", event.get("message"));
    }

    /**
     * 添加通用属性
     *
     * @param span      span 跟踪 span
     * @param event     事件数据
     * @param view      view 数据
     * @param eventType 事件类型
     */
    public void addCommonAttributes(Span span, Map<String, Object> event, Map<String, String> view, String eventType) {
        // Here eventType is the fixed label from the dispatch method, not the raw event_type from
        // the page.
        attributeSetter.setAttribute(span, "event_type", eventType);
        // The session id is read from the static SessionInfo field when the span is written, so
        // every event in a batch gets the id current at that moment.
        attributeSetter.setAttribute(span, "session.id", SessionInfo.sessionId);
        attributeSetter.setAttribute(span, "timestamp", event.get("timestamp"));
        // View id and name come from the batch-level view map and are shared by all events in the
        // same message.
        attributeSetter.setAttribute(span, "view.id", view.get("id"));
        attributeSetter.setAttribute(span, "view.name", view.get("name"));
        attributeSetter.setAttribute(span, "times", event.get("times"));
    }

    /**
     * 处理跟踪数据
     *
     * @param span  span 跟踪 span
     * @param event 事件数据
     */
    public void addTraceData(Span span, Map<String, Object> event) {
        try {
            // trace_data must be a JSON string; a map or any other type is skipped without a log.
            Object traceDataObj = event.get("trace_data");
            if (!(traceDataObj instanceof String)) {
                return;
            }
            String traceDataStr = (String) traceDataObj;
            if (StringUtils2.isEmpty(traceDataStr)) {
                return;
            }
            // A malformed string makes fastjson throw, and the catch below logs the error, so
            // resource attributes already written stay on the span.
            JSONObject traceData = JSON.parseObject(traceDataStr);
            if (traceData == null || !traceData.containsKey("headers")) {
                return;
            }
            // The headers value is read as a string. For example, trace_data holding an object
            // whose "headers" key has a non-empty value leads to all three trace attributes below.
            String traceHeader = traceData.getString("headers");
            if (!StringUtils2.isEmpty(traceHeader)) {
                // The trace id is taken from the event's own "trace_id" key, not from inside
                // trace_data.
                attributeSetter.setAttribute(span, "resource.trace_id", event.get("trace_id"));
                attributeSetter.setAttribute(span, "resource.request.trace.header", traceHeader);
                // The response header attribute is always the literal "{}".
                attributeSetter.setAttribute(span, "resource.response.trace.header", "{}");
            }
        } catch (Throwable e) {
            // Throwable is caught, not only Exception, so trace parsing can never break span
            // handling.
            Logger2.e(logTag, "<handleTraceData> error parsing trace data: %s", e.getMessage());
        }
    }

    /**
     * 属性写入接口
     */
    public interface AttributeWriter {
        /**
         * 写入属性到span
         *
         * @param span  span 跟踪 span
         * @param event 事件数据
         */
        void write(Span span, Map<String, Object> event);
    }
}
