/*
 * Keeps the SDK's remote configuration: loadConfig returns a copy cached in SharedPreferences, or
 * the assets config.json when the cache does not parse, and then starts a fetch through the
 * TracingManager. Replies come back through onResult, which checks the result code, stores the raw
 * JSON, pushes values into RumConfig, SessionInfo, NetworkDataStore and ClockSync, and then hands
 * the parsed ApiResponse to registered listeners and to a Flutter plugin found by reflection.
 * Failed or rejected replies post delayed retries on the main thread, capped by a shared attempt
 * counter that refresh resets. setup must run before any load or fetch, since host and requester
 * start out null.
 */
package com.tordenix.rum.android.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tordenix.rum.android.sdk.exporter.OtlpHttpSpanExporter;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.network.NetworkDataStore;
import com.tordenix.rum.android.sdk.protocol.ApiResponse;
import com.tordenix.rum.android.sdk.protocol.HostConfig;
import com.tordenix.rum.android.sdk.protocol.RequestHeaderConfig;
import com.tordenix.rum.android.sdk.protocol.ResponseListener;
import com.tordenix.rum.android.sdk.protocol.TracingUrlConfig;
import com.tordenix.rum.android.sdk.session.SessionInfo;
import com.tordenix.rum.android.sdk.time.ClockSync;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.util.ForegroundChecker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 远程配置管理器
 * 负责获取/缓存/监听配置变更
 * 本地配置来源优先级：
 * 1. SharedPreferences本地缓存
 * 2. assets/config.json默认配置
 * 通过addListener/removeListener管理配置变更监听器
 */
public class ConfigManager implements OtlpHttpSpanExporter.ConfigCallback {
    public static final String TAG = "ConfigManager";
    public static final int MAX_RETRY = 3;
    public static final long RETRY_DELAY_MS = 2000;
    /**
     * Only these two result codes count as success in onResult; 0 and every other value schedule a
     * retry.
     */
    public static final int CODE_SUCCESS = 10000;
    public static final int CODE_SUCCESS_ALT = 20110;
    public RumConfig host;
    public TracingManager requester;
    /**
     * Copy-on-write, so dispatchConfig iterates a snapshot; listeners added or removed during a
     * dispatch take effect on the next one.
     */
    public final List<ResponseListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Counts fetch attempts since the last refresh; fetchConfig increments it, and scheduleRetry
     * reads it for both the cap and the delay.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Bound to the main looper, so every posted retry runs fetchConfig on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static class InstanceHolder {
        /**
         * The holder class loads on the first getInstance call, so this instance is created
         * lazily.
         */
        public static final ConfigManager INSTANCE = new ConfigManager();
    }
    public ConfigManager() {}

    public static synchronized ConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setup(RumConfig config, TracingManager requester) {
        this.host = config;
        this.requester = requester;
    }

    /**
     * Converts the config into the network-trace map and passes it to a static
     * setNetworkTraceConfig(Map) on a plugin class looked up by name. Nothing is sent when the map
     * is null, and any failure, including the plugin class being absent, is only logged.
     */
    public final void notifyFlutter(ApiResponse response) {
        Map<String, Object> networkTraceMap = buildNetworkTraceMap(response);
        if (networkTraceMap == null) {
            return;
        }
        try {
            // 通过反射调用 setNetworkTraceConfig
            Class<?> pluginClass = Class.forName("com.tordenix.rum.flutter_plugin.AlibabaCloudRUMFlutterPlugin");
            Method method = pluginClass.getDeclaredMethod("setNetworkTraceConfig", Map.class);
            method.setAccessible(true);
            method.invoke(null, networkTraceMap);
        } catch (Throwable e) {
            Logger2.error("AlibabaCloudRUM", "<notifyFlutterConfigChanged> error. error: %s", e.getMessage());
        }
    }

    /**
     * Reads config.json from the app's assets; yields null if it does not parse.
     */
    public final ApiResponse loadDefaultConfig(){
        String jsonConfig = ForegroundChecker.readAsset(host.getContext(), "config.json");
        return parseConfig(jsonConfig);
    }

    /**
     * The preferences file is named after the app id with a "_rum" suffix, and the cached JSON
     * sits under key "localConfig"; when it does not parse, the assets default is used instead.
     */
    public final ApiResponse loadLocalConfig() {
        String keyHost = RumConfig.getInstance().getAppId() + "_rum";
        SharedPreferences sharedPreferences = host.getContext().getSharedPreferences(keyHost, Context.MODE_PRIVATE);
        if (null == sharedPreferences) {
            return loadDefaultConfig();
        }
        String configJson = sharedPreferences.getString("localConfig", "");
        ApiResponse response = parseConfig(configJson);

        if(null == response){
            return loadDefaultConfig();
        } else {
            return response;
        }
    }

    /**
     * The delay grows with the number of attempts already made: after the first failed fetch
     * (count 1) the retry waits 2000 ms, after the second 4000 ms. At count 3 nothing is posted,
     * so one refresh cycle makes at most three fetchConfig calls.
     */
    public final void scheduleRetry() {
        if (retryCount.get() >= MAX_RETRY){
            return;
        }
        handler.postDelayed(this::fetchConfig, retryCount.get() * RETRY_DELAY_MS);
    }


    /**
     * Returns the cached or default config at once and seeds the session id from it, then starts a
     * fetch whose outcome is delivered through onResult.
     */
    public ApiResponse loadConfig() {
        ApiResponse apiResponse = this.loadLocalConfig();
        SessionInfo.initSessionId(apiResponse.getSessionId());
        fetchConfig();
        return apiResponse;
    }

