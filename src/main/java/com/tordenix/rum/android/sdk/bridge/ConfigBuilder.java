/*
 * Turns the RUM configuration held in a RumConfig into a JavaScript URL that pushes settings to
 * the web page's bridge. getConfig and getUpdateConfig both go through buildResponse, which wraps
 * the map from buildConfig in a JsBridgeResponseBean, serializes it with fastjson and escapes it
 * into a single-quoted JS string argument. buildConfig fills the map only when the config has an
 * apiResponse. Tracing and SPA mode come from that response; the session, collector and report
 * sections are constant values.
 */
package com.tordenix.rum.android.sdk.bridge;

import com.tordenix.rum.android.sdk.executor.ConfigProvider;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.protocol.HostConfig;
import com.tordenix.rum.android.sdk.protocol.TracingUrlConfig;
import com.tordenix.rum.android.sdk.protocol.ApiResponse;
import com.tordenix.rum.android.sdk.resource.ResourceCallbackAdapter;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.capture.webview.model.JsBridgeResponseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监控配置管理类
 * 负责构建发送到Web端的监控配置
 */
public class ConfigBuilder implements ConfigProvider {
    public static final String logTag = "WebView [ConfigBuilder]";
    /**
     * 监控配置对象
     */
    public final RumConfig config;

    /**
     * 构造函数
     *
     * @param config 监控配置对象
     */
    public ConfigBuilder(RumConfig config) {
        this.config = config;
    }

    /**
     * 获取getConfig方式的配置JS代码
     *
     * @param callbackId 回调ID
     * @return JS代码
     */
    @Override
    public String getConfig(String callbackId) {
        // The callback id is copied into the response only because the type is "getConfig", so the
        // page can match this reply to its request.
        return buildResponse("getConfig", callbackId);
    }

    /**
     * 获取updateConfig方式的配置JS代码
     *
     * @return JS代码
     */
    @Override
    public String getUpdateConfig() {
        // The id argument has no effect here: buildResponse sets callback_id only when the type
        // equals "getConfig" ignoring case, so an updateConfig message never carries one.
        return buildResponse("updateConfig", "123123123");
    }

    /**
     * 构建回调方法
     *
     * @param type       回调类型,取值为getConfig或updateConfig
     * @param callbackId 回调ID
     * @return JS代码
     */
    public String buildResponse(String type, String callbackId) {
        JsBridgeResponseBean bean = new JsBridgeResponseBean();
        bean.setType(type);
        // The match ignores case, so "GETCONFIG" also gets a callback id; every other type leaves
        // callback_id unset on the bean.
        if (type.equalsIgnoreCase("getConfig")) {
            bean.setCallback_id(callbackId);
        }

        bean.setData(buildConfig());

        // data参数是配置参数
        Logger2.d(logTag, "<buildCallbackMethod> response data: %s", com.alibaba.fastjson.JSON.toJSONString(bean));
        // The JSON is placed inside a single-quoted JS string, so backslashes are doubled first
        // and quotes escaped second. In the other order, the backslash added before each quote
        // would itself be doubled. For example, it's becomes it\'s. The U+2028 and U+2029
        // separators are escaped because they can end a JS string literal.
        String json = com.alibaba.fastjson.JSON.toJSONString(bean).replace("\\", "\\\\").replace("'", "\\'").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        // The resulting URL calls window.__ALRBridge.handleMessageFromNative with the escaped JSON
        // as its only argument.
        return String.format("javascript:window.__ALRBridge.handleMessageFromNative('%s')", json);
    }

    /**
     * 构建
     *
     * @return 配置参数
     */
    public Map<String, Object> buildConfig() {
        Map<String, Object> configMap = new HashMap<>();
        // With no apiResponse the map stays empty, so the page gets a message whose data holds no
        // settings at all, not even the constant sections.
        if (config.apiResponse != null) {
            ApiResponse apiResponse = config.apiResponse;
            putSpaMode(configMap, apiResponse);
            putSession(configMap);
            putTracing(configMap, apiResponse);
            putCollectors(configMap);
            putReportConfig(configMap);
        }
        return configMap;
    }

