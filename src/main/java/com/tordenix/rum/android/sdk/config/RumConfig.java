package com.tordenix.rum.android.sdk.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.tordenix.rum.android.sdk.protocol.ApiResponse;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's settings and the config last received. One instance per process, made by create. The
 * endpoint and app id are settings: the Java system properties rum.endpoint, rum.appId and
 * rum.workspace. An endpoint without a scheme is taken as https.
 */
public class RumConfig {
    public static volatile RumConfig instance;

    public final Context context;
    public final String endpoint;
    public final String appId;
    public final String workspace;
    public String deviceId;
    public String userId;
    public String userName;
    public String userTags;
    public final Map<String, Object> properties = new HashMap<>();
    /**
     * Cleared when a response says that no monitoring model is enabled.
     */
    public boolean enabled = true;
    public ApiResponse apiResponse;
    public final CaptureSettings captureSettings = new CaptureSettings();

    public RumConfig(Context context, String endpoint, String appId, String workspace) {
        this.context = context;
        this.endpoint = endpoint;
        this.appId = TextUtils.isEmpty(appId) ? context.getPackageName() : appId;
        this.workspace = workspace;
    }

    /**
     * Reads the settings and makes this the process-wide instance.
     */
    public static RumConfig create(Context context) {
        instance = new RumConfig(context, System.getProperty("rum.endpoint"),
                System.getProperty("rum.appId"), System.getProperty("rum.workspace"));
        return instance;
    }

    public static RumConfig getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The base URL (scheme, host and port), or null when no endpoint is set.
     */
    public String getEndpoint() {
        if (TextUtils.isEmpty(endpoint)) {
            return null;
        }
        String base = endpoint.contains("://") ? endpoint : "https://" + endpoint;
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    public String getAppId() {
        return appId;
    }

    public String getWorkspace() {
        return workspace;
    }

    public String getAppPackage() {
        return context.getPackageName();
    }

    public String getAppName() {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? null : label.toString();
    }

    public String getAppVersion() {
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    public String getAppType() {
        return "android";
    }

    public String getChannel() {
        return null;
    }

    public String getEnv() {
        return null;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * JSON object text, e.g. {"vip":"1"}.
     */
    public String getUserTags() {
        return userTags;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setRemoteConfig(ApiResponse response) {
        this.apiResponse = response;
    }

    public void setModelEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The capture settings of the config in use.
     */
    public class CaptureSettings {
        public List<CaptureSetting> getAll() {
            ApiResponse response = apiResponse;
            if (response == null || response.getMonitorConfigs() == null) {
                return Collections.emptyList();
            }
            return response.getMonitorConfigs();
        }
    }
}