    /**
     * Skipped while the SDK is disabled; resetting the counter gives this fetch a fresh allowance
     * of MAX_RETRY attempts.
     */
    public void refresh() {
        if(!host.enabled){
            return;
        }
        retryCount.set(0);
        fetchConfig();
    }

    /**
     * Listeners are called first, in registration order, and the Flutter side last.
     */
    public void dispatchConfig(ApiResponse config) {
        for (ResponseListener listener : listeners) {
            listener.onResponse(config);
        }
        notifyFlutter(config);
    }

    /**
     * Registers this manager as the requester's config callback and counts the attempt before any
     * reply, so scheduleRetry already sees it.
     */
    public void fetchConfig(){
        requester.setConfigListener(this);
        retryCount.getAndIncrement();
    }

    @Override
    public void onResult(String config, String error) {
        Logger2.debug(TAG, "onHandleResponse: config : %s", config);
        if(null != error){
            scheduleRetry();
            return;
        }

        ApiResponse response = parseConfig(config);
        if (null == response) {
            scheduleRetry();
            return;
        }
        Logger2.debug(TAG, "onHandleResponse: config body %s; config ip: %s", config, response.getDeviceId());

        // The clock is synced from the server start time as soon as the body parses, before the
        // result code is checked.
        ClockSync.sync(response.getStartTime());
        int resultCode = response.getResultCode();
        if(0 == resultCode){
            scheduleRetry();
            return;
        }
        if (CODE_SUCCESS != resultCode && CODE_SUCCESS_ALT != resultCode){
            scheduleRetry();
            return;
        }
        // The raw JSON is cached only after the code is accepted, so this path never stores a
        // rejected reply.
        saveLocalConfig(config);
        host.setRemoteConfig(response);
        host.setModelEnabled(response.isModelEnabled());
        String newSessionId = response.getSessionId();
        // An empty session or device id leaves the current value in place.
        if(!TextUtils.isEmpty(newSessionId)){
            SessionInfo.updateSessionId(newSessionId);
        }
        if(!TextUtils.isEmpty(response.getDeviceId())){
            NetworkDataStore.setDeviceId(response.getDeviceId());
        }
        dispatchConfig(response);
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences hold the new value at
     * once.
     */
    public final void saveLocalConfig(String configJson) {
        SharedPreferences sharedPreferences = host.getContext().getSharedPreferences(host.getAppId() + "_rum", Context.MODE_PRIVATE);
        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("localConfig", configJson);
            editor.apply();
        } else {
            Logger2.warn(TAG, "save local config failed");
        }
    }

    /**
     * 添加监听器
     */
    public void addListener(ResponseListener listener) {
        // Adding a listener that is already present does nothing.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * 移除监听器
     */
    public void removeListener(ResponseListener listener) {
        // Removing a listener that is not registered does nothing.
        if(!listeners.contains(listener)){
            return;
        }
        listeners.remove(listener);
    }

    /**
     * 获取网络追踪配置
     */
    public Map<String, Object> getNetworkTraceMap() {
        // Built from the cached or default config, not from a live fetch.
        return buildNetworkTraceMap(loadLocalConfig());
    }

    /**
     * Parse errors are logged and turned into null, which callers treat as having no usable
     * config.
     */
    public final ApiResponse parseConfig(String configJson) {
        ApiResponse response;
        try {
            response = JSON.parseObject(configJson, ApiResponse.class);
        } catch (Exception e) {
            Logger2.warn(TAG, "Parse config failed: %s", e.getMessage());
            return null;
        }
        return response;
    }

    /**
     * Returns null when there is no host config or the allowed-URL list is null or empty.
     * Otherwise each allowed URL becomes a map with "r" and "n" only when rule and name are
     * non-empty, "t" always, and "rhr" when header configs exist, holding one map per header with
     * keys "rht", "rhsr", "rhk" and "rhv". The URL list goes under "uwl" and is wrapped with
     * enableNetworkTrace set to true.
     */
    public Map<String, Object> buildNetworkTraceMap(ApiResponse response) {
        HostConfig hostConfig = response.getHostConfig();
        if (hostConfig == null) {
            return null;
        }
        List<TracingUrlConfig> allowedUrls = hostConfig.getAllowedUrls();
        if (allowedUrls == null || allowedUrls.isEmpty()) {
            return null;
        }
        Map<String, Object> networkTraceMap = new HashMap<>();
        List<Map<String, Object>> urlList = new ArrayList<>();
        for (TracingUrlConfig urlConfig : allowedUrls) {
            Map<String, Object> urlMap = new HashMap<>();
            if (!TextUtils.isEmpty(urlConfig.getRule())) urlMap.put("r", urlConfig.getRule());
            if (!TextUtils.isEmpty(urlConfig.getName())) urlMap.put("n", urlConfig.getName());
            urlMap.put("t", urlConfig.getType());
            if (urlConfig.getHeaderConfigs() != null) {
                List<Map<String, Object>> headerList = new ArrayList<>();
                for (RequestHeaderConfig headerConfig : urlConfig.getHeaderConfigs()) {
                    Map<String, Object> headerMap = new HashMap<>();
                    headerMap.put("rht", headerConfig.getType());
                    headerMap.put("rhsr", headerConfig.getSampleRate());
                    headerMap.put("rhk", headerConfig.getKey());
                    headerMap.put("rhv", headerConfig.getValue());
                    headerList.add(headerMap);
                }
                urlMap.put("rhr", headerList);
            }
            urlList.add(urlMap);
        }
        networkTraceMap.put("uwl", urlList);
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("enableNetworkTrace", Boolean.TRUE);
        resultMap.put("networkTraceConfig", networkTraceMap);
        return resultMap;
    }

}