    /**
     * 构建ReportConfig配置
     *
     * @param configMap 配置参数
     */
    public void putReportConfig(Map<String, Object> configMap) {
        Map<String, Object> reportConfig = new HashMap<>();
        // The flush interval of 3000 and the batch size of 20 are fixed and do not depend on the
        // server response.
        reportConfig.put("flushTime", 3000);
        reportConfig.put("maxEventCount", 20);
        configMap.put("reportConfig", reportConfig);
    }

    /**
     * 构建Session配置
     *
     * @param configMap 配置参数
     */
    public void putSession(Map<String, Object> configMap) {
        Map<String, Object> sessionConfig = new HashMap<>();
        sessionConfig.put("sampleRate", "1");
        sessionConfig.put("storage", "localStorage");
        configMap.put("session", sessionConfig);
    }

    /**
     * 构建Collectors配置
     *
     * @param configMap 配置参数
     */
    public void putCollectors(Map<String, Object> configMap) {
        Map<String, Object> collectors = new HashMap<>();
        collectors.put("perf", true);
        collectors.put("webVitals", true);
        collectors.put("api", true);
        collectors.put("staticResource", true);
        collectors.put("consoleError", true);
        collectors.put("jsError", true);
        collectors.put("action", true);
        configMap.put("collectors", collectors);
    }

    /**
     * 构建Tracing配置
     *
     * @param configMap 配置参数
     */
    public void putTracing(Map<String, Object> configMap, ApiResponse apiResponse) {
        Map<String, Object> tracingConfig = new HashMap<>();
        List<Object> alloList = new ArrayList<>();
        Map<String, Object> allowedUrlsItem;

        // 设置基础配置
        tracingConfig.put("tracestate", true);
        tracingConfig.put("sample", 100);

        // 处理HostConfig配置
        HostConfig hostConfig = apiResponse.getHostConfig();
        ResourceCallbackAdapter resourceCallbackAdapter = new ResourceCallbackAdapter(this.config);
        // Tracing is turned off when there is no host config or its allowed-URL list is null or
        // empty; allowedUrls is still sent as an empty list.
        if (hostConfig == null || hostConfig.getAllowedUrls() == null || hostConfig.getAllowedUrls().isEmpty()) {
            tracingConfig.put("enable", false);
        } else {
            // Enabled as soon as the list has entries, even if every rule is null or empty and all
            // are skipped, which leaves enable true with an empty allowedUrls.
            tracingConfig.put("enable", true);

            // 添加所有白名单域名配置
            for (TracingUrlConfig urlConfig : hostConfig.getAllowedUrls()) {
                String host = urlConfig.getRule();
                if (host != null && !host.isEmpty()) {
                    allowedUrlsItem = new HashMap<>();
                    // The rule is treated as a bare host and the https scheme is put in front of
                    // it, so rules for plain http hosts cannot be expressed here.
                    allowedUrlsItem.put("match", "https://" + host);
                    allowedUrlsItem.put("propagatorTypes", resourceCallbackAdapter.toPropagatorTypes(urlConfig.getType()));
                    alloList.add(allowedUrlsItem);
                }
            }
        }

        tracingConfig.put("allowedUrls", alloList);
        configMap.put("tracing", tracingConfig);
    }

    /**
     * 构建 SPA 模式配置
     * <p>routechange 的采样率为100时为auto，否则为false</p>
     *
     * @param configMap   配置参数
     * @param apiResponse 配置响应
     */
    public void putSpaMode(Map<String, Object> configMap, ApiResponse apiResponse) {
        List<CaptureSetting> monitorConfig = apiResponse.getMonitorConfigs();
        if (monitorConfig != null) {
            for (CaptureSetting configuration : monitorConfig) {
                // Only the first entry named "routechange" is used, because the loop breaks after
                // it. If there is no such entry, spaMode is left out of the map.
                if ("routechange".equals(configuration.getName())) {
                    if (configuration.getCode() == 100) {
                        configMap.put("spaMode", "auto");
                    } else {
                        // The value is the string "false", not a boolean, so it reaches the page
                        // as a quoted JSON string.
                        configMap.put("spaMode", "false");
                    }
                    break;
                }
            }
        }
    }
}
