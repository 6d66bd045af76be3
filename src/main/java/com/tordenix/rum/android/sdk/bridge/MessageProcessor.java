/*
 * Takes JSON messages sent from a WebView and hands their events to an EventHandler.
 * onEventMessage passes the raw string to the TaskExecutor, which later runs sendEvents.
 * sendEvents parses the batch, requires non-empty events and a non-empty view, then calls
 * dispatchEvent for each event with the same view. dispatchEvent picks the handler callback by the
 * event_type string. Every rejection is logged with the WebView identity and nothing is thrown.
 */
package com.tordenix.rum.android.sdk.bridge;

import com.alibaba.fastjson.JSONObject;
import com.tordenix.rum.android.sdk.executor.EventHandler;
import com.tordenix.rum.android.sdk.executor.MessageHandler;
import com.tordenix.rum.android.sdk.executor.TaskExecutor;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.capture.webview.model.JsBridgeRequestDataBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 消息处理器类
 * 负责WebView消息的处理和分发
 */
public class MessageProcessor implements MessageHandler {
    /**
     * 日志标签
     */
    public static final String logTag = "WebView [MessageProcessor]";

    /**
     * 事件处理接口
     */
    public final EventHandler eventHandler;

    /**
     * 任务执行器
     */
    public final TaskExecutor executor;

    /**
     * WebView标识
     */
    public final String identity;

    /**
     * 构造函数
     *
     * @param eventHandler 事件处理实现
     * @param executor     任务执行器
     * @param identity     WebView标识ID
     */
    public MessageProcessor(EventHandler eventHandler, TaskExecutor executor, String identity) {
        this.eventHandler = eventHandler;
        this.executor = executor;
        this.identity = identity;
    }

    /**
     * 处理获取配置请求
     *
     * @param callbackId 请求回调ID
     */
    @Override
    public void handleGetConfig(String callbackId) {
        // Only logs the request; no config is produced or sent here.
        Logger2.d(logTag, "<processGetConfig> identity: %s, callbackId: %s", identity, callbackId);
    }

    /**
     * 处理JS事件消息
     *
     * @param data 事件数据
     */
    @Override
    public void onEventMessage(String data) {
        // 格式化日志
        Logger2.d(logTag, "<processEvent> identity: %s, data: %s", identity, com.alibaba.fastjson.JSON.toJSONString(data));

        // 交由执行器发送事件
        executor.execute(() -> {
            // Parsing and dispatch run on whatever thread the executor uses, not on the caller's
            // thread.
            sendEvents(data);
        });
    }

    /**
     * 解析H5数据并分发事件
     *
     * @param data 包含视图和事件的JSON格式数据
     */
    public void sendEvents(String data) {
        // The data is serialized again only for the log, which wraps it in quotes and escapes it.
        Logger2.d(logTag, "<sendEvent> start, identity: %s, data: %s", identity, com.alibaba.fastjson.JSON.toJSONString(data));
        // 检查数据是否为空
        if (data == null || data.isEmpty()) {
            Logger2.e(logTag, "<sendEvent> h5 data is empty");
            return;
        }

        JsBridgeRequestDataBean jsData;

        // 将字符串转为JS请求对象
        try {
            // A parse failure drops the whole batch.
            jsData = JSONObject.parseObject(data, JsBridgeRequestDataBean.class);
        } catch (Exception e) {
            Logger2.e(logTag, "<sendEvent> failed to parse h5 data: %s", e.getMessage());
            return;
        }

        // 检查转为JS请求对象是否为空
        if (jsData == null) {
            Logger2.e(logTag, "<sendEvent> h5 data is empty after parsing, identity: %s", identity);
            return;
        }

        // 获取当前事件列表
        ArrayList<Map<String, Object>> jsEvent = jsData.getEvents();
        // A batch with no events is rejected before the view is checked.
        if (jsEvent == null || jsEvent.isEmpty()) {
            Logger2.e(logTag, "<sendEvent> h5 events is empty, identity: %s", identity);
            return;
        }
        // 获取当前view信息
        Map<String, String> jsView = jsData.getView();
        // A missing or empty view drops every event in the batch, because each event needs the
        // view fields for its common attributes.
        if (jsView == null || jsView.isEmpty()) {
            Logger2.e(logTag, "<sendEvent> h5 View is empty, identity: %s", identity);
            return;
        }

        // 根据不同事件类型处理
        for (Map<String, Object> event : jsEvent) {
            // Errors are caught inside dispatchEvent, so one failing event does not stop the rest
            // of the loop.
            dispatchEvent(event, jsView);
        }
    }

    /**
     * 按事件类型分发，用不同方法处理
     *
     * @param event 单个事件的数据
     * @param view  事件的View参数
     */
    public void dispatchEvent(Map<String, Object> event, Map<String, String> view) {
        // 检查事件是否为空，且事件类型字段必须存在
        if (event == null || !event.containsKey("event_type")) {
            Logger2.e(logTag, "<processEventByType> event or event_type is null, identity: %s", identity);
            return;
        }

        // 定义事件类型
        Object typeObject = event.get("event_type");
        // A key that is present with a null value passes the containsKey check but is caught here.
        // Non-string values are compared by their toString form.
        String type = typeObject == null ? null : typeObject.toString();
        if (type == null) {
            Logger2.e(logTag, "<processEventByType> the event type is null, identity: %s", identity);
            return;
        }

        // 根据事件类型分发，用不同方法处理
        try {
            // The switch is case sensitive: only the exact lowercase names match, so, for example,
            // "View" falls through to the unsupported log.
            switch (type) {
                case "view":
                    eventHandler.onView(event, view);
                    break;
                case "action":
                    eventHandler.onAction(event, view);
                    break;
                case "resource":
                    eventHandler.onResource(event, view);
                    break;
                case "exception":
                    eventHandler.onException(event, view);
                    break;
                // The page must send "longtask" in lowercase, while EventProcessor records it as
                // "longTask".
                case "longtask":
                    eventHandler.onLongTask(event, view);
                    break;
                default:
                    Logger2.e(logTag, "<processEventByType> the event type is not supported. " +
                            "event_type: %s, identity: %s", type, identity);
            }
        } catch (Exception e) {
            // The failing event is serialized into the log to help diagnose it.
            Logger2.e(logTag, "<processEventByType> error processing, identity: %s, error: %s, event: %s", identity, e.getMessage(), com.alibaba.fastjson.JSON.toJSONString(event));
        }
    }
}
