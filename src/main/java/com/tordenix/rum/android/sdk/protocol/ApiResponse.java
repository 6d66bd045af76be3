/*
 * Holder for the server's reply, which fastjson maps to and from short JSON keys through
 * @JSONField, with plain getters and setters. Besides session, device and page ids, sampling,
 * tracing, upload and cache values, it carries header keys, a host configuration and the list of
 * CaptureSetting entries. findMonitorConfig picks the entry that belongs to a given capture
 * service, and isModelEnabled interprets the result code. Fields missing from the JSON keep Java
 * defaults: 0 for numbers and null for objects. The exception is enabled, which starts as true.
 */
package com.tordenix.rum.android.sdk.protocol;

import com.alibaba.fastjson.annotation.JSONField;
import com.tordenix.rum.android.sdk.service.CaptureService;
import com.tordenix.rum.core.config.ResponseCode;

import java.util.List;

/**
 * <p>API响应数据</p>
 *
 */
public class ApiResponse {

    @JSONField(name = "gdia")
    public String globalDeviceId;

    @JSONField(name = "gpa")
    public String globalPageId;

    /**
     * 采样模式(少需求)
     */
    @JSONField(name = "sat")
    public int sampleAt;

    @JSONField(name = "rct")
    public int reportCount;

    /**
     * 响应码
     */
    @JSONField(name = "rc")
    public int resultCode;

    /**
     * 偏移量
     */
    @JSONField(name = "st")
    public long startTime;

    /**
     * 会话ID
     */
    @JSONField(name = "s")
    public String sessionId;

    /**
     * 百分比
     */
    @JSONField(name = "spt")
    public int samplePercent;

    @JSONField(name = "usc")
    public int uploadCount;

    @JSONField(name = "di")
    public String deviceId;

    @JSONField(name = "ua")
    public String userAgent;

    @JSONField(name = "hcs")
    public int hotCacheSize;

    @JSONField(name = "trt")
    public int traceRatio;

    /**
     * 上报的配置详情
     */
    @JSONField(name = "mc")
    public List<CaptureSetting> monitorConfigs;

    @JSONField(name = "irhtc")
    public HostConfig hostConfig;

    /**
     * 是否启用
     */
    public boolean enabled = true;

    /**
     * Request header keys arrive as an array, while the response side carries a single key.
     */
    @JSONField(name = "reqhtk")
    public String[] requestHeaderKeys;

    @JSONField(name = "reshtk")
    public String responseHeaderKey;





    public String getGlobalPageId() {
        return globalPageId;
    }

    public int getReportCount() {
        return reportCount;
    }

    public String[] getRequestHeaderKeys() {
        return requestHeaderKeys;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getSampleAt() {
        return sampleAt;
    }

    public String getResponseHeaderKey() {
        return responseHeaderKey;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getSamplePercent() {
        return samplePercent;
    }

    public int getTraceRatio() {
        return traceRatio;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getUploadCount() {
        return uploadCount;
    }

    /**
     * Every result code except NO_MODEL_ENABLE's counts as enabled. That includes 0, the value
     * left when "rc" is missing.
     */
    public boolean isModelEnabled() {

        return resultCode != ResponseCode.NO_MODEL_ENABLE.getCode();
    }

    public void setGlobalDeviceId(String globalDeviceId) {
        this.globalDeviceId = globalDeviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGlobalDeviceId() {
        return globalDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHotCacheSize(int hotCacheSize) {
        this.hotCacheSize = hotCacheSize;
    }

    public void setGlobalPageId(String globalPageId) {
        this.globalPageId = globalPageId;
    }

    public void setResponseHeaderKey(String responseHeaderKey) {
        this.responseHeaderKey = responseHeaderKey;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSampleAt(int sampleAt) {
        this.sampleAt = sampleAt;
    }

    public int getHotCacheSize() {
        return hotCacheSize;
    }

    public HostConfig getHostConfig() {
        return hostConfig;
    }

    public List<CaptureSetting> getMonitorConfigs() {
        return monitorConfigs;
    }

    /**
     * Finds the server setting for a capture service by comparing each entry's name with the
     * service's type name and plain name, ignoring case. Returns null when nothing matches.
     * Example: CaptureNetStateService reports "statechange" for both, so an entry named
     * "StateChange" matches it.
     */
    public CaptureSetting findMonitorConfig(CaptureService service) {
        // monitorConfigs must be non-null. A reply without "mc" leaves it null, and the loop then
        // throws NullPointerException.
        for (CaptureSetting config : monitorConfigs) {

            // Entries without a name can never match and are skipped, which also avoids calling
            // equalsIgnoreCase on null.
            if (config.getName() == null) {
                continue;
            }

            // For each entry the type name is tried before the plain name. The first entry in list
            // order that matches either one wins, so duplicates later in the list are never
            // returned.
            if (config.getName().equalsIgnoreCase(service.getTypeName())) {
                return config;
            }

            if (config.getName().equalsIgnoreCase(service.getName())) {
                return config;
            }
        }

        return null;
    }

    public void setSamplePercent(int samplePercent) {
        this.samplePercent = samplePercent;
    }

    public void setMonitorConfigs(List<CaptureSetting> monitorConfigs) {
        this.monitorConfigs = monitorConfigs;
    }

    public void setHostConfig(HostConfig hostConfig) {
        this.hostConfig = hostConfig;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTraceRatio(int traceRatio) {
        this.traceRatio = traceRatio;
    }

    public void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    public void setRequestHeaderKeys(String[] requestHeaderKeys) {
        this.requestHeaderKeys = requestHeaderKeys;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
