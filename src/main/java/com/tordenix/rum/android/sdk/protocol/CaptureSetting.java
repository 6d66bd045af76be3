/*
 * Server-sent setting for one capture service, read by fastjson from short keys. It holds a code,
 * a time value, the name that ApiResponse.findMonitorConfig matches against a service, a default
 * value and a nested CaptureRule.
 */
package com.tordenix.rum.android.sdk.protocol;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 数据采样的模型配置
 *
 */
public class CaptureSetting {

    @JSONField(name = "c")
    public int code;

    @JSONField(name = "tv")
    public int timeValue;

    @JSONField(name = "n")
    public String name;

    @JSONField(name = "dft")
    public int defaultValue;

    @JSONField(name = "cs")
    public CaptureRule config;

    public int getDefaultValue() {
        return defaultValue;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTimeValue(int timeValue) {
        this.timeValue = timeValue;
    }

    public int getCode() {
        return code;
    }

    public int getTimeValue() {
        return timeValue;
    }

    /**
     * Valid only for a positive code. Zero, which is also the value when "c" is absent, and
     * negative codes are invalid.
     */
    public boolean isValid() {
        return code > 0;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public CaptureRule getConfig() {
        return config;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setConfig(CaptureRule config) {
        this.config = config;
    }
}
